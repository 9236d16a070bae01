/*
 * Stand-in for Play Services' maps, which no registry here serves: only what the app calls, with
 * markers and info windows as plain views, no tiles and no network.
 */
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

/** Maps positions to points of the map view linearly around the camera's target, and back. */
public final class Projection {
    private final LatLng center;
    private final double pixelsPerDegree;
    private final int width, height;

    Projection(LatLng center, float zoom, int width, int height) {
        this.center = center;
        this.pixelsPerDegree = 256 * Math.pow(2, zoom) / 360;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng location) {
        // Latitude gets no Mercator stretch here, unlike Maps.
        return new Point((int) Math.round(width / 2.0 + (location.longitude - center.longitude) * pixelsPerDegree),
                (int) Math.round(height / 2.0 - (location.latitude - center.latitude) * pixelsPerDegree));
    }

    public LatLng fromScreenLocation(Point point) {
        return new LatLng(center.latitude - (point.y - height / 2.0) / pixelsPerDegree,
                center.longitude + (point.x - width / 2.0) / pixelsPerDegree);
    }
}
