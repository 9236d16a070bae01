/*
 * Shows two collapsible accommodation sections, one for Tirumala and one for Tirupati, plus a row
 * that opens the store listing through ContentAppUtils. onCreate sets up the toolbar, looks up the
 * views, resets both expanded flags and builds the Tirupati guest-house list from four parallel
 * string-array resources. Each header tap in onClick switches that header between two states. One
 * is full width with a top-rounded background and its content shown. The other is wrap-content
 * with a fully rounded background and its content gone. The tap then flips the matching flag
 * through toggleFlag. The Tirupati list is attached to its RecyclerView only when its header is
 * tapped.
 */
package ttd.ttdcontentapp.Activities.Info;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import ttd.ttdcontentapp.Adapters.AccommodationAtTirupatiAdapter;
import ttd.ttdcontentapp.Models.GuestHouse;
import ttd.ttdcontentapp.R;
import ttd.ttdcontentapp.Utilities.ContentAppUtils;

public class AccommodationActivity extends AppCompatActivity implements View.OnClickListener {

    RelativeLayout mRelLayoutAccomAtTirumala;
    RelativeLayout mRelLayoutAccomAtTirupati;
    RelativeLayout mRelativeLayoutGetApp;
    View mViewTirumalaContent;
    View mViewTirupatiContent;
    RecyclerView mRecyclerViewAccomInTirupati;
    /**
     * Both flags start false in clearFlagsData. onClick reads each one before the tap and
     * toggleFlag flips it afterwards, so false means the section is collapsed on screen.
     */
    boolean isTirumalaViewExpanded, isTirupatiViewExpanded;

