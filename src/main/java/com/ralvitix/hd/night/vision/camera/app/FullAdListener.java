/*
 * Ad callbacks for Fun_Guru_Save_Activity. a() reads isActive, which both the save and retake
 * handlers set to false. c() and a failed load do nothing.
 */
package com.ralvitix.hd.night.vision.camera.app;

import com.google.android.gms.ads.AdListener;

final class FullAdListener extends AdListener
{
	final Fun_Guru_Save_Activity saveActivity;
    
    FullAdListener(Fun_Guru_Save_Activity saveActivity)
    {
    	super();
        this.saveActivity=saveActivity;
    }
    
    public final void onAdFailedToLoad(int errorCode)
    {
    }
    
    /**
     * Shows the full-screen ad only while isActive is still true.
     */
    public final void a()
    {
        if (saveActivity.isActive == true)
            saveActivity.interstitial1.b();
    }
    
    public final void c()
    {
    }
}
