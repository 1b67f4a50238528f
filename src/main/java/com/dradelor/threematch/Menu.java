/*
 * Main menu screen: draws the scrolling background and a tilted icon, then a stage holding the
 * title and Play, More and Exit buttons. show creates the batch and turns banner ads on, resize
 * rebuilds the stage and camera, and each button sets selectedButton and calls actionButton, which
 * swaps in the next screen and disposes this one, or exits the app.
 */
package com.dradelor.threematch;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class Menu implements Screen {
	OrthographicCamera cam;
	Stage stage;
	
	SpriteBatch batch;
	
	/**
	 * The font and title label are made with the object; dispose frees this font, so this instance
	 * cannot draw its title again afterwards.
	 */
	BitmapFont titleFont=new BitmapFont(Gdx.files.internal("UI/hoboSTD.fnt"),false);
	
	TextButton.TextButtonStyle buttonstyle;
	
	TextButton singleplayer;
	TextButton miscellaneous;
	TextButton exit;
	Label.LabelStyle titleStyle = new Label.LabelStyle(titleFont, Color.WHITE);
	Label title=new Label("Match Blocks 3", titleStyle);
	
	int selectedButton=0;
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		MenuBackground.INSTANCE.draw();
		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		// The icon sits 0.05 h + 20 above centre, h/10 + 20 square, rotated -20 degrees about its
		// lower-left corner; with h = 800 that is y 460 and size 100.
		float tempY=20f-(ThreeMatch.h*0.05f);
		batch.draw(Art.INSTANCE.icon, ThreeMatch.w/2+140, ThreeMatch.h/2+(ThreeMatch.h*0.10f)+tempY, 0, 0, (ThreeMatch.h/10)+20, (ThreeMatch.h/10)+20, 1, 1, -20);
		batch.end();
		stage.act(delta);
		stage.draw();
	}
	
	@Override
	public void resize(int width, int height) {
		// Stage, buttons and camera are rebuilt on every resize; the buttons are 200 by 60,
		// centred horizontally and spaced 60 units apart below centre.
		if (stage != null)
			stage.dispose();
		stage = new Stage();

		this.singleplayer = new TextButton("Play", ThreeMatch.buttonstyle);
		this.singleplayer.setWidth(200);
		this.singleplayer.setHeight(60);
		this.singleplayer.setX((ThreeMatch.w - this.singleplayer.getWidth()) / 2.0f);
		this.singleplayer.setY(ThreeMatch.h / 2 - 30);
		this.singleplayer.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
					selectedButton=1;
					actionButton();
			}
		});
		stage.addActor(this.singleplayer);

		
		this.miscellaneous = new TextButton("More", ThreeMatch.buttonstyle);
		this.miscellaneous.setWidth(200);
		this.miscellaneous.setHeight(60);
		this.miscellaneous.setX((ThreeMatch.w - this.miscellaneous.getWidth()) / 2.0f);
		this.miscellaneous.setY(ThreeMatch.h / 2 - 90);
		this.miscellaneous.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
					selectedButton=2;
					actionButton();
			}
		});
		stage.addActor(this.miscellaneous);

                this.exit = new TextButton("Exit",ThreeMatch.buttonstyle);
                this.exit.setWidth(200);
                this.exit.setHeight(60);
                this.exit.setX((ThreeMatch.w - this.exit.getWidth()) / 2.0f);
                this.exit.setY(ThreeMatch.h / 2 - 150);
                this.exit.addListener(new ChangeListener() {
                        
                        @Override
                        public void changed(ChangeEvent event, Actor actor) {
                                      selectedButton=3;
                                      actionButton();
                        }
                });
                stage.addActor(this.exit);
		title.setX(ThreeMatch.w/2-170);
		title.setY(ThreeMatch.h/2+(ThreeMatch.h*0.10f));
		stage.addActor(title);
		
		Gdx.input.setInputProcessor(stage);
		
		// Camera matches the window with its origin at the lower-left, giving render's icon
		// position screen units.
		cam=new OrthographicCamera(width,height);
		cam.position.set(width/2, height/2, 0);
		cam.update();
		
	}
	
	/**
	 * Called only from the button listeners: 1 opens SPModes, 2 opens Miscellaneous, 3 exits the
	 * app.
	 */
	public void actionButton() {
		if (selectedButton == 0) {

		} else if (selectedButton == 1) {
			ThreeMatch.INSTANCE.setScreen(new SPModes());
			dispose();
		} else if (selectedButton == 2) {
			ThreeMatch.INSTANCE.setScreen(new Miscellaneous());
			dispose();
		} else if(selectedButton==3) {
                        Gdx.app.exit();
		}
	}
	
	@Override
	public void show() {
		Gdx.gl.glClearColor(0.64f, 0.64f, 0.64f, 1);
		// Created here rather than with the object, so render needs show to have run first.
		batch=new SpriteBatch();
		ThreeMatch.myRequestHandler.showAds(true);
	}

	@Override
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
		stage.dispose(); 
		titleFont.dispose();
		batch.dispose();
	}
	
}
