package ttd.ttdcontentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ttd.ttdcontentapp.DiscoverServedDataTest.bound;
import static ttd.ttdcontentapp.DiscoverServedDataTest.text;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import templeserver.TempleServer;
import ttd.ttdcontentapp.Activities.Info.MainActivity;
import ttd.ttdcontentapp.Adapters.SevaSchedulesAdapter;
import ttd.ttdcontentapp.Components.CalendarView;
import ttd.ttdcontentapp.Models.SevaAvail;
import ttd.ttdcontentapp.Utilities.ContentAppUtils;

@RunWith(RobolectricTestRunner.class)
public class SevaSchedulesTest {

    /**
     * Set by openSevaSchedules; it stays null in the tests that only build views, and stopServer
     * allows for that.
     */
    private TempleServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private static String seva(int id, String name, String from, String to, String... weekdays) {
        StringBuilder tickets = new StringBuilder();
        for (String weekday : weekdays) {
            tickets.append(tickets.length() > 0 ? ", " : "").append('"').append(weekday).append("\": 10");
        }
        return "{\"sevaId\": " + id + ", \"sevaName\": \"" + name + "\", \"maxPersons\": 1, \"noOfTkts\": 10, \"sevaDipOrder\": " + id
                + ", \"sevaPrice\": 100, \"sevaFromTime\": \"" + from + "\", \"sevaToTime\": \"" + to + "\", \"reportingTime\": \"00:00\","
                + " \"couple\": \"N\", \"tickets\": {" + tickets + "}}";
    }

