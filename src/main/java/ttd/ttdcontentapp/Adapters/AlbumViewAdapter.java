/*
 * Backs an AdapterView of photo albums with a BaseAdapter, where each row shows the album title
 * and a cover image loaded by Glide. getView reuses the row view it is given when there is one. On
 * each call it sizes the cover to full width and half the screen width, then takes the album's
 * first image as the cover, from the local images when present, otherwise from the URL list.
 */
package ttd.ttdcontentapp.Adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import ttd.ttdcontentapp.Models.AlbumData;
import ttd.ttdcontentapp.R;

public class AlbumViewAdapter extends BaseAdapter {

    // Variable Declaration
    private Context mContext;
    private ArrayList<AlbumData> mAlbumArray = new ArrayList<>();

    // Constructor
    public AlbumViewAdapter(Context c, ArrayList<AlbumData> albumDatas) {
        mContext = c;
        this.mAlbumArray = albumDatas;
    }

    @Override
    public int getCount() {
        return mAlbumArray.size();
    }

    @Override
    public Object getItem(int position) {
        return mAlbumArray.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so the id does not tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflate the item layout when there is no view to reuse
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is inflated with no parent, so layout params on its root are not applied;
            // the image size is set in code below instead.
            convertView = layoutInflater.inflate(R.layout.layout_album, null);
        }

        ImageView imageView = (ImageView) convertView.findViewById(R.id.imageview_album_image);
        TextView textView =  (TextView) convertView.findViewById(R.id.tvAlbumName);
        textView.setText(mAlbumArray.get(position).getAlbumTitle());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getImageViewHieght()));
        // Local image arrays take priority over URL lists, and only the first entry of either
        // becomes the cover.
        if(mAlbumArray.get(position).getAlbumImages() != null) {
            Glide.with(mContext).load(mAlbumArray.get(position).getAlbumImages()[0])
                    .into(imageView);
        } else if(mAlbumArray.get(position).getAlbumImageUrls() != null) {
            Glide.with(mContext).load(mAlbumArray.get(position).getAlbumImageUrls().get(0))
                    .into(imageView);
        }


        return convertView;
    }

    // Method used to set the image view hieght, returns half of the screen width
    private int getImageViewHieght() {
        // Uses the full display width, not the parent's width. For example, a screen 1080 pixels
        // wide gives an image height of 540.
        return Resources.getSystem().getDisplayMetrics().widthPixels / 2;
    }
}
