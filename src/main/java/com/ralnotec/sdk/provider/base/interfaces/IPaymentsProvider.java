/*
 * Implemented by the host: the SDK gets a PaymentInterface from it to start a payment or account
 * selection, reports finished or aborted payments, and asks for the payment callback.
 */
package com.ralnotec.sdk.provider.base.interfaces;

import android.util.Pair;

import com.ralnotec.sdk.payments.NucleiPaymentCallback;
import com.ralnotec.sdk.payments.data.NucleiPayment;

import j.d.n_2;

/**
 * The host's payments as the SDK's checkout reaches them.
 */
public interface IPaymentsProvider {

    PaymentInterface providePaymentInterface();

    void finishPayment(NucleiPayment nucleiPayment);

    void onPaymentAborted(NucleiPayment nucleiPayment);

    NucleiPaymentCallback getNucleiPaymentCallback();

    n_2<Pair<NucleiPayment, String>> changePaymentMode(NucleiPayment nucleiPayment, String email);
}
