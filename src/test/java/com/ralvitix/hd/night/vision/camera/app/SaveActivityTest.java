/*
 * Tests the save screen reached after a capture. Each test drives the camera screen through a
 * simulated shot, takes the intent it starts, sets the external storage state, then builds the
 * save screen from that intent. Saving is judged by the intent it starts for the final screen,
 * whose "path" extra must name a non-empty PNG in a folder that depends on the storage state.
 * Retake must finish without starting anything.
 */
package com.ralvitix.hd.night.vision.camera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Environment;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(AppTestRunner.class)
public class SaveActivityTest {

    private Fun_Guru_Save_Activity openAfterCapture(String storageState) {
        Device.mountStorage();
        Fun_Guru_butelkaActivity camera = Device.openCamera(Fun_Guru_butelkaActivity.class, "blue");
        camera.findViewById(R.id.camera1).performClick();
        // Hands a 40 by 30 picture to the camera object held in the activity's private "camera"
        // field.
        Device.deliverPicture(ReflectionHelpers.<Camera>getField(camera, "camera"), 40, 30);
        Intent intent = shadowOf(camera).getNextStartedActivity();
        // Set only after the capture, so the camera screen ran before the storage state under test
        // applied.
        ShadowEnvironment.setExternalStorageState(storageState);
        return Robolectric.buildActivity(Fun_Guru_Save_Activity.class, intent).setup().get();
    }

    private static File savedFile(Fun_Guru_Save_Activity save) {
        save.findViewById(R.id.save).performClick();
        Intent next = shadowOf(save).getNextStartedActivity();
        assertEquals(Fun_Guru_FinalActivity.class.getName(), next.getComponent().getClassName());
        File saved = new File(next.getStringExtra("path"));
        // The name must be eight digits, an underscore, six digits, then ".png".
        assertTrue(saved.getName().matches("\\d{8}_\\d{6}\\.png"));
        assertTrue(saved.length() > 0);
        return saved;
    }

    @Test
    public void savesTheShownCaptureAndOpensTheFinalScreen() {
        Fun_Guru_Save_Activity save = openAfterCapture(Environment.MEDIA_MOUNTED);
        // The shown capture is the background bitmap of the relative123 view.
        assertNotNull(((BitmapDrawable) save.findViewById(R.id.relative123).getBackground()).getBitmap());

        File saved = savedFile(save);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "NightVisionCamera/MyCreation"), saved.getParentFile());
        assertEquals(View.VISIBLE, save.findViewById(R.id.save).getVisibility());
        assertEquals(View.VISIBLE, save.findViewById(R.id.agaian).getVisibility());
        assertEquals(View.VISIBLE, save.findViewById(R.id.google_ad_banner).getVisibility());
        assertTrue(save.isFinishing());
    }

    @Test
    public void withoutMountedStorageSavesIntoThePrivateFolder() {
        Fun_Guru_Save_Activity save = openAfterCapture(Environment.MEDIA_UNMOUNTED);

        // Unmounted storage means MyCreation inside the app's private NightVisionCamera folder.
        assertEquals(new File(save.getDir("NightVisionCamera", Context.MODE_PRIVATE), "MyCreation"),
                savedFile(save).getParentFile());
    }

    @Test
    public void retakeClosesTheSaveScreen() {
        Fun_Guru_Save_Activity save = openAfterCapture(Environment.MEDIA_MOUNTED);

        save.findViewById(R.id.agaian).performClick();

        assertTrue(save.isFinishing());
        // Retake starts no activity at all.
        assertEquals(null, shadowOf(save).getNextStartedActivity());
    }
}
