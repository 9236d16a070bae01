/*
 * Wraps a status code, a status description and one Panchangam, and implements Parcelable so it
 * can pass between Android components. writeToParcel and the private Parcel constructor must
 * handle the three fields in the same order.
 */
package ttd.ttdcontentapp.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class GetPanchangamDataResponse implements Parcelable {
    private String statusCode;
    private String statusDescription;
    private Panchangam panchangam;

    /**
     * The public no-argument constructor leaves all three fields null until the setters fill them.
     */
    public GetPanchangamDataResponse(){}

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public Panchangam getPanchangam() {
        return panchangam;
    }

    public void setPanchangam(Panchangam panchangam) {
        this.panchangam = panchangam;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(statusCode);
        parcel.writeString(statusDescription);
        // Flags of 0 ask for no special write behaviour. A null panchangam is written as a null
        // marker and is read back as null.
        parcel.writeParcelable(panchangam,0);
    }

    public static final Creator<GetPanchangamDataResponse> CREATOR = new Creator<GetPanchangamDataResponse>() {
        @Override
        public GetPanchangamDataResponse createFromParcel(Parcel in) {
            return new GetPanchangamDataResponse(in);
        }

        @Override
        public GetPanchangamDataResponse[] newArray(int size) {
            return new GetPanchangamDataResponse[size];
        }
    };

    private GetPanchangamDataResponse(Parcel in) {
        statusCode = in.readString();
        statusDescription = in.readString();
        // Panchangam's own class loader is passed so that readParcelable can find its CREATOR
        // while unmarshalling.
        panchangam = in.readParcelable(Panchangam.class.getClassLoader());
    }
}
