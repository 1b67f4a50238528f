/*
 * Shared animated background: draw scrolls a grid of tiles diagonally at speed units per second,
 * wrapping when the offset reaches one tile, then stretches a fade image over the whole screen.
 * resize must run before draw, since the camera starts null.
 */
package com.dradelor.threematch;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public enum MenuBackground {
	INSTANCE;
	
	OrthographicCamera cam;
	
	float x=0;
	float y=0;
	float speed=32;
	int blockSize=226;
	
	SpriteBatch batch=new SpriteBatch();
	
	public void resize(float w,float h){
		cam=new OrthographicCamera(ThreeMatch.w,ThreeMatch.h);
		cam.position.set(ThreeMatch.w/2,ThreeMatch.h/2, 0);
		cam.update();
	}
	
	void draw(){
		x += Gdx.graphics.getDeltaTime() * speed;
        y += Gdx.graphics.getDeltaTime() * speed;
        
        // x and y advance together, so resetting both at one tile spacing keeps the grid aligned.
        if(x>=blockSize){
        	x=0;
        	y=0;
        }
        
        batch.begin();
        batch.setProjectionMatrix(cam.combined);

		for(int iX=0;iX<ThreeMatch.w/blockSize+1;iX++){
			for(int iY=0;iY<ThreeMatch.h/blockSize+1;iY++){
				batch.draw(Art.INSTANCE.menubackground,x-250+blockSize*iX,y-250+blockSize*iY);
			}
		}
		batch.draw(Art.INSTANCE.menufade,0,0,ThreeMatch.w,ThreeMatch.h);
		batch.end();
	}
}
