package com.ralnotec.sdk.payments.data;

/**
 * An order for which the partner lets the user pick the bank account to pay from.
 */
public class NucleiAccountSelectionData {
    public String orderId;
    public String amount;
    public String currencyCode;
    public NucleiPaymentInitData.CategoryPayload categoryPayload;
}
