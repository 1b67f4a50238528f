/*
 * Settings screen with sliders for background music volume and sound effect volume, plus a Back
 * button. Changes to the background slider go straight to Sounds.INSTANCE. Changes to the sound
 * slider only set changedSound, and render applies them once the touch ends. Each slider switches
 * between two icons from Art.INSTANCE.volume, which render draws beside it. Back writes both
 * values to a local file before switching to the Miscellaneous screen.
 */
package com.dradelor.threematch;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class Settings implements Screen{
	
	Stage stage;
	SpriteBatch batch;
	OrthographicCamera cam;
	/**
	 * Indexes into Art.INSTANCE.volume: 1 when a slider is below 0.01, otherwise 0.
	 */
	int bgVolumeIcon=0,soundVolumeIcon=0;
	/**
	 * Set by the sound slider's listener and cleared by render once the finger or mouse is
	 * released.
	 */
	boolean changedSound=false;
	Slider backgroundVolume,soundVolume;
	TextButton back;
	int selectedButton=0;
	
	/**
	 * Fonts and the atlas are loaded when the screen is constructed, so Gdx must already be
	 * running.
	 */
	BitmapFont libertine=new BitmapFont(Gdx.files.internal("UI/libertine.fnt"),false);
	BitmapFont libertineS=new BitmapFont(Gdx.files.internal("UI/libertineSmall.fnt"),false);
	
	Label.LabelStyle labelstyle=new Label.LabelStyle(libertine,Color.BLACK);
	Label title=new Label("Configurations",labelstyle);
	Label backgroundVolumeLabel,soundVolumeLabel;

	TextureAtlas atlas;
	Skin skin;
	Slider.SliderStyle sliderstyle;
	
	{
		// Field initializers run before this block, so the title keeps the large-font style. Only
		// the two volume labels get this small-font style.
		labelstyle=new Label.LabelStyle(libertineS,Color.BLACK);
		backgroundVolumeLabel=new Label("Background Volume:",labelstyle);
		soundVolumeLabel=new Label("Sound Volume:",labelstyle);
		atlas = new TextureAtlas("UI/slider.pack");
		skin = new Skin(atlas);
		sliderstyle=new Slider.SliderStyle(skin.getDrawable("sliderbar"),skin.getDrawable("sliderknob"));
	}
	
	public void render(float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		if(changedSound==true){
			// Applies the sound volume only after the touch is released, because setSoundVolume
			// plays a sample. Applying it per slider step would replay that sample on every 0.01
			// change.
			if(Gdx.input.isTouched()==false){
				changedSound=false;
				Sounds.INSTANCE.setSoundVolume(soundVolume.getValue());
			}
		}
		
		MenuBackground.INSTANCE.draw();
		
		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		// Both icons sit 76 pixels right of centre, level with the sliders at h/2+18 and h/2-20.
		batch.draw(Art.INSTANCE.volume[bgVolumeIcon],ThreeMatch.w/2+76,ThreeMatch.h/2+11,30,30);
		batch.draw(Art.INSTANCE.volume[soundVolumeIcon],ThreeMatch.w/2+76,ThreeMatch.h/2-27,30,30);
		batch.end();
		
		stage.act(delta);
		stage.draw();
		
	}
	
	/**
	 * Rebuilds the stage on each resize. The sliders start from the current Sounds.INSTANCE
	 * volumes, so values set earlier carry over.
	 */
	public void resize(int width,int height){
		if(stage!=null)
			stage.dispose();
		stage=new Stage();
		
		back=new TextButton("Back",ThreeMatch.buttonstyle );
		back.setWidth(140);
		back.setHeight(55);
		back.setX((ThreeMatch.w-back.getWidth())/2);
		back.setY(ThreeMatch.h/2-150);
		back.addListener(new ChangeListener(){
			public void changed(ChangeEvent event,Actor actor){
				selectedButton=1;
				actionButton();
			}
		});
		stage.addActor(back);
		
		title.setX(ThreeMatch.w/2-title.getText().length()*6.5f);
		title.setY(ThreeMatch.h/2+100);
		stage.addActor(title);
		
		backgroundVolumeLabel.setX(ThreeMatch.w/2-70);
		backgroundVolumeLabel.setY(ThreeMatch.h/2+35);
		stage.addActor(backgroundVolumeLabel);
		// Horizontal slider from 0 to 1 in steps of 0.01, so values below 0.01 mean zero.
		backgroundVolume=new Slider(0,1,0.01f,false,sliderstyle);
		backgroundVolume.setX(ThreeMatch.w/2-70);
		backgroundVolume.setY(ThreeMatch.h/2+18);
		backgroundVolume.setValue(Sounds.INSTANCE.bgVolume);
		// The listener below is not there yet, so the icon is set here for a saved volume of 0.
		if(backgroundVolume.getValue()<0.01){
			bgVolumeIcon=1;
		}
		backgroundVolume.addListener(new ChangeListener(){
			public void changed(ChangeEvent event,Actor actor){
				if(backgroundVolume.getValue()<0.01){
					bgVolumeIcon=1;
				}
				else{
					bgVolumeIcon=0;
				}
				// Music volume changes while dragging, because setBgVolume only adjusts the
				// current track.
				Sounds.INSTANCE.setBgVolume(backgroundVolume.getValue());
			}
		});
		stage.addActor(backgroundVolume);
		
		soundVolumeLabel.setX(ThreeMatch.w/2-70);
		soundVolumeLabel.setY(ThreeMatch.h/2-3);
		stage.addActor(soundVolumeLabel);
		soundVolume=new Slider(0,1,0.01f,false,sliderstyle);
		soundVolume.setX(ThreeMatch.w/2-70);
		soundVolume.setY(ThreeMatch.h/2-20);
		soundVolume.setValue(Sounds.INSTANCE.soundVolume);
		if(soundVolume.getValue()<0.01){
			soundVolumeIcon=1;
		}
		soundVolume.addListener(new ChangeListener(){
			public void changed(ChangeEvent event,Actor actor){
				// Only marks the change; render sends the value to Sounds.INSTANCE once the touch
				// ends.
				changedSound=true;
				if(soundVolume.getValue()<0.01){
					soundVolumeIcon=1;
				}
				else{
					soundVolumeIcon=0;
				}
			}
		});
		stage.addActor(soundVolume);
		
		
		Gdx.input.setInputProcessor(stage);
		
		cam=new OrthographicCamera(width,height);
		cam.position.set(width/2,height/2,0);
		cam.update();
	}
	
	public void actionButton(){
		if(selectedButton==1){
			// Saves before leaving, while the sliders still exist; dispose then releases the stage
			// that holds them.
			writeSettings();
			ThreeMatch.INSTANCE.setScreen(new Miscellaneous());
			dispose();
		}
	}
	
	public void writeSettings(){
		FileHandle settings=Gdx.files.local("data/settings");
		// Overwrites the file (append is false) with both slider values separated by a comma and
		// space, for example "0.5, 0.8".
		settings.writeString(backgroundVolume.getValue()+", "+soundVolume.getValue(), false);
	}
	
	@Override
	public void show() {
		batch=new SpriteBatch();

		// The clear colour is set once here and then used by every glClear in render.
		Gdx.gl.glClearColor(0.64f,0.64f,0.64f,1);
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
		libertineS.dispose();
		skin.dispose();
		atlas.dispose();
	}
}
