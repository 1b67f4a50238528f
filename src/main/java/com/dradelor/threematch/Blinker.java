/*
 * Flashes three blocks for maxBlinkTime seconds: setBlinkers stores indices into
 * Pot.INSTANCE.ingameBlocks and restarts the timer, tick advances it until blinking turns off, and
 * render draws blink overlays meanwhile.
 */
package com.dradelor.threematch;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public enum Blinker
{
	INSTANCE;

	int[] blinkers = new int[3];
	float maxBlinkTime = 0.5f;
	float blinkTime = maxBlinkTime;
	boolean blinking = false;

	public void tick(float delta)
	{
		if (blinkTime < maxBlinkTime)
		{
			blinkTime += delta;
		}
		else
		{
			blinking = false;
		}
	}

	public void render(SpriteBatch b)
	{
		if (blinking)
		{
			for (int i = 0; i < blinkers.length; i++)
			{
				Pot.INSTANCE.ingameBlocks.get(blinkers[i]).blink(b);
			}
		}
	}

	public void setBlinkers(int[] blinkers)
	{
		this.blinkers = blinkers;
		blinking = true;
		blinkTime = 0;
	}
}
