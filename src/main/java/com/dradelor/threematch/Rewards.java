/*
 * Holds one Reward per type and rechecks every unreceived one, calling ThreeMatch.saveRewards on
 * each pass. init must run first; until it does, numberRewards is 0, so checks find nothing but
 * still save.
 */
package com.dradelor.threematch;

import com.badlogic.gdx.Screen;

/*
 * Rewards Singleton
 */
public enum Rewards {
	INSTANCE;
	
	Reward[] rewards;
	
	int numberRewards = 0;
	
	boolean rewarded = false;
	
	// one received flag per reward, reward type = index + 1
	public void init(boolean _received[]){
		numberRewards = _received.length;
		rewards = new Reward[numberRewards];
		for(int i = 0; i < numberRewards; i++){
			rewards[i] = new Reward(i+1, _received[i]);
		}
	}
	
	public boolean checkRewards(Screen screen){
		rewarded = false;
		for(int i = 0; i < numberRewards; i++){
			if(!rewards[i].received){
				// Passing -1 for the game result means only the counter-based types 1 to 5 can
				// pass here.
				if(rewards[i].check(-1, -1, false, -1, screen)){
					rewarded = true;
				}
			}
		}
		ThreeMatch.INSTANCE.saveRewards();
	    return rewarded;
	}
	
	public boolean checkRewards(int gameType, int difficulty, boolean win, int points, Screen screen){
		rewarded = false;
		for(int i = 0; i < numberRewards; i++){
			if(!rewards[i].received){
				if(rewards[i].check(gameType, difficulty, win, points, screen)){
					rewarded = true;
				}
			}
		}
		
		ThreeMatch.INSTANCE.saveRewards();
		
	    return rewarded;
	}
}
