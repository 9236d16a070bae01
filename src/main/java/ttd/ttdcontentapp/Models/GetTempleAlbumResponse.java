/*
 * Gson target for a temple album reply, with a status block of code and description and a data
 * block whose master details list the Album entries in teAlbums. Keys come from JSONKeys, so
 * changing a constant changes the server field name that Gson expects.
 */
package ttd.ttdcontentapp.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ttd.ttdcontentapp.Constants.JSONKeys;

public class GetTempleAlbumResponse {
    @SerializedName(JSONKeys.Data)
    public Data data;
    @SerializedName(JSONKeys.Status)
    public Status status;

    public class Data {
        @SerializedName(JSONKeys.MasterDetails)
        public TempleAlbumDetails templeAlbumDetails;
    }

    public class Status {
        @SerializedName(JSONKeys.StatusCode)
        public String statusCode;
        @SerializedName(JSONKeys.StatusDescription)
        public String statusDescription;
    }

    public class TempleAlbumDetails {
        @SerializedName(JSONKeys.MasterData)
        public ArrayList<Album> teAlbums;
    }
}
