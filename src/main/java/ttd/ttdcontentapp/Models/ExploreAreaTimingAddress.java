/*
 * A Parcelable pair that writes key and then value, and reads them back in the same order. This
 * lets it travel in intents or inside ExploreTheArea's typed lists.
 */
package ttd.ttdcontentapp.Models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A heading and its text, such as a timing or a temple and its description.
 */
public class ExploreAreaTimingAddress implements Parcelable {
    private String key;
    private String value;

    public ExploreAreaTimingAddress(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(key);
        parcel.writeString(value);
    }

    public static final Creator<ExploreAreaTimingAddress> CREATOR = new Creator<ExploreAreaTimingAddress>() {
        @Override
        public ExploreAreaTimingAddress createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString fills key and the
            // second fills value, matching writeToParcel.
            return new ExploreAreaTimingAddress(in.readString(), in.readString());
        }

        @Override
        public ExploreAreaTimingAddress[] newArray(int size) {
            return new ExploreAreaTimingAddress[size];
        }
    };
}
