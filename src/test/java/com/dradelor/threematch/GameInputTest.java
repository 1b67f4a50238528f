/*
 * Drives the board's input: touches through HeadlessGame map to grid indexes, selectBlock toggles
 * an index and stops at three, and the top-right quit touch pauses behind a ConfirmDialog whose No
 * resumes the same engine and Yes returns to the menu.
 */
package com.dradelor.threematch;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

import com.badlogic.gdx.Gdx;

public class GameInputTest
{
	@Test
	public void touchesMapToGridIndexesOnTheFullAndOnAShrunkGrid() throws Exception
	{
		HeadlessGame.start();
		Engine engine = HeadlessGame.playExtreme();
		// Selections keep touch order, so 5 then 11 gives [5, 11].
		HeadlessGame.touchBlock(engine, 5);
		HeadlessGame.touchBlock(engine, 11);
		// The margin beside the board selects nothing.
		HeadlessGame.touch(50, 200);
		assertEquals(Arrays.asList(5, 11), engine.selectedIndexes);

		engine.selectedIndexes.clear();
		Block first = engine.game.ingameBlocks.get(0);
		// Removing slots 1 to 3 shifts the old slot 4 to index 1; touchBlock aims at that block's
		// own position, and the selection records its new list index.
		engine.game.ingameBlocks.subList(1, 4).clear();
		HeadlessGame.touchBlock(engine, 1);
		assertEquals(Arrays.asList(1), engine.selectedIndexes);
		engine.game.ingameBlocks.remove(first);
		// Slot 0 is empty now.
		HeadlessGame.touch(engine.UILeft + 10, engine.UITop + 10);
		assertEquals(Arrays.asList(1), engine.selectedIndexes);
	}

	@Test
	public void selectBlockTogglesAndStopsAtThree()
	{
		HeadlessGame.init();
		Engine engine = new Engine(new Pot(new Player[] { new Player() }, 1, 0));
		// selectBlock reads the index from totalIndex, which is set directly here instead of by a
		// touch.
		engine.totalIndex = 2;
		engine.selectBlock();
		assertEquals(Arrays.asList(2), engine.selectedIndexes);
		engine.selectBlock();
		assertTrue(engine.selectedIndexes.isEmpty());

		// Index 12 is refused, so the list stays empty.
		engine.totalIndex = 12;
		engine.selectBlock();
		assertTrue(engine.selectedIndexes.isEmpty());
		// Indexes 1 to 4 are picked in turn; the fourth is dropped because a selection holds at
		// most three.
		for (int index = 1; index <= 4; index++)
		{
			engine.totalIndex = index;
			engine.selectBlock();
		}
		assertEquals(Arrays.asList(1, 2, 3), engine.selectedIndexes);
	}

	@Test
	public void quitAsksFirstNoResumesAndYesGoesToTheMenu() throws Exception
	{
		HeadlessGame handler = HeadlessGame.start();
		Engine engine = HeadlessGame.playExtreme();
		HeadlessGame.touch(790, 10);
		assertTrue(Engine.pausemenu);
		((ConfirmDialog) HeadlessGame.screen()).no.setChecked(true);

		assertSame(engine, HeadlessGame.screen());
		assertSame(engine.input, Gdx.input.getInputProcessor());
		assertFalse(Engine.pausemenu);
		// No engine frame had run before the quit touch, so one 1-second frame after No leaves
		// timeVariable at exactly 1: the engine draws and counts time again.
		HeadlessGame.render(1);
		assertEquals(1f, engine.game.timeVariable, 0);

		HeadlessGame.touch(790, 10);
		((ConfirmDialog) HeadlessGame.screen()).yes.setChecked(true);
		assertTrue(HeadlessGame.screen() instanceof Menu);
		// Back in the menu the banner is shown again.
		assertTrue(handler.adsShown);
	}
}
