/*
 * Builds a scrolling discover screen from string-array resources and remote data. It holds a pager
 * of news updates filled by a broadcast from a started service, horizontal lists of events,
 * schedules, explore areas and temple info, a collapsible map with markers, live TV cards and a
 * panchangam panel. onCreateView first builds default lists from resources, then binds views and
 * adapters, and finally fires three asynchronous Retrofit calls whose callbacks swap in server
 * data when it arrives. The list and adapter fields are shared by the builders, the click handlers
 * and those callbacks, so the call order in onCreateView matters. The news receiver is registered
 * between onResume and onPause, the connectivity receiver between onStart and onStop, and the map
 * view gets the fragment's lifecycle calls by hand.
 */
package ttd.ttdcontentapp.Fragments.Discover;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.text.Html;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ttd.ttdcontentapp.Activities.Discover.ExploreTheAreaActivity;
import ttd.ttdcontentapp.Activities.Discover.LiveTVActivity;
import ttd.ttdcontentapp.Activities.Discover.TempleEventDetailActivity;
import ttd.ttdcontentapp.Activities.Discover.UpdateDetailActivity;
import ttd.ttdcontentapp.Adapters.CustomMapInfoAdapter;
import ttd.ttdcontentapp.Adapters.ExploreAreasAdapter;
import ttd.ttdcontentapp.Adapters.NewsUpdatesAdapter;
import ttd.ttdcontentapp.Adapters.TempleEventsAdapter;
import ttd.ttdcontentapp.Adapters.TempleScheduleAdapter;
import ttd.ttdcontentapp.Components.ApiClient;
import ttd.ttdcontentapp.Constants.JSONKeys;
import ttd.ttdcontentapp.Interfaces.ApiInterface;
import ttd.ttdcontentapp.Interfaces.RecyclerViewClickListener;
import ttd.ttdcontentapp.Interfaces.ViewPagerClickListener;
import ttd.ttdcontentapp.Interfaces.onNetworkChangedReceiverListener;
import ttd.ttdcontentapp.Models.ExploreAreaTimingAddress;
import ttd.ttdcontentapp.Models.ExploreTheArea;
import ttd.ttdcontentapp.Models.GetTempleCalendarResponse;
import ttd.ttdcontentapp.Models.GetTempleScheduleResponse;
import ttd.ttdcontentapp.Models.NewsUpdate;
import ttd.ttdcontentapp.Models.Panchangam;
import ttd.ttdcontentapp.Models.TempleEvent;
import ttd.ttdcontentapp.Models.TempleEventSchedule;
import ttd.ttdcontentapp.Models.TempleSchedule;
import ttd.ttdcontentapp.R;
import ttd.ttdcontentapp.Receivers.InternetReceiver;
import ttd.ttdcontentapp.Services.NewsUpdatesService;
import ttd.ttdcontentapp.Utilities.ContentAppUtils;
import ttd.ttdcontentapp.Utilities.NetworkManager;

/**
 * Serves as the click target the news pager adapter calls back into, and as the listener
 * InternetReceiver notifies when connectivity changes.
 */
public class DiscoverFragment extends Fragment implements ViewPagerClickListener, onNetworkChangedReceiverListener {

    private TextView mTVFullExploreArea = null;
    private ImageView mImageViewExploreAreaLargestItem = null;
    private RelativeLayout mRelativeLayoutExploreAreaLargestItem = null;

    /**
     * Set in onAttach, which runs before onCreate and onCreateView, so the layout managers and
     * touch listeners built in onCreateView get a non-null context.
     */
    private Activity mCurrentActivity = null;

    private RecyclerView mExploreAreasRecyclerView = null;
    private ViewPager mTTDUpdatesViewPager = null;

    /**
     * Map Declarations
     */
    private ScrollView mScrollView = null;
    /**
     * Its current drawable doubles as the map section's open or closed state, read by the map
     * header click handler.
     */
    private ImageView mMapOpenerImageView;
    private RelativeLayout mRelativeLayoutMap = null;
    private MapView mMapView;
    /**
     * Stays null until onMapReady runs; only the map callbacks use it.
     */
    private GoogleMap googleMap;
    private CardView mTamilLiveTVCardView = null;
    private CardView mTeluguLiveTVCardView = null;
    private CardView mLiveRadioCardView = null;

    private NewsUpdatesAdapter mNewsUpdatesAdapter = null;
    private ExploreAreasAdapter mExploreAreasAdapter = null;
    private ExploreAreasAdapter mTemplesInfoAdapter;
    private TempleEventsAdapter templeEventsAdapter = null;
    private TempleScheduleAdapter templeSchedulesAdapter = null;

    /**
     * Built from index 0 of the explore area resources and kept out of mExploreAreaArray. It feeds
     * the full-width card and is always added as the last map marker.
     */
    private ExploreTheArea mExploreAreaLargestItem = null;
    /**
     * Filled only by NewsUpdateBroadcastReceiver; pager clicks index into it, and the pager gets
     * an adapter only once this list has arrived.
     */
    private ArrayList<NewsUpdate> mNewsUpdatesArray = null;
    /**
     * Starts as the resource-built events and is replaced wholesale by the server list in
     * callGetTempleCalendar when that list is non-empty.
     */
    private ArrayList<TempleEvent> mTempleEventsArray = null;
    private ArrayList<ExploreTheArea> mExploreAreaArray = null;
    private ArrayList<ExploreTheArea> mTemplesInfoArray = null;

