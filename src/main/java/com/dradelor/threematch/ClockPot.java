/*
 * Counts elapsed seconds each tick and shows them, truncated, as player 0's points.
 */
package com.dradelor.threematch;

public class ClockPot extends Pot
{
	public ClockPot(Player[] players)
	{
		super(players, 1, 0);

	}

	@Override
	public void tick(float delta)
	{
		super.tick(delta);
		timeVariable += delta;
		players[0].points = (int)timeVariable;
	}
}
