/*
 * Dialog button handler for Activity_Exit. Whichever button it is attached to, it only dismisses
 * the dialog it was built with, and it reads neither the which argument nor the activity.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class ExitDialogListener
    implements android.content.DialogInterface.OnClickListener
{
    final Activity_Exit exitActivity;
    private final AlertDialog dialog;
 
    ExitDialogListener(Activity_Exit exitActivity, AlertDialog dialog) {
        super();
        this.exitActivity = exitActivity;
        this.dialog = dialog;
    }
    
    public final void onClick(DialogInterface dial, int which)
    {
        dialog.dismiss();
    }
}