    /**
     * Starts as resource-built schedules and is replaced by callGetDaySchedules when the server
     * sends a non-empty list.
     */
    private ArrayList<TempleSchedule> mTempleSchedulesArray = null;
    private InternetReceiver internetReceiver = null;
    private RelativeLayout mRelativeLayoutUpdatesHeader;
    private RelativeLayout mRelativeLayoutUpdates;
    private RecyclerView mTempleEventsRecyclerView;
    private RecyclerView mTemplesInfoRecyclerView;
    private RadioGroup mRGSchedulesPanchagam;
    private RecyclerView mTempleSchedulesRecyclerView;
    private TextView tvFestival, tvVarjyam, tvAmruthagadiyalu, tvKaranam, tvYogam, tvNakshatram, tvTithi, tvSunset, tvSunrise,
            tvPaksham, tvMasam, tvSamvatsaram;
    private LinearLayout llPanchangam;
    private TextView noInternetConnection;

    /**
     * Takes the news list from the broadcast extras under JSONKeys.NewsUpdateArrayList. A null or
     * empty list is ignored, so any earlier updates and section visibility stay as they were. Only
     * a non-empty list reveals the header and pager and rebuilds the adapter.
     */
    private BroadcastReceiver NewsUpdateBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mNewsUpdatesArray = (ArrayList<NewsUpdate>) intent.getExtras().get(JSONKeys.NewsUpdateArrayList);
            if (mNewsUpdatesArray != null && mNewsUpdatesArray.size() > 0) {
                mRelativeLayoutUpdatesHeader.setVisibility(View.VISIBLE);
                mRelativeLayoutUpdates.setVisibility(View.VISIBLE);
                setNewsUpdatesData();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing action bar or activity raises NullPointerException here; it is only printed,
        // so the fragment still finishes creating.
        try {
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // The receiver is created here but only registered in onStart. The static setter points
        // its network callbacks at this fragment.
        internetReceiver = new InternetReceiver();
        InternetReceiver.setOnNetworkChangedListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View fragmentView = inflater.inflate(R.layout.fragment_discover, container, false);

        // Can run before any view exists because it only starts the service. Its result comes back
        // by broadcast, and that receiver is registered later in onResume.
        getNewsUpdatesFeeds();
        // Must run before initializeView, which reads mExploreAreaLargestItem's title straight
        // away, and before the map callback builds markers from these lists.
        createExploreAreasData();
        createTemplesInfoData();
        // Must come before the set* calls and checkNetwork, which use the recycler views and card
        // views this method looks up.
        initializeView(fragmentView, savedInstanceState);
        createTempleEventsData();
        setTempleEventsData();
        setExploreAreasData();
        setTemplesInfoData();
        createTempleSchedulesData();
        setTempleSchedulesData();
        checkNetwork();
        // These three calls return at once; their callbacks arrive later and update adapters
        // created just above, so they have to be issued after the set* calls.
        callGetTempleCalendar();
        callGetDaySchedules();
        callGetPanchangamData();

        return fragmentView;
    }

    private void getNewsUpdatesFeeds() {
        // Offline, it only shows a toast; the news section is filled later only if a broadcast
        // arrives.
        if (NetworkManager.isNetworkAvailable(getActivity())) {
            getActivity().startService(new Intent(getActivity(), NewsUpdatesService.class));
        } else {
            Toast.makeText(getActivity(), getString(R.string.could_not_refresh_feed), Toast.LENGTH_SHORT).show();
        }
    }

    private void checkNetwork() {
        // Only the offline case changes the cards, making them unclickable and overlaying a
        // disabled gradient. Online, it just hides the banner. Turning the cards back on after an
        // outage is done by onNetworkChanged.
        if (!NetworkManager.isNetworkAvailable(getActivity())) {
            mTeluguLiveTVCardView.setClickable(false);
            mTamilLiveTVCardView.setClickable(false);
            mLiveRadioCardView.setClickable(false);

            mTeluguLiveTVCardView.setForeground(ResourcesCompat.getDrawable(getResources(), R.drawable.gradient_cardview_disabled, null));
            mTamilLiveTVCardView.setForeground(ResourcesCompat.getDrawable(getResources(), R.drawable.gradient_cardview_disabled, null));
            mLiveRadioCardView.setForeground(ResourcesCompat.getDrawable(getResources(), R.drawable.gradient_cardview_disabled, null));
            noInternetConnection.setVisibility(View.VISIBLE);
        } else {
            noInternetConnection.setVisibility(View.GONE);
        }
    }

    private void initializeView(View fragmentView, Bundle savedInstanceState) {

        noInternetConnection = (TextView) fragmentView.findViewById(R.id.txtNoInternet);
        mTVFullExploreArea = (TextView) fragmentView.findViewById(R.id.txtFullExploreArea);
        // Dereferences mExploreAreaLargestItem, so createExploreAreasData has to have run already.
        mTVFullExploreArea.setText(mExploreAreaLargestItem.getTitle().toUpperCase());
        mScrollView = (ScrollView) fragmentView.findViewById(R.id.scrollview_discover);
        mMapOpenerImageView = (ImageView) fragmentView.findViewById(R.id.imageViewMapOpener);


        mImageViewExploreAreaLargestItem = (ImageView) fragmentView.findViewById(R.id.imageViewFullExploreArea);
        mRelativeLayoutExploreAreaLargestItem = (RelativeLayout) fragmentView.findViewById(R.id.relativeLayoutFullExploreArea);
        mRelativeLayoutExploreAreaLargestItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openExploreAreaDetailScreen(mExploreAreaLargestItem);
            }
        });

        mTTDUpdatesViewPager = (ViewPager) fragmentView.findViewById(R.id.lstTTDUpdates);
        mTTDUpdatesViewPager.setClipToPadding(false);
        // With clipToPadding off, the 50 pixel right padding lets the edge of the next page show
        // beside the current one.
        mTTDUpdatesViewPager.setPadding(0, 0, 50, 0);
        // Turning off saved state for the pager and lists means their own state is not restored;
        // their contents are rebuilt on every onCreateView anyway.
        mTTDUpdatesViewPager.setSaveEnabled(false);
        mTTDUpdatesViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mRelativeLayoutUpdatesHeader = (RelativeLayout) fragmentView.findViewById(R.id.relativeLayoutUpdatesHeader);
        mRelativeLayoutUpdates = (RelativeLayout) fragmentView.findViewById(R.id.relativeLayoutTTDUpdates);

        mTempleEventsRecyclerView = (RecyclerView) fragmentView.findViewById(R.id.lstTempleEvents);
        // Keeps the events list out of nested scrolling with the enclosing ScrollView.
        mTempleEventsRecyclerView.setNestedScrollingEnabled(false);
        mTempleEventsRecyclerView.setSaveEnabled(false);

        mExploreAreasRecyclerView = (RecyclerView) fragmentView.findViewById(R.id.lstExploreArea);
        mExploreAreasRecyclerView.setSaveEnabled(false);

        mTemplesInfoRecyclerView = (RecyclerView) fragmentView.findViewById(R.id.lstTemplesInfo);
        mTemplesInfoRecyclerView.setSaveEnabled(false);

        mRelativeLayoutMap = (RelativeLayout) fragmentView.findViewById(R.id.relativeLayoutMap);
        mMapView = (MapView) fragmentView.findViewById(R.id.mapView);

        // MapView needs the host's lifecycle forwarded to it. onResume is called right away here
        // so the map starts drawing, and the fragment's own onResume calls it again each time it
        // resumes.
        mMapView.onCreate(savedInstanceState);
        mMapView.onResume();

        try {
            // Prepares the Maps factories, such as BitmapDescriptorFactory and
            // CameraUpdateFactory, that the map callback uses. A failure is only printed.
            MapsInitializer.initialize(getActivity().getApplicationContext());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The map loads asynchronously; everything that needs a GoogleMap waits for this callback.
        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap mMap) {

                googleMap = mMap;

                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

                ArrayList<MarkerOptions> markerOptionsArrayList = createMarkersFromExploreAreas();
                // The marker list holds one entry per item of mExploreAreaArray, followed by the
                // largest item. The camera target just below, index 1, is therefore the second
                // explore area with the current data, and the list needs at least two markers. The
                // camera zooms to level 12.
                addMarkersInMap(googleMap, markerOptionsArrayList);

                // For zooming automatically to the location of the marker
                CameraPosition cameraPosition = new CameraPosition.Builder().target(markerOptionsArrayList.get(1).getPosition()).zoom(12).build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                // Replaces the default info window view with the custom adapter's layout.
                googleMap.setInfoWindowAdapter(new CustomMapInfoAdapter(getLayoutInflater(savedInstanceState)));
                googleMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        // A second tap on a marker whose window is open closes it instead of
                        // moving the camera again.
                        if (marker.isInfoWindowShown()) {
                            marker.hideInfoWindow();
                        } else {
                            // Move the camera above the marker so the info window has room to show
                            Projection projection = googleMap.getProjection();
                            LatLng markerPosition = marker.getPosition();
                            Point markerPoint = projection.toScreenLocation(markerPosition);
                            // Takes a screen point a quarter of the map's height above the marker.
                            // Example: map height 800, marker at (300, 500) gives target (300,
                            // 300). Centering the camera there leaves the marker 200 pixels below
                            // center, with room above for the window.
                            Point targetPoint = new Point(markerPoint.x, markerPoint.y - mMapView.getHeight() / 4);
                            LatLng targetPosition = projection.fromScreenLocation(targetPoint);

                            marker.showInfoWindow();
                            // Pans to the shifted center over 1000 ms, with no completion
                            // callback.
                            googleMap.animateCamera(CameraUpdateFactory.newLatLng(targetPosition), 1000, null);
                        }

                        // Returning true consumes the click, so the Maps library does not also run
                        // its default centering and window display.
                        return true;
                    }
                });


                // Opens the detail screen for the area whose title matches the tapped marker's
                // title.
                mMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener() {
                    @Override
                    public void onInfoWindowClick(Marker marker) {
                        String title = marker.getTitle();
                        int pos = -1;
                        // Linear search that stops at the first match, so duplicate titles always
                        // resolve to the earlier area.
                        for (int i = 0; i < mExploreAreaArray.size(); i++) {
                            if (mExploreAreaArray.get(i).getTitle().equals(title)) {
                                pos = i;
                                break;
                            }
                        }
                        // No match means the marker belongs to mExploreAreaLargestItem, which is
                        // not in mExploreAreaArray. That case opens the largest item directly.
                        if (pos >= 0) {
                            openExploreAreaDetailScreen(pos);
                        } else {
                            openExploreAreaDetailScreen(mExploreAreaLargestItem);
                        }
                    }
                });
            }
        });

        // Taps go through RecyclerTouchListener, which reports the adapter position of the touched
        // child; this list opens event details for it.
        mTempleEventsRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(mCurrentActivity, mTempleEventsRecyclerView, new RecyclerViewClickListener() {
            @Override
            public void onClick(View view, final int position) {
                openTempleEventDetailScreen(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        mExploreAreasRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(mCurrentActivity, mExploreAreasRecyclerView, new RecyclerViewClickListener() {
            @Override
            public void onClick(View view, final int position) {
                openExploreAreaDetailScreen(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        mTemplesInfoRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(mCurrentActivity, mTemplesInfoRecyclerView, new RecyclerViewClickListener() {
            @Override
            public void onClick(View view, final int position) {
                openTemplesInfoDetailScreen(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        mRelativeLayoutMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // An arrow_down drawable marks the map as collapsed. A click then shows the map
                // and flips the arrow up; otherwise it hides the map and flips the arrow down.
                if (ContentAppUtils.isDrawablesEquals(mMapOpenerImageView.getDrawable(), ContextCompat.getDrawable(mCurrentActivity, R.drawable.arrow_down))) {
                    mMapOpenerImageView.setImageDrawable(ContextCompat.getDrawable(mCurrentActivity, R.drawable.arrow_up));
                    // Asks the view's parents to treat the map as the focused child, so scrolling
                    // containers can bring it into view once shown.
                    mMapView.getParent().requestChildFocus(mMapView, mMapView);
                    mapButtonClicked(true);
                } else {
                    mMapOpenerImageView.setImageDrawable(ContextCompat.getDrawable(mCurrentActivity, R.drawable.arrow_down));
                    mapButtonClicked(false);
                }
            }
        });

        mTeluguLiveTVCardView = (CardView) fragmentView.findViewById(R.id.cardViewTeluguTV);
        mTamilLiveTVCardView = (CardView) fragmentView.findViewById(R.id.cardViewTamilTV);
        mLiveRadioCardView = (CardView) fragmentView.findViewById(R.id.cardViewRadio);

        mTeluguLiveTVCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LiveTVActivity.class);
                // Both live TV cards open the same activity and differ only in the "lang" extra
                // value.
                intent.putExtra("lang", "telugu");
                startActivity(intent);
            }
        });

        mTamilLiveTVCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LiveTVActivity.class);
                intent.putExtra("lang", "tamil");
                startActivity(intent);
            }
        });

        mLiveRadioCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The radio card only shows a "coming soon" toast, even when it is clickable.
                Toast.makeText(getActivity(), getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
            }
        });

        /**
         * Panchangam
         */
        llPanchangam = (LinearLayout) fragmentView.findViewById(R.id.llPanchangam);
        tvFestival = (TextView) fragmentView.findViewById(R.id.tvFestival);
        tvVarjyam = (TextView) fragmentView.findViewById(R.id.tvVarjyam);
        tvAmruthagadiyalu = (TextView) fragmentView.findViewById(R.id.tvAmruthagadiyalu);
        tvKaranam = (TextView) fragmentView.findViewById(R.id.tvKaranam);
        tvYogam = (TextView) fragmentView.findViewById(R.id.tvYogam);
        tvNakshatram = (TextView) fragmentView.findViewById(R.id.tvNakshatram);
        tvTithi = (TextView) fragmentView.findViewById(R.id.tvTithi);
        tvSunset = (TextView) fragmentView.findViewById(R.id.tvSunset);
        tvSunrise = (TextView) fragmentView.findViewById(R.id.tvSunrise);
        tvPaksham = (TextView) fragmentView.findViewById(R.id.tvPaksham);
        tvMasam = (TextView) fragmentView.findViewById(R.id.tvMasam);
        tvSamvatsaram = (TextView) fragmentView.findViewById(R.id.tvSamvatsaram);

        mTempleSchedulesRecyclerView = (RecyclerView) fragmentView.findViewById(R.id.lstTempleSchedules);

        /**
         * Radio Button
         */
        mRGSchedulesPanchagam = (RadioGroup) fragmentView.findViewById(R.id.rgSchedulesPanchagam);
        // The radio group switches between the schedule list and the panchangam panel. Checked ids
        // other than these two cases change nothing.
        mRGSchedulesPanchagam.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioTempleSchedule:
                        mTempleSchedulesRecyclerView.setVisibility(View.VISIBLE);
                        llPanchangam.setVisibility(View.GONE);
                        break;

                    case R.id.radioiPanchangam:
                        mTempleSchedulesRecyclerView.setVisibility(View.GONE);
                        llPanchangam.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

    }

    /**
     * Builds one marker per item of mExploreAreaArray, then always appends the largest item's
     * marker last, even when the array is null.
     */
    private ArrayList<MarkerOptions> createMarkersFromExploreAreas() {
        String[] titleArray = getResources().getStringArray(R.array.exploreAreaTitleArray);
        ArrayList<MarkerOptions> markerOptionsArrayList = new ArrayList<>();
        if (mExploreAreaArray != null) {
            for (ExploreTheArea exploreArea : mExploreAreaArray) {
                LatLng latLongObj = new LatLng(exploreArea.getLatitude(), exploreArea.getLongitude());
                MarkerOptions markerOptions = new MarkerOptions().position(latLongObj).title(exploreArea.getTitle()).snippet(exploreArea.getShortDescription());
                // Icons are picked by matching titles against the same resource array the areas
                // were built from. Titles at index 1 and 2 get their own icons; any other title
                // keeps the default marker.
                if (exploreArea.getTitle().equals(titleArray[1])) {
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.papavinashanam));
                } else if (exploreArea.getTitle().equals(titleArray[2])) {
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.sv_museum));
                }
                markerOptionsArrayList.add(markerOptions);
            }
        }
        LatLng latLongObj = new LatLng(mExploreAreaLargestItem.getLatitude(), mExploreAreaLargestItem.getLongitude());
        MarkerOptions markerOptions = new MarkerOptions().position(latLongObj).title(mExploreAreaLargestItem.getTitle()).snippet(mExploreAreaLargestItem.getShortDescription());
        // The largest item always uses the deer_park icon, whatever its title is.
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.deer_park));
        markerOptionsArrayList.add(markerOptions);

        return markerOptionsArrayList;
    }

    private void addMarkersInMap(GoogleMap mMap, ArrayList<MarkerOptions> markerOptionsArrayList) {
        // The only caller passes the same map held in googleMap, so this check covers the map the
        // markers are added to.
        if (mMap != null) {
            for (MarkerOptions markerOption : markerOptionsArrayList) {
                googleMap.addMarker(markerOption);
            }
        }
    }

    /**
     * Builds a fresh adapter on every call from the current mNewsUpdatesArray. A
     * NullPointerException, for example from a missing activity, is printed and swallowed.
     */
    public void setNewsUpdatesData() {

        try {

            mNewsUpdatesAdapter = new NewsUpdatesAdapter(getActivity(), mNewsUpdatesArray, this);
            mTTDUpdatesViewPager.setAdapter(mNewsUpdatesAdapter);
            mNewsUpdatesAdapter.notifyDataSetChanged();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the default events from resources before any server data arrives. Every event is
     * attached to the same list of festival day schedules.
     */
    public void createTempleEventsData() {

        String[] brahmotsavamDatesArray = getResources().getStringArray(R.array.BrahmotsavamEventsDatesArray);
        String[] brahmotsavamMorningArray = getResources().getStringArray(R.array.BrahmotsavamMorningEventsTitleArray);
        String[] brahmotsavamNightArray = getResources().getStringArray(R.array.BrahmotsavamNightEventsTitleArray);

        TempleEventSchedule templeEventSchedule;
        ArrayList<TempleEventSchedule> templeEventSchedules = new ArrayList<>();
        // The morning and night arrays are read at the same index as the dates array, so each must
        // be at least as long as the dates array.
        for (int index = 0; index < brahmotsavamDatesArray.length; index++) {
            templeEventSchedule = new TempleEventSchedule(brahmotsavamDatesArray[index], brahmotsavamMorningArray[index], brahmotsavamNightArray[index]);
            templeEventSchedules.add(templeEventSchedule);
        }

        /**
         * Create Temple Events Array
         */
        String[] titleArray = getResources().getStringArray(R.array.templeEventsTitleArray);
        String[] datesArray = getResources().getStringArray(R.array.templeEventsDatesArray1);
        String[] descArray = getResources().getStringArray(R.array.templeEventsDescArray);
        // Only four images exist, so the title array may hold at most four entries; the dates and
        // description arrays must be at least as long as the titles.
        int[] templeEventsImagesArray = getTempleEventsImages();

        mTempleEventsArray = new ArrayList<>();
        TempleEvent templeEvent = null;

        for (int index = 0; index < titleArray.length; index++) {
            // Each event shares the one templeEventSchedules list instance rather than getting its
            // own copy.
            templeEvent = new TempleEvent(titleArray[index], datesArray[index], descArray[index], templeEventsImagesArray[index], templeEventSchedules);
            mTempleEventsArray.add(templeEvent);
        }
    }

    /**
     * Uses the same titles and descriptions as createTempleEventsData but reads
     * templeEventsDatesArray instead of templeEventsDatesArray1. This data is replaced once
     * callGetDaySchedules returns a non-empty list.
     */
    public void createTempleSchedulesData() {

        /**
         * Create Temple Schedules Array
         */
        String[] titleArray = getResources().getStringArray(R.array.templeEventsTitleArray);
        String[] datesArray = getResources().getStringArray(R.array.templeEventsDatesArray);
        String[] descArray = getResources().getStringArray(R.array.templeEventsDescArray);

        mTempleSchedulesArray = new ArrayList<>();
        for (int index = 0; index < titleArray.length; index++) {
            TempleSchedule templeSchedule = new TempleSchedule(titleArray[index], datesArray[index], descArray[index]);
            mTempleSchedulesArray.add(templeSchedule);
        }
    }

    public int[] getTempleEventsImages() {
        int[] exploreAreasImages = {R.drawable.brahmotsavam3, R.drawable.brahmotsavam3, R.drawable.brahmotsavam3, R.drawable.brahmotsavam3};
        return exploreAreasImages;
    }

    public void setTempleEventsData() {

        // DividerItemDecoration.HORIZONTAL draws dividers between items laid out side by side,
        // matching the horizontal layout manager set below.
        DividerItemDecoration verticalDecoration = new DividerItemDecoration(mTempleEventsRecyclerView.getContext(), DividerItemDecoration.HORIZONTAL);
        Drawable verticalDivider = ContextCompat.getDrawable(getActivity(), R.drawable.divider_vertical);
        verticalDecoration.setDrawable(verticalDivider);
        mTempleEventsRecyclerView.addItemDecoration(verticalDecoration);

        // The adapter starts with the resource events; callGetTempleCalendar later hands it the
        // server list through updateTempleEvents.
        templeEventsAdapter = new TempleEventsAdapter(mTempleEventsArray);
        mTempleEventsRecyclerView.setLayoutManager(new LinearLayoutManager(mCurrentActivity, LinearLayoutManager.HORIZONTAL, false));
        mTempleEventsRecyclerView.setAdapter(templeEventsAdapter);
        templeEventsAdapter.notifyDataSetChanged();
    }

    public void setTempleSchedulesData() {

        DividerItemDecoration verticalDecoration = new DividerItemDecoration(mTempleSchedulesRecyclerView.getContext(), DividerItemDecoration.HORIZONTAL);
        Drawable verticalDivider = ContextCompat.getDrawable(getActivity(), R.drawable.divider_vertical);
        verticalDecoration.setDrawable(verticalDivider);
        mTempleSchedulesRecyclerView.addItemDecoration(verticalDecoration);

        templeSchedulesAdapter = new TempleScheduleAdapter(mTempleSchedulesArray);
        mTempleSchedulesRecyclerView.setLayoutManager(new LinearLayoutManager(mCurrentActivity, LinearLayoutManager.HORIZONTAL, false));
        mTempleSchedulesRecyclerView.setAdapter(templeSchedulesAdapter);
        templeSchedulesAdapter.notifyDataSetChanged();

    }


    /**
     * Index 0 of each resource array becomes the largest item; indexes 1 and 2 become the list.
     * Each array therefore needs at least three entries, and each item gets a one-entry timing
     * list taken from the same index.
     */
    public void createExploreAreasData() {

        String[] titleArray = getResources().getStringArray(R.array.exploreAreaTitleArray);
        String[] shortDescArray = getResources().getStringArray(R.array.exploreAreaShortDescArray);
        String[] fullDescArray = getResources().getStringArray(R.array.exploreAreaFullDescArray);
        String[] timingsHeadingsArray = getResources().getStringArray(R.array.exploreAreaTimingsHeadingsArray);
        String[] timingsValuesArray = getResources().getStringArray(R.array.exploreAreaTimingsValuesArray);
        String[] addressValuesArray = getResources().getStringArray(R.array.exploreAreaAddressValuesArray);
        int[] exploreAreasImages = getExploreAreasImages();

        mExploreAreaLargestItem = new ExploreTheArea(titleArray[0], shortDescArray[0], fullDescArray[0], exploreAreasImages[0], new Date(), "time", addressValuesArray[0], 13.6587, 79.3891, getExploreAreaTimingAddressArray(0, timingsHeadingsArray, timingsValuesArray), null);

        // The pair of numbers for each item matches the one used for the same title in
        // createTemplesInfoData; the map places markers using getLatitude and getLongitude.
        ExploreTheArea exploreAreaObj1 = new ExploreTheArea(titleArray[1], shortDescArray[1], fullDescArray[1], exploreAreasImages[1], new Date(), "time", addressValuesArray[1], 13.72, 79.3435, getExploreAreaTimingAddressArray(1, timingsHeadingsArray, timingsValuesArray), null);
        ExploreTheArea exploreAreaObj2 = new ExploreTheArea(titleArray[2], shortDescArray[2], fullDescArray[2], exploreAreasImages[2], new Date(), "time", addressValuesArray[2], 13.684, 79.3432, getExploreAreaTimingAddressArray(2, timingsHeadingsArray, timingsValuesArray), null);

        mExploreAreaArray = new ArrayList<>();
        mExploreAreaArray.add(exploreAreaObj1);
        mExploreAreaArray.add(exploreAreaObj2);
    }

    /**
     * Builds two temple info entries. Each carries its own nested list of temples paired with
     * descriptions, in addition to a one-entry timing list.
     */
    public void createTemplesInfoData() {

        String[] titleArray = getResources().getStringArray(R.array.templesInfoTitleArray);
        String[] shortDescArray = getResources().getStringArray(R.array.templesInfoShortDescArray);
        String[] fullDescArray = getResources().getStringArray(R.array.templesInfoFullDescArray);
        String[] timingsHeadingsArray = getResources().getStringArray(R.array.templesInfoTimingsHeadingsArray);
        String[] timingsValuesArray = getResources().getStringArray(R.array.templesInfoTimingsValuesArray);
        String[] addressValuesArray = getResources().getStringArray(R.array.templesInfoAddressValuesArray);
        int[] exploreAreasImages = getTemplesInfoImages();

        // The names and descriptions come from separate arrays paired by index in formTemplesData.
        ArrayList<ExploreAreaTimingAddress> listLocalTemples = formTemplesData(getResources().getStringArray(R.array.localTemples), getResources().getStringArray(R.array.localTemplesDesc));
        ArrayList<ExploreAreaTimingAddress> listsoroundTemples = formTemplesData(getResources().getStringArray(R.array.soroundTemples), getResources().getStringArray(R.array.soroundTemplesDesc));

        ExploreTheArea exploreAreaObj1 = new ExploreTheArea(titleArray[0], shortDescArray[0], fullDescArray[0], exploreAreasImages[0], new Date(), "time", addressValuesArray[0], 13.72, 79.3435, getExploreAreaTimingAddressArray(0, timingsHeadingsArray, timingsValuesArray), listLocalTemples);
        ExploreTheArea exploreAreaObj2 = new ExploreTheArea(titleArray[1], shortDescArray[1], fullDescArray[1], exploreAreasImages[1], new Date(), "time", addressValuesArray[1], 13.684, 79.3432, getExploreAreaTimingAddressArray(1, timingsHeadingsArray, timingsValuesArray), listsoroundTemples);

        mTemplesInfoArray = new ArrayList<>();
        mTemplesInfoArray.add(exploreAreaObj1);
        mTemplesInfoArray.add(exploreAreaObj2);
    }


    /**
     * Image order has to match the explore area title order: index 0 belongs to the largest item.
     */
    public int[] getExploreAreasImages() {
        int[] exploreAreasImages = {R.drawable.deer, R.drawable.papavinasam, R.drawable.s_v_museum};
        return exploreAreasImages;
    }

    public int[] getTemplesInfoImages() {
        int[] exploreAreasImages = {R.drawable.local_temple_tirupati, R.drawable.local_temple_tirumala};
        return exploreAreasImages;
    }

    /**
     * Pairs names and descriptions by index; templesData must be at least as long as temples.
     * Empty arrays give an empty list.
     */
    private ArrayList<ExploreAreaTimingAddress> formTemplesData(String[] temples, String[] templesData) {

        ArrayList<ExploreAreaTimingAddress> arrayList = new ArrayList<>();
        for (int i = 0; i < temples.length; i++) {
            ExploreAreaTimingAddress exploreAreaTimingAddress = new ExploreAreaTimingAddress(temples[i], templesData[i]);
            arrayList.add(exploreAreaTimingAddress);
        }
        return arrayList;
    }

    /**
     * Always returns a one-element list built from the heading and value at position; both arrays
     * must have an entry there.
     */
    public ArrayList<ExploreAreaTimingAddress> getExploreAreaTimingAddressArray(int position, String[] timingsHeadingsArray, String[] timingsValuesArray) {
        ExploreAreaTimingAddress exploreAreaTimingAddressObj;
        ArrayList<ExploreAreaTimingAddress> exploreAreaTimingAddressArrayList = new ArrayList<>();

        exploreAreaTimingAddressObj = new ExploreAreaTimingAddress(timingsHeadingsArray[position], timingsValuesArray[position]);
        exploreAreaTimingAddressArrayList.add(exploreAreaTimingAddressObj);

        return exploreAreaTimingAddressArrayList;
    }

    public void setExploreAreasData() {

        // PagerSnapHelper makes a fling stop with one card settled in place, page by page.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mExploreAreasRecyclerView);

        mExploreAreasAdapter = new ExploreAreasAdapter(mExploreAreaArray);
        mExploreAreasRecyclerView.setLayoutManager(new LinearLayoutManager(mCurrentActivity, LinearLayoutManager.HORIZONTAL, false));
        mExploreAreasRecyclerView.setAdapter(mExploreAreasAdapter);
    }

    public void setTemplesInfoData() {

        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mTemplesInfoRecyclerView);

        // Reuses ExploreAreasAdapter, so temple info cards are drawn like explore area cards.
        mTemplesInfoAdapter = new ExploreAreasAdapter(mTemplesInfoArray);
        mTemplesInfoRecyclerView.setLayoutManager(new LinearLayoutManager(mCurrentActivity, LinearLayoutManager.HORIZONTAL, false));
        mTemplesInfoRecyclerView.setAdapter(mTemplesInfoAdapter);
    }

    /**
     * Only sets the map view's visibility; the arrow drawable that records the state is flipped by
     * the caller.
     */
    private void mapButtonClicked(boolean isChecked) {
        if (isChecked) {
            mMapView.setVisibility(View.VISIBLE);
        } else {
            mMapView.setVisibility(View.GONE);
        }
    }

    /**
     * The position comes from the pager adapter and indexes mNewsUpdatesArray, the list that
     * adapter was built from.
     */
    private void openNewsUpdateDetailScreen(int selectedIndex) {
        Intent startUpdateDetailIntent = new Intent(getActivity(), UpdateDetailActivity.class);
        startUpdateDetailIntent.putExtra(JSONKeys.selectedTTDUpdateObj, mNewsUpdatesArray.get(selectedIndex));
        startActivity(startUpdateDetailIntent);
    }

    /**
     * This overload takes the item itself, used for the largest item, which has no index in
     * mExploreAreaArray.
     */
    private void openExploreAreaDetailScreen(ExploreTheArea exploreTheArea) {
        Intent startExploreAreaDetailIntent = new Intent(getActivity(), ExploreTheAreaActivity.class);
        startExploreAreaDetailIntent.putExtra(JSONKeys.selectedExploreTheAreaObj, exploreTheArea);
        startActivity(startExploreAreaDetailIntent);
    }

    /**
     * This overload looks the item up by position in mExploreAreaArray, used by the list and by
     * map markers that match by title.
     */
    private void openExploreAreaDetailScreen(int selectedIndex) {
        Intent startExploreAreaDetailIntent = new Intent(getActivity(), ExploreTheAreaActivity.class);
        startExploreAreaDetailIntent.putExtra(JSONKeys.selectedExploreTheAreaObj, mExploreAreaArray.get(selectedIndex));
        startActivity(startExploreAreaDetailIntent);
    }

    private void openTemplesInfoDetailScreen(int selectedIndex) {
        Intent startExploreAreaDetailIntent = new Intent(getActivity(), ExploreTheAreaActivity.class);
        startExploreAreaDetailIntent.putExtra(JSONKeys.selectedExploreTheAreaObj, mTemplesInfoArray.get(selectedIndex));
        startActivity(startExploreAreaDetailIntent);
    }

    private void openTempleEventDetailScreen(int selectedIndex) {
        // Only the first event opens the detail screen, and only when it has schedules. Any other
        // position shows a toast. After the server list replaces the defaults, index 0 is the
        // server's first event.
        if (selectedIndex == 0 && mTempleEventsArray.get(selectedIndex).getTempleEventSchedules() != null) {
            Intent startTempleEventDetailIntent = new Intent(getActivity(), TempleEventDetailActivity.class);
            startTempleEventDetailIntent.putExtra(JSONKeys.selectedTempleEventObj, mTempleEventsArray.get(selectedIndex));
            startActivity(startTempleEventDetailIntent);
        } else {
            Toast.makeText(getActivity(), getString(R.string.more_details_to_be_published_soon), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity, which the fragment's host is expected to be.
        mCurrentActivity = (Activity) context;
    }

    @Override
    public void onViewPagerClick(int position) {
        openNewsUpdateDetailScreen(position);
    }

    /**
     * Broadcast receiver Listener
     *
     * @param isInternetAvailable
     */
    @Override
    public void onNetworkChanged(boolean isInternetAvailable) {

        // Unlike checkNetwork, this handles both directions: coming back online clears the
        // disabled overlay and makes the cards clickable again.
        if (isInternetAvailable) {
            mTeluguLiveTVCardView.setClickable(true);
            mTamilLiveTVCardView.setClickable(true);
            mLiveRadioCardView.setClickable(true);

            mTeluguLiveTVCardView.setForeground(null);
            mTamilLiveTVCardView.setForeground(null);
            mLiveRadioCardView.setForeground(null);
            noInternetConnection.setVisibility(View.GONE);

        } else {
            mTeluguLiveTVCardView.setClickable(false);
            mTamilLiveTVCardView.setClickable(false);
            mLiveRadioCardView.setClickable(false);

            mTeluguLiveTVCardView.setForeground(getResources().getDrawable(R.drawable.gradient_cardview_disabled));
            mTamilLiveTVCardView.setForeground(getResources().getDrawable(R.drawable.gradient_cardview_disabled));
            mLiveRadioCardView.setForeground(getResources().getDrawable(R.drawable.gradient_cardview_disabled));
            noInternetConnection.setVisibility(View.VISIBLE);

        }
    }

    private void callGetTempleCalendar() {
        // A fresh service proxy is created from the shared client for each call.
        final ApiInterface apiService = ApiClient.getContentServiceClient().create(ApiInterface.class);
        Call<GetTempleCalendarResponse> call = apiService.getTempleCalendarData();
        call.enqueue(new Callback<GetTempleCalendarResponse>() {
            @Override
            public void onResponse(Call<GetTempleCalendarResponse> call, Response<GetTempleCalendarResponse> response) {
                // Retrofit gives a null body for unsuccessful HTTP responses, so those leave the
                // resource-built events in place.
                GetTempleCalendarResponse getTempleCalendarResponse = response.body();
                if (getTempleCalendarResponse != null) {
                    ArrayList<TempleEvent> templeCalendarArrayList = getTempleCalendarResponse.data.templecalendarDetails.templeEvents;
                    // Only a non-empty list replaces the defaults, so an empty server reply keeps
                    // the resource events showing.
                    if (templeCalendarArrayList != null && templeCalendarArrayList.size() > 0) {
                        mTempleEventsArray = templeCalendarArrayList;
                        // The adapter is given the new list and then told to redraw.
                        templeEventsAdapter.updateTempleEvents(mTempleEventsArray);
                        templeEventsAdapter.notifyDataSetChanged();
                        Log.e("size", "" + templeCalendarArrayList.size());
                    }
                }
            }

            @Override
            public void onFailure(Call<GetTempleCalendarResponse> call, Throwable t) {
                // Failures are only logged; the list keeps whatever data it last had.
                Log.e("Resp", t.toString());
            }
        });
    }

    private void callGetDaySchedules() {
        final ApiInterface apiService = ApiClient.getContentServiceClient().create(ApiInterface.class);
        Call<GetTempleScheduleResponse> call = apiService.getDaySchedule();
        call.enqueue(new Callback<GetTempleScheduleResponse>() {
            @Override
            public void onResponse(Call<GetTempleScheduleResponse> call, Response<GetTempleScheduleResponse> response) {
                GetTempleScheduleResponse getTempleScheduleResponse = response.body();
                if (getTempleScheduleResponse != null) {
                    ArrayList<TempleSchedule> templeScheduleArrayList = getTempleScheduleResponse.data.eventDetails.templeSchedules;
                    if (templeScheduleArrayList != null && templeScheduleArrayList.size() > 0) {
                        mTempleSchedulesArray = templeScheduleArrayList;
                        // Same pattern as the calendar: a non-empty server list replaces the
                        // resource schedules in both the field and the adapter.
                        templeSchedulesAdapter.updateTempleSchedules(mTempleSchedulesArray);
                        templeSchedulesAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetTempleScheduleResponse> call, Throwable t) {
                Log.e("Resp", t.toString());
            }
        });
    }

    private void callGetPanchangamData() {
        final ApiInterface apiService = ApiClient.getContentServiceClient().create(ApiInterface.class);
        Call<Panchangam> call = apiService.getPanchangamData();
        call.enqueue(new Callback<Panchangam>() {
            @Override
            public void onResponse(Call<Panchangam> call, Response<Panchangam> response) {
                Panchangam panchangam = response.body();
                // Fills the panel only when the status code is "0". Any other status or a null
                // body leaves the text views as the layout set them.
                if (panchangam != null && panchangam.getStatusCode().equals("0")) {
                    tvFestival.setText(panchangam.getFestival());
                    // Only these three fields are parsed as HTML; the rest are set as plain text.
                    tvVarjyam.setText(Html.fromHtml(panchangam.getVarjyam()));
                    tvAmruthagadiyalu.setText(Html.fromHtml(panchangam.getAmruthaGadiyalu()));
                    tvKaranam.setText(Html.fromHtml(panchangam.getKaranam()));

                    tvYogam.setText(panchangam.getYogam());
                    tvNakshatram.setText(panchangam.getNakshatram());
                    tvTithi.setText(panchangam.getThidi());
                    tvPaksham.setText(panchangam.getPaksam());

                    tvSunset.setText(panchangam.getSunset());
                    tvSunrise.setText(panchangam.getSunrise());
                    tvMasam.setText(panchangam.getMasam());
                    tvSamvatsaram.setText(panchangam.getSanvatsaram());
                }
            }

            @Override
            public void onFailure(Call<Panchangam> call, Throwable t) {
                Log.e("Resp", t.toString());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Besides resuming the map, this registers the news receiver that onPause removes, and
        // rechecks the network in case it changed while the fragment was not resumed.
        mMapView.onResume();
        getActivity().registerReceiver(NewsUpdateBroadcastReceiver, new IntentFilter(JSONKeys.NewsUpdateServiceFilter));
        checkNetwork();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        // Must stay paired with the registration in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        getActivity().unregisterReceiver(NewsUpdateBroadcastReceiver);
    }

    // The map view follows the fragment's life, so it is paused, released and told of low memory
    // with it.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listens for system connectivity broadcasts while the fragment is started;
        // InternetReceiver passes them on to onNetworkChanged. Paired with the unregister in
        // onStop.
        mCurrentActivity.registerReceiver(internetReceiver, new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onStop() {
        super.onStop();
        mCurrentActivity.unregisterReceiver(internetReceiver);
    }

    /**
     * Turns raw touches on a RecyclerView into click and long-click callbacks carrying the touched
     * child's adapter position, using a GestureDetector.
     */
    class RecyclerTouchListener implements RecyclerView.OnItemTouchListener{

        private RecyclerViewClickListener recyclerViewClickListener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final RecyclerView recycleView, final RecyclerViewClickListener clicklistener){
            recyclerViewClickListener = clicklistener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true here makes the detector's onTouchEvent report true for the
                    // finger-up event of a single tap; onInterceptTouchEvent uses that as the
                    // click signal.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Long presses are found by the detector's own timing and reported through the
                    // listener passed to the constructor.
                    View child = recycleView.findChildViewUnder(e.getX(), e.getY());
                    if(child!=null && clicklistener!=null){
                        clicklistener.onLongClick(child, recycleView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Because of short-circuit evaluation, the detector only receives events that land on
            // a child. Touches over empty space are never fed to it.
            if(child!=null && recyclerViewClickListener!=null && gestureDetector.onTouchEvent(e)){
                recyclerViewClickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Always returns false, so the RecyclerView keeps scrolling and its children still
            // receive the touches.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

    }
}
