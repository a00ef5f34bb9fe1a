package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's interstitial, under the names the app calls. There is
 * no ad network: loadAd marks the ad loaded and reports a() at once; b() shows a loaded ad, which
 * is then taken as closed at once, so it is no longer loaded and c() is reported.
 */
public final class InterstitialAd {
    private String adUnitId;
    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Loads at once, without the SDK's network fetch or ad-unit-ID check.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
        listener.a();
    }

    /** Whether an ad is loaded and not shown yet. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad; the stand-in closes it at once. */
    public void b() {
        if (loaded) {
            loaded = false;
            listener.c();
        }
    }
}
