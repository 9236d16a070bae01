/*
 * Gson target for a temple schedule reply, giving the status code and description and, under data,
 * event details that hold the list of TempleSchedule entries.
 */
package ttd.ttdcontentapp.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ttd.ttdcontentapp.Constants.JSONKeys;

public class GetTempleScheduleResponse {
    @SerializedName(JSONKeys.Data)
    public Data data;
    @SerializedName(JSONKeys.Status)
    public Status status;

    public class Data {
        /**
         * This key is a literal string while the others come from JSONKeys, so a change to the
         * server name must be made here directly.
         */
        @SerializedName("EVENTDETAILS")
        public EventDetails eventDetails;
    }

    public class Status{
        @SerializedName(JSONKeys.StatusCode)
        public String statusCode;
        @SerializedName(JSONKeys.StatusDescription)
        public String statusDescription;
    }

    public class EventDetails{
        @SerializedName(JSONKeys.EventData)
        public ArrayList<TempleSchedule> templeSchedules;
    }
}
