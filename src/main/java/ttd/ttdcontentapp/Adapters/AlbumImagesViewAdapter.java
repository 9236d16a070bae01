package ttd.ttdcontentapp.Adapters;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import ttd.ttdcontentapp.R;

/**
 * Shows album images from either resource ids or URLs. When both are given, resource ids take
 * priority.
 */
public class AlbumImagesViewAdapter extends RecyclerView.Adapter<AlbumImagesViewAdapter.ViewHolderContent> {

    // Variable Declaration
    private Integer[] images;
    private Context context;
    private ArrayList<String> imageUrls;

    public AlbumImagesViewAdapter(Context context, Integer[] images, ArrayList<String> imageUrls) {
        this.images = images;
        this.context = context;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getItemCount() {
        int size = 0;
        // The count comes from the images array only when it is non-empty; otherwise it comes from
        // the URL list.
        if(images != null && images.length > 0) {
            size = images.length;
        } else if(imageUrls != null && imageUrls.size() > 0) {
            size = imageUrls.size();
        }
        return size;
    }

    // Inflating the view and returning viewholder
    @Override
    public ViewHolderContent onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_album_images,parent,false);
        return new ViewHolderContent(v);
    }

    @Override
    public void onBindViewHolder(ViewHolderContent holder, int position) {
        // The branch is chosen as in getItemCount, so an empty array with URLs binds the URLs.
        if (images != null && images.length > 0) {
            // Using Glide to set the images from resource id's
            Glide.with(context).load(images[position]).into(holder.image);
        } else if (imageUrls != null) {
            // Using Glide to set the images from url's
            Glide.with(context).load(imageUrls.get(position)).into(holder.image);
        }
    }

    // View Holder Class
    public static class ViewHolderContent extends RecyclerView.ViewHolder {

        // Variable Declaration
        protected ImageView image;

        // Constructor
        private ViewHolderContent(View v) {
            super(v);
            image = (ImageView) v.findViewById(R.id.imageview_album_image);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            // Each image fills the width and is half the screen width tall, for example 540 px on
            // a 1080 px wide screen.
            image.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,getImageViewHieght()));
        }
    }

    // Method used to set the image view hieght, returns half of the screen width
    private static int getImageViewHieght(){
        // The system display metrics give the full screen width, whatever the parent's size.
        return Resources.getSystem().getDisplayMetrics().widthPixels / 2;
    }

}
