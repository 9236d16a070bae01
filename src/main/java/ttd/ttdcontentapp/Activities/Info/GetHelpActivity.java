/*
 * Hosts the help screen: a toolbar with an up arrow, a ViewPager of three fragments linked to a
 * TabLayout, and a no-internet banner. The activity implements the feedback fragment's listener,
 * which lets that fragment report network status. That status then shows or hides txtNoInternet.
 */
package ttd.ttdcontentapp.Activities.Info;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import ttd.ttdcontentapp.Adapters.ViewPagerAdapter;
import ttd.ttdcontentapp.Fragments.Info.ContactUsFragment;
import ttd.ttdcontentapp.Fragments.Info.FAQFragment;
import ttd.ttdcontentapp.Fragments.Info.SendYourFeedbackFragment;
import ttd.ttdcontentapp.R;

public class GetHelpActivity extends AppCompatActivity implements SendYourFeedbackFragment.OnSubmitFeedbackBtnListener {

    /**
     * Looked up last in initializeView, and changeNetworkConnectivityErrorStatus relies on that
     * having run.
     */
    private TextView txtNoInternet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_help);
        initializeView();
    }

    private void initializeView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // Title and up arrow are set only when the toolbar actually became the action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(R.string.get_help);
        }

        ViewPager mViewPager = (ViewPager) findViewById(R.id.viewPagerGetHelp);
        setUpViewPager(mViewPager);

        TabLayout mTabLayout = (TabLayout) findViewById(R.id.tabsGetHelp);
        // The tabs are built from the pager's adapter, so setUpViewPager must give the pager its
        // adapter first.
        mTabLayout.setupWithViewPager(mViewPager);

        txtNoInternet = (TextView) findViewById(R.id.txtNoInternet);
    }

    /**
     * Tabs follow the order the fragments are added: contact first, then FAQ, then the feedback form.
     */
    private void setUpViewPager(ViewPager viewPager) {
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        viewPagerAdapter.addFragment(new ContactUsFragment(), getString(R.string.contact_us_in_caps));
        viewPagerAdapter.addFragment(new FAQFragment(), getString(R.string.faq_in_caps));
        viewPagerAdapter.addFragment(new SendYourFeedbackFragment(), getString(R.string.feedback_in_caps));

        viewPager.setAdapter(viewPagerAdapter);
    }

    @Override
    public void changeNetworkConnectivityErrorStatus(boolean isNetAvailable) {
        if (isNetAvailable) {
            txtNoInternet.setVisibility(View.GONE);
        } else {
            txtNoInternet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the item still goes on to the superclass.
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

}
