/*
 * Quit confirmation screen that temporarily replaces a running screen. The constructor keeps the
 * screen to return to and its input processor. Game.setScreen calls show and then resize, and
 * resize builds the stage and buttons and routes input to them. actionButton either opens a new
 * Menu and disposes both screens, or restores the old screen and input; both paths clear
 * Engine.pausemenu.
 */
package com.dradelor.threematch;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

public class ConfirmDialog implements Screen
{
	Screen screen;
	InputProcessor inputP;
	BitmapFont libertine;
	Label.LabelStyle labelstyle;
	Label title;
	
	int selectedButton = 0;
	
	Stage stage;
	TextButton yes, no;
	public ConfirmDialog(Screen screen, InputProcessor inputP)
	{
		this.screen = screen;
		this.inputP = inputP;
		libertine = new BitmapFont(Gdx.files.internal("UI/libertine.fnt"), false);
		libertine.setColor(Color.BLACK);
		labelstyle = new Label.LabelStyle(libertine, Color.BLACK);
		
		title = new Label("Are you sure you want to quit?", labelstyle);
	}
	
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
		// Resize can run more than once; the old stage is disposed before a new one replaces it,
		// while the title label is reused across stages.
		if (stage != null)
			stage.dispose();
		stage = new Stage();
		// Centres the title by assuming about 12 pixels per character: the 30-character question
		// is placed 180 pixels left of the midpoint.
		title.setX(ThreeMatch.w/2 - title.getText().length()*6);
		title.setY(ThreeMatch.h - 90);
		stage.addActor(title);

		yes = new TextButton("Yes", ThreeMatch.buttonstyle);
		yes.setWidth(200);
		yes.setHeight(60);
		yes.setX((ThreeMatch.w - yes.getWidth()) / 2);
		// Yes sits 45 below mid-height and No 110 below, leaving 5 pixels between the 60-pixel
		// buttons.
		yes.setY(ThreeMatch.h / 2f - 45);
		yes.addListener(new ChangeListener()
		{
			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				selectedButton = 0;
				actionButton();
			}
		});
		stage.addActor(yes);

		no = new TextButton("No", ThreeMatch.buttonstyle);
		no.setWidth(200);
		no.setHeight(60);
		no.setX((ThreeMatch.w - no.getWidth()) / 2);
		no.setY(ThreeMatch.h / 2f - 110);
		no.addListener(new ChangeListener()
		{
			@Override
			public void changed(ChangeEvent event, Actor actor)
			{
				selectedButton = 1;
				actionButton();
			}
		});
		stage.addActor(no);

		Gdx.input.setInputProcessor(stage);
	}

	public void actionButton()
	{
		if (selectedButton == 0)
		{
			Sounds.INSTANCE.playSound(3);
			ThreeMatch.INSTANCE.setScreen(new Menu());
			// Game.setScreen only hides the old screen, so the interrupted screen is disposed here
			// explicitly.
			screen.dispose();
			dispose();
		}
		else if(selectedButton == 1)
		{
			ThreeMatch.INSTANCE.setScreen(screen);
			Gdx.input.setInputProcessor(inputP);
			dispose();
		}
		// Cleared on both paths because Engine.render skips ticking and drawing the board while
		// this static flag is set.
		Engine.pausemenu = false;
	}

	public void showDialog()
	{
		ThreeMatch.INSTANCE.setScreen(this);
	}

	@Override
	public void show()
	{
		Gdx.gl.glClearColor(0.64f, 0.64f, 0.64f, 1f);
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
		// stage is first created in resize, so this assumes resize has already run.
		stage.dispose();
		libertine.dispose();
	}

}
