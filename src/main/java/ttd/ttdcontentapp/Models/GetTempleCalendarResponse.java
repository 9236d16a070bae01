/*
 * Gson target for a temple calendar reply, holding a status code and description and a data block
 * whose calendar details carry the list of TempleEvent entries. A missing key at any level leaves
 * that field null, so callers must check each step from data down to templeEvents.
 */
package ttd.ttdcontentapp.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ttd.ttdcontentapp.Constants.JSONKeys;

public class GetTempleCalendarResponse {
    @SerializedName(JSONKeys.Data)
    public Data data;
    @SerializedName(JSONKeys.Status)
    public Status status;

    public class Data {
        @SerializedName(JSONKeys.TempleCalenderDetails)
        public TemplecalendarDetails templecalendarDetails;
    }

    public class Status{
        @SerializedName(JSONKeys.StatusCode)
        public String statusCode;
        @SerializedName(JSONKeys.StatusDescription)
        public String statusDescription;
    }

    public class TemplecalendarDetails{
        @SerializedName(JSONKeys.TempleCalenderData)
        public ArrayList<TempleEvent> templeEvents;
    }
}
