/*
 * Gameplay screen that drives a Pot. Each frame render ticks the Pot, turns three selected board
 * indices into a play for player id, and plays a sound for the Pot's lastMove. It then draws the
 * top bar with a full-window camera and the board in a narrower, centred viewport below the bar.
 * selectBlock toggles the block at totalIndex in selectedIndexes, holding at most three. While
 * pausemenu is set, only the menu background is drawn and the Pot is not ticked.
 */
package com.dradelor.threematch;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Engine implements Screen
{
	/**
	 * Holds the most recently constructed Engine until it is disposed; each new one overwrites it.
	 */
	public static Engine INSTANCE;
	
	SpriteBatch batch;
	OrthographicCamera cam, totalCam;
	
	/**
	 * Indices into game.ingameBlocks in the order picked; they are drawn with the selected overlay
	 * and passed to play in this order.
	 */
	ArrayList<Integer> selectedIndexes = new ArrayList<Integer>();
	
	/**
	 * When false, tick plays three picks as soon as they exist; when true, tick never plays them.
	 */
	boolean usePlayButton = false;
	
	InputProcessor input = new GameInput();
	
	/**
	 * Pixel margins around the board viewport; UITop is fixed for the bar, while UILeft and
	 * UIRight are recomputed in resize to centre the board.
	 */
	int UITop = 50;
	int UIBot = 0;
	int UILeft = 0;
	int UIRight = 0;
	/**
	 * Player index passed to game.play for the local player's moves.
	 */
	int id = 0;
	
	int totalIndex = 0;
	
	public Pot game;
	
	BitmapFont libertine;
	
	/**
	 * Static so a ConfirmDialog can clear it without a reference to this Engine.
	 */
	static boolean pausemenu = false;

	public Engine(Pot game)
	{
		INSTANCE=this;
		this.game = game;
		libertine = new BitmapFont(Gdx.files.internal("UI/libertineSmall.fnt"), false);
		libertine.setColor(Color.WHITE);
	}

	public void tick(float delta)
	{
		game.tick(delta);
		
		if(!usePlayButton)
		{
			if(selectedIndexes.size()>=3)
			{
				// A failing play is only logged; the selection is still cleared afterwards, so the
				// same triple is not retried every frame.
				try
				{
					game.play(id, selectedIndexes.get(0), selectedIndexes.get(1), selectedIndexes.get(2));
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				selectedIndexes.clear();
			}
		}
		
		// play the sound matching the last move, then reset it
		if(game.lastMove!=0)
		{
			if(game.lastMove==1)
			{
				Sounds.INSTANCE.playSound(0);
			}
			else if(game.lastMove==2)
			{
				Sounds.INSTANCE.playSound(1);
			}
			else if(game.lastMove==3)
			{
				Sounds.INSTANCE.playSound(2);
			}
			game.lastMove = 0;
		}
	}
	
	@Override
	public void render(float delta)
	{
		MenuBackground.INSTANCE.draw();
		if (!pausemenu)
		{
			tick(delta);

			GL20 gl = Gdx.gl;
			gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

			batch.setProjectionMatrix(totalCam.combined);
			batch.begin();

			drawUI();

			batch.end();

			// The bar was drawn with the full-window viewport; the board gets the area inside the
			// margins, and the full viewport is restored at the end for the next frame's bar.
			gl.glViewport(UILeft, UIBot, (int) ThreeMatch.w - UILeft - UIRight, (int) ThreeMatch.h - UITop - UIBot);

			cam.update();

			batch.setProjectionMatrix(cam.combined);
			batch.begin();

			for (int i = 0; i < game.ingameBlocks.size(); i++)
			{
				game.ingameBlocks.get(i).draw(batch);
			}

			// Selection overlays come after all blocks and blink overlays after those, so each
			// lands on top.
			for (int i : selectedIndexes)
			{
				game.ingameBlocks.get(i).drawSelected(batch);
			}

			Blinker.INSTANCE.render(batch);

			batch.end();

			gl.glViewport(0, 0, (int) ThreeMatch.w, (int) ThreeMatch.h);
			totalCam.update();
		}
	}
	
	public void drawUI()
	{
		int x=74;
		int y = 20;
		// drawing menubar
		batch.draw(Art.INSTANCE.bar, 0, ThreeMatch.h - UITop, ThreeMatch.w, UITop);
		batch.draw(Art.INSTANCE.barbutton, ThreeMatch.w - 85, ThreeMatch.h-UITop+4, 80, 36);

		// drawing current game-chart
		String stand = "";
		if (game.gameType == 0)
		{
			stand = game.players[0].name + ": " + game.players[0].points + "    VS    " + game.players[1].name + ": " + game.players[1].points;
		}
		else if (game.gameType == 1)
		{
			stand = "Lapsed Time: " + game.players[0].points;
		}
		else if (game.gameType == 2)
		{
			// In this mode difficulty is the time limit in seconds, and the remaining time is
			// split into m:ss; e.g. 125 - 30.4 = 94.6 gives 1:34.
			int minutes = (int)((game.difficulty-game.timeVariable)/60);
			int seconds = (int)((game.difficulty-game.timeVariable)%60);
			String secString = seconds+"";
			if(seconds<10)
	        {
	            secString = "0"+seconds;
	        }
			stand = game.players[0].name+": "+game.players[0].points + "   "+minutes+":"+secString;
		}
		
		libertine.draw(batch, "Blocks left: " + game.blocks.size(), ThreeMatch.w * 0.01f, ThreeMatch.h-y);
		// Centres the score text by assuming about 6 pixels per character.
		libertine.draw(batch, stand, ThreeMatch.w * 0.5f - stand.length() * 3, ThreeMatch.h-y);
		libertine.draw(batch, "Quit", ThreeMatch.w - x+15, ThreeMatch.h-y);
	}
	
	public void selectBlock()
	{
		// Out-of-range indices are ignored. Clicking a selected block deselects it, but once three
		// are selected further clicks change nothing until tick plays and clears them.
		if (totalIndex < game.ingameBlocks.size() && totalIndex >= 0)
		{
			boolean alreadySelected = false;
			if (selectedIndexes.size() < 3)
			{
				for (int i = 0; i < selectedIndexes.size(); i++)
				{
					if (selectedIndexes.get(i) == totalIndex)
					{
						alreadySelected = true;
						selectedIndexes.remove(i);
						break;
					}
				}
				if (!alreadySelected)
				{
					selectedIndexes.add(totalIndex);
				}
			}
		}
	}
	
	public void gameOver()
	{
		ThreeMatch.INSTANCE.setScreen(new GameOver(game.gameType, game.difficulty, game.players));
	}

	@Override
	public void resize(int width, int height)
	{
		// Finds the board width that fits the height below the bar: that height divided by
		// blocksInHeight is one block's pixel size, and times blocksInWidth gives the board width;
		// the spare width is split into two equal side margins. With w=800, h=650, 10 rows and 8
		// columns: 600/10*8 = 480, so each margin is (800-480)/2 = 160.
		UIRight = UILeft = (int) (ThreeMatch.w - (height - UITop - UIBot) / ThreeMatch.blocksInHeight * ThreeMatch.blocksInWidth) / 2;

		cam = new OrthographicCamera(width - UILeft - UIRight, height - UITop - UIBot);
		// The zoom makes the camera span camHeight world units vertically whatever the pixel
		// height; the position puts the world origin at the viewport's bottom-left, and camWidth
		// records how many units fit across.
		cam.zoom = ThreeMatch.camHeight / cam.viewportHeight;
		cam.position.set(cam.viewportWidth * cam.zoom / 2, cam.viewportHeight * cam.zoom / 2, 0);
		ThreeMatch.camWidth = (int) (cam.viewportWidth * cam.zoom);

		totalCam = new OrthographicCamera(width, height);
		totalCam.position.set(width / 2, height / 2, 0);

		// Game.setScreen also calls resize, so this is where the game's input processor takes
		// over.
		Gdx.input.setInputProcessor(input);
	}
	
	@Override
	public void show()
	{
		ThreeMatch.myRequestHandler.showAds(false);
		Gdx.gl.glClearColor(22f/255f, 22f/255f, 22f/255f, 1f);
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
		// Clears the static reference so it does not point at a disposed screen.
		INSTANCE = null;
	}

}
