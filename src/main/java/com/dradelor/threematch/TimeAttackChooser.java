/*
 * Offers three time-attack lengths plus a way back to the menu. resize rebuilds the stage and its
 * four buttons from ThreeMatch.w and h and makes that stage the input processor. Each listener
 * stores its button's index in selectedButton and calls actionButton, which starts an Engine with
 * a one-player TimeAttackPot or opens a new Menu, then disposes this screen. libGDX's setScreen
 * calls show and then resize, so batch and stage exist before the first render.
 */
package com.dradelor.threematch;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class TimeAttackChooser implements Screen
{
	Stage stage;
	TextButton twomin;
	TextButton onemin;
	TextButton halfmin;
	TextButton back;
	
	SpriteBatch batch;
	
	//Fonts
	BitmapFont libertine;
	
	//Textures
	TextureAtlas atlas;
	Skin skin;
	
	/**
	 * 0 is two minutes, 1 one minute, 2 half a minute and 3 back, set by each listener just before
	 * actionButton reads it.
	 */
	int selectedButton = 0;
	
	@Override
	public void render(float delta) 
	{
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		MenuBackground.INSTANCE.draw();
        stage.act(delta);
        stage.draw();
	}

	@Override
	public void resize(int width, int height) 
	{
		// A fresh stage with new buttons replaces the old one on every resize, so the earlier one
		// is disposed first.
		if (stage != null)
			stage.dispose();
		stage = new Stage();
		
		twomin = new TextButton("Two Minutes", ThreeMatch.buttonstyle);
		twomin.setWidth(360f);
		twomin.setHeight(60f);
		// Centred horizontally: with w = 1024, x = (1024 - 360) / 2 = 332.
		twomin.setX((ThreeMatch.w - twomin.getWidth()) / 2f);
		// Buttons step down by 65 px, so the 60 px tall buttons leave 5 px gaps. With h = 768
		// their bottoms sit at 444, 379, 314 and 249.
		twomin.setY((ThreeMatch.h / 2f) + 60f);
		twomin.addListener(new ChangeListener() 
		{
			public void changed (ChangeEvent event, Actor actor) 
            {
				selectedButton = 0;
				actionButton();
            }
		});
		stage.addActor(twomin);
		
		onemin = new TextButton("One Minute", ThreeMatch.buttonstyle);
		onemin.setWidth(360f);
		onemin.setHeight(60f);
		onemin.setX((ThreeMatch.w - onemin.getWidth()) / 2f);
		onemin.setY((ThreeMatch.h / 2f) - 5f);
		onemin.addListener(new ChangeListener() 
		{
			public void changed (ChangeEvent event, Actor actor) 
            {
				selectedButton = 1;
				actionButton();
            }
		});
		stage.addActor(onemin);
		
		halfmin = new TextButton("Half Minute", ThreeMatch.buttonstyle);
		halfmin.setWidth(360f);
		halfmin.setHeight(60f);
		halfmin.setX((ThreeMatch.w - halfmin.getWidth()) / 2f);
		halfmin.setY((ThreeMatch.h / 2f) - 70f);
		halfmin.addListener(new ChangeListener() 
		{
			public void changed (ChangeEvent event, Actor actor) 
            {
				selectedButton = 2;
				actionButton();
            }
		});
		stage.addActor(halfmin);
		
		back = new TextButton("Back", ThreeMatch.buttonstyle);
		back.setWidth(200f);
		back.setHeight(60f);
		back.setX((ThreeMatch.w - back.getWidth()) / 2f);
		back.setY((ThreeMatch.h / 2f) - 135f);
		back.addListener(new ChangeListener() 
		{
			public void changed (ChangeEvent event, Actor actor) 
            {
				selectedButton = 3;
				actionButton();
            }
		});
		stage.addActor(back);
		
		Gdx.input.setInputProcessor(stage);	
	}
	
	public void actionButton()
	{
		if (selectedButton == 0)
		{
			Player[] players = new Player[1];
			players[0] = new Player();
			players[0].name = "You";
			// The second argument is the limit in seconds: TimeAttackPot.tick ends the game once
			// its elapsed time reaches it.
			Pot game = new TimeAttackPot(players, 120);
			ThreeMatch.INSTANCE.setScreen(new Engine(game));
			// Disposed only after setScreen has switched to the new screen.
			this.dispose();
		}
		else if (selectedButton == 1)
		{
			Player[] players = new Player[1];
			players[0] = new Player();
			players[0].name = "You";
			Pot game = new TimeAttackPot(players, 60);
			ThreeMatch.INSTANCE.setScreen(new Engine(game));
			this.dispose();
		}
		else if (selectedButton == 2)
		{
			Player[] players = new Player[1];
			players[0] = new Player();
			players[0].name = "You";
			Pot game = new TimeAttackPot(players, 30);
			ThreeMatch.INSTANCE.setScreen(new Engine(game));
			this.dispose();
		}
		else if (selectedButton == 3)
		{
			ThreeMatch.INSTANCE.setScreen(new Menu());
			this.dispose();
		}
	}

	@Override
	public void show() 
	{
		Gdx.gl.glClearColor(0.64f, 0.64f, 0.64f, 1);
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
		// batch comes from show and stage from resize, so both must have run before this is
		// called.
		batch.dispose();
		stage.dispose();
	}
}
