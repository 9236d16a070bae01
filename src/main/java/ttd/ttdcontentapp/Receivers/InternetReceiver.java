/*
 * Keeps one listener in a static field shared by every receiver instance. On each broadcast it
 * asks NetworkManager whether the network is available and passes the answer on.
 */
package ttd.ttdcontentapp.Receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ttd.ttdcontentapp.Interfaces.onNetworkChangedReceiverListener;
import ttd.ttdcontentapp.Utilities.NetworkManager;

/**
 * Tells the listener last set whether the network is available each time connectivity changes.
 */
public class InternetReceiver extends BroadcastReceiver {

    /**
     * Static, so it outlives the object that set it until it is replaced. Setting it to null stops
     * notifications.
     */
    private static onNetworkChangedReceiverListener listener = null;

    public static void setOnNetworkChangedListener(onNetworkChangedReceiverListener networkChangedListener) {
        listener = networkChangedListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive while no listener is set are dropped.
        if (listener != null) {
            listener.onNetworkChanged(NetworkManager.isNetworkAvailable(context));
        }
    }
}
