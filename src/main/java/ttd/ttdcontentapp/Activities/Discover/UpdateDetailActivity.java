/*
 * Shows one news update passed in as a parcelable intent extra. The toolbar carries a fixed
 * string-resource title, and the date, time, title and full description go into text views. When
 * the update has a URL, Glide loads the image.
 */
package ttd.ttdcontentapp.Activities.Discover;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ttd.ttdcontentapp.Constants.JSONKeys;
import ttd.ttdcontentapp.Models.NewsUpdate;
import ttd.ttdcontentapp.R;

public class UpdateDetailActivity extends AppCompatActivity
{
    private NewsUpdate newsUpdate = null;
    private TextView mDate,mTime,mTitle,mDescription;
    private ImageView mImageUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_detail);
        newsUpdate = getIntent().getExtras().getParcelable(JSONKeys.selectedTTDUpdateObj);

        initializeView();
        if(newsUpdate!=null)
            setNewsUpdateData();
    }

    private void initializeView()
    {
        try
        {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarUpdateDetail);
            setSupportActionBar(toolbar);
            // A missing action bar throws here; the exception is caught and logged, and the view
            // lookups below still run.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.ttd_updates_toolbar_title);
        }
        catch(NullPointerException ne)
        {
            ne.printStackTrace();
        }

        mDate = (TextView) findViewById(R.id.txtUpdateDate);
        mTime = (TextView) findViewById(R.id.txtUpdateTime);
        mTitle = (TextView) findViewById(R.id.txtTitle);
        mDescription = (TextView) findViewById(R.id.txtDescription);
        mImageUpdate = (ImageView) findViewById(R.id.imgUpdate);
    }

    private void setNewsUpdateData()
    {

        mDate.setText(newsUpdate.getDate());
        mTime.setText(newsUpdate.getTime());
        mTitle.setText(newsUpdate.getTitle());
        mDescription.setText(newsUpdate.getFullDescription());
        // Glide fetches the image asynchronously into the view. With no URL, the image view keeps
        // its layout default.
        if(newsUpdate.getURL()!=null)
            Glide.with(this).load(newsUpdate.getURL()).into(mImageUpdate);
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
}
