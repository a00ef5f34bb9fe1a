/*
 * Confirm handler for deleting the image shown in Fun_Guru_MyCreationView. It deletes the file at
 * creationView.imagePath and shows a toast only when the delete succeeds. It closes the viewer
 * either way.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

final class ViewDeleteDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    final ViewDeleteListener listener;
    
    ViewDeleteDialogListener(ViewDeleteListener listener)
    {
    	super();
        this.listener = listener;
    }
    
    public final void onClick(DialogInterface dialog, int which)
    {
        File file = new File(listener.creationView.imagePath);
        if (file.delete())
        {
            Toast.makeText(listener.creationView, "Creation deleted.", Toast.LENGTH_SHORT).show();
            
        }
        
        listener.creationView.finish();
    }
}
