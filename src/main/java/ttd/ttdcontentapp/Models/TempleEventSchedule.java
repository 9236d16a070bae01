/*
 * Holds one date with its morning and night event text, all as strings, and implements Parcelable
 * so it can pass between Android components. writeToParcel writes date, morning event and night
 * event in that order, and the private Parcel constructor reads them back in the same order. A new
 * field must be added at the same position in both.
 */
package ttd.ttdcontentapp.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class TempleEventSchedule implements Parcelable {
    private String date;
    private String morningEvent;
    private String nightEvent;

    public TempleEventSchedule(String date, String morningEvent, String nightEvent) {
        this.date = date;
        this.morningEvent = morningEvent;
        this.nightEvent = nightEvent;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMorningEvent() {
        return morningEvent;
    }

    public void setMorningEvent(String morningEvent) {
        this.morningEvent = morningEvent;
    }

    public String getNightEvent() {
        return nightEvent;
    }

    public void setNightEvent(String nightEvent) {
        this.nightEvent = nightEvent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(date);
        parcel.writeString(morningEvent);
        parcel.writeString(nightEvent);
    }

    /**
     * The framework reads this public static CREATOR to rebuild instances from a Parcel and to
     * allocate arrays of them, so its name and modifiers must stay as they are.
     */
    public static final Creator<TempleEventSchedule> CREATOR = new Creator<TempleEventSchedule>() {
        @Override
        public TempleEventSchedule createFromParcel(Parcel in) {
            return new TempleEventSchedule(in);
        }

        @Override
        public TempleEventSchedule[] newArray(int size) {
            return new TempleEventSchedule[size];
        }
    };

    /**
     * A null string written for any field comes back as null here, so no field is sure to be
     * non-null after transfer.
     */
    private TempleEventSchedule(Parcel in) {
        date = in.readString();
        morningEvent = in.readString();
        nightEvent = in.readString();
    }


}
