package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's ad request: the stand-in serves no ads, so a request
 * carries nothing.
 */
public final class AdRequest {

    AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
