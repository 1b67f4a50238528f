/*
 * Shows the single-player mode menu with four buttons. Each button's listener stores a code in
 * selectedButton and calls actionButton, which opens the matching screen and disposes this one.
 * resize rebuilds the whole stage for each new window size and routes input to it. show creates
 * the batch that dispose later releases, so show must run before dispose.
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

public class SPModes implements Screen {
	
	SpriteBatch batch;
	Stage stage;
	
	TextButton computer,againstclock,timeattack,back;
	BitmapFont libertine;
	TextureAtlas atlas;
	Skin skin;
	/**
	 * Code read by actionButton: 0 clock race, 1 play against the computer, 2 time attack, 3 back
	 * to the main menu.
	 */
	int selectedButton=0;
	public void render (float delta){
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		MenuBackground.INSTANCE.draw();
		
		stage.act(delta);
		stage.draw();
	}
	
	public void resize(int width,int height){
		
		// Any earlier stage is released before the buttons are rebuilt, so each resize starts from
		// an empty stage.
		if(stage!=null)
			stage.dispose();
		stage=new Stage();
		
		computer=new TextButton("Play against the computer",ThreeMatch.buttonstyle);
		computer.setWidth(360);
		computer.setHeight(60);
		computer.setX((ThreeMatch.w-computer.getWidth())/2);
		// The buttons are 60 tall and spaced 65 apart from h/2+60 down to h/2-135, which leaves a
		// 5-pixel gap between each pair.
		computer.setY(ThreeMatch.h/2+60);
		computer.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor){
				selectedButton=1;
				actionButton();
			}
		});
		stage.addActor(computer);
		
		againstclock=new TextButton("Race against the clock",ThreeMatch.buttonstyle);
		againstclock.setWidth(360);
		againstclock.setHeight(60);
		againstclock.setX((ThreeMatch.w-againstclock.getWidth())/2);
		againstclock.setY(ThreeMatch.h/2-5);
		againstclock.addListener(new ChangeListener(){
			public void changed(ChangeEvent event,Actor actor){
				selectedButton=0;
				actionButton();
			}
		});
		stage.addActor(againstclock);
		
		timeattack=new TextButton("Time Attack",ThreeMatch.buttonstyle);
		timeattack.setWidth(360);
		timeattack.setHeight(60);
		timeattack.setX((ThreeMatch.w-timeattack.getWidth())/2);
		timeattack.setY(ThreeMatch.h/2-70);
		timeattack.addListener(new ChangeListener(){
			public void changed(ChangeEvent event,Actor actor){
				selectedButton=2;
				actionButton();
			}
		});
		stage.addActor(timeattack);
		
		back=new TextButton("Back",ThreeMatch.buttonstyle);
		back.setWidth(200);
		back.setHeight(60);
		back.setX((ThreeMatch.w-back.getWidth())/2);
		back.setY(ThreeMatch.h/2-135);
		back.addListener(new ChangeListener(){
			public void changed(ChangeEvent event,Actor actor){
				selectedButton=3;
				actionButton();
			}
		});
		stage.addActor(back);
		
		// Input goes to the new stage, because the stage it replaced has just been disposed.
		Gdx.input.setInputProcessor(stage);
	}
	
	public void actionButton(){
		if(selectedButton==0){
			// Code 0 starts a game at once: a single player named "You" in a ClockPot, run by a
			// new Engine screen.
			Player [] players={new Player()};
			players[0].name="You";
			Pot game=new ClockPot(players);
			ThreeMatch.INSTANCE.setScreen(new Engine(game));
			dispose();
		}
		else if(selectedButton==1){
			// Codes 1 and 2 open a chooser screen first instead of starting a game.
			ThreeMatch.INSTANCE.setScreen(new DifficultyChooser());
			dispose();
		}
		else if(selectedButton==2){
			ThreeMatch.INSTANCE.setScreen(new TimeAttackChooser());
			dispose();
		}
		else if(selectedButton==3){
			ThreeMatch.INSTANCE.setScreen(new Menu());
			// In every branch, the new screen is set before this one's batch and stage are
			// disposed.
			dispose();
		}
	}
	
	public void show() {
		Gdx.gl.glClearColor(0.64f,0.64f,0.64f,1);
		batch=new SpriteBatch();
	}
	
	public void hide() {
		
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		batch.dispose();
		stage.dispose();
	}
}
