/*
 * Lists each seva's availability for a date picked from a calendar, sorted by start time. Creating
 * the view fetches the seva list, then sends one availability request per seva for the selected
 * date. The responses are collected in a sorted map, and a pending counter tracks how many are
 * still outstanding. When the counter reaches zero, the map's values are handed to the adapter.
 * Picking another date clears the rows and, if sevas are already loaded, re-requests only
 * availability. The fetch also starts again when the visibility hint changes while the map is null
 * or empty.
 */
package ttd.ttdcontentapp.Fragments.Info;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ttd.ttdcontentapp.Adapters.SevaSchedulesAdapter;
import ttd.ttdcontentapp.Components.ApiClient;
import ttd.ttdcontentapp.Components.CalendarView;
import ttd.ttdcontentapp.Interfaces.ApiInterface;
import ttd.ttdcontentapp.Models.GetAllSevasResponse;
import ttd.ttdcontentapp.Models.Seva;
import ttd.ttdcontentapp.Models.SevaAvail;
import ttd.ttdcontentapp.R;
import ttd.ttdcontentapp.Utilities.ContentAppUtils;
import ttd.ttdcontentapp.Utilities.NetworkManager;

public class SevaSchedulesFragment extends Fragment {

    private RecyclerView mSevaInfoList = null;
    private RelativeLayout mreleativeLayout;
    private CalendarView mcalendarView;
    private List<Seva> sevaList;
    /**
     * Set in onAttach, which runs before onCreateView, so it is ready as the context for network
     * checks and the layout manager.
     */
    Activity mCurrentActivity = null;
    /**
     * Keyed by the seva start time as a zero-padded HHmm number followed by the seva id, so the
     * values come out in start-time order and two sevas starting at the same minute keep a row each.
     */
    private TreeMap<String,SevaAvail> sevaAvailTreeMap;
    /**
     * Outstanding availability requests for the current map; only callbacks belonging to that map
     * decrement it.
     */
    private int count;
    ProgressBar mProgressBar;
    private SevaSchedulesAdapter sevaSchedulesAdapter;
    /**
     * Today in dd-MM-yyyy; compared with selDate so the "now" flag is only worked out for today.
     */
    private String currentDate;
    private TextView mSelDate;
    /**
     * Selected date in dd-MM-yyyy; as an instance field it survives view recreation and is
     * defaulted to today only while null.
     */
    private String selDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mCurrentActivity = (Activity) context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_seva_schedules, container, false);
        initializeView(view);
        return view;
    }


    private void initializeView(View view) {
        mSevaInfoList = (RecyclerView) view.findViewById(R.id.recyclerview_SevaSchedules);
        mreleativeLayout = (RelativeLayout) view.findViewById(R.id.releativeLayout);
        mcalendarView =(CalendarView)view.findViewById(R.id.calendar_view);
        mSelDate=(TextView)view.findViewById(R.id.tvSelDate);
        mProgressBar=(ProgressBar)view.findViewById(R.id.progressBar) ;
        currentDate= ContentAppUtils.getCurrentDateInCustomFormat("dd-MM-yyyy");
        if(selDate==null)
            selDate = currentDate;
        mSelDate.setText(ContentAppUtils.sevaDateFormate(selDate));
        // The tag holds the date in the form the sevaavail path needs; callGetSevaAvailService
        // reads it from here rather than from selDate.
        mSelDate.setTag(ContentAppUtils.sevaAvailDateFormate(selDate));
        // Starts with no data; loadSevaAvailData fills it once every availability request has
        // returned.
        sevaSchedulesAdapter=new SevaSchedulesAdapter(null);
        mSevaInfoList.setLayoutManager(new LinearLayoutManager(mCurrentActivity));
        mSevaInfoList.setAdapter(sevaSchedulesAdapter);
        // Tapping the header toggles the calendar and swaps the arrow drawable to match.
        mreleativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mcalendarView.isShown()){
                    mSelDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cal_down, 0);
                    mcalendarView.setVisibility(View.GONE);
                }else{
                    mSelDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cal_up, 0);
                    mcalendarView.setVisibility(View.VISIBLE);
                }
            }
        });

        mcalendarView.setEventHandler(new CalendarView.EventHandler() {

                    @Override
                    public void onDaySelected(Date selectedDate) {
                        selDate = ContentAppUtils.getDateInCustomFormat(selectedDate, "dd-MM-yyyy");
                        mSelDate.setText(ContentAppUtils.sevaDateFormate(selDate));
                        mSelDate.setTag(ContentAppUtils.sevaAvailDateFormate(selDate));
                        // Clears the previous date's rows at once, so stale availability is not
                        // shown while the new requests run.
                        sevaSchedulesAdapter.updateData(null);
                        sevaSchedulesAdapter.notifyDataSetChanged();
                        mcalendarView.setVisibility(View.GONE);
                        mSelDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cal_down, 0);
                        // Seva list already loaded: only refresh availability for the new date
                        if (sevaList != null && sevaList.size() > 0)
                            getAllSevaAvails();
                        else
                            getAllSevas();
                    }
                }
            );

        getAllSevas();
    }

    /**
     * Without a network nothing is sent and the list stays as it is; a later date pick or
     * visibility change tries again.
     */
    private void getAllSevas() {
        if(NetworkManager.isNetworkAvailable(mCurrentActivity)) {
            mProgressBar.setVisibility(View.VISIBLE);
            callGetAllSevaService();
        }
    }

    private void callGetAllSevaService(){
        ApiInterface apiService =
                ApiClient.getSevaServiceClient().create(ApiInterface.class);

        Call<GetAllSevasResponse> call = apiService.getAllSevas();
        call.enqueue(new Callback<GetAllSevasResponse>() {
            @Override
            public void onResponse(Call<GetAllSevasResponse> call, Response<GetAllSevasResponse> response) {
                // A null body, as with an error status, leaves sevaList unchanged and stops the
                // chain here.
                if (response.body() == null) {
                    mProgressBar.setVisibility(View.GONE);
                    return;
                }
                // The seva ids are needed for the per-seva requests, so availability is only
                // fetched after this list arrives.
                sevaList = response.body().getSevaList();
                mProgressBar.setVisibility(View.GONE);
                getAllSevaAvails();
            }

            @Override
            public void onFailure(Call<GetAllSevasResponse> call, Throwable t) {
                Log.e("Resp", t.toString());
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The map is recreated on every call. Responses to an earlier call that arrive late are
     * dropped, so they neither fill this map nor count against the new count.
     */
    private void getAllSevaAvails() {
        sevaAvailTreeMap = new TreeMap<String,SevaAvail>();
        // With no network or no sevas the fresh map stays empty and no progress is shown, which
        // lets setUserVisibleHint retry later.
        if(NetworkManager.isNetworkAvailable(mCurrentActivity) && sevaList != null && sevaList.size() > 0) {
            mProgressBar.setVisibility(View.VISIBLE);
            // Number of pending availability requests; data is shown when all have returned
            count = sevaList.size();
            for(Seva seva : sevaList) {
                callGetSevaAvailService(seva);
            }
        }
    }

    private void callGetSevaAvailService(Seva seva){
        ApiInterface apiService =
                ApiClient.getSevaServiceClient().create(ApiInterface.class);

        Call<List<SevaAvail>> call = apiService.getSevaAvail((String)mSelDate.getTag(),seva.getSevaId());
        // The map of the call that sent this request; a newer call replaces sevaAvailTreeMap.
        final TreeMap<String,SevaAvail> requestMap = sevaAvailTreeMap;
        call.enqueue(new Callback<List<SevaAvail>>() {
            @Override
            public void onResponse(Call<List<SevaAvail>> call, Response<List<SevaAvail>> response) {
                if (requestMap != sevaAvailTreeMap)
                    return;
                // A null or empty body adds no row for this seva but still counts as returned
                // below.
                if(response.body()!=null && response.body().size()>0) {
                    SevaAvail sevaAvail = response.body().get(0);
                    // Strips the colon so "06:30" becomes 630, allowing plain integer comparison
                    // with the current time.
                    int fromTime = Integer.valueOf(sevaAvail.getSevaFromTime().replace(":", ""));
                    if (currentDate.equalsIgnoreCase(selDate)) {
                        int toTime = Integer.valueOf(sevaAvail.getSevaToTime().replace(":", ""));
                        Calendar calendar = Calendar.getInstance();
                        // HH gives hours 0-23, in the same form as the seva times, so just after
                        // midnight "00:15" comes out as 15.
                        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                        int currentTime = Integer.valueOf(df.format(calendar.getTime()).replace(":", ""));
                        // Both ends are inclusive; for example, from 06:30 to 08:00 at 07:45 gives
                        // 630 <= 745 <= 800, so the seva is flagged as running now.
                        if (fromTime <= currentTime && toTime >= currentTime) {
                            sevaAvail.setNow(true);
                        }
                    }

                    // For a fromTime of 630 and seva id 12 the key is "0630 12"; the padding makes
                    // text order match time order ("0930" sorts before "1000").
                    sevaAvailTreeMap.put(String.format("%04d %d", fromTime, seva.getSevaId()), sevaAvail);
                }
                // Decremented even when no row was added, so the last response to arrive still
                // triggers the display.
                count--;
                if(count==0) {
                    loadSevaAvailData();
                }
            }

            @Override
            public void onFailure(Call<List<SevaAvail>> call, Throwable t) {
                Log.e("Resp", t.toString());
                if (requestMap != sevaAvailTreeMap)
                    return;
                // A failed seva counts as done, so one failure cannot keep the list from loading.
                count--;
                if(count==0) {
                    loadSevaAvailData();
                }
            }
        });
    }

    private void loadSevaAvailData() {
        mProgressBar.setVisibility(View.GONE);
        // Values come out in key order: by start time, then by seva id compared as text, so "0630
        // 12" comes before "0630 9".
        List<SevaAvail> sevaAvails = new ArrayList<>(sevaAvailTreeMap.values());
        sevaSchedulesAdapter.updateData(sevaAvails);
        sevaSchedulesAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView is null before onCreateView, so a hint set before the view exists starts no
        // request.
        if (this.getView() != null ) {
            // do the refresh here
            if(sevaAvailTreeMap == null  || sevaAvailTreeMap.isEmpty()) {
                getAllSevas();
            }
        }
    }
}
