/*
 * Manages the wallet's set of cards: it lists and looks them up, activates, suspends or deletes
 * them, wipes their credentials and sets or changes the wallet PIN. Eight of its nine methods
 * declare RolloverInProgressException, so callers must handle failure while a key rollover runs;
 * only getCredentialsReplenishmentPolicy does not.
 */
package com.sylatix.mpsdk.componentinterface;

import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import java.util.List;

/**
 * Manages the wallet's cards.
 */
public interface CardManager {
    void activateCard(Card card) throws RolloverInProgressException;

    String changeWalletPin(PinDataProvider oldPin) throws RolloverInProgressException;

    void deleteAllTransactionCredentials() throws RolloverInProgressException;

    String deleteCard(Card card) throws RolloverInProgressException;

    List<Card> getAllCards() throws RolloverInProgressException;

    Card getCardById(String cardId) throws RolloverInProgressException;

    CredentialsReplenishmentPolicy getCredentialsReplenishmentPolicy();

    String setWalletPin(PinDataProvider pinDataProvider) throws RolloverInProgressException;

    void suspendCard(Card card) throws RolloverInProgressException;
}
