package com.dradelor.threematch;

import static org.junit.Assert.*;

import org.junit.Test;

public class ExitTest
{
	static Engine playExtreme()
	{
		((Menu) ThreeMatch.INSTANCE.getScreen()).singleplayer.setChecked(true);
		((SPModes) ThreeMatch.INSTANCE.getScreen()).computer.setChecked(true);
		((DifficultyChooser) ThreeMatch.INSTANCE.getScreen()).extreme.setChecked(true);
		return (Engine) ThreeMatch.INSTANCE.getScreen();
	}

	@Test
	public void exitAtOnceKeepsTheMenuWholeForTheRestOfTheFrame() throws Exception
	{
		HeadlessGame.start();
		Menu menu = (Menu) ThreeMatch.INSTANCE.getScreen();
		menu.exit.setChecked(true);

		assertEquals(4, menu.stage.getActors().size);
		HeadlessGame.render(0.02f);
		ThreeMatch.INSTANCE.dispose();
	}

	@Test
	public void disposeAfterQuittingAGameThrowsNothing() throws Exception
	{
		HeadlessGame.start();
		Engine engine = playExtreme();
		engine.input.touchDown(790, 10, 0, 0);
		((ConfirmDialog) ThreeMatch.INSTANCE.getScreen()).yes.setChecked(true);

		assertTrue(ThreeMatch.INSTANCE.getScreen() instanceof Menu);
		ThreeMatch.INSTANCE.dispose();
	}

	@Test
	public void disposeAfterAFinishedGameThrowsNothing() throws Exception
	{
		HeadlessGame.start();
		((Menu) ThreeMatch.INSTANCE.getScreen()).singleplayer.setChecked(true);
		((SPModes) ThreeMatch.INSTANCE.getScreen()).timeattack.setChecked(true);
		((TimeAttackChooser) ThreeMatch.INSTANCE.getScreen()).halfmin.setChecked(true);
		HeadlessGame.render(31);
		((GameOver) ThreeMatch.INSTANCE.getScreen()).back.setChecked(true);

		assertTrue(ThreeMatch.INSTANCE.getScreen() instanceof Menu);
		ThreeMatch.INSTANCE.dispose();
	}

	@Test
	public void disposeMidGameDisposesTheRunningEngine() throws Exception
	{
		HeadlessGame.start();
		Engine engine = playExtreme();
		ThreeMatch.INSTANCE.dispose();

		assertEquals(0, engine.libertine.getRegion().getTexture().getTextureObjectHandle());
	}
}
