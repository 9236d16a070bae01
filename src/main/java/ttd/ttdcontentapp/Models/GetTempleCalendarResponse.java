package ttd.ttdcontentapp.Models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model: events are found under Data, then TEMPLECALENDARDETAILS, then TEMPLECALENDARDATA.
 */
public class GetTempleCalendarResponse {
    @SerializedName("Data")
    public Data data;
    @SerializedName("Status")
    public Status status;

    public class Data {
        @SerializedName("TEMPLECALENDARDETAILS")
        public TemplecalendarDetails templecalendarDetails;
    }

    public class Status{
        @SerializedName("StatusCode")
        public String statusCode;
        @SerializedName("StatusDescription")
        public String statusDescription;
    }

    public class TemplecalendarDetails{
        @SerializedName("TEMPLECALENDARDATA")
        public ArrayList<TempleEvent> templeEvents;
    }
}
