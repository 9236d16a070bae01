/*
 * Feeds an ExpandableListView with frequently asked questions. Each FAQData is a group whose row
 * shows the question, and its single child row shows the answer. The list passes getGroupView and
 * getChildView a view to reuse when it has one, so both methods reset every part they change.
 * Answers get clickable web links, and a few fixed group positions add extra content: a table
 * inflated into the answer, or a second line holding a link.
 */
package ttd.ttdcontentapp.Adapters;

import android.content.Context;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ttd.ttdcontentapp.Components.JustifyTextView;
import ttd.ttdcontentapp.Models.FAQData;
import ttd.ttdcontentapp.R;

public class FAQAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private ArrayList<FAQData> mfaqLst;

    public FAQAdapter(Context context, ArrayList<FAQData> faqLst) {
        mContext = context;
        mfaqLst = faqLst;
    }

    @Override
    public int getGroupCount() {
        return mfaqLst.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each question has exactly one answer row, so the list only asks for childPosition 0.
        return 1;
    }

    @Override
    public String getGroup(int groupPosition) {
        return mfaqLst.get(groupPosition).getQues();
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return mfaqLst.get(groupPosition).getAns();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids come straight from positions, so they are not stable if the list changes.
        return false;
    }

    /**
     * <p>Called when a group is expanded.
     *
     * @param groupPosition The group being expanded.
     */
    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    /**
     * <p>Called when a group is collapsed.
     *
     * @param groupPosition The group being collapsed.
     */
    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String ques = getGroup(groupPosition);

        if (convertView == null) {
            // Inflate the question layout when there is no view to reuse
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.layout_faq_ques, null);
        }

        JustifyTextView question = convertView.findViewById(R.id.text_view_ques);
        ImageView toggleButton = convertView.findViewById(R.id.icon_expanded);
        // The selected state follows expansion, so the icon's appearance can show whether the
        // answer is open.
        toggleButton.setSelected(isExpanded);
        question.setText(ques);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        String ans = getChild(groupPosition, childPosition);
        if (convertView == null) {
            // Inflate the answer layout when there is no view to reuse
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.layout_faq_ans, null);
        }
        LinearLayout llTable = convertView.findViewById(R.id.llTable);
        JustifyTextView answer = (JustifyTextView) convertView.findViewById(R.id.text_view_ans);
        TextView answerLink = (TextView) convertView.findViewById(R.id.text_view_ans1);
        // Only the sixth question shows the extra table
        if(groupPosition == 5) {
            // A reused answer view may already hold the table from an earlier bind of this group,
            // so the table is added only when the container is empty.
            if(llTable.getChildCount() == 0) {
                LinearLayout faqTable = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.faq_table,null);
                llTable.addView(faqTable);
            }
            llTable.setVisibility(View.VISIBLE);
        } else {
            // Every other group removes the table, because the view may have been reused from
            // group 5.
            llTable.removeAllViews();
            llTable.setVisibility(View.GONE);
        }
        // Groups 9 and 15 show a fixed web link in the second text view. Every other group hides
        // that view, so a reused view drops the link.
        if(groupPosition == 9) {
            answerLink.setVisibility(View.VISIBLE);
            answerLink.setText("www.ttdsevaonline.com");
            Linkify.addLinks(answerLink,Linkify.WEB_URLS);
        } else if(groupPosition == 15) {
            answerLink.setVisibility(View.VISIBLE);
            answerLink.setText("http://srivariseva.tirumala.org/.");
            Linkify.addLinks(answerLink,Linkify.WEB_URLS);
        } else {
            answerLink.setVisibility(View.GONE);
        }
        answer.setText(ans);
        // Linkify runs after setText because it works on the text already in the view.
        Linkify.addLinks(answer,Linkify.WEB_URLS);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Answer rows cannot be selected, so tapping one does not trigger a child click.
        return false;
    }
}
