/*
 * Routes result codes from the home screen's background tasks back onto the thread that built the
 * handler. Code 0 from HomeTopAppsTask shows bottomItems, and code 1 from HomeFeaturedTask shows
 * extraItems. Any other code, including the tasks' error code 99, is dropped.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.os.Handler;
import android.os.Message;

final class HomeMessageHandler extends Handler
{
    final Fun_Guru_HomeActivity activity;
    
    HomeMessageHandler(final Fun_Guru_HomeActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(final Message message) {
        switch (message.what) {
            case 0: {
                // An empty pick list means there is nothing to show, so the layout is left as it
                // is.
                if (this.activity.bottomItems.size() > 0) {
                    Fun_Guru_HomeActivity.showFrontApps(this.activity, this.activity.bottomItems);
                    break;
                }
                break;
            }
            case 1: {
                if (this.activity.extraItems.size() > 0) {
                    Fun_Guru_HomeActivity.showTopApp(this.activity, this.activity.extraItems);
                    break;
                }
                break;
            }
        }
    }
}
