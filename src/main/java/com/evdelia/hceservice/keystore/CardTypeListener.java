/*
 * Declares a no-argument callback run when the card type changes.
 */
package com.evdelia.hceservice.keystore;

public interface CardTypeListener {
    void onCardTypeChanged();
}
