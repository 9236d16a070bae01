/*
 * Builds a fixed, seven-entry seva information screen from string and drawable resources and shows
 * it in a RecyclerView. onAttach stores the host activity, then onCreateView inflates the layout
 * and calls initializeView, which finds the list and calls createData. createData reads every
 * title and body from resources, wraps the entries with a heading string id and an icon into a
 * DarshanamSevaInfo, and hands that to a DarshanamSevaInfoAdapter. Nothing is fetched over the
 * network, so the content changes only when the resources do.
 */
package ttd.ttdcontentapp.Fragments.Info;

import android.app.Activity;
import android.content.Context;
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

public class SevaInfoFragment extends Fragment {

    private RecyclerView mSevaInfoList = null;
    /**
     * Set in onAttach and used by createData for drawables and the layout manager, so it must be
     * assigned before onCreateView runs, which the fragment lifecycle ensures.
     */
    Activity mCurrentActivity = null;

    // Required empty public constructor
    public SevaInfoFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast expects the host context to be an Activity; any other Context makes it throw
        // ClassCastException.
        mCurrentActivity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_seva_info, container, false);
        initializeView(view);
        return view;
    }

    /**
     * Method to initialize Views
     */
    private void initializeView(final View view)
    {
        // The field must be assigned before createData, which sets the layout manager and adapter
        // on it.
        mSevaInfoList = (RecyclerView) view.findViewById(R.id.recyclerview_Info_SevaInfo);
        createData();
    }

    /**
     * Method to create Info contents
     */
    private void createData() {
        /*
         * 1st Info
         */
        Info info1 = new Info(getActivity().getResources().getString(R.string.arjitha_sevas_title),
                getActivity().getResources().getString(R.string.arjitha_sevas_content), null);

        /*
         * 2nd Info
         */
        Info info2 = new Info(getActivity().getResources().getString(R.string.daily_sevas_title),
                getActivity().getResources().getString(R.string.daily_sevas_content), ContextCompat.getDrawable(mCurrentActivity, R.drawable.image_dailyseva));

        /*
         * 3rd Info
         */
        Info info3 = new Info(getActivity().getResources().getString(R.string.weekly_seva_title),
                getActivity().getResources().getString(R.string.weekly_seva_content), ContextCompat.getDrawable(mCurrentActivity, R.drawable.image_weeklyseva));

        /*
         * 4th Info
         */
        Info info4 = new Info(getActivity().getResources().getString(R.string.annual_periodical_sevas_title),
                getActivity().getResources().getString(R.string.annual_periodical_sevas_content), null);

        /*
         * 5th Info
         */
        Info info5 = new Info(getActivity().getResources().getString(R.string.current_booking_seva_title),
                getActivity().getResources().getString(R.string.current_booking_seva_content), null);

        /*
         * 6th Info
         */
        Info info6 = new Info(getActivity().getResources().getString(R.string.internet_booking_seva_title),
                getActivity().getResources().getString(R.string.internet_booking_seva_content), null);

        /*
         * 7th Info
         */
        Info info7 = new Info(getActivity().getResources().getString(R.string.seva_electronic_dip_title),
                getActivity().getResources().getString(R.string.seva_electronic_dip_content), null);

        // The entries go into the list in the order info1 to info7. Only info2 and info3 carry an
        // image; the others pass null for it.
        ArrayList<Info> sevaInfoList=new ArrayList<>();
        sevaInfoList.add(info1);
        sevaInfoList.add(info2);
        sevaInfoList.add(info3);
        sevaInfoList.add(info4);
        sevaInfoList.add(info5);
        sevaInfoList.add(info6);
        sevaInfoList.add(info7);

        // The first argument is the heading's string resource id, not its text.
        DarshanamSevaInfo darshanamSevaInfo = new DarshanamSevaInfo(R.string.learn_about_seva_rituals, getResources().getDrawable(R.drawable.icon_seva_info), sevaInfoList);
        final DarshanamSevaInfoAdapter darshanamInfoAdapter = new DarshanamSevaInfoAdapter(darshanamSevaInfo, getContext());

        // A default LinearLayoutManager stacks the rows vertically. Each onCreateView call builds
        // a new list and adapter from scratch.
        mSevaInfoList.setLayoutManager(new LinearLayoutManager(mCurrentActivity));
        mSevaInfoList.setAdapter(darshanamInfoAdapter);
        darshanamInfoAdapter.notifyDataSetChanged();
    }
}
