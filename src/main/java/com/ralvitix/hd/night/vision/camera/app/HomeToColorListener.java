package com.ralvitix.hd.night.vision.camera.app;

import android.content.Intent;
import android.os.Build;
import android.view.View;

/**
 * Opens Fun_Guru_Select_Color and finishes home; from API 23 this happens only when checkAndRequestPermissions
 * returns true.
 */
final class HomeToColorListener implements View.OnClickListener
{
    final Fun_Guru_HomeActivity activity;
    
    HomeToColorListener(final Fun_Guru_HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        // Cleared even when checkAndRequestPermissions fails and no navigation happens.
        this.activity.active = false;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            final Intent intent = new Intent(this.activity, Fun_Guru_Select_Color.class);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
        else if (this.activity.checkAndRequestPermissions()) {
            final Intent intent2 = new Intent(this.activity, Fun_Guru_Select_Color.class);
            this.activity.startActivity(intent2);
            this.activity.finish();
        }
    }
}
