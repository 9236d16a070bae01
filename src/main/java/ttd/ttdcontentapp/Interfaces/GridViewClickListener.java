/*
 * Callback given the AlbumData of a tapped album; as a Parcelable it can be passed in a Bundle.
 */
package ttd.ttdcontentapp.Interfaces;

import android.os.Parcelable;

import ttd.ttdcontentapp.Models.AlbumData;

public interface GridViewClickListener extends Parcelable {

    public void onAlbumClick(AlbumData albumData);
}
