/*
 * Reads an AlbumData from the fragment arguments and lists its images vertically in a
 * RecyclerView. Both the image list and the URL list go to AlbumImagesViewAdapter.
 */
package ttd.ttdcontentapp.Fragments.Gallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ttd.ttdcontentapp.Adapters.AlbumImagesViewAdapter;
import ttd.ttdcontentapp.Models.AlbumData;
import ttd.ttdcontentapp.R;

/**
 * Lists the images of the album passed in the arguments under the album string.
 */
public class AlbumImagesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_album_images, container, false);
        // The key is the text of the album string resource, so the caller must store the data
        // under that same text. Without arguments, getArguments() returns null and this line
        // throws.
        AlbumData albumData = (AlbumData) getArguments().getSerializable(getString(R.string.album));
        RecyclerView imagesView = (RecyclerView) view.findViewById(R.id.lstAlbumImages);
        // A RecyclerView lays out no items until it has a layout manager.
        imagesView.setLayoutManager(new LinearLayoutManager(getActivity()));
        imagesView.setAdapter(new AlbumImagesViewAdapter(getActivity(), albumData.getAlbumImages(), albumData.getAlbumImageUrls()));
        return view;
    }
}
