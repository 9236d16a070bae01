/*
 * Drives MainActivity's Discover screen under Robolectric against a TempleServer that start()
 * launches for each test with calendar, panchangam, day-schedule and two-item news JSON. The tests
 * follow the news feed into UpdateDetailActivity, and cover the temple events list, the explore
 * tiles, the map with its info window, and the live TV cards as the network comes and goes. The
 * helpers tap, next and title are shared, and stopServer runs after every test, so each test must
 * assign server.
 */
package ttd.ttdcontentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ttd.ttdcontentapp.DiscoverServedDataTest.text;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.google.android.gms.maps.MapView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import templeserver.TempleServer;
import ttd.ttdcontentapp.Activities.Discover.ExploreTheAreaActivity;
import ttd.ttdcontentapp.Activities.Discover.LiveTVActivity;
import ttd.ttdcontentapp.Activities.Discover.TempleEventDetailActivity;
import ttd.ttdcontentapp.Activities.Discover.UpdateDetailActivity;
import ttd.ttdcontentapp.Activities.Info.MainActivity;
import ttd.ttdcontentapp.Constants.ContentAppConfigs;
import ttd.ttdcontentapp.Models.NewsUpdate;
import ttd.ttdcontentapp.Services.NewsUpdatesService;

@RunWith(RobolectricTestRunner.class)
public class DiscoverJobsTest {

    private TempleServer server;
    private MainActivity activity;

    @After
    public void stopServer() {
        // Every test here assigns server, so no null check is needed, unlike GalleryTest.
        server.stop();
    }

    /**
     * The calendar argument is spliced inside a JSON array, so "" gives an empty calendar. The
     * first news item has an image and the second has none, which the news test relies on for a
     * non-null and a null URL.
     */
    private void start(String calendar) throws Exception {
        server = StandIn.start("{\"calendar\": [" + calendar + "], \"panchangam\": [], \"daySchedules\": {}, \"news\": ["
                + "{\"title\": \"Festival dates\", \"pubDate\": \"Thu, 10 Dec 2026 09:30:00 +0530\", \"description\": \"Nine days of festival.\", \"image\": \"lights1.png\"},"
                + "{\"title\": \"Queue complex opens\", \"pubDate\": \"Fri, 11 Dec 2026 18:05:00 +0530\", \"description\": \"Free food in the queue.\"}]}");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Settles the server with 3, the count this suite gives after the activity's startup
        // requests.
        StandIn.settle(server, 3);
    }

    private void idleFrames() {
        // Advances the paused main looper by 100 ms and runs what falls due, such as layout passes
        // and posted work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Taps the list's item at this position, as a finger would. */
    private void tap(int listId, int position) {
        idleFrames();
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        // findViewByPosition returns null for an item that is not laid out, which is why
        // idleFrames runs first.
        View item = list.getLayoutManager().findViewByPosition(position);
        // Touches 10 px in from the item's left edge, at its vertical centre.
        float x = item.getLeft() + 10, y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A DOWN and an UP at the same point 50 ms apart read as a tap, not a drag or a long
        // press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idleFrames();
    }

    /**
     * Consumes the next started activity, checks its class, and builds it from the same intent so
     * its extras arrive; each call uses up one recorded start.
     */
    private <T extends Activity> T next(Class<T> screen) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private static String title(Activity screen) {
        // Assumes an AppCompatActivity that has a support action bar.
        return ((AppCompatActivity) screen).getSupportActionBar().getTitle().toString();
    }

    @Test
    public void newsUpdatesFromTheFeedOpenTheirDetail() throws Exception {
        start("");
        // MainActivity starts NewsUpdatesService when it is created online; the test runs it on
        // this thread.
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(NewsUpdatesService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildIntentService(NewsUpdatesService.class, service).create().handleIntent();
        idleFrames();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.relativeLayoutTTDUpdates).getVisibility());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.lstTTDUpdates);
        assertEquals(2, pager.getAdapter().getCount());
        View newest = (View) pager.getAdapter().instantiateItem(pager, 0);
        // Position 0 holds the later item, dated Fri 11 Dec, although the feed serves it second,
        // so the newest is shown first.
        assertEquals("Queue complex opens", text(newest, R.id.txtUpdateTitle));
        newest.performClick();
        // peek leaves the intent queued for next() to consume.
        Intent started = shadowOf(activity).peekNextStartedActivity();
        // The second served item has no image, so its URL is null.
        assertNull(((NewsUpdate) started.getParcelableExtra("SelectedTTDUpdateObj")).getURL());
        UpdateDetailActivity detail = next(UpdateDetailActivity.class);
        // pubDate "Fri, 11 Dec 2026 18:05:00 +0530" is split into this date and the "18:05" time.
        assertEquals("Fri, 11 Dec 2026", text(detail.getWindow().getDecorView(), R.id.txtUpdateDate));
        assertEquals("18:05", text(detail.getWindow().getDecorView(), R.id.txtUpdateTime));
        assertEquals("Queue complex opens", text(detail.getWindow().getDecorView(), R.id.txtTitle));
        assertEquals("Free food in the queue.", text(detail.getWindow().getDecorView(), R.id.txtDescription));

