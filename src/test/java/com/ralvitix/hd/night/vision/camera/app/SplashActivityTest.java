/*
 * Checks that the launcher intent opens the splash screen, which after its wait finishes and
 * starts the home screen with int extra "flag" set to 1.
 */
package com.ralvitix.hd.night.vision.camera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherOpensHomeWithFlagAfterTheSplash() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

        // Polls for up to ten seconds of real time, idling the main looper every 100 ms so posted
        // work runs; the assertion below fails if it never finished.
        long deadline = System.currentTimeMillis() + 10000;
        while (!splash.isFinishing() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Fun_Guru_HomeActivity.class.getName(), next.getComponent().getClassName());
        // Default 0 makes a missing extra fail.
        assertEquals(1, next.getIntExtra("flag", 0));
    }
}
