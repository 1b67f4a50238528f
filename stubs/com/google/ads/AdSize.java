/*
 * Stand-in for the ad SDK's AdSize (an ad service, not rebuilt here): the banner size alone.
 */
package com.google.ads;

public class AdSize {
	/**
	 * BANNER carries no size here, while the SDK's is 320 x 50.
	 */
	public static final AdSize BANNER = new AdSize();
}
