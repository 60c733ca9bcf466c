/*
 * Keeps the circle list response across view recreation for Mosby by storing it as protobuf bytes
 * in the Bundle and parsing those bytes back on restore. The setter caches the response, and
 * saveInstanceState writes it only when one is present. apply pushes it to the view only when it
 * is non-null, so an empty state leaves the view as it is.
 */
package com.ralnotec.recharge.viewState;

import android.os.Bundle;

import com.torverio.recharge.proto.messages.v1.ListCirclesResposne;
import com.google.protobuf.InvalidProtocolBufferException;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.ralnotec.recharge.contract.SelectCircleContract;
import com.ralnotec.sdk.utilities.Logger;

public class SelectCircleViewState implements RestorableViewState<SelectCircleContract.View> {
    private static final String TAG = "SelectCircleViewState";
    private ListCirclesResposne circleData;
    private static final String KEY_DATA = "key_data";

    public ListCirclesResposne getCircleData() {
        return circleData;
    }

    @Override
    public RestorableViewState<SelectCircleContract.View> restoreInstanceState(Bundle bundle) {
        // With no bundle, no saved key or a parse failure, circleData keeps its previous value;
        // the parse error is logged and not rethrown.
        if (bundle != null && bundle.containsKey(KEY_DATA)) {
            try {
                circleData = ListCirclesResposne.parseFrom(bundle.getByteArray(KEY_DATA));
            } catch (InvalidProtocolBufferException e) {
                Logger.logException(TAG, e);
            }
        }
        return this;
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        if (circleData != null)
            bundle.putByteArray(KEY_DATA, circleData.toByteArray());
    }

    public void setCircleData(ListCirclesResposne circleData) {
        this.circleData = circleData;
    }

    @Override
    public void apply(SelectCircleContract.View view, boolean b) {
        if (circleData != null)
            view.setContent(circleData);
    }
}
