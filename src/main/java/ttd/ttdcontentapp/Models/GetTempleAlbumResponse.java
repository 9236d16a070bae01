package ttd.ttdcontentapp.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model: albums are found under Data, then MASTERDETAILS, then MASTERDATA.
 */
public class GetTempleAlbumResponse {
    @SerializedName("Data")
    public Data data;
    @SerializedName("Status")
    public Status status;

    public class Data {
        @SerializedName("MASTERDETAILS")
        public TempleAlbumDetails templeAlbumDetails;
    }

    public class Status {
        @SerializedName("StatusCode")
        public String statusCode;
        @SerializedName("StatusDescription")
        public String statusDescription;
    }

    public class TempleAlbumDetails {
        @SerializedName("MASTERDATA")
        public ArrayList<Album> teAlbums;
    }
}
