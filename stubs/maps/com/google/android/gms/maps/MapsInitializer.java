/*
 * Stand-in for Play Services' maps, which no registry here serves: only what the app calls, with
 * markers and info windows as plain views, no tiles and no network.
 */
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    /**
     * Always 0 (success), where Maps may return a Play Services error code.
     */
    public static synchronized int initialize(Context context) {
        return 0;
    }
}
