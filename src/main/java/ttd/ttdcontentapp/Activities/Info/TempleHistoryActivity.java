/*
 * Shows the temple history text as a single item in a RecyclerView under a toolbar. onCreate finds
 * the list first, then sets the toolbar. createData then wraps the string resource in one Info,
 * with an empty first value and a null third value, and gives a one-item list to
 * TempleHistoryAdapter.
 */
package ttd.ttdcontentapp.Activities.Info;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import java.util.ArrayList;

import ttd.ttdcontentapp.Adapters.TempleHistoryAdapter;
import ttd.ttdcontentapp.Models.Info;
import ttd.ttdcontentapp.R;

public class TempleHistoryActivity extends AppCompatActivity {

    private RecyclerView mTempleHistoryList = null;
    Activity mCurrentActivity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temple_history);
        // Must be looked up before createData, which sets its layout manager and adapter.
        mTempleHistoryList = (RecyclerView) findViewById(R.id.lstTempleHistory);
        setToolBar();
        createData();
    }
    private void setToolBar() {
        // A missing action bar throws NullPointerException here. It is printed, and the screen
        // goes on without a title or up arrow.
        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolBar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.temple_history_toolbar_title);
        } catch (NullPointerException e) { e.printStackTrace(); }
    }
    private void createData() {
        Info templeHistory = new Info("", getResources().getString(R.string.templeHistory), null);
        ArrayList<Info> arrayList = new ArrayList<>();
        arrayList.add(templeHistory);

        // The list always holds exactly one Info, so the adapter renders the whole history as one
        // row.
        TempleHistoryAdapter templeHistoryAdapter = new TempleHistoryAdapter(arrayList, getApplicationContext());
        mTempleHistoryList.setLayoutManager(new LinearLayoutManager(mCurrentActivity));
        mTempleHistoryList.setAdapter(templeHistoryAdapter);
        templeHistoryAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up closes the screen, and the item is still passed to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
