/*
 * Title bar shown as one button. setTitleText sets its text and attaches the click handler that
 * forwards taps to mListener.onTitleClicked, so the button has no handler until that first call.
 * The folding, line-limit and reset hooks do nothing, and getTitleHeight reports 0 for any text.
 */
package com.welrolix.conversational.Components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.welrolix.conversational.Components.AbstractViews.NRCustomTitleView;

import h.f.a.a.a;

public class NRCTitleView extends NRCustomTitleView {

    private Button mTitleButton;

    public NRCTitleView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(getId("nrc_title","layout"), this, true);

        mTitleButton = (Button) view.findViewById(getId("titleButton","id"));
    }

    private int getId(String resName, String resType)
    {
        return getResources().getIdentifier(resName,resType,getContext().getPackageName());
    }
    @Override
    public void setTitleText(String message) {
        // Each call replaces the previous click listener, so repeated calls leave a single
        // handler.
        mTitleButton.setText(message);
        mTitleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                a.g(v);
                try {
                    mListener.onTitleClicked();
                } finally {
                    a.h();
                }
            }
        });
    }

    @Override
    public void setTitleMaxLines(int numLines) {

    }

    @Override
    public void unfold(boolean isUnfolded) {

    }

    @Override
    public int getTitleHeight(String text) {
        return 0;
    }

    @Override
    public void resetView() {

    }
}
