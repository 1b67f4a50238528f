/*
 * Each test calls start, or init then create, before the other helpers, which all go through the
 * Gdx globals that init sets and the ThreeMatch.INSTANCE that create makes. The helpers press menu
 * buttons by setChecked, touch through the remembered input processor and render the current
 * screen with a chosen delta, all on the test thread.
 */
package com.dradelor.threematch;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;

/**
 * Test helper: libGDX's headless backend with a GL20 that draws nothing, so that the game runs on
 * the test thread. It is also the game's request handler and counts the ad calls.
 */
class HeadlessGame implements IActivityRequestHandler
{
	/**
	 * The last value the game passed to showAds, not a count.
	 */
	boolean adsShown;
	/**
	 * How many interstitials the game asked for since this handler was created.
	 */
	int interstitials;

	/** Starts the backend once and deletes the local save files. */
	static void init()
	{
		// The backend and the mock globals are made only once per JVM; later calls only clear the
		// save files.
		if (Gdx.app == null)
		{
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			config.updatesPerSecond = -1;
			// The backend gets an empty listener: the real ThreeMatch is made by create and driven
			// only by the tests' own render calls.
			new HeadlessApplication(new ApplicationAdapter() {}, config);
			// A screen of 800 x 480, like a landscape phone.
			Gdx.graphics = new MockGraphics()
			{
				@Override
				public int getWidth()
				{
					return 800;
				}

				@Override
				public int getHeight()
				{
					return 480;
				}
			};
			// Keeps the input processor that the screens set, so that tests can touch through it.
			Gdx.input = new MockInput()
			{
				InputProcessor processor;

				@Override
				public void setInputProcessor(InputProcessor processor)
				{
					this.processor = processor;
				}

				@Override
				public InputProcessor getInputProcessor()
				{
					return processor;
				}
			};
			// Ints come back as 1, IntBuffers get 1 and strings are empty, so shaders compile and link.
			Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class }, (proxy, method, args) -> {
				// Methods without parameters come with null args, hence the empty array.
				for (Object arg : args == null ? new Object[0] : args)
				{
					if (arg instanceof IntBuffer)
					{
						((IntBuffer) arg).put(0, 1);
					}
				}
				Class<?> type = method.getReturnType();
				if (type == int.class)
				{
					return 1;
				}
				// Every other return type gets a neutral value, false, 0, 0L or null, and the null
				// also serves void methods.
				return type == boolean.class ? (Object) false : type == float.class ? (Object) 0f : type == long.class ? (Object) 0L : type == String.class ? "" : null;
			});
		}
		// Runs on every init, so each test starts without settings, rewards or high-score files.
		Gdx.files.local("data").deleteDirectory();
	}

	/** Creates the game as a backend does, with the current save files, and draws a frame. */
	static HeadlessGame start() throws InterruptedException
	{
		// Because init clears the save files, start always begins from the defaults; create alone
		// keeps any files a test has just written.
		init();
		return create();
	}

	static HeadlessGame create() throws InterruptedException
	{
		HeadlessGame handler = new HeadlessGame();
		// The sounds load again on another thread at each start.
		Sounds.INSTANCE.initialized = false;
		ThreeMatch game = new ThreeMatch(handler);
		game.create();
		game.resize(800, 480);
		// Polls every 10 ms until the loading thread sets the flag, so the first frame runs with
		// the sounds in place.
		while (!Sounds.INSTANCE.initialized)
		{
			Thread.sleep(10);
		}
		// This first frame goes through the game's render, unlike the helper render below, which
		// calls the screen directly.
		game.render();
		return handler;
	}

	static Screen screen()
	{
		return ThreeMatch.INSTANCE.getScreen();
	}

	static void render(float delta)
	{
		// The delta is the test's own, so render(31) moves a game 31 seconds on in a single frame.
		screen().render(delta);
	}

	/** A touch at screen pixels (origin top left), through the current input processor. */
	static void touch(int x, int y)
	{
		// Only touchDown is sent, for pointer 0 and button 0; no touchUp follows.
		Gdx.input.getInputProcessor().touchDown(x, y, 0, 0);
	}

	/** A touch at the centre of the board's block index. */
	static void touchBlock(Engine engine, int index)
	{
		Block block = engine.game.ingameBlocks.get(index);
		// World y counts up from the bottom while touches count down from the top, so y is flipped
		// against camHeight; both values are then scaled by the camera zoom and shifted by the
		// board's screen corner.
		int x = block.x + 128, y = ThreeMatch.camHeight - block.y - 128;
		touch(engine.UILeft + (int) (x / engine.cam.zoom), engine.UITop + (int) (y / engine.cam.zoom));
	}

	/** Play, Play against the computer, Extreme. */
	static Engine playExtreme()
	{
		((Menu) screen()).singleplayer.setChecked(true);
		((SPModes) screen()).computer.setChecked(true);
		((DifficultyChooser) screen()).extreme.setChecked(true);
		return (Engine) screen();
	}

	/** Play, Time Attack, Half Minute. */
	static Engine playHalfMinute()
	{
		((Menu) screen()).singleplayer.setChecked(true);
		((SPModes) screen()).timeattack.setChecked(true);
		((TimeAttackChooser) screen()).halfmin.setChecked(true);
		return (Engine) screen();
	}

	/** Renders until the screen is no longer the given one, at most 500 frames. */
	static void renderWhile(Screen current, float delta)
	{
		// The 500-frame cap makes a game that never ends fail the next assertion instead of
		// hanging the run.
		for (int i = 0; i < 500 && screen() == current; i++)
		{
			render(delta);
		}
	}

	@Override
	public void showAds(boolean show)
	{
		adsShown = show;
	}

	@Override
	public void showInterstitial()
	{
		interstitials++;
	}
}
