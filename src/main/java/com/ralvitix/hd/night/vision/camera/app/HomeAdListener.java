/*
 * An ad listener for Fun_Guru_HomeActivity whose a() calls interstitialAd.b() only while the home
 * activity's active flag is true.
 */
package com.ralvitix.hd.night.vision.camera.app;

import com.google.android.gms.ads.AdListener;

final class HomeAdListener extends AdListener
{
    final Fun_Guru_HomeActivity activity;
    
    HomeAdListener(final Fun_Guru_HomeActivity activity) {
        super();
        this.activity = activity;
    }
    
    // Shows the interstitial only while the screen is still active
    @Override
    public final void a() {
        if (this.activity.active) {
            this.activity.interstitialAd.b();
        }
    }
    
    @Override
    public final void onAdFailedToLoad(final int n) {
    }
    
    @Override
    public final void c() {
    }
}
