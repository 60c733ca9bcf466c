/*
 * Channel view that inflates channeling_view through the compiled R constant and only stores the
 * channelings it is given, building no item views from them. Selections reaching onChannelSelected
 * go unchanged to the inherited mListener, which is not null-checked.
 */
package com.welrolix.conversational.Components;

import android.content.Context;
import android.view.LayoutInflater;

import com.welrolix.conversational.Components.AbstractViews.NRCustomChannelView;
import com.welrolix.conversational.R;
import com.welrolix.nanoclient.Channeling.NRChanneling;

import java.util.ArrayList;

public class NRChannelingView extends NRCustomChannelView {

    public NRChannelingView(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);

        // With a non-null root and no attach flag, inflate attaches the layout to this view.
        inflater.inflate(R.layout.channeling_view, NRChannelingView.this);
    }

    @Override
    public void onChannelSelected(NRChanneling channeling) {

        mListener.onChannelSelected(channeling);

    }

    @Override
    public void setChannelings(ArrayList<NRChanneling> channelings) {
        this.mChannelings = channelings;
    }
}
