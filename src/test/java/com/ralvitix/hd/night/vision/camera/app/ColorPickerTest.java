/*
 * Tests the colour picker screen. Each tile is tapped once with its interstitial as setup left it
 * and once with it replaced by a fresh one. Either way, the tile must start its camera screen with
 * the matching screenmode and finish the picker. Back must open home.
 */
package com.ralvitix.hd.night.vision.camera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

@RunWith(AppTestRunner.class)
public class ColorPickerTest {

    @Test
    public void eachTileOpensItsCameraThroughItsAdOrAtOnce() {
        for (boolean adLoaded : new boolean[] {true, false}) {
            // Each tile is paired with the ad field the picker uses for it, so red goes with
            // greenAd and green with redAd.
            check(R.id.blue_lay, "blueAd", adLoaded, Fun_Guru_butelkaActivity.class, "blue");
            check(R.id.red_lay, "greenAd", adLoaded, Fun_Guru_butelkaActivity2.class, "red");
            check(R.id.green_lay, "redAd", adLoaded, Fun_Guru_butelkaActivity1.class, "green");
            check(R.id.noeffect_lay, "noEffectAd", adLoaded, Fun_Guru_butelkaActivity3.class, "noeffect");
        }
    }

    private void check(int tile, String adField, boolean adLoaded, Class<? extends Activity> camera, String mode) {
        Fun_Guru_Select_Color picker = Robolectric.buildActivity(Fun_Guru_Select_Color.class).setup().get();
        InterstitialAd ad = ReflectionHelpers.getField(picker, adField);
        // After setup, a() on each ad must be true. For the second pass, a new InterstitialAd on
        // which no load was requested takes its place.
        assertTrue(ad.a());
        if (!adLoaded) {
            ReflectionHelpers.setField(picker, adField, new InterstitialAd(picker));
        }

        picker.findViewById(tile).performClick();

        Intent next = shadowOf(picker).getNextStartedActivity();
        assertEquals(camera.getName(), next.getComponent().getClassName());
        assertEquals(mode, next.getStringExtra("screenmode"));
        // On either path the picker must finish after starting the camera.
        assertTrue(picker.isFinishing());
    }

    @Test
    public void backOpensHome() {
        Fun_Guru_Select_Color picker = Robolectric.buildActivity(Fun_Guru_Select_Color.class).setup().get();

        picker.onBackPressed();

        assertEquals(Fun_Guru_HomeActivity.class.getName(),
                shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        assertTrue(picker.isFinishing());
    }
}
