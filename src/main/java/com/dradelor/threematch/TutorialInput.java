/*
 * Routes each tutorial touch in a fixed order: the Quit area sets a new Menu and disposes the
 * tutorial, a hit on one of the first showBlocks blocks calls selectBlock, and every other touch
 * calls nextStep; touchDown consumes every touch.
 */
package com.dradelor.threematch;

import com.badlogic.gdx.InputAdapter;

/**
 * Input of the tutorial: the Quit button leaves it unfinished, a touch on a shown block selects
 * that block, and any other touch goes to the next step.
 */
public class TutorialInput extends InputAdapter
{
	Tutorial tutorial;

	public TutorialInput(Tutorial tutorial)
	{
		this.tutorial = tutorial;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button)
	{
		// The Quit button is drawn at x 5, 5 px below the top, 80 x 50.
		if (screenX >= 5 && screenX < 85 && screenY >= 5 && screenY < 55)
		{
			ThreeMatch.INSTANCE.setScreen(new Menu());
			tutorial.dispose();
			return true;
		}
		// Blocks can be picked only while exampleShow is -1; otherwise even a touch on a block
		// goes to nextStep.
		if (tutorial.exampleShow == -1)
		{
			// Blocks are placed in pixels from the bottom left, 64 x 64 each.
			int y = (int) ThreeMatch.h - screenY;
			for (int i = 0; i < tutorial.showBlocks; i++)
			{
				Block block = tutorial.game.ingameBlocks.get(i);
				if (screenX >= block.x && screenX < block.x + 64 && y >= block.y && y < block.y + 64)
				{
					tutorial.selectBlock(i);
					return true;
				}
			}
		}
		tutorial.nextStep();
		return true;
	}
}
