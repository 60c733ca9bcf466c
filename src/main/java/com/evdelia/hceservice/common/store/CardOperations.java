/*
 * Declares what a card store provides: card lookups by state, payment card or name, registration
 * checks, getting and setting card info and the payment card, storing raw card data behind a flag,
 * and clear, refresh and register operations.
 */
package com.evdelia.hceservice.common.store;

import com.evdelia.hceservice.CardState;
import com.evdelia.hceservice.common.PaymentCard;
import com.evdelia.hceservice.fcm.FcmData;

public interface CardOperations {
    String getId();
    boolean isRegistered(CardState cardState);
    boolean isRegistered(PaymentCard paymentCard);
    boolean hasCard(CardState cardState);
    boolean hasPaymentCard(PaymentCard paymentCard);
    CardInfo getCardInfo();
    void setCardInfo(FcmData fcmData);
    void setPaymentCard(PaymentCard paymentCard);
    PaymentCard getPaymentCard();
    void setCardData(boolean flag, byte[] data);
    void clear();
    CardState findCard(String name);
    void refresh();
    void register(CardInfo cardInfo);
}
