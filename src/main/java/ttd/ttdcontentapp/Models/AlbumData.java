/*
 * Holds one album's title, a fixed array of Integer image entries, and a separately set list of
 * image URL strings. Because it is Serializable, an instance can be written whole with standard
 * Java serialization.
 */
package ttd.ttdcontentapp.Models;

import java.io.Serializable;
import java.util.ArrayList;

public class AlbumData implements Serializable {
    private String albumTitle;
    private Integer[] albumImages;
    private ArrayList<String> albumImageUrls;

    public String getAlbumTitle() {
        return albumTitle;
    }

    public Integer[] getAlbumImages() {
        return albumImages;
    }

    public ArrayList<String> getAlbumImageUrls() {
        return albumImageUrls;
    }

    /**
     * The constructor does not set this list, so it stays null until this setter is called.
     */
    public void setAlbumImageUrls(ArrayList<String> albumImageUrls) {
        this.albumImageUrls = albumImageUrls;
    }

    public AlbumData(String albumTitle, Integer[] albumImages) {
        this.albumTitle = albumTitle;
        this.albumImages = albumImages;
    }
}
