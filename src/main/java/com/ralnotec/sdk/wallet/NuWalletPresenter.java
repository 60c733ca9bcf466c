/*
 * Sends apply and un-apply wallet requests for a cart through WalletInteractor and reports the
 * outcome to the attached view. A reply counts as success only when it is non-null and its status
 * code is ResponseCode.SUCCESS. Any other reply is turned into a failure with a generated
 * exception, so the view gets the failed callback just as for a transport error. Results that
 * arrive after detachView are logged and then dropped, because the view reference is null.
 */
package com.ralnotec.sdk.wallet;

import com.torbetra.commonservice.proto.messages.ApplyWalletRequest;
import com.torbetra.commonservice.proto.messages.ApplyWalletResponse;
import com.torbetra.commonservice.proto.messages.UnApplyWalletRequest;
import com.torbetra.commonservice.proto.messages.UnApplyWalletResponse;
import com.torverio.proto.message.ResponseCode;
import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.Logger;

import j.d.c0.a;

public class NuWalletPresenter extends WalletViewPresenterContract.Presenter {
    public static final String TAG = NuWalletPresenter.class.getSimpleName();
    private WalletInteractor interactor;
    /**
     * Holds each request subscription until destroy hands it to RxUtil.onLifeCycleUnsubscribe.
     */
    private a disposables;
    /**
     * Null before attachView and after detachView; every callback checks it before use.
     */
    private WalletViewPresenterContract.View view;

    public NuWalletPresenter(WalletInteractor interactor) {
        this.interactor = interactor;
        disposables = new a();
    }

    @Override
    public void applyWalletCash(String cartUid) {
        ApplyWalletRequest.ApplyWalletRequestBuilder builder = ApplyWalletRequest.newBuilder();
        builder.setCartUid(cartUid);
        ApplyWalletRequest request = builder.build();
        disposables.c(interactor.applyWallet(request)
                .subscribe(this::onApplyWalletSuccess, this::onApplyWalletError));
    }


    private void onApplyWalletSuccess(ApplyWalletResponse applyWalletResponse) {
        Logger.log(TAG, "applyWalletCash success: " + applyWalletResponse);
        // A reply with any code other than SUCCESS takes the same error path as a failed call.
        if (applyWalletResponse != null && applyWalletResponse.getStatus().getResponseCode() == ResponseCode.SUCCESS) {
            if (view != null) {
                view.onApplyWalletCashSuccess(applyWalletResponse);
            }
        } else {
            onApplyWalletError(new Exception("applyWalletCash response failed"));
        }
    }

    private void onApplyWalletError(Throwable throwable) {
        Logger.log(TAG, "applyWalletCash failed: " + throwable.getMessage());
        if (view != null) {
            view.onApplyWalletCashFailed(throwable);
        }
    }

    @Override
    public void destroy() {
        Logger.log(TAG, "destroy..");
        RxUtil.onLifeCycleUnsubscribe(disposables);
    }


    @Override
    public void detachView() {
        // Requests already sent keep their subscriptions; their results are dropped once the view
        // is gone.
        view = null;
    }

    @Override
    public void unApplyWalletCash(String cartUid) {
        UnApplyWalletRequest.Builder builder = UnApplyWalletRequest.newBuilder();
        builder.setCartUid(cartUid);
        UnApplyWalletRequest request = builder.build();
        disposables.c(interactor.unApplyWallet(request)
                .subscribe(this::onUnApplyWalletSuccess, this::onUnApplyWalletError));
    }

    @Override
    public void attachView(WalletViewPresenterContract.View view) {

        this.view = view;
    }

    private void onUnApplyWalletError(Throwable throwable) {
        Logger.log(TAG, "unApplyWalletCash failed: " + throwable.getMessage());
        if (view != null) {
            view.onUnApplyWalletCashFailed(throwable);
        }
    }

    private void onUnApplyWalletSuccess(UnApplyWalletResponse unApplyWalletResponse) {
        Logger.log(TAG, "unApplyWalletCash success: " + unApplyWalletResponse);
        if (unApplyWalletResponse != null && unApplyWalletResponse.getStatus().getResponseCode() == ResponseCode.SUCCESS) {
            if (view != null) {
                view.onUnApplyWalletCashSuccess(unApplyWalletResponse);
            }
        } else {
            onUnApplyWalletError(new Exception("unApplyWalletCash response failed"));
        }

    }

    /**
     * Does nothing; only the no-argument detachView clears the view.
     */
    @Override
    public void detachView(boolean retainInstance) {}

}
