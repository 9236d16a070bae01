/*
 * Checks the Discover screen's calendar, day schedule and panchangam against data served by a
 * TempleServer, and what remains when the server is down. data() builds today-relative JSON, so
 * the same assertions hold on any day. bound and text are static helpers that other tests import.
 */
package ttd.ttdcontentapp;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import templeserver.TempleServer;
import ttd.ttdcontentapp.Activities.Info.MainActivity;
import ttd.ttdcontentapp.Utilities.ContentAppUtils;

/**
 * The Discover screen's calendar, day schedule and panchangam, served by the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverServedDataTest {

    private TempleServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The calendar holds events 20 days ahead, one day back and 2 days ahead, in that order.
     * Schedules are keyed by the DayOfWeek name of today and of tomorrow. The one panchangam entry
     * carries HTML tags in Karanam and AmruthaGadiyalu.
     */
    private static String data(String panchangamDate) {
        LocalDate today = LocalDate.now();
        return "{\"calendar\": ["
                + "{\"EventName\": \"Later event\", \"DATE\": \"" + today.plusDays(20) + "T00:00:00\"},"
                + "{\"EventName\": \"Past event\", \"DATE\": \"" + today.minusDays(1) + "T00:00:00\"},"
                + "{\"EventName\": \"Next event\", \"DATE\": \"" + today.plusDays(2) + "T00:00:00\"}],"
                + "\"daySchedules\": {\"" + today.getDayOfWeek() + "\": [{\"EventName\": \"Morning prayer\", \"EventTime\": \"03:00 AM\"}],"
                + " \"" + today.plusDays(1).getDayOfWeek() + "\": [{\"EventName\": \"Other day\", \"EventTime\": \"04:00 AM\"}]},"
                + "\"panchangam\": [{\"PDate\": \"" + panchangamDate + "T00:00:00\", \"Sunrise\": \"06:10 AM\", \"Sunset\": \"05:50 PM\","
                + " \"Thidi\": \"Dasami\", \"Nakshatram\": \"Rohini\", \"Yogam\": \"Siddhi\", \"Karanam\": \"<i>Bava</i>\","
                + " \"AmruthaGadiyalu\": \"<b>10:12 AM</b>\", \"Varjyam\": \"02:10 PM\", \"Festival\": \"Ekadasi\","
                + " \"Sanvatsaram\": \"Parabhava\", \"Masam\": \"Margasira\", \"Paksham\": \"Sukla\"}],"
                + "\"news\": []}";
    }

    /**
     * Creates and binds a holder directly, so any position can be checked without layout or
     * scrolling; it bypasses recycling.
     */
    static View bound(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheServedEventsScheduleAndPanchangam() throws Exception {
        server = StandIn.start(data(LocalDate.now().toString()));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.settle(server, 3);

        RecyclerView events = (RecyclerView) activity.findViewById(R.id.lstTempleEvents);
        // The past event is dropped and the other two are ordered by date, +2 days before +20,
        // with names upper-cased.
        assertEquals(2, events.getAdapter().getItemCount());
        assertEquals("NEXT EVENT", text(bound(events, 0), R.id.txtEventName));
        assertEquals(ContentAppUtils.changeDateFormate(LocalDate.now().plusDays(2) + "T00:00:00"), text(bound(events, 0), R.id.txtEventDate));
        assertEquals("LATER EVENT", text(bound(events, 1), R.id.txtEventName));

        RecyclerView schedules = (RecyclerView) activity.findViewById(R.id.lstTempleSchedules);
        // Only the entry keyed by today's day name appears; tomorrow's is left out.
        assertEquals(1, schedules.getAdapter().getItemCount());
        assertEquals("MORNING PRAYER", text(bound(schedules, 0), R.id.txtEventName));
        assertEquals("03:00 AM", text(bound(schedules, 0), R.id.txtEventDate));

        ((RadioGroup) activity.findViewById(R.id.rgSchedulesPanchagam)).check(R.id.radioiPanchangam);
        assertEquals(View.GONE, schedules.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llPanchangam).getVisibility());
        assertEquals("Ekadasi", text(activity.getWindow().getDecorView(), R.id.tvFestival));
        assertEquals("Rohini", text(activity.getWindow().getDecorView(), R.id.tvNakshatram));
        // The HTML tags are removed: "<b>10:12 AM</b>" shows as "10:12 AM", and "<i>Bava</i>" as
        // "Bava".
        assertEquals("10:12 AM", text(activity.getWindow().getDecorView(), R.id.tvAmruthagadiyalu));
        assertEquals("Bava", text(activity.getWindow().getDecorView(), R.id.tvKaranam));
        assertEquals("Sukla", text(activity.getWindow().getDecorView(), R.id.tvPaksham));
    }

    @Test
    public void aRefusedPanchangamLeavesTheFieldsEmpty() throws Exception {
        // The panchangam is dated tomorrow instead of today, and every field stays "".
        server = StandIn.start(data(LocalDate.now().plusDays(1).toString()));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        StandIn.settle(server, 3);

        assertEquals("", text(activity.getWindow().getDecorView(), R.id.tvFestival));
        assertEquals("", text(activity.getWindow().getDecorView(), R.id.tvSunrise));
    }

    @Test
    public void withTheServersDownTheListsKeepWhatTheResourcesBuilt() throws Exception {
        server = StandIn.start(data(LocalDate.now().toString()));
        // The server stops before the activity is built, so every request it makes fails.
        server.stop();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no answer count to wait for, the test idles for one wall-clock second instead.
        long end = System.currentTimeMillis() + 1000;
        StandIn.idleUntil(() -> System.currentTimeMillis() > end);

        RecyclerView events = (RecyclerView) activity.findViewById(R.id.lstTempleEvents);
        // The lists keep the events that were built from resources.
        assertEquals(activity.getResources().getStringArray(R.array.templeEventsTitleArray).length, events.getAdapter().getItemCount());
        assertEquals("BRAHMOTSAVAM", text(bound(events, 0), R.id.txtEventName));
        RecyclerView schedules = (RecyclerView) activity.findViewById(R.id.lstTempleSchedules);
        assertEquals("BRAHMOTSAVAM", text(bound(schedules, 0), R.id.txtEventName));
    }
}
