/*
 * Splash screen that shows the splashscreen layout and leaves the timing to a separate
 * SplashThread. onKeyDown only defers to the default handling, so Back finishes the splash, and
 * the thread checks for that before it opens home.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

public class SplashActivity extends Activity
{
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);

		// Wait in the background, then open the home screen
		SplashThread mSplashThread = new SplashThread(this);
		mSplashThread.start();
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        
        return super.onKeyDown(keyCode, event);
    }
	
}
