/*
 * Lists seva time slots in a RecyclerView, each row showing a slot's time range and seva name.
 * Times arrive as "hour:minute" strings, and getTime turns each into 12-hour text with AM or PM. A
 * slot flagged as now gets a "Now:" prefix and green text, while other slots get white text. The
 * context for these colors is taken from the parent in onCreateViewHolder, so binding depends on a
 * holder having been created first. updateData swaps the backing list.
 */
package ttd.ttdcontentapp.Adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import ttd.ttdcontentapp.Models.SevaAvail;
import ttd.ttdcontentapp.R;

public class SevaSchedulesAdapter extends RecyclerView.Adapter<SevaSchedulesAdapter.SevaScheduleHolder> {

    private List<SevaAvail> sevaAvails = null;
    /**
     * Set in onCreateViewHolder from the parent; the RecyclerView creates a holder before binding
     * it, so it is set by the time onBindViewHolder reads it.
     */
    private Context mContext;

    public SevaSchedulesAdapter(List<SevaAvail> sevaAvails) {
        this.sevaAvails = sevaAvails;
    }

    @Override
    public int getItemCount() {
        return (null != sevaAvails ? sevaAvails.size() : 0);
    }

    @Override
    public SevaScheduleHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_seva_schedules, viewGroup, false);

        mContext = viewGroup.getContext();

        return new SevaScheduleHolder(v);
    }

    @Override
    public void onBindViewHolder(SevaScheduleHolder sevaScheduleHolder, int i) {

        // Written for every row, then replaced below with the "Now:" form when the slot is
        // current.
        sevaScheduleHolder.mTimings.setText(getTime(sevaAvails.get(i).getSevaFromTime()) + " - " + getTime(sevaAvails.get(i).getSevaToTime()));
        sevaScheduleHolder.mSeva.setText(sevaAvails.get(i).getSevaName());

        // Colors are set in both branches because holders are reused; a recycled green row would
        // otherwise stay green.
        if (sevaAvails.get(i).getNow()) {
            sevaScheduleHolder.mTimings.setText("Now:" + getTime(sevaAvails.get(i).getSevaFromTime()) + " - " + getTime(sevaAvails.get(i).getSevaToTime()));
            sevaScheduleHolder.mTimings.setTextColor(ContextCompat.getColor(mContext, R.color.green));
            sevaScheduleHolder.mSeva.setTextColor(ContextCompat.getColor(mContext, R.color.green));
        } else {
            sevaScheduleHolder.mTimings.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
            sevaScheduleHolder.mSeva.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        }

    }

    private String getTime(String time) {
        // Expects "H:M" with numeric parts. A string with no colon throws
        // ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException. Anything
        // after a second colon is ignored.
        String[] timeArray = time.split(":");
        int hour = Integer.valueOf(timeArray[0]);
        int min = Integer.valueOf(timeArray[1]);
        // Hours from 12 on are PM, and hour 0 reads 12, so "00:15" gives "12:15 AM" and "12:00"
        // gives "12:00 PM".
        String ampm = hour >= 12 ? " PM" : " AM";
        hour = hour % 12 == 0 ? 12 : hour % 12;

        // Pads hour and minute to two digits, so "9:5" gives "09:05 AM" and "13:30" gives "01:30
        // PM".
        return (hour < 10 ? "0" + hour : hour) + ":" + (min < 10 ? "0" + min : min) + ampm;
    }

    /**
     * Only replaces the reference; the list is not copied.
     */
    public void updateData(List<SevaAvail> sevaAvails) {
        this.sevaAvails = sevaAvails;
    }

    public static class SevaScheduleHolder extends RecyclerView.ViewHolder {

        private TextView mTimings;
        private TextView mSeva;

        private SevaScheduleHolder(View v) {
            super(v);
            mTimings = v.findViewById(R.id.tvTimings);
            mSeva = v.findViewById(R.id.tvSeva);
        }
    }
}
