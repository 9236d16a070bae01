/*
 * Shows how to reach the temple by air as a single card in a vertical RecyclerView. onAttach keeps
 * the host Activity, and onCreateView inflates the layout and calls initializeView, which finds
 * the RecyclerView and runs createData. createData wraps one Info entry, a heading resource ID and
 * an icon in a DarshanamSevaInfo and hands it to an AddressAndDirectionsAdapter.
 */
package ttd.ttdcontentapp.Fragments.Info;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import ttd.ttdcontentapp.Adapters.AddressAndDirectionsAdapter;
import ttd.ttdcontentapp.Models.DarshanamSevaInfo;
import ttd.ttdcontentapp.Models.Info;
import ttd.ttdcontentapp.R;

public class ByAirFragment extends Fragment {
    private RecyclerView mDarshanamInfoList= null;
    private Activity mCurrentActivity= null;


    public ByAirFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be an Activity, or this cast throws ClassCastException; the stored
        // Activity later backs the LinearLayoutManager.
        mCurrentActivity=(Activity)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_by_air, container, false);
        initializeView(view);
        return view;
    }

    private void initializeView(View view) {
        mDarshanamInfoList= (RecyclerView) view.findViewById(R.id.byAirInfo);
        // createData has to run after mDarshanamInfoList is found, because it sets the layout
        // manager and adapter on it.
        createData();
    }
    /**
     * Needs both a created view, for mDarshanamInfoList, and an attached activity, for getActivity
     * and getResources.
     */
    public void createData() {

        Info getTempleByAirInfo = new Info(getActivity().getResources().getString(R.string.empty_string),
                getActivity().getResources().getString(R.string.by_air), null);

        ArrayList<Info> arrayList=new ArrayList<>();
        arrayList.add(getTempleByAirInfo);

        // ResourcesCompat.getDrawable with a null theme loads the icon without applying any theme.
        DarshanamSevaInfo getTempleByAir = new DarshanamSevaInfo(R.string.getting_to_temple_by_air, ResourcesCompat.getDrawable(getResources(),R.drawable.icon_by_air,null), arrayList);

        AddressAndDirectionsAdapter darshanamInfoAdapter = new AddressAndDirectionsAdapter(getTempleByAir, getContext());
        mDarshanamInfoList.setLayoutManager(new LinearLayoutManager(mCurrentActivity));
        mDarshanamInfoList.setAdapter(darshanamInfoAdapter);
        darshanamInfoAdapter.notifyDataSetChanged();
    }

}
