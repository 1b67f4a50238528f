/*
 * Shows the end-of-game screen: the constructor reads the saved top three for the mode, ranks the
 * player's score into it and saves the list back, then builds a title from the mode and outcome.
 * resize builds the stage and buttons, show runs once per game to count it and check rewards, and
 * actionButton either restarts the same mode and difficulty or returns to the menu, disposing both
 * the engine and this screen. gameType 0 starts a ComputerPot, 1 a ClockPot and 2 a TimeAttackPot.
 */
package com.dradelor.threematch;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class GameOver implements Screen {
	
	Stage stage;
	SpriteBatch batch;
	BitmapFont libertine;
	Label.LabelStyle labelstyle;
	
	/**
	 * Always three entries, one per rank; filled in the constructor and placed by resize.
	 */
	Label[] highscores=new Label[3];
	
	TextButton replay;
	TextButton back;
	
	Label title;
	Label yourScore;
	
	/**
	 * 0 means replay and 1 main menu; each button's listener sets it just before calling
	 * actionButton.
	 */
	int selectedButton=0;
	
	/**
	 * For time attack this is a length in seconds; for the computer and time attack modes it also
	 * picks the high score file.
	 */
	int difficulty;
	int gameType;
	
	Player[] players;
	
	public GameOver(int gameType,int difficulty,Player[] players) {
		
		this.difficulty=difficulty;
		this.gameType=gameType;
		this.players=players;
		
		libertine=new BitmapFont(Gdx.files.internal("UI/libertine.fnt"),false);
		this.labelstyle = new Label.LabelStyle(libertine,Color.BLACK);
		
		// Must run after gameType, difficulty and players are set, since it picks the file and
		// ranks players[0].
		Player[] highScoreTakers=getHighScores();
		
		for(int i=0;i<3;i++){
			highscores[i]=new Label("#"+(i+1)+" "+highScoreTakers[i].name+": "+highScoreTakers[i].points, labelstyle);
		}

				
		if(gameType==0){
			if(players[0].points>players[1].points){
				title=new Label("You Won Against "+players[1].name, labelstyle);
			} else if(players[0].points<players[1].points){
				title=new Label("You Lost Against "+players[1].name, labelstyle);
			} else {
				title=new Label("You Played Against "+players[1].name, labelstyle);
			}
		} else if(gameType==1) {
			title=new Label("You Raced Against Time!", labelstyle);
		} else if(gameType==2) {
			// Here difficulty is seconds: 90 gives 1 and 30, shown as 1:30, and 65 shows as 1:05
			// thanks to the zero pad.
			int minutes=difficulty/60;
			int seconds=difficulty%60;
			String secString=""+seconds;
			if(seconds<10){
				secString="0"+seconds;
			}
			title=new Label("You Played Time Attack "+minutes+":"+secString+" !", labelstyle);
		}
		yourScore=new Label("Your Score: "+players[0].points, labelstyle);
	}

	/**
	 * Returns the top three after inserting players[0] and writes the updated list back to local
	 * storage. On any exception the stack trace is printed and whatever was built so far is
	 * returned, so the caller always gets three Player objects.
	 */
	public Player[] getHighScores(){
		Player[] highScoreTakers=new Player[3];
		
		for(int i=0;i<highScoreTakers.length;i++){
			highScoreTakers[i]=new Player();
		}
		
		FileHandle file=null;
		try{
		    if(gameType==0) { //Computer
		        file=Gdx.files.local("data/computer"+difficulty+"highscores.txt");
			} else if(gameType==1) { //Clock
				file=Gdx.files.local("data/clockhighscores.txt");
			} else if(gameType==2) { //TimeAttack
				file=Gdx.files.local("data/timeattack"+difficulty+"highscores.txt");
			}
			
			// First run for this mode: seed three entries, then take a fresh handle on the same
			// path before reading.
			if(!file.exists()){ //Writes default highscores if the file doesn't exist
			    if(gameType==0){
			    	file.writeString("Computer 10 Computer 5 Computer 1", false);
			    	file=Gdx.files.local("data/computer"+difficulty+"highscores.txt");
			    } else if(gameType==1) {
					file.writeString("Computer 300 Computer 360 Computer 600", false);
					file=Gdx.files.local("data/clockhighscores.txt");
				} else if(gameType==2) {
					file.writeString("Computer 10 Computer 5 Computer 1", false);
					file=Gdx.files.local("data/timeattack"+difficulty+"highscores.txt");
				}
			}
			
			
			// Splitting on runs of non-word characters yields alternating name and score tokens; a
			// name containing a space or punctuation would shift every later pair.
			String[] temp = (file.readString().split("\\W+"));
			
			for (int i=0; i<highScoreTakers.length; i++) {
				highScoreTakers[i].name = temp[i*2];

					try {
						highScoreTakers[i].points = Integer
								.parseInt(temp[i * 2 + 1]);
					} catch (Exception e) {
						highScoreTakers[i].points=0;
					}
		
					
			}

			
			// Ranks players[0] in one pass: at the first slot it beats, it takes that slot and the
			// displaced entry is carried in tempScore and tempName, then each later slot swaps
			// with the carry, so the old third place drops off. Higher is better for types 0 and
			// 2: stored 10, 5, 1 with a score of 7 becomes 10, 7, 5.
			int tempScore=0;
			String tempName="";
			for(int i=0;i<highScoreTakers.length;i++){
				if(gameType==0 || gameType==2){
					if(tempScore>0){
						int temptempScore=highScoreTakers[i].points;
						String temptempName=highScoreTakers[i].name;
						highScoreTakers[i].points=tempScore;
						highScoreTakers[i].name=tempName;
						tempScore=temptempScore;
						tempName=temptempName;
					} else if(highScoreTakers[i].points<players[0].points) {
						tempScore=highScoreTakers[i].points;
						tempName=highScoreTakers[i].name;
						highScoreTakers[i].points=players[0].points;
						highScoreTakers[i].name=players[0].name;
					}
				} else if(gameType==1) {
					if(tempScore>0){
						int temptempScore=highScoreTakers[i].points;
						String temptempName=highScoreTakers[i].name;
						highScoreTakers[i].points=tempScore;
						highScoreTakers[i].name=tempName;
						tempScore=temptempScore;
						tempName=temptempName;
					} else if(highScoreTakers[i].points>players[0].points) { //Reverse because the lowest time is best.
						tempScore=highScoreTakers[i].points;
						tempName=highScoreTakers[i].name;
						highScoreTakers[i].points=players[0].points;
						highScoreTakers[i].name=players[0].name;
					}
				}
			}
			
			// Saved as name, space, score, space in rank order, the same layout the split above
			// reads back.
			String totalWrite="";
			for(int i=0;i<highScoreTakers.length;i++){
				totalWrite=totalWrite+highScoreTakers[i].name+" "+highScoreTakers[i].points+" ";
				
			}
			file.writeString(totalWrite, false);
			
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return highScoreTakers;
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		MenuBackground.INSTANCE.draw();
		
		stage.act(delta);
		
		stage.draw();
		
	}
	
	@Override
	public void resize(int width, int height) {
		if(stage!=null)
			stage.dispose();
		// The stage and every actor are rebuilt on each resize so positions follow the current
		// ThreeMatch.w and ThreeMatch.h; the old stage is disposed first.
		stage = new Stage();

		replay = new TextButton("Replay", ThreeMatch.buttonstyle);
		replay.setWidth(200);
		replay.setHeight(60);
		replay.setX((ThreeMatch.w - replay.getWidth()) / 2);
		replay.setY(ThreeMatch.h / 2 - 85);
		replay.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				selectedButton = 0;
				actionButton();
			}
		});
		stage.addActor(replay);

		back = new TextButton("Main Menu", ThreeMatch.buttonstyle);
		back.setWidth(200);
		back.setHeight(60);
		back.setX((ThreeMatch.w - back.getWidth()) / 2);
		back.setY(ThreeMatch.h / 2 - 150);
		back.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				selectedButton = 1;
				actionButton();
			}

		});
		stage.addActor(back);
		
		// Score lines stack downward at 125, 150 and 175 units below the top.
		int y=100;
		for(int i=0;i<highscores.length;i++){
			highscores[i].setX(ThreeMatch.w/2-95);
			y=y+25;
			highscores[i].setY(ThreeMatch.h-y);
			stage.addActor(highscores[i]);
		}
		
		// Rough centring that assumes about 13 units per character of text.
		title.setX(ThreeMatch.w/2-(title.getText().length()*6.5f));
		title.setY(ThreeMatch.h-40);
		stage.addActor(title);
		
		yourScore.setX(ThreeMatch.w/2-(yourScore.getText().length()*6.5f));
		yourScore.setY(ThreeMatch.h-70);
		stage.addActor(yourScore);
        
		// Hands input to the new stage so its buttons receive touches.
		Gdx.input.setInputProcessor(stage);
	}
	
	public void actionButton() {
		if (selectedButton == 0) {
			Player[] players=new Player[2];
			Pot game=new ClockPot(players); //Default so game is never null.
			// Each mode gets fresh players named as the new game expects; type 2 leaves players[1]
			// null.
			if(gameType==0){
				players=new Player[2];
				players[0]=new Player();
				players[0].name="You";
				players[1]=new Player();
				game=new ComputerPot(players,difficulty);
			} else if(gameType==1) {
				players=new Player[1];
				players[0]=new Player();
				players[0].name="Time";
				game=new ClockPot(players);
			} else if(gameType==2) {
				players=new Player[2];
				players[0]=new Player();
				players[0].name="You";
				game=new TimeAttackPot(players,difficulty);
			}
			// The current engine is disposed before the new Engine is built and set as the screen,
			// and this screen is disposed last.
			Engine.INSTANCE.dispose();
			ThreeMatch.INSTANCE.setScreen(new Engine(game));
			dispose();	
		} else if (selectedButton == 1) {
			ThreeMatch.INSTANCE.setScreen(new Menu());
			Engine.INSTANCE.dispose();
			dispose();
		}
	}
	
	@Override
	public void show() {
		// Shown again on the way back from a reward: the game is counted and checked only once.
		if(batch!=null)
			return;
		// The batch doubles as the once-only flag checked above, and dispose calls batch.dispose,
		// so show must have run before dispose.
		batch=new SpriteBatch();
		Gdx.gl.glClearColor(0.64f, 0.64f, 0.64f, 1);
		
		boolean win=false;
		if(gameType==0 && players[0].points>players[1].points)
			win=true;
		
		ThreeMatch.playedGames++;
		// When checkRewards returns false an interstitial ad is requested instead.
		if(!Rewards.INSTANCE.checkRewards(gameType, difficulty, win, players[0].points,this) ){
			ThreeMatch.myRequestHandler.showInterstitial();
		}

	}

	@Override
	public void hide() {	
		
	}

	@Override
	public void pause() {

		
	}

	@Override
	public void resume() {

		
	}

	@Override
	public void dispose() {
		batch.dispose();
		stage.dispose();
		libertine.dispose();
	}
	
}
