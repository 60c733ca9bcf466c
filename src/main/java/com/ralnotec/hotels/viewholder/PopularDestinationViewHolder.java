/*
 * Binds a PopularDestination model into a PopularDestinationBinding row; the base view holder does
 * the binding, and this class only names the binding variable to set.
 */
package com.ralnotec.hotels.viewholder;

import android.view.View;

import com.example.hotels.BindingVariables;
import com.example.hotels.databinding.PopularDestinationBinding;
import com.ralnotec.hotels.model.PopularDestination;

public class PopularDestinationViewHolder extends BaseHotelViewHolder<PopularDestinationBinding,PopularDestination>{

    public PopularDestinationViewHolder(View view)
    {
        super(view);
    }

    @Override
    public int getViewBindingVariable() {
        return BindingVariables.popularDestination;
    }
}
