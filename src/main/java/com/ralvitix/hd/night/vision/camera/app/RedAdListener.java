/*
 * Ad callbacks on Fun_Guru_Select_Color. c() opens Fun_Guru_butelkaActivity1 with screenmode
 * "green", finishes the color screen and calls loadAds. This is the same target and extra
 * GreenClickListener uses when it opens the camera directly.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

final class RedAdListener extends AdListener
{
    final Fun_Guru_Select_Color colorActivity;
    
    RedAdListener(Fun_Guru_Select_Color colorActivity)
    {
        super();
        this.colorActivity = colorActivity;
    }
    
    public final void onAdFailedToLoad(int errorCode)
    {
    }
    
    public final void a()
    {
    }
    
    public final void c()
    {
        Intent intent = new Intent(colorActivity.getApplicationContext(), Fun_Guru_butelkaActivity1.class);
        intent.putExtra("screenmode", "green");
        colorActivity.startActivity(intent);
        colorActivity.finish();
        colorActivity.loadAds();
    }
}
