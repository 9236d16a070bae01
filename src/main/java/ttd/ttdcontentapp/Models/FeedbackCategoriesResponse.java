package ttd.ttdcontentapp.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Feedback categories response model.
 */
public class FeedbackCategoriesResponse {
    /**
     * Gson fills these public fields from the "Data" and "Status" keys; an absent key leaves the
     * field null.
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

    /**
     * Categories sit two levels down, under MASTERDETAILS then MASTERDATA.
     */
    public class Data {
        @SerializedName("MASTERDETAILS")
        public FeedbackCategories feedbackCategories;

    }

    public class FeedbackCategories {
        @SerializedName("MASTERDATA")
        public ArrayList<FeedbackCategory> feedbackCategoryArrayList;
    }
}
