/*
 * Shows one temple event passed in as a parcelable intent extra: its name in the toolbar, its
 * description, an image, and a vertical list of its schedules. onCreate looks up all views before
 * filling them. The data step runs only when the extra is present.
 */
package ttd.ttdcontentapp.Activities.Discover;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import ttd.ttdcontentapp.Adapters.TempleEventScheduleAdapter;
import ttd.ttdcontentapp.Constants.JSONKeys;
import ttd.ttdcontentapp.Models.TempleEvent;
import ttd.ttdcontentapp.R;

public class TempleEventDetailActivity extends AppCompatActivity
{
    private TempleEvent mTempleEvent;
    private RecyclerView mRecyclerViewTempleSchedules = null;
    private ScrollView mRootScrollView = null;
    private TextView mDescription;
    private ImageView mImageUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temple_event_detail);
        mTempleEvent = getIntent().getExtras().getParcelable(JSONKeys.selectedTempleEventObj);
        initializeView();

        if (mTempleEvent != null)
            setTempleEventData();
    }

    private void initializeView()
    {
        // If the event is null, getName() throws here. The exception is caught and logged, so the
        // view lookups below still run.
        try
        {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarTempleEventDetail);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(mTempleEvent.getName());
        }
        catch (NullPointerException ne)
        {
            ne.printStackTrace();
        }
        mImageUpdate = (ImageView) findViewById(R.id.imgTempleEvent);
        mDescription = (TextView) findViewById(R.id.txtDescription);
        mRecyclerViewTempleSchedules = (RecyclerView) findViewById(R.id.lstTempleEventSchedule);
        // Lets the list scroll as part of the outer ScrollView instead of on its own.
        mRecyclerViewTempleSchedules.setNestedScrollingEnabled(false);
        mRootScrollView = (ScrollView) findViewById(R.id.scrollViewRoot);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setTempleEventData()
    {
        mDescription.setText(mTempleEvent.getDescription());
        // getImageURL() is passed as a drawable resource id.
        mImageUpdate.setImageDrawable(ContextCompat.getDrawable(this, mTempleEvent.getImageURL()));

        // The adapter gets the event's schedule list as it stands; rows come from
        // TempleEventScheduleAdapter.
        TempleEventScheduleAdapter templeEventsAdapter = new TempleEventScheduleAdapter(mTempleEvent.getTempleEventSchedules());
        mRecyclerViewTempleSchedules.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerViewTempleSchedules.setAdapter(templeEventsAdapter);
        templeEventsAdapter.notifyDataSetChanged();

        // Posted to the UI queue so the scroll to the top runs after the newly filled list has
        // been laid out. The page then opens at its top instead of at the list.
        mRootScrollView.post(new Runnable()
        {
            @Override
            public void run()
            {
                mRootScrollView.fullScroll(View.FOCUS_UP);
            }
        });
    }
}
