/*
 * Immutable once built. The picture may be null, and InfoTabFragment always passes null, so
 * anything reading getInfoImage must allow for a null drawable.
 */
package ttd.ttdcontentapp.Models;

import android.graphics.drawable.Drawable;

/**
 * One titled paragraph of an information screen, with an optional picture.
 */
public class Info {
    private String infoTitle;
    private String info;
    private Drawable infoImage;

    public Info(String infoTitle, String info, Drawable infoImage) {
        this.infoTitle = infoTitle;
        this.info = info;
        this.infoImage = infoImage;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public String getInfo() {
        return info;
    }

    public Drawable getInfoImage() {
        return infoImage;
    }
}
