/*
 * Lists trusts and schemes in an ExpandableListView with a header view above them. onCreate builds
 * one TrustDetails per entry of four parallel string-array resources and appends one more fixed
 * entry. It then sets the adapter and adds the inflated header. The toolbar title and up arrow are
 * set first, and the up arrow closes the screen.
 */
package ttd.ttdcontentapp.Activities.Info;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import ttd.ttdcontentapp.Adapters.TrustExpandableAdapter;
import ttd.ttdcontentapp.Models.TrustDetails;
import ttd.ttdcontentapp.R;

public class TrustAndSchemesActivity extends AppCompatActivity {

    private ExpandableListView mtrustExpandableListView;

    ArrayList<TrustDetails> arrayList = null;
    TrustExpandableAdapter trustExpandableAdapter=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trust_and_schemes);
        setToolBar();

        mtrustExpandableListView = (ExpandableListView) findViewById(R.id.expandable_trust_list);

        arrayList = new ArrayList<>();
        String[] arrayListName = getResources().getStringArray(R.array.trust_list_name);
        String[] arrayListDesc = getResources().getStringArray(R.array.trust_list_description);
        String[] arrayListContact = getResources().getStringArray(R.array.trust_list_contact);

        String[] arrayListDomain = getResources().getStringArray(R.array.trust_list_domain);

        // The other three arrays are indexed by the names array's length, so each needs at least
        // that many entries. Otherwise an ArrayIndexOutOfBoundsException ends onCreate.
        for (int i=0; i<arrayListName.length; i++) {
            // The constructor takes name, domain, description, contact, which is not the order in
            // which the arrays are read above.
            TrustDetails item = new TrustDetails(arrayListName[i],arrayListDomain[i],arrayListDesc[i],arrayListContact[i]);
            arrayList.add(item);
        }
        // Added after the loop, so this fixed entry is always the last group.
        arrayList.add(new TrustDetails("Govinda","Govinda","Govinda","Govinda"));
        trustExpandableAdapter = new TrustExpandableAdapter(this, arrayList);

        mtrustExpandableListView.setAdapter(trustExpandableAdapter);
        LinearLayout headerLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.view_how_can_give_header, null);
        // Added after setAdapter, so the header appears above the groups.
        mtrustExpandableListView.addHeaderView(headerLayout);
        trustExpandableAdapter.notifyDataSetChanged();

    }

    /**
     * A missing action bar throws NullPointerException here. It is printed, and the screen goes on
     * without a title or up arrow.
     */
    private void setToolBar() {
        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolBar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.socialservices);
        }catch (NullPointerException e){e.printStackTrace();}
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen, and the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

}
