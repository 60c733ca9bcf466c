/*
 * Passes the SDK's payment steps straight to the app's NucleiPaymentCallback. Starting a payment
 * or an account selection forwards its data. A finished and an aborted payment both end in
 * onPaymentFinish, told apart only by the status they carry.
 */
package com.ralnotec.bankpayments;

import com.ralnotec.payments.PaymentsProviderBase;
import com.ralnotec.sdk.payments.NucleiPaymentCallback;
import com.ralnotec.sdk.payments.data.NucleiAccountSelectionData;
import com.ralnotec.sdk.payments.data.NucleiPayment;
import com.ralnotec.sdk.payments.data.NucleiPaymentInitData;
import com.ralnotec.sdk.payments.enums.NucleiPaymentStatus;
import com.ralnotec.sdk.provider.base.interfaces.PaymentInterface;

/**
 * Payments taken by the bank app itself: the SDK's checkout hands each order to the app's payment
 * callback, and the outcome goes back to it.
 */
public class BanksPaymentsProvider extends PaymentsProviderBase implements PaymentInterface {

    /**
     * Set once in the constructor and never checked for null, so a null callback fails at the
     * first payment step.
     */
    private final NucleiPaymentCallback nucleiPaymentCallback;

    public BanksPaymentsProvider(NucleiPaymentCallback nucleiPaymentCallback) {
        this.nucleiPaymentCallback = nucleiPaymentCallback;
    }

    @Override
    public PaymentInterface providePaymentInterface() {
        // Returns itself, so the SDK's payment calls land on this object's methods below.
        return this;
    }

    @Override
    public void startPayment(NucleiPaymentInitData paymentInitData) {
        nucleiPaymentCallback.onPaymentInit(paymentInitData);
    }

    @Override
    public void startAccountSelection(NucleiAccountSelectionData accountSelectionData) {
        nucleiPaymentCallback.onAccountSelectionInit(accountSelectionData);
    }

    @Override
    public void finishPayment(NucleiPayment nucleiPayment) {
        nucleiPaymentCallback.onPaymentFinish(nucleiPayment, NucleiPaymentStatus.SUCCESS);
    }

    @Override
    public void onPaymentAborted(NucleiPayment nucleiPayment) {
        // An abort reports CANCELED through the same method that finishPayment uses for SUCCESS.
        nucleiPaymentCallback.onPaymentFinish(nucleiPayment, NucleiPaymentStatus.CANCELED);
    }

    @Override
    public NucleiPaymentCallback getNucleiPaymentCallback() {
        return nucleiPaymentCallback;
    }
}
