/*
 * Puts a yes/no confirmation in front of deleting the creation shown by the viewer screen it
 * holds. The deletion itself happens in the dialog listener built from this one.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.app.AlertDialog;
import android.view.View;

final class ViewDeleteListener
    implements android.view.View.OnClickListener
{
    final Fun_Guru_MyCreationView creationView;
    
    ViewDeleteListener(Fun_Guru_MyCreationView creationView)
    {
        this.creationView = creationView;
    }
    
    /**
     * Asks first; yes deletes through ViewDeleteDialogListener, no only dismisses the dialog.
     */
    public final void onClick(View view)
    {
        // The viewer activity is the dialog's context, so the dialog is shown on that screen.
        new AlertDialog.Builder(creationView)
            .setTitle("Delete")
            .setMessage("Delete this creation?")
            .setPositiveButton("Yes", new ViewDeleteDialogListener(this))
            .setNegativeButton("No", null)
            .show();
    }
}
