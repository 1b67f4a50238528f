/*
 * Loads every sprite the game draws when the single constant is first used, and keeps them in
 * package fields that other classes read directly. Each Sprite wraps a new Texture, so
 * Art.INSTANCE must first be touched after libGDX has created its GL context. Block picks its face
 * from content and its backdrop from background.
 */
package com.dradelor.threematch;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public enum Art
{
	INSTANCE;

	/**
	 * Four shapes by four colors, stored at shape*4+color in the same order as Block's constants;
	 * for example star (2) in orange (2) is index 10, loaded from blocks/so.png.
	 */
	Sprite[] content = new Sprite[16];

	Sprite[] background;

	Sprite selectedBlock;
	Sprite blinkBlock;
	Sprite bar;
	Sprite barbutton;
	Sprite menubackground;
	Sprite menufade;
	Sprite icon;
	Sprite[] volume;
	Sprite rewardbg;
	Sprite rewardurbg;
	Sprite unreceived;
	
	Sprite[] rewardIcons;

	private Art()
	{
		// block textures are named by shape letter followed by color letter
		for (int lett = 0; lett < 4; lett++)
		{
			char let;
			if (lett == 0)
				let = 'c';
			else if (lett == 1)
				let = 'r';
			else if (lett == 2)
				let = 's';
			else
				let = 't';

			for (int colLet = 0; colLet < 4; colLet++)
			{
				char col;
				if (colLet == 0)
					col = 'b';
				else if (colLet == 1)
					col = 'g';
				else if (colLet == 2)
					col = 'o';
				else
					col = 'r';

				content[lett * 4 + colLet] = new Sprite(new Texture("blocks/" + let + col + ".png"));
			}
		}

		// Indexed by Block.background, so a block's background value must be 0 to 3.
		background = new Sprite[4];
		background[0] = new Sprite(new Texture("blocks/sbb.png"));
		background[1] = new Sprite(new Texture("blocks/sbd.png"));
		background[2] = new Sprite(new Texture("blocks/sbg.png"));
		background[3] = new Sprite(new Texture("blocks/sbo.png"));

		selectedBlock = new Sprite(new Texture("blocks/selectedSBlock.png"));
		blinkBlock = new Sprite(new Texture("blocks/blinkSBlock.png"));
		
		bar = new Sprite(new Texture("UI/topbar2.png"));
		barbutton = new Sprite(new Texture("UI/barbutton.png"));
		
		menubackground = new Sprite(new Texture("UI/menubackground.png"));
		menufade = new Sprite(new Texture("UI/fademenubackground.png"));
		
		icon = new Sprite(new Texture("data/highResIcon.png"));
		
		// Index 0 is the sound-on icon and index 1 the sound-off icon.
		volume = new Sprite[2];
		volume[0] = new Sprite(new Texture("UI/volumeOnIcon.png"));
		volume[1] = new Sprite(new Texture("UI/volumeOffIcon.png"));
		
		rewardbg = new Sprite(new Texture("UI/rewardbg.png"));
		rewardurbg = new Sprite(new Texture("UI/rewardunreceivedbg.png"));
		unreceived = new Sprite(new Texture("data/unreceived.png"));
		
		// File names start at 1, so index 0 loads 1.png and index 13 loads 14.png.
		rewardIcons = new Sprite[14];
		for(int i = 0; i<rewardIcons.length; i++)
		{
			rewardIcons[i] = new Sprite(new Texture("rewardIcons/"+(i+1)+".png"));
		}
	}
}
