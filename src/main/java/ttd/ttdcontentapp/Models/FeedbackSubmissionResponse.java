package ttd.ttdcontentapp.Models;

import com.google.gson.annotations.SerializedName;

/**
 * Feedback submit response model.
 */
public class FeedbackSubmissionResponse {
    /**
     * Gson maps "Data" and "Status"; Data has no fields, so only Status carries information.
     */
    @SerializedName("Data")
    public Data data;
    @SerializedName("Status")
    public Status status;

    public class Status {

        @SerializedName("StatusCode")
        public String statusCode;
        @SerializedName("StatusDescription")
        public String statusDescription;

    }

    public class Data {

    }
}
