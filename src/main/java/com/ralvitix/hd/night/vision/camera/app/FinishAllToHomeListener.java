/*
 * A click handler that returns from the final screen to a fresh home screen. It clears active so
 * FinalAdListener shows no late interstitial, then finishes every tracked screen whose static
 * instance is non-null, including the old home instance. It then starts Fun_Guru_HomeActivity and
 * finishes itself.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.content.Intent;
import android.view.View;

final class FinishAllToHomeListener implements View.OnClickListener
{
    final Fun_Guru_FinalActivity activity;
    
    FinishAllToHomeListener(final Fun_Guru_FinalActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        this.activity.active = false;
        if (Fun_Guru_butelkaActivity.instance != null) {
            Fun_Guru_butelkaActivity.instance.finish();
        }
        if (Fun_Guru_butelkaActivity1.instance != null) {
            Fun_Guru_butelkaActivity1.instance.finish();
        }
        if (Fun_Guru_butelkaActivity2.instance != null) {
            Fun_Guru_butelkaActivity2.instance.finish();
        }
        if (Fun_Guru_butelkaActivity3.instance != null) {
            Fun_Guru_butelkaActivity3.instance.finish();
        }
        if (Fun_Guru_HomeActivity.instance != null) {
            Fun_Guru_HomeActivity.instance.finish();
        }
        if (Fun_Guru_Select_Color.instance != null) {
            Fun_Guru_Select_Color.instance.finish();
        }
        // The old home instance was finished above, so this starts a new one. The Intent's context
        // only supplies the package, so the application context works as well as the activity.
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), Fun_Guru_HomeActivity.class));
        this.activity.finish();
    }
}
