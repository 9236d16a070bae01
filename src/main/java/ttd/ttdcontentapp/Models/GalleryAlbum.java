/*
 * Describes one gallery album: a title, a Drawable thumbnail and the AlbumData entries it
 * contains. All three are fixed at construction, since only getters are exposed. The list is
 * stored by reference, so the caller's later changes to it show through getAlbumDatas.
 */
package ttd.ttdcontentapp.Models;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class GalleryAlbum {
    private String galleryAlbumTitle;
    private Drawable albumThumbnail;
    private ArrayList<AlbumData> albumDatas;

    public String getGalleryAlbumTitle() {
        return galleryAlbumTitle;
    }

    public Drawable getAlbumThumbnail() {
        return albumThumbnail;
    }

    public ArrayList<AlbumData> getAlbumDatas() {
        return albumDatas;
    }

    public GalleryAlbum(String galleryAlbumTitle, Drawable albumThumbnail, ArrayList<AlbumData> albumDatas) {
        this.galleryAlbumTitle = galleryAlbumTitle;
        this.albumThumbnail = albumThumbnail;
        this.albumDatas = albumDatas;
    }
}
