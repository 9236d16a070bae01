/*
 * An immutable news item that is Parcelable so it can move between screens. Its five strings are
 * written as title, date, time, full description and URL. createFromParcel relies on left-to-right
 * argument evaluation to read them back into the same fields.
 */
package ttd.ttdcontentapp.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of the news feed; URL is its image address, null when the item has none.
 */
public class NewsUpdate implements Parcelable {
    private String title;
    private String date;
    private String time;
    private String fullDescription;
    private String URL;

    public NewsUpdate(String title, String date, String time, String fullDescription, String URL) {
        this.title = title;
        this.date = date;
        this.time = time;
        this.fullDescription = fullDescription;
        this.URL = URL;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getFullDescription() {
        return fullDescription;
    }

    public String getURL() {
        return URL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(date);
        parcel.writeString(time);
        parcel.writeString(fullDescription);
        // writeString accepts null, so an item without an image comes back with a null URL.
        parcel.writeString(URL);
    }

    public static final Creator<NewsUpdate> CREATOR = new Creator<NewsUpdate>() {
        @Override
        public NewsUpdate createFromParcel(Parcel in) {
            return new NewsUpdate(in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public NewsUpdate[] newArray(int size) {
            return new NewsUpdate[size];
        }
    };
}
