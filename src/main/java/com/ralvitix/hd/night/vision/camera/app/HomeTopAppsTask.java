/*
 * A background task that fills frontItems through loadFrontApps and copies up to two distinct
 * random entries into bottomItems. The drawn indexes go into pickedIndexes. It then posts message
 * 0, which HomeMessageHandler passes to showFrontApps. An exception posts 99, which the handler
 * ignores.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

final class HomeTopAppsTask extends AsyncTask
{
    private final Fun_Guru_HomeActivity activity;
    
    HomeTopAppsTask(final Fun_Guru_HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    protected final Object doInBackground(final Object... array) {
        try {
            Fun_Guru_HomeActivity.loadFrontApps(this.activity);
            // With no front items, bottomItems is not rebuilt but message 0 is still posted; the
            // handler's size check then shows nothing.
            if (this.activity.frontItems.size() > 0) {
                final Random random = new Random();
                this.activity.bottomItems = new ArrayList(2);
                this.activity.pickedIndexes = new ArrayList(2);
                // Pick up to two distinct random items
                for (int i = 0; i < Math.min(2, this.activity.frontItems.size()); ++i) {
                    final int nextInt = random.nextInt(this.activity.frontItems.size());
                    if (!this.activity.pickedIndexes.contains(nextInt)) {
                        this.activity.pickedIndexes.add(nextInt);
                        final AppItem appItem = (AppItem) this.activity.frontItems.get(nextInt);
                        this.activity.bottomItems.add(appItem);
                    }
                    else {
                        --i;
                    }
                }
            }
            this.activity.handler.sendMessage(this.activity.handler.obtainMessage(0));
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
