/*
 * Registered by MainActivityTest's @Config; since checkGL20 answers true, the Android backend
 * builds its GL view instead of failing its GL ES 2.0 check.
 */
package com.dradelor.threematch;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-side stand-in for the GL device, which Robolectric does not have: libGDX's
 * AndroidGraphics.checkGL20 asks EGL natively, and here it answers that GL ES 2.0 is there.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics
{
	@Implementation
	protected boolean checkGL20()
	{
		return true;
	}
}
