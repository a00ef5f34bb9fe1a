/*
 * Click handler for the blue choice. When colorActivity.blueAd.a() returns true it calls
 * blueAd.b(). Otherwise it opens Fun_Guru_butelkaActivity with screenmode "blue" and finishes the
 * color screen, like BlueAdListener.c() but without calling loadAds.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.content.Intent;
import android.view.View;

final class BlueClickListener
    implements android.view.View.OnClickListener
{
    final Fun_Guru_Select_Color colorActivity;
    
    BlueClickListener(Fun_Guru_Select_Color colorActivity)
    {
        super();
        this.colorActivity = colorActivity;
    }
    
    public final void onClick(View view)
    {
        if (colorActivity.blueAd.a())
        {
            colorActivity.blueAd.b();
        } else
        {
            Intent intent = new Intent(colorActivity.getApplicationContext(), Fun_Guru_butelkaActivity.class);
            intent.putExtra("screenmode", "blue");
            colorActivity.startActivity(intent);
            colorActivity.finish();
        }
    }
}
