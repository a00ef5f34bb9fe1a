/*
 * Capture button handler for Fun_Guru_butelkaActivity3. A click asks its camera for a picture and
 * passes the activity as the JPEG callback, with no shutter, raw or postview callback.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.view.View;

final class CaptureClickListener3
    implements android.view.View.OnClickListener
{
    final Fun_Guru_butelkaActivity3 butelkaActivity;
    
    CaptureClickListener3(Fun_Guru_butelkaActivity3 butelkaActivity)
    {
    	this.butelkaActivity = butelkaActivity;
    }
    
    public final void onClick(View view)
    {
    	butelkaActivity.camera.takePicture(null, null, null, butelkaActivity);
    }
}
