/*
 * Tests the creations gallery and its viewer on mounted external storage. folder() makes
 * NightVisionCamera/MyCreation, and creation() copies a PNG made by FinalActivityTest into it. The
 * gallery must list only the PNG files with their modified times and open a tapped one in the
 * viewer. It must show the no-image view when the folder is empty or cannot be listed. The viewer
 * must show and share its file, and delete it after confirmation. The viewer's home button must
 * also close the gallery.
 */
package com.ralvitix.hd.night.vision.camera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppTestRunner.class)
public class MyCreationTest {

    private static File folder() {
        Device.mountStorage();
        File folder = new File(Environment.getExternalStorageDirectory(), "NightVisionCamera/MyCreation");
        folder.mkdirs();
        return folder;
    }

    private static File creation(String name) throws Exception {
        File file = new File(folder(), name);
        Files.copy(FinalActivityTest.savedPng(name).toPath(), file.toPath());
        return file;
    }

    @Test
    public void listsTheSavedImagesWithTheirDatesAndOpensTheTappedOne() throws Exception {
        File first = creation("20261201_101010.png");
        File second = creation("20261202_202020.png");
        // A non-PNG file is added, so a count of two shows it was filtered out.
        Files.write(new File(folder(), "notes.txt").toPath(), new byte[] {1});
        // Moving the first file back 86400000 ms, one day, gives the two labels different dates.
        first.setLastModified(second.lastModified() - 86400000L);

        Fun_Guru_MyCreation creations = Robolectric.buildActivity(Fun_Guru_MyCreation.class).setup().get();

        GridView grid = creations.findViewById(R.id.mywork_gridView);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
        // Labels take month, day, 12-hour time and am/pm from each file's lastModified. A set is
        // used because the grid's order is not checked.
        SimpleDateFormat format = new SimpleDateFormat("MMM dd hh:mm aaa");
        Set<String> labels = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            labels.add(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.text)).getText().toString());
        }
        assertEquals(Set.of(format.format(new Date(first.lastModified())), format.format(new Date(second.lastModified()))), labels);

        // a() on the interstitial starts true and must be false after each tap. Each tap must
        // still open the viewer with the item's path in imgPath.
        assertTrue(creations.interstitialAd.a());
        for (int i = 0; i < 2; i++) {
            grid.performItemClick(null, i, i);
            Intent view = shadowOf(creations).getNextStartedActivity();
            assertEquals(Fun_Guru_MyCreationView.class.getName(), view.getComponent().getClassName());
            assertEquals(((CreationItem) grid.getAdapter().getItem(i)).path, view.getStringExtra("imgPath"));
            assertFalse(creations.interstitialAd.a());
        }
    }

    @Test
    public void anEmptyFolderShowsNoImage() {
        // Every file is removed, leaving the folder present but empty.
        for (File file : folder().listFiles()) {
            file.delete();
        }
        Fun_Guru_MyCreation creations = Robolectric.buildActivity(Fun_Guru_MyCreation.class).setup().get();

        assertEquals(View.VISIBLE, creations.findViewById(R.id.mywork_noimage).getVisibility());
        assertEquals(View.GONE, creations.findViewById(R.id.mywork_gridView).getVisibility());
    }

    @Test
    public void aFolderThatCannotBeListedShowsNoImage() throws Exception {
        File folder = folder();
        // Replacing the folder with a plain file of the same name makes listFiles return null, and
        // that case must also show the no-image view.
        folder.delete();
        folder.createNewFile();

        Fun_Guru_MyCreation creations = Robolectric.buildActivity(Fun_Guru_MyCreation.class).setup().get();

        assertEquals(View.VISIBLE, creations.findViewById(R.id.mywork_noimage).getVisibility());
    }

    private Fun_Guru_MyCreationView view(File file) {
        // The viewer takes the image path in the imgPath extra, the same key the gallery sends.
        return Robolectric.buildActivity(Fun_Guru_MyCreationView.class,
                new Intent().putExtra("imgPath", file.getPath())).setup().get();
    }

    @Test
    public void viewerShowsSharesAndDeletesTheCreation() throws Exception {
        File file = creation("20261203_030303.png");
        Fun_Guru_MyCreationView viewer = view(file);
        assertNotNull(((BitmapDrawable) ((ImageView) viewer.findViewById(R.id.imageView_myworkview)).getDrawable()).getBitmap());

        viewer.findViewById(R.id.btn_Share_myworkview).performClick();
        FinalActivityTest.assertSharesFile(shadowOf(viewer).getNextStartedActivity(), file);

        viewer.findViewById(R.id.btn_Delete_myworkview).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        // Opening the dialog must not delete anything; the file goes only on Yes.
        assertTrue(file.exists());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted from the click before the file, the toast and the finish are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(file.exists());
        assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void viewerHomeClosesMyCreation() throws Exception {
        // The gallery is opened first, so the test can see the viewer's home button finish it as
        // well.
        Fun_Guru_MyCreation creations = Robolectric.buildActivity(Fun_Guru_MyCreation.class).setup().get();
        Fun_Guru_MyCreationView viewer = view(creation("20261204_040404.png"));

        viewer.findViewById(R.id.btn_Home_myworkview).performClick();

        assertEquals(Fun_Guru_HomeActivity.class.getName(),
                shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(creations.isFinishing());
        assertTrue(viewer.isFinishing());
    }
}
