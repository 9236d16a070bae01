/*
 * Shows temple events in a RecyclerView. Each row gives the event name in upper case, its date
 * passed through ContentAppUtils.changeDateFormate, and a background gradient that alternates by
 * position. The list is held by reference; updateTempleEvents swaps it for another, and a null
 * list shows no rows.
 */
package ttd.ttdcontentapp.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ttd.ttdcontentapp.Models.TempleEvent;
import ttd.ttdcontentapp.R;
import ttd.ttdcontentapp.Utilities.ContentAppUtils;

/**
 * adapter to show temple event
 */
public class TempleEventsAdapter extends RecyclerView.Adapter<TempleEventsAdapter.TempleEventHolder> {

    private ArrayList<TempleEvent> templeEventsArray = null;

    /**
     * Constructor
     *
     * @param templeEvents array of temple events
     */
    public TempleEventsAdapter(ArrayList<TempleEvent> templeEvents) {
        this.templeEventsArray = templeEvents;
    }

    @Override
    public int getItemCount() {
        return (null != templeEventsArray ? templeEventsArray.size() : 0);
    }

    @Override
    public TempleEventHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_temple_event_discover, viewGroup, false);
        return new TempleEventHolder(view);
    }

    @Override
    public void onBindViewHolder(TempleEventHolder templeEventHolder, int i) {
        TempleEvent templeEvent = templeEventsArray.get(i);

        // toUpperCase() uses the device's default locale, and getName() must not be null.
        templeEventHolder.eventName.setText(templeEvent.getName().toUpperCase());
        templeEventHolder.eventDate.setText(ContentAppUtils.changeDateFormate(templeEvent.getDate()));

        // Even positions get gradient_temple_event and odd ones gradient_temple_event_1, so rows
        // 0, 1, 2 alternate A, B, A. Both branches set a background, so recycled rows take the
        // right one for their new position.
        if (i % 2 == 0)
            templeEventHolder.eventView.setBackgroundResource(R.drawable.gradient_temple_event);
        else
            templeEventHolder.eventView.setBackgroundResource(R.drawable.gradient_temple_event_1);
    }

    /**
     * Only replaces the reference; getItemCount and binding read the new list from then on.
     */
    public void updateTempleEvents(ArrayList<TempleEvent> templeEvents) {
        this.templeEventsArray = templeEvents;
    }

    /**
     * holder class to hold list item.
     */
    public static class TempleEventHolder extends RecyclerView.ViewHolder {

        private TextView eventName;
        private TextView eventDate;
        private RelativeLayout eventView;

        private TempleEventHolder(View v) {
            super(v);
            eventName = v.findViewById(R.id.txtEventName);
            eventDate = v.findViewById(R.id.txtEventDate);
            eventView = v.findViewById(R.id.view_temple_events);
        }
    }
}
