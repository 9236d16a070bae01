package ttd.ttdcontentapp.Fragments.Info;

import ttd.ttdcontentapp.R;

/**
 * The do's and don'ts tab of KnowBeforeActivity.
 */
public class DoAndDontFragment extends InfoTabFragment {

    public DoAndDontFragment() {
        // Titles and texts pair by index, so both arrays must list entries in the same order.
        super(R.string.knowabout_doanddont_in_caps, R.drawable.icon_do_and_dont, R.array.do_and_dont_titles, R.array.do_and_dont_texts);
    }
}
