/*
 * Checks that leaving never breaks teardown: Exit keeps the menu drawable for the rest of the
 * frame, dispose runs cleanly after quitting or finishing a game, and disposing mid-game releases
 * the running engine's textures.
 */
package com.dradelor.threematch;

import static org.junit.Assert.*;

import org.junit.Test;

public class ExitTest
{
	@Test
	public void exitAtOnceKeepsTheMenuWholeForTheRestOfTheFrame() throws Exception
	{
		HeadlessGame.start();
		Menu menu = (Menu) HeadlessGame.screen();
		menu.exit.setChecked(true);

		assertEquals(4, menu.stage.getActors().size);
		HeadlessGame.render(0.02f);
		ThreeMatch.INSTANCE.dispose();
	}

	@Test
	public void disposeAfterQuittingAGameThrowsNothing() throws Exception
	{
		HeadlessGame.start();
		HeadlessGame.playExtreme();
		// (790, 10) is the top-right corner of the 800 x 480 screen, where a touch in a game opens
		// the ConfirmDialog.
		HeadlessGame.touch(790, 10);
		((ConfirmDialog) HeadlessGame.screen()).yes.setChecked(true);

		assertTrue(HeadlessGame.screen() instanceof Menu);
		ThreeMatch.INSTANCE.dispose();
	}

	@Test
	public void disposeAfterAFinishedGameThrowsNothing() throws Exception
	{
		HeadlessGame.start();
		HeadlessGame.playHalfMinute();
		HeadlessGame.render(31);
		((GameOver) HeadlessGame.screen()).back.setChecked(true);

		assertTrue(HeadlessGame.screen() instanceof Menu);
		ThreeMatch.INSTANCE.dispose();
	}

	@Test
	public void disposeMidGameDisposesTheRunningEngine() throws Exception
	{
		HeadlessGame.start();
		Engine engine = HeadlessGame.playExtreme();
		ThreeMatch.INSTANCE.dispose();

		// The test GL gives every texture handle 1 and libGDX sets the handle to 0 on dispose, so
		// 0 means the engine's texture was released.
		assertEquals(0, engine.libertine.getRegion().getTexture().getTextureObjectHandle());
	}
}
