/*
 * MVP contract for the add-on screen. The presenter applies or removes an add-on for a cart. The
 * view is then told of success with the response, or of failure with the requested checkbox state,
 * and hides its progress dialog.
 */
package com.ralnotec.sdk.addOn;

import com.torbetra.commonservice.proto.messages.AddOnOperationResponse;
import com.common.proto.messages.GetCartResponse;
import com.torverio.addon.v1.messages.AddOnItem;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface AddOnViewPresenterContract {

    interface View  extends MvpView {

        void onAddonApplyAndUnApplySuccess(AddOnOperationResponse addOnOperationResponse);

        /**
         * The flag is the checked state that was requested. The view uses it to put its checkbox
         * back.
         */
        void onAddonApplyAndUnApplyFailed(boolean applyWalletToCashback);

        void hideProgressDialog();

    }

    abstract class Presenter implements MvpPresenter<View> {

        /**
         * In NuAddOnPresenter, addOnImmediate true applies the add-on and false removes it.
         */
        public abstract void applyAddOn(GetCartResponse getCartResponse,
                                        AddOnItem item, boolean addOnImmediate);

        @Override
        public abstract void attachView(View view);

        @Override
        public abstract void detachView();

        @Deprecated
        @Override
        public abstract void detachView(boolean retainInstance);

        @Override
        public abstract void destroy();
    }


}
