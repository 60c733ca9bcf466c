/*
 * Shows one traveller profile as a radio row bound through data binding. Taps on the radio button
 * or the row report the adapter position and the bound TravellerProfile to
 * ITravellerSelectionCallback.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;
import android.widget.RadioButton;

import com.example.hotels.BindingVariables;
import com.example.hotels.databinding.TravellerProfileBinding;
import com.torverio.hotels.proto.v1.message.TravellerProfile;

public class HotelTravellerSelectionViewHolder extends BaseHotelViewHolder<TravellerProfileBinding, TravellerProfile> {

    private ITravellerSelectionCallback mCallback;
    private RadioButton radioButton;

    public HotelTravellerSelectionViewHolder(View view, ITravellerSelectionCallback travellerSelectionCallback) {
        super(view);
        mCallback = travellerSelectionCallback;
        radioButton = getViewDataBinding().radioButton;
        // The radio button flips its own state, so this listener only reports. Unlike
        // HotelSortViewHolder, these clicks are not throttled.
        radioButton.setOnClickListener(view1 -> mCallback.onSelectItem(getAdapterPosition(), this.getViewDataBinding().getTraveller()));
        // A tap elsewhere on the row toggles the radio by hand first, so both paths leave the
        // button in the same visible state before reporting.
        view.setOnClickListener(view1 -> {
            boolean checked = getViewDataBinding().radioButton.isChecked();
            getViewDataBinding().radioButton.setChecked(!checked);
            mCallback.onSelectItem(getAdapterPosition(), this.getViewDataBinding().getTraveller());
        });
    }

    @Override
    public int getViewBindingVariable() {
        return BindingVariables.traveller;
    }

    /**
     * Only delegates to the base implementation; it adds no behaviour of its own.
     */
    @Override
    public void setViewModel(TravellerProfile details) {
        super.setViewModel(details);
    }

    /**
     * The traveller list adapter or screen implements this to receive the chosen position and
     * profile.
     */
    public interface ITravellerSelectionCallback {
        void onSelectItem(int position, TravellerProfile travellerProfile);
    }
}
