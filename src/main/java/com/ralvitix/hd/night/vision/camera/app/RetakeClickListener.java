package com.ralvitix.hd.night.vision.camera.app;

import android.view.View;

final class RetakeClickListener
    implements android.view.View.OnClickListener
{
    final Fun_Guru_Save_Activity saveActivity;
    
    RetakeClickListener(Fun_Guru_Save_Activity saveActivity)
    {
        this.saveActivity = saveActivity;
    }
    
    /**
     * Clearing isActive first stops FullAdListener from showing the full-screen ad as the screen
     * closes.
     */
    public final void onClick(View view)
    {
        saveActivity.isActive=false;
        saveActivity.finish();
    }
}
