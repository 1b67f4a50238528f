/*
 * Runs the game as a libGDX Game: create records the window size, reads volume settings and reward
 * progress from local files, builds the shared font and button style, and opens the Menu screen.
 * Static fields hold state that other screens read, such as INSTANCE, the current size w and h,
 * and buttonstyle, so create must run before any screen uses them. saveRewards writes back the
 * layout that loadRewards parses.
 */
package com.dradelor.threematch;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class ThreeMatch extends Game 
{
	public static int blocksInHeight = 3;
	public static int blocksInWidth = 4;
	public static int blockSize = 256;
	/**
	 * Computed once at class load: 3 * 256 = 768.
	 */
	public static int camHeight = blocksInHeight * blockSize;
	public static int camWidth = 0;
	
	public static ThreeMatch INSTANCE;
	
	public static float w;
    public static float h;
    /**
     * firstw and firsth keep the size seen in create, while w and h follow later resizes.
     */
    public static float firstw;
    public static float firsth;
    
    //Fonts
    BitmapFont libertine;
	
	//Textures
	TextureAtlas atlas;
	
	//Buttons
	public static TextButton.TextButtonStyle buttonstyle; 
    Skin skin;
	
    public static IActivityRequestHandler myRequestHandler;
    public static String name = " Match Blocks 3";
    
    static int tutorialFinishes = 0;
    static int playedGames = 0;
    
	public ThreeMatch(IActivityRequestHandler handler) 
	{
		super();
		myRequestHandler = handler;
	}
	
	public void create() 
	{	
		INSTANCE = this;
		
		w = Gdx.graphics.getWidth();
		h = Gdx.graphics.getHeight();
		
		firstw = w;
		firsth = h;
		
		Gdx.graphics.setTitle(name);
		
		loadSettings();
		loadRewards();
		
		libertine = new BitmapFont(Gdx.files.internal("UI/libertine.fnt"), false);
		libertine.setColor(Color.BLACK);
		atlas = new TextureAtlas("UI/levelbuttons.pack");
		skin = new Skin(atlas);
		buttonstyle = new TextButton.TextButtonStyle();
		buttonstyle.up = skin.getDrawable("unselectedlockedbutton");	
		buttonstyle.down = skin.getDrawable("selectedbutton3");
		buttonstyle.font = libertine;
		buttonstyle.fontColor = Color.BLACK;
		
		this.setScreen(new Menu());
	}
	
	public void loadSettings()
	{
		FileHandle settings = Gdx.files.local("data/settings");
		if (!settings.exists())
		{
			settings.writeString("1.0f, 1.0f", false);
		}
		
		// Splits on runs of anything but word characters and dots, so the default "1.0f, 1.0f"
		// gives "1.0f" twice, and Float.parseFloat accepts the trailing f. A missing or unparsable
		// value, as from an empty file, falls back to 1.0f.
		String[] temp = settings.readString().split("[^\\w.]+");
		float[] volumes = new float[2];
		for (int i = 0; i < volumes.length; i++)
		{
			try
			{
				volumes[i] = Float.parseFloat(temp[i]);
			}
			catch (Exception e)
			{
				volumes[i] = 1.0f;
			}
		}
		
		Sounds.INSTANCE.init(volumes[0], volumes[1]);
	}
	
	public void loadRewards()
	{
		FileHandle rewards = Gdx.files.local("data/rewards");
		if (!rewards.exists())
		{
			// Layout: fourteen 0/1 reward flags, then tutorialFinishes, then playedGames.
			rewards.writeString("0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0", false);
		}
		
		String[] temp = rewards.readString().split("\\W+");
		boolean[] received = new boolean[14];
		// i outlives the loop, so it is 14 afterwards and the counters are read from positions 14
		// and 15.
		int i = 0;
		for (; i < received.length; i++)
		{
			received[i] = false;
			// A short file throws on temp[i], and the catch leaves that flag false.
			try
			{
				if (temp[i].equalsIgnoreCase("1"))
				{
					received[i] = true;
				}
			}
			catch (Exception e)
			{
				
			}
		}
		
		try
		{
			tutorialFinishes = Integer.parseInt(temp[i]);
		}
		catch (Exception e)
		{
			tutorialFinishes = 0;
		}
		i++;
		
		try
		{
			playedGames = Integer.parseInt(temp[i]);
		}
		catch (Exception e)
		{
			playedGames = 0;
		}
		
		Rewards.INSTANCE.init(received);
	}
	
	public void saveRewards()
	{
		FileHandle rewards = Gdx.files.local("data/rewards");
		String temp = "";
		for (int i = 0; i < Rewards.INSTANCE.numberRewards; i++)
		{
			if (Rewards.INSTANCE.rewards[i].received)
			{
				temp += "1, ";
			}
			else
			{
				temp += "0, ";
			}
		}
		// loadRewards reads the counters at positions 14 and 15, so the layouts line up only while
		// numberRewards is 14.
		temp += tutorialFinishes + ", " + playedGames;
		rewards.writeString(temp, false);
	}
	
	@Override
	public void render() 
	{
		Sounds.INSTANCE.playBackgroundMusic();
		super.render();
	}
	
	public void resize(int width, int height)
	{
		// Set before super.resize, so the screen's resize, which lays out from ThreeMatch.w and h,
		// sees the new size.
		w = width;
		h = height;
		super.resize(width, height);
		MenuBackground.INSTANCE.resize(w, h);
	}
	
	public void dispose()
	{
		super.dispose();
		atlas.dispose();
		libertine.dispose();
		skin.dispose();
		Sounds.INSTANCE.dispose();
		// Engine.INSTANCE stays null until a game has been started.
		if (Engine.INSTANCE != null)
		{
			Engine.INSTANCE.dispose();
		}
	}
}
