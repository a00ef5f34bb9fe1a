/*
 * Runs a camera preview on a SurfaceView under the overlay that the save screen uses for red mode,
 * and turns a capture into a rotated bitmap on the static nextImage. surfaceCreated opens the
 * camera and sets torch and orientation, surfaceChanged starts the preview and surfaceDestroyed
 * stops and releases it. onPictureTaken writes the JPEG to a fixed file and to a new gallery row,
 * then decodes and rotates it. It opens the save screen with the incoming mode and restarts the
 * preview. The statics are cleared in onDestroy only when they still belong to this instance.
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
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Fun_Guru_butelkaActivity2 extends Activity implements
		Camera.PictureCallback, SurfaceHolder.Callback, View.OnClickListener, Animation.AnimationListener {

	boolean flashOn = false, capturing = false;

	Camera camera;
	SurfaceView cameraView;
	
	/**
	 * Set in onCreate to the same CameraView that cameraView holds.
	 */
	SurfaceView surfaceView;
	private Button okButton;

	RelativeLayout previewLayout,controlLayout,backgroundLayout;
	
	TextView captureButton; 

	Bitmap photo;
	/**
	 * Set in onCreate; the save screen copies from nextImage when its mode is red.
	 */
	static Fun_Guru_butelkaActivity2 instance;
	public static ImageView nextImage;
	
	SurfaceHolder surfaceHolder;
	
	Handler handler;
	int countdown = 0;
	final int countdownSeconds = 60;
	String screenMode;
	Runnable countdownTask = new CountdownRunnable2(this);
	
	
	  public void onBackPressed() 
	  {
		   super.onBackPressed();
			// After the default handling finishes this screen, a new color selection screen is
			// started, so back returns to the choice of color.
			Intent i1	=	new Intent(Fun_Guru_butelkaActivity2.this,Fun_Guru_Select_Color.class);
				startActivity(i1);
				finish();	 
	  }
	 		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fun_guru_camera);
		
		Intent intent = getIntent();
        screenMode = intent.getStringExtra("screenmode");
		
		instance = this;
		previewLayout= (RelativeLayout)findViewById(R.id.relative11);
		backgroundLayout= (RelativeLayout)findViewById(R.id.relativeLayout01);
		controlLayout= (RelativeLayout)findViewById(R.id.relative12);
		// The same drawable the save screen shows for its red mode.
		backgroundLayout.setBackgroundResource(R.drawable.transpare1);
	    captureButton= (TextView) findViewById(R.id.camera1);
		okButton = (Button)findViewById(R.id.ok);
		surfaceView = (SurfaceView) findViewById(R.id.CameraView);
		nextImage=(ImageView)findViewById(R.id.image_next_main_activity);
		
		
		
		
		
		
		
	
				
		// Lets check if we even have flash on this device
		FeatureInfo[] features = getPackageManager().getSystemAvailableFeatures();
		// Only logs whether flash exists; surfaceCreated decides torch use from the camera's
		// supported modes.
		for (FeatureInfo feature : features) 
			if (PackageManager.FEATURE_CAMERA_FLASH.equals(feature.name))
				Log.d("huahua", "Support flash");
		
		captureButton.setOnClickListener(new CaptureClickListener2(this));
		
		// Set up the SurfaceView
		cameraView = (SurfaceView) findViewById(R.id.CameraView);
		surfaceHolder = cameraView.getHolder();
		// Older platform versions need this surface type for camera preview; newer ones ignore the
		// call.
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		surfaceHolder.addCallback(this);
	
		handler = new Handler();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the statics, so a closed screen and its photo are not kept in memory.
		if (instance == this) {
			// Runs only when this screen is still the registered one, so a newer instance keeps
			// the statics it set.
			instance = null;
			nextImage = null;
		}
	}

	@Override
	public void onClick(View v) {
		
		
		
		
		
		
		
		

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	public void onPictureTaken(byte[] data, Camera camera) {

		ContentValues values = new ContentValues();
		
		// A MediaStore row is added for every capture and filled with its JPEG below.
		Uri galleryImage = getContentResolver().insert(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		
        
		
		backgroundLayout.setDrawingCacheEnabled(true);
						

		try {
			
			 // Every capture overwrites this one fixed file; try-with-resources closes the stream
			 // even when write throws.
			 try (FileOutputStream out = new FileOutputStream(String.format("/sdcard/image.jpg",
		                   System.currentTimeMillis()))) {
				 out.write(data);
			 }
			 // The same JPEG bytes fill the gallery row inserted above.
			 try (OutputStream galleryOut = getContentResolver().openOutputStream(galleryImage)) {
				 galleryOut.write(data);
			 }

		
		    
		      
		      
		    		
		      Log.d("Log", "onPictureTaken - wrote bytes: " + data.length);
		      String imageInSD = "/sdcard/image.jpg";
		    // decodeFile gives null for an unreadable file, so createBitmap below throws and the
		    // catch shows the failure toast.
		    photo = BitmapFactory.decodeFile(imageInSD);
	         
	         Matrix matrix1 = new Matrix();
	         matrix1.postRotate(90);
	         // A 90 degree turn swaps the sides, so a 1600x1200 frame becomes 1200x1600.
	         photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix1, true);

	         
	         
	         
	         // The photo has to be on nextImage before the save screen starts, since that screen
	         // reads its drawing cache in onCreate.
	         nextImage.setScaleType(ImageView.ScaleType.FIT_XY);
	         nextImage.setImageBitmap(photo);
		       Intent i1 = new Intent(Fun_Guru_butelkaActivity2.this, Fun_Guru_Save_Activity.class);
				
				i1.putExtra("finalscreenmode", screenMode);
				startActivity(i1);
		      
		    
			
		    


		} catch (Exception e) {
			Log.e("saveToExternalStorage()", "Picture not saved", e);
			Toast.makeText(this, "Picture not saved", Toast.LENGTH_SHORT).show();
		}
		// Taking a picture stops the preview, so it is restarted here on the camera given to this
		// callback, on success or failure alike.
		camera.startPreview();

	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

		if (camera == null)
			return;
		// Start the camera preview
		camera.startPreview();
		Camera.Parameters parameter = camera.getParameters();
		parameter.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
		

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		// Lets turn on the back camera when the surface is ready for preview
		camera = Camera.open();
		
		try {
			camera.setPreviewDisplay(holder);
			// Configuration happens inside the try after the preview display is set, so an
			// IOException skips it all.
			Camera.Parameters parameters = camera.getParameters();

			// Torch only where the camera has it; setParameters rejects a mode the camera lacks.
			if (parameters.getSupportedFlashModes() != null
					&& parameters.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH))
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
			// Any non-landscape orientation turns the preview by 90 degrees; onPictureTaken
			// rotates the saved picture on its own.
			if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
	            parameters.set("orientation", "portrait");
	            camera.setDisplayOrientation(90);
	        }

	    
			camera.setParameters(parameters);
		} catch (IOException e) {
			// On failure the camera is released and the field cleared, so the other surface
			// callbacks leave it alone.
			camera.release();
			camera = null;
		}

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

		if (camera == null)
			return;
		// Stop the camera preview and close the camera
		camera.stopPreview();
		camera.release();

	}
}
