package ttd.ttdcontentapp.Fragments.Gallery;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import ttd.ttdcontentapp.Constants.JSONKeys;
import ttd.ttdcontentapp.Interfaces.GalleryHomeAlbumClickListener;
import ttd.ttdcontentapp.Interfaces.GridViewClickListener;
import ttd.ttdcontentapp.Models.Album;
import ttd.ttdcontentapp.Models.AlbumData;
import ttd.ttdcontentapp.R;

/**
 * Hosts the gallery screens in one frame and switches between the album tabs, album lists and
 * album images, keeping each step on the back stack.
 */
public class GalleryFragment extends Fragment implements GridViewClickListener,GalleryHomeAlbumClickListener
{
    private FragmentManager mFragmentManager =null;
    private FragmentTransaction fragmentTransaction;
    private Fragment mFragment = null;

    public GalleryFragment() {

    }
    /**
     * Create Parcelable
     */
    public static final Parcelable.Creator<GridViewClickListener> CREATOR = new Creator<GridViewClickListener>() {

        @Override
        public GridViewClickListener createFromParcel(Parcel source) {
            return null;
        }

        @Override
        public GridViewClickListener[] newArray(int size) {
            return new GridViewClickListener[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    /**
     * on clicking any one item, open corresponding fragment
     * @param albumData
     */
    @Override
    public void onTabClick(String albumType,ArrayList<Album> albumData)
    {
        // An album type other than the three listed keys leaves mFragment as it was, and the
        // current fragment is then replaced again.
        switch (albumType)
        {
            case JSONKeys.PASTPRESENT:
                // getting instance of album view fragment
                mFragment = ViewAlbumFragment.newInstance(this,getString(R.string.past_present_toolbar_title),albumData);
                break;

            case JSONKeys.UNIQUE:
                // getting instance of album view fragment
                mFragment = ViewAlbumFragment.newInstance(this,getString(R.string.uniques_photos_toolbar_title),albumData);
                break;

            case JSONKeys.NEWS:
                // getting instance of album view fragment
                mFragment = ViewAlbumFragment.newInstance(this,getString(R.string.news_album_toolbar_title),albumData);
                break;
        }
        // Relies on onCreate having set mFragmentManager, which is the activity's manager, not the
        // child manager.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Replace whatever is in the gallery frame with this fragment,
        transaction.replace(R.id.frame_gallery, mFragment,getActivity().getResources().getString(R.string.empty_string));
        // and add the transaction to the back stack so the user can navigate back
        // to the previous state on pressing the back button
        transaction.addToBackStack(null);
        // Commit the transaction
        transaction.commit();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the manager whose transactions add the gallery home fragment in onCreateView
        mFragmentManager = getActivity().getSupportFragmentManager();

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_gallery, container, false);

        // The home fragment is added only while the frame holds none, so a rebuilt view or a
        // re-created activity keeps the one the manager already has; each add has its own
        // transaction.
        if (mFragmentManager.findFragmentById(R.id.frame_gallery) == null) {
            // Passes this fragment as the click listener so tab clicks come back to onTabClick.
            mFragment=GalleryHomeFragment.newInstance(this);
            // adding the fragment
            fragmentTransaction=mFragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.frame_gallery,mFragment,getActivity().getResources().getString(R.string.empty_string));
            fragmentTransaction.commit();
        }
        return  view;
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onAlbumClick(AlbumData albumData)
    {
        Bundle bundle = new Bundle();
        // The album is passed as a Serializable under a key read from string resources, so the
        // receiver must read it with the same key.
        bundle.putSerializable(getActivity().getResources().getString(R.string.album), albumData);
        mFragment= new AlbumImagesFragment();
        mFragment.setArguments(bundle);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.replace(R.id.frame_gallery, mFragment, getActivity().getResources().getString(R.string.empty_string));
        transaction.addToBackStack(null);
        transaction.commit();
    }
}
