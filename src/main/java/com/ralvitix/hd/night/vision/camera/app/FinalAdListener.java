/*
 * An ad listener for Fun_Guru_FinalActivity whose a() calls interstitialAd.b() only while the
 * activity's active flag is true.
 */
package com.ralvitix.hd.night.vision.camera.app;

import com.google.android.gms.ads.AdListener;

final class FinalAdListener extends AdListener
{
    final Fun_Guru_FinalActivity activity;
    
    FinalAdListener(final Fun_Guru_FinalActivity activity) {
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
