/*
 * Supplies InfoTabFragment with the dress code heading, its icon, and the paired title and text
 * arrays.
 */
package ttd.ttdcontentapp.Fragments.Info;

import ttd.ttdcontentapp.R;

/**
 * The dress code tab of KnowBeforeActivity.
 */
public class DressCodeFragment extends InfoTabFragment {

    public DressCodeFragment() {
        super(R.string.dresscode_in_caps, R.drawable.icon_dress_code, R.array.dress_code_titles, R.array.dress_code_texts);
    }
}
