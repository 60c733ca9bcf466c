package com.ralnotec.sdk.payments;

import com.ralnotec.sdk.payments.data.NucleiAccountSelectionData;
import com.ralnotec.sdk.payments.data.NucleiPayment;
import com.ralnotec.sdk.payments.data.NucleiPaymentInitData;

/**
 * Implemented by the partner app, which takes the payment of an SDK order.
 */
public interface NucleiPaymentCallback {

    void onAccountSelectionInit(NucleiAccountSelectionData nucleiAccountSelectionData);

    void onPaymentFinish(NucleiPayment nucleiPayment, int status);

    void onPaymentInit(NucleiPaymentInitData paymentInitData);
}
