/*
 * Shows a temple event schedule in a RecyclerView, one row per TempleEventSchedule with its date,
 * morning event and night event. The holder finds the three text views once per inflated row, and
 * onBindViewHolder copies the entry at that position into them. The list is held as given, and a
 * null list shows no rows.
 */
package ttd.ttdcontentapp.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import ttd.ttdcontentapp.Models.TempleEventSchedule;
import ttd.ttdcontentapp.R;

/**
 * class to show temple event schedule.
 */
public class TempleEventScheduleAdapter extends RecyclerView.Adapter<TempleEventScheduleAdapter.TempleEventScheduleHolder> {

    private ArrayList<TempleEventSchedule> templeEventSchedules = null;

    public TempleEventScheduleAdapter(ArrayList<TempleEventSchedule> templeEventSchedules) {
        this.templeEventSchedules = templeEventSchedules;
    }

    @Override
    public int getItemCount() {
        return (null != templeEventSchedules ? templeEventSchedules.size() : 0);
    }

    @Override
    public TempleEventScheduleHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_temple_event_schedule, viewGroup, false);
        return new TempleEventScheduleHolder(view);
    }

    @Override
    public void onBindViewHolder(TempleEventScheduleHolder templeEventHolder, int i) {
        // All three fields are set on each bind, so a recycled row never keeps text from an
        // earlier entry.
        TempleEventSchedule templeEventSchedule = templeEventSchedules.get(i);
        templeEventHolder.txtDate.setText(templeEventSchedule.getDate());
        templeEventHolder.txtMorningEvent.setText(templeEventSchedule.getMorningEvent());
        templeEventHolder.txtNightEvent.setText(templeEventSchedule.getNightEvent());
    }

    public static class TempleEventScheduleHolder extends RecyclerView.ViewHolder {

        private TextView txtDate;
        private TextView txtMorningEvent;
        private TextView txtNightEvent;

        private TempleEventScheduleHolder(View v) {
            // The ids must exist in list_item_temple_event_schedule; a missing one leaves its
            // field null, and the matching setText in binding fails.
            super(v);
            txtDate = v.findViewById(R.id.txtScheduleDate);
            txtMorningEvent = v.findViewById(R.id.txtMorning);
            txtNightEvent = v.findViewById(R.id.txtNight);
        }
    }
}
