/*
 * Turns touches on the game screen into block selections and opens the quit confirmation; every
 * handler returns false, so no event is marked as handled. Only touchDown does work: it maps a
 * point inside the UI margins to an index into the engine's block list, stores it in
 * Engine.INSTANCE.totalIndex, then calls selectBlock.
 */
package com.dradelor.threematch;

import com.badlogic.gdx.InputProcessor;

public class GameInput implements InputProcessor {

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {

		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Board area in screen pixels; bottom and right are measured back from the screen size,
		// and the strict comparisons below ignore touches exactly on an edge.
		int top=Engine.INSTANCE.UITop;
		int bot=(int) (ThreeMatch.h - Engine.INSTANCE.UIBot);
		int left=Engine.INSTANCE.UILeft;
		int right=(int) (ThreeMatch.w - Engine.INSTANCE.UIRight);

		if (((screenX > left)
				&& (screenX < right)) 
				&&
				((screenY > top) 
						&& (screenY < bot))) {

			// Scale from screen pixels to camera units so the tests below work in block
			// coordinates.
			screenX=(int) ((screenX-left)*Engine.INSTANCE.cam.zoom);
			screenY=(int) ((screenY-top)*Engine.INSTANCE.cam.zoom);
			
			// Reset first so a touch that hits no block leaves -1 when selectBlock runs.
			Engine.INSTANCE.totalIndex=-1;

			if (Engine.INSTANCE.game.ingameBlocks.size() != Engine.INSTANCE.game.totalCardsInGame) {
				// Blocks keep y upward, so the touch y is flipped before testing each block's
				// square.
				screenY=(ThreeMatch.camHeight-screenY);
				for (Block block : Engine.INSTANCE.game.ingameBlocks) {
					if (block.x < screenX
							&& block.x + ThreeMatch.blockSize > screenX
							&& block.y < screenY
							&& block.y + ThreeMatch.blockSize > screenY) {
						Engine.INSTANCE.totalIndex = Engine.INSTANCE.game.ingameBlocks
								.indexOf(block);
						break;
					}
				}
			} else {
				// Full board uses a grid lookup: with blockSize 64 and blocksInWidth 6, point
				// (130, 70) gives column 2, row 1, index 1*6+2 = 8.
				int newScreenX = screenX / ThreeMatch.blockSize;
				int newScreenY = screenY / ThreeMatch.blockSize;
				Engine.INSTANCE.totalIndex = (newScreenY
						* ThreeMatch.blocksInWidth + newScreenX);
			}
			Engine.INSTANCE.selectBlock();
		}
		else if(screenY<top && screenX>ThreeMatch.w-80){
		        ConfirmDialog dialog=new ConfirmDialog(Engine.INSTANCE,this);
		        dialog.showDialog();
		        Engine.pausemenu=true;
		}
		
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {

		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

}
