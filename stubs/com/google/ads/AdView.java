/*
 * Stand-in for the ad SDK's AdView (an ad service, not rebuilt here): a plain view that holds the
 * banner's place in the layout; loading an ad does nothing.
 */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {
	/**
	 * The size and ad unit id are ignored, while the SDK's AdView uses them to size the banner and
	 * to request ads.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	public void loadAd(AdRequest request) {
	}
}
