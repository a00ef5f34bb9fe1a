/*
 * Click handler on Activity_Exit. It opens Fun_Guru_HomeActivity and finishes the exit screen, so
 * the exit screen is removed from the back stack instead of staying under home.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.content.Intent;
import android.view.View;

final class ExitNoListener
    implements android.view.View.OnClickListener
{
	final Activity_Exit exitActivity;
    
    ExitNoListener(Activity_Exit exitActivity)
    {
        this.exitActivity = exitActivity;
    }
    
    public final void onClick(View view)
    {
        Intent intent = new Intent(exitActivity.getApplicationContext(), Fun_Guru_HomeActivity.class);
        exitActivity.startActivity(intent);
        exitActivity.finish();
    }
}
