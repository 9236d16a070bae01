/*
 * Lists address and direction entries from one DarshanamSevaInfo in a RecyclerView that uses three
 * row layouts. getItemViewType picks the layout from the position alone, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder fills it by checking the holder's class. Row
 * 0 shows the shared header title and image from DarshanamSevaInfo with its own Info entry, row 1
 * uses the fare card layout, and later rows show only their Info title and text. An empty value is
 * found by comparing it with the empty-string resource, read through the stored Context.
 */
package ttd.ttdcontentapp.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import ttd.ttdcontentapp.Models.DarshanamSevaInfo;
import ttd.ttdcontentapp.Models.Info;
import ttd.ttdcontentapp.R;

public class AddressAndDirectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Variable Declaration
    private ArrayList<Info> result = null;
    private DarshanamSevaInfo mDarshanamSevaInfo = null;
    private Context mContext;

    public AddressAndDirectionsAdapter(DarshanamSevaInfo darshanamSevaInfo, Context context) {
        // darshanamSevaInfo must not be null; the Info list is read from it once and sets the row
        // count.
        result = darshanamSevaInfo.getArrayList();
        mDarshanamSevaInfo = darshanamSevaInfo;
        mContext = context;
    }


    @Override
    public int getItemCount() {
        // Each position counts as one Info entry, so the index in the list matches the position.
        // The entry at index 1 is never read, because that position shows the fare card.
        return result != null ? result.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder vh = null;
        // The cases match the values returned by getItemViewType; any other value would leave vh
        // null.
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_darshanam_seva_info, parent, false);
                vh = new ViewHolderHeader(v);
                break;
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.by_road_fare_card, parent, false);
                vh = new FareViewHolderContent(v);
                break;
            case 2:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_darshanam_seva_info, parent, false);
                vh = new ViewHolderContent(v);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderHeader) {
            ViewHolderHeader mHolder = (ViewHolderHeader) holder;
            // The header row also shows the first Info entry, under the shared title and image.
            Info darshanamInfo = result.get(position);

            // Setting values to header layout
            mHolder.headerTitle.setText(mDarshanamSevaInfo.getInfoHeaderTitle());
            mHolder.imageView.setImageDrawable(mDarshanamSevaInfo.getImg());
            mHolder.infoTitle.setText(darshanamInfo.getInfoTitle());
            mHolder.infoText.setText(darshanamInfo.getInfo());
            // Linkify.ALL makes web addresses, email addresses, phone numbers and map addresses in
            // the header text clickable. Content rows are not linkified.
            Linkify.addLinks(mHolder.infoText, Linkify.ALL);

            // Views are hidden when the text matches the empty-string resource. They are never
            // made visible again; only row 0 is a header, so its holder is rebound to the same row.
            if (darshanamInfo.getInfoTitle().equals(mContext.getResources().getString(R.string.empty_string)))
                mHolder.infoTitle.setVisibility(View.GONE);
            if (darshanamInfo.getInfo().equals(mContext.getResources().getString(R.string.empty_string)))
                mHolder.infoText.setVisibility(View.GONE);

        } else if (holder instanceof ViewHolderContent) {
            ViewHolderContent mHolder = (ViewHolderContent) holder;
            Info darshanamInfo = result.get(position);

            // Setting values to content layout
            mHolder.infoTitle.setText(darshanamInfo.getInfoTitle());
            mHolder.infoText.setText(darshanamInfo.getInfo());

            // Content rows are recycled for other rows, so each view is shown again when its row
            // has text.
            if (darshanamInfo.getInfoTitle().equals(mContext.getResources().getString(R.string.empty_string)))
                mHolder.infoTitle.setVisibility(View.GONE);
            else
                mHolder.infoTitle.setVisibility(View.VISIBLE);
            if (darshanamInfo.getInfo().equals(mContext.getResources().getString(R.string.empty_string)))
                mHolder.infoText.setVisibility(View.GONE);
            else
                mHolder.infoText.setVisibility(View.VISIBLE);

        } else if (holder instanceof FareViewHolderContent) {
        }
    }
    /**
     * With fewer than two entries the fare card never appears. For example, a list with one Info
     * gives only the header row, and a list with three gives header, fare card and one content
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        // Position 0 gives 0, position 1 gives 1 and every other position gives 2.
        int viewType;
        switch (position) {
            case 0:
                viewType = 0;
                break;
            case 1:
                viewType = 1;
                break;
            default:
                viewType = 2;
                break;
        }
        return viewType;
    }
    // View Holder Class
    public static class ViewHolderHeader extends RecyclerView.ViewHolder {

        // Variable Declaration
        protected TextView headerTitle;
        protected ImageView imageView;
        protected TextView infoTitle;
        protected TextView infoText;

        // Constructor
        private ViewHolderHeader(View v) {
            super(v);
            // The header uses the same ids as the content layout for the info title and text, so
            // both holder types find those two views the same way.
            headerTitle = (TextView) v.findViewById(R.id.textview_darshanamsevainfo_heading);
            imageView = (ImageView) v.findViewById(R.id.imageview_darshanamsevainfo_header);
            infoTitle = (TextView) v.findViewById(R.id.txtInfoHeading);
            infoText = (TextView) v.findViewById(R.id.txtInfo);


        }
    }

    public static class ViewHolderContent extends RecyclerView.ViewHolder {

        // Variable Declaration
        protected TextView infoTitle;
        protected TextView infoText;


        // Constructor
        private ViewHolderContent(View v) {
            super(v);
            infoTitle = (TextView) v.findViewById(R.id.txtInfoHeading);
            infoText = (TextView) v.findViewById(R.id.txtInfo);
        }
    }

    /**
     * Holds the fare card row. Its constructor looks up no views and onBindViewHolder sets nothing
     * on it, so the row shows its layout exactly as inflated.
     */
    public static class FareViewHolderContent extends RecyclerView.ViewHolder {

        // Variable Declaration
        protected TextView infoTitle;
        protected TextView infoText;


        // Constructor
        private FareViewHolderContent(View v) {
            super(v);
        }
    }

}
