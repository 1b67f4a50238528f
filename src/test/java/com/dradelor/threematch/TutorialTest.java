/*
 * Drives the tutorial by touches through TutorialInput: centre touches walk it to the menu and
 * count one finish, the Quit area leaves without counting, and a touch on a shown block toggles
 * its selection without changing the step.
 */
package com.dradelor.threematch;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import com.badlogic.gdx.Gdx;

public class TutorialTest
{
	static Tutorial openTutorial() throws Exception
	{
		HeadlessGame.start();
		((Menu) HeadlessGame.screen()).miscellaneous.setChecked(true);
		((Miscellaneous) HeadlessGame.screen()).tutorial.setChecked(true);
		Tutorial tutorial = (Tutorial) HeadlessGame.screen();
		// Touches reach the tutorial only through this processor, which the tutorial screen set.
		assertTrue(Gdx.input.getInputProcessor() instanceof TutorialInput);
		return tutorial;
	}

	@Test
	public void touchesStepThroughToTheMenuAndCountTheFinish() throws Exception
	{
		Tutorial tutorial = openTutorial();
		for (int step = 1; step <= 6; step++)
		{
			// The centre hits no shown block, so each touch moves one step on.
			HeadlessGame.touch(400, 240);
			assertEquals(step, tutorial.step);
			HeadlessGame.render(0.02f);
		}
		// A seventh touch after step 6 finishes the tutorial.
		HeadlessGame.touch(400, 240);

		assertTrue(HeadlessGame.screen() instanceof Menu);
		assertEquals(1, ThreeMatch.tutorialFinishes);
		// The last two numbers of the rewards file are the tutorial finishes and the games played.
		assertTrue(Gdx.files.local("data/rewards").readString().endsWith(", 1, 0"));
	}

	@Test
	public void quitLeavesWithoutCountingTheFinish() throws Exception
	{
		openTutorial();
		HeadlessGame.touch(400, 240);
		// (20, 20) lies in the Quit area at the top left.
		HeadlessGame.touch(20, 20);

		assertTrue(HeadlessGame.screen() instanceof Menu);
		assertEquals(0, ThreeMatch.tutorialFinishes);
	}

	@Test
	public void aTouchOnAShownBlockSelectsItAndASecondDeselectsIt() throws Exception
	{
		Tutorial tutorial = openTutorial();
		HeadlessGame.touch(400, 240);
		// Step 1 shows block 0 at x 10, y 80 from the bottom left, 64 x 64.
		HeadlessGame.touch(40, 480 - 100);
		assertEquals(Arrays.asList(0), tutorial.selectedIndexes);
		HeadlessGame.render(0.02f);
		HeadlessGame.touch(40, 480 - 100);

		assertTrue(tutorial.selectedIndexes.isEmpty());
		// Selecting took no step: the tutorial stays at step 1.
		assertEquals(1, tutorial.step);
	}
}
