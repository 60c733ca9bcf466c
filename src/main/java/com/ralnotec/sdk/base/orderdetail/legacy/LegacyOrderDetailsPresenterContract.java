/*
 * Pairs the order details view with its presenter. The view adds nothing to the LCE view over Any,
 * while the presenter adds a hook that keeps the parsed response and a retry that calls loadData
 * again.
 */
package com.ralnotec.sdk.base.orderdetail.legacy;

import com.torbetra.legacyservice.proto.messages.OrderAttributeResponse;
import com.google.protobuf.Any;
import com.ralnotec.archbase.base.MvpLcePresenter;
import com.ralnotec.archbase.base.MvpLceView;

public interface LegacyOrderDetailsPresenterContract {
    interface View extends MvpLceView<Any> {
    }

    abstract class Presenter extends MvpLcePresenter<LegacyOrderDetailsPresenterContract.View, Any> {

        public abstract void setOrderDetailsData(OrderAttributeResponse orderAttributeResponse);

        /** Loads the order again after a failure. */
        public void retry() {
            loadData();
        }
    }
}
