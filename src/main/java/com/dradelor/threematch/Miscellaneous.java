/*
 * Menu screen with four centred buttons that lead to the tutorial, the settings, the rewards list
 * or back to the main menu. Each resize throws away the stage and rebuilds the buttons for the
 * current size. Each button's listener stores a code in selectedButton and calls actionButton,
 * which switches screens and then disposes this one. show must run before dispose, because dispose
 * frees the batch that show creates.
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

public class Miscellaneous implements Screen {

    Stage stage;

    TextButton tutorial;
    TextButton rewards;
    TextButton settings;
    TextButton back;
    
    /**
     * Codes read by actionButton: 0 tutorial, 1 settings, 2 back to Menu, 3 rewards.
     */
    int selectedButton = 0;
    
    SpriteBatch batch;
    TextureAtlas atlas;
    BitmapFont libertine;
	Skin skin;
    
    @Override
	public void render(float delta) {
    	// Clears with the grey that show sets, then draws the shared menu background under the
    	// stage.
    	Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
    	
        MenuBackground.INSTANCE.draw();
    	
        stage.act(delta);
        stage.draw();
	}
    
	@Override
	public void resize(int width, int height) {
    	// The old stage is disposed so repeated resizes don't pile up stages; layout then uses
    	// ThreeMatch.w and h rather than the arguments.
    	if(stage!=null)
    		stage.dispose();
    	stage = new Stage();
    
        rewards = new TextButton("Rewards", ThreeMatch.buttonstyle);
        rewards.setWidth(200);
        rewards.setHeight(60);
        // Buttons are 200 wide and centred: with w = 800, x = (800 - 200) / 2 = 300.
        rewards.setX((ThreeMatch.w-rewards.getWidth()) / 2);
        // Rows step down by 65 from h / 2 + 60, which leaves 5 pixels between buttons 60 high;
        // with h = 480 the y values are 300, 235, 170 and 105.
        rewards.setY((ThreeMatch.h) / 2 + 60);
        rewards.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
            	selectedButton = 3;
            	actionButton();
            }
        });
        stage.addActor(rewards);
        
        tutorial = new TextButton("Tutorial", ThreeMatch.buttonstyle);
        tutorial.setWidth(200);
        tutorial.setHeight(60);
        tutorial.setX((ThreeMatch.w-tutorial.getWidth()) / 2);
        tutorial.setY((ThreeMatch.h) / 2 - 5);
        tutorial.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
            	selectedButton = 0;
            	actionButton();
            }
        });
        stage.addActor(tutorial);
        
        settings = new TextButton("Settings", ThreeMatch.buttonstyle);
        settings.setWidth(200);
        settings.setHeight(60);
        settings.setX((ThreeMatch.w-settings.getWidth()) / 2);
        settings.setY((ThreeMatch.h) / 2 - 70);
        settings.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
            	selectedButton = 1;
            	actionButton();
            }
        });
        stage.addActor(settings);
        
        back = new TextButton("Back", ThreeMatch.buttonstyle);
        back.setWidth(200);
        back.setHeight(60);
        back.setX((ThreeMatch.w-back.getWidth()) / 2);
        back.setY((ThreeMatch.h) / 2 - 135);
        back.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
            	selectedButton = 2;
            	actionButton();
            }
        });
        stage.addActor(back);
        
        // Input goes to the new stage, so the listeners above only fire once resize has run.
        Gdx.input.setInputProcessor(stage);
	}
	
	/**
	 * Only codes 0 to 3 switch screens; any other value does nothing and this screen stays.
	 */
	public void actionButton(){
		if(selectedButton == 0){
			// The tutorial game has a single player named You, and Pot gets gameType 1, for which
			// Pot.playCards leaves points unchanged.
			Player[] players = new Player[1];
			players[0] = new Player();
			players[0].name = "You";
			Pot game = new Pot(players, 1, 0);
	        ThreeMatch.INSTANCE.setScreen(new Tutorial(game));
	        dispose();
		}
		else if(selectedButton == 1){
			ThreeMatch.INSTANCE.setScreen(new Settings());
	        dispose();
		}
		else if(selectedButton == 2){
			ThreeMatch.INSTANCE.setScreen(new Menu());
	        dispose();
		}
		else if(selectedButton == 3){
			ThreeMatch.INSTANCE.setScreen(new RewardsScreen());
	        dispose();
		}
	}

	@Override
	public void show() {
	    Gdx.gl.glClearColor(0.64f, 0.64f, 0.64f, 1);
	    batch = new SpriteBatch();
	    ThreeMatch.myRequestHandler.showAds(false);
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
	    batch.dispose();
	    stage.dispose();
	}

}
