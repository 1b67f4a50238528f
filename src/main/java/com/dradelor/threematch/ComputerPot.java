/*
 * Versus-computer game where player 1 plays the pending nextMatch triple whenever the accumulated
 * time exceeds difficulty seconds. The difficulty value is both that delay and the key for the
 * computer's display name.
 */
package com.dradelor.threematch;

public class ComputerPot extends Pot
{
	public ComputerPot(Player[] players, int difficulty)// of computer
	{
		super(players, 0, difficulty);
		// Only 12, 7, 5, 4 and 3 get a name; any other value keeps the name the caller set.
		if (difficulty == 12)
		{
			players[1].name = "Easy Computer";
		}
		else if (difficulty == 7)
		{
			players[1].name = "Medium Computer";
		}
		else if (difficulty == 5)
		{
			players[1].name = "Hard Computer";
		}
		else if (difficulty == 4)
		{
			players[1].name = "Very Hard Computer";
		}
		else if (difficulty == 3)
		{
			players[1].name = "Extreme Computer";
		}
	}

	@Override
	public void tick(float delta)
	{
		super.tick(delta);
		timeVariable += delta;
		// the computer plays its next match every "difficulty" seconds
		if (timeVariable > difficulty)
		{
			// A first slot of -1 means no match is pending, yet the timer still resets, so the
			// computer waits another full interval.
			if (nextMatch[0] != -1)
				play(1, nextMatch[0], nextMatch[1], nextMatch[2]);
			timeVariable = 0;
		}
	}
}
