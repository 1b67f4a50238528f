package com.dradelor.threematch;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds the deck and the grid of in-game blocks. The constructor overwrites the static INSTANCE,
 * so only the latest Pot is reachable through it.
 */
public class Pot {

	public static Pot INSTANCE;
	
	public final int totalCardsInGame = ThreeMatch.blocksInHeight * ThreeMatch.blocksInWidth;

	int lastMove;

	ArrayList<Block> blocks = new ArrayList<Block>(); // alle blocks
	ArrayList<Block> ingameBlocks = new ArrayList<Block>();
	
	int nextMatch[] = new int[3];
	int blinkers[] = new int[3];
	
	float timeVariable = 0;
	
	/**
	 * Index of the player whose move is pending, or -1 when no move waits.
	 */
	int id = -1;

	Player[] players;
	int gameType; // Deze mogen niet veranderd worden tijdens het spel
	int difficulty;

	public Pot(Player[] p, int g, int d)
    {
		INSTANCE = this;
		
		players = p;
		gameType = g;
		difficulty = d;
		
		// maak alle blocks aan en voeg toe aan een blocks ArrayList.
		for (int f = 0; f < 4; f++) { // background
			for (int k = 0; k < 4; k++) { // shape
				for (int c = 0; c < 4; c++) { // color
					
					// Four backgrounds, four shapes and four colours give a deck of 4*4*4 = 64
					// blocks.
					blocks.add(new Block(f, k, c)); // voegt block toe
				}
			}
		}
		
		// Fills the grid row by row from the top. If blocksInWidth were 4, u = 5 lands in column
		// 1, row 1, at y = camHeight - 2*blockSize.
		for (int u = 0; u < totalCardsInGame; u++)
        {
			boolean doubleBlock = true;
			
			int randomIndex = (int)(Math.random()*blocks.size()); // geeft een random int van 0 tot blocks grootte
			
			// In gameType 2 the deck is never shrunk, so it redraws until no grid block equals the
			// pick.
			if(gameType ==  2){ // Geen dubble blocks toestaan.
				while(doubleBlock){
					doubleBlock = false;
					for (int u2 = 0; u2 < ingameBlocks.size(); u2++) {
						if(blocks.get(randomIndex).equals(ingameBlocks.get(u2))){
							doubleBlock = true;
							randomIndex = (int)(Math.random()*blocks.size());
							break;
						}
					}
				}
			}
			// Het block op zijn plek zetten en naar ingameBlocks brengen.
			    blocks.get(randomIndex).setPosition((u % ThreeMatch.blocksInWidth) * ThreeMatch.blockSize, ThreeMatch.camHeight - ((u / ThreeMatch.blocksInWidth) + 1) * ThreeMatch.blockSize);
			    ingameBlocks.add(blocks.get(randomIndex));
			    
			    // Other types remove the pick, so totalCardsInGame must not exceed 64, or a draw
			    // reads from an empty list.
			    if(gameType != 2)
			    	blocks.remove(randomIndex); // verwijderd item gemarkeerd door randomIndex
		}
		
		nextMatch = searchMatch();
    }
	
	public void tick(float delta)
    {
		Blinker.INSTANCE.tick(delta);
        playCards();
    }
	
    public void playCards()
    {
    	int i;
    	// Resolves a move only when one is pending and the blink has finished.
    	if(!(id == -1) && !(Blinker.INSTANCE.blinking)){
    		if(matchBlocks(blinkers[0], blinkers[1], blinkers[2])){
    			if(gameType != 1)
    				players[id].points++;
    	    	for(i = 0; i < 3; i++){
    	    		// A full-size grid gets its played slots refilled. A grid that has already
    	    		// shrunk loses those slots instead.
    	    		if(ingameBlocks.size() <= totalCardsInGame){
	    	    		boolean doubleBlock = true;
	    				// play sorts blinkers ascending, and slots below i are already refilled.
	    				// Removing from the top keeps the lower indexes valid.
	    				if(blocks.size() <= 0){
	    					// remove the blinkers that have not been replaced yet, highest index first
	    					ingameBlocks.remove(blinkers[2]);
	    					if(i <= 1)
	    						ingameBlocks.remove(blinkers[1]);
	    					if(i == 0)
	    						ingameBlocks.remove(blinkers[0]);
	    					break;
	    				}
	    	    		int randomIndex = (int)(Math.random()*blocks.size()); // geeft een random int van 0 tot blocks grootte
	    	    		if(gameType ==  2){
		    				while(doubleBlock){
		    					doubleBlock = false;
		    					for (int u2 = 0; u2 < ingameBlocks.size(); u2++) {
		    						if(blocks.get(randomIndex).equals(ingameBlocks.get(u2))){
		    							doubleBlock = true;
		    							randomIndex = (int)(Math.random()*blocks.size());
		    							break;
		    						}
		    					}
		    				}
	    	    		}
	    	    		int bl = blinkers[0];
	    	    		if(i == 1)
	    	    			bl = blinkers[1];
	    	    		if(i == 2)
	    	    			bl = blinkers[2];
	    				ingameBlocks.set(bl, blocks.get(randomIndex));
	        			blocks.get(randomIndex).setPosition((bl % ThreeMatch.blocksInWidth) * ThreeMatch.blockSize, ThreeMatch.camHeight - ((bl / ThreeMatch.blocksInWidth) + 1) * ThreeMatch.blockSize);
	        			if(gameType != 2)
	        				blocks.remove(randomIndex); // verwijderd item gemarkeerd door randomIndex
	    			}
    	    		else{
	    	    		int bl = blinkers[0];
	    	    		if(i == 1)
	    	    			bl = blinkers[1];
	    	    		if(i == 2)
	    	    			bl = blinkers[2];
    	    			ingameBlocks.remove(bl);
      				}
    			}    		
    		}
    		else{
    			if(gameType != 1)
    				players[id].points--;
    		}
    		// Must be recomputed after the grid changes. All -1 means no match is left, which ends
    		// the game.
    		nextMatch = searchMatch();
    		
    		if(nextMatch[0] == -1){ // gameOver
    			Engine.INSTANCE.gameOver();
    		}
			
    		for(int n = 0; n < Engine.INSTANCE.selectedIndexes.size(); n++){
    			// Drops selections that now point past the grid or at a played slot. The n-- keeps
    			// the loop from skipping the entry that shifts into place.
    			if(Engine.INSTANCE.selectedIndexes.get(n) >= ingameBlocks.size() || Engine.INSTANCE.selectedIndexes.get(n) == blinkers[0] || Engine.INSTANCE.selectedIndexes.get(n) == blinkers[1] || Engine.INSTANCE.selectedIndexes.get(n) == blinkers[2]){
    				Engine.INSTANCE.selectedIndexes.remove(n);
    				n--;
    			}
    		}
    		if(gameType == 0){
    			timeVariable = 0; // reset the time for recalculation
    		}
    		id = -1;
    	}
    }
    
