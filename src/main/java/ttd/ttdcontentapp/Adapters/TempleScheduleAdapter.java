/*
 * Shows temple schedule entries in a RecyclerView. Each row gives the event name in upper case,
 * the event time, and a background gradient that alternates by position. The list is held by
 * reference; updateTempleSchedules swaps it, and a null list shows no rows.
 */
package ttd.ttdcontentapp.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ttd.ttdcontentapp.Models.TempleSchedule;
import ttd.ttdcontentapp.R;

/**
 * class to show temple schedule
 */
public class TempleScheduleAdapter extends RecyclerView.Adapter<TempleScheduleAdapter.TempleScheduleHolder> {

    private ArrayList<TempleSchedule> templeSchedulesArray = null;

    /**
     * constructor
     *
     * @param templeSchedulesArray array of temple schedule
     */
    public TempleScheduleAdapter(ArrayList<TempleSchedule> templeSchedulesArray) {
        this.templeSchedulesArray = templeSchedulesArray;
    }

    @Override
    public int getItemCount() {
        return (null != templeSchedulesArray ? templeSchedulesArray.size() : 0);
    }

    @Override
    public TempleScheduleHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_temple_schedule_discover, viewGroup, false);
        return new TempleScheduleHolder(view);
    }

    @Override
    public void onBindViewHolder(TempleScheduleHolder templeEventHolder, int i) {
        TempleSchedule templeSchedule = templeSchedulesArray.get(i);
        // getEventName() must not be null, since toUpperCase is called on it; the time goes into
        // the view named eventDate.
        templeEventHolder.eventName.setText(templeSchedule.getEventName().toUpperCase());
        templeEventHolder.eventDate.setText(templeSchedule.getEventTime());

        // Even positions use gradient_temple_calendar and odd ones gradient_temple_calendar_1, so
        // positions 0, 1, 2 alternate A, B, A. Setting it in both branches keeps recycled rows
        // correct.
        if (i % 2 == 0)
            templeEventHolder.eventView.setBackgroundResource(R.drawable.gradient_temple_calendar);
        else
            templeEventHolder.eventView.setBackgroundResource(R.drawable.gradient_temple_calendar_1);
    }


    /**
     * update data of a array list
     *
     * @param templeSchedulesArray array list of temple schedule
     */
    public void updateTempleSchedules(ArrayList<TempleSchedule> templeSchedulesArray) {
        // Only the reference changes; later counts and binds read the new list.
        this.templeSchedulesArray = templeSchedulesArray;
    }

    /**
     * view holder class
     */
    public static class TempleScheduleHolder extends RecyclerView.ViewHolder {

        private TextView eventName;
        private TextView eventDate;
        private TextView eventDesc;
        private LinearLayout eventView;

        private TempleScheduleHolder(View v) {
            // Finds four views in list_item_temple_schedule_discover, once per inflated row.
            super(v);
            eventName = v.findViewById(R.id.txtEventName);
            eventDate = v.findViewById(R.id.txtEventDate);
            eventDesc = v.findViewById(R.id.txtEventDesc);
            eventView = v.findViewById(R.id.view_temple_events);
        }
    }
}
