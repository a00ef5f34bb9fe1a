/*
 * A background task that fills the activity's staticItems through loadStaticApps, then picks one
 * random entry into extraItems. It posts message 1, which HomeMessageHandler passes to showTopApp.
 * Any exception posts 99 instead, a code the handler does not handle.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

final class HomeFeaturedTask extends AsyncTask
{
    private final Fun_Guru_HomeActivity activity;
    
    HomeFeaturedTask(final Fun_Guru_HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    protected final Object doInBackground(final Object... array) {
        try {
            Fun_Guru_HomeActivity.loadStaticApps(this.activity);
            // With no static items, extraItems and pickedIndexes keep whatever they held before,
            // yet message 1 is still sent; the handler checks the size before showing.
            if (this.activity.staticItems.size() > 0) {
                final Random random = new Random();
                this.activity.extraItems = new ArrayList(1);
                // Reassigns the same pickedIndexes field that HomeTopAppsTask uses.
                this.activity.pickedIndexes = new ArrayList(1);
                // Pick one random item
                for (int i = 0; i <= 0; ++i) {
                    // The loop body runs exactly once with an empty pickedIndexes, so the contains
                    // check fails and the retry branch is never taken. With 5 items, nextInt
                    // returns 0 to 4, and that item becomes extraItems' only element.
                    final int nextInt = random.nextInt(this.activity.staticItems.size());
                    if (!this.activity.pickedIndexes.contains(nextInt)) {
                        this.activity.pickedIndexes.add(nextInt);
                        final AppItem appItem = (AppItem) this.activity.staticItems.get(nextInt);
                        this.activity.extraItems.add(appItem);
                    }
                    else {
                        --i;
                    }
                }
            }
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(1));
        }
        catch (Exception ex) {
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(99));
        }
        return null;
    }
    
    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
    }
}
