/*
 * Shows explore-the-area entries in a RecyclerView, one card per ExploreTheArea, each with a
 * picture and an upper-cased title. The holder looks up its image and text views once, when the
 * card is inflated. Each bind reads the entry at that position from the stored list.
 */
package ttd.ttdcontentapp.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import ttd.ttdcontentapp.Models.ExploreTheArea;
import ttd.ttdcontentapp.R;

public class ExploreAreasAdapter extends RecyclerView.Adapter<ExploreAreasAdapter.ExploreAreasHolder> {

    private ArrayList<ExploreTheArea> exploreAreaArrayList = null;

    public ExploreAreasAdapter(ArrayList<ExploreTheArea> imagesArray) {
        exploreAreaArrayList = imagesArray;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return exploreAreaArrayList != null ? exploreAreaArrayList.size() : 0;
    }

    @Override
    public ExploreAreasHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_explore_areas, parent, false);
        return new ExploreAreasHolder(v);
    }

    @Override
    public void onBindViewHolder(ExploreAreasHolder exploreAreasHolder, int position) {
            // getURL() is passed to setBackgroundResource, so it must hold a drawable resource id,
            // not a web address. The picture becomes the view's background, not its image content.
            exploreAreasHolder.imageViewAreaToExplore.setBackgroundResource(exploreAreaArrayList.get(position).getURL());
            // The title is upper-cased for display, so getTitle() must not return null.
            exploreAreasHolder.txtAreaToExplore.setText(exploreAreaArrayList.get(position).getTitle().toUpperCase());
    }

    public static class ExploreAreasHolder extends RecyclerView.ViewHolder {

        // Variable Declaration
        private ImageView imageViewAreaToExplore;
        private TextView txtAreaToExplore;

        // Constructor
        private ExploreAreasHolder(View v) {
            super(v);
            imageViewAreaToExplore = (ImageView) v.findViewById(R.id.image_view_area_to_explore);
            txtAreaToExplore = (TextView) v.findViewById(R.id.txtAreaToExplore);
        }
    }
}
