/*
 * Shows a grid of photo albums and reports taps on them to a GridViewClickListener. newInstance
 * packs the listener, a title and an optional list of Album records into the fragment arguments,
 * and onCreate reads them back. onCreateView then fills mAlbumArray in one of two ways: it groups
 * the passed records by sub-album (createAlbums), or, when no list was passed, it picks drawable
 * resources by title (getData). The grid adapter and onItemClick share mAlbumArray, so a tapped
 * position maps straight to the AlbumData handed to the listener. The host must be MainActivity,
 * whose action bar is shown and titled on creation and on every resume.
 */
package ttd.ttdcontentapp.Fragments.Gallery;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.HashMap;

import ttd.ttdcontentapp.Activities.Info.MainActivity;
import ttd.ttdcontentapp.Adapters.AlbumViewAdapter;
import ttd.ttdcontentapp.Interfaces.GridViewClickListener;
import ttd.ttdcontentapp.Models.Album;
import ttd.ttdcontentapp.Models.AlbumData;
import ttd.ttdcontentapp.R;

public class ViewAlbumFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Bundle keys shared by newInstance, which writes the arguments, and onCreate, which reads
     * them; a change on one side must be matched on the other.
     */
    private static String LISTENER = "GridViewClickListener";
    private static String TITLE = "title";
    private static String ALBUM = "album";
    /**
     * Receives album taps; it is read from the arguments, may be replaced in onCreate by the
     * fragment in frame_container, and is cleared in onDetach.
     */
    private GridViewClickListener mGridViewClickListener;
    /**
     * Backing list for the grid adapter and the lookup for onItemClick; onCreateView rebuilds it
     * as a new list each time, so a re-created view does not add albums twice, and it is null
     * after onDetach.
     */
    private ArrayList<AlbumData> mAlbumArray = null;
    private GridView mGridView;
    /**
     * Titles that getData recognises; being final with literal values makes them constants, which
     * is what lets them serve as switch case labels.
     */
    final String PASTPRESENT = "Past - Present";
    final String UNIQUE = "Unique Photos";
    final String NEWS = "News Album";
    String title = "";
    private ProgressBar mProgressBar;
    /**
     * Album records from the arguments, or null when none were passed, in which case getData
     * builds albums from the title instead.
     */
    private ArrayList<Album> albumData;

    public ViewAlbumFragment() {
        mAlbumArray = null;
    }

    public static ViewAlbumFragment newInstance(GridViewClickListener gridViewClickListener, String title,
                                                ArrayList<Album> albumData ) {
        ViewAlbumFragment fragment = new ViewAlbumFragment();
        Bundle args = new Bundle();
        // putParcelable only accepts a Parcelable, so the listener type must be parcelable for
        // this to compile; the arguments bundle is kept when the fragment is re-created, so the
        // listener comes back with it.
        args.putParcelable(LISTENER, gridViewClickListener);
        args.putString(TITLE, title);
        args.putSerializable(ALBUM,albumData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getSupportActionBar can return null; the NullPointerException from calling show on it is
        // caught and logged, so creation continues without an action bar.
        try{
            ((MainActivity)getActivity()).getSupportActionBar().show();
        }catch (NullPointerException e){
            e.printStackTrace();
        }

        mGridViewClickListener= getArguments().getParcelable(LISTENER);
        // After the activity is re-created the arguments still hold the old gallery fragment, so
        // the gallery fragment now in the section frame, if any, takes its place.
        Fragment section = getFragmentManager().findFragmentById(R.id.frame_container);
        // Only a fragment implementing GridViewClickListener replaces the listener from the
        // arguments; any other fragment, or an empty frame, leaves that listener in place.
        if (section instanceof GridViewClickListener)
            mGridViewClickListener = (GridViewClickListener) section;
        title = getArguments().getString(TITLE);
        // Unchecked cast back to the list stored by newInstance; stays null when no list was
        // passed.
        albumData = (ArrayList<Album>) getArguments().getSerializable(ALBUM);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
// Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_view_album, container, false);
        mGridView = (GridView) view.findViewById(R.id.grid);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        mProgressBar.setVisibility(View.VISIBLE);
        mAlbumArray = new ArrayList<>();
        // A passed list takes priority even when empty: an empty list gives an empty grid rather
        // than falling back to getData.
        if(albumData!=null){
            createAlbums(albumData);
        }
        else{
            getData(title);
        }
        try{
            ((MainActivity)getActivity()).getSupportActionBar().show();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        try{
            ((MainActivity)getActivity()).getSupportActionBar().setTitle(title);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        // The adapter gets the same list object that onItemClick indexes, so grid positions and
        // list indexes match.
        mGridView.setAdapter(new AlbumViewAdapter(getActivity(), mAlbumArray));
        // Both fill paths above run synchronously, so the data is ready here and the bar is hidden
        // before the view is returned.
        if(mProgressBar.getVisibility() == View.VISIBLE)
            mProgressBar.setVisibility(View.GONE);
        mGridView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Tapping the second cell, for example, passes mAlbumArray.get(1) to onAlbumClick.
        AlbumData albumData = mAlbumArray.get(position);
        mGridViewClickListener.onAlbumClick(albumData);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-shows the action bar and re-applies this album's title on every resume, since the bar
        // belongs to the host activity rather than to this fragment.
        try {
            ((MainActivity) getActivity()).getSupportActionBar().show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        try {
            ((MainActivity) getActivity()).getSupportActionBar().setTitle(title);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The back press that detaches this fragment has already popped its back-stack entry.
        mGridViewClickListener=null;
        mAlbumArray = null;
    }

    private void getData(String albumTitle) {
        // Switching on a null title throws NullPointerException, so this path needs a title
        // whenever no album list was passed; a title matching none of the three cases adds nothing
        // and leaves the grid empty.
        switch (albumTitle) {
            // Each case adds exactly one AlbumData to mAlbumArray, pairing a string-resource title
            // with the first array of five drawable IDs built in that case.
            case PASTPRESENT:
                Integer[] thumbId = {
                        R.drawable.brahmotsavam1, R.drawable.brahmotsavam2,
                        R.drawable.brahmotsavam3, R.drawable.brahmotsavam4,
                        R.drawable.brahmotsavam5
                };
                Integer[] culturalsImages = {
                        R.drawable.culturals1, R.drawable.culturals2,
                        R.drawable.culturals3, R.drawable.culturals4,
                        R.drawable.culturals5
                };
                Integer[] natureImages = {
                        R.drawable.nature1, R.drawable.nature2,
                        R.drawable.nature3, R.drawable.nature4,
                        R.drawable.nature5
                };
                Integer[] pilgrimsImages = {
                        R.drawable.pilgrims1, R.drawable.pilgrims2,
                        R.drawable.pilgrims3, R.drawable.pilgrims4,
                        R.drawable.pilgrims5
                };
                Integer[] templeImages = {
                        R.drawable.temple1, R.drawable.temple2,
                        R.drawable.temple3, R.drawable.temple4,
                        R.drawable.temple5
                };
                AlbumData albumData = new AlbumData(getString(R.string.brahmotsavams), thumbId);
                mAlbumArray.add(albumData);
                break;
            case UNIQUE:
                Integer[] thumbIdUnique = {
                        R.drawable.dams1, R.drawable.dams2,
                        R.drawable.dams3, R.drawable.dams4,
                        R.drawable.dams5
                };
                Integer[] governorsImages = {
                        R.drawable.governors1, R.drawable.governors2,
                        R.drawable.governors3, R.drawable.governors4,
                        R.drawable.governors5
                };
                Integer[] pachaBeraluImages = {
                        R.drawable.pacha_beralu1, R.drawable.pacha_beralu2,
                        R.drawable.pacha_beralu3, R.drawable.pacha_beralu4,
                        R.drawable.pacha_beralu5
                };
                Integer[] primeMinistersImages = {
                        R.drawable.prime_ministers1, R.drawable.prime_ministers2,
                        R.drawable.prime_ministers3, R.drawable.prime_ministers4,
                        R.drawable.prime_ministers5
                };
                Integer[] sevasImages = {
                        R.drawable.sevas1, R.drawable.sevas2,
                        R.drawable.sevas3, R.drawable.sevas4,
                        R.drawable.sevas5
                };
                AlbumData albumDataUnique = new AlbumData(getString(R.string.dams), thumbIdUnique);
                mAlbumArray.add(albumDataUnique);
                break;
            case NEWS:
                Integer[] thumbIdNews = {
                        R.drawable.celestial_kamyanam1, R.drawable.celestial_kamyanam2,
                        R.drawable.celestial_kamyanam3, R.drawable.celestial_kamyanam4,
                        R.drawable.celestial_kamyanam5
                };
                Integer[] gomataImages = {
                        R.drawable.gomata1, R.drawable.gomata2,
                        R.drawable.gomata3, R.drawable.gomata4,
                        R.drawable.gomata5
                };
                Integer[] hyderabadisBlessImages = {
                        R.drawable.hyderabadis_bless1, R.drawable.hyderabadis_bless2,
                        R.drawable.hyderabadis_bless3, R.drawable.hyderabadis_bless4,
                        R.drawable.hyderabadis_bless5
                };
                Integer[] republicDayImages = {
                        R.drawable.republic_day1, R.drawable.republic_day2,
                        R.drawable.republic_day3, R.drawable.republic_day4,
                        R.drawable.republic_day5
                };
                Integer[] spreadDharmaImages = {
                        R.drawable.spread_dharma1, R.drawable.spread_dharma2,
                        R.drawable.spread_dharma3, R.drawable.spread_dharma4,
                        R.drawable.spread_dharma5
                };
                AlbumData albumDataNews = new AlbumData(getString(R.string.celestial_kamyanam), thumbIdNews);
                mAlbumArray.add(albumDataNews);
                break;
        }
    }

    private void createAlbums(ArrayList<Album> albumData) {
        // Groups records by sub-album name: each distinct name becomes one AlbumData whose URL
        // list holds the main image paths of its records in input order.
        HashMap<String, AlbumData> albums= new HashMap<>();
        for(Album album:albumData){
            // For records (X, p1), (Y, p2), (X, p3) the map ends as X with [p1, p3] and Y with
            // [p2]; a null sub-album name is a valid HashMap key and forms its own group.
            if(albums.containsKey(album.getSubAlbum())){
                 AlbumData subAlbumData=albums.get(album.getSubAlbum());
                 ArrayList<String> images=subAlbumData.getAlbumImageUrls();
                 images.add(album.getMainImgPath());
                 // Setting the list back keeps the added path whether or not the getter returned a
                 // copy.
                 subAlbumData.setAlbumImageUrls(images);
            }
            else{
                String albumTitle=album.getSubAlbum();
                ArrayList<String> images=new ArrayList<>();
                images.add(album.getMainImgPath());
                // Albums built from records get no drawable IDs; their images come only from the
                // URL list set next.
                AlbumData subAlbumData=new AlbumData(albumTitle,null);
                subAlbumData.setAlbumImageUrls(images);
                albums.put(albumTitle,subAlbumData);
            }
        }
        // HashMap iteration order is unspecified, so the grid order need not follow the order of
        // the records.
        for(String key:albums.keySet()){
            mAlbumArray.add(albums.get(key));
        }

    }

    }
