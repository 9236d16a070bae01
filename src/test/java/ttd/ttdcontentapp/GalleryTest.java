/*
 * Opens the Gallery section of MainActivity under Robolectric, with served albums or none, online
 * or offline. The tests step from tab to album grid to image list and back, fetch albums once the
 * network returns, recreate the activity, and bind the image adapter directly. openGallery starts
 * the server, builds and settles the activity, and opens the gallery from the drawer. It keeps the
 * controller in a field so tests can recreate the activity.
 */
package ttd.ttdcontentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;

import templeserver.TempleServer;
import ttd.ttdcontentapp.Activities.Info.MainActivity;
import ttd.ttdcontentapp.Adapters.AlbumImagesViewAdapter;
import ttd.ttdcontentapp.Fragments.Gallery.GalleryHomeFragment;
import ttd.ttdcontentapp.Fragments.Gallery.ViewAlbumFragment;
import ttd.ttdcontentapp.Models.AlbumData;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    private TempleServer server;

    @After
    public void stopServer() {
        // The adapter-only test never starts a server, so server can be null here.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Builds one album JSON object; the values are inserted without escaping.
     */
    private static String album(String main, String sub, String image) {
        return "{\"MainAlbum\": \"" + main + "\", \"SubAlbum\": \"" + sub + "\", \"image\": \"" + image + "\"}";
    }

    private ActivityController<MainActivity> controller;

    private MainActivity openGallery(boolean withAlbums) throws Exception {
        return openGallery(withAlbums, true);
    }

    private MainActivity openGallery(boolean withAlbums, boolean online) throws Exception {
        // Serves "PAST-PRESENT"/A twice (x.png and z.png), lower-case "past-present"/B, and one
        // album each under UNIQUE-PHOTOS and OLD-ALBUMS, or an empty list.
        server = StandIn.start("{\"albums\": [" + (withAlbums ? album("PAST-PRESENT", "A", "x.png") + ", " + album("past-present", "B", "y.png") + ", "
                + album("PAST-PRESENT", "A", "z.png") + ", " + album("UNIQUE-PHOTOS", "C", "u.png") + ", " + album("OLD-ALBUMS", "D", "o.png") : "")
                + "], \"calendar\": [], \"panchangam\": [], \"daySchedules\": {}, \"news\": []}");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        StandIn.settle(server, 3);
        // Going offline after the first settle but before opening the gallery stops the gallery's
        // own request, so 3 answers are awaited instead of 4.
        if (!online) {
            shadowOf((ConnectivityManager) activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_gallery, 0);
        StandIn.settle(server, online ? 4 : 3);
        // The gallery home hides the action bar; opening a tab shows it again.
        assertFalse(activity.getSupportActionBar().isShowing());
        return activity;
    }

    private static AlbumData cell(GridView grid, String title) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            AlbumData album = (AlbumData) grid.getAdapter().getItem(i);
            if (album.getAlbumTitle().equals(title)) {
                // Clicks with a freshly created cell view, then idles so the resulting fragment
                // change takes effect; a missing title fails the test.
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, 0);
                shadowOf(Looper.getMainLooper()).idle();
                return album;
            }
        }
        throw new AssertionError("no cell " + title);
    }

    @Test
    public void servedAlbumsOpenStepByStepAndBackReturns() throws Exception {
        MainActivity activity = openGallery(true);

        activity.findViewById(R.id.frame_pastpresent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportActionBar().isShowing());
        assertEquals("Past - Present", activity.getSupportActionBar().getTitle());
        GridView grid = (GridView) activity.findViewById(R.id.grid);
        // Two cells, A and B: the lower-case "past-present" also lands here, and the two A entries
        // merge into one.
        assertEquals(2, grid.getAdapter().getCount());
        AlbumData a = cell(grid, "A");
        // A's URLs keep their served order, x.png before z.png.
        assertEquals(Arrays.asList("http://images.example/images/x.png", "http://images.example/images/z.png"), a.getAlbumImageUrls());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.lstAlbumImages)).getAdapter().getItemCount());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The first back returns from the image list to the album grid, and the second returns to
        // the home with its action bar hidden.
        assertEquals(2, ((GridView) activity.findViewById(R.id.grid)).getAdapter().getCount());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(R.id.frame_pastpresent).isShown());
        assertFalse(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void withoutAlbumsEachTabShowsItsBundledAlbum() throws Exception {
        MainActivity activity = openGallery(false);
        int[] tabs = {R.id.frame_pastpresent, R.id.frame_uniquephotos, R.id.frame_newsalbum};
        String[] albums = {"Brahmotsavams", "Dams", "Celestial Kalyanam"};
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            GridView grid = (GridView) activity.findViewById(R.id.grid);
            assertEquals(1, grid.getAdapter().getCount());
            // Without served albums each tab shows one bundled album of 5 images.
            assertEquals(5, cell(grid, albums[i]).getAlbumImages().length);
            assertEquals(5, ((RecyclerView) activity.findViewById(R.id.lstAlbumImages)).getAdapter().getItemCount());
            // Two backs return to the home before the next tab is tried.
            activity.onBackPressed();
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void albumsOpenedOfflineAreFetchedWhenTheNetworkReturns() throws Exception {
        MainActivity activity = openGallery(true, false);
        // Offline, only the 3 startup requests were answered; the gallery's fetch was not made.
        assertEquals(3, server.answered.get());
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The restored connection triggers the album fetch, the 4th answer.
        StandIn.settle(server, 4);

        activity.findViewById(R.id.frame_pastpresent).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((GridView) activity.findViewById(R.id.grid)).getAdapter().getCount());
    }

    @Test
    public void reCreatingTheActivityKeepsTheAlbumGridOverOneHomeAndBothStillOpenTheirNextStep() throws Exception {
        openGallery(false).findViewById(R.id.frame_pastpresent).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        MainActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fragments = activity.getSupportFragmentManager();
        // After recreation the album view is restored on top.
        assertTrue(fragments.findFragmentById(R.id.frame_gallery) instanceof ViewAlbumFragment);
        assertEquals(5, cell((GridView) activity.findViewById(R.id.grid), "Brahmotsavams").getAlbumImages().length);
        activity.onBackPressed();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragments.findFragmentById(R.id.frame_gallery) instanceof GalleryHomeFragment);
        // Two backs reach the home with an empty back stack, so only one home is present.
        assertEquals(0, fragments.getBackStackEntryCount());
        activity.findViewById(R.id.frame_uniquephotos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Unique Photos", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void reCreatingTheActivityAfterLeavingTheGalleryKeepsTheSection() throws Exception {
        MainActivity activity = openGallery(false);
        activity.findViewById(R.id.frame_pastpresent).performClick();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_seva_info, 0);
        shadowOf(Looper.getMainLooper()).idle();

        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreation the seva info section is still the one shown.
        assertTrue(activity.findViewById(R.id.recyclerview_Info_SevaInfo).isShown());
    }

    @Test
    public void anEmptyImageArrayGivesWayToTheUrls() {
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // An empty image array makes the adapter fall back to the URL list, giving one item.
        parent.setAdapter(new AlbumImagesViewAdapter(RuntimeEnvironment.getApplication(), new Integer[0],
                new ArrayList<>(Arrays.asList("http://images.example/images/x.png"))));
        assertEquals(1, parent.getAdapter().getItemCount());
        assertNotNull(DiscoverServedDataTest.bound(parent, 0));
    }

    @Test
    public void theNoInternetTextFollowsTheNetwork() throws Exception {
        MainActivity activity = openGallery(false);
        View noInternet = activity.findViewById(R.id.txtNoInternet);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // Saved so the same connected info can be restored after going offline.
        NetworkInfo connected = connectivity.getActiveNetworkInfo();

        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, noInternet.getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(connected);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, noInternet.getVisibility());
    }
}
