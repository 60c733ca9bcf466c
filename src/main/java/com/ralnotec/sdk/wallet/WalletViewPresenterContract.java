/*
 * Defines both sides of the wallet screen: the view gets one success and one failure callback for
 * each of apply and un-apply, and the presenter takes a cart uid for each action. Presenter
 * redeclares the Mosby lifecycle methods as abstract, so every subclass must implement them,
 * including the deprecated detachView(boolean).
 */
package com.ralnotec.sdk.wallet;

import com.torbetra.commonservice.proto.messages.ApplyWalletResponse;
import com.torbetra.commonservice.proto.messages.UnApplyWalletResponse;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface WalletViewPresenterContract {

    interface View extends MvpView {

        void onApplyWalletCashSuccess(ApplyWalletResponse applyWalletResponse);

        void onApplyWalletCashFailed(Throwable throwable);

        void onUnApplyWalletCashSuccess(UnApplyWalletResponse unApplyWalletResponse);

        void onUnApplyWalletCashFailed(Throwable throwable);

    }

    abstract class Presenter implements MvpPresenter<View> {

        public abstract void applyWalletCash(String cartUid);

        public abstract void unApplyWalletCash(String cartUid);

        @Override
        public abstract void attachView(View view);

        @Override
        public abstract void destroy();

        @Override
        public abstract void detachView();

        @Deprecated
        public abstract void detachView(boolean retainInstance);
    }
}
