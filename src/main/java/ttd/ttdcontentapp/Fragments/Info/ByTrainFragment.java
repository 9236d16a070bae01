/*
 * Shows how to reach the temple by train as a single card in a vertical RecyclerView. onAttach
 * stores the host Activity, and onCreateView inflates the layout and calls initializeView, which
 * finds the RecyclerView and runs createData. createData wraps one Info entry, a heading resource
 * ID and a train icon in a DarshanamSevaInfo and gives it to an AddressAndDirectionsAdapter.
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

public class ByTrainFragment extends Fragment {
    private RecyclerView mDarshanamInfoList = null;
    private Activity mCurrentActivity = null;


    public ByTrainFragment() {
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
        mCurrentActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_by_train, container, false);
        initializeView(view);
        return view;
    }

    private void initializeView(View view) {
        mDarshanamInfoList = (RecyclerView) view.findViewById(R.id.byTrainInfo);
        // createData has to follow the findViewById call, because it configures
        // mDarshanamInfoList.
        createData();

    }
    /**
     * <h1>createData()</h1>
     * <p>This method is used to create the darshanam info object</p>
     */
    private void createData() {

        // The single entry uses the empty_string resource in the heading slot and the by_train
        // text as content, with null as its third argument like the other Info entries here.
        Info getTempleByTrainInfo = new Info(getActivity().getResources().getString(R.string.empty_string),
                getActivity().getResources()
                        .getString(R.string.by_train), null);

        ArrayList<Info> arrayList = new ArrayList<>();
        arrayList.add(getTempleByTrainInfo);

        DarshanamSevaInfo getTempleByTrain = new DarshanamSevaInfo(R.string.getting_to_temple_by_train, getResources().getDrawable(R.drawable.icon_by_train), arrayList);

        AddressAndDirectionsAdapter darshanamInfoAdapter = new AddressAndDirectionsAdapter(getTempleByTrain, getContext());
        mDarshanamInfoList.setLayoutManager(new LinearLayoutManager(mCurrentActivity));
        mDarshanamInfoList.setAdapter(darshanamInfoAdapter);
        darshanamInfoAdapter.notifyDataSetChanged();
    }


}