        ((View) pager.getAdapter().instantiateItem(pager, 1)).performClick();
        NewsUpdate older = shadowOf(activity).getNextStartedActivity().getParcelableExtra("SelectedTTDUpdateObj");
        // The older item's image name lights1.png arrives as a full image URL.
        assertEquals("http://images.example/images/lights1.png", older.getURL());
        assertEquals("Thu, 10 Dec 2026", older.getDate());
        assertEquals("09:30", older.getTime());
    }

    @Test
    public void theFirstResourceEventOpensItsScheduleOthersAreToBePublished() throws Exception {
        start("");
        // With no served calendar the list is built from resources: position 0, Brahmotsavam,
        // opens a detail screen whose schedule length equals BrahmotsavamEventsDatesArray.
        tap(R.id.lstTempleEvents, 0);
        TempleEventDetailActivity detail = next(TempleEventDetailActivity.class);
        assertEquals("Brahmotsavam", title(detail));
        assertEquals(activity.getResources().getStringArray(R.array.templeEventsDescArray)[0], text(detail.getWindow().getDecorView(), R.id.txtDescription));
        assertNotNull(((ImageView) detail.findViewById(R.id.imgTempleEvent)).getDrawable());
        assertEquals(activity.getResources().getStringArray(R.array.BrahmotsavamEventsDatesArray).length,
                ((RecyclerView) detail.findViewById(R.id.lstTempleEventSchedule)).getAdapter().getItemCount());

        tap(R.id.lstTempleEvents, 1);
        // No activity is started for position 1; a toast is shown instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.more_details_to_be_published_soon), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aServedEventHasNoScheduleToOpen() throws Exception {
        // A served event three days ahead takes position 0 and, unlike the resource event, opens
        // nothing.
        start("{\"EventName\": \"Served event\", \"DATE\": \"" + java.time.LocalDate.now().plusDays(3) + "T00:00:00\"}");
        tap(R.id.lstTempleEvents, 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.more_details_to_be_published_soon), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exploreTilesOpenTheAreaWithMoreAndLessAndTheTemplesList() throws Exception {
        start("");
        activity.findViewById(R.id.relativeLayoutFullExploreArea).performClick();
        ExploreTheAreaActivity area = next(ExploreTheAreaActivity.class);
        View screen = area.getWindow().getDecorView();
        assertEquals("Deer Park", title(area));
        assertEquals("Park Road, Example Hill", text(screen, R.id.txtViewAddress));
        assertEquals("6:00 AM - 6:00 PM", text(screen, R.id.park_hours_one));
        assertNotNull(((ImageView) area.findViewById(R.id.imgExplorationArea)).getDrawable());
        assertEquals(View.VISIBLE, area.findViewById(R.id.park_caption).getVisibility());
        // The caption shows first; "more" swaps it for the full description, and "less" swaps
        // back.
        assertEquals(View.GONE, area.findViewById(R.id.park_description).getVisibility());
        area.findViewById(R.id.more).performClick();
        assertEquals(View.VISIBLE, area.findViewById(R.id.park_description).getVisibility());
        assertEquals(View.GONE, area.findViewById(R.id.park_caption).getVisibility());
        assertEquals(activity.getResources().getStringArray(R.array.exploreAreaFullDescArray)[0], text(screen, R.id.park_description));
        area.findViewById(R.id.less).performClick();
        assertEquals(View.VISIBLE, area.findViewById(R.id.park_caption).getVisibility());

        tap(R.id.lstExploreArea, 0);
        assertEquals("Papavinasam", title(next(ExploreTheAreaActivity.class)));

        tap(R.id.lstTemplesInfo, 0);
        ExploreTheAreaActivity temples = next(ExploreTheAreaActivity.class);
        assertEquals("Local temples", title(temples));
        // The temples screen hides the hours and address block and lists one row per
        // localTemplesDesc entry.
        assertEquals(View.GONE, temples.findViewById(R.id.llHoursAddress).getVisibility());
        LinearLayout list = (LinearLayout) temples.findViewById(R.id.lstTempleInfo);
        String[] localTemples = activity.getResources().getStringArray(R.array.localTemplesDesc);
        assertEquals(localTemples.length, list.getChildCount());
        assertEquals(localTemples[0], text(list.getChildAt(0), R.id.txtInfo));
    }

    @Test
    public void theMapOpensWithAMarkerPerAreaWhoseInfoWindowOpensTheArea() throws Exception {
        start("");
        ImageView arrow = (ImageView) activity.findViewById(R.id.imageViewMapOpener);
        MapView map = (MapView) activity.findViewById(R.id.mapView);
        activity.findViewById(R.id.relativeLayoutMap).performClick();
        assertEquals(View.VISIBLE, map.getVisibility());
        assertEquals(activity.getResources().getDrawable(R.drawable.arrow_up).getConstantState(), arrow.getDrawable().getConstantState());
        idleFrames();

        // After idling the map holds three children, and a child is picked out by its content
        // description.
        assertEquals(3, map.getChildCount());
        View papavinasam = null;
        for (int i = 0; i < map.getChildCount(); i++) {
            if ("Papavinasam".contentEquals(map.getChildAt(i).getContentDescription())) {
                papavinasam = map.getChildAt(i);
            }
        }
        papavinasam.performClick();
        // Clicking a child adds the info window as the fourth child, at index 3.
        View infoWindow = map.getChildAt(3);
        assertEquals("Papavinasam", text(infoWindow, R.id.txtMapInfoTitle));
        assertEquals("A holy waterfall on the hill.", text(infoWindow, R.id.txtMapInfoSnippet));
        infoWindow.performClick();
        assertEquals("Papavinasam", title(next(ExploreTheAreaActivity.class)));

        activity.findViewById(R.id.relativeLayoutMap).performClick();
        // A second click on the header collapses the map.
        assertEquals(View.GONE, map.getVisibility());

        // Leaving Discover releases the map.
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_seva_info, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Switching to another drawer section leaves Discover, and the map then has no children.
        assertEquals(0, map.getChildCount());
    }

    @Test
    public void liveTvCardsPlayTheirStreamAndFollowTheNetwork() throws Exception {
        start("");
        activity.findViewById(R.id.cardViewTeluguTV).performClick();
        LiveTVActivity telugu = next(LiveTVActivity.class);
        assertEquals(ContentAppConfigs.videoURLTelugu, shadowOf((VideoView) telugu.findViewById(R.id.videoView)).getVideoURIString());
        activity.findViewById(R.id.cardViewTamilTV).performClick();
        LiveTVActivity tamil = next(LiveTVActivity.class);
        assertEquals(ContentAppConfigs.videoURLTamil, shadowOf((VideoView) tamil.findViewById(R.id.videoView)).getVideoURIString());
        activity.findViewById(R.id.cardViewRadio).performClick();
        assertEquals(activity.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so the same connected info can be restored below.
        NetworkInfo connected = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The test sends the connectivity broadcast itself after changing the active network.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleFrames();
        int[] cards = {R.id.cardViewTeluguTV, R.id.cardViewTamilTV, R.id.cardViewRadio};
        for (int card : cards) {
            assertFalse(activity.findViewById(card).isClickable());
            // Offline, each card gets a foreground overlay and stops being clickable; online, both
            // are undone.
            assertNotNull(((CardView) activity.findViewById(card)).getForeground());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtNoInternet).getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(connected);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleFrames();
        for (int card : cards) {
            assertTrue(activity.findViewById(card).isClickable());
            assertNull(((CardView) activity.findViewById(card)).getForeground());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.txtNoInternet).getVisibility());
    }

    @Test
    public void offlineAtStartTheCardsAreDisabled() throws Exception {
        // "{}" serves no data.
        server = StandIn.start("{}");
        ConnectivityManager connectivity = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is removed before the activity is built, so its startup sees no connection:
        // the cards are disabled, no news service starts, and the feed-refresh toast shows.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertFalse(activity.findViewById(R.id.cardViewTeluguTV).isClickable());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtNoInternet).getVisibility());
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
        assertEquals(activity.getString(R.string.could_not_refresh_feed), ShadowToast.getTextOfLatestToast());
    }
}
