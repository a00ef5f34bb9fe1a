/*
 * Tests the home screen against a local promotion server. frontUrl and staticUrl are set before
 * setup, and the rule awaits the answers. The checks then cover the promoted grid and gift tile,
 * and their hiding when requests fail. They also cover rate, back, the banner and interstitial,
 * and the permission gate on the start and my creation buttons. startHome with no arguments points
 * both URLs at the server's normal feeds.
 */
package com.ralvitix.hd.night.vision.camera.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.GridView;

import com.google.android.gms.ads.AdView;

import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;

import promo.PromoServer;

@RunWith(AppTestRunner.class)
public class HomeActivityTest {
    @Rule
    public final Promotion promotion = new Promotion();

    private Fun_Guru_HomeActivity startHome(String frontUrl, String staticUrl) throws Exception {
        ActivityController<Fun_Guru_HomeActivity> controller = Robolectric.buildActivity(Fun_Guru_HomeActivity.class);
        // Both URLs must be set on the built but not yet created activity, since the requests go
        // out during setup.
        controller.get().frontUrl = frontUrl;
        controller.get().staticUrl = staticUrl;
        Fun_Guru_HomeActivity home = controller.setup().get();
        promotion.await();
        return home;
    }

    private Fun_Guru_HomeActivity startHome() throws Exception {
        return startHome(promotion.url(PromoServer.FRONT), promotion.url(PromoServer.STATIC));
    }

    @Test
    public void showsPromotedAppsOtherThanItself() throws Exception {
        Fun_Guru_HomeActivity home = startHome();

        View link = home.findViewById(R.id.link_layout);
        assertEquals(View.VISIBLE, link.getVisibility());
        GridView grid = link.findViewById(R.id.bottom_gridview);
        // Two entries are expected, and the loop below checks that none of them is this app's own
        // package.
        assertEquals(2, grid.getAdapter().getCount());
        for (int i = 0; i < 2; i++) {
            assertFalse(((AppItem) grid.getAdapter().getItem(i)).packageName.equals(home.getPackageName()));
        }
        AppItem first = (AppItem) grid.getAdapter().getItem(0);
        // A tap on position 0 must open the store page of the item the adapter holds there, read
        // before the tap.
        grid.performItemClick(null, 0, 0);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + first.packageName, store.getDataString());

        assertEquals(View.VISIBLE, home.findViewById(R.id.top_lay).getVisibility());
        // The gift is the first entry of extraItems, the one the top tile's listener opens.
        AppItem gift = (AppItem) home.extraItems.get(0);
        assertFalse(gift.packageName.equals(home.getPackageName()));
        home.findViewById(R.id.top_lay).performClick();
        assertEquals("market://details?id=" + gift.packageName, shadowOf(home).getNextStartedActivity().getDataString());
    }

    private static String unreachableFront() throws Exception {
        // A server that is started and then stopped at once leaves a URL on which the request
        // fails.
        PromoServer gone = new PromoServer();
        String unreachable = gone.url(PromoServer.FRONT);
        gone.stop();
        return unreachable;
    }

    @Test
    public void leavesPromotionOutWhenTheServerFailsOrAnswersNoJson() throws Exception {
        // The front request fails to connect, and the static one answers from a path that returns
        // no JSON. Both sections must end hidden, and the screen must not close.
        Fun_Guru_HomeActivity home = startHome(unreachableFront(), promotion.url("/Apps/none.php"));

        assertEquals(View.GONE, home.findViewById(R.id.link_layout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.top_lay).getVisibility());
        assertFalse(home.isFinishing());
    }

    @Test
    public void aFailedFrontRequestShowsNoFrontAppsBesideTheStaticOne() throws Exception {
        // Only the front request fails here, so the grid stays hidden while the gift tile from the
        // static feed still shows.
        Fun_Guru_HomeActivity home = startHome(unreachableFront(), promotion.url(PromoServer.STATIC));

        assertEquals(View.GONE, home.findViewById(R.id.link_layout).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.top_lay).getVisibility());
    }

    @Test
    public void rateOpensTheStorePageOfThisApp() throws Exception {
        Fun_Guru_HomeActivity home = startHome();

        home.findViewById(R.id.rate_lay).performClick();

        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The expected package is the app's own id, the one getPackageName returns.
        assertEquals("market://details?id=com.ralvitix.hd.night.vision.camera.app", store.getDataString());
    }

    @Test
    public void backOpensTheExitScreen() throws Exception {
        Fun_Guru_HomeActivity home = startHome();

        home.onBackPressed();

        assertEquals(Activity_Exit.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Back starts the exit screen and finishes home, so home is not left beneath it.
        assertTrue(home.isFinishing());
    }

    @Test
    public void opensWithItsBannerAndShowsTheLoadedInterstitialWhileActive() throws Exception {
        Fun_Guru_HomeActivity home = startHome();

        View banner = home.findViewById(R.id.google_ad_banner);
        assertTrue(banner instanceof AdView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The interstitial's a() is expected false here, while MyCreationTest expects true on its
        // screen before a tap.
        assertFalse(home.interstitialAd.a());
    }

    @Test
    public void startAndMyCreationOpenOnlyWithPermissions() throws Exception {
        checkGate(R.id.start_lay, Fun_Guru_Select_Color.class);
        checkGate(R.id.mycreation_lay, Fun_Guru_MyCreation.class);
    }

    private void checkGate(int button, Class<?> next) throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // All three permissions are denied first, so the click must request them instead of moving
        // on.
        app.denyPermissions(Device.PERMISSIONS);
        Fun_Guru_HomeActivity home = startHome();
        home.findViewById(button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Compared as sets, so the order in which the permissions are requested does not matter.
        assertEquals(Set.of(Device.PERMISSIONS), Set.of(request.requestedPermissions));
        // Robolectric records the permission request as a started activity with the request
        // action. Taking it leaves nothing else started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
        // Without permissions, home stays open.
        assertFalse(home.isFinishing());

        // After granting, the same button must start its screen and finish home.
        app.grantPermissions(Device.PERMISSIONS);
        home.findViewById(button).performClick();
        assertEquals(next.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
