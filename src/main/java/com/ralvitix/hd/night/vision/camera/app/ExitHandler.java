/*
 * Message handler for Activity_Exit. Message 0 shows extraItems through
 * Activity_Exit.showExitApps, but only when the list has at least one item. Any other message code
 * returns without doing anything.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.os.Handler;
import android.os.Message;

final class ExitHandler extends Handler
{
    final Activity_Exit exitActivity;
    
    ExitHandler(Activity_Exit activity)
    {
        super();
        exitActivity = activity;
    }
    
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            default:
                return;
            case 0:
                if (exitActivity.extraItems.size() > 0)
                    Activity_Exit.showExitApps(exitActivity, exitActivity.extraItems);
                break;
        }
    }
}
