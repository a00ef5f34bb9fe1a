package com.ralvitix.hd.night.vision.camera.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

/**
 * Opens the store page of the app shown as the gift, the first of the list.
 */
final class TopAppClickListener implements View.OnClickListener
{
    final Fun_Guru_HomeActivity activity;
    final ArrayList items;
    
    TopAppClickListener(final Fun_Guru_HomeActivity activity, final ArrayList items) {
        this.activity = activity;
        this.items = items;
    }
    
    @Override
    public final void onClick(final View view) {
        // Always the first entry, the one shown as the gift; with an empty list get(0) throws
        // IndexOutOfBoundsException.
        final AppItem appItem = (AppItem) this.items.get(0);
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appItem.packageName)));
    }
}
