package com.dradelor.threematch;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Singleton holding every sprite. Textures load the first time the enum is touched, so that first
 * use must come after the graphics context exists.
 */
public enum Art
{
	INSTANCE;

	/**
	 * Indexed as shape letter index * 4 + color letter index, following the loops below. For
	 * example 's' with 'o' is 2*4+2 = 10.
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

				Texture temp = new Texture("blocks/" + let + col + ".png");
				content[lett * 4 + colLet] = new Sprite(temp);
			}
		}

		background = new Sprite[4];
		Texture temp1 = new Texture("blocks/sbb.png");
		background[0] = new Sprite(temp1);
		Texture temp2 = new Texture("blocks/sbd.png");
		background[1] = new Sprite(temp2);
		Texture temp3 = new Texture("blocks/sbg.png");
		background[2] = new Sprite(temp3);
		Texture temp4 = new Texture("blocks/sbo.png");
		background[3] = new Sprite(temp4);

		Texture temp5 = new Texture("blocks/selectedSBlock.png");
		selectedBlock = new Sprite(temp5);
		Texture temp6 = new Texture("blocks/blinkSBlock.png");
		blinkBlock = new Sprite(temp6);
		
		Texture temp7 = new Texture("UI/topbar2.png");
		bar= new Sprite(temp7);
		Texture temp8 = new Texture("UI/barbutton.png");
		barbutton= new Sprite(temp8);
		
		Texture temp9 = new Texture("UI/menubackground.png");
		menubackground = new Sprite(temp9);
		Texture temp10 = new Texture("UI/fademenubackground.png");
		menufade = new Sprite(temp10);
		
		Texture temp11 = new Texture("data/highResIcon.png");
		icon = new Sprite(temp11);
		
		// Index 0 is the volume-on icon and index 1 the volume-off icon.
		volume = new Sprite[2];
		Texture temp12 = new Texture("UI/volumeOnIcon.png");
		volume[0] = new Sprite(temp12);
		Texture temp13 = new Texture("UI/volumeOffIcon.png");
		volume[1] = new Sprite(temp13);
		
		Texture temp14 = new Texture("UI/rewardbg.png");
		rewardbg= new Sprite(temp14);
		Texture temp15 = new Texture("UI/rewardunreceivedbg.png");
		rewardurbg= new Sprite(temp15);
		Texture temp16 = new Texture("data/unreceived.png");
		unreceived= new Sprite(temp16);
		
		// Icon files are numbered from 1, so rewardIcons[i] comes from file i+1.
		rewardIcons = new Sprite[14];
		for(int i = 0; i<rewardIcons.length; i++)
		{
			Texture temp17 = new Texture("rewardIcons/"+(i+1)+".png");
			rewardIcons[i] = new Sprite(temp17);
		}
	}
}
