/*
 * Shows the picture taken on one of the camera screens and writes it out as a PNG when asked.
 * onCreate picks a save folder: the external one when storage is mounted, otherwise one in
 * app-private storage. It then uses the finalscreenmode extra to choose which camera screen's
 * static nextImage to copy and which overlay to show. The captured view's drawing cache becomes
 * the background of the main layout. saveImage writes a given bitmap into that folder, asks the
 * media scanner to index it and passes its path to the final screen.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("NewApi")
public class Fun_Guru_Save_Activity extends Activity {

	/**
	 * True when external storage reported MEDIA_MOUNTED in onCreate; it decides which of the two
	 * save folders is used.
	 */
	boolean sdCardMounted;
	File saveDir;
	String screenMode;
	TextView againText, saveText;
	RelativeLayout rlmain;
	ImageView ima1main;
	/**
	 * Static, so it keeps the path of the latest saveImage call across instances of this screen;
	 * each call overwrites it.
	 */
	static String savedFilePath;
	Bitmap bitmap,copyBitmap,previewBitmap;
	String timeStamp;
	AdView mAdView;
	InterstitialAd interstitial1;
	boolean isActive = true;
	
	// Writes the image as a timestamped PNG into the save folder and opens the final screen
	void saveImage(Bitmap image) {
		// The pattern resolves to the second, so two saves in the same second build the same path
		// and the later write replaces the earlier file.
		timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		savedFilePath = saveDir + "/" + timeStamp + ".png";
		// A failed write is handed to the caller, so the final screen opens only for a written file.
		try {
			// Free memory before compressing the bitmap
			System.runFinalization();
			Runtime.getRuntime().gc();
			System.gc();
			FileOutputStream out = new FileOutputStream(savedFilePath);
			// PNG is lossless and ignores the quality of 100; compress returns false when encoding
			// fails, which the check below turns into an IOException.
			boolean written = image.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			if (!written)
				throw new IOException("PNG not written: " + savedFilePath);
		} catch (FileNotFoundException e) {
			// Both failures are rethrown unchecked, so the scan and the final screen below are
			// skipped and the error reaches the caller of saveImage.
			throw new IllegalStateException(e);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		// The scan request names the new file, so the gallery lists the image at once.
		sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				Uri.parse("file://" + savedFilePath)));
		// The final screen gets the file under the path extra, and finish removes this screen from
		// the back stack.
		Intent intent = new Intent(this, Fun_Guru_FinalActivity.class);
		intent.putExtra("path", savedFilePath);
		startActivity(intent);
		finish();
	}
	
	public void onBackPressed() 
	{
		
		super.onBackPressed();
		// Cleared after the default handling, which finishes this screen.
		isActive=false;
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fun_guru_save_photo);
		
		mAdView = (AdView)findViewById(R.id.google_ad_banner);
	    AdRequest adRequest = new AdRequest.Builder().build();
	   
        mAdView.loadAd(adRequest);
        mAdView.bringToFront();
        
        interstitial1 = new InterstitialAd(this);
		interstitial1.setAdUnitId(getString(R.string.google_full_id));
		Toast.makeText(getApplicationContext(), "Please Wait ad loading...", 100).show();
		
		
		interstitial1.setAdListener(new FullAdListener(this));
		AdRequest adRequest1 = new AdRequest.Builder().build();
		interstitial1.loadAd(adRequest1);
		
		
		
		sdCardMounted = Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED);
		if (sdCardMounted) {
			// The folder is storage root / AccountName / FolderName; mkdirs creates any missing
			// levels.
			saveDir = new File(Environment.getExternalStorageDirectory() + "/"
					+ getString(R.string.AccountName) + "/" + getString(R.string.FolderName));
			if (!saveDir.exists())
				saveDir.mkdirs();
		} else {
			// getDir puts the account folder under the app's private data area, which other apps and
			// the gallery cannot see; it takes no path separator, so the folder is made inside it.
			saveDir = new File(getDir(getString(R.string.AccountName), Context.MODE_PRIVATE), getString(R.string.FolderName));
			saveDir.mkdirs();
		}
		
		Intent intent = getIntent();
		// Expected to be blue, red, green or noeffect in any letter case; a missing extra leaves
		// screenMode null and the first check below throws.
		screenMode = intent.getStringExtra("finalscreenmode");
		
		againText = (TextView) findViewById(R.id.agaian);
		rlmain = (RelativeLayout) findViewById(R.id.relative123);
		ima1main=(ImageView)findViewById(R.id.backimg);
		// Each mode copies from a different camera screen: blue from Fun_Guru_butelkaActivity, red
		// from Fun_Guru_butelkaActivity2, green from Fun_Guru_butelkaActivity1 and noeffect from
		// Fun_Guru_butelkaActivity3. That screen's static nextImage must still be set, and the
		// camera screens here clear it in their onDestroy.
		if (screenMode.equalsIgnoreCase("blue"))
		{
			
			
			ima1main.setBackgroundResource(R.drawable.transpare);
			// The cache is enabled first so getDrawingCache renders the view, photo included, into
			// a bitmap.
			Fun_Guru_butelkaActivity.nextImage.setDrawingCacheEnabled(true);
			bitmap=Fun_Guru_butelkaActivity.nextImage.getDrawingCache();
			

		}
		if (screenMode.equalsIgnoreCase("red")) {
			
			
			ima1main.setBackgroundResource(R.drawable.transpare1);
			Fun_Guru_butelkaActivity2.nextImage.setDrawingCacheEnabled(true);
			bitmap=Fun_Guru_butelkaActivity2.nextImage.getDrawingCache();

		}
		if (screenMode.equalsIgnoreCase("green")) {
			
			
			ima1main.setBackgroundResource(R.drawable.transpare2);
			Fun_Guru_butelkaActivity1.nextImage.setDrawingCacheEnabled(true);
			bitmap=Fun_Guru_butelkaActivity1.nextImage.getDrawingCache();

		}
		if (screenMode.equalsIgnoreCase("noeffect")) {
			
			
			ima1main.setBackgroundResource(R.drawable.transfer3);
			Fun_Guru_butelkaActivity3.nextImage.setDrawingCacheEnabled(true);
			bitmap=Fun_Guru_butelkaActivity3.nextImage.getDrawingCache();

		}	
		
		
		// A mode that matched none of the four checks leaves bitmap null here.
		rlmain.setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
		saveText = (TextView) findViewById(R.id.save);

		againText.setOnClickListener(new RetakeClickListener(this));
		saveText.setOnClickListener(new SaveClickListener(this));
	}
}
