/*
 * A value object passed between screens as a Parcelable. writeToParcel and createFromParcel must
 * walk the fields in exactly the same order. That order is the strings, the drawable id as an int,
 * the date as a Serializable, more strings, the coordinates as doubles, and finally the two typed
 * lists through ExploreAreaTimingAddress.CREATOR. The date and time fields are stored and parceled
 * but have no getters.
 */
package ttd.ttdcontentapp.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

/**
 * A place to explore: texts, a drawable id (getURL), its position, its timings and, for the
 * temples tiles, the list of temples.
 */
public class ExploreTheArea implements Parcelable {
    private String title;
    private String shortDescription;
    private String fullDescription;
    /**
     * An int resource id despite its name, not an address.
     */
    private int URL;
    private Date date;
    private String time;
    private String address;
    private double latitude;
    private double longitude;
    private ArrayList<ExploreAreaTimingAddress> exploreAreaTimingAddressArrayList;
    private ArrayList<ExploreAreaTimingAddress> listTemples;

    public ExploreTheArea(String title, String shortDescription, String fullDescription, int URL, Date date, String time,
                          String address, double latitude, double longitude,
                          ArrayList<ExploreAreaTimingAddress> exploreAreaTimingAddressArrayList,
                          ArrayList<ExploreAreaTimingAddress> listTemples) {
        this.title = title;
        this.shortDescription = shortDescription;
        this.fullDescription = fullDescription;
        this.URL = URL;
        this.date = date;
        this.time = time;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.exploreAreaTimingAddressArrayList = exploreAreaTimingAddressArrayList;
        this.listTemples = listTemples;
    }

    public String getTitle() {
        return title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getFullDescription() {
        return fullDescription;
    }

    public int getURL() {
        return URL;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public ArrayList<ExploreAreaTimingAddress> getExploreAreaTimingAddressArrayList() {
        return exploreAreaTimingAddressArrayList;
    }

    public ArrayList<ExploreAreaTimingAddress> getListTemples() {
        return listTemples;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(shortDescription);
        parcel.writeString(fullDescription);
        parcel.writeInt(URL);
        // Date has no parcel primitive of its own, so it goes through Java serialization.
        parcel.writeSerializable(date);
        parcel.writeString(time);
        parcel.writeString(address);
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        // writeTypedList writes a count and then each element through its own writeToParcel. A
        // null list is written as a marker that createTypedArrayList reads back as null.
        parcel.writeTypedList(exploreAreaTimingAddressArrayList);
        parcel.writeTypedList(listTemples);
    }

    public static final Creator<ExploreTheArea> CREATOR = new Creator<ExploreTheArea>() {
        @Override
        public ExploreTheArea createFromParcel(Parcel in) {
            // Arguments are evaluated left to right, so the reads consume the parcel in written
            // order: title, short and full description, id, date, time, address, latitude,
            // longitude, timings, temples. Reordering constructor parameters without matching
            // writeToParcel silently swaps fields.
            return new ExploreTheArea(in.readString(), in.readString(), in.readString(), in.readInt(),
                    (Date) in.readSerializable(), in.readString(), in.readString(), in.readDouble(), in.readDouble(),
                    in.createTypedArrayList(ExploreAreaTimingAddress.CREATOR),
                    in.createTypedArrayList(ExploreAreaTimingAddress.CREATOR));
        }

        @Override
        public ExploreTheArea[] newArray(int size) {
            return new ExploreTheArea[size];
        }
    };
}
