/*
 * Starts the desktop build: a LWJGL3 window of 800 x 480 runs ThreeMatch, and the launcher itself
 * is handed to the game as its request handler, so every ad request ends in the empty methods
 * below.
 */
package com.dradelor.threematch;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop start: the game in an 800 x 480 window, like a landscape phone. A desktop has no ads.
 */
public class DesktopLauncher implements IActivityRequestHandler
{
	public static void main(String[] args)
	{
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(800, 480);
		new Lwjgl3Application(new ThreeMatch(new DesktopLauncher()), config);
	}

	@Override
	public void showAds(boolean show)
	{
	}

	@Override
	public void showInterstitial()
	{
	}
}
