/*
 * Applies or removes an add-on on a cart by building an AddOnOperationRequest and subscribing to
 * the interactor's Observable. On success the response goes to the attached view. On error it
 * logs, shows a generic toast and hands back the requested state so the view can revert its
 * checkbox. Results reach the view only if attachView has been called. The detach and destroy
 * hooks do nothing, so the view reference is kept.
 */
package com.ralnotec.sdk.addOn;

import com.torbetra.commonservice.proto.messages.AddOnOperationRequest;
import com.torbetra.commonservice.proto.messages.AddOnOperationResponse;
import com.torbetra.commonservice.proto.messages.WalletApplyAction;
import com.common.proto.messages.GetCartResponse;
import com.torverio.addon.v1.messages.AddOnItem;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuToast;

public class NuAddOnPresenter extends AddOnViewPresenterContract.Presenter {

    private AddOnIntractor intractor;
    private AddOnViewPresenterContract.View view;
    /**
     * Holds the state of the most recent applyAddOn call. It is what onApplyError reports back to
     * the view.
     */
    private boolean applyWalletToCashback;

    public NuAddOnPresenter(AddOnIntractor intractor) {
        this.intractor = intractor;
    }

    @Override
    public void attachView(AddOnViewPresenterContract.View view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        // No implementation required
    }

    @Override
    public void detachView(boolean retainInstance) {
        // No implementation required
    }

    @Override
    public void destroy() {
        // No implementation required
    }

    private void onApplySuccess(AddOnOperationResponse addOnOperationResponse) {
        if (view != null)
            view.onAddonApplyAndUnApplySuccess(addOnOperationResponse);
    }

    private void onApplyError(Throwable throwable) {
        Logger.logException(throwable);
        NuToast.show(R.string.nu_something_went_wrong);
        if (view != null)
            view.onAddonApplyAndUnApplyFailed(applyWalletToCashback);
    }

    @Override
    public void applyAddOn(GetCartResponse cartResponse, AddOnItem addOnItem, boolean addOnImmediate) {
        this.applyWalletToCashback = addOnImmediate;
        WalletApplyAction walletApplyAction;
        // A checked box (true) maps to APPLY and an unchecked one (false) maps to UNAPPLY.
        if (addOnImmediate) {
            walletApplyAction = WalletApplyAction.APPLY;
        } else {
            walletApplyAction = WalletApplyAction.UNAPPLY;
        }
        AddOnOperationRequest.Builder addOnOperationRequestBuilder = AddOnOperationRequest.newBuilder();
        addOnOperationRequestBuilder.setCartUid(cartResponse.getCartUid());
        addOnOperationRequestBuilder.setAddOnItemUid(addOnItem.getAddOnItemId());
        addOnOperationRequestBuilder.setCategoryId(cartResponse.getCategoryId());
        addOnOperationRequestBuilder.setApplyAction(walletApplyAction);
        AddOnOperationRequest addOnOperationRequest = addOnOperationRequestBuilder.build();
        // No scheduler is applied here, so the callbacks run on whatever thread the service
        // Observable emits on.
        intractor.useAddOnProduct(addOnOperationRequest)
                .subscribe(this::onApplySuccess, this::onApplyError);
    }
}
