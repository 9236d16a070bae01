/*
 * Shows how to reach the temple by road as one card in a vertical RecyclerView. onAttach stores
 * the host Activity, and onCreateView inflates the layout and calls initializeView, which finds
 * the RecyclerView and runs createData. createData builds five Info entries from string resources,
 * wraps them with a heading resource and a car icon in a DarshanamSevaInfo, and gives that to an
 * AddressAndDirectionsAdapter.
 */
package ttd.ttdcontentapp.Fragments.Info;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

public class ByRoadFragment extends Fragment {
    private RecyclerView mDarshanamInfoList= null;
    private Activity mCurrentActivity= null;


    public ByRoadFragment() {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view= inflater.inflate(R.layout.fragment_by_road, container, false);
        initializeView(view);
        return view;
    }



    private void initializeView(View view) {
        mDarshanamInfoList= (RecyclerView) view.findViewById(R.id.byRoadInfo);
        // createData must run after the RecyclerView is found, since it sets the layout manager
        // and adapter on mDarshanamInfoList.
        createData();

    }

    /**
     * <h1>createData()</h1>
     * <p>This method is used to create the darshanam info object</p>
     */
    private void createData() {

        Info by_road_para_one = new Info(getActivity().getResources().getString(R.string.empty_string),
                getActivity().getResources()
                        .getString(R.string.by_road_Para_one), null);

        // Uses the empty_string resource for both heading and content, placing a blank entry
        // between the two opening paragraphs.
        Info spacer = new Info(getActivity().getResources()
                .getString(R.string.empty_string),
                getActivity().getResources().getString(R.string.empty_string),
                 null);

        Info by_road_para_two = new Info(getActivity().getResources()
                .getString(R.string.empty_string),
                getActivity().getResources().getString(R.string.by_road_para_two), null);

        Info free_busses = new Info(getActivity().getResources()
               .getString(R.string.free_busses_title),
                getActivity().getResources().getString(R.string.free_busses_content),
                null);

        Info return_journey = new Info(getActivity().getResources()
                .getString(R.string.return_journey_title),
                getActivity().getResources().getString(R.string.return_journey_content),
                null);


        // The list is handed to the adapter in the order added: first paragraph, spacer, second
        // paragraph, free buses, then return journey.
        ArrayList<Info> arrayList=new ArrayList<>();
        arrayList.add(by_road_para_one);
        arrayList.add(spacer);
        arrayList.add(by_road_para_two);
        arrayList.add(free_busses);
        arrayList.add(return_journey);

        // The heading goes in as a resource ID rather than a resolved string, and the icon is
        // loaded through Resources.getDrawable without a theme.
        DarshanamSevaInfo getTempleByRoad = new DarshanamSevaInfo(R.string.getting_to_the_temple_by_road, getResources().getDrawable(R.drawable.icon_by_car), arrayList);

        AddressAndDirectionsAdapter addressAndDestinationAdapter = new AddressAndDirectionsAdapter(getTempleByRoad, getContext());
        mDarshanamInfoList.setLayoutManager(new LinearLayoutManager(mCurrentActivity));
        mDarshanamInfoList.setAdapter(addressAndDestinationAdapter);
        addressAndDestinationAdapter.notifyDataSetChanged();

    }
}
