/*
 * Checks the GameOver screen: Replay restarts the same Time Attack and releases the ended game's
 * resources, Main Menu returns with the banner, and each mode's top three keep the best results,
 * the most points against the computer and the fewest seconds on the clock, written back to a
 * local file.
 */
package com.dradelor.threematch;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

public class GameOverTest
{
	/**
	 * Builds a GameOver directly for a result of the first player beside an empty second player
	 * and returns its three high-score lines; building it already updates the stored table.
	 */
	static String[] topThree(int gameType, int difficulty, String name, int points)
	{
		Player player = new Player();
		player.name = name;
		player.points = points;
		GameOver over = new GameOver(gameType, difficulty, new Player[] { player, new Player() });
		String[] lines = new String[3];
		for (int i = 0; i < 3; i++)
		{
			lines[i] = over.highscores[i].getText().toString();
		}
		return lines;
	}

	@Test
	public void replayStartsTheSameModeAgainAndMainMenuGoesBack() throws Exception
	{
		HeadlessGame handler = HeadlessGame.start();
		HeadlessGame.playHalfMinute();
		// Textures are counted while the first game still runs, so an equal count after Replay
		// means the new game's loads are balanced by what the ended game released.
		int textures = Texture.getNumManagedTextures();
		HeadlessGame.render(31);
		// The finished game asks for one interstitial before Replay.
		assertEquals(1, handler.interstitials);
		((GameOver) HeadlessGame.screen()).replay.setChecked(true);

		// The ended game's font is released with it.
		assertEquals(textures, Texture.getNumManagedTextures());
		Engine engine = (Engine) HeadlessGame.screen();
		assertTrue(engine.game instanceof TimeAttackPot);
		assertEquals(30, engine.game.difficulty);
		HeadlessGame.render(31);
		((GameOver) HeadlessGame.screen()).back.setChecked(true);
		assertTrue(HeadlessGame.screen() instanceof Menu);
		assertTrue(handler.adsShown);
		// Both finished games are counted, the replayed one included.
		assertEquals(2, ThreeMatch.playedGames);
	}

	@Test
	public void theTopThreeKeepTheHighestAndAreWrittenBack()
	{
		// init deletes the save files once, so each topThree call below reads the table that the
		// call before it wrote.
		HeadlessGame.init();
		// Game type 0 at difficulty 12 uses computer12highscores.txt; 7 points rank between
		// Computer 10 and Computer 5.
		assertArrayEquals(new String[] { "#1 Computer: 10", "#2 You: 7", "#3 Computer: 5" }, topThree(0, 12, "You", 7));
		assertEquals("Computer 10 You 7 Computer 5 ", Gdx.files.local("data/computer12highscores.txt").readString());
		// 2 points rank below all three, so the table stays as it was.
		assertArrayEquals(new String[] { "#1 Computer: 10", "#2 You: 7", "#3 Computer: 5" }, topThree(0, 12, "Me", 2));
		// 12 points go to the top and Computer 5 falls off.
		assertArrayEquals(new String[] { "#1 Me: 12", "#2 Computer: 10", "#3 You: 7" }, topThree(0, 12, "Me", 12));
		// Only the table of the mode played is written.
		assertFalse(Gdx.files.local("data/timeattack30highscores.txt").exists());
	}

	@Test
	public void theClocksTopThreeKeepTheLowest()
	{
		HeadlessGame.init();
		// Type 1, the clock, ranks fewer seconds higher: 330 lands between 300 and 360, and 80
		// later goes first while 360 drops out.
		assertArrayEquals(new String[] { "#1 Computer: 300", "#2 You: 330", "#3 Computer: 360" }, topThree(1, 0, "You", 330));
		assertArrayEquals(new String[] { "#1 Me: 80", "#2 Computer: 300", "#3 You: 330" }, topThree(1, 0, "Me", 80));
		// The file lists name and score pairs separated by spaces, best first.
		assertEquals("Me 80 Computer 300 You 330 ", Gdx.files.local("data/clockhighscores.txt").readString());
	}
}
