/*
 * Caches the icon and name views of one front list row.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.widget.ImageView;
import android.widget.TextView;

final class BottomViewHolder
{
    ImageView icon;
    TextView name;
    
    BottomViewHolder() {
        this.icon = null;
        this.name = null;
    }
}
