/*
 * Gson target for a feedback-submission reply in which only the status code and description carry
 * values. Data declares no fields, so any content under the data key is dropped.
 */
package ttd.ttdcontentapp.Models;

import com.google.gson.annotations.SerializedName;

import ttd.ttdcontentapp.Constants.JSONKeys;

/**
 * Feedback submit response model.
 */
public class FeedbackSubmissionResponse {
    @SerializedName(JSONKeys.Data)
    public Data data;
    @SerializedName(JSONKeys.Status)
    public Status status;

    public class Status {

        @SerializedName(JSONKeys.StatusCode)
        public String statusCode;
        @SerializedName(JSONKeys.StatusDescription)
        public String statusDescription;

    }

    public class Data {

    }
}
