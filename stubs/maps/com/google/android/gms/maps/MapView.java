/*
 * Stand-in for Play Services' maps, which no registry here serves: only what the app calls, with
 * markers and info windows as plain views, no tiles and no network.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view that holds the map: it shows the markers and the info window as its children. */
public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the saved state, unlike Maps, which restores the map from it.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    /** Nothing draws or loads between frames here, so there is nothing to pause. */
    public void onPause() {
    }

    /** Releases the map: its markers and info window go. */
    public void onDestroy() {
        removeAllViews();
    }

    /** No tiles are cached, so there is nothing to free. */
    public void onLowMemory() {
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        map.placeViews();
    }
}
