/*
 * Full-screen notice for a newly granted reward: it draws the reward's icon over the menu
 * background, with a title naming the reward and a Back button. The constructor loads the font and
 * builds the title, and resize rebuilds the stage around them. Back restores the screen that was
 * passed in, lays it out again, and disposes this one along with its font.
 */
package com.dradelor.threematch;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class RewardShower implements Screen {
    Stage stage;
    
    Label title;
    
    TextButton back;
    
    int selectedButton = 0;
    Screen screen;
    Reward reward;
    
    SpriteBatch batch;
    BitmapFont libertine;
    Label.LabelStyle labelstyle;
    
    public RewardShower(Screen _screen, Reward _reward){
    	screen = _screen;
    	reward = _reward;
        // The font is created here rather than in show, so the title exists before resize
        // positions it; dispose frees it.
        libertine = new BitmapFont(Gdx.files.internal("UI/libertine.fnt"), false);
        libertine.setColor(Color.BLACK);
        labelstyle = new Label.LabelStyle(libertine, Color.BLACK);
        title = new Label("Congratulations! You Scored: " + reward.name, labelstyle);
    }
    
    @Override
	public void render(float delta) {
        MenuBackground.INSTANCE.draw();
        batch.begin();
        // The icon side is 70% of the height, capped at 256: h = 320 gives 224, while h = 480
        // gives 336, which is capped to 256; the +8 below lifts it a little above centre.
        float rewardWidth = ThreeMatch.h*0.7f;
        float rewardHeight = ThreeMatch.h*0.7f;
        if(rewardWidth > 256){
        	rewardWidth = 256; // Maximum size!
        	rewardHeight = 256;
        }
        batch.draw(Art.INSTANCE.rewardIcons[reward.type-1], ThreeMatch.w/2-rewardWidth/2, (ThreeMatch.h/2-rewardHeight/2)+8, rewardWidth, rewardHeight);
        batch.end();
        stage.act(delta);
        stage.draw();
	}
    
	@Override
	public void resize(int width, int height) {
    	if(stage!=null)
    		stage.dispose();
    	stage = new Stage();
        
    	// roughly centres the title by its character count
    	title.setX(ThreeMatch.w/2-title.getText().length()*6);
    	// With h = 480, y = 480 - (33.6 + 12) = 434.4.
    	title.setY(ThreeMatch.h-(ThreeMatch.h*0.07f+12));
        stage.addActor(title);

        back = new TextButton("Back", ThreeMatch.buttonstyle);
        back.setWidth(200);
        back.setHeight(55);
        back.setX((ThreeMatch.w-back.getWidth()) / 2);
        back.setY(((ThreeMatch.h)*0.09f)-29);
        back.addListener(new ChangeListener() {
            public void changed (ChangeEvent event, Actor actor) {
            	selectedButton = 0;
            	actionButton();
            }
        });
        stage.addActor(back);
        
        Gdx.input.setInputProcessor(stage);
	}
	
	public void actionButton(){
		if(selectedButton == 0){
			// return to the screen that granted the reward
			ThreeMatch.INSTANCE.setScreen(screen);
			// resize is called because a screen built like Miscellaneous only rebuilds its stage
			// and takes input back in resize.
			screen.resize((int)ThreeMatch.w, (int)ThreeMatch.h);
			dispose();
		}
		
		// Runs on every call, even when selectedButton is not 0.
		Engine.pausemenu = false;
	}
	
	public void showDialog(){
		ThreeMatch.INSTANCE.setScreen(this);
	}

	@Override
	public void show() {
	    Gdx.gl.glClearColor(0.64f, 0.64f, 0.64f, 1);
	    batch = new SpriteBatch();
	    Sounds.INSTANCE.playSound(3);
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
	    libertine.dispose();
	}
}
