/*
 * Hosts a navigation drawer whose items either swap a fragment into frame_container or launch a
 * separate activity. onNavigationItemSelected closes the drawer first and then routes to one of
 * two helpers. showSection returns true, so the tapped item stays checked. startScreen returns
 * false, so the check mark stays on the current fragment section. On a fresh start, onCreate
 * checks Discover and selects it by hand, because the drawer reports no selection by itself.
 */
package ttd.ttdcontentapp.Activities.Info;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import ttd.ttdcontentapp.Fragments.Discover.DiscoverFragment;
import ttd.ttdcontentapp.Fragments.Gallery.GalleryFragment;
import ttd.ttdcontentapp.Fragments.Info.ByAirFragment;
import ttd.ttdcontentapp.Fragments.Info.ByRoadFragment;
import ttd.ttdcontentapp.Fragments.Info.ByTrainFragment;
import ttd.ttdcontentapp.Fragments.Info.SevaInfoFragment;
import ttd.ttdcontentapp.Fragments.Info.SevaSchedulesFragment;
import ttd.ttdcontentapp.R;

/**
 * The launcher: a drawer of sections; fragment sections replace the frame under the toolbar, the
 * others start their own screen. It opens on Discover.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Kept as a field so that every drawer selection can close the drawer.
     */
    private DrawerLayout mDrawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);

        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle turns the toolbar's navigation icon into the drawer button. syncState matches
        // the icon to whether the drawer is open.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.open_drawer, R.string.close_drawer);
        mDrawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Runs only on first creation. After recreation the fragment manager restores the fragment
        // that was shown, and selecting again would replace it with a fresh Discover.
        if (savedInstanceState == null) {
            navigationView.setCheckedItem(R.id.nav_discover);
            onNavigationItemSelected(navigationView.getMenu().findItem(R.id.nav_discover));
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        mDrawerLayout.closeDrawer(GravityCompat.START);
        switch (item.getItemId()) {
            case R.id.nav_discover:
                return showSection(new DiscoverFragment(), item);
            case R.id.nav_gallery:
                return showSection(new GalleryFragment(), item);
            case R.id.nav_seva_info:
                return showSection(new SevaInfoFragment(), item);
            case R.id.nav_seva_schedules:
                return showSection(new SevaSchedulesFragment(), item);
            case R.id.nav_by_road:
                return showSection(new ByRoadFragment(), item);
            case R.id.nav_by_train:
                return showSection(new ByTrainFragment(), item);
            case R.id.nav_by_air:
                return showSection(new ByAirFragment(), item);
            case R.id.nav_temple_history:
                return startScreen(TempleHistoryActivity.class);
            case R.id.nav_know_before:
                return startScreen(KnowBeforeActivity.class);
            case R.id.nav_accommodation:
                return startScreen(AccommodationActivity.class);
            case R.id.nav_trusts:
                return startScreen(TrustAndSchemesActivity.class);
            case R.id.nav_get_help:
                return startScreen(GetHelpActivity.class);
        }
        // Any id not handled above leaves the current selection unchanged.
        return false;
    }

    private boolean showSection(Fragment fragment, MenuItem item) {
        // The action bar is shown again before its title is set to the drawer item's label.
        getSupportActionBar().show();
        getSupportActionBar().setTitle(item.getTitle());
        // replace removes whatever fragment is already in the frame, so one section shows at a
        // time. Nothing is added to the back stack, so Back leaves the activity instead of
        // returning to the previous section.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
        return true;
    }

    private boolean startScreen(Class<?> activity) {
        startActivity(new Intent(this, activity));
        // Returning false keeps the drawer's check mark on the fragment section that is still on
        // screen.
        return false;
    }
}
