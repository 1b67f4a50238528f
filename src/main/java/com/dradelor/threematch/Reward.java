/*
 * Describes one achievement whose type, 1 to 14, fixes its name and description in the
 * constructor. check tests the condition for that type, either against the global counters in
 * ThreeMatch or against a finished game's type, difficulty, win flag and points. When the
 * condition is met, check marks the reward received, switches to a RewardShower that is given the
 * calling screen to return to, and returns true.
 */
package com.dradelor.threematch;

import com.badlogic.gdx.Screen;

public class Reward {
	
	String name = "";
	String desc = "";
	/**
	 * Also picks the icon, as RewardShower draws rewardIcons[type - 1].
	 */
	int type = 0;
	/**
	 * Set by check on success; Rewards skips received rewards, so they are not checked again.
	 */
	boolean received = false;
	
	/*
	 * Player does something rare/award-worthy
	 */
	public Reward(int _type, boolean _received){
		
		received = _received;
		type = _type;
		
		// There is no default case, so an unknown type keeps the empty name and description and
		// check returns false for it.
		switch(_type){
		
			case 1:
				name = "Newbie";
				desc = "Finish the tutorial at least 2 times.";
				break;
			case 2:
				name = "Active Player";
				desc = "Play more than 50 games.";
				break;
			case 3:
				name = "More Active Player";
				desc = "Play more than 200 games.";
				break;
			case 4:
				name = "Adrenalinous Player";
				desc = "Play more than 500 games.";
				break;
			case 5:
				name = "No-Lifer";
				desc = "Play more than 1000 games!";
				break;
			case 6:
				name = "Easy Win";
				desc = "Win against Easy Computer!";
				break;
			case 7:
				name = "Medium Sucks";
				desc = "Win against Medium Computer!";
				break;
			case 8:
				name = "Hard Challenge";
				desc = "Win against Hard Computer!";
				break;
			case 9:
				name = "Very Hard Ownage";
				desc = "Win against Very Hard Computer!";
				break;
			case 10:
				name = "Pown Extreme";
				desc = "Win against Extreme Computer!";
				break;
			case 11:
				name = "Clock-Beater";
				desc = "Race against the clock in 90 seconds!";
				break;
			case 12:
				name = "Fast";
				desc = "Get 25+ points in 2 minutes Time Attack!";
				break;
			case 13:
				name = "Quick Swifts";
				desc = "Get 15+ points in 1 minute Time Attack!";
				break;
			case 14:
				name = "Die Hard";
				desc = "Get 10+ points in 30 sec Time Attack!";
				break;
		}
	}
	
	/**
	 * Arguments a type does not use are ignored, so callers may pass -1 for them; types 1 to 5
	 * read only ThreeMatch counters, while types 6 to 14 need gameType 0, 1 or 2 and so never pass
	 * with gameType -1.
	 */
	public boolean check(int gameType, int difficulty, boolean win, int points, Screen screen){
		
		switch(type){
		
			case 1:
				// Example: with tutorialFinishes at 2 this grants the reward; at 1 it breaks out
				// and the method returns false.
				if(ThreeMatch.tutorialFinishes >= 2){
					received = true;
					ThreeMatch.INSTANCE.setScreen(new RewardShower(screen, this));
					return true;
				}
				break;
			case 2:
				if(ThreeMatch.playedGames >= 50){
					received = true;
					ThreeMatch.INSTANCE.setScreen(new RewardShower(screen, this));
					return true;
				}
				break;
			case 3:
				if(ThreeMatch.playedGames >= 200){
					received = true;
					ThreeMatch.INSTANCE.setScreen(new RewardShower(screen, this));
					return true;
				}
				break;
			case 4:
				if(ThreeMatch.playedGames >= 500){
					received = true;
					ThreeMatch.INSTANCE.setScreen(new RewardShower(screen, this));
					return true;
				}
				break;
			case 5:
				if(ThreeMatch.playedGames >= 1000){
					received = true;
					ThreeMatch.INSTANCE.setScreen(new RewardShower(screen, this));
					return true;
				}
				break;
			case 6:
				// Types 6 to 10 each need gameType 0, a win and one exact difficulty value, 12, 7,
				// 5, 4 and 3 in that order; any other difficulty grants none of them.
				if(gameType == 0)
					if(difficulty == 12)
						if(win){
							received = true;
							ThreeMatch.INSTANCE.setScreen(new RewardShower(screen, this));
							return true;
						}
				break;
			case 7:
				if(gameType == 0)
					if(difficulty == 7)
						if(win){
							received = true;
							ThreeMatch.INSTANCE.setScreen(new RewardShower(screen, this));
							return true;
						}
				break;
			case 8:
				if(gameType == 0)
					if(difficulty == 5)
						if(win){
							received = true;
							ThreeMatch.INSTANCE.setScreen(new RewardShower(screen, this));
							return true;
						}
				break;
			case 9:
				if(gameType == 0)
					if(difficulty == 4)
						if(win){
							received = true;
							ThreeMatch.INSTANCE.setScreen(new RewardShower(screen, this));
							return true;
						}
				break;
			case 10:
				if(gameType == 0)
					if(difficulty == 3)
						if(win){
							received = true;
							ThreeMatch.INSTANCE.setScreen(new RewardShower(screen, this));
							return true;
						}
				break;
			case 11:
				if(gameType == 1)
					if(points <= 90){
						received = true;
						ThreeMatch.INSTANCE.setScreen(new RewardShower(screen, this));
						return true;
					}
				break;
			case 12:
				// Types 12 to 14 need gameType 2 with difficulty exactly 120, 60 or 30 and at
				// least 25, 15 or 10 points; for example, 20 points at difficulty 120 fails, but
				// 20 at difficulty 60 passes type 13.
				if(gameType == 2)
					if(difficulty == 120)
						if(points >= 25){
							received = true;
							ThreeMatch.INSTANCE.setScreen(new RewardShower(screen, this));
							return true;
						}
				break;
			case 13:
				if(gameType == 2)
					if(difficulty == 60)
						if(points >= 15){
							received = true;
							ThreeMatch.INSTANCE.setScreen(new RewardShower(screen, this));
							return true;
						}
				break;
			case 14:
				if(gameType == 2)
					if(difficulty == 30)
						if(points >= 10){
							received = true;
							ThreeMatch.INSTANCE.setScreen(new RewardShower(screen, this));
							return true;
						}
				break;
		}
		return false;
	}
}
