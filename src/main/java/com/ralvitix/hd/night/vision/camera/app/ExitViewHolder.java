/*
 * Caches the name, rating and icon views of one exit list row, kept as that row's tag.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.widget.ImageView;
import android.widget.TextView;

final class ExitViewHolder
{
    TextView appName;
    TextView rating;
    ImageView appIcon;
    
    ExitViewHolder() {
        this.appIcon = null;
        this.appName = null;
        this.rating = null;
    }
}
