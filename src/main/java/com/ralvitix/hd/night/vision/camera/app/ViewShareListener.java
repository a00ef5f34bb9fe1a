package com.ralvitix.hd.night.vision.camera.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

final class ViewShareListener
    implements android.view.View.OnClickListener
{
    final Fun_Guru_MyCreationView creationView;
    
    ViewShareListener(Fun_Guru_MyCreationView creationView)
    {
        this.creationView = creationView;
    }
    
    /**
     * Offers the shown creation to the apps that can send it.
     */
    public final void onClick(View view)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The path is read when the button is tapped, not when the listener is made.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(creationView.imagePath)));
        creationView.startActivity(Intent.createChooser(intent, "Share via"));
    }
}
