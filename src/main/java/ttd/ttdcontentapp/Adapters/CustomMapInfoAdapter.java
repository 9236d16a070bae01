/*
 * Gives GoogleMap a custom view for each marker's info window. Because getInfoWindow always
 * returns a view, that view replaces the whole default window, and getInfoContents is not
 * consulted.
 */
package ttd.ttdcontentapp.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import ttd.ttdcontentapp.R;

/**
 * Info window of a map marker: its title and its snippet.
 */
public class CustomMapInfoAdapter implements GoogleMap.InfoWindowAdapter {

    private LayoutInflater mLayoutInflater;

    public CustomMapInfoAdapter(LayoutInflater layoutInflater) {
        mLayoutInflater = layoutInflater;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Inflated with no parent because the map draws the returned view itself. A new view is
        // created on every call.
        View view = mLayoutInflater.inflate(R.layout.layout_map_info, null);
        ((TextView) view.findViewById(R.id.txtMapInfoTitle)).setText(marker.getTitle());
        ((TextView) view.findViewById(R.id.txtMapInfoSnippet)).setText(marker.getSnippet());
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // The map calls this only when getInfoWindow returns null, which the method above does not
        // do.
        return null;
    }
}
