/*
 * Starts the game headless and checks its first state: the main menu with Play, More and Exit, the
 * banner shown, the settings and rewards files written at start after init deleted them, and 14
 * rewards loaded.
 */
package com.dradelor.threematch;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.Gdx;

public class StartTest
{
	@Test
	public void startShowsTheMainMenuWithItsButtons() throws Exception
	{
		HeadlessGame handler = HeadlessGame.start();

		Menu menu = (Menu) ThreeMatch.INSTANCE.getScreen();
		assertEquals("Play", menu.singleplayer.getText().toString());
		assertEquals("More", menu.miscellaneous.getText().toString());
		assertEquals("Exit", menu.exit.getText().toString());
		assertTrue(handler.adsShown);
		assertTrue(Gdx.files.local("data/settings").exists());
		assertTrue(Gdx.files.local("data/rewards").exists());
		assertEquals(14, Rewards.INSTANCE.numberRewards);
	}
}
