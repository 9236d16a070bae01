/*
 * Shows contact details as one card in a vertical RecyclerView. createData builds three Info
 * entries for the administration office, call centre and help email, each from a heading and a
 * content string resource. It wraps them with a heading resource and an icon in a
 * DarshanamSevaInfo and displays them through a DarshanamSevaInfoAdapter. onAttach stores the host
 * Activity for the layout manager, and onCreateView reaches createData through initializeView once
 * the RecyclerView is found.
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

import ttd.ttdcontentapp.Adapters.DarshanamSevaInfoAdapter;
import ttd.ttdcontentapp.Models.DarshanamSevaInfo;
import ttd.ttdcontentapp.Models.Info;
import ttd.ttdcontentapp.R;

public class ContactFragment extends Fragment {
    private RecyclerView mDarshanamInfoList = null;
    private Activity mCurrentActivity = null;


    public ContactFragment() {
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        initializeView(view);
        return view;
    }

    private void initializeView(View view) {
        mDarshanamInfoList = (RecyclerView) view.findViewById(R.id.contactInfo);
        // createData depends on mDarshanamInfoList being set first, since it attaches the layout
        // manager and adapter to it.
        createData();

    }
    private void createData() {


        Info contactInfo = new Info(getActivity().getResources().getString(R.string.administration_office_title),
                getActivity().getResources()
                        .getString(R.string.administration_office), null);
        Info contactInfoCallCenterObj = new Info(getActivity().getResources()
                .getString(R.string.call_center_title),
                getActivity().getResources().getString(R.string.call_center),
                 null);
        Info contactInfoEmailObj = new Info(getActivity().getResources()
                .getString(R.string.email_title),
                getActivity().getResources().getString(R.string.official_help_email), null);
        // The list reaches the adapter in the order added: office, call centre, then email.
        ArrayList<Info> arrayList = new ArrayList<>();
        arrayList.add(contactInfo);
        arrayList.add(contactInfoCallCenterObj);
        arrayList.add(contactInfoEmailObj);

        DarshanamSevaInfo contactInfoObj = new DarshanamSevaInfo(R.string.you_can_reach_us_here, getResources().getDrawable(R.drawable.icon_reach_us_here), arrayList);


        // This card uses DarshanamSevaInfoAdapter rather than the AddressAndDirectionsAdapter used
        // by the travel fragments, so the same model type is drawn by a different adapter.
        DarshanamSevaInfoAdapter darshanamInfoAdapter = new DarshanamSevaInfoAdapter(contactInfoObj, getContext());
        mDarshanamInfoList.setLayoutManager(new LinearLayoutManager(mCurrentActivity));
        mDarshanamInfoList.setAdapter(darshanamInfoAdapter);
        darshanamInfoAdapter.notifyDataSetChanged();
    }
}
