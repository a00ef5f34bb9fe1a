/*
 * Robolectric tests for the four camera screens. Each screen is opened in its mode through Device,
 * and its overlay and running preview are checked. A capture is then simulated by calling the
 * stored JPEG callback. After that, the saved file, the media store copy, the shown bitmap and the
 * intent to the save screen are compared. A second test checks that each screen leaves the flash
 * mode at auto on a camera offering auto, on and off.
 */
package com.ralvitix.hd.night.vision.camera.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

@RunWith(AppTestRunner.class)
public class CameraActivityTest {

    @Test
    public void eachModeCapturesUnderItsOverlayAndOpensTheSaveScreen() throws Exception {
        // Storage must be mounted before the captures, since each one is checked for a file
        // written under /sdcard.
        Device.mountStorage();
        check(Fun_Guru_butelkaActivity.class, "blue", R.drawable.transpare);
        check(Fun_Guru_butelkaActivity2.class, "red", R.drawable.transpare1);
        check(Fun_Guru_butelkaActivity1.class, "green", R.drawable.transpare2);
        check(Fun_Guru_butelkaActivity3.class, "noeffect", R.drawable.transfer3);
    }

    @Test
    public void aCameraWithoutTorchIsNotAskedForIt() {
        for (Class<? extends Activity> screen : List.of(Fun_Guru_butelkaActivity.class,
                Fun_Guru_butelkaActivity1.class, Fun_Guru_butelkaActivity2.class, Fun_Guru_butelkaActivity3.class)) {
            Camera camera = ReflectionHelpers.getField(Device.createSurface(screen, "blue"), "camera");
            assertEquals(List.of("auto", "on", "off"), camera.getParameters().getSupportedFlashModes());
            assertEquals("auto", camera.getParameters().getFlashMode());
        }
    }

    private void check(Class<? extends Activity> screen, String mode, int overlay) throws Exception {
        // Deleting the old image first means the length check below can only pass if this capture
        // wrote it.
        new File("/sdcard/image.jpg").delete();
        Activity activity = Device.openCamera(screen, mode);
        assertEquals(overlay, shadowOf(activity.findViewById(R.id.relativeLayout01).getBackground()).getCreatedFromResId());
        Camera camera = ReflectionHelpers.getField(activity, "camera");
        assertTrue(shadowOf(camera).isPreviewing());

        activity.findViewById(R.id.camera1).performClick();
        // takePicture leaves its JPEG callback in the camera's mJpegCallback field, so a non-null
        // value shows the button started a capture.
        assertNotNull(ReflectionHelpers.getField(camera, "mJpegCallback"));
        // Hands over a 40 by 30 JPEG and gets back the stream the app writes into its new media
        // store row.
        ByteArrayOutputStream gallery = Device.deliverPicture(camera, 40, 30);

        assertTrue(new File("/sdcard/image.jpg").length() > 0);
        // The gallery copy must match the saved file byte for byte.
        assertArrayEquals(Files.readAllBytes(Path.of("/sdcard/image.jpg")), gallery.toByteArray());
        ImageView shown = activity.findViewById(R.id.image_next_main_activity);
        Bitmap photo = ((BitmapDrawable) shown.getDrawable()).getBitmap();
        // The 40 by 30 picture is shown 30 wide and 40 high, so its width and height are swapped
        // on the way to the screen.
        assertEquals(30, photo.getWidth());
        assertEquals(40, photo.getHeight());
        Intent save = shadowOf(activity).getNextStartedActivity();
        assertEquals(Fun_Guru_Save_Activity.class.getName(), save.getComponent().getClassName());
        // The mode is passed on under the extra key finalscreenmode, not the screenmode key it
        // arrived with.
        assertEquals(mode, save.getStringExtra("finalscreenmode"));

        // Back opens the colour picker rather than just closing the camera.
        activity.onBackPressed();
        assertEquals(Fun_Guru_Select_Color.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
