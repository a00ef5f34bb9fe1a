/*
 * Tests the exit screen against a local promotion server run by the Promotion rule. The screen
 * must list the catalogued apps from the exit feed and open a tapped one's store page. It must
 * close on yes, return home on no, and show a connect prompt when offline.
 */
package com.ralvitix.hd.night.vision.camera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import promo.PromoServer;

@RunWith(AppTestRunner.class)
public class ExitActivityTest {
    @Rule
    public final Promotion promotion = new Promotion();

    private Activity_Exit startExit() throws Exception {
        ActivityController<Activity_Exit> controller = Robolectric.buildActivity(Activity_Exit.class);
        // exitUrl is set while the activity is built but not yet created, so the fetch made during
        // setup goes to the local server.
        controller.get().exitUrl = promotion.url(PromoServer.EXIT);
        Activity_Exit exit = controller.setup().get();
        promotion.await();
        return exit;
    }

    @Test
    public void listsEveryOtherCataloguedAppAndOpensItsStorePage() throws Exception {
        Activity_Exit exit = startExit();

        ListView list = exit.findViewById(R.id.listView_exit);
        // Three rows are expected, matching the three names checked below.
        assertEquals(3, list.getAdapter().getCount());
        Set<String> names = new HashSet<>();
        for (int i = 0; i < 3; i++) {
            // getView is called with no recycled view, so each row is inflated fresh and its name
            // is read from exit_page_appname.
            TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.exit_page_appname);
            names.add(name.getText().toString());
        }
        assertEquals(Set.of("Star Map", "Torch Light", "Photo Frames"), names);

        AppItem tapped = (AppItem) list.getAdapter().getItem(1);
        // Tapping position 1 must open the store page of the item the adapter holds at 1, which is
        // read before the tap.
        list.performItemClick(null, 1, 1);
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + tapped.packageName, store.getDataString());
    }

    @Test
    public void yesClosesTheAppAndNoGoesBackHome() throws Exception {
        Activity_Exit exit = startExit();
        exit.findViewById(R.id.btn_yes).performClick();
        assertTrue(exit.isFinishing());
        // Yes only finishes the screen; no other screen is started.
        assertEquals(null, shadowOf(exit).getNextStartedActivity());

        // A second exit screen is used because the first is already finishing.
        Activity_Exit again = startExit();
        again.findViewById(R.id.btn_no).performClick();
        assertEquals(Fun_Guru_HomeActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void withoutANetworkAsksToConnect() {
        // goOffline clears the active network before the screen is built; the screen then shows
        // the connect alert.
        Device.goOffline();

        Activity_Exit exit = Robolectric.buildActivity(Activity_Exit.class).setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Alert !", shadowOf(dialog).getTitle().toString());
        assertEquals("Please Connect Internet !!!!", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the button click before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Confirming the alert dismisses it but leaves the exit screen open.
        assertFalse(exit.isFinishing());
    }
}
