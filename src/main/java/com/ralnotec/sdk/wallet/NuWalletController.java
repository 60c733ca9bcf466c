/*
 * Shows a cart's wallet row and lets the user apply wallet cash to that cart or remove it. The
 * cart arrives as bytes in the controller's arguments, is parsed in onCreateView, drawn by
 * refreshUi, and can be replaced later through updateCartData. A tap on the row asks the presenter
 * to apply or un-apply depending on the checkbox, flips the checkbox at once and shows a progress
 * dialog. The presenter's success or failure callback then closes the dialog, and successes are
 * passed on to the Callback set by the host.
 */
package com.ralnotec.sdk.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torbetra.commonservice.proto.messages.ApplyWalletResponse;
import com.torbetra.commonservice.proto.messages.UnApplyWalletResponse;
import com.common.proto.messages.GetCartResponse;
import com.google.protobuf.InvalidProtocolBufferException;
import com.hannesdorfmann.mosby3.mvp.conductor.MvpController;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.views.NucleiDialog;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;
import com.ralnotec.sdk.vitallibs.utils.NetworkConnectivityUtils;

import j.d.c0.a;

public class NuWalletController extends
        MvpController<WalletViewPresenterContract.View, WalletViewPresenterContract.Presenter>
        implements WalletViewPresenterContract.View {

    public static final String TAG = NuWalletController.class.getSimpleName();
    /**
     * Holds the click subscription made in bindClickListener.
     */
    private a disposables = new a();
    private TextView walletLabel;
    private TextView availableBalanceLabel;
    private TextView appliedBalanceValue;
    private CheckBox applyCheckBox;
    private NucleiDialog progressDialog;
    /**
     * Parsed cart that every label reads from; set by parseCartData and replaced by
     * updateCartData.
     */
    private GetCartResponse cartResponse;
    private TextView walletInfo;
    /**
     * Optional receiver of successful results; when it is null, a success only closes the progress
     * dialog.
     */
    private Callback callback;

    public NuWalletController(Bundle args) {
        super(args);
    }

    /**
     * Receives only successful results; failures are handled inside the controller with a toast
     * and a checkbox reset.
     */
    public interface Callback {
        void onApplyWalletCashSuccess(ApplyWalletResponse applyWalletResponse);

        void onUnApplyWalletCashSuccess(UnApplyWalletResponse unApplyWalletResponse);
    }

    /**
     * Must run after parseCartData, since it reads the wallet name and refreshUi reads
     * cartResponse; the views found here are kept in fields so later refreshUi calls from
     * updateCartData can reach them.
     */
    private void bindViews(View itemView) {
        applyCheckBox = itemView.findViewById(R.id.apply_wallet_cb);
        walletLabel = itemView.findViewById(R.id.wallet_label_tv);
        availableBalanceLabel = itemView.findViewById(R.id.available_balance_label_tv);
        appliedBalanceValue = itemView.findViewById(R.id.applied_balance_value_tv);
        walletInfo = itemView.findViewById(R.id.txtWalletInfo);

        walletLabel.setText(cartResponse.getWalletDetails().getWalletName());

        refreshUi();
    }

    private void bindClickListener(View itemView) {

        // The whole wallet row is the tap target, not the checkbox alone; errors in the click
        // stream are only logged.
        disposables.c(RxViewUtil.click(itemView.findViewById(R.id.wallet_ll))
                .subscribe(this::onWalletClicked,
                        NuWalletController::onClickError));
    }


    private void onWalletClicked(Object o) throws Exception {
        // Passes the state from before the tap: checked means wallet cash is applied now, so the
        // request is to remove it.
        toggleWallet(applyCheckBox.isChecked());
    }

    private static void onClickError(Throwable throwable) throws Exception {
        Logger.log(TAG, "wallet click " + throwable.getMessage());
    }

    private void toggleCheckBox() {
        applyCheckBox.setChecked(!applyCheckBox.isChecked());
    }


    /**
     * applied true sends un-apply and false sends apply; both use the uid of the cart held at the
     * moment of the tap.
     */
    private void toggleWallet(boolean applied) {
        if (NetworkConnectivityUtils.isNetworkAvailable(NucleiApplication.getInstanceContext())) {
            showProgressDialog();
            if (applied) {
                getPresenter().unApplyWalletCash(cartResponse.getCartUid());
            } else {
                getPresenter().applyWalletCash(cartResponse.getCartUid());
            }
            // flip the checkbox right away; the failure callbacks flip it back
            toggleCheckBox();
        } else {
            // Offline, no request is sent, no dialog appears and the checkbox keeps its state.
            NucleiApplication.getInstance().showToast(R.string.nu_no_network);
        }
    }

    /**
     * Stores the cart as protobuf bytes under "cart_data", the key parseCartData reads back.
     */
    public static NuWalletController newInstance(GetCartResponse cartResponse) {
        Bundle bundle = new Bundle();
        bundle.putByteArray("cart_data", cartResponse.toByteArray());
        return new NuWalletController(bundle);
    }

    protected void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onApplyWalletCashFailed(Throwable throwable) {
        hideProgressDialog();
        // Flips the checkbox a second time, undoing the flip made in toggleWallet so it again
        // shows the state before the tap.
        toggleCheckBox();
        NucleiApplication.getInstance().showToast(R.string.nu_err_msg_generic);
    }

    @Override
    public void onApplyWalletCashSuccess(ApplyWalletResponse applyWalletResponse) {
        hideProgressDialog();
        // The labels are not redrawn here; they change only when updateCartData hands in a new
        // cart.
        if (callback != null) {
            callback.onApplyWalletCashSuccess(applyWalletResponse);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to container, so the returned view is attached by the caller.
        View itemView = inflater.inflate(
                R.layout.nu_controller_wallet_layout,
                container,
                false);
        parseCartData();
        bindViews(itemView);

        // With no balance the row gets no click listener, so taps do nothing; refreshUi also
        // disables the checkbox and greys the label in that case.
        if (cartResponse.getWalletDetails().getWalletTotalBalance() > 0) {
            bindClickListener(itemView);
        }
        return itemView;
    }

    @Override
    public void onUnApplyWalletCashFailed(Throwable throwable) {
        hideProgressDialog();
        toggleCheckBox();
        NucleiApplication.getInstance().showToast(R.string.nu_err_msg_generic);

    }

    @Override
    public void onUnApplyWalletCashSuccess(UnApplyWalletResponse unApplyWalletResponse) {
        hideProgressDialog();
        if (callback != null) {
            callback.onUnApplyWalletCashSuccess(unApplyWalletResponse);
        }
    }

    public void setCallbackListener(Callback callback) {
        this.callback = callback;
    }

    protected void showProgressDialog() {
        // A new dialog is made only when none exists or the last one is no longer shown, so
        // repeated taps while a request runs do not stack dialogs.
        if (progressDialog == null || !progressDialog.isShown()) {
            progressDialog = NucleiDialog.create(getView());
            progressDialog.progressBar.setNoLoaderImage();
            progressDialog.show();
        }
    }

    /**
     * Must be called after onCreateView, because refreshUi writes to the views bound there.
     */
    public void updateCartData(GetCartResponse cartResponse) {
        this.cartResponse = cartResponse;
        refreshUi();
    }

    @Override
    public WalletViewPresenterContract.Presenter createPresenter() {
        return NucleiApplication.getInstance().getComponent().provideWalletPresenter();
    }

    private void parseCartData() {
        try {
            // On a bad byte array the exception is logged and cartResponse keeps its previous
            // value.
            cartResponse = GetCartResponse.parseFrom(getArgs().getByteArray("cart_data"));
        } catch (InvalidProtocolBufferException ex) {
            Logger.logException(TAG, ex);
        }
    }

    private void refreshUi() {
        cartResponse.getPriceDetails().getCurrencySymbol();
        // The available amount is the total minus the applied amount: total 500 and applied 200
        // put the formatted 300 into the nu_balance text, after a leading space.
        availableBalanceLabel.setText(String.format(NucleiApplication.getInstanceContext().getString(R.string.nu_balance), " " + CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(cartResponse.getWalletDetails().getWalletTotalBalance() - cartResponse.getWalletDetails().getWalletAppliedAmount())));
        if (cartResponse.getWalletDetails().getWalletTotalBalance() > 0) {
            applyCheckBox.setEnabled(true);
            walletLabel.setTextColor(ContextCompat.getColor(walletLabel.getContext(), R.color.nu_text_color));
        } else {
            applyCheckBox.setEnabled(false);
            walletLabel.setTextColor(ContextCompat.getColor(walletLabel.getContext(), R.color.gray_dark));
        }

        // The checked state comes from the server's applied amount, so a new cart replaces any
        // flip made in toggleWallet.
        applyCheckBox.setChecked(cartResponse.getWalletDetails().getWalletAppliedAmount() > 0);

        // With a balance the applied amount is green with a "- " prefix, e.g. "- " followed by the
        // formatted 200; with no balance it is grey and has no prefix.
        if (cartResponse.getWalletDetails().getWalletTotalBalance() > 0) {
            appliedBalanceValue.setTextColor(getResources().getColor(R.color.nu_green_299A54));
            appliedBalanceValue.setText("- " + CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(cartResponse.getWalletDetails().getWalletAppliedAmount()));
        } else {
            appliedBalanceValue.setTextColor(getResources().getColor(R.color.gray_dark));
            appliedBalanceValue.setText(CommonUtil.getIndFormattedAmountWithCurrencySymbolAndUptoTwoDecimal(cartResponse.getWalletDetails().getWalletAppliedAmount()));
        }
        // The info line is hidden when the banner is empty and shows the banner text otherwise.
        if (TextUtils.isEmpty(cartResponse.getWalletDetails().getBanner())) {
            walletInfo.setVisibility(View.GONE);
        } else {
            walletInfo.setVisibility(View.VISIBLE);
            walletInfo.setText(cartResponse.getWalletDetails().getBanner());
        }
    }

}
