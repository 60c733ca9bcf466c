package com.ralnotec.sdk.provider.base.interfaces;

import com.ralnotec.sdk.payments.data.NucleiAccountSelectionData;
import com.ralnotec.sdk.payments.data.NucleiPaymentInitData;

/**
 * Where the SDK's checkout hands an order over to the host's payment or account selection.
 */
public interface PaymentInterface {

    void startAccountSelection(NucleiAccountSelectionData accountSelectionData);

    void startPayment(NucleiPaymentInitData paymentInitData);
}
