package com.ralvitix.hd.night.vision.camera.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.ByteArrayOutputStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

/** Acts for the device where the app waits on it: storage, permissions, the preview surface, the camera. */
final class Device {
    /**
     * Home asks for all three together, and the tests deny or grant them together.
     */
    static final String[] PERMISSIONS = {"android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private Device() {
    }

    static void mountStorage() {
        // Stays set for the rest of the test, for every later external storage state check.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how ConnectivityManager reports no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /** Opens a camera screen in a mode on a device with a camera, and makes its preview surface. */
    static <T extends Activity> T openCamera(Class<T> screen, String mode) {
        T camera = createSurface(screen, mode);
        ShadowSurfaceView.FakeSurfaceHolder holder = holder(camera);
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            // 0 is the pixel format; 480 by 640 is width then height, a portrait surface.
            callback.surfaceChanged(holder, 0, 480, 640);
        }
        return camera;
    }

    /** Opens a camera screen in a mode on a device with a camera, up to its preview surface's creation. */
    static <T extends Activity> T createSurface(Class<T> screen, String mode) {
        FeatureInfo cameraFeature = new FeatureInfo();
        cameraFeature.name = PackageManager.FEATURE_CAMERA;
        // Declared before the screen is built, so the camera feature is already reported during
        // onCreate.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addSystemAvailableFeature(cameraFeature);
        Intent intent = new Intent().putExtra("screenmode", mode);
        // The fake holder only records callbacks, so each is called by hand below.
        T camera = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowSurfaceView.FakeSurfaceHolder holder = holder(camera);
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return camera;
    }

    private static ShadowSurfaceView.FakeSurfaceHolder holder(Activity camera) {
        // R.id.CameraView must be a SurfaceView or this cast throws ClassCastException.
        return shadowOf((SurfaceView) camera.findViewById(R.id.CameraView)).getFakeSurfaceHolder();
    }

    /**
     * Hands a width by height JPEG to the picture callback that takePicture left with the camera,
     * and returns what the app writes into the media store row that it adds for the capture.
     */
    static ByteArrayOutputStream deliverPicture(Camera camera, int width, int height) {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A plain fill; only size and bytes matter to the tests.
        picture.eraseColor(Color.rgb(40, 160, 60));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // Robolectric has no media provider: it numbers the rows that the app adds in order, from 1.
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // With no earlier insert in this test the row is 1; after one earlier capture it is 2.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                resolver.getInsertStatements().size() + 1), gallery);
        Camera.PictureCallback callback = ReflectionHelpers.getField(camera, "mJpegCallback");
        // Called on the test thread; callers read the file right after, so writing must be done on
        // return.
        callback.onPictureTaken(jpeg.toByteArray(), camera);
        return gallery;
    }
}
