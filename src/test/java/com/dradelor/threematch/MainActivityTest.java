/*
 * Builds the Android MainActivity under Robolectric and checks its layout and banner: the game's
 * GLSurfaceView comes first in a RelativeLayout and the ad view second, pinned top right, and
 * showAds hides and shows it. The Android backend is instrumented so that ShadowAndroidGraphics
 * can replace its GL check.
 */
package com.dradelor.threematch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.badlogic.gdx.backends.android", shadows = ShadowAndroidGraphics.class)
public class MainActivityTest
{
	@Test
	public void showsTheGameWithABannerThatTheGameHidesAndShows() throws Exception
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
		// The project's manifest gives the target SDK.
		assertEquals(34, activity.getApplicationInfo().targetSdkVersion);

		// The content view holds a single RelativeLayout at child 0.
		RelativeLayout layout = (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(layout.getChildAt(0) instanceof GLSurfaceView);
		assertSame(activity.adView, layout.getChildAt(1));
		int[] rules = ((RelativeLayout.LayoutParams) activity.adView.getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);

		activity.showAds(false);
		// The main looper is run before each check, so a visibility change that showAds queues on
		// the UI thread has been applied.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, activity.adView.getVisibility());
		activity.showAds(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, activity.adView.getVisibility());
	}
}