    AccommodationAtTirupatiAdapter mAccommodationAtTirupatiAdapter;
    /**
     * Filled by createAccomInTirupatiData and handed to a new adapter each time
     * setAccommodationAtTirupatiData runs.
     */
    ArrayList<GuestHouse> mGuestHouseItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accommodation);
        setToolBar();
        initializeView();
        // Runs before createAccomInTirupatiData, while mGuestHouseItems is still null, so here it
        // only resets the two flags.
        clearFlagsData();
        createAccomInTirupatiData();
    }

    private void initializeView() {
        mRelLayoutAccomAtTirumala = (RelativeLayout) findViewById(R.id.relLayoutTirumala);
        mRelLayoutAccomAtTirupati = (RelativeLayout) findViewById(R.id.relLayoutTirupati);
        mRelativeLayoutGetApp = (RelativeLayout) findViewById(R.id.relLayoutGetAppInAccom);
        mViewTirumalaContent = findViewById(R.id.layoutAccomInTirumala);
        mViewTirupatiContent = findViewById(R.id.layoutAccomInTirupati);
        mRecyclerViewAccomInTirupati = (RecyclerView) findViewById(R.id.lstAccomAtTirupati);

        mRelLayoutAccomAtTirumala.setOnClickListener(this);
        mRelLayoutAccomAtTirupati.setOnClickListener(this);
        mRelativeLayoutGetApp.setOnClickListener(this);
        mViewTirumalaContent.setOnClickListener(this);
    }

    /**
     * Builds one GuestHouse per entry of the names array, taking the description, phones and
     * tariff at the same index. The other three arrays need at least as many entries as the names
     * array, or the lookup throws ArrayIndexOutOfBoundsException. An empty names array gives an
     * empty list.
     */
    private void createAccomInTirupatiData() {
        mGuestHouseItems = new ArrayList<>();

        String[] titleArray = getResources().getStringArray(R.array.TirupatiGuestHousesNames);
        String[] shortDescArray = getResources().getStringArray(R.array.TirupatiGuestHousesDescription);
        String[] phonesArray = getResources().getStringArray(R.array.TirupatiGuestHousesPhones);
        String[] roomTarrifArray = getResources().getStringArray(R.array.TirupatiGuestHousesRoomsTariff);

        for (int index = 0; index < titleArray.length; index++) {
            GuestHouse guestHouse = new GuestHouse(titleArray[index], shortDescArray[index],
                    phonesArray[index], roomTarrifArray[index]);
            mGuestHouseItems.add(guestHouse);
        }
    }

    /**
     * onClick calls this on every Tirupati header tap, both expanding and collapsing. Each call
     * builds a new adapter over the same mGuestHouseItems list and sets a new layout manager.
     */
    public void setAccommodationAtTirupatiData() {
        mAccommodationAtTirupatiAdapter = new AccommodationAtTirupatiAdapter(mGuestHouseItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerViewAccomInTirupati.setLayoutManager(layoutManager);
        // Turns nested scrolling off so the list's scrolls are not handed to a scrolling parent.
        // Below Lollipop the ViewCompat call is used instead of the direct method.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
            mRecyclerViewAccomInTirupati.setNestedScrollingEnabled(false);
        else
            ViewCompat.setNestedScrollingEnabled(mRecyclerViewAccomInTirupati, false);
        mRecyclerViewAccomInTirupati.setAdapter(mAccommodationAtTirupatiAdapter);
        mAccommodationAtTirupatiAdapter.notifyDataSetChanged();
    }

    /**
     * Puts both sections in the collapsed state. The list is emptied only when it already exists.
     */
    private void clearFlagsData() {
        isTirumalaViewExpanded = false;
        isTirupatiViewExpanded = false;
        if (mGuestHouseItems != null)
            mGuestHouseItems.clear();
    }

    /**
     * Only the two header ids change a flag; any other view id leaves both unchanged.
     */
    private void toggleFlag(View v) {
        switch (v.getId()) {
            case R.id.relLayoutTirumala:
                isTirumalaViewExpanded = !isTirumalaViewExpanded;
                break;
            case R.id.relLayoutTirupati:
                isTirupatiViewExpanded = !isTirupatiViewExpanded;
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relLayoutTirumala:
                // Collapsed: widen the header to MATCH_PARENT, give it the top-corners-only
                // background so it joins the content below, and show the content.
                if (!isTirumalaViewExpanded) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                            mRelLayoutAccomAtTirumala.getLayoutParams();
                    layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    mRelLayoutAccomAtTirumala.setLayoutParams(layoutParams);
                    mRelLayoutAccomAtTirumala.setBackground(getResources()
                            .getDrawable(R.drawable.corner_top_only_color_action_bar));
                    mViewTirumalaContent.setVisibility(View.VISIBLE);
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                            mRelLayoutAccomAtTirumala.getLayoutParams();
                    layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    mRelLayoutAccomAtTirumala.setLayoutParams(layoutParams);
                    mRelLayoutAccomAtTirumala.setBackground(getResources()
                            .getDrawable(R.drawable.corner_color_action_bar));
                    mViewTirumalaContent.setVisibility(View.GONE);
                }
                // The flag flips only after the layout change, because the branch above reads its
                // value from before the tap. Example: the first tap sees false, expands, then sets
                // true; the second tap sees true and collapses.
                toggleFlag(v);
                break;
            case R.id.relLayoutTirupati:
                if (!isTirupatiViewExpanded) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                            mRelLayoutAccomAtTirupati.getLayoutParams();
                    layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                    mRelLayoutAccomAtTirupati.setLayoutParams(layoutParams);
                    mRelLayoutAccomAtTirupati.setBackground(getResources()
                            .getDrawable(R.drawable.corner_top_only_color_action_bar));
                    mViewTirupatiContent.setVisibility(View.VISIBLE);
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                            mRelLayoutAccomAtTirupati.getLayoutParams();
                    layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    mRelLayoutAccomAtTirupati.setLayoutParams(layoutParams);
                    mRelLayoutAccomAtTirupati.setBackground(getResources()
                            .getDrawable(R.drawable.corner_color_action_bar));
                    mViewTirupatiContent.setVisibility(View.GONE);
                }
                // Runs on both expanding and collapsing taps, before the flag flips.
                setAccommodationAtTirupatiData();
                toggleFlag(v);
                break;
            case R.id.relLayoutGetAppInAccom:
                // Opens the store listing; this row keeps no expanded state.
                ContentAppUtils.openTTDAppInPlayStore(this);
                break;
        }
    }

    private void setToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // Shows the up arrow, whose taps arrive in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.accommodation);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // finish closes this screen. The item is still passed to the superclass, and its result is
        // returned.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
}
