/*
 * Android entry point that hosts the game view with a banner ad laid over its top-right corner and
 * serves as the game's IActivityRequestHandler. onCreate builds the layout and starts loading both
 * ads; showAds and showInterstitial are the calls the game makes back into the activity.
 */
package com.dradelor.threematch;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.InterstitialAd;

public class MainActivity extends AndroidApplication implements IActivityRequestHandler {
	protected AdView adView;
	private InterstitialAd interstitial;

	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;

	
	@SuppressLint("InlinedApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		RelativeLayout relativeLayout = new RelativeLayout(this);
		
		// Window features have to be requested before setContentView, which is why the content is
		// set last.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
	                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		
		View gameView = initializeForView(new ThreeMatch(this));
		relativeLayout.addView(gameView);
		
		adView = new AdView(this, AdSize.BANNER, "YOUR_BANNER_AD_UNIT_ID");
		adView.loadAd(new AdRequest());
		
		RelativeLayout.LayoutParams adParams = new 
		        RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
		                LayoutParams.WRAP_CONTENT);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);		
		adParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		relativeLayout.addView(adView,adParams);
		
		interstitial = new  InterstitialAd(this, "YOUR_INTERSTITIAL_AD_UNIT_ID");
		interstitial.loadAd(new AdRequest());
		
		setContentView(relativeLayout);
	}
	
	/**
	 * Created with the activity, so it handles messages on the main thread; showAds posts here
	 * because view visibility must change on the UI thread, not the thread the game code calls
	 * from.
	 */
	protected Handler handler = new Handler(){
		@SuppressLint("HandlerLeak") @Override
		public void handleMessage(Message msg) {
			switch(msg.what){
			case SHOW_ADS:	
				adView.setVisibility(View.VISIBLE);	
				break;
			case HIDE_ADS:
				adView.setVisibility(View.GONE);
				break;
			}
		};
	};
	
	@Override
	public void showAds(boolean show) {
		handler.sendEmptyMessage(show ? SHOW_ADS : HIDE_ADS);
	}

	@Override
	public void showInterstitial() {
		interstitial.show();
		// Starts loading the next interstitial right after showing one, so a later call has an ad
		// ready.
		interstitial.loadAd(new AdRequest());
	}


}
