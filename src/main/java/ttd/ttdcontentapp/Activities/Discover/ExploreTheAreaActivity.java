/*
 * Shows the detail screen for one explore-area entry passed in through the launching intent's
 * parcelable extra. onCreate reads the entry first, so setToolBar can put its title in the action
 * bar. After the views are looked up, setExploreAreaData fills them. addTemplesData then rebuilds
 * the temple list either in full or as a single shortened entry. The more and less labels switch
 * between a caption-only view and a full-description view, and each switch also sets the click
 * handler that switches back.
 */
package ttd.ttdcontentapp.Activities.Discover;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ttd.ttdcontentapp.Components.JustifyTextView;
import ttd.ttdcontentapp.Constants.JSONKeys;
import ttd.ttdcontentapp.Models.ExploreAreaTimingAddress;
import ttd.ttdcontentapp.Models.ExploreTheArea;
import ttd.ttdcontentapp.R;

public class ExploreTheAreaActivity extends AppCompatActivity
{
    /**
     * Stays null when the extra is missing; every data-filling path is skipped in that case.
     */
    private ExploreTheArea mExploreAreaObj = null;

    private TextView
            mTimeOne,
            mAddress,
            more, less;

    private JustifyTextView
                mCaption,
                mDescription;

    private ImageView mImageExploreArea;
    private LinearLayout lstTempleInfo = null;
    private LinearLayout llHoursAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore_area_detail);
        // Read before setToolBar so the toolbar title can come from this object.
        mExploreAreaObj = getIntent().getExtras().getParcelable(JSONKeys.selectedExploreTheAreaObj);
        setToolBar();
        initializeView();

        if (mExploreAreaObj != null)
            setExploreAreaData();
    }

    private void setToolBar()
    {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // A missing action bar is caught and logged here, but the title call below runs outside
        // this try.
        try
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        catch(NullPointerException ne)
        {
            ne.printStackTrace();
        }
        if(mExploreAreaObj!=null)
        getSupportActionBar().setTitle(mExploreAreaObj.getTitle());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId()==android.R.id.home)
        {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initializeView()
    {
        mTimeOne = (TextView) findViewById(R.id.park_hours_one);
        mCaption = (JustifyTextView) findViewById(R.id.park_caption);
        mDescription = (JustifyTextView) findViewById(R.id.park_description);
        mAddress = (TextView) findViewById(R.id.txtViewAddress);
        mImageExploreArea = (ImageView) findViewById(R.id.imgExplorationArea);
        lstTempleInfo = (LinearLayout) findViewById(R.id.lstTempleInfo);
        llHoursAddress = (LinearLayout) findViewById(R.id.llHoursAddress);
        more=(TextView)findViewById(R.id.more);
        less=(TextView)findViewById(R.id.less);

    }

    private void setExploreAreaData()
    {
        mAddress.setText(mExploreAreaObj.getAddress());

        // Only the first timing entry is shown; with a null or empty list the hours text keeps its
        // layout default.
        if (mExploreAreaObj.getExploreAreaTimingAddressArrayList() != null && mExploreAreaObj.getExploreAreaTimingAddressArrayList().size()>0)
            mTimeOne.setText(mExploreAreaObj.getExploreAreaTimingAddressArrayList().get(0).getValue());

        mCaption.setText(mExploreAreaObj.getShortDescription());
        mDescription.setText(mExploreAreaObj.getFullDescription());
        // getURL() is used as a drawable resource id here, not as a web address.
        mImageExploreArea.setImageDrawable(ContextCompat.getDrawable(this,mExploreAreaObj.getURL()));

        // With a temple list, every entry is shown at full length and the hours/address block is
        // hidden; without one, the screen starts collapsed.
        if (mExploreAreaObj.getListTemples() != null)
        {
            addTemplesData(lstTempleInfo, mExploreAreaObj.getListTemples(), true);
            llHoursAddress.setVisibility(View.GONE);
        }
        else
            {
                showMoreHeading();
            }
    }
    /**
     * Collapsed state: caption shown, full description hidden. When a temple list exists,
     * addTemplesData runs after the labels are set and hides both labels again.
     */
    private void showMoreHeading()
    {
        mDescription.setVisibility(View.GONE);
        mCaption.setVisibility(View.VISIBLE);
        less.setVisibility(View.GONE);
        more.setVisibility(View.VISIBLE);

        if (mExploreAreaObj.getListTemples() != null)
            addTemplesData(lstTempleInfo, mExploreAreaObj.getListTemples(), false);


        // The listener is set again on each call; tapping "more" moves to the expanded state.
        more.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showLessHeading();
            }
        });
    }

    /**
     * Expanded state, the mirror of showMoreHeading. Tapping "less" returns to the collapsed
     * state.
     */
    private void showLessHeading()
    {
        mDescription.setVisibility(View.VISIBLE);
        mCaption.setVisibility(View.GONE);
        less.setVisibility(View.VISIBLE);
        more.setVisibility(View.GONE);

        if (mExploreAreaObj.getListTemples() != null)
            addTemplesData(lstTempleInfo, mExploreAreaObj.getListTemples(), true);

        less.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showMoreHeading();
            }
        });
    }



    /**
     * Hides both labels and clears the container first, so repeated toggles never stack duplicate
     * rows. Each entry becomes one inflated row with a heading and a body. When bIsShowMore is
     * false, only the first row is added.
     */
    private void addTemplesData(LinearLayout lstTemples, ArrayList<ExploreAreaTimingAddress> listTemples, boolean bIsShowMore)
    {
        less.setVisibility(View.GONE);
        more.setVisibility(View.GONE);
        lstTemples.removeAllViews();


        for (ExploreAreaTimingAddress exploreTheArea : listTemples)
        {
            LinearLayout temple =(LinearLayout)getLayoutInflater().inflate(R.layout.list_item_temple_info, null);
            TextView txtInfoHeading = (TextView)temple.findViewById(R.id.txtInfoHeading);
            JustifyTextView txtInfo = (JustifyTextView) temple.findViewById(R.id.txtInfo);

            txtInfoHeading.setText(exploreTheArea.getKey());
            txtInfo.setText(exploreTheArea.getValue());
            lstTemples.addView(temple);

            // Collapsed view: show only the first entry, cut at the first word break after 100 chars
            if(!bIsShowMore)
            {
                String txt=txtInfo.getText().toString();
                // Example: a 150-character body with its first space at or after index 100 at
                // index 104 is cut to its first 104 characters. If no space follows index 100, the
                // text is left whole.
                if(txt.length()>100 && txt.indexOf(" ",100)>=0)
                {
                    txt=txt.substring(0, txt.indexOf(" ",100));
                    txtInfo.setText(txt);
                }

                // Ends the loop after the first row in the collapsed view.
                break;
            }



        }
    }

}
