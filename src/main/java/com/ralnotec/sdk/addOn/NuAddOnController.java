/*
 * Lists the add-on items of a cart and applies or removes one when its checkbox changes.
 * newInstance puts the cart and add-on list into the argument bundle as protobuf bytes, and
 * onCreateView parses them and adds one AddOnLayout per item. A checkbox change shows a progress
 * dialog and calls the presenter. Success hides the dialog and forwards the response to the
 * hosting activity, which must implement AddOnCallback. Failure hides the dialog and reverts the
 * checkbox.
 */
package com.ralnotec.sdk.addOn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.torbetra.commonservice.proto.messages.AddOnOperationResponse;
import com.common.proto.messages.GetCartResponse;
import com.torverio.addon.v1.messages.AddOnItem;
import com.torverio.addon.v1.messages.ListAllAddOnResponse;
import com.google.protobuf.InvalidProtocolBufferException;
import com.hannesdorfmann.mosby3.mvp.conductor.MvpController;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.views.AddOnLayout;
import com.ralnotec.sdk.base.views.NucleiDialog;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.disposables.CompositeDisposable;

public class NuAddOnController extends MvpController<AddOnViewPresenterContract.View,
        AddOnViewPresenterContract.Presenter> implements AddOnViewPresenterContract.View, AddOnLayout.AddOnUrlClickListener {
    public static final String TAG = "NuAddOnController";
    private LinearLayout linearLayout;
    private GetCartResponse cartResponse;
    private AddOnLayout addOnLayout;
    private ListAllAddOnResponse addOnResponse;
    private NucleiDialog dialog;
    private AddOnCallback callback;
    private CompositeDisposable disposable = new CompositeDisposable();

    private void addAddOnViews() {
        // Adds one layout per item in list order, each reporting checkbox and link clicks back to
        // this controller.
        for (AddOnItem item : addOnResponse.getAddOnItemList()) {
            addOnLayout = new AddOnLayout(getActivity());
            addOnLayout.setAddonItem(item, this);
            linearLayout.addView(addOnLayout);
        }
    }

    private void parseArguments() {
        try {
            // A parse failure is only logged. The field that failed, and any parsed after it, keep
            // their previous values.
            cartResponse = GetCartResponse.parseFrom(getArgs().getByteArray("arg_cart_data"));
            addOnResponse = ListAllAddOnResponse.parseFrom(getArgs().getByteArray("arg_addon_data"));
        } catch (InvalidProtocolBufferException e) {
            Logger.logException(TAG, e);
        }

    }

    public NuAddOnController(Bundle args) {
        super(args);
    }

    public static NuAddOnController newInstance(GetCartResponse getCartResponse,
                                                ListAllAddOnResponse addOnResponse) {
        Bundle bundle = new Bundle();
        // These keys must match the ones read in parseArguments.
        bundle.putByteArray("arg_cart_data", getCartResponse.toByteArray());
        bundle.putByteArray("arg_addon_data", addOnResponse.toByteArray());
        return new NuAddOnController(bundle);
    }

    protected void showProgressDialog() {
        // A new dialog is made only when none exists or the current one is not showing, so
        // repeated taps don't stack dialogs.
        if (dialog == null || !dialog.isShown()) {
            dialog = NucleiDialog.create(getView());
            dialog.progressBar.setNoLoaderImage();
            dialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        // The null check covers a hide that comes before any dialog was shown.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void isAddonChecked(boolean isChecked, AddOnItem item) {
        // The dialog is shown before the request starts, and the presenter's success or failure
        // callback hides it.
        showProgressDialog();
        getPresenter().applyAddOn(cartResponse, item, isChecked);
        Logger.log("Addon Checked", isChecked);
    }

    @Override
    public void onAddonApplyAndUnApplyFailed(boolean applyWalletToCashback) {
        if (addOnLayout != null) {
            // Restores the checkbox using the requested state that the presenter passes back on
            // error.
            addOnLayout.backToPreviousCheckBoxState(applyWalletToCashback);
        }
        hideProgressDialog();
    }

    @Override
    public void onAddonApplyAndUnApplySuccess(AddOnOperationResponse addOnOperationResponse) {
        hideProgressDialog();
        // callback is set in bindViews during onCreateView, so this relies on the view having been
        // created.
        callback.onApplyAddOnCashSuccess(addOnOperationResponse);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.nu_controller_addon_layout, container, false);
        // parseArguments must run before addAddOnViews, which reads addOnResponse. bindViews must
        // also come first, because the item layouts are added to linearLayout.
        parseArguments();
        bindViews(view);
        addAddOnViews();
        return view;
    }

    private void bindViews(View view) {
        linearLayout = view.findViewById(R.id.addOn_linear_layout);
        setCallbackListener();
    }

    public void setCallbackListener() {
        // The cast throws ClassCastException if the hosting activity does not implement
        // AddOnCallback.
        callback = (AddOnCallback) getActivity();
    }

    @Override
    public void onTermAndConditionUrlClicked(String url) {
        NuWebViewFragment nuWebViewFragment = NuWebViewFragment.newInstance(url);
        // The web view is shown as a dialog fragment, which requires an AppCompatActivity host.
        nuWebViewFragment.show(((AppCompatActivity) getActivity()).getSupportFragmentManager(), NuWebViewFragment.class.getSimpleName());
    }

    @Override
    public AddOnViewPresenterContract.Presenter createPresenter() {
        return NucleiApplication.getInstance().getComponent().provideAddOnPresenter();
    }

    @Override
    public AddOnViewPresenterContract.Presenter getPresenter() {
        return super.getPresenter();
    }

    public void updateCartData(GetCartResponse getCartResponse) {
        // Replaces the cart used by later applyAddOn calls, so requests carry the current cart uid
        // and category.
        cartResponse = getCartResponse;
    }

    public interface AddOnCallback {
        void onApplyAddOnCashSuccess(AddOnOperationResponse addOnOperationResponse);
    }
}
