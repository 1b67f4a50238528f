/*
 * Plays whole games headless through the menus: the Extreme computer against an idle player until
 * no match is left, the race against the clock solved by touching each next match, and a
 * two-minute Time Attack run up to its limit. Each ends on GameOver, whose labels carry the
 * results.
 */
package com.dradelor.threematch;

import static org.junit.Assert.*;

import org.junit.Test;

public class GameModesTest
{
	@Test
	public void theComputerPlaysExtremeUntilNoMatchIsLeft() throws Exception
	{
		HeadlessGame handler = HeadlessGame.start();
		Engine engine = HeadlessGame.playExtreme();
		Pot game = engine.game;
		// Entering a game hides the banner that the menu had shown.
		assertFalse(handler.adsShown);
		HeadlessGame.renderWhile(engine, 1);

		GameOver over = (GameOver) HeadlessGame.screen();
		assertEquals(-1, game.searchMatch()[0]);
		// The player never touched, so the points came from the computer, players[1].
		assertTrue(game.players[1].points > 0);
		assertEquals("You Lost Against Extreme Computer", over.title.getText().toString());
		assertEquals(1, handler.interstitials);
	}

	@Test
	public void theRaceAgainstTheClockScoresTheWholeSecondsTaken() throws Exception
	{
		HeadlessGame.start();
		((Menu) HeadlessGame.screen()).singleplayer.setChecked(true);
		((SPModes) HeadlessGame.screen()).againstclock.setChecked(true);
		Engine engine = (Engine) HeadlessGame.screen();
		int frames = 0;
		while (HeadlessGame.screen() == engine && frames < 500)
		{
			// A copy is iterated so the three touched indexes stay those of this match even if the
			// pot changes nextMatch during the touches.
			for (int index : engine.game.nextMatch.clone())
			{
				HeadlessGame.touchBlock(engine, index);
			}
			// Up to three frames of 0.75 s (2.25 s in all) follow each match, and frames counts
			// every one, including the frame that ends the game.
			for (int i = 0; i < 3 && HeadlessGame.screen() == engine; i++, frames++)
			{
				HeadlessGame.render(0.75f);
			}
		}

		// Under 90 seconds wins Clock-Beater.
		if (HeadlessGame.screen() instanceof RewardShower)
		{
			((RewardShower) HeadlessGame.screen()).back.setChecked(true);
		}
		// The expected score truncates the counted time: with 41 frames it is (int) (40 x 0.75) =
		// 30, shown as "Your Score: 30".
		GameOver over = (GameOver) HeadlessGame.screen();
		assertEquals(-1, engine.game.searchMatch()[0]);
		// The frame that ends the game is not counted.
		assertEquals("Your Score: " + (int) ((frames - 1) * 0.75f), over.yourScore.getText().toString());
	}

	@Test
	public void aTimeAttackEndsAtItsLimit() throws Exception
	{
		HeadlessGame.start();
		((Menu) HeadlessGame.screen()).singleplayer.setChecked(true);
		((SPModes) HeadlessGame.screen()).timeattack.setChecked(true);
		((TimeAttackChooser) HeadlessGame.screen()).twomin.setChecked(true);
		Engine engine = (Engine) HeadlessGame.screen();
		assertEquals(120, engine.game.difficulty);
		// At 119.5 of 120 seconds the game still runs; the next half second reaches the limit
		// exactly and ends it.
		HeadlessGame.render(119.5f);
		assertSame(engine, HeadlessGame.screen());
		HeadlessGame.render(0.5f);

		GameOver over = (GameOver) HeadlessGame.screen();
		assertEquals("You Played Time Attack 2:00 !", over.title.getText().toString());
	}
}
