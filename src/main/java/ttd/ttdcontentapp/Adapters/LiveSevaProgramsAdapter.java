/*
 * Feeds a RecyclerView with live seva programs, one row per LiveSevaProgram in the list given to
 * the constructor. onCreateViewHolder inflates the row layout, and LiveSevaHolder looks up its
 * text views and the two time containers once. onBindViewHolder then only copies the program's
 * name, time and tag line into them. The before and after times are optional: each container is
 * shown when its text is present and non-empty, and hidden otherwise.
 */
package ttd.ttdcontentapp.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ttd.ttdcontentapp.Models.LiveSevaProgram;
import ttd.ttdcontentapp.R;

/**
 * adapter to show live seva programs list
 */
@SuppressWarnings("WeakerAccess")
public class LiveSevaProgramsAdapter extends RecyclerView.Adapter<LiveSevaProgramsAdapter.LiveSevaHolder> {
    /**
     * Held by reference, not copied; a null list gives a count of zero rather than an error.
     */
    private ArrayList<LiveSevaProgram> liveSevaProgramsArray = null;

    /**
     * Constructor of adapter
     *
     * @param liveSevaPrograms list to show
     */
    public LiveSevaProgramsAdapter(ArrayList<LiveSevaProgram> liveSevaPrograms) {
        this.liveSevaProgramsArray = liveSevaPrograms;
    }

    /**
     * method to get item count.
     *
     * @return count/size of list
     */
    @Override
    public int getItemCount() {
        // Zero for a null list, so the RecyclerView shows no rows and never calls
        // onBindViewHolder.
        return (null != liveSevaProgramsArray ? liveSevaProgramsArray.size() : 0);
    }

    /**
     * method to make view holder
     *
     * @param viewGroup handler of view
     * @return view holder.
     */
    @Override
    public LiveSevaHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_live_seva_discover, viewGroup, false);
        return new LiveSevaHolder(view);
    }

    @Override
    public void onBindViewHolder(LiveSevaHolder myHolder, int i) {
        // Position i comes from the RecyclerView and is below getItemCount, so get(i) is in range
        // while the list is unchanged.
        LiveSevaProgram liveSevaProgram = liveSevaProgramsArray.get(i);

        myHolder.sevaName.setText(liveSevaProgram.getName());
        myHolder.sevaTime.setText(liveSevaProgram.getTime());
        myHolder.sevaTagLine.setText(liveSevaProgram.getTagLine());

        String timeBeforeSeva = liveSevaProgram.getTimeBeforeSeva();
        // Null and "" both count as absent. Both branches set visibility because holders are
        // reused: without the else, a row recycled from a program with a before time would keep
        // showing that old text.
        if (timeBeforeSeva != null && !timeBeforeSeva.equals("")) {
            myHolder.linearLayoutTimeBeforeSeva.setVisibility(View.VISIBLE);
            myHolder.timeBeforeSeva.setText(timeBeforeSeva);
        } else
            myHolder.linearLayoutTimeBeforeSeva.setVisibility(View.INVISIBLE);

        String timeAfterSeva = liveSevaProgram.getTimeAfterSeva();
        // Same rule as the before time. INVISIBLE keeps the container's space in the row, so the
        // row layout does not shift when the time is missing.
        if (timeAfterSeva != null && !timeAfterSeva.equals("")) {
            myHolder.linearLayoutTimeAfterSeva.setVisibility(View.VISIBLE);
            myHolder.timeAfterSeva.setText(timeAfterSeva);
        } else
            myHolder.linearLayoutTimeAfterSeva.setVisibility(View.INVISIBLE);
    }

    /**
     * Class to represents a view holder
     */
    public static class LiveSevaHolder extends RecyclerView.ViewHolder {
        private TextView sevaName;
        private TextView sevaTime;
        private TextView sevaTagLine;
        private TextView timeBeforeSeva;
        private TextView timeAfterSeva;
        private LinearLayout linearLayoutTimeBeforeSeva;
        private LinearLayout linearLayoutTimeAfterSeva;

        /**
         * Constructor of view holder
         *
         * @param v view of holder
         */
        private LiveSevaHolder(View v) {
            // Each lookup runs once per holder, not once per bind; an id missing from
            // list_item_live_seva_discover leaves its field null and binding then fails.
            super(v);
            sevaName = v.findViewById(R.id.txtLiveSevaName);
            sevaTime = v.findViewById(R.id.txtLiveSevaTime);
            sevaTagLine = v.findViewById(R.id.txtLiveSevaTagline);
            timeBeforeSeva = v.findViewById(R.id.txtViewTimeBeforeSeva);
            timeAfterSeva = v.findViewById(R.id.txtViewTimeAfterSeva);
            linearLayoutTimeBeforeSeva = v.findViewById(R.id.linearLayoutTimeBeforeSeva);
            linearLayoutTimeAfterSeva = v.findViewById(R.id.linearLayoutTimeAfterSeva);
        }
    }
}
