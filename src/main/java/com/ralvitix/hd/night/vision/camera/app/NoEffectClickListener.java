/*
 * Click handler for the no-effect choice. When noEffectAd.a() returns true it calls
 * noEffectAd.b(). Otherwise it opens Fun_Guru_butelkaActivity3 with screenmode "noeffect" and
 * finishes the color screen, like NoEffectAdListener.c() but without calling loadAds.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.content.Intent;
import android.view.View;

final class NoEffectClickListener
    implements android.view.View.OnClickListener
{
    final Fun_Guru_Select_Color colorActivity;
    
    NoEffectClickListener(Fun_Guru_Select_Color colorActivity)
    {
        super();
        this.colorActivity = colorActivity;
    }
    
    public final void onClick(View view)
    {
        if (colorActivity.noEffectAd.a())
        {
            colorActivity.noEffectAd.b();
        } else
        {
            Intent intent = new Intent(colorActivity.getApplicationContext(), Fun_Guru_butelkaActivity3.class);
            intent.putExtra("screenmode", "noeffect");
            colorActivity.startActivity(intent);
            colorActivity.finish();
        }
    }
}
