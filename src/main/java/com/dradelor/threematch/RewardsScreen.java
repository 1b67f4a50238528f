/*
 * Shows a scrollable list of every reward from Rewards.INSTANCE, with a vertical slider to scroll
 * it and a Back button. resize works out the panel size and the list height from the window size,
 * then rebuilds the stage, the slider and the rewards camera. render draws the list through a
 * centred GL viewport and the rewards camera, then restores the full viewport for the stage. The
 * slider writes rewardPanelY, and render reads it to place the camera, so the two methods share
 * that offset. show must run before render, because it creates the batch.
 */
package com.dradelor.threematch;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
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

public class RewardsScreen implements Screen {
	
	SpriteBatch batch;
	Stage stage;
	OrthographicCamera cam,rewardsCam;

	TextButton back;
	Slider scroller;
	int selectedButton=0;
	
	/**
	 * Pixel sizes set in resize: the visible panel size, the full list height (each row is
	 * rewardPanelWidth/4 tall) and the scroll offset. For example, an 1000x800 window gives a
	 * 700x480 panel with rows 175 tall; 10 rewards then give a list 1750 tall and an offset of
	 * 1270.
	 */
	int rewardPanelHeight=0,realRewardPanelHeight=0,rewardPanelWidth=0,rewardPanelY=0;
	int totalRewards=Rewards.INSTANCE.numberRewards;
	
	/**
	 * These fields are created when the screen is constructed, so the Gdx file and graphics
	 * systems must already be running.
	 */
	BitmapFont libertine=new BitmapFont(Gdx.files.internal("UI/libertine.fnt"),false);
	BitmapFont libertineS=new BitmapFont(Gdx.files.internal("UI/libertineSmall.fnt"),false);
	
	Label.LabelStyle labelstyle=new Label.LabelStyle(libertine,Color.BLACK);
	Label title=new Label("Rewards Overview",labelstyle);

	TextureAtlas atlas = new TextureAtlas("UI/slidervertical.pack");
	Skin skin = new Skin(atlas);
	Slider.SliderStyle sliderstyle=new Slider.SliderStyle(skin.getDrawable("sliderbarvertical"),skin.getDrawable("sliderknobvertical"));
	
	public void render (float delta){
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		MenuBackground.INSTANCE.draw();
		
		// Limits drawing to a panel centred in the window; the rewards camera maps its coordinates
		// into this area.
		Gdx.gl.glViewport((int)(ThreeMatch.w/2-rewardPanelWidth/2), (int)(ThreeMatch.h/2-rewardPanelHeight/2), rewardPanelWidth, rewardPanelHeight);
		
		rewardsCam.position.set(rewardsCam.viewportWidth / 2,rewardsCam.viewportHeight / 2, 0);
		// The visible band runs from rewardPanelY to rewardPanelY+rewardPanelHeight. The initial
		// offset of list height minus panel height therefore shows the top of the list, where
		// reward 0 is drawn.
		rewardsCam.position.y=rewardsCam.position.y+rewardPanelY;
		rewardsCam.update();
		
		batch.setProjectionMatrix(rewardsCam.combined);
		batch.begin();
		
		for(int i=0;i<totalRewards;i++){
			if(Rewards.INSTANCE.rewards[i].received==true){
				// Reward i occupies the row whose bottom is i+1 row heights below the top of the
				// list. Received rewards get one background, and unreceived rewards get the other.
				batch.draw(Art.INSTANCE.rewardbg,0,realRewardPanelHeight-(i+1)*rewardPanelWidth/4,rewardPanelWidth,rewardPanelWidth/4);
			}
			else {
				batch.draw(Art.INSTANCE.rewardurbg,0,realRewardPanelHeight-(i+1)*rewardPanelWidth/4,rewardPanelWidth,rewardPanelWidth/4);
			}
			// The name baseline sits 16% of a row down from the row's top, and the description
			// sits 73% down.
			libertine.draw(batch,Rewards.INSTANCE.rewards[i].name,rewardPanelWidth*0.25f,realRewardPanelHeight-(i*rewardPanelWidth/4)-rewardPanelWidth/4*0.16f);
			// Windows 950 pixels wide or narrower get the small font for descriptions.
			if(ThreeMatch.w>950){
				libertine.draw(batch,Rewards.INSTANCE.rewards[i].desc,rewardPanelWidth*0.25f,realRewardPanelHeight-(i*rewardPanelWidth/4)-rewardPanelWidth/4*0.73f);
			}
			else{
				libertineS.draw(batch,Rewards.INSTANCE.rewards[i].desc,rewardPanelWidth*0.25f,realRewardPanelHeight-(i*rewardPanelWidth/4)-rewardPanelWidth/4*0.73f);
			}
			// The icon side is 0.20 of the width, which is 80% of the row height of width/4. It is
			// inset by 0.025 of the width, which is 10% of the row height, so it is centred
			// vertically.
			batch.draw(Art.INSTANCE.rewardIcons[i], rewardPanelWidth*0.025f,realRewardPanelHeight-(i+1)*rewardPanelWidth/4+rewardPanelWidth*0.025f,rewardPanelWidth*0.20f,rewardPanelWidth*0.20f);
			if(Rewards.INSTANCE.rewards[i].received==false){
				// This overlay is drawn last, so it covers the row's background, text and icon.
				batch.draw(Art.INSTANCE.unreceived,0,realRewardPanelHeight-(i+1)*rewardPanelWidth/4,rewardPanelWidth,rewardPanelWidth/4);
			}

		}
		
		batch.end();
		
		
		// Restores the full-window viewport, so the stage's button, title and slider are not
		// clipped to the panel.
		Gdx.gl.glViewport(0, 0, (int)ThreeMatch.w, (int)ThreeMatch.h);
		stage.act(delta);
		stage.draw();
	}
	
