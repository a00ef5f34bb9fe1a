/*
 * Tests the final screen, which receives a saved image's path in the path extra. It must show the
 * image and share it through a chooser. Its folder and home buttons must start the named screen
 * while finishing every screen opened before it. savedPng and assertSharesFile are shared with
 * MyCreationTest.
 */
package com.ralvitix.hd.night.vision.camera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppTestRunner.class)
public class FinalActivityTest {

    /**
     * Writes a blank 30 by 40 PNG into the app cache, giving tests a real decodable image at a
     * known path.
     */
    static File savedPng(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Checks that the chooser wraps a send intent whose stream is the file's file URI, which is
     * how the share listeners build it.
     */
    static void assertSharesFile(Intent chooser, File file) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    private Fun_Guru_FinalActivity open(File file) {
        return Robolectric.buildActivity(Fun_Guru_FinalActivity.class,
                new Intent().putExtra("path", file.getPath())).setup().get();
    }

    @Test
    public void showsAndSharesTheSavedImage() throws Exception {
        File file = savedPng("final.png");
        Fun_Guru_FinalActivity last = open(file);
        assertNotNull(((BitmapDrawable) ((ImageView) last.findViewById(R.id.final_image)).getDrawable()).getBitmap());

        last.findViewById(R.id.share).performClick();

        assertSharesFile(shadowOf(last).getNextStartedActivity(), file);
    }

    @Test
    public void folderAndHomeCloseTheOpenScreens() throws Exception {
        check(R.id.folder, Fun_Guru_MyCreation.class);
        check(R.id.home, Fun_Guru_HomeActivity.class);
    }

    private void check(int button, Class<? extends Activity> next) throws Exception {
        Device.goOffline();
        // Home, picker, camera and final screens are all opened first, so the test can see each of
        // them finished by a single button.
        Fun_Guru_HomeActivity home = Robolectric.buildActivity(Fun_Guru_HomeActivity.class).setup().get();
        Fun_Guru_Select_Color colours = Robolectric.buildActivity(Fun_Guru_Select_Color.class).setup().get();
        // The camera screen is opened through Device, which gives it a camera feature and a
        // preview surface.
        Activity camera = Device.openCamera(Fun_Guru_butelkaActivity2.class, "red");
        Fun_Guru_FinalActivity last = open(savedPng("final.png"));

        last.findViewById(button).performClick();

        assertEquals(next.getName(), shadowOf(last).getNextStartedActivity().getComponent().getClassName());
        // Every earlier screen, not only the final one, must be finishing after the tap.
        assertTrue(home.isFinishing());
        assertTrue(colours.isFinishing());
        assertTrue(camera.isFinishing());
        assertTrue(last.isFinishing());
    }
}
