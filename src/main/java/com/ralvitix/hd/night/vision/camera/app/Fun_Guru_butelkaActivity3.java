/*
 * Camera screen opened with a screenmode extra: a SurfaceView preview with the torch on where
 * supported, plus a capture button. The surface callbacks own the camera: surfaceCreated opens and
 * configures it, surfaceChanged starts the preview, and surfaceDestroyed stops and releases it.
 * Each JPEG from onPictureTaken is written to a fixed file and to a new MediaStore row, then
 * rotated 90 degrees and shown in the static nextImage. After that Fun_Guru_Save_Activity opens
 * with the screen mode. Back returns to Fun_Guru_Select_Color.
 */
package com.ralvitix.hd.night.vision.camera.app;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Fun_Guru_butelkaActivity3 extends Activity implements Camera.PictureCallback, SurfaceHolder.Callback,Animation.AnimationListener {
	
	/**
	 * All three layouts are found in onCreate, and only backgroundLayout is changed here, getting
	 * the transfer3 background.
	 */
	RelativeLayout previewLayout,backgroundLayout,controlLayout;
	/**
	 * Holds the last captured picture after it has been rotated by 90 degrees.
	 */
	Bitmap photo;
	TextView captureButton;
	
	private Button okButton;
	/**
	 * Both fields are looked up from R.id.CameraView, so they refer to the same view.
	 */
	SurfaceView cameraView, surfaceView;
	Camera camera;
	SurfaceHolder surfaceHolder;
	
	/**
	 * The screenmode extra this screen was opened with, passed on to the save screen as
	 * finalscreenmode.
	 */
	String screenMode;
	/**
	 * nextImage and instance are static. They are set in onCreate and cleared in onDestroy, but
	 * only by the instance that is still current.
	 */
	public static ImageView	nextImage;
	
	static Fun_Guru_butelkaActivity3 instance;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fun_guru_camera);
		
		Intent i = getIntent();
		// This is null if the intent has no screenmode extra, and the null is forwarded as is.
		screenMode = i.getStringExtra("screenmode");
		
		instance = this;
		previewLayout = (RelativeLayout) findViewById(R.id.relative11);
		backgroundLayout =(RelativeLayout) findViewById(R.id.relativeLayout01);
		controlLayout = (RelativeLayout) findViewById(R.id.relative12);
		backgroundLayout.setBackgroundResource(R.drawable.transfer3);
		captureButton = (TextView) findViewById(R.id.camera1);
		okButton = (Button) findViewById(R.id.ok);
		surfaceView = (SurfaceView) findViewById(R.id.CameraView);
		nextImage = (ImageView) findViewById(R.id.image_next_main_activity);
		
		// The capture listener passes this activity to takePicture as the JPEG callback, which is
		// why the class implements PictureCallback.
		captureButton.setOnClickListener(new CaptureClickListener3(this));
		
		// This loop only logs whether the system lists a flash feature. The torch itself is chosen
		// from the camera's supported modes in surfaceCreated.
		PackageManager pm = getPackageManager();
        FeatureInfo[] features = pm.getSystemAvailableFeatures();
        for(FeatureInfo f : features) {
            if(PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) {
                Log.d("huahua", "Support flash");
                
            }
        }
		
		cameraView = (SurfaceView) findViewById(R.id.CameraView);
		surfaceHolder = cameraView.getHolder();
		// SURFACE_TYPE_PUSH_BUFFERS is ignored from API 11 on, where it is set automatically.
		// Older releases need it for a camera preview.
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		// Registering the callback is what leads to the camera being opened, because
		// surfaceCreated runs once the surface exists.
		surfaceHolder.addCallback(this);
		
		// The handler is created here, so countdownTask must not be posted before onCreate has
		// run.
		handler = new Handler();
	}

	boolean flashOn=false;
	boolean capturing=false;

	
	@Override
	public void onBackPressed() {
		
		// super.onBackPressed finishes this activity. Fun_Guru_Select_Color is then started
		// explicitly, so Back leads to the color choice.
		super.onBackPressed();
		Intent i = new Intent(this,Fun_Guru_Select_Color.class);
		startActivity(i);
		finish();
	}
	
	@Override
	public void onPictureTaken(byte[] imageData, Camera camera) {
		
		// A MediaStore row is added for every capture and filled with its JPEG below.
		Uri galleryImage = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
	        
		backgroundLayout.setDrawingCacheEnabled(true);
		try {

			// Every capture overwrites the same file, /sdcard/image.jpg, which is decoded again
			// below.
			try (FileOutputStream outStream = new FileOutputStream(String.format("/sdcard/image.jpg", System.currentTimeMillis()))) {
				outStream.write(imageData);
			}
			try (OutputStream galleryOut = getContentResolver().openOutputStream(galleryImage)) {
				galleryOut.write(imageData);
			}
			Log.d("Log", "onPictureTaken - wrote bytes: " + imageData.length);
			
			// The bitmap is decoded from the file, not from imageData, so the file must be written
			// first.
			photo = BitmapFactory.decodeFile("/sdcard/image.jpg");
				
			// rotate the captured picture by 90 degrees
			Matrix matrix = new Matrix();
			// A 90-degree turn swaps the sides; for example, a 1600x1200 frame becomes a 1200x1600
			// bitmap.
			matrix.postRotate(90);
			photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix, true);
			
			// FIT_XY stretches the bitmap to fill nextImage, whatever its aspect ratio.
			nextImage.setScaleType(ImageView.ScaleType.FIT_XY);
			nextImage.setImageBitmap(photo);
		
			
			// This screen is not finished here, so the retake handler, which finishes the save
			// screen, returns to it.
			Intent i = new Intent(Fun_Guru_butelkaActivity3.this,Fun_Guru_Save_Activity.class);
			i.putExtra("finalscreenmode", screenMode);
			startActivity(i);

		
		} catch (Exception e) {
			// Any failure while writing, decoding or rotating ends up here, and the save screen is
			// then not opened.
			Log.e("saveToExternalStorage()", "Picture not saved", e);
			Toast.makeText(this, "Picture not saved", Toast.LENGTH_SHORT).show();
		}

		

		// takePicture stops the preview, so it is restarted here on both the success and the
		// failure path.
		camera.startPreview();
	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Called after surfaceCreated has opened the camera; if that failed, camera is null here.
		if (camera == null)
			return;
		camera.startPreview();
		Camera.Parameters p = camera.getParameters();
		p.setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_TORCH);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		try {
			// Camera.open() opens the first back-facing camera and returns null if the device has
			// none.
			camera = Camera.open();
			camera.setPreviewDisplay(holder);

			Camera.Parameters p = camera.getParameters();
			// Torch only where the camera has it; setParameters rejects a mode the camera lacks.
			if (p.getSupportedFlashModes() != null
					&& p.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH))
				p.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			
			// In every orientation other than landscape, the preview is turned 90 degrees and the
			// "orientation" parameter is set to portrait.
			if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                p.set("orientation", "portrait");
                camera.setDisplayOrientation(90);
            }

			// getParameters returns a copy, so none of the changes above take effect until this
			// call.
			camera.setParameters(p);
		} 
		catch (IOException e) {
			// The field is cleared with the release, so the other surface callbacks leave it alone.
			camera.release();
			camera = null;
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// camera is null when opening failed; otherwise the preview is stopped before the camera
		// is released.
		if (camera == null)
			return;
		camera.stopPreview();
		// Releasing frees the camera for the next surfaceCreated, which opens it again.
		camera.release();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the statics, so a closed screen and its photo are not kept in memory.
		if (instance == this) {
			instance = null;
			nextImage = null;
		}
	}

	/**
	 * The animation callbacks are empty; the interface is implemented, but nothing here reacts to
	 * animations.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	/**
	 * Stepped once per second by countdownTask, from 0 up to countdownSeconds and then back to 0.
	 */
	int countdown=0;
	/**
	 * With this value of 60, one full cycle from 0 up to 60 and back to 0 takes 61 ticks, about 61
	 * seconds.
	 */
	final int countdownSeconds=60;
	/**
	 * Assigned in onCreate and used by CountdownRunnable3 for every re-post.
	 */
	Handler handler;
	/**
	 * Built at construction with this activity, so each run posts this same runnable again.
	 */
	Runnable countdownTask=new CountdownRunnable3(this);
	
}
