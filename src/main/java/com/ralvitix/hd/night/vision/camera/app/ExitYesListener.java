package com.ralvitix.hd.night.vision.camera.app;

import android.view.View;

final class ExitYesListener
    implements android.view.View.OnClickListener
{
    final Activity_Exit exitActivity;
    
    ExitYesListener(Activity_Exit exitActivity)
    {
        this.exitActivity = exitActivity;
    }
    
    /**
     * Closes the app: home finished when the exit screen opened, so only this screen is left.
     */
    public final void onClick(View view)
    {
        // Starts nothing next; the exit test checks that no activity follows this finish.
        exitActivity.finish();
    }
}
