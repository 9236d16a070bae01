/*
 * Carries one day's panchangam data as fifteen strings, which Gson reads from JSON through the
 * JSONKeys names and which can also pass between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and the private Parcel constructor reads them back in that
 * same order. Parcel stores values without names, so if the two lists fall out of step, values
 * shift silently into the wrong fields. The public constructor sets every field in one call, and
 * the setters change single values afterwards.
 */
package ttd.ttdcontentapp.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import ttd.ttdcontentapp.Constants.JSONKeys;

public class Panchangam implements Parcelable {

    /**
     * The date is kept as an unparsed string in whatever format the server sends, and no date
     * arithmetic happens in this class.
     */
    @SerializedName(JSONKeys.PDate)
    private String pDate;
    @SerializedName(JSONKeys.Sunrise)
    private String sunrise;
    @SerializedName(JSONKeys.Sunset)
    private String sunset;
    @SerializedName(JSONKeys.Thidi)
    private String thidi;
    @SerializedName(JSONKeys.Nakshatram)
    private String nakshatram;
    @SerializedName(JSONKeys.Yogam)
    private String yogam;
    @SerializedName(JSONKeys.Karanam)
    private String karanam;
    @SerializedName(JSONKeys.AmruthaGadiyalu)
    private String amruthaGadiyalu;
    @SerializedName(JSONKeys.Varjyam)
    private String varjyam;
    @SerializedName(JSONKeys.Festival)
    private String festival;
    @SerializedName(JSONKeys.Sanvatsaram)
    private String sanvatsaram;
    @SerializedName(JSONKeys.Masam)
    private String masam;
    /**
     * The field is spelled paksam while its key constant is Paksham. Gson goes by the annotation,
     * so the field name does not affect parsing.
     */
    @SerializedName(JSONKeys.Paksham)
    private String paksam;

    /**
     * A status code and description are also carried inside this object, separate from the pair on
     * GetPanchangamDataResponse. Both pairs go through the parcel, so either can be read after
     * transfer.
     */
    @SerializedName(JSONKeys.StatusCode)
    private String statusCode;
    @SerializedName(JSONKeys.StatusDescription)
    private String statusDescription;

    /**
     * All fifteen arguments are positional strings, so swapping two, such as sunrise and sunset,
     * compiles without error. Keep call sites in the parameter order shown.
     */
    public Panchangam(String pDate, String sunrise, String sunset, String thidi,
                      String nakshatram, String yogam, String karanam, String amruthaGadiyalu,
                      String varjyam, String festival, String sanvatsaram, String masam, String paksam,
                      String statusCode, String statusDescription) {
        this.pDate = pDate;
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.thidi = thidi;
        this.nakshatram = nakshatram;
        this.yogam = yogam;
        this.karanam = karanam;
        this.amruthaGadiyalu = amruthaGadiyalu;
        this.varjyam = varjyam;
        this.festival = festival;
        this.sanvatsaram = sanvatsaram;
        this.masam = masam;
        this.paksam = paksam;
        this.statusCode = statusCode;
        this.statusDescription = statusDescription;
    }

    public String getpDate() {
        return pDate;
    }

    public void setpDate(String pDate) {
        this.pDate = pDate;
    }

    public String getSunrise() {
        return sunrise;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }

    public String getThidi() {
        return thidi;
    }

    public void setThidi(String thidi) {
        this.thidi = thidi;
    }

    public String getNakshatram() {
        return nakshatram;
    }

    public void setNakshatram(String nakshatram) {
        this.nakshatram = nakshatram;
    }

    public String getYogam() {
        return yogam;
    }

    public void setYogam(String yogam) {
        this.yogam = yogam;
    }

    public String getKaranam() {
        return karanam;
    }

    public void setKaranam(String karanam) {
        this.karanam = karanam;
    }

    public String getAmruthaGadiyalu() {
        return amruthaGadiyalu;
    }

    public void setAmruthaGadiyalu(String amruthaGadiyalu) {
        this.amruthaGadiyalu = amruthaGadiyalu;
    }

    public String getVarjyam() {
        return varjyam;
    }

    public void setVarjyam(String varjyam) {
        this.varjyam = varjyam;
    }

    public String getFestival() {
        return festival;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public String getMasam() {
        return masam;
    }

    public void setMasam(String masam) {
        this.masam = masam;
    }

    public String getPaksam() {
        return paksam;
    }

    public void setPaksam(String paksam) {
        this.paksam = paksam;
    }

    public String getSanvatsaram() {
        return sanvatsaram;
    }

    public void setSanvatsaram(String sanvatsaram) {
        this.sanvatsaram = sanvatsaram;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This sequence is the wire format. Each of the fifteen writeString calls is matched by a
        // readString at the same position in the Parcel constructor, and a null field is written
        // as null and read back as null.
        parcel.writeString(pDate);
        parcel.writeString(sunrise);
        parcel.writeString(sunset);
        parcel.writeString(thidi);
        parcel.writeString(nakshatram);
        parcel.writeString(yogam);
        parcel.writeString(karanam);
        parcel.writeString(amruthaGadiyalu);
        parcel.writeString(varjyam);
        parcel.writeString(festival);
        parcel.writeString(sanvatsaram);
        parcel.writeString(masam);
        parcel.writeString(paksam);
        parcel.writeString(statusCode);
        parcel.writeString(statusDescription);

    }

    /**
     * The Android framework looks up this static field by the name CREATOR to rebuild instances,
     * so it must stay public, static and final under exactly that name.
     */
    public static final Creator<Panchangam> CREATOR = new Creator<Panchangam>() {
        @Override
        public Panchangam createFromParcel(Parcel in) {
            return new Panchangam(in);
        }

        @Override
        public Panchangam[] newArray(int size) {
            // Returns an array of nulls sized for the framework to fill when a list of Panchangam
            // objects is unmarshalled.
            return new Panchangam[size];
        }
    };

    /**
     * Private so that only CREATOR uses it. It expects the Parcel to be positioned at the first
     * value this class wrote, and it consumes exactly fifteen strings in the order writeToParcel
     * produced them.
     */
    private Panchangam(Parcel in) {
        pDate = in.readString();
        sunrise = in.readString();
        sunset = in.readString();
        thidi = in.readString();
        nakshatram = in.readString();
        yogam = in.readString();
        karanam = in.readString();
        amruthaGadiyalu = in.readString();
        varjyam = in.readString();
        festival = in.readString();
        sanvatsaram = in.readString();
        masam = in.readString();
        paksam = in.readString();
        statusCode = in.readString();
        statusDescription = in.readString();
    }


}
