/*
 * Built in two ways. Gson sets only the annotated name and date, which leaves description null,
 * imageURL 0 and the schedule list null, while the constructor fills all five fields. Parceling
 * writes the five fields in constructor order and reads them back through left-to-right argument
 * evaluation, with the schedule list going through TempleEventSchedule.CREATOR.
 */
package ttd.ttdcontentapp.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ttd.ttdcontentapp.Constants.JSONKeys;

/**
 * A temple event: Gson fills name and date from the calendar service; events built from resources
 * also carry a description, a drawable id and a day-by-day schedule.
 */
public class TempleEvent implements Parcelable {
    @SerializedName(JSONKeys.EventName)
    private String name;
    @SerializedName(JSONKeys.Date)
    private String date;
    private String description;
    /**
     * An int resource id rather than an address; it stays 0 for events that Gson creates.
     */
    private int imageURL;
    private ArrayList<TempleEventSchedule> templeEventSchedules;

    public TempleEvent(String name, String date, String description, int imageURL, ArrayList<TempleEventSchedule> templeEventSchedules) {
        this.name = name;
        this.date = date;
        this.description = description;
        this.imageURL = imageURL;
        this.templeEventSchedules = templeEventSchedules;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public int getImageURL() {
        return imageURL;
    }

    public ArrayList<TempleEventSchedule> getTempleEventSchedules() {
        return templeEventSchedules;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(date);
        parcel.writeString(description);
        parcel.writeInt(imageURL);
        // A null schedule list, as on Gson-built events, is written as a null marker and reads
        // back as null.
        parcel.writeTypedList(templeEventSchedules);
    }

    public static final Creator<TempleEvent> CREATOR = new Creator<TempleEvent>() {
        @Override
        public TempleEvent createFromParcel(Parcel in) {
            return new TempleEvent(in.readString(), in.readString(), in.readString(), in.readInt(),
                    in.createTypedArrayList(TempleEventSchedule.CREATOR));
        }

        @Override
        public TempleEvent[] newArray(int size) {
            return new TempleEvent[size];
        }
    };
}