    /**
     * player is the index of the one who plays. lastMove is 3 for player 1, 1 for a match and 2
     * for a miss. A second play is ignored while a move is pending.
     */
    public void play(int player, int a, int b, int c){
    	if(id == -1){
    		int vars[] = new int[3];
    		vars[0] = a;
    		vars[1] = b;
    		vars[2] = c;
    		Arrays.sort(vars);
    		
    		blinkers[0] = vars[0];
    		blinkers[1] = vars[1];
    		blinkers[2] = vars[2];
            Blinker.INSTANCE.setBlinkers(blinkers);
    		id = player;
    		if(player == 1){
    			lastMove = 3;
    		}
    		else if(matchBlocks(blinkers[0], blinkers[1], blinkers[2])){
    			lastMove = 1;
    		}
    		else{
    			lastMove = 2;
    		}
    	}
    }
    
    /**
     * Returns the first match in ascending index order, or all -1 when none exists or fewer than
     * three blocks remain.
     */
    public int[] searchMatch(){
    	int i; // variables
    	int i2;
    	int i3;

    	int temp[] = new int[3]; // returns this variable if no match
    	for(i = 0; i < temp.length; i++){
    		temp[i] = -1; // fills the whole array with -1
    	}
    	for(i = 0; i < ingameBlocks.size()-2; i++){ // selects block 1 (selects possible match)
    		for(i2 = i+1; i2 < ingameBlocks.size()-1; i2++){ // selects block 2 (possible match)
    			for(i3 = i2+1; i3 < ingameBlocks.size(); i3++){ // selects block 3 (possible match)
    				if(matchBlocks(i, i2, i3)){ // If Rules Match: Return Values
    					temp[0] = i;
    					temp[1] = i2;
    					temp[2] = i3;
    					return temp;
    				}
    			}
    		}
    	}
    	return temp;
    }
    
    public boolean matchBlocks(int ii, int ii2, int ii3){

    	Block block1 = ingameBlocks.get(ii);
    	Block block2 = ingameBlocks.get(ii2);
    	Block block3 = ingameBlocks.get(ii3);
    	
    	// matches the backgrounds, shapes and colors
        if(backgroundMatch(block1, block2, block3) && shapeMatch(block1, block2, block3) && colorMatch(block1, block2, block3))
        	return true;
        
        return false;
    }

    /**
     * Each attribute must be all equal or all different. For example 0,0,0 and 0,1,2 pass, while
     * 0,0,1 fails.
     */
    public boolean backgroundMatch(Block block1, Block block2, Block block3)
    {
		boolean matches = true;
    	if(block1.background == block2.background){ // If Match 1 and 2
            if(block1.background != block3.background){
            	matches = false;
            }
    	}
        else{ // If No Match 1 and 2
            if(block1.background == block3.background || block2.background == block3.background){
            	matches = false;
            }
        }
        return matches;
    }
    
    public boolean shapeMatch(Block block1, Block block2, Block block3)
    {
		boolean matches = true;
    	if(block1.shape == block2.shape){ // If Match 1 and 2
            if(block1.shape != block3.shape){
            	matches = false;
            }
    	}
        else{ // If No Match 1 and 2
            if(block1.shape == block3.shape || block2.shape == block3.shape){
            	matches = false;
            }
        }
        return matches;
    }
    
    public boolean colorMatch(Block block1, Block block2, Block block3)
    {
		boolean matches = true;
    	if(block1.color == block2.color){ // If Match 1 and 2
            if(block1.color != block3.color){
            	matches = false;
            }
    	}
        else{ // If No Match 1 and 2
            if(block1.color == block3.color || block2.color == block3.color){
            	matches = false;
            }
        }
        return matches;
    }

}
