/*
 * Describes one seva slot's availability through twelve JSON-mapped fields, all set by the
 * constructor: date, id, price, name, channel type, minimum and maximum persons, tickets left,
 * start, end and reporting times, and a couple value. A thirteenth field, isNow, is a flag the
 * caller sets. The date and times stay strings, so comparing or formatting them is left to
 * callers.
 */
package ttd.ttdcontentapp.Models;

import com.google.gson.annotations.SerializedName;

public class SevaAvail {

    @SerializedName("sevaDate")
    private String sevaDate;
    @SerializedName("sevaId")
    private int sevaId;
    /**
     * Price is an int, so only whole units are held. A missing JSON key leaves it at 0, which
     * looks the same as a free seva.
     */
    @SerializedName("sevaPrice")
    private int sevaPrice;
    @SerializedName("sevaName")
    private String sevaName;
    @SerializedName("channelTypeId")
    private int channelTypeId;
    /**
     * Nothing ties the minimum to the maximum, or either of them to noOfTicketsAvailable. A slot
     * arriving with min 2 and max 1 is stored as is.
     */
    @SerializedName("maxNoOfPersons")
    private int maxNoOfPersons;
    @SerializedName("minNoOfPersons")
    private int minNoOfPersons;
    @SerializedName("noOfTicketsAvailable")
    private int noOfTicketsAvailable;
    @SerializedName("sevaFromTime")
    private String sevaFromTime;
    @SerializedName("sevaToTime")
    private String sevaToTime;
    @SerializedName("reportingTime")
    private String reportingTime;
    /**
     * Couple is held as a string rather than a boolean, so its accepted values come from the
     * server and are not interpreted here.
     */
    @SerializedName("couple")
    private String couple;

    /**
     * This field has no annotation, so Gson still maps it by its field name if the JSON contains
     * an isNow key. Otherwise it stays false until setNow is called.
     */
    private boolean isNow = false;

    /**
     * Twelve positional arguments, several of them ints and several strings, mean two same-typed
     * values can be swapped without a compile error. The order is date, id, price, name, channel,
     * max, min, tickets, from, to, reporting, couple.
     */
    public SevaAvail(String sevaDate, int sevaId, int sevaPrice, String sevaName, int channelTypeId, int maxNoOfPersons, int minNoOfPersons, int noOfTicketsAvailable, String sevaFromTime, String sevaToTime, String reportingTime, String couple) {
        this.sevaDate = sevaDate;
        this.sevaId = sevaId;
        this.sevaPrice = sevaPrice;
        this.sevaName = sevaName;
        this.channelTypeId = channelTypeId;
        this.maxNoOfPersons = maxNoOfPersons;
        this.minNoOfPersons = minNoOfPersons;
        this.noOfTicketsAvailable = noOfTicketsAvailable;
        this.sevaFromTime = sevaFromTime;
        this.sevaToTime = sevaToTime;
        this.reportingTime = reportingTime;
        this.couple = couple;
    }

    public String getSevaName() {
        return sevaName;
    }

    public void setSevaName(String sevaName) {
        this.sevaName = sevaName;
    }

    public int getSevaId() {
        return sevaId;
    }

    public void setSevaId(int sevaId) {
        this.sevaId = sevaId;
    }

    public String getSevaDate() {
        return sevaDate;
    }

    public void setSevaDate(String sevaDate) {
        this.sevaDate = sevaDate;
    }

    public int getChannelTypeId() {
        return channelTypeId;
    }

    public void setChannelTypeId(int channelTypeId) {
        this.channelTypeId = channelTypeId;
    }

    public int getMaxNoOfPersons() {
        return maxNoOfPersons;
    }

    /**
     * The setters for max, min, tickets, price and couple are interleaved with unrelated getters,
     * so check the pairing before editing one.
     */
    public void setCouple(String couple) {
        this.couple = couple;
    }

    public int getMinNoOfPersons() {
        return minNoOfPersons;
    }

    public void setMaxNoOfPersons(int maxNoOfPersons) {
        this.maxNoOfPersons = maxNoOfPersons;
    }

    public int getNoOfTicketsAvailable() {
        return noOfTicketsAvailable;
    }

    public void setMinNoOfPersons(int minNoOfPersons) {
        this.minNoOfPersons = minNoOfPersons;
    }

    public int getSevaPrice() {
        return sevaPrice;
    }

    public void setNoOfTicketsAvailable(int noOfTicketsAvailable) {
        this.noOfTicketsAvailable = noOfTicketsAvailable;
    }

    public String getCouple() {
        return couple;
    }

    public void setReportingTime(String reportingTime) {
        this.reportingTime = reportingTime;
    }

    public String getReportingTime() {
        return reportingTime;
    }

    public void setSevaPrice(int sevaPrice) {
        this.sevaPrice = sevaPrice;
    }

    public String getSevaFromTime() {
        return sevaFromTime;
    }

    public void setSevaFromTime(String sevaFromTime) {
        this.sevaFromTime = sevaFromTime;
    }

    public String getSevaToTime() {
        return sevaToTime;
    }

    public void setSevaToTime(String sevaToTime) {
        this.sevaToTime = sevaToTime;
    }

    /**
     * Callers set this flag after parsing, because nothing in this class computes it from the date
     * or times.
     */
    public void setNow(boolean now) {
        isNow = now;
    }

    public boolean getNow() {
        return isNow;
    }
}
