/*
 * Platform hooks the game calls to toggle banners and show interstitials.
 */
package com.dradelor.threematch;

public interface IActivityRequestHandler {
	public abstract void showAds(boolean show);
	public abstract void showInterstitial();

	
	
}
