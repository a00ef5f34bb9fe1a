/*
 * Caches one grid cell's name, image and layout views, stored as the cell's tag by
 * CreationAdapter.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class CreationViewHolder
{
	TextView name;
	ImageView image;
	RelativeLayout layout;
}
