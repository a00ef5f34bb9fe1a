/*
 * Click handler on the color screen. When colorActivity.redAd.a() returns true it calls redAd.b().
 * Otherwise it opens Fun_Guru_butelkaActivity1 with screenmode "green" and finishes the color
 * screen, the same target and extra RedAdListener.c() uses.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.content.Intent;
import android.view.View;

final class GreenClickListener
    implements android.view.View.OnClickListener
{
    final Fun_Guru_Select_Color colorActivity;
    
    GreenClickListener(Fun_Guru_Select_Color colorActivity)
    {
        super();
        this.colorActivity = colorActivity;
    }
    
    public final void onClick(View view)
    {
        if (colorActivity.redAd.a())
        {
            colorActivity.redAd.b();
            
        } else
        {
            Intent intent = new Intent(colorActivity.getApplicationContext(), Fun_Guru_butelkaActivity1.class);
            intent.putExtra("screenmode", "green");
            colorActivity.startActivity(intent);
            colorActivity.finish();
           
        }
    }
}
