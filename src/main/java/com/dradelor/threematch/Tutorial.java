/*
 * Teaches the matching rules in numbered steps, advanced by nextStep through the TutorialInput
 * installed in the constructor. Each step rewrites the three text lines and chooses what render
 * draws: the first showBlocks blocks of the given Pot with a selection overlay, or an example row
 * rebuilt every frame. Step 7 counts a finished tutorial, opens a new Menu, checks rewards against
 * it and disposes this screen. setScreen calls show, which creates batch, and then resize, which
 * creates cam, before the first render.
 */
package com.dradelor.threematch;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Tutorial implements Screen
{
	SpriteBatch batch;
	OrthographicCamera cam;
	
	ArrayList<Integer> selectedIndexes = new ArrayList<Integer>();

	//Fonts
	BitmapFont libertine;
	BitmapFont libertineBig;
	
	int step = 0;
	int showBlocks = 0;
	int blocksInWidth = 6;
	int blocksInHeight = 2;
	/**
	 * -1 draws the Pot's blocks, and 0, 1 and 2 pick one of the example rows in render.
	 */
	int exampleShow = -1;
	String[] text = new String[3];
	
	boolean canSelect = false;
	
	Pot game;
	
	public Tutorial (Pot game)
	{
		this.game = game;
		libertine = new BitmapFont(Gdx.files.internal("UI/libertineSmall.fnt"), false);
		libertine.setColor(Color.WHITE);
		libertineBig = new BitmapFont(Gdx.files.internal("UI/libertine.fnt"), false);
		libertineBig.setColor(Color.BLACK);
		
		Gdx.input.setInputProcessor(new TutorialInput(this));
		
		text[0] = "Hi, welcome at " + ThreeMatch.name + "!";
		text[1] = "Click at the screen to go to the next step.";
		text[2] = "Click at the button 'quit' to leave this tutorial unfinished!";
	}
	
	@Override
	public void render(float delta) 
	{	
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);					
		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		batch.draw(Art.INSTANCE.barbutton, 5f, ThreeMatch.h - 55f, 80f, 50f);
		libertineBig.draw(batch, "Quit", 18f, ThreeMatch.h - 17f);
		
		// Text starts 100 px below the top and steps down 17 px, so with h = 768 the lines sit at
		// 668, 651 and 634.
		int x = 10, y = (int)(ThreeMatch.h - 100f);
		
		for (int i = 0; i < text.length; i++)
		{
			libertine.draw(batch, text[i], x, y);
			y-=17;
		}
		if (exampleShow == -1)
		{	
			for (int i = 0; i < showBlocks; i++)
			{
				game.ingameBlocks.get(i).draw(batch, 64, 64);
			}
			
			// Each selected index points into game.ingameBlocks, and its overlay is drawn over the
			// blocks already drawn.
			for (int i: selectedIndexes)
			{
				game.ingameBlocks.get(i).drawSelected(batch, 64, 64);
			}
		}
		else
		{
			Block[] blocks = new Block[3];
			for (int i = 0; i < 3; i++)
			{
				// Example 0 fixes the first two constructor arguments and varies the third,
				// example 1 varies all three together, and example 2 varies only the first. The
				// blocks sit at x = 10, 74 and 138, y = 80.
				if (exampleShow == 0)
				{
					blocks[i] = new Block(3, Block.circle, i);
				}
				else if (exampleShow == 1)
				{
					blocks[i] = new Block(i, i, i);
				}
				else if (exampleShow == 2)
				{
					blocks[i] = new Block(i, Block.triangle, Block.red);
				}
				
				blocks[i].setPosition((i * 64) + 10, 80);
				blocks[i].draw(batch, 64, 64);
			}
			
			if (exampleShow == 2)
			{
				// A second row at x = 266, 330 and 394 holds two Block.star and one
				// Block.triangle, the mix the step 6 text calls a wrong match.
				Block[] blocks2 = new Block[3];
				for (int i = 0; i < 3; i++)
				{
					if (i == 2)
					{
						blocks2[i] = new Block(i + 1, Block.triangle, Block.red);
					}
					else
					{
						blocks2[i] = new Block(i + 1, Block.star, Block.red);
					}
					
					blocks2[i].setPosition(((i + 4) * 64) + 10, 80);
					blocks2[i].draw(batch, 64, 64);
				}
			}
		}
	
		batch.end();
	}
	
	public void nextStep()
	{
		step++;
		
		if (step == 1)
		{
			text[0] = "Great, you haven't left already!";
			text[1] = "Ok, lets stop joking, but play some games.";
			text[2] = "This, under me, is one of the 64 blocks in the game.";	
			showBlocks = 1;
			
			canSelect = true;
		}
		else if (step == 2)
		{
			text[0] = "To get points and clear the board, you need to match blocks.";
			text[1] = "A match exists of 3 blocks.";
			text[2] = "A block has 3 properties in which they all differ.";
			showBlocks = 2;
		}
		else if (step == 3)
		{
			text[0] = "Background color: light blue, red, gray, yellow";
			text[1] = "Shape: star, rectangle, triangle, circle";
			text[2] = "Shape color: yellow, red, green, dark blue";		
			showBlocks = 3;
		}
		else if (step == 4)
		{
			text[0] = "For all properties in a match, they have all to be the same or they have all to differ.";
			text[1] = "Example with shapes. 1: Star, star star. Example 2: star, triangle, rectangle.";
			text[2] = "Example 1 below.";
			exampleShow = 0;
		}
		else if (step == 5)
		{
			text[2] = "Example 2 below.";
			exampleShow = 1;
		}
		else if (step == 6)
		{
			text[0] = "The first is a good match, the second is a wrong one.";
			text[1] = "It exists of 2 stars and 1 triangle, they don't have all the same/different shape.";
			text[2] = "Which is one of the 3 properties, remember. Good Luck!";	
			exampleShow = 2;
		}
		else if (step == 7)
		{
			// Kept in memory, and ThreeMatch.saveRewards is what writes it to the rewards file.
			ThreeMatch.tutorialFinishes++;
			Menu menu = new Menu();
			ThreeMatch.INSTANCE.setScreen(menu);
			Rewards.INSTANCE.checkRewards(menu);
			this.dispose();
		}
		
		// Lays out the shown blocks in rows of blocksInWidth = 6. The first row sits at y = 80
		// from x = 10 in steps of 64, and the seventh block wraps to x = 10, y = 16.
		int x = 10, y = 80;
		for (int i = 0; i < showBlocks; i++)
		{
			game.ingameBlocks.get(i).setPosition(x, y);
			x += 64;
			if (i == blocksInWidth - 1)
			{
				x = 10;
				y = 16;
			}
		}
	}
	
	public void selectBlock(int id)
	{
		boolean addIt = true;
		
		// Taps are ignored until step 1 enables selection.
		if (canSelect)
		{
			for (int i = 0; i < selectedIndexes.size(); i++)
			{
				// The Integer is unboxed for the comparison, and remove(i) takes an int position,
				// so tapping a selected id again deselects it.
				if (selectedIndexes.get(i) == id)
				{
					selectedIndexes.remove(i);
					addIt = false;
					break;
				}
			}
						
			if (addIt)
			{
				selectedIndexes.add(id);
			}
		}
	}
	
	public void resize(int width, int height)
	{
		// Sized to the window and centred at half its size, the camera maps world units one to one
		// onto pixels with the origin at the bottom left, which fits render's positions based on
		// ThreeMatch.h.
		cam = new OrthographicCamera(width, height); 
		cam.position.set(width / 2, height / 2, 0);
		cam.update();
	}

	@Override
	public void show() 
	{
		Gdx.gl.glClearColor(0.4f, 0.4f, 0.4f, 1);
		batch = new SpriteBatch();
	}

	@Override
	public void hide() 
	{
		
	}

	@Override
	public void pause() 
	{
		
	}

	@Override
	public void resume() 
	{
		
	}

	@Override
	public void dispose() 
	{
		batch.dispose();
		libertine.dispose();
		libertineBig.dispose();
	}

}
