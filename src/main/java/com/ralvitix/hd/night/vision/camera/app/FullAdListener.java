package com.ralvitix.hd.night.vision.camera.app;

import com.google.android.gms.ads.a_2;

final class FullAdListener extends a_2
{
	final Fun_Guru_Save_Activity saveActivity;
    
    FullAdListener(Fun_Guru_Save_Activity saveActivity)
    {
    	super();
        this.saveActivity=saveActivity;
    }
    
    public final void a(int i)
    {
    }
    
    /**
     * Shows the full-screen ad only while canGoBack is still true.
     */
    public final void a()
    {
        if (saveActivity.canGoBack == true)
            saveActivity.fullAd.b();
    }
    
    public final void c()
    {
    }
}
