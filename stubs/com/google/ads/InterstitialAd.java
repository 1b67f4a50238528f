/*
 * Stand-in for the ad SDK's InterstitialAd (an ad service, not rebuilt here): it loads and shows
 * nothing.
 */
package com.google.ads;

import android.app.Activity;

public class InterstitialAd {
	/**
	 * The ad unit id is ignored; the SDK's InterstitialAd loads ads for it.
	 */
	public InterstitialAd(Activity activity, String adUnitId) {
	}

	public void loadAd(AdRequest request) {
	}

	public void show() {
	}
}
