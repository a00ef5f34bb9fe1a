package com.ralvitix.hd.night.vision.camera.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * Offers the saved image to the apps that can send it.
 */
final class ShareClickListener implements View.OnClickListener
{
    final Fun_Guru_FinalActivity activity;
    
    ShareClickListener(final Fun_Guru_FinalActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // imagePath is read in onClick, so whatever path the activity holds at tap time is the one
        // shared.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(this.activity.imagePath)));
        this.activity.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
