/*
 * Gson maps a feedback-categories reply onto nested inner classes. The top level splits into a
 * status block, holding code and description strings, and a data block whose master details hold
 * the list of FeedbackCategory entries.
 */
package ttd.ttdcontentapp.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ttd.ttdcontentapp.Constants.JSONKeys;

/**
 * Feedback categories response model.
 */
public class FeedbackCategoriesResponse {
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
        @SerializedName(JSONKeys.MasterDetails)
        public FeedbackCategories feedbackCategories;

    }

    /**
     * Gson leaves a field null when its key is missing from the reply, so readers should check
     * data, feedbackCategories and the list before use.
     */
    public class FeedbackCategories {
        @SerializedName(JSONKeys.MasterData)
        public ArrayList<FeedbackCategory> feedbackCategoryArrayList;
    }
}
