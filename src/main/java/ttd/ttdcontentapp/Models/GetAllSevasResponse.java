/*
 * Gson target whose one field reads the JSON "sevaList" array into Seva objects. The field stays
 * null when that key is absent.
 */
package ttd.ttdcontentapp.Models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAllSevasResponse {

    @SerializedName("sevaList")
    private List<Seva> sevaList;

    public List<Seva> getSevaList() {
        return sevaList;
    }

    public void setSevaList(List<Seva> sevaList) {
        this.sevaList = sevaList;
    }
}
