/*
 * Shows temple history as a RecyclerView with two row kinds chosen by position: getItemViewType
 * gives position 0 the image-with-caption layout and every later position the narrative layout.
 * onCreateViewHolder inflates the matching layout and holder for the type, and onBindViewHolder
 * tells them apart with instanceof. Each holder is filled from the Info at the same position. Both
 * kinds show the item's title and text, and the first row also hides either view when its value
 * equals the empty_string resource, read through the context passed to the constructor.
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
import ttd.ttdcontentapp.Models.Info;
import ttd.ttdcontentapp.R;

/**
 * class to show temple history
 */
public class TempleHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Info> result = null;
    /**
     * Used only to read the string resource that onBindViewHolder compares against.
     */
    private Context mContext;

    /**
     * constructor
     *
     * @param info     array of temple history to show
     * @param mContext context to use
     */
    public TempleHistoryAdapter(ArrayList<Info> info, Context mContext) {
        result = info;
        this.mContext = mContext;
    }

    /**
     * get item count
     *
     * @return size of array
     */
    @Override
    public int getItemCount() {
        return result != null ? result.size() : 0;
    }


    /**
     * Creating view holder to show between both views.
     *
     * @param viewGroup handler
     * @param viewType  view type of a view.
     * @return view holder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Stays null for any type other than the two constants, but getItemViewType only returns
        // those two.
        RecyclerView.ViewHolder holder = null;
        View v;
        switch (viewType) {
            case ViewTypeConstant.ITEM_TYPE_IMG:// image type
                v = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.image_with_caption_layout, viewGroup, false);
                holder = new ImageViewHolder(v);
                break;
            case ViewTypeConstant.ITEM_TYPE_NAR:// history type
                v = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.list_item_temple_history, viewGroup, false);
                holder = new ViewHolderContent(v);

                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * Binding value views.
     *
     * @param holder   view holder
     * @param position position of a list
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class, not the position, picks the branch; since type follows position,
        // position 0 always arrives here as an ImageViewHolder.
        if (holder instanceof ImageViewHolder) {

            ImageViewHolder mHolder = ((ImageViewHolder) holder);
            Info darshanamInfo = result.get(position);

            mHolder.txtInfoHeading.setText(darshanamInfo.getInfoTitle());
            mHolder.txtInfo.setText(darshanamInfo.getInfo());

            // Text is set before the check, so a value matching the resource is both set and
            // hidden. getInfoTitle() and getInfo() must not be null, or equals throws.
            if (darshanamInfo.getInfoTitle().equals(mContext.getResources().getString(R.string.empty_string)))
                mHolder.txtInfoHeading.setVisibility(View.GONE);
            if (darshanamInfo.getInfo().equals(mContext.getResources().getString(R.string.empty_string)))
                mHolder.txtInfo.setVisibility(View.GONE);
        } else if (holder instanceof ViewHolderContent) {
            ViewHolderContent mHolder = ((ViewHolderContent) holder);
            Info darshanamInfo = result.get(position);

            mHolder.infoTitle.setText(darshanamInfo.getInfoTitle());
            mHolder.infoText.setText(darshanamInfo.getInfo());
        }
    }

    /**
     * get type view.
     *
     * @param position position of a view.
     * @return type of view.
     */
    @Override
    public int getItemViewType(int position) {
        // Only the first item is drawn as the header; for a list of three, the types are 0, 1, 1.
        if (position == 0) {
            return ViewTypeConstant.ITEM_TYPE_IMG;
        } else {
            // Narrative View
            return ViewTypeConstant.ITEM_TYPE_NAR;
        }

    }

    /**
     * view type constants
     */
    private static class ViewTypeConstant {
        /**
         * The values must stay distinct, because the switch in onCreateViewHolder maps each one to
         * a single layout.
         */
        public static final int ITEM_TYPE_IMG = 0;
        public static final int ITEM_TYPE_NAR = 1;
    }

    /**
     * view holder
     */
    public static class ViewHolderContent extends RecyclerView.ViewHolder {
        protected TextView infoTitle;
        protected JustifyTextView infoText;

        private ViewHolderContent(View v) {
            super(v);
            // Both ids are read from list_item_temple_history, and the cast requires txtInfo to be
            // declared there as a JustifyTextView.
            infoTitle = (TextView) v.findViewById(R.id.txtInfoHeading);
            infoText = (JustifyTextView) v.findViewById(R.id.txtInfo);
        }
    }

    /**
     * view holder
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        protected TextView caption;
        protected ImageView imageView;
        protected JustifyTextView txtInfo;
        protected TextView txtInfoHeading;

        /**
         * Looks up four views in image_with_caption_layout; each cast requires its id to be of
         * that type there.
         */
        private ImageViewHolder(View v) {
            super(v);
            caption = (TextView) v.findViewById(R.id.textview_img_caption);
            imageView = (ImageView) v.findViewById(R.id.imageview_darshanamsevainfo_header);
            txtInfo = (JustifyTextView) v.findViewById(R.id.txtInfo);
            txtInfoHeading = (TextView) v.findViewById(R.id.txtInfoHeading);
        }
    }
}
