/*
 * Callback for a tab tap with its menu name and albums; as a Parcelable it can travel in a Bundle.
 */
package ttd.ttdcontentapp.Interfaces;

import android.os.Parcelable;

import java.util.ArrayList;

import ttd.ttdcontentapp.Models.Album;

public interface GalleryHomeAlbumClickListener extends Parcelable {

    public void onTabClick(String menuName, ArrayList<Album> albumDataList);
}
