package ttd.ttdcontentapp.Models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ttd.ttdcontentapp.Constants.JSONKeys;

/**
 * Gson model of one album row: the main album it belongs to, its sub-album and one image path.
 */
public class Album implements Serializable {
    /**
     * Gson reads these by the JSONKeys constants, not by field name. Changing a constant changes
     * which JSON key fills the field.
     */
    @SerializedName(JSONKeys.MainAlbum)
    private String mainAlbum;
    @SerializedName(JSONKeys.SubAlbum)
    private String subAlbum;
    @SerializedName(JSONKeys.MainImgPath)
    private String mainImgPath;

    public String getMainAlbum() {
        return mainAlbum;
    }

    public String getSubAlbum() {
        return subAlbum;
    }

    public String getMainImgPath() {
        return mainImgPath;
    }
}
