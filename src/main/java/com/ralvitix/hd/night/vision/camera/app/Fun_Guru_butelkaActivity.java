/*
 * Runs a camera preview on a SurfaceView under a fixed overlay and turns a capture into a rotated
 * bitmap that the save screen later reads. The surface callbacks own the camera: surfaceCreated
 * opens and configures it, surfaceChanged starts the preview and surfaceDestroyed stops and
 * releases it. onPictureTaken writes the JPEG bytes to a fixed file and to a new gallery row, then
 * decodes and rotates that file. It puts the result on the static nextImage and opens the save
 * screen with the mode this screen was started with. The statics instance and nextImage are shared
 * with other screens and cleared in onDestroy.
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
import android.provider.Settings;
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

public class Fun_Guru_butelkaActivity extends Activity implements
		Camera.PictureCallback, SurfaceHolder.Callback, View.OnClickListener, Animation.AnimationListener {

	boolean flashOn = false, capturing = false;

	Camera camera;
	SurfaceView cameraView;
	

	private Button okButton;

	RelativeLayout previewLayout,controlLayout,cameraLayout;
	
	TextView captureButton; 

	Bitmap photo;
	/**
	 * Both statics are set in onCreate; the save screen copies its picture from nextImage in blue
	 * mode.
	 */
	static Fun_Guru_butelkaActivity instance;
	public static ImageView nextImage;
	/**
	 * Read in onCreate from the system brightness setting, with 255 used when the setting has no
	 * value.
	 */
	int originalBrightness;
	
	SurfaceHolder surfaceHolder;
	
	Handler handler;
	int countdown = 0;
	final int countdownSeconds = 60;
	String screenMode;
	Runnable countdownTask = new CountdownRunnable(this);
	
	
	  public void onBackPressed() 
	  {
		   super.onBackPressed();
			// The default handling finishes this screen; a new color selection screen is then
			// started, so back leads to the choice of color.
			Intent i1	=	new Intent(Fun_Guru_butelkaActivity.this,Fun_Guru_Select_Color.class);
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
		cameraLayout= (RelativeLayout)findViewById(R.id.relativeLayout01);
		controlLayout= (RelativeLayout)findViewById(R.id.relative12);
	
	    captureButton= (TextView) findViewById(R.id.camera1);
		okButton = (Button)findViewById(R.id.ok);
		// The same drawable the save screen shows for the blue mode, which copies from this
		// class's nextImage.
		cameraLayout.setBackgroundResource(R.drawable.transpare);	
		nextImage=(ImageView)findViewById(R.id.image_next_main_activity);
		captureButton.setOnClickListener(new CaptureClickListener(this));

		// Remember the current screen brightness
		originalBrightness = Settings.System.getInt(getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, 255);
		
		
		
		
		
	
				
		// Lets check if we even have flash on this device
		
		FeatureInfo[] features = getPackageManager().getSystemAvailableFeatures();
		// The loop only logs; nothing is stored, and torch use is decided later from the camera's
		// supported modes.
		for (FeatureInfo feature : features) 
			if (PackageManager.FEATURE_CAMERA_FLASH.equals(feature.name))
				Log.d("huahua", "Support flash");
		// Set up the SurfaceView
		cameraView = (SurfaceView) findViewById(R.id.CameraView);
		surfaceHolder = cameraView.getHolder();
		// Older platform versions need this type for a camera preview surface; newer ones set it
		// themselves and ignore the call.
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		// Registering here makes the surface lifecycle drive the camera: open on create, preview
		// on change, release on destroy.
		surfaceHolder.addCallback(this);
	
		handler = new Handler();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the statics, so a closed screen and its photo are not kept in memory.
		if (instance == this) {
			// Reached only when this screen is still the registered one; if a newer instance
			// already replaced the statics in its onCreate, they are left for it.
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
		
        
		
		cameraLayout.setDrawingCacheEnabled(true);
						

		try {
			
			 // The path has no varying part, so each capture overwrites the same file;
			 // try-with-resources closes the stream even when write throws.
			 try (FileOutputStream out = new FileOutputStream(String.format("/sdcard/image.jpg",
		                   System.currentTimeMillis()))) {
				 out.write(data);
			 }
			 // The same bytes go into the gallery row inserted above.
			 try (OutputStream galleryOut = getContentResolver().openOutputStream(galleryImage)) {
				 galleryOut.write(data);
			 }

		
		    
		      
		      
		    		
		      Log.d("Log", "onPictureTaken - wrote bytes: " + data.length);
		      String imageInSD = "/sdcard/image.jpg";
		    // decodeFile returns null for an unreadable file, which makes the next createBitmap
		    // call throw; the catch below turns that into a toast.
		    photo = BitmapFactory.decodeFile(imageInSD);
	         
	         Matrix matrix1 = new Matrix();
	         matrix1.postRotate(90);
	         // Rotating by 90 swaps width and height, so a 1600x1200 decode comes out 1200x1600.
	         photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), matrix1, true);

	         
	         
	         
	         
	         // The photo must be on nextImage before the save screen starts, because that screen
	         // reads this view's drawing cache in its onCreate.
	         nextImage.setScaleType(ImageView.ScaleType.FIT_XY);
	         nextImage.setImageBitmap(photo);
		       Intent i1 = new Intent(Fun_Guru_butelkaActivity.this, Fun_Guru_Save_Activity.class);
				
				// The mode received as screenmode is passed on under the finalscreenmode key that
				// the save screen reads.
				i1.putExtra("finalscreenmode", screenMode);
				startActivity(i1);
		      
		    
			
		    


		} catch (Exception e) {
			Log.e("saveToExternalStorage()", "Picture not saved", e);
			Toast.makeText(this, "Picture not saved", Toast.LENGTH_SHORT).show();
		}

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
		Camera.Parameters parameters = camera.getParameters();
		
		// Torch only where the camera has it; setParameters rejects a mode the camera lacks.
		if (parameters.getSupportedFlashModes() != null
				&& parameters.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH))
			parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
		try {
			camera.setPreviewDisplay(holder);

			
			
			// In any orientation other than landscape, the preview is turned 90 degrees; this
			// affects only the preview, so onPictureTaken rotates the picture itself.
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
