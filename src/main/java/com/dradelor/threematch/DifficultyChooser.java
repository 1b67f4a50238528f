/*
 * Screen offering five computer difficulties and a Back button. Each button stores a value in
 * selectedButton and calls actionButton: 0 returns to SPModes, and any other value becomes the
 * difficulty of a new ComputerPot shown in a new Engine. Either way the chooser disposes itself.
 * The values 12, 7, 5, 4 and 3 are the ones ComputerPot names. The stage and buttons are rebuilt
 * on every resize, while the batch is created in show.
 */
package com.dradelor.threematch;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class DifficultyChooser implements Screen
{
	SpriteBatch batch;
	/**
	 * Holds the clicked button's difficulty value, or 0 for Back.
	 */
	int selectedButton = 0;
	
	Stage stage;
	TextButton easy, medium, hard, veryhard, extreme, back;
	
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
		if(stage!=null)
			stage.dispose();
		stage = new Stage();
		
		// on small screens the buttons are laid out in two columns
		int baseY = (int)(ThreeMatch.h/2 + 120);
		// In one column the 200-pixel buttons are centred and start 120 above mid-height, each
		// next one 65 lower (60 of height plus a 5 gap); with h=800 the rows are at 520, 455, 390,
		// 325, 260 and 195.
		int x = (int)(ThreeMatch.w - 200)/2;
		if(ThreeMatch.h<500)
		{
			baseY = (int)(ThreeMatch.h/2 + 40);
			// The left column ends 15 left of centre (215 minus 200) and the right column starts
			// 15 right of it, a 30-pixel gutter; with w=800 the columns sit at x=185 and x=415.
			x = (int)ThreeMatch.w/2 - 215;
		}
		
		easy = new TextButton("Easy", ThreeMatch.buttonstyle);
		easy.setWidth(200);
		easy.setHeight(60);
		easy.setX(x);
		easy.setY(baseY);
		easy.addListener(new ChangeListener()
        {
			@Override
			public void changed(ChangeEvent event, Actor actor)
            {
				selectedButton = 12;
				actionButton();
            }
        });
		stage.addActor(easy);
        
		medium = new TextButton("Medium", ThreeMatch.buttonstyle);
        medium.setWidth(200);
        medium.setHeight(60);
        medium.setX(x);
        medium.setY(baseY-65);
        medium.addListener(new ChangeListener()
        {
			@Override
			public void changed(ChangeEvent event, Actor actor)
            {
				selectedButton = 7;
				actionButton();
            }
        });
        stage.addActor(medium);
        
        hard = new TextButton("Hard", ThreeMatch.buttonstyle);
        hard.setWidth(200);
        hard.setHeight(60);
        hard.setX(x);
        hard.setY(baseY-65*2);
        hard.addListener(new ChangeListener()
        {
			@Override
			public void changed(ChangeEvent event, Actor actor)
            {
				selectedButton = 5;
				actionButton();
            }
        });
        
        // In two columns the right column restarts at the top row; in one column baseY moves down
        // 195, three rows, so Very Hard becomes the fourth row under Hard.
        if(ThreeMatch.h<500)
		{
        	baseY = (int)(ThreeMatch.h/2 + 40);
        	x = (int)ThreeMatch.w/2 + 15;
		}
        else
        {
        	baseY -= 65*3;
        }
        stage.addActor(hard);
        
        veryhard = new TextButton("Very Hard", ThreeMatch.buttonstyle);
        veryhard.setWidth(200);
        veryhard.setHeight(60);
        veryhard.setX(x);
        veryhard.setY(baseY);
        veryhard.addListener(new ChangeListener()
        {
			@Override
			public void changed(ChangeEvent event, Actor actor)
            {
				selectedButton = 4;
				actionButton();
            }
        });
        stage.addActor(veryhard);
        
        extreme = new TextButton("Extreme", ThreeMatch.buttonstyle);
        extreme.setWidth(200);
        extreme.setHeight(60);
        extreme.setX(x);
        extreme.setY(baseY-65);
        extreme.addListener(new ChangeListener()
        {
			@Override
			public void changed(ChangeEvent event, Actor actor)
            {
				selectedButton = 3;
				actionButton();
            }
        });
        stage.addActor(extreme);
        
        back = new TextButton("Back", ThreeMatch.buttonstyle);
        back.setWidth(200);
        back.setHeight(60);
        back.setX(x);
        back.setY(baseY-65*2);
        back.addListener(new ChangeListener()
        {
			@Override
			public void changed(ChangeEvent event, Actor actor)
            {
				selectedButton = 0;
				actionButton();
            }
        });
        stage.addActor(back);
        
		Gdx.input.setInputProcessor(stage);
	}
	
	public void actionButton()
	{
		if(selectedButton == 0)
		{
			// Game.setScreen only hides this screen, so its batch and stage are released here.
			ThreeMatch.INSTANCE.setScreen(new SPModes());
			dispose();
		}
		else
		{
			Player[] players = new Player[2];
	
			players[0] = new Player();
			players[0].name = "You";
	
			players[1] = new Player();
			players[1].name = "Computer";
	
			// selectedButton is passed on as the difficulty, which ComputerPot.tick uses as the
			// computer's move interval in seconds; the "Computer" name set above is replaced for
			// each of the five values.
			Pot game = new ComputerPot(players, selectedButton);
			ThreeMatch.INSTANCE.setScreen(new Engine(game));
			dispose();
		}
	}
	
	@Override
	public void show()
	{
		Gdx.gl.glClearColor(0.64f, 0.64f, 0.64f, 1f);
		
		// A new batch is made on every show, and dispose releases it.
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
		// batch comes from show and stage from resize, so both must have run before this.
		batch.dispose();
		stage.dispose();
	}

}
