/*
 * Shows traveller profiles as radio-button cards, and the profile passed to the constructor
 * decides which card is checked. Each card's holder reports taps back to this adapter through the
 * selection callback. The adapter then redraws every row and forwards the tapped traveller to the
 * subject given through setSortHotelsClickSubject.
 */
package com.ralnotec.hotels.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.example.hotels.R;
import com.example.hotels.databinding.TravellerProfileBinding;
import com.torverio.hotels.proto.v1.message.TravellerProfile;
import com.ralnotec.hotels.viewholder.HotelTravellerSelectionViewHolder;

import j.d.k0.b;

public class HotelTravellerSelectionAdapter extends
    BaseHotelRecyclerViewAdapter<TravellerProfile, HotelTravellerSelectionViewHolder>
    implements HotelTravellerSelectionViewHolder.ITravellerSelectionCallback {

    /**
     * The id of this profile decides which row is checked; null leaves every radio button
     * unchecked.
     */
    private TravellerProfile travellerProfile = null;
    private b<TravellerProfile> sortHotelsClickSubject;

    public HotelTravellerSelectionAdapter(TravellerProfile travellerProfileIn) {
        travellerProfile = travellerProfileIn;
    }

    @Override
    public void onSelectItem(int position, TravellerProfile traveller) {
        // Redraws all rows so each radio button is checked again against travellerProfile. The
        // subject is optional, so nothing is emitted until the setter supplies one.
        notifyDataSetChanged();
        if (sortHotelsClickSubject != null) {
            sortHotelsClickSubject.onNext(traveller);
        }
    }

    public void setSortHotelsClickSubject(b<TravellerProfile> sortHotelsClickSubject) {
        this.sortHotelsClickSubject = sortHotelsClickSubject;
    }

    @Override
    public HotelTravellerSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.nu_traveller_selection_card,
                new FrameLayout(parent.getContext()), false);
        return new HotelTravellerSelectionViewHolder(inflate, this);
    }

    @Override
    public void onBindViewHolder(HotelTravellerSelectionViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TravellerProfile traveller = holder.getViewDataBinding()
            .getTraveller();
        RadioButton radioButton = ((TravellerProfileBinding) holder
            .getViewDataBinding()).radioButton;
        // A row is checked only on a matching id: with travellerProfile id 7, the row whose
        // traveller has id 7 is checked and a row with id 8 is not.
        radioButton.setChecked(travellerProfile != null && travellerProfile.getId() == traveller
            .getId());
    }

}
