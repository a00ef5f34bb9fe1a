package com.ralvitix.hd.night.vision.camera.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * Opens the store page of the tapped app of a list of promoted apps, here the home grid.
 */
class FrontAppClickListener implements AdapterView.OnItemClickListener
{
    final Activity activity;
    final ArrayList items;
    
    FrontAppClickListener(final Activity activity, final ArrayList items) {
        this.activity = activity;
        this.items = items;
    }
    
    @Override
    public final void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
        // position indexes items directly, so the adapter must show items in this order; a
        // non-AppItem entry throws ClassCastException.
        final AppItem appItem = (AppItem) this.items.get(position);
        // With no app to handle the market scheme, startActivity throws ActivityNotFoundException.
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appItem.packageName)));
    }
}
