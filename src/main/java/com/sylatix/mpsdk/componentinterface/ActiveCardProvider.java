package com.sylatix.mpsdk.componentinterface;

/**
 * The wallet's choice of the card that pays in a given payment context.
 */
public interface ActiveCardProvider {
    Card getActiveCard(PaymentContext paymentContext, CardManager cardManager);
}
