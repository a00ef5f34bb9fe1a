/*
 * Ad callback for the creations grid. c() opens Fun_Guru_MyCreationView with the extra "imgPath"
 * set to the path of the CreationItem at creationActivity.selectedIndex. A failed load does
 * nothing.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

final class CreationAdListener extends AdListener
{
    final Fun_Guru_MyCreation creationActivity;
    
    CreationAdListener(Fun_Guru_MyCreation creationActivity)
    {
    	super();
        this.creationActivity = creationActivity;
    }
    
    public final void onAdFailedToLoad(int errorCode)
    {
    }
    
    public final void c()
    {
        Intent intent = new Intent(creationActivity, Fun_Guru_MyCreationView.class);
        // selectedIndex must already be set, which CreationItemClickListener does before opening a
        // creation.
        intent.putExtra("imgPath", ((CreationItem) creationActivity.creations.get(creationActivity.selectedIndex)).path);
        creationActivity.startActivity(intent);
     
    }
}
