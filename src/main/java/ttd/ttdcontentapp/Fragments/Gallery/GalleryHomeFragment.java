/*
 * Shows three album tiles, loads the temple album list from the content service and splits it by
 * main album into three lists. It then hands the tapped tile's key and list to a
 * GalleryHomeAlbumClickListener, which is the GalleryFragment that creates this fragment. Loading
 * starts from onCreateView when a network is available; otherwise the InternetReceiver callback
 * retries once connectivity returns, with a null pastPresent list marking the lists as not yet
 * loaded. The receiver is registered in onStart and unregistered in onStop against the activity
 * captured in onAttach, so those calls must stay paired.
 */
package ttd.ttdcontentapp.Fragments.Gallery;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ttd.ttdcontentapp.Activities.Info.MainActivity;
import ttd.ttdcontentapp.Components.ApiClient;
import ttd.ttdcontentapp.Constants.JSONKeys;
import ttd.ttdcontentapp.Interfaces.ApiInterface;
import ttd.ttdcontentapp.Interfaces.GalleryHomeAlbumClickListener;
import ttd.ttdcontentapp.Interfaces.onNetworkChangedReceiverListener;
import ttd.ttdcontentapp.Models.Album;
import ttd.ttdcontentapp.Models.GetTempleAlbumResponse;
import ttd.ttdcontentapp.R;
import ttd.ttdcontentapp.Receivers.InternetReceiver;
import ttd.ttdcontentapp.Utilities.NetworkManager;

/**
 * Gallery home screen with the album tabs
 */

public class GalleryHomeFragment extends Fragment implements View.OnClickListener,onNetworkChangedReceiverListener {
    /**
     * The Bundle key under which newInstance stores the listener and onCreate reads it back.
     */
    private static String LISTENER = "GalleryHomeAlbumClickListener";
    // Views
    private FrameLayout mPastPresent;
    private FrameLayout mUniquesPhoto;
    private FrameLayout mNewsAlbum;
    private GalleryHomeAlbumClickListener mHomeAlbumClickListener =null;
    private ArrayList<Album> pastPresentArrayList;
    private ArrayList<Album> uniquePhotosArrayList;
    private ArrayList<Album> newAlbumsArrayList;

