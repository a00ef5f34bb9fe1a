/*
 * Capture button handler for Fun_Guru_butelkaActivity1. A click asks its camera for a picture and
 * passes the activity as the JPEG callback, with no shutter, raw or postview callback.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.view.View;

final class CaptureClickListener1
    implements android.view.View.OnClickListener
{
    final Fun_Guru_butelkaActivity1 butelkaActivity;
    
    CaptureClickListener1(Fun_Guru_butelkaActivity1 butelkaActivity)
    {
    	this.butelkaActivity = butelkaActivity;
    }
    
    public final void onClick(View view)
    {
    	butelkaActivity.camera.takePicture(null, null, null, butelkaActivity);
    }
}
