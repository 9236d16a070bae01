package ttd.ttdcontentapp.Models;

import com.google.gson.annotations.SerializedName;

import ttd.ttdcontentapp.Constants.JSONKeys;

/**
 * Gson model of one feedback category; the spinner shows its name through toString().
 */
public class FeedbackCategory {
    @SerializedName(JSONKeys.Category_Id)
    private String id;
    @SerializedName(JSONKeys.Category_Name)
    private String name;

    public String getId() {
        return id;
    }

    /**
     * The spinner lists whatever this returns. A category with no name in the JSON shows as null.
     */
    @Override
    public String toString() {
        return name;
    }
}
