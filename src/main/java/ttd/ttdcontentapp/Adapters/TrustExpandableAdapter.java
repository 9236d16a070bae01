/*
 * Backs an ExpandableListView of trusts, where each group is one TrustDetails and expands to one
 * child showing that trust's description and contact details. A group's position in the list
 * decides its look. The first group uses an initial header layout. The last uses its own layout
 * with no children and opens the app's Play Store page through ContentAppUtils when tapped. The
 * rest use the standard header, whose arrow follows the expanded state. Group and child views both
 * read the same list entry at the group position.
 */
package ttd.ttdcontentapp.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import ttd.ttdcontentapp.Components.JustifyTextView;
import ttd.ttdcontentapp.Models.TrustDetails;
import ttd.ttdcontentapp.R;
import ttd.ttdcontentapp.Utilities.ContentAppUtils;

/**
 * exapandablelist adapter class to show trust details
 */
public class TrustExpandableAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Held as given; getGroupCount reads its size directly, so it must not be null.
     */
    private ArrayList<TrustDetails> mLstTrust;

    /**
     * constructor of adapter
     *
     * @param context   context to use
     * @param listDataTrust arry of trust to show details
     */
    public TrustExpandableAdapter(Context context, ArrayList<TrustDetails> listDataTrust) {
        this.mContext = context;
        this.mLstTrust = listDataTrust;
    }

    @Override
    public int getGroupCount() {
        return mLstTrust.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Gives the last group no children, so it cannot expand, and every other group has exactly
        // one. With a single trust, group 0 is also the last and so has no children.
        if (groupPosition == getGroupCount() - 1) {    //Disable expandable list of last trust cell
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mLstTrust.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Each group has one child, its own trust, as getChildView shows.
        return this.mLstTrust.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Always 0 here, since no group has more than one child.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // The list does not treat child rows as selectable.
        return false;
    }

    @Override
    public int getGroupType(int groupPosition) {
        return super.getGroupType(groupPosition);
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        TrustDetails trustDetails = (TrustDetails) getGroup(groupPosition);
        // A new header is inflated on every call with a null parent, so a view built from one
        // branch's layout is never rebound under another branch.
        LayoutInflater infalInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view;

        // The first-position check runs before the last-position one, so a list of one trust gets
        // the initial header, arrow included, even though it has no children.
        if (groupPosition == 0) {   //For First Trust
            view = infalInflater.inflate(R.layout.list_header_trusts_initial, null);
            TextView lblTrustName = (TextView) view.findViewById(R.id.txtTrustName);
            TextView lblTrustDomain = (TextView) view.findViewById(R.id.txtTrustDomain);
            ImageView imageViewDropDown = (ImageView) view.findViewById(R.id.imgViewDropDown);
            // The arrow icon is chosen on each call from isExpanded: up while expanded, down while
            // collapsed.
            imageViewDropDown.setImageResource(isExpanded ? R.drawable.icon_arrow_up_yellow : R.drawable.icon_arrow_down_yellow);

            lblTrustName.setText(trustDetails.getTrustName());
            lblTrustDomain.setText(trustDetails.getTrustDomain());
        } else {
            // The last header shows no name or domain; its whole view is clickable and hands
            // mContext to ContentAppUtils.openTTDAppInPlayStore.
            if (groupPosition == getGroupCount() - 1) {   //For Last Trust
                view = infalInflater.inflate(R.layout.list_header_trusts_last, null);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ContentAppUtils.openTTDAppInPlayStore(mContext);
                    }
                });
            } else {                    //For Other Trusts
                view = infalInflater.inflate(R.layout.list_header_trusts, null);
                TextView lblTrustName = (TextView) view.findViewById(R.id.txtTrustName);
                TextView lblTrustDomain = (TextView) view.findViewById(R.id.txtTrustDomain);
                ImageView imageViewDropDown = (ImageView) view.findViewById(R.id.imgViewDropDown);
                imageViewDropDown.setImageResource(isExpanded ? R.drawable.icon_arrow_up_yellow : R.drawable.icon_arrow_down_yellow);

                lblTrustName.setText(trustDetails.getTrustName());
                lblTrustDomain.setText(trustDetails.getTrustDomain());
            }
        }

        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TrustDetails trustDetails = (TrustDetails) getGroup(groupPosition);

        // Child rows reuse convertView, and only a null one is inflated from list_cell_trust. Both
        // texts are set each time, so reused rows show the current trust.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_cell_trust, null);
        }

        JustifyTextView lblTrustDesc = (JustifyTextView) convertView.findViewById(R.id.txtTrustDescription);
        TextView lblTrustContactDetails = (TextView) convertView.findViewById(R.id.txtTrustContactDetail);
        lblTrustDesc.setText(trustDetails.getTrustDesc());
        lblTrustContactDetails.setText(trustDetails.getContactDetails());
        return convertView;
    }
}
