/*
 * Shows a list of guest houses in a RecyclerView, one card per GuestHouse. The adapter keeps the
 * list it was given and reads the entry at each position when a card is bound. The holder looks up
 * its four text views once, when the card is inflated, so binding only sets text and visibility.
 */
package ttd.ttdcontentapp.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import ttd.ttdcontentapp.Components.JustifyTextView;
import ttd.ttdcontentapp.Models.GuestHouse;
import ttd.ttdcontentapp.R;

public class AccommodationAtTirupatiAdapter extends RecyclerView.Adapter<AccommodationAtTirupatiAdapter.GuestHouseHolder> {

    // Variable Declaration
    private ArrayList<GuestHouse> guestHouseArrayList;

    // Constructors
    public AccommodationAtTirupatiAdapter(ArrayList<GuestHouse> guestHouseArrayList) {
        this.guestHouseArrayList = guestHouseArrayList;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an error.
        return guestHouseArrayList != null ? guestHouseArrayList.size() : 0;
    }

    // Inflating the view - returning the viewholder
    @Override
    public GuestHouseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_accom_at_tirupati, parent, false);
        return new GuestHouseHolder(v);
    }

    @Override
    public void onBindViewHolder(GuestHouseHolder holder, int position) {
        GuestHouse templeEvent = guestHouseArrayList.get(position);
        // The name is shown upper-cased, so getName() must not return null.
        holder.guestHouseName.setText(templeEvent.getName().toUpperCase());
        holder.guestHouseDesc.setText(templeEvent.getDescription());
        holder.phoneNumber.setText(templeEvent.getPhoneNumber());
        // getRoomTariff() must not be null here. Visibility is set in both branches because a
        // holder recycled from a row with no tariff would otherwise keep its tariff view hidden
        // for a row that has one.
        if(templeEvent.getRoomTariff().isEmpty()) {
            holder.roomTariff.setVisibility(View.GONE);
        } else {
            holder.roomTariff.setVisibility(View.VISIBLE);
            holder.roomTariff.setText(templeEvent.getRoomTariff());
        }
    }

    // View Holder Class
    public static class GuestHouseHolder extends RecyclerView.ViewHolder {

        // Variable Declaration
        private TextView guestHouseName;
        private JustifyTextView guestHouseDesc;
        private TextView phoneNumber;
        private JustifyTextView roomTariff;

        // Constructor
        private GuestHouseHolder(View v) {
            super(v);
            // The casts expect the layout to define these ids with these view types, so a mismatch
            // fails here when the card is created, not when it is bound.
            guestHouseName = (TextView) v.findViewById(R.id.txtGuestHouseName);
            guestHouseDesc = (JustifyTextView) v.findViewById(R.id.txtGuestHouseDesc);
            phoneNumber = (TextView) v.findViewById(R.id.txtPhone);
            roomTariff = (JustifyTextView) v.findViewById(R.id.txtRoomTariff);
        }
    }
}
