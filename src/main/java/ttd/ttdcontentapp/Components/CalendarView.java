/*
 * Draws a month grid of 42 day cells with previous and next arrows and a month title, and reports
 * month changes and day taps to optional handlers. currentDate holds the shown month and selDate
 * the picked day; initControl starts both at the current instant, and every redraw builds a fresh
 * CalendarAdapter from them and the last events set. The back arrow stops at today's month, and
 * taps before the start of today are ignored, so only today or later can be picked. Each handler
 * is called only when non-null, so it should be set before user input.
 */
package ttd.ttdcontentapp.Components;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

import ttd.ttdcontentapp.R;

public class CalendarView extends LinearLayout {

    /**
     * Six weeks of seven days, enough for any month: a 31-day month starting on Saturday needs 6 +
     * 31 = 37 cells.
     */
    private static final int DAYS_COUNT = 42;
    /**
     * SimpleDateFormat pattern for the title: a short month name and a four-digit year, in the
     * default locale.
     */
    private static final String dateFormat = "MMM yyyy";
    private static final String LOGTAG = "Calendar View";
    private ImageView       btnPrev;
    private ImageView       btnNext;
    private TextView        txtDate;
    private GridView        grid;
    /**
     * The month being shown; its day-of-month and time-of-day carry into every cell, because cells
     * are stepped from a clone of it.
     */
    private Calendar        currentDate = Calendar.getInstance();
    private EventHandler    eventHandler = null;
    private MonthChangeHandler monthChangeHandler = null;
    /**
     * The picked day; it is highlighted only when its exact millisecond value equals a cell's
     * Date.
     */
    private Calendar selDate;
    /**
     * The last set passed to updateCalendar(HashSet); the no-argument overload redraws with it.
     */
    private HashSet<String> events;
    public CalendarView(Context context) {
        super(context);
    }
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControl(context, attrs);
    }
    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initControl(context, attrs);
    }

    /**
     * Load control xml layout
     */
    private void initControl(Context context, AttributeSet attrs)
    {
        // Inflates control_calendar with this view as the root, so the ids looked up next are
        // found among its children.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.control_calendar, this);

        assignUiElements();
        assignClickHandlers();
        // A clone, so later moves of currentDate do not move the selection; starting equal makes
        // today's cell the highlighted one.
        selDate= (Calendar) currentDate.clone();
        updateCalendar();
    }

    private void assignUiElements()
    {
        btnPrev = (ImageView) findViewById(R.id.calendar_prev_button);
        btnNext = (ImageView) findViewById(R.id.calendar_next_button);
        txtDate = (TextView) findViewById(R.id.calendar_date_display);
        grid = (GridView) findViewById(R.id.calendar_grid);
    }

    private void assignClickHandlers() {
        btnNext.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calendar.add clamps the day, e.g. January 31 plus one month gives the last day
                // of February, so the kept day can shrink.
                currentDate.add(Calendar.MONTH, 1);
                if (monthChangeHandler != null)
                {
                    // Listeners get the 1st of the new month at the kept time-of-day, while
                    // currentDate itself keeps its day.
                    Calendar calendar=Calendar.getInstance();
                    calendar.setTime(currentDate.getTime());
                    calendar.set(Calendar.DATE,1);

                    monthChangeHandler.onMonthChnage(calendar.getTime());
                }

                updateCalendar();
            }
        });

        btnPrev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar calendar;
                // Does nothing while today's month is shown, so the view never goes before it.
                if ( canMovePrev(currentDate))
                {
                    currentDate.add(Calendar.MONTH, -1);
                    calendar=Calendar.getInstance();
                    // Back in today's month, whatever day was kept, listeners get tomorrow.
                    if(!canMovePrev(currentDate)){
                        calendar.add(Calendar.DAY_OF_MONTH,1);
                        // The day-of-month becomes tomorrow's; on the month's last day that is the
                        // 1st, and listeners still get tomorrow itself, in the next month.
                        currentDate.set(Calendar.DAY_OF_MONTH,calendar.get(Calendar.DAY_OF_MONTH));
                    }
                    else{
                        // For any month other than today's, listeners get the 1st of the shown
                        // month.
                        calendar.setTime(currentDate.getTime());
                        calendar.set(Calendar.DATE,1);
                    }


                    if (monthChangeHandler != null)
                    {
                        monthChangeHandler.onMonthChnage(calendar.getTime());
                    }
                    updateCalendar();
                }
            }



        });

        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int
                    position, long id) {
                // Cells of neighbouring months are blank, because getView clears their text, so
                // taps on them are ignored.
                if (!((TextView) view).getText().equals(""))
                {
                    if(eventHandler != null) {
                        Date date = (Date) parent.getItemAtPosition(position);
                        Calendar calendar = Calendar.getInstance();
                        // The cut-off is the start of today (milliseconds are kept).
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.set(Calendar.MINUTE, 0);
                        calendar.set(Calendar.SECOND, 0);

                        // Only today or later is accepted: with today the 10th, a tap on the 9th
                        // is ignored and nothing changes.
                        if(date.getTime()>=calendar.getTimeInMillis()) {


                            // The tapped date becomes both the shown month and the selection, so
                            // after the redraw the cell built from currentDate equals selDate
                            // exactly and is highlighted.
                            currentDate.setTime(date);
                            selDate=(Calendar) currentDate.clone();
                            updateCalendar();
                            // The handler runs after the redraw, so it sees the grid already
                            // updated.
                            eventHandler.onDaySelected(date);
                        }
                    }
                }
            }
        });
    }
    public void updateCalendar(){
        // Both branches pass the stored set, null included, so a redraw keeps the last events.
        if(events!=null)
        updateCalendar(events);
        else
            updateCalendar(null);
    }
    /**
     * Rebuilds the whole grid: it stores events, lays out 42 consecutive days starting on the
     * Sunday on or before the 1st, installs a new adapter and resets the title.
     */
    public void updateCalendar(HashSet<String>events)
    {
        this.events=events;
        ArrayList<Date> cells = new ArrayList<>();
        Calendar calendar = (Calendar)currentDate.clone();

        // determine the cell for current month's beginning
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK is 1 for Sunday, so this counts the leading days from the previous month; a
        // month starting on Wednesday (4) gives 3.
        int monthBeginningCell = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        // move calendar backwards to the beginning of the week
        calendar.add(Calendar.DAY_OF_MONTH, -monthBeginningCell);

        // fill cells
        while (cells.size() < DAYS_COUNT)
        {
            // Calendar.getTime returns a new Date on each pass, so the cells do not share an
            // instance while the calendar keeps stepping.
            cells.add(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // update grid
        grid.setAdapter(new CalendarAdapter(getContext(), currentDate.getTime(),selDate, cells, events));

        // update title
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        txtDate.setText(sdf.format(currentDate.getTime()));
    }
    public void setEventHandler(EventHandler eventHandler)
    {
        this.eventHandler = eventHandler;
    }
    public void setMonthChangeHandler(MonthChangeHandler monthChangeHandler)
    {
        this.monthChangeHandler = monthChangeHandler;
    }

    /**
     * True unless date falls in the same month and year as now; the back arrow uses it both as a
     * guard and to detect arrival in today's month.
     */
    private boolean canMovePrev(Calendar date)
    {
        Calendar calendarCurr=Calendar.getInstance();
        return !((date.get(Calendar.MONTH) == calendarCurr.get(Calendar.MONTH)) && (date.get(Calendar.YEAR) == calendarCurr.get(Calendar.YEAR)));
    }
    public interface EventHandler
    {
        void onDaySelected(Date dateclicked);
    }
    public  interface MonthChangeHandler
    {
        void onMonthChnage(Date calendar);
    }
    /**
     * Renders each Date as a day label: blank outside the shown month, grey for earlier days of
     * today's month, and with the cal_sel background on the selected day.
     */
    private class CalendarAdapter extends ArrayAdapter<Date>
    {
        // days with events
        private HashSet<String> eventDays;

        // for view inflation
        private LayoutInflater inflater;
        private Date displayDate;
        private Calendar selDate;

        public CalendarAdapter(Context context,Date dsplDate, Calendar selDate, ArrayList<Date> days,HashSet<String> eventDays)
        {
            super(context, R.layout.control_calendar_day, days);
            this.eventDays = eventDays;
            this.displayDate=dsplDate;
            this.selDate=selDate;
            inflater = LayoutInflater.from(context);
        }
        /**
         * Swaps the selection and asks the grid to rebind without building a new adapter.
         */
        public void dataSetChanged(Calendar selDate)
        {
            this.selDate=selDate;
            notifyDataSetChanged();
        }
        @Override
        public View getView(int position, View view, ViewGroup parent)
        {
            Date date = getItem(position);
            // These deprecated Date getters give a 0-based month and a year offset by 1900; that
            // is harmless here because each comparison uses the same getters on both sides.
            int day = date.getDate();
            int month = date.getMonth();
            int year = date.getYear();
            Date today=new Date();

            // inflate item if it does not exist yet
            if (view == null)
                view = inflater.inflate(R.layout.control_calendar_day, parent, false);
            ((TextView) view).setTypeface(null, Typeface.NORMAL);
            ((TextView) view).setTextColor(getResources().getColor(R.color.colorBluish));
            // Recycled views keep earlier styling, so typeface, colour and background are reset
            // before the conditional styling below.
            view.setBackgroundResource(0);

            // Greys only the days before today within today's month and year; earlier months keep
            // the normal colour.
            if(month==today.getMonth()&&year==today.getYear() && day<today.getDate())
                ((TextView) view).setTextColor(getResources().getColor(R.color.colorSilver));

            // Comparing the month alone suffices: the 42 cells span at most three consecutive
            // months, and those never share a month number.
            if(month==displayDate.getMonth())
                ((TextView) view).setText(String.valueOf(date.getDate()));
            else
                ((TextView) view).setText("");

            if(selDate!=null)
            if (selDate.getTime().equals(date)) {
// The highlight also needs a visible label, so a selected date that appears as a neighbour-month
// filler stays plain.
if(!((TextView)view).getText().toString().equals(""))
view.setBackgroundResource(R.drawable.cal_sel);
            }
            return view;
        }
    }
}
