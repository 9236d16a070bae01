/*
 * Shows one DarshanamSevaInfo as a RecyclerView with a header row followed by content rows, each
 * built from one Info entry in its list. getItemViewType marks position 0 as the header and every
 * other position as content. onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills the holder according to its class. The header row adds the shared title and image of the
 * DarshanamSevaInfo above its own entry. Within a row, an empty text or a null image hides that
 * view.
 */
package ttd.ttdcontentapp.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import ttd.ttdcontentapp.Components.JustifyTextView;
import ttd.ttdcontentapp.Models.DarshanamSevaInfo;
import ttd.ttdcontentapp.Models.Info;
import ttd.ttdcontentapp.R;

public class DarshanamSevaInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Variable Declaration
    private ArrayList<Info> result = null;
    private DarshanamSevaInfo mDarshanamSevaInfo = null;
    private Context mcontext;

    public DarshanamSevaInfoAdapter(DarshanamSevaInfo darshanamSevaInfos,Context con) {
        // darshanamSevaInfos must not be null. Its list sets the row count, one row per Info
        // entry, with the header's entry included.
        result = darshanamSevaInfos.getArrayList();
        mDarshanamSevaInfo = darshanamSevaInfos;
        mcontext = con;
    }

    @Override
    public int getItemCount() {
        return result != null ? result.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        RecyclerView.ViewHolder vh = null;
        // Only the values 0 and 1 from getItemViewType reach this switch.
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_darshanam_seva_info, parent, false);
                vh = new ViewHolderHeader(v);
                break;
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_darshanam_seva_info, parent, false);
                vh = new ViewHolderContent(v);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The entry is read before the holder type is checked because both row kinds show the
        // entry at their own index. getInfo() must not be null, and neither may getInfoTitle() in
        // the header row, because equals is called on them below.
        Info darshanamInfo = result.get(position);

        if (holder instanceof ViewHolderHeader) {
            ViewHolderHeader mHolder = (ViewHolderHeader) holder;

            // Setting values to header layout
            mHolder.headerTitle.setText(mDarshanamSevaInfo.getInfoHeaderTitle());
            // imageView shows the one image shared by the whole list, while headerImage below
            // shows the entry's own image.
            mHolder.imageView.setImageDrawable(mDarshanamSevaInfo.getImg());
            // An empty string hides the view. Nothing makes it visible again; only row 0 is a
            // header, so its holder is rebound to the same row.
            if (!darshanamInfo.getInfoTitle().equals(""))
                mHolder.infoTitle.setText(darshanamInfo.getInfoTitle());
            else
                mHolder.infoTitle.setVisibility(View.GONE);

            if (!darshanamInfo.getInfo().equals(""))
                mHolder.infoText.setText(darshanamInfo.getInfo());
            else
                mHolder.infoText.setVisibility(View.GONE);

            // A null image hides the image view.
            if (darshanamInfo.getInfoImage() != null)
                mHolder.headerImage.setImageDrawable(darshanamInfo.getInfoImage());
            else
                mHolder.headerImage.setVisibility(View.GONE);

        } else if (holder instanceof ViewHolderContent) {
            // In content rows the title is always set and its visibility is never changed, even
            // when it is empty; only the text and the image can be hidden.
            ViewHolderContent mHolder = (ViewHolderContent) holder;

            // Setting values to content layout
            mHolder.infoTitle.setText(darshanamInfo.getInfoTitle());
            // A recycled holder may still hide a view from an earlier row, so it is shown again.
            if (!darshanamInfo.getInfo().equals("")) {
                mHolder.infoText.setText(darshanamInfo.getInfo());
                mHolder.infoText.setVisibility(View.VISIBLE);
            } else
                mHolder.infoText.setVisibility(View.GONE);

            if (darshanamInfo.getInfoImage() != null) {
                mHolder.headerImage.setImageDrawable(darshanamInfo.getInfoImage());
                mHolder.headerImage.setVisibility(View.VISIBLE);
            } else
                mHolder.headerImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, five entries give a header at position 0 and four content rows at positions
        // 1 to 4.
        return position == 0 ? 0 : 1;
    }

    // View Holder Class
    public static class ViewHolderHeader extends RecyclerView.ViewHolder {

        // Variable Declaration
        protected TextView headerTitle;
        protected ImageView imageView;
        protected TextView infoTitle;
        protected JustifyTextView infoText;
        protected ImageView headerImage;

        // Constructor
        private ViewHolderHeader(View v) {
            super(v);
            headerTitle = (TextView) v.findViewById(R.id.textview_darshanamsevainfo_heading);
            imageView = (ImageView) v.findViewById(R.id.imageview_darshanamsevainfo_header);
            infoTitle = (TextView) v.findViewById(R.id.txtInfoHeading);
            infoText = (JustifyTextView) v.findViewById(R.id.txtInfo);
            headerImage = (ImageView) v.findViewById(R.id.imageview_headerimage);
        }
    }

    public static class ViewHolderContent extends RecyclerView.ViewHolder {

        // Variable Declaration
        protected TextView infoTitle;
        protected JustifyTextView infoText;
        protected ImageView headerImage;

        // Constructor
        private ViewHolderContent(View v) {
            super(v);
            infoTitle = (TextView) v.findViewById(R.id.txtInfoHeading);
            infoText = (JustifyTextView) v.findViewById(R.id.txtInfo);
            headerImage = (ImageView) v.findViewById(R.id.imageview_headerimage);
        }
    }
}
