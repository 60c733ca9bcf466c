/*
 * Holds only the callback through which a chosen channeling is reported.
 */
package com.welrolix.conversational.Components;

import com.welrolix.nanoclient.Channeling.NRChanneling;

public class NRChannelItem {

    public interface OnChannelSelectedListener {
        void onChannelSelected(NRChanneling channeling);
    }
}
