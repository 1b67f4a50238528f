/*
 * Covers the fourteen rewards: winning them from the tutorial and from the games-played count, the
 * scrolling rewards list, each reward's threshold through Reward.check, and reading and writing
 * the rewards file, whose fourteen received flags are followed by the tutorial finishes and the
 * games played.
 */
package com.dradelor.threematch;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.Gdx;

public class RewardsTest
{
	/**
	 * Fourteen zero flags, each followed by ", "; the tests append the tutorial finishes and the
	 * games played.
	 */
	static final String NONE = "0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, ";

	/**
	 * The file is written after init has cleared the save folder and before create, so the game
	 * reads it at start.
	 */
	static HeadlessGame startWithRewards(String rewards) throws Exception
	{
		HeadlessGame.init();
		Gdx.files.local("data/rewards").writeString(rewards, false);
		return HeadlessGame.create();
	}

	@Test
	public void theSecondTutorialFinishWinsNewbieAndBackReturnsToTheMenu() throws Exception
	{
		// One earlier finish, so this tutorial run is the second.
		startWithRewards(NONE + "1, 0");
		((Menu) HeadlessGame.screen()).miscellaneous.setChecked(true);
		((Miscellaneous) HeadlessGame.screen()).tutorial.setChecked(true);
		// Six touches step through the tutorial and the seventh finishes it.
		for (int step = 1; step <= 7; step++)
		{
			HeadlessGame.touch(400, 240);
		}

		RewardShower shower = (RewardShower) HeadlessGame.screen();
		assertEquals("Congratulations! You Scored: Newbie", shower.title.getText().toString());
		HeadlessGame.render(0.02f);
		shower.back.setChecked(true);
		assertTrue(HeadlessGame.screen() instanceof Menu);
		// The file now has the first flag set and the tutorial finishes at 2.
		assertEquals("1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2, 0", Gdx.files.local("data/rewards").readString());
	}

	@Test
	public void aRewardAfterAGameCountsItOnceAndAsksForNoInterstitial() throws Exception
	{
		// 49 games played, so the game finished here is the 50th.
		HeadlessGame handler = startWithRewards(NONE + "0, 49");
		HeadlessGame.playHalfMinute();
		HeadlessGame.render(31);

		RewardShower shower = (RewardShower) HeadlessGame.screen();
		assertEquals("Active Player", shower.reward.name);
		shower.back.setChecked(true);
		// Back from the reward goes on to the game's GameOver screen.
		assertTrue(HeadlessGame.screen() instanceof GameOver);
		assertEquals(50, ThreeMatch.playedGames);
		// A game that ends with a reward asks for no interstitial.
		assertEquals(0, handler.interstitials);
		// The second flag is now set and the count of 50 is saved.
		assertEquals("0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 50", Gdx.files.local("data/rewards").readString());
	}

	@Test
	public void theRewardsListScrollsAndBackReturns() throws Exception
	{
		HeadlessGame handler = HeadlessGame.start();
		((Menu) HeadlessGame.screen()).miscellaneous.setChecked(true);
		// Opening More hides the banner.
		assertFalse(handler.adsShown);
		((Miscellaneous) HeadlessGame.screen()).rewards.setChecked(true);
		RewardsScreen screen = (RewardsScreen) HeadlessGame.screen();
		assertEquals(14, screen.totalRewards);
		// 14 rows of 560 / 4 in a panel 288 high: the top shows first.
		assertEquals(14 * 140 - 288, screen.rewardPanelY);
		// Moving the scroll bar to 0 moves the panel to 0 as well.
		screen.scroller.setValue(0);
		assertEquals(0, screen.rewardPanelY);
		HeadlessGame.render(0.02f);

		screen.back.setChecked(true);
		assertTrue(HeadlessGame.screen() instanceof Miscellaneous);
		// Going back to More shows the banner again.
		assertTrue(handler.adsShown);
	}

	/** Whether reward type passes for the given result. */
	static boolean passes(int type, int gameType, int difficulty, boolean win, int points)
	{
		// Checks a new, not yet received reward of the given type; the current screen is passed
		// along.
		return new Reward(type, false).check(gameType, difficulty, win, points, HeadlessGame.screen());
	}

