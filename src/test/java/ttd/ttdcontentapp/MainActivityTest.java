/*
 * Checks under Robolectric that MainActivity, once set up, shows DEER PARK in its full
 * explore-area text and lists two explore areas.
 */
package ttd.ttdcontentapp;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ttd.ttdcontentapp.Activities.Info.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnDiscoverWithTheExploreAreaTiles() {
        // setup() takes the activity through create, start, resume and becoming visible, so the
        // views asserted below are inflated and their adapters attached.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("DEER PARK", ((TextView) activity.findViewById(R.id.txtFullExploreArea)).getText().toString());
        RecyclerView exploreAreas = (RecyclerView) activity.findViewById(R.id.lstExploreArea);
        assertEquals(2, exploreAreas.getAdapter().getItemCount());
    }
}
