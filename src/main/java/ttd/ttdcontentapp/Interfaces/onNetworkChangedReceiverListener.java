/*
 * Callback told whether the network has just become available or unavailable.
 */
package ttd.ttdcontentapp.Interfaces;

public interface onNetworkChangedReceiverListener {

    public void onNetworkChanged(boolean isAvailable);
}
