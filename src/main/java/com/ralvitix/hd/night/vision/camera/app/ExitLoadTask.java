package com.ralvitix.hd.night.vision.camera.app;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Random;

/**
 * Loads the exit-screen items in the background, stores a random permutation of them in
 * extraItems and reports back through the activity's handler with what 0 on success or 99 on
 * any exception.
 */
final class ExitLoadTask extends AsyncTask {
    private final Activity_Exit activity;

    ExitLoadTask(Activity_Exit activity) {
        this.activity = activity;
    }

    @Override
    protected final Object doInBackground(final Object... array) {
        try {
            Activity_Exit.loadExitApps(this.activity);
            if (this.activity.exitItems.size() > 0) {
                final Random random = new Random();
                this.activity.extraItems = new ArrayList(this.activity.exitItems.size());
                this.activity.pickedIndexes = new ArrayList(this.activity.exitItems.size());
                // Draw random indexes until every item has been taken exactly once
                for (int i = 0; i < this.activity.exitItems.size(); ++i) {
                    final int nextInt = random.nextInt(this.activity.exitItems.size());
                    if (!this.activity.pickedIndexes.contains(nextInt)) {
                        this.activity.pickedIndexes.add(nextInt);
                        final AppItem appItem = (AppItem) this.activity.exitItems.get(nextInt);
                        this.activity.extraItems.add(appItem);
                    }
                    else {
                        --i;
                    }
                }
            }
            // Sent even when exitItems is empty, in which case extraItems is not rebuilt by this
            // task.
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
