/*
 * Robolectric tests for the information screens reached from the main navigation drawer: temple
 * history, the know-before-you-go tabs, accommodation, trusts, seva info and the travel sections,
 * plus the booking-app link and an adapter built directly. Most tests go through open, which
 * builds MainActivity and fires a drawer item. When the item starts another activity, open builds
 * that activity from the captured intent; when the item only swaps a section inside MainActivity,
 * open returns null and the test reads views from main. Rows are checked by binding holders, and
 * rebound checks that a reused holder undoes the visibility its earlier position set.
 */
package ttd.ttdcontentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ttd.ttdcontentapp.DiscoverServedDataTest.bound;
import static ttd.ttdcontentapp.DiscoverServedDataTest.text;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import ttd.ttdcontentapp.Activities.Info.AccommodationActivity;
import ttd.ttdcontentapp.Activities.Info.KnowBeforeActivity;
import ttd.ttdcontentapp.Activities.Info.MainActivity;
import ttd.ttdcontentapp.Activities.Info.TempleHistoryActivity;
import ttd.ttdcontentapp.Activities.Info.TrustAndSchemesActivity;
import ttd.ttdcontentapp.Adapters.DarshanamSevaInfoAdapter;
import ttd.ttdcontentapp.Adapters.LiveSevaProgramsAdapter;
import ttd.ttdcontentapp.Models.DarshanamSevaInfo;
import ttd.ttdcontentapp.Models.Info;
import ttd.ttdcontentapp.Models.LiveSevaProgram;
import ttd.ttdcontentapp.Utilities.ContentAppUtils;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    /**
     * Replaced on each call to open, so section tests can find views in the activity that hosts
     * the section.
     */
    private MainActivity main;

    /** Picks the drawer item and returns the screen it starts, or null for a fragment section. */
    private Activity open(int menuItem) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(menuItem, 0);
        // Idling the main looper lets the drawer's handling run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // No started intent means the item only replaced a section in main.
        Intent started = shadowOf(main).getNextStartedActivity();
        if (started == null) {
            return null;
        }
        try {
            // The intent names its target by class name. The screen is built with that same
            // intent, so it receives the same data and extras.
            return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
        } catch (ClassNotFoundException e) {
            // A class that fails to load fails the test instead of returning null, which would
            // look like a section inside main.
            throw new AssertionError(e);
        }
    }

    /** Binds one holder to the first position, then to the second, as scrolling recycles it. */
    private static View rebound(RecyclerView list, int first, int second) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // One holder of the first position's view type is reused, so the second bind sees what the
        // first left behind. For example, a header image hidden for row 3 must be shown again when
        // the holder is bound to row 1.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(first));
        adapter.bindViewHolder(holder, first);
        adapter.bindViewHolder(holder, second);
        return holder.itemView;
    }

    private static void assertClosesOnUp(Activity screen) {
        // The home item is the action bar's up arrow, and every screen checked must finish on it.
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }

    private static String title(Activity screen) {
        // Works only for screens that extend AppCompatActivity and have a support action bar.
        return ((AppCompatActivity) screen).getSupportActionBar().getTitle().toString();
    }

    @Test
    public void templeHistory() {
        Activity history = open(R.id.nav_temple_history);
        assertEquals("Temple history", title(history));
        RecyclerView list = (RecyclerView) history.findViewById(R.id.lstTempleHistory);
        View first = bound(list, 0);
        assertEquals(history.getString(R.string.templeHistory), text(first, R.id.txtInfo));
        // The first history row has no heading, only the history text, and it has an image caption
        // view.
        assertEquals(View.GONE, first.findViewById(R.id.txtInfoHeading).getVisibility());
        assertNotNull(first.findViewById(R.id.textview_img_caption));
        assertClosesOnUp(history);
    }

    @Test
    public void knowBeforeYouGoTabs() {
        KnowBeforeActivity knowBefore = (KnowBeforeActivity) open(R.id.nav_know_before);
        TabLayout tabs = (TabLayout) knowBefore.findViewById(R.id.tabs_layout);
        // Three tabs. Each pass of the loop checks that tab's row count against its titles array,
        // and that row 0 repeats the tab title with a header image.
        assertEquals(3, tabs.getTabCount());
        assertEquals(knowBefore.getString(R.string.dresscode_in_caps), tabs.getTabAt(1).getText().toString());
        ViewPager pager = (ViewPager) knowBefore.findViewById(R.id.view_pager);
        int[] rows = {R.array.package_tours_titles, R.array.dress_code_titles, R.array.do_and_dont_titles};
        for (int tab = 0; tab < 3; tab++) {
            pager.setCurrentItem(tab);
            shadowOf(Looper.getMainLooper()).idle();
            // The tab's fragment comes from instantiateItem, and its view holds the list.
            RecyclerView list = (RecyclerView) ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView()
                    .findViewById(R.id.recyclerview_Info_SevaInfo);
            assertEquals(knowBefore.getResources().getStringArray(rows[tab]).length, list.getAdapter().getItemCount());
            assertEquals(tabs.getTabAt(tab).getText().toString(), text(bound(list, 0), R.id.textview_darshanamsevainfo_heading));
            assertNotNull(((ImageView) bound(list, 0).findViewById(R.id.imageview_darshanamsevainfo_header)).getDrawable());
        }
        assertClosesOnUp(knowBefore);
    }

    @Test
    public void accommodationHeadersExpandAndFoldAndTheGuestHousesShow() {
        AccommodationActivity accommodation = (AccommodationActivity) open(R.id.nav_accommodation);
        assertEquals("Accommodation", title(accommodation));
        View tirumala = accommodation.findViewById(R.id.relLayoutTirumala);
        tirumala.performClick();
        // Width -1 is MATCH_PARENT and -2 is WRAP_CONTENT. An expanded header fills the row and
        // shows its list, and a second click folds it back.
        assertEquals(-1, tirumala.getLayoutParams().width);
        assertEquals(View.VISIBLE, accommodation.findViewById(R.id.layoutAccomInTirumala).getVisibility());
        tirumala.performClick();
        assertEquals(-2, tirumala.getLayoutParams().width);
        assertEquals(View.GONE, accommodation.findViewById(R.id.layoutAccomInTirumala).getVisibility());

        accommodation.findViewById(R.id.relLayoutTirupati).performClick();
        assertEquals(View.VISIBLE, accommodation.findViewById(R.id.layoutAccomInTirupati).getVisibility());
        RecyclerView guestHouses = (RecyclerView) accommodation.findViewById(R.id.lstAccomAtTirupati);
        // Two guest houses. The first shows its tariff line, and the second has it gone.
        assertEquals(2, guestHouses.getAdapter().getItemCount());
        View first = bound(guestHouses, 0);
        assertEquals("GUEST HOUSE ONE", text(first, R.id.txtGuestHouseName));
        assertEquals("+91 00000 00001", text(first, R.id.txtPhone));
        assertEquals(View.VISIBLE, first.findViewById(R.id.txtRoomTariff).getVisibility());
        assertEquals(View.GONE, bound(guestHouses, 1).findViewById(R.id.txtRoomTariff).getVisibility());

        accommodation.findViewById(R.id.relLayoutGetAppInAccom).performClick();
        // Nothing here checks that the market intent resolves, so the market link is the one
        // started.
        assertEquals(Uri.parse("market://details?id=org.example.templebooking"), shadowOf(accommodation).getNextStartedActivity().getData());
        assertClosesOnUp(accommodation);
    }

    @Test
    public void trustsExpandToTheirDetailsAndTheLastRowOpensTheStore() {
        TrustAndSchemesActivity trusts = (TrustAndSchemesActivity) open(R.id.nav_trusts);
        assertEquals("Trusts and schemes", title(trusts));
        ExpandableListView list = (ExpandableListView) trusts.findViewById(R.id.expandable_trust_list);
        // One header view sits above the trust groups.
        assertEquals(1, list.getHeaderViewsCount());
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        String[] names = trusts.getResources().getStringArray(R.array.trust_list_name);
        // One group per trust name, plus a last group with no children that opens the store page
        // when clicked.
        assertEquals(names.length + 1, adapter.getGroupCount());
        assertEquals(names[1], text(adapter.getGroupView(1, false, null, list), R.id.txtTrustName));
        list.expandGroup(1);
        View detail = adapter.getChildView(1, 0, true, null, list);
        assertEquals(trusts.getResources().getStringArray(R.array.trust_list_description)[1], text(detail, R.id.txtTrustDescription));
        assertEquals(trusts.getResources().getStringArray(R.array.trust_list_contact)[1], text(detail, R.id.txtTrustContactDetail));

        int last = adapter.getGroupCount() - 1;
        assertEquals(0, adapter.getChildrenCount(last));
        adapter.getGroupView(last, false, null, list).performClick();
        assertEquals("market://details?id=org.example.templebooking", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        assertClosesOnUp(trusts);
    }

    @Test
    public void sevaInfoRows() {
        // Seva info is a section inside main, so open returns null.
        assertNull(open(R.id.nav_seva_info));
        assertEquals("Seva info", main.getSupportActionBar().getTitle());
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recyclerview_Info_SevaInfo);
        // Seven rows. Rows 1 and 2 show a header image and row 3 hides it, and a holder first
        // bound to row 3 must show the image again for row 1.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(main.getString(R.string.learn_about_seva_rituals), text(bound(list, 0), R.id.textview_darshanamsevainfo_heading));
        assertEquals(View.VISIBLE, bound(list, 1).findViewById(R.id.imageview_headerimage).getVisibility());
        assertEquals(View.VISIBLE, bound(list, 2).findViewById(R.id.imageview_headerimage).getVisibility());
        assertEquals(View.GONE, bound(list, 3).findViewById(R.id.imageview_headerimage).getVisibility());
        assertEquals(View.VISIBLE, rebound(list, 3, 1).findViewById(R.id.imageview_headerimage).getVisibility());

        // The row with empty text sits between two rows with text. A holder first bound to it must
        // show txtInfo again when it is bound to row 2.
        Info noText = new Info("Title", "", null), withText = new Info("Title", "Text", null);
        list.setAdapter(new DarshanamSevaInfoAdapter(new DarshanamSevaInfo(R.string.learn_about_seva_rituals, null,
                new ArrayList<>(Arrays.asList(withText, noText, withText))), main));
        assertEquals(View.VISIBLE, rebound(list, 1, 2).findViewById(R.id.txtInfo).getVisibility());
    }

    @Test
    public void travelSectionsHideEmptyParts() {
        // Each entry holds the drawer item, the list id in main and the expected row count: 5 rows
        // for road, 1 each for train and air.
        int[][] sections = {{R.id.nav_by_road, R.id.byRoadInfo, 5}, {R.id.nav_by_train, R.id.byTrainInfo, 1}, {R.id.nav_by_air, R.id.byAirInfo, 1}};
        for (int[] section : sections) {
            assertNull(open(section[0]));
            RecyclerView list = (RecyclerView) main.findViewById(section[1]);
            assertEquals(section[2], list.getAdapter().getItemCount());
            View header = bound(list, 0);
            assertNotNull(((ImageView) header.findViewById(R.id.imageview_darshanamsevainfo_header)).getDrawable());
            assertEquals(View.GONE, header.findViewById(R.id.txtInfoHeading).getVisibility());
            assertEquals(View.VISIBLE, header.findViewById(R.id.txtInfo).getVisibility());
            // Measured at an exact width of 480 pixels with free height, the header image measures
            // 0 high, so it takes no space in the header row.
            header.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
            assertEquals(0, header.findViewById(R.id.imageview_headerimage).getMeasuredHeight());
            // Only the road section has a second heading. Row 2 has none, row 3 is headed
            // free_busses_title, and a holder moved from row 2 to row 3 shows that heading.
            if (section[0] == R.id.nav_by_road) {
                assertEquals(View.GONE, bound(list, 2).findViewById(R.id.txtInfoHeading).getVisibility());
                assertEquals(main.getString(R.string.free_busses_title), text(bound(list, 3), R.id.txtInfoHeading));
                assertEquals(View.VISIBLE, rebound(list, 2, 3).findViewById(R.id.txtInfoHeading).getVisibility());
            }
        }
    }

    @Test
    public void theBookingAppOpensOrItsStorePageDoes() {
        AccommodationActivity accommodation = Robolectric.buildActivity(AccommodationActivity.class).setup().get();
        View getApp = accommodation.findViewById(R.id.relLayoutGetAppInAccom);
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities on, starting an intent that no activity matches throws. So the
        // click must fall back to whichever link is registered.
        shadowOf(app).checkActivities(true);
        // Only the web store page resolves at first, so the click ends up there.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=org.example.templebooking"));
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        getApp.performClick();
        assertEquals(web.getData(), shadowOf(accommodation).getNextStartedActivity().getData());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=org.example.templebooking"));
        // Once the market link resolves too, the click opens it instead of the web page.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, new ResolveInfo());
        getApp.performClick();
        assertEquals(market.getData(), shadowOf(accommodation).getNextStartedActivity().getData());

        // Once a launcher activity exists for the booking package, the click opens the app itself,
        // ahead of both store links.
        ComponentName launcher = new ComponentName("org.example.templebooking", "org.example.templebooking.Start");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        getApp.performClick();
        assertEquals(launcher, shadowOf(accommodation).getNextStartedActivity().getComponent());
    }

    @Test
    public void liveSevaProgramsShowTheirTimesOnlyWhenGiven() {
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        // The first program has a null time and an empty one; the second has both times.
        parent.setAdapter(new LiveSevaProgramsAdapter(new ArrayList<>(Arrays.asList(
                new LiveSevaProgram("Suprabhatam", "03:00 AM", "Waking", new Date(), null, ""),
                new LiveSevaProgram("Thomala", "03:45 AM", "Garlands", new Date(), "in 10 min", "30 min ago")))));
        View bare = bound(parent, 0);
        // Without times, both blocks become INVISIBLE. Unlike GONE, that keeps their space, and
        // null and an empty string get the same result.
        assertEquals(View.INVISIBLE, bare.findViewById(R.id.linearLayoutTimeBeforeSeva).getVisibility());
        assertEquals(View.INVISIBLE, bare.findViewById(R.id.linearLayoutTimeAfterSeva).getVisibility());
        View timed = bound(parent, 1);
        // With times given, the blocks are shown and both texts appear exactly as passed.
        assertEquals(View.VISIBLE, timed.findViewById(R.id.linearLayoutTimeBeforeSeva).getVisibility());
        assertEquals("in 10 min", text(timed, R.id.txtViewTimeBeforeSeva));
        assertEquals("30 min ago", text(timed, R.id.txtViewTimeAfterSeva));
    }
}
