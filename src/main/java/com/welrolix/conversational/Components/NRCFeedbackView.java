/*
 * Assembles the feedback area from pluggable parts and acts as their listener toward the outer
 * mListener. The channel view and the like view share likeChannelContainer, while the
 * negative-feedback form is added to its own container only after a dislike. A like is forwarded
 * at once; a dislike opens the form; a submit forwards the text as a negative like, shows the
 * thank_you string and removes the form again.
 */
package com.welrolix.conversational.Components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welrolix.conversational.Components.AbstractViews.NRCustomChannelView;
import com.welrolix.conversational.Components.AbstractViews.NRCustomFeedbackView;
import com.welrolix.conversational.Components.AbstractViews.NRCustomLikeView;
import com.welrolix.nanoclient.Channeling.NRChanneling;

public class NRCFeedbackView extends NRCustomFeedbackView {

    private LinearLayout feedbackLayout;
    private LinearLayout likeChannelContainer;
    private LinearLayout negativeFeedbcakContainer;

    public NRCFeedbackView(Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(getId("nrc_feedback","layout"), this, true);

        feedbackLayout = (LinearLayout)view.findViewById(getId("feedback_layout","id"));

        likeChannelContainer = (LinearLayout)view.findViewById(getId("likeChannelContainer", "id"));
        negativeFeedbcakContainer = (LinearLayout)view.findViewById(getId("negativeFeedbcakContainer", "id"));

    }

    private int getId(String resName, String resType)
    {
        return getResources().getIdentifier(resName,resType,getContext().getPackageName());
    }

    @Override
    public void addChannelView() {
        // Channel and like views share one container, so the order in which setCustomChannelView
        // and setCustomLikeView are called decides their order on screen.
        likeChannelContainer.addView(customChannelView);
    }

    @Override
    public void addLikeView() {
        likeChannelContainer.addView(customLikeView);

    }

    @Override
    public void addNegativeFeedbackView() {
        negativeFeedbcakContainer.addView(customNegativeFeedbackView);
    }

    @Override
    public void onChannelSelected(NRChanneling channeling) {

        mListener.onChannelSelected(channeling);

    }

    @Override
    public void onClearClicked() {

        customNegativeFeedbackView.dismissKeyboard();
        // The keyboard is hidden while the text field is still attached. Removing the form, rather
        // than hiding it, lets a later dislike add the same view back, because after
        // removeAllViews it has no parent.
        negativeFeedbcakContainer.removeAllViews();

        customLikeView.resetLikeView();


    }

    @Override
    public void onLikeClicked(NRCustomLikeView likeView, String uri, boolean like, String text) {

        if (like == false) {
            // A dislike is not forwarded yet; the outer listener hears of it only in
            // onSubmitClicked, together with the typed text.
            addNegativeFeedbackView();
        }
        else {
            // Forwards customLikeView rather than the likeView argument, with null for uri and
            // text.
            mListener.onLikeClicked(customLikeView, null, true, null);

        }

    }

    @Override
    public void onSubmitClicked(String text) {

        // The typed text travels as a like=false event. It is sent before the form is removed, so
        // the listener sees it even if removal changes later state.
        mListener.onLikeClicked(customLikeView,null, false, text);

        customLikeView.updateText(getResources().getString(getId("thank_you","string")));

        customNegativeFeedbackView.dismissKeyboard();

        negativeFeedbcakContainer.removeAllViews();

    }

    @Override
    public void setCustomChannelView(NRCustomChannelView channelView) {
        super.setCustomChannelView(channelView);
        addChannelView();
    }

    @Override
    public void setCustomLikeView(NRCustomLikeView likeView) {
        super.setCustomLikeView(likeView);
        addLikeView();
    }
}
