package com.evdelia.hceservice.common;

import android.content.Context;
import android.os.Bundle;

/**
 * Answers a reader's command APDUs (handed over by the app's HostApduService) with the card that
 * pays: the card keeps answering until the reader's link is deactivated.
 */
public final class EvdeliaHceService {
    /** ISO 7816 status word "conditions of use not satisfied": no card can pay. */
    private static final byte[] SW_CONDITIONS_NOT_SATISFIED = {(byte) 0x69, (byte) 0x85};
    private static EvdeliaHceService instance;
    private static boolean isPinpageRequired;
    private final Context context;
    private PaymentCard card;

    private EvdeliaHceService(Context context) {
        this.context = context;
    }

    public static synchronized EvdeliaHceService getInstance(Context context) {
        if (instance == null) {
            instance = new EvdeliaHceService(context);
        }
        return instance;
    }

    public static void setIsPinpageRequired(boolean required) {
        isPinpageRequired = required;
    }

    public synchronized byte[] processCommandApdu(byte[] commandApdu, Bundle extras) throws SdkException {
        if (card == null) {
            card = EvdeliaSdk.getInstance(context).getCardForTap();
        }
        if (card == null) {
            return SW_CONDITIONS_NOT_SATISFIED.clone();
        }
        return card.processApdu(commandApdu);
    }

    public synchronized void onDeactivated(int reason) {
        card = null;
    }
}
