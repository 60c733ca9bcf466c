/*
 * Builds a horizontal row of channel entries from a list of channelings: the constructor inflates
 * the channeling_view layout into this view and keeps its scroll container and row layout, then
 * setChannelings inflates one nrc_channel_item layout per channeling into that row. Resources are
 * looked up by name at run time against the host package rather than through generated R
 * constants. Taps and onChannelSelected calls are passed to the inherited mListener, which is not
 * null-checked, so it must be set before the user can tap.
 */
package com.welrolix.conversational.Components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrolix.conversational.Components.AbstractViews.NRCustomChannelView;
import com.welrolix.nanoclient.Channeling.NRChanneling;

import h.f.a.a.a;

import java.util.ArrayList;

public class NRCChannelingView extends NRCustomChannelView {

    private Context context;
    private HorizontalScrollView mChannelingsRecycleView;
    private LinearLayout channelsLayout;

    public NRCChannelingView(Context context) {
        super(context);
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(getId("channeling_view", "layout"), NRCChannelingView.this, true);

        mChannelingsRecycleView = (HorizontalScrollView) view.findViewById(getId("channelingTabs", "id"));

        channelsLayout = (LinearLayout) view.findViewById(getId("channelsLayout", "id"));

    }

    /**
     * Resolves a resource by name and type in the app's own package; getIdentifier returns 0 when
     * no such resource exists.
     */
    private int getId(String resName, String resType)
    {
        return getResources().getIdentifier(resName,resType,getContext().getPackageName());
    }

    /**
     * The label is set only if the item layout has a channelName view. The icon is picked by
     * channel type, and a type outside the switch leaves imageName null, so the icon keeps
     * whatever the item layout gave it.
     */
    private void setChanneling(final NRChanneling channeling, final ImageView icon, TextView text) {

        if(text != null) {
            text.setText(channeling.getButtonText());
        }

        String imageName = null;
        switch (channeling.getType()) {
            case ContactForm:
                imageName = "mail_conv";
                break;
            case PhoneNumber:
                imageName = "phone_conv";
                break;
            case ChatForm:
                imageName = "chat_conv";
                break;
            case OpenCustomURL:
                imageName = "mail_conv";
                break;
        }

        if (imageName!=null) icon.setImageResource(context.getResources().getIdentifier(imageName, "drawable", context.getPackageName()));

    }

    @Override
    public void onChannelSelected(NRChanneling channeling) {
        mListener.onChannelSelected(channeling);
    }

    @Override
    public void setChannelings(ArrayList<NRChanneling> channelings) {
        this.mChannelings = channelings;
        // Items are appended to channelsLayout without clearing it, so calling this twice shows
        // every channeling twice.
        for (final NRChanneling channeling: channelings) {
            View view = LayoutInflater.from(context).inflate(getId("nrc_channel_item","layout"), channelsLayout);
            ImageView icon = view.findViewById(getId("channelIcon","id"));
            TextView text = view.findViewById(getId("channelName","id"));
            setChanneling(channeling, icon, text);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    a.g(v);
                    try {
                        mListener.onChannelSelected(channeling);
                    } finally {
                        a.h();
                    }
                }
            });
        }
    }
}
