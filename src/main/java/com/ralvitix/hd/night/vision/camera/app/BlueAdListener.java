/*
 * Ad callbacks for the blue choice on Fun_Guru_Select_Color. c() opens Fun_Guru_butelkaActivity
 * with screenmode "blue", finishes the color screen and then calls loadAds on it. a() and a failed
 * load do nothing.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

final class BlueAdListener extends AdListener
{
    final Fun_Guru_Select_Color colorActivity;
    
    BlueAdListener(Fun_Guru_Select_Color colorActivity)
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
        Intent intent = new Intent(colorActivity.getApplicationContext(), Fun_Guru_butelkaActivity.class);
        intent.putExtra("screenmode", "blue");
        colorActivity.startActivity(intent);
        colorActivity.finish();
        colorActivity.loadAds();
    }
}
