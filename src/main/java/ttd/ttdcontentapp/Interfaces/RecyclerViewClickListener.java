/*
 * Callback for taps and long presses on a list item, given its position.
 */
package ttd.ttdcontentapp.Interfaces;

import android.view.View;

public interface RecyclerViewClickListener {
    public void onClick(View view, final int position);

    public void onLongClick(View view, int position);
}
