package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's ad listener, under the names the app calls: a() when
 * the ad has loaded, c() when it has been closed, onAdFailedToLoad when loading failed.
 */
public class AdListener {

    public void a() {
    }

    public void c() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
