package com.evdelia.hceservice.common;

/** Told how a contactless payment started with PaymentCard.startContactlessTransaction goes. */
public interface ProcessContactlessListener {
    void onContactlessReady();

    void onContactlessPaymentCompleted(String instrumentId);

    void onContactlessPaymentAborted(String instrumentId);

    void onPinRequired(String instrumentId);
}