    private static String weekday(int daysFromToday) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return new SimpleDateFormat("EEEE", java.util.Locale.US).format(day.getTime()).toUpperCase();
    }

    /**
     * Ticket days for a seva that is held on any date asked for.
     */
    private static final String[] everyDay = {"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"};

    private MainActivity openSevaSchedules(String... sevas) throws Exception {
        // Evening's only ticket day is tomorrow's weekday, so it can appear for tomorrow but never
        // for today. The other sections get empty data.
        server = StandIn.start("{\"sevas\": [" + seva(1, "Morning", "03:00", "03:30", everyDay) + ", "
                + seva(2, "All day", "00:00", "23:59", everyDay) + ", " + seva(3, "Evening", "17:30", "18:30", weekday(1))
                + (sevas.length > 0 ? ", " + String.join(", ", sevas) : "") + "],"
                + " \"calendar\": [], \"panchangam\": [], \"daySchedules\": {}, \"news\": []}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for at least three answers and then half a second of quiet, so the start-up
        // requests are over before the section opens and later counts build on three.
        StandIn.settle(server, 3);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_seva_schedules, 0);
        return activity;
    }

    /**
     * Each row reads as its timings text, a space, then its seva name, for every item the adapter
     * reports.
     */
    private static List<String> rows(MainActivity activity) {
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerview_SevaSchedules);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(text(bound(list, i), R.id.tvTimings) + " " + text(bound(list, i), R.id.tvSeva));
        }
        return rows;
    }

    private static String ddMMyyyy(Calendar day) {
        // Default-locale dd-MM-yyyy, the form sevaDateFormate takes; for example, 5 March 2027
        // gives 05-03-2027.
        return new SimpleDateFormat("dd-MM-yyyy").format(day.getTime());
    }

    /** Taps the cell of this day in the calendar's grid. */
    private static void tapDay(CalendarView calendarView, Calendar day) {
        GridView grid = (GridView) calendarView.findViewById(R.id.calendar_grid);
        for (int position = 0; position < grid.getAdapter().getCount(); position++) {
            Calendar cell = Calendar.getInstance();
            cell.setTime((Date) grid.getAdapter().getItem(position));
            // Cells are matched on year and day of year. Only the first match is tapped, and when
            // none matches the method returns without tapping or failing.
            if (cell.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR) && cell.get(Calendar.YEAR) == day.get(Calendar.YEAR)) {
                // The view comes from the adapter's getView rather than the grid's children, so
                // the grid need not have been laid out.
                grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
                return;
            }
        }
    }

    /** Taps tomorrow in the calendar, showing the next month first when tomorrow is in it. */
    private static Calendar tapTomorrow(CalendarView calendarView) {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // If tomorrow is the 1st, it belongs to the next month, so the calendar is paged forward
        // first. For example, on 31 January tomorrow is 1 February.
        if (tomorrow.get(Calendar.DAY_OF_MONTH) == 1) {
            calendarView.findViewById(R.id.calendar_next_button).performClick();
        }
        tapDay(calendarView, tomorrow);
        return tomorrow;
    }

    private static String title(CalendarView calendarView) {
        return ((TextView) calendarView.findViewById(R.id.calendar_date_display)).getText().toString();
    }

    @Test
    public void listsTheDaysSevasInTimeOrderAndReloadsForAnotherDay() throws Exception {
        MainActivity activity = openSevaSchedules();
        // The three start-up answers plus four for the section: the seva list and one availability
        // reply for each of the three sevas.
        StandIn.settle(server, 3 + 4);

        // Evening is not held today, leaving two rows in start-time order. The Now: prefix is
        // expected on All day, whose 00:00 to 23:59 span covers the current minute.
        assertEquals(Arrays.asList("Now:12:00 AM - 11:59 PM All day", "03:00 AM - 03:30 AM Morning"), rows(activity));
        TextView date = (TextView) activity.findViewById(R.id.tvSelDate);
        assertEquals(ContentAppUtils.sevaDateFormate(ddMMyyyy(Calendar.getInstance())), date.getText().toString());

        CalendarView calendarView = (CalendarView) activity.findViewById(R.id.calendar_view);
        // Tapping the date row's layout makes the calendar visible.
        activity.findViewById(R.id.releativeLayout).performClick();
        assertEquals(View.VISIBLE, calendarView.getVisibility());
        Calendar tomorrow = tapTomorrow(calendarView);
        // Ten in all assumes that only the three availability requests for the new date follow,
        // with no fresh seva list.
        StandIn.settle(server, 7 + 3);

        // Tomorrow all three sevas are held, ordered by start time, and none is marked Now:.
        // Choosing a date also hides the calendar again.
        assertEquals(Arrays.asList("12:00 AM - 11:59 PM All day", "03:00 AM - 03:30 AM Morning", "05:30 PM - 06:30 PM Evening"), rows(activity));
        assertEquals(ContentAppUtils.sevaDateFormate(ddMMyyyy(tomorrow)), date.getText().toString());
        assertEquals(View.GONE, calendarView.getVisibility());
    }

    @Test
    public void twoSevasStartingAtTheSameMinuteKeepARowEach() throws Exception {
        MainActivity activity = openSevaSchedules(seva(4, "Thomala", "03:00", "03:45", everyDay));
        // Thomala adds a fourth availability request, hence five answers after the start-up three.
        // Both 03:00 sevas keep their own row, Morning first.
        StandIn.settle(server, 3 + 5);
        assertEquals(Arrays.asList("Now:12:00 AM - 11:59 PM All day", "03:00 AM - 03:30 AM Morning", "03:00 AM - 03:45 AM Thomala"), rows(activity));
    }

    @Test
    public void repliesForTheDayLeftAreDroppedWhenAnotherDayIsChosen() throws Exception {
        MainActivity activity = openSevaSchedules();
        // Today's availability replies have come back but wait on the main looper.
        activity.getSupportFragmentManager().executePendingTransactions();
        // Four answers: the start-up three and the seva list.
        StandIn.awaitAnswers(server, 4);
        // A single idle delivers the list, which sends today's three availability requests.
        shadowOf(Looper.getMainLooper()).idle();
        // Those replies are awaited but not delivered, so they are still queued when tomorrow is
        // tapped.
        StandIn.awaitAnswers(server, 4 + 3);
        // The item click reaches the calendar even though it was never opened in this test.
        tapTomorrow((CalendarView) activity.findViewById(R.id.calendar_view));
        StandIn.settle(server, 7 + 3);

        // Today's late replies must add no Now: row or duplicate, and the progress bar must be
        // hidden once tomorrow's replies land.
        assertEquals(Arrays.asList("12:00 AM - 11:59 PM All day", "03:00 AM - 03:30 AM Morning", "05:30 PM - 06:30 PM Evening"), rows(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void aFailedAvailabilityRequestStillShowsTheOtherRows() throws Exception {
        MainActivity activity = openSevaSchedules();
        // The section's transaction asks for the sevas. Once they are listed, and before the main
        // looper delivers the list, withdraw one of them.
        activity.getSupportFragmentManager().executePendingTransactions();
        StandIn.awaitAnswers(server, 4);
        JsonArray sevas = server.data.getAsJsonArray("sevas");
        JsonElement allDay = sevas.get(1);
        sevas.remove(allDay);
        // Four answers still come after the start-up three: the list and three availability
        // replies, one of them the 404.
        StandIn.settle(server, 3 + 4);

        // Evening is not held today and All day failed, so only Morning remains, and the progress
        // bar still goes away.
        assertEquals(Arrays.asList("03:00 AM - 03:30 AM Morning"), rows(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void calendarMovesByMonthsNotBeforeThisOneAndIgnoresPastDays() {
        CalendarView calendarView = new CalendarView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        final List<Date> selected = new ArrayList<>();
        // Every date the calendar reports through its handler is collected, so the list size
        // counts selections.
        calendarView.setEventHandler(selected::add);
        Calendar month = Calendar.getInstance();
        SimpleDateFormat title = new SimpleDateFormat("MMM yyyy");
        assertEquals(title.format(month.getTime()), title(calendarView));

        calendarView.findViewById(R.id.calendar_next_button).performClick();
        month.add(Calendar.MONTH, 1);
        assertEquals(title.format(month.getTime()), title(calendarView));
        // Next then prev twice: the second prev must not go before the current month, so the title
        // is back on this month.
        calendarView.findViewById(R.id.calendar_prev_button).performClick();
        calendarView.findViewById(R.id.calendar_prev_button).performClick();
        assertEquals(title.format(new Date()), title(calendarView));

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Yesterday is past, so tapping it must report nothing.
        tapDay(calendarView, yesterday);
        assertTrue(selected.isEmpty());
        // Today is reported once, and the selection leaves the title on this month.
        tapDay(calendarView, Calendar.getInstance());
        assertEquals(1, selected.size());
        assertEquals(title.format(new Date()), title(calendarView));
    }

    @Test
    public void timesReadInTwelveHours() {
        RecyclerView parent = new RecyclerView(RuntimeEnvironment.getApplication());
        parent.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        String[][] cases = {{"00:15", "12:15 AM"}, {"12:00", "12:00 PM"}, {"12:30", "12:30 PM"}, {"14:05", "02:05 PM"}};
        for (String[] time : cases) {
            // Each case gets a fresh adapter over one slot whose start is the case's 24-hour time
            // and whose end is 09:30.
            SevaAvail slot = new SevaAvail("", 1, 0, "Seva", 1, 1, 1, 1, time[0], "09:30", "", "N");
            parent.setAdapter(new SevaSchedulesAdapter(Arrays.asList(slot)));
            // For example, 14:05 reads 02:05 PM, 00:15 reads 12:15 AM and 12:00 reads 12:00 PM,
            // while the 09:30 end reads 09:30 AM every time.
            assertEquals(time[1] + " - 09:30 AM", text(bound(parent, 0), R.id.tvTimings));
        }
    }

    @Test
    public void datesTakeTheirOrdinalSuffixes() {
        String[][] cases = {{"01", "st"}, {"02", "nd"}, {"03", "rd"}, {"11", "th"}, {"12", "th"}, {"13", "th"}, {"21", "st"}, {"22", "nd"}, {"23", "rd"}};
        for (String[] day : cases) {
            // sevaDateFormate ends with the day number without its leading zero plus its suffix,
            // so 01 gives 1st and 11 gives 11th. changeDateFormate keeps the zero, as in Mar 01st.
            assertTrue(ContentAppUtils.sevaDateFormate(day[0] + "-03-2027").endsWith(Integer.parseInt(day[0]) + day[1]));
            assertTrue(ContentAppUtils.changeDateFormate("2027-03-" + day[0]).startsWith("Mar " + day[0] + day[1]));
        }
        assertEquals("Wed Mar 3rd", ContentAppUtils.sevaDateFormate("03-03-2027"));
        assertEquals("03-Mar-2027", ContentAppUtils.sevaAvailDateFormate("03-03-2027"));
        // A date with a time part still comes out without the ISO T separator.
        assertFalse(ContentAppUtils.changeDateFormate("2027-03-21T00:00:00").contains("T"));
    }
}
