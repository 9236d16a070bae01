/*
 * Stand-in for Play Services' maps, which no registry here serves: only what the app calls, with
 * markers and info windows as plain views, no tiles and no network.
 */
package com.google.android.gms.maps;

import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

/**
 * Keeps the markers, the camera, the listeners and the info window adapter. Each marker is a small
 * view that reports taps to the marker-click listener; a tap on the info window reports to the
 * info-window-click listener.
 */
public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final MapView mapView;
    private final ArrayList<Marker> markers = new ArrayList<>();
    private final ArrayList<View> markerViews = new ArrayList<>();
    private LatLng target = new LatLng(0, 0);
    private float zoom = 2;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMarkerClickListener onMarkerClickListener;
    private OnInfoWindowClickListener onInfoWindowClickListener;
    private Marker shownMarker;
    private View infoWindow;

    GoogleMap(MapView mapView) {
        this.mapView = mapView;
    }

    /** There are no tiles, so the map type changes nothing. */
    public void setMapType(int type) {
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker marker = new Marker(this, options);
        ImageView markerView = new ImageView(mapView.getContext());
        markerView.setImageResource(options.getIcon() != null ? options.getIcon().getResourceId() : android.R.drawable.ic_menu_mylocation);
        markerView.setContentDescription(options.getTitle());
        markerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that no listener consumes only opens the info window here, whereas the
                // Maps SDK by default also moves the camera to centre the marker.
                if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                }
            }
        });
        markers.add(marker);
        markerViews.add(markerView);
        mapView.addView(markerView, MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT);
        return marker;
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 0, null);
    }

    /**
     * The camera jumps at once and onFinish runs before this returns, ignoring durationMs. The
     * Maps SDK animates over the duration and calls back when it ends.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
        placeViews();
        if (callback != null) {
            callback.onFinish();
        }
    }

    /**
     * This projection is linear in degrees around the camera target, unlike the Mercator
     * projection the Maps SDK uses.
     */
    public Projection getProjection() {
        return new Projection(target, zoom, mapView.getWidth(), mapView.getHeight());
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    /** Puts the adapter's view for this marker up, or its title when the adapter gives none. */
    public void showInfoWindow(final Marker marker) {
        hideInfoWindow(shownMarker);
        View view = infoWindowAdapter != null ? infoWindowAdapter.getInfoWindow(marker) : null;
        if (view == null && infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoContents(marker);
        }
        if (view == null) {
            TextView title = new TextView(mapView.getContext());
            title.setText(marker.getTitle());
            view = title;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onInfoWindowClickListener != null) {
                    onInfoWindowClickListener.onInfoWindowClick(marker);
                }
            }
        });
        shownMarker = marker;
        infoWindow = view;
        mapView.addView(view, MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT);
    }

    public void hideInfoWindow(Marker marker) {
        if (marker != null && marker == shownMarker) {
            mapView.removeView(infoWindow);
            shownMarker = null;
            infoWindow = null;
        }
    }

    public boolean isInfoWindowShown(Marker marker) {
        return marker == shownMarker;
    }

    /** Moves each marker's view onto its point, and the info window above its marker. */
    void placeViews() {
        Projection projection = getProjection();
        for (int i = 0; i < markers.size(); i++) {
            View markerView = markerViews.get(i);
            Point point = projection.toScreenLocation(markers.get(i).getPosition());
            markerView.setTranslationX(point.x - markerView.getWidth() / 2f);
            markerView.setTranslationY(point.y - markerView.getHeight());
            if (markers.get(i) == shownMarker) {
                infoWindow.setTranslationX(point.x - infoWindow.getWidth() / 2f);
                infoWindow.setTranslationY(point.y - markerView.getHeight() - infoWindow.getHeight());
            }
        }
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
