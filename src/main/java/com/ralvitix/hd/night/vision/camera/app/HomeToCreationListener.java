/*
 * A home-screen click handler that opens the creation list. It clears active first, so
 * HomeAdListener will not show an interstitial that loads later, even when the permission check
 * fails and the home screen stays open.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.content.Intent;
import android.os.Build;
import android.view.View;

/**
 * Opens Fun_Guru_MyCreation and finishes home; from API 23 this happens only when checkAndRequestPermissions returns
 * true.
 */
final class HomeToCreationListener implements View.OnClickListener
{
    final Fun_Guru_HomeActivity activity;
    
    HomeToCreationListener(final Fun_Guru_HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        this.activity.active = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.activity.startActivity(new Intent(this.activity, Fun_Guru_MyCreation.class));
            this.activity.finish();
        }
        else if (this.activity.checkAndRequestPermissions()) {
            this.activity.startActivity(new Intent(this.activity, Fun_Guru_MyCreation.class));
            this.activity.finish();
        }
    }
}
