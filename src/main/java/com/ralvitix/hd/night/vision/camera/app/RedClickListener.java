/*
 * Click handler on the color screen. When colorActivity.greenAd.a() returns true it calls
 * greenAd.b(). Otherwise it opens Fun_Guru_butelkaActivity2 with screenmode "red" and finishes the
 * color screen, the same target and extra GreenAdListener.c() uses.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.content.Intent;
import android.view.View;

final class RedClickListener
    implements android.view.View.OnClickListener
{
    final Fun_Guru_Select_Color colorActivity;
    
    RedClickListener(Fun_Guru_Select_Color colorActivity)
    {
        super();
        this.colorActivity = colorActivity;
    }
    
    public final void onClick(View view)
    {
        if (colorActivity.greenAd.a())
        {
        	colorActivity.greenAd.b();
            
        } else
        {
            Intent intent = new Intent(colorActivity.getApplicationContext(), Fun_Guru_butelkaActivity2.class);
            intent.putExtra("screenmode", "red");
            colorActivity.startActivity(intent);
            colorActivity.finish();
          
        }
    }
}
