/*
 * Groups an int header title, a Drawable image and a list of Info entries for one display section.
 * All three are supplied together through the constructor, and each can be replaced through its
 * setter.
 */
package ttd.ttdcontentapp.Models;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class DarshanamSevaInfo {
    private int infoHeaderTitle;
    private Drawable img;
    /**
     * The constructor overwrites the initializer's empty list with its argument, so passing null
     * leaves this field null rather than empty.
     */
    private ArrayList<Info> arrayList=new ArrayList<>();

    public DarshanamSevaInfo(int infoHeaderTitle, Drawable img, ArrayList<Info> arrayList) {
        this.infoHeaderTitle = infoHeaderTitle;
        this.img = img;
        this.arrayList = arrayList;
    }

    public int getInfoHeaderTitle() {
        return infoHeaderTitle;
    }

    public void setInfoHeaderTitle(int infoHeaderTitle) {
        this.infoHeaderTitle = infoHeaderTitle;
    }

    public Drawable getImg() {
        return img;
    }

    public void setImg(Drawable img) {
        this.img = img;
    }

    public ArrayList<Info> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<Info> arrayList) {
        this.arrayList = arrayList;
    }
}
