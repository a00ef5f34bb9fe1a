/*
 * Builds a market details link from the package name of the home screen it holds, then starts a
 * view intent with that link when tapped.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's own page in the store.
 */
final class RateClickListener implements View.OnClickListener
{
    final Fun_Guru_HomeActivity activity;
    
    RateClickListener(final Fun_Guru_HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.activity.getPackageName())));
    }
}
