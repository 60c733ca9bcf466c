package com.evdelia.hceservice.common;

import android.content.Context;

import com.pelvinex.cbp.sdk.facade.util.ContextHelper;

import java.util.ArrayList;
import java.util.List;

/** The HCE SDK's entry: the provisioned cards and which of them pays by default. */
public class EvdeliaSdk {
    private static EvdeliaSdk instance;
    /** The card whose payment screen started a contactless transaction, if any. */
    static volatile PaymentCard cardForTap;
    private final List<PaymentCard> cards = new ArrayList<>();

    private EvdeliaSdk() {
    }

    public static synchronized EvdeliaSdk getInstance(Context context) throws SdkException {
        if (instance == null) {
            instance = new EvdeliaSdk();
        }
        if (context != null) {
            ContextHelper.setApplicationContext(context);
        }
        return instance;
    }

    /** Provisioning hands each new card here. */
    public synchronized void addCard(PaymentCard card) {
        cards.add(card);
    }

    /** Deleting a token takes its card out of the wallet. */
    public synchronized void removeCard(PaymentCard card) {
        cards.remove(card);
        if (cardForTap == card) {
            cardForTap = null;
        }
    }

    public synchronized ArrayList<PaymentCard> getAllCards() {
        return new ArrayList<>(cards);
    }

    public synchronized void setDefaultCard(PaymentCard card) {
        for (PaymentCard each : cards) {
            each.setDefaultCard(each == card);
        }
    }

    public synchronized void resetDefaultCard() {
        for (PaymentCard each : cards) {
            each.setDefaultCard(false);
        }
    }

    /** The card that answers a reader: the one a payment screen started, else the default card. */
    synchronized PaymentCard getCardForTap() {
        if (cardForTap != null) {
            return cardForTap;
        }
        for (PaymentCard each : cards) {
            if (each.isDefaultCard()) {
                return each;
            }
        }
        return null;
    }
}
