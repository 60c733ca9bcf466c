/*
 * Keeps the operator list response across view recreation for Mosby by serialising it to protobuf
 * bytes in the Bundle and parsing them back on restore. The response is cached through the setter
 * and saved only when present. apply forwards it to the view only when it is non-null.
 */
package com.ralnotec.recharge.viewState;

import android.os.Bundle;

import com.torverio.recharge.proto.messages.v1.ListOperatorsResposne;
import com.google.protobuf.InvalidProtocolBufferException;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.ralnotec.recharge.contract.SelectOperatorContract;
import com.ralnotec.sdk.utilities.Logger;

public class SelectOperatorViewState implements RestorableViewState<SelectOperatorContract.View> {
    private static final String TAG = "SelectOperatorViewState";
    private ListOperatorsResposne operatorData;
    private static final String KEY_DATA = "key_data";

    public ListOperatorsResposne getOperatorData() {
        return operatorData;
    }

    @Override
    public RestorableViewState<SelectOperatorContract.View> restoreInstanceState(Bundle bundle) {
        if (bundle != null && bundle.containsKey(KEY_DATA)) {
            try {
                // A parse failure skips the assignment, so operatorData stays as it was and the
                // exception is only logged.
                operatorData = ListOperatorsResposne.parseFrom(bundle.getByteArray(KEY_DATA));
            } catch (InvalidProtocolBufferException e) {
                Logger.logException(TAG, e);
            }
        }
        return this;
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        // Skipping a null response leaves KEY_DATA absent, which is exactly the case
        // restoreInstanceState detects with containsKey.
        if (operatorData != null)
            bundle.putByteArray(KEY_DATA, operatorData.toByteArray());
    }

    public void setOperatorData(ListOperatorsResposne operatorData) {
        this.operatorData = operatorData;
    }

    @Override
    public void apply(SelectOperatorContract.View view, boolean b) {
        if (operatorData != null)
            view.setContent(operatorData);
    }
}