	@Test
	public void eachRewardPassesAtItsThreshold() throws Exception
	{
		HeadlessGame.start();
		ThreeMatch.tutorialFinishes = 1;
		// -1 is given wherever the game result does not matter to the type; type 1 passes at two
		// tutorial finishes, not at one.
		assertFalse(passes(1, -1, -1, false, -1));
		ThreeMatch.tutorialFinishes = 2;
		assertTrue(passes(1, -1, -1, false, -1));
		// Types 2 to 5 pass from 50, 200, 500 and 1000 games played, at the number itself, and
		// fail one below.
		int[] games = { 50, 200, 500, 1000 };
		for (int i = 0; i < games.length; i++)
		{
			ThreeMatch.playedGames = games[i] - 1;
			assertFalse(passes(2 + i, -1, -1, false, -1));
			ThreeMatch.playedGames = games[i];
			assertTrue(passes(2 + i, -1, -1, false, -1));
		}

		// Types 6 to 10 need a win against the computer at difficulty 12, 7, 5, 4 or 3, each at
		// its own level only.
		int[] computers = { 12, 7, 5, 4, 3 };
		for (int i = 0; i < computers.length; i++)
		{
			assertTrue(passes(6 + i, 0, computers[i], true, 0));
			assertFalse(passes(6 + i, 0, computers[i], false, 0));
			assertFalse(passes(6 + i, 0, computers[(i + 1) % 5], true, 0));
		}

		// Type 11 needs the clock (game type 1) in at most 90 seconds; 91, or the same score in
		// Time Attack, fails.
		assertTrue(passes(11, 1, 0, false, 90));
		assertFalse(passes(11, 1, 0, false, 91));
		assertFalse(passes(11, 2, 30, false, 90));

		// Types 12 to 14 need Time Attack (game type 2) of 120, 60 or 30 seconds with at least 25,
		// 15 or 10 points, and no other length.
		int[][] attacks = { { 120, 25 }, { 60, 15 }, { 30, 10 } };
		for (int i = 0; i < attacks.length; i++)
		{
			assertTrue(passes(12 + i, 2, attacks[i][0], false, attacks[i][1]));
			assertFalse(passes(12 + i, 2, attacks[i][0], false, attacks[i][1] - 1));
			assertFalse(passes(12 + i, 2, attacks[(i + 1) % 3][0], false, attacks[i][1]));
		}
	}

	@Test
	public void rewardsFilesWithMissingOrMalformedEntriesAndSaveReadsBack() throws Exception
	{
		// A short file: flags 0 and 2 set, the missing flags read as false and both counters as 0.
		startWithRewards("1, 0, 1");
		assertTrue(Rewards.INSTANCE.rewards[0].received);
		assertFalse(Rewards.INSTANCE.rewards[1].received);
		assertTrue(Rewards.INSTANCE.rewards[2].received);
		assertFalse(Rewards.INSTANCE.rewards[13].received);
		assertEquals(0, ThreeMatch.tutorialFinishes);
		assertEquals(0, ThreeMatch.playedGames);

		// An unreadable flag reads as false and an unreadable tutorial count as 0, while the valid
		// games count of 7 still loads.
		Gdx.files.local("data/rewards").writeString(NONE.replaceFirst("0", "yes") + "x, 7", false);
		ThreeMatch.INSTANCE.loadRewards();
		assertFalse(Rewards.INSTANCE.rewards[0].received);
		assertEquals(0, ThreeMatch.tutorialFinishes);
		assertEquals(7, ThreeMatch.playedGames);

		Rewards.INSTANCE.rewards[13].received = true;
		ThreeMatch.tutorialFinishes = 3;
		// saveRewards writes the flags and both counters, so a load after zeroing the counters
		// restores 3, 7 and flag 13.
		ThreeMatch.INSTANCE.saveRewards();
		ThreeMatch.tutorialFinishes = ThreeMatch.playedGames = 0;
		ThreeMatch.INSTANCE.loadRewards();
		assertTrue(Rewards.INSTANCE.rewards[13].received);
		assertFalse(Rewards.INSTANCE.rewards[12].received);
		assertEquals(3, ThreeMatch.tutorialFinishes);
		assertEquals(7, ThreeMatch.playedGames);
	}
}
