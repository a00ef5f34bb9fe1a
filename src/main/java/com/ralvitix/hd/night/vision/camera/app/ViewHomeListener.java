/*
 * Home button on Fun_Guru_MyCreationView. It finishes the creations grid through its static
 * instance when one exists, opens Fun_Guru_HomeActivity and closes the viewer, so neither screen
 * stays behind home.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.content.Intent;
import android.view.View;

final class ViewHomeListener
    implements android.view.View.OnClickListener
{
	final Fun_Guru_MyCreationView creationView;
    
    ViewHomeListener(Fun_Guru_MyCreationView creationView)
    {
        
        this.creationView = creationView;
    }
    
    public final void onClick(View view)
    {
        if (Fun_Guru_MyCreation.instance != null)
        {
        	Fun_Guru_MyCreation.instance.finish();
            
        }
        Intent intent = new Intent(creationView, Fun_Guru_HomeActivity.class);
        creationView.startActivity(intent);
        creationView.finish();
    }
}
