/*
 * Shows three tabbed fragments under a toolbar: package tours, dress code, and dos and don'ts, in
 * that order. onCreate sets the toolbar first, then links a ViewPager to a TabLayout through
 * ViewPagerAdapter. The up arrow in the toolbar closes the screen.
 */
package ttd.ttdcontentapp.Activities.Info;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import ttd.ttdcontentapp.Adapters.ViewPagerAdapter;
import ttd.ttdcontentapp.Fragments.Info.DoAndDontFragment;
import ttd.ttdcontentapp.Fragments.Info.DressCodeFragment;
import ttd.ttdcontentapp.Fragments.Info.PackageToursFragment;
import ttd.ttdcontentapp.R;

public class KnowBeforeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_know_before);
        setToolBar();
        initializeView();
    }

    private void setToolBar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolBar);
        setSupportActionBar(mToolbar);
        // If there is no action bar, the NullPointerException is printed and the screen goes on
        // without the up arrow and title.
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.know_before_toolbar_title);
        } catch (NullPointerException e) { e.printStackTrace(); }

    }

    private void initializeView() {
        ViewPager mViewPager = (ViewPager) findViewById(R.id.view_pager);
        setUpViewPager(mViewPager);

        TabLayout mTabLayout = (TabLayout) findViewById(R.id.tabs_layout);
        // The pager already has its adapter by this point, so the tabs can be built from its
        // pages.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void setUpViewPager(ViewPager viewPager) {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        // The order of the addFragment calls sets both the tab order and the page order.
        viewPagerAdapter.addFragment(new PackageToursFragment(), getString(R.string.package_tours));
        viewPagerAdapter.addFragment(new DressCodeFragment(), getString(R.string.dresscode_in_caps));
        viewPagerAdapter.addFragment(new DoAndDontFragment(), getString(R.string.knowabout_doanddont_in_caps));

        viewPager.setAdapter(viewPagerAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen, and the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
