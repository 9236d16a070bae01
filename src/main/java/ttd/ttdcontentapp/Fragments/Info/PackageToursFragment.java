package ttd.ttdcontentapp.Fragments.Info;

import ttd.ttdcontentapp.R;

/**
 * The package tours tab of KnowBeforeActivity.
 */
public class PackageToursFragment extends InfoTabFragment {

    public PackageToursFragment() {
        // The package tours titles and texts must stay index-aligned, with no fewer texts than
        // titles.
        super(R.string.package_tours, R.drawable.icon_package_tours, R.array.package_tours_titles, R.array.package_tours_texts);
    }
}