    /**
     * Registered with the activity only between onStart and onStop.
     */
    private InternetReceiver internetReceiver=null;
    //that is our current activity
    private Activity mCurrentActivity=null;
    private ProgressBar mProgressBar;
    private TextView mTxtNoInternet;
    public GalleryHomeFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment GalleryHomeFragment.
     */
    public static GalleryHomeFragment newInstance(GalleryHomeAlbumClickListener galleryHomeAlbumClickListener) {
        GalleryHomeFragment fragment = new GalleryHomeFragment();
        Bundle bundle = new Bundle();
        // putParcelable takes only a Parcelable, so the listener type must be one.
        bundle.putParcelable(LISTENER, galleryHomeAlbumClickListener);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onAttach(Context context) {
        //hiding main activity bar
        try{
            ((MainActivity)getActivity()).getSupportActionBar().hide();
        }
        catch(NullPointerException ex)
        {
            // getSupportActionBar gives null when the activity has no action bar; the exception is
            // printed and attachment goes on.
            ex.printStackTrace();
        }
        super.onAttach(context);
        mCurrentActivity = (Activity)context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //hiding main activity bar
        try{
            ((MainActivity)getActivity()).getSupportActionBar().hide();
        }
        catch(NullPointerException ex)
        {
            ex.printStackTrace();
        }
        // Getting Arguments; after the activity is re-created they still hold the old gallery
        // fragment, so the gallery fragment now in the section frame, if any, takes its place.
        mHomeAlbumClickListener = getArguments().getParcelable(LISTENER);
        // Only a fragment in frame_container that implements the listener replaces the value read
        // from the arguments.
        Fragment section = getFragmentManager().findFragmentById(R.id.frame_container);
        if (section instanceof GalleryHomeAlbumClickListener)
            mHomeAlbumClickListener = (GalleryHomeAlbumClickListener) section;

        // start listening to Internet
        this.internetReceiver =new InternetReceiver();
        // The listener is set through a static method, not on the receiver instance built above
        // and registered in onStart.
        InternetReceiver.setOnNetworkChangedListener(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_gallery_home, container, false);
        //hiding main activity bar
        try{
            ((MainActivity)getActivity()).getSupportActionBar().hide();
        }
        catch(NullPointerException ex)
        {
            ex.printStackTrace();
        }
        mTxtNoInternet = (TextView) view.findViewById(R.id.txtNoInternet);
        mPastPresent=(FrameLayout)view.findViewById(R.id.frame_pastpresent);
        mUniquesPhoto=(FrameLayout)view.findViewById(R.id.frame_uniquephotos);
        mNewsAlbum=(FrameLayout)view.findViewById(R.id.frame_newsalbum);

        mPastPresent.setOnClickListener(this);
        mUniquesPhoto.setOnClickListener(this);
        mNewsAlbum.setOnClickListener(this);

        // Each new view sends a request, even when lists from an earlier one are held, and the
        // results replace them.
        getTempleAlbums();
        return  view;
    }

    @Override
    public void onClick(View view)
    {

        int viewId = view.getId();
        switch (viewId)
        {
            // Selecting PastPresent
            case R.id.frame_pastpresent:
                // Before the response arrives these lists are still null, and the listener
                // receives that null.
                mHomeAlbumClickListener.onTabClick(JSONKeys.PASTPRESENT,pastPresentArrayList);
                break;

            // Selecting Uniques Photo
            case R.id.frame_uniquephotos:
                mHomeAlbumClickListener.onTabClick(JSONKeys.UNIQUE,uniquePhotosArrayList);
                break;

            // Selecting NewsUpdate
            case R.id.frame_newsalbum:
                mHomeAlbumClickListener.onTabClick(JSONKeys.NEWS,newAlbumsArrayList);
                break;
        }
    }
    /*
     call service to get all albums
    */
    private void getTempleAlbums()
    {
        // With no network nothing is requested, and the lists stay null until onNetworkChanged
        // asks again when the network returns.
        if (NetworkManager.isNetworkAvailable(getActivity())) // Check for Internet
        {
            callGetTempleAlbum();
        }
    }

    /**
     * Call Service
     */
    private void callGetTempleAlbum() {
        // Retrofit builds ApiInterface on the content service client; enqueue runs the call in the
        // background and, on Android, delivers the callbacks on the main thread.
        ApiInterface apiService = ApiClient.getContentServiceClient().create(ApiInterface.class);

        Call<GetTempleAlbumResponse> call = apiService.getTempleAlbum();
        call.enqueue(new Callback<GetTempleAlbumResponse>() {
            @Override
            public void onResponse(Call<GetTempleAlbumResponse> call, Response<GetTempleAlbumResponse> response) {
                GetTempleAlbumResponse getTempleAlbumResponse = response.body();
                // Retrofit gives a null body for an unsuccessful HTTP code, which leaves the lists
                // unset.
                if (getTempleAlbumResponse != null) {

                    ArrayList<Album> templeAlbumArrayList = getTempleAlbumResponse.data.templeAlbumDetails.teAlbums;
                    // All three lists are created together and only for a non-empty result, so an
                    // empty result keeps pastPresent null and lets the next network-up event ask
                    // again.
                    if (templeAlbumArrayList != null && templeAlbumArrayList.size() > 0)
                    {
                        newAlbumsArrayList=new ArrayList<>();
                        uniquePhotosArrayList=new ArrayList<>();
                        pastPresentArrayList=new ArrayList<>();

                        // Getting Lists. Here list are NEW-ALBUMS, UNIQUE-PHOTOS, PAST-PRESENT
                        for (Album album : templeAlbumArrayList)
                        {
                            String mainAlbum = album.getMainAlbum();
                            // The match ignores case, and albums with any other main album value
                            // are dropped; for example "unique-photos" goes to the unique list and
                            // "OTHER" goes to none.
                            if (mainAlbum.equalsIgnoreCase("UNIQUE-PHOTOS"))
                                uniquePhotosArrayList.add(album);
                            else if (mainAlbum.equalsIgnoreCase("PAST-PRESENT"))
                                pastPresentArrayList.add(album);
                            else if (mainAlbum.equalsIgnoreCase("NEW-ALBUMS"))
                                newAlbumsArrayList.add(album);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GetTempleAlbumResponse> call, Throwable t) {
                // The failure is only logged; the lists stay null, so the next network-up
                // broadcast retries.
                Log.e("Resp", t.toString());
            }
        });
    }


    @Override
    public void onNetworkChanged(boolean statusOfInternet)
    {
        if(statusOfInternet) {
            mTxtNoInternet.setVisibility(View.GONE);
            // Checking one list is enough, because the response handler creates all three at once.
            if (pastPresentArrayList == null)
                getTempleAlbums();
        }
        else
            mTxtNoInternet.setVisibility(View.VISIBLE);
    }
    @Override
    public void onStart() {
        super.onStart();
        IntentFilter intentNetworkFilter=new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // CONNECTIVITY_ACTION broadcasts reach the receiver only while the fragment is started.
        mCurrentActivity.registerReceiver(internetReceiver,intentNetworkFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters the same instance that onStart registered; unregisterReceiver throws for a
        // receiver that is not registered, so the two calls must stay matched.
        mCurrentActivity.unregisterReceiver(internetReceiver);
    }
}
