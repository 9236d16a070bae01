/*
 * Gson fills the two annotated fields from JSON. eventDescription has neither an annotation nor a
 * getter, so within this class it is set only through the constructor and is never read.
 */
package ttd.ttdcontentapp.Models;

import com.google.gson.annotations.SerializedName;

import ttd.ttdcontentapp.Constants.JSONKeys;

/**
 * One entry of the day's temple schedule, filled by Gson from EventName and EventTime.
 */
public class TempleSchedule {
    @SerializedName(JSONKeys.EventName)
    private String eventName;
    @SerializedName(JSONKeys.EventTime)
    private String eventTime;
    private String eventDescription;

    public TempleSchedule(String eventName, String eventTime, String eventDescription) {
        this.eventName = eventName;
        this.eventTime = eventTime;
        this.eventDescription = eventDescription;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventTime() {
        return eventTime;
    }
}
