/*
 * Grid item click handler for Fun_Guru_MyCreation. It records the tapped position in selectedIndex
 * and passes it to the static openCreation.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.view.View;
import android.widget.AdapterView;

final class CreationItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
	final Fun_Guru_MyCreation creationActivity;
    
    CreationItemClickListener(Fun_Guru_MyCreation creationActivity)
    {
    	super();
        this.creationActivity = creationActivity;
    }
    
    /**
     * Stores the position first because openCreation and the ad callback read selectedIndex later.
     */
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
    	creationActivity.selectedIndex = position;
        // This passes the field that was just set, so the argument and selectedIndex always match.
        Fun_Guru_MyCreation.openCreation(creationActivity, creationActivity.selectedIndex);
    }
}
