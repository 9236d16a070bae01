package ttd.ttdcontentapp.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model: schedules are found under Data, then EVENTDETAILS, then EVENTDATA.
 */
public class GetTempleScheduleResponse {
    @SerializedName("Data")
    public Data data;
    @SerializedName("Status")
    public Status status;

    public class Data {
        @SerializedName("EVENTDETAILS")
        public EventDetails eventDetails;
    }

    public class Status{
        @SerializedName("StatusCode")
        public String statusCode;
        @SerializedName("StatusDescription")
        public String statusDescription;
    }

    public class EventDetails{
        @SerializedName("EVENTDATA")
        public ArrayList<TempleSchedule> templeSchedules;
    }
}
