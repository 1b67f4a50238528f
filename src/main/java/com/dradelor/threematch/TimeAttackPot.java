package com.dradelor.threematch;

public class TimeAttackPot extends Pot
{
	public TimeAttackPot(Player[] players, int difficulty)
	{
		super(players, 2, difficulty);
	}
	
	public void tick(float delta)
	{
		super.tick(delta);
		// Add time so we know how much time has gone by
		timeVariable += delta;
		// Here difficulty is the limit in seconds.
		if (timeVariable >= difficulty)
		{
			Engine.INSTANCE.gameOver();
		}
	}
}
