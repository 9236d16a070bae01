/*
 * Gson target for one seva entry in a GetAllSevasResponse list: an id, a name, a maximum person
 * count, a ticket count and a display-order number, each mapped from a literal JSON key. There is
 * no validation, and every field can be replaced through its setter.
 */
package ttd.ttdcontentapp.Models;

import com.google.gson.annotations.SerializedName;

public class Seva {

    /**
     * Gson leaves an int field at 0 when its key is missing. A zero id, person count, ticket count
     * or order may therefore mean the value was absent rather than sent as zero.
     */
    @SerializedName("sevaId")
    private int sevaId;
    @SerializedName("sevaName")
    private String sevaName;
    @SerializedName("maxPersons")
    private int maxPersons;
    @SerializedName("noOfTkts")
    private int noOfTkts;
    @SerializedName("sevaDipOrder")
    private int sevaDipOrder;

    public Seva(int sevaId, String sevaName, int maxPersons, int noOfTkts, int sevaDipOrder) {
        this.sevaId = sevaId;
        this.sevaName = sevaName;
        this.maxPersons = maxPersons;
        this.noOfTkts = noOfTkts;
        this.sevaDipOrder = sevaDipOrder;
    }

    public int getSevaId() {
        return sevaId;
    }

    public void setSevaId(int sevaId) {
        this.sevaId = sevaId;
    }

    public String getSevaName() {
        return sevaName;
    }

    public void setSevaName(String sevaName) {
        this.sevaName = sevaName;
    }

    public int getMaxPersons() {
        return maxPersons;
    }

    public void setMaxPersons(int maxPersons) {
        this.maxPersons = maxPersons;
    }

    public int getNoOfTkts() {
        return noOfTkts;
    }

    public void setNoOfTkts(int noOfTkts) {
        this.noOfTkts = noOfTkts;
    }

    public int getSevaDipOrder() {
        return sevaDipOrder;
    }

    public void setSevaDipOrder(int sevaDipOrder) {
        this.sevaDipOrder = sevaDipOrder;
    }
}