	public void resize(int width,int height){
		rewardPanelHeight=(int) (height*0.6f);
		rewardPanelWidth=(int) (width*0.70f);
		realRewardPanelHeight=(totalRewards*rewardPanelWidth/4);
		// If the list is shorter than the panel, this offset is negative and the top of the list
		// still lines up with the top of the panel.
		rewardPanelY=realRewardPanelHeight-rewardPanelHeight;
		
		
		// Each resize builds a new stage and new actors, and the old stage is released first. The
		// title label is reused and added to the new stage.
		if(stage!=null)
			stage.dispose();
		stage=new Stage();
		
		back=new TextButton("Back",ThreeMatch.buttonstyle );
		back.setWidth(200);
		back.setHeight(55);
		back.setX((ThreeMatch.w-back.getWidth())/2);
		back.setY(ThreeMatch.h*0.1f-25);
		back.addListener(new ChangeListener(){
			public void changed(ChangeEvent event,Actor actor){
				selectedButton=1;
				actionButton();
			}
		});
		stage.addActor(back);
		
		// Roughly centres the title by assuming about 13 pixels per character. The 16 characters
		// of the title put it 104 pixels left of centre.
		title.setX(ThreeMatch.w/2-title.getText().length()*6.5f);
		title.setY(ThreeMatch.h*0.94f-25);
		stage.addActor(title);
		
		
		scroller=new Slider(0,1,0.001f,true,sliderstyle);
		// Places the slider 7 pixels to the right of the panel's right edge, with the same bottom
		// and height as the panel.
		scroller.setX(ThreeMatch.w/2+rewardPanelWidth*0.5f+7);
		scroller.setY(ThreeMatch.h/2-rewardPanelHeight*0.5f);
		scroller.setHeight(rewardPanelHeight);
		// A value of 1 matches the initial offset that shows the top of the list. The listener
		// maps 0..1 linearly, so 0 shows the bottom of the list.
		scroller.setValue(1);
		scroller.addListener(new ChangeListener(){
			public void changed(ChangeListener.ChangeEvent event,Actor actor){
				rewardPanelY=(int)(scroller.getValue()*(realRewardPanelHeight-rewardPanelHeight));
			}
		});
		stage.addActor(scroller);
		
		
		Gdx.input.setInputProcessor(stage);
		
		cam=new OrthographicCamera(width,height);
		cam.position.set(width/2,height/2,0);
		cam.update();
		
		// The rewards camera has the panel's size, so one world unit maps to one pixel of the
		// panel viewport.
		rewardsCam=new OrthographicCamera(rewardPanelWidth,rewardPanelHeight);
		rewardsCam.position.set(rewardsCam.viewportWidth / 2,rewardsCam.viewportHeight / 2, 0);
		rewardsCam.update();
	}
	
	public void actionButton(){
		if(selectedButton==1){
			// Switches to the Miscellaneous screen, then releases this screen's resources.
			ThreeMatch.INSTANCE.setScreen(new Miscellaneous());
			dispose();
		}
	}
	
	public void show() {
		batch=new SpriteBatch();

		Gdx.gl.glClearColor(0.64f,0.64f,0.64f,1);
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
		libertine.dispose();
		libertineS.dispose();
		skin.dispose();
		atlas.dispose();
		// Asks ThreeMatch.myRequestHandler to show ads again whenever this screen is disposed.
		ThreeMatch.myRequestHandler.showAds(true);
	}
}
