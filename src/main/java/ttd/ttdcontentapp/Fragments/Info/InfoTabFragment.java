/*
 * Subclasses pass four resource ids to the constructor. onCreateView reads the two string arrays
 * and pairs them by index into Info rows with no picture. It wraps the rows, the heading and the
 * icon in a DarshanamSevaInfo and shows the result through DarshanamSevaInfoAdapter in the seva
 * info layout.
 */
package ttd.ttdcontentapp.Fragments.Info;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import ttd.ttdcontentapp.Adapters.DarshanamSevaInfoAdapter;
import ttd.ttdcontentapp.Models.DarshanamSevaInfo;
import ttd.ttdcontentapp.Models.Info;
import ttd.ttdcontentapp.R;

/**
 * A know-before-you-go tab: a heading with its icon, then one row per title and text of two
 * parallel string arrays, shown like SevaInfoFragment.
 */
public abstract class InfoTabFragment extends Fragment {

    /**
     * Resource ids: a string for the heading, a drawable for the icon, and two string arrays.
     */
    private final int heading, icon, titles, texts;

    /**
     * Package-private, so only classes in this package can extend it. Each shown subclass has a
     * public no-argument constructor that fixes the ids, which lets the fragment system recreate
     * it.
     */
    InfoTabFragment(int heading, int icon, int titles, int texts) {
        this.heading = heading;
        this.icon = icon;
        this.titles = titles;
        this.texts = texts;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seva_info, container, false);
        String[] titleArray = getResources().getStringArray(titles);
        String[] textArray = getResources().getStringArray(texts);
        ArrayList<Info> infoList = new ArrayList<>();
        // The text array needs at least as many entries as the title array. For example, 5 titles
        // with 4 texts throw at index 4.
        for (int index = 0; index < titleArray.length; index++) {
            // Null picture: these rows carry text only.
            infoList.add(new Info(titleArray[index], textArray[index], null));
        }
        DarshanamSevaInfo darshanamSevaInfo = new DarshanamSevaInfo(heading, ContextCompat.getDrawable(getActivity(), icon), infoList);
        RecyclerView infoView = (RecyclerView) view.findViewById(R.id.recyclerview_Info_SevaInfo);
        infoView.setLayoutManager(new LinearLayoutManager(getActivity()));
        infoView.setAdapter(new DarshanamSevaInfoAdapter(darshanamSevaInfo, getContext()));
        return view;
    }
}
