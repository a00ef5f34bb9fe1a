package com.ralvitix.hd.night.vision.camera.app;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

final class SaveClickListener
implements android.view.View.OnClickListener
{
	
	final Fun_Guru_Save_Activity saveActivity;
	
	SaveClickListener(Fun_Guru_Save_Activity saveActivity)
	{
		this.saveActivity=saveActivity;
	}
	
	/**
	 * Buttons and the banner are hidden so the drawing cache captures only the picture; finally
	 * shows the buttons again and puts the banner back as it was, even when saving throws.
	 */
	@Override
	public final void onClick(View view) {
		saveActivity.isActive = false;
		int bannerVisibility = saveActivity.mAdView.getVisibility();
        saveActivity.rlmain.setDrawingCacheEnabled(true);
		try{
			
			if(saveActivity.mAdView.getVisibility() == View.VISIBLE)
				saveActivity.mAdView.setVisibility(View.INVISIBLE);
			
			saveActivity.saveText.setVisibility(View.INVISIBLE);
			saveActivity.againText.setVisibility(View.INVISIBLE);

			//Build a Drawing Cache
			saveActivity.rlmain.buildDrawingCache(true);
			// Copied because the drawing cache is dropped when it is disabled on the next line.
			saveActivity.previewBitmap = Bitmap.createBitmap(saveActivity.rlmain.getDrawingCache());
			saveActivity.rlmain.setDrawingCacheEnabled(false); 

			ImageView newView = new ImageView(saveActivity);
			newView.setImageBitmap(saveActivity.previewBitmap);
			
			BitmapDrawable previewDrawable = (BitmapDrawable) newView.getDrawable();
			saveActivity.copyBitmap = previewDrawable.getBitmap();
			saveActivity.saveImage(saveActivity.copyBitmap);
		}
		catch(Exception e){
			Toast.makeText(saveActivity, "Image not saved", Toast.LENGTH_SHORT).show();
		}
		finally{
			saveActivity.saveText.setVisibility(View.VISIBLE);
			saveActivity.againText.setVisibility(View.VISIBLE);
			saveActivity.mAdView.setVisibility(bannerVisibility);
		}


	}

}
