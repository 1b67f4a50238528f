/*
 * A board tile drawn as two layers at a pixel position set separately: a background sprite and a
 * shape-and-color sprite. Both are looked up in Art's shared arrays, so Blocks share Sprite
 * objects rather than owning them.
 */
package com.dradelor.threematch;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Block
{
	public static final int triangle = 3;
	public static final int rectangle = 1;
	public static final int circle = 0;
	public static final int star = 2;

	public static final int blue = 0;
	public static final int green = 1;
	public static final int orange = 2;
	public static final int red = 3;

	public int background;
	public int shape;
	public int color;
	int x = 0, y = 0;

	public Sprite spriteBG, spriteFG;

	public Block(int background, int shape, int color)
	{
		this.background = background;
		this.shape = shape;
		this.color = color;
		setSprites();
	}

	/**
	 * The sprites are cached, so call this again after changing background, shape or color; shape
	 * and color must each be 0 to 3 so shape*4+color stays inside the 16 entries, e.g. triangle
	 * red gives 15.
	 */
	public void setSprites()
	{
		this.spriteBG = Art.INSTANCE.background[background];
		this.spriteFG = Art.INSTANCE.content[shape * 4 + color];
	}

	public void setPosition(int px, int py)
	{
		this.x = px;
		this.y = py;
	}

	public void draw(SpriteBatch b)
	{
		b.draw(spriteBG, x, y);
		b.draw(spriteFG, x, y);
	}

	/**
	 * Stretches both layers to the given size; the two-argument draw uses each texture's own size.
	 */
	public void draw(SpriteBatch b, int blockWidth, int blockHeight)
	{
		b.draw(spriteBG, x, y, blockWidth, blockHeight);
		b.draw(spriteFG, x, y, blockWidth, blockHeight);
	}

	public void drawSelected(SpriteBatch b)
	{
		b.draw(Art.INSTANCE.selectedBlock, x, y);
	}

	public void drawSelected(SpriteBatch b, int blockWidth, int blockHeight)
	{
		b.draw(Art.INSTANCE.selectedBlock, x, y, blockWidth, blockHeight);
	}

	/**
	 * Draws only an overlay at natural size, so it must come after draw to appear on top of the
	 * block.
	 */
	public void blink(SpriteBatch b)
	{
		b.draw(Art.INSTANCE.blinkBlock, x, y);
	}
}
