/*
 * Callbacks for each remote management operation, mostly in success and failure pairs, plus
 * notices when a card or wallet mobile PIN change starts and when a card or wallet PIN is reset.
 * Failure callbacks carry an error string, further detail strings and the exception. The card is
 * named differently from one callback to the next: by a session id, a PAN prefix or a digitized
 * card id, depending on the operation.
 */
package com.sylatix.mpsdk.componentinterface.remotemanagement;

import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import java.util.List;

/** Outcomes of the remote management server's commands, as the SDK's card manager and wallet receive them. */
public interface RemoteCommunicationEventListener {
    void onCardPinReset(String sessionId);

    void onChangeCardMobilePinStarted(String panPrefix, String credential);

    void onChangeCardPinFailed(String sessionId, int tryLeft, String error, String reference, Exception exception);

    void onChangeCardPinSucceeded(String sessionId);

    void onChangeWalletMobilePinStarted(String digitizedCardId);

    void onChangeWalletPinFailed(int remainingTries, String error, String debug, Exception exception);

    void onChangeWalletPinSucceeded();

    void onDeleteCardFailed(String error, String requestedLuks, String userActionUri, String referenceId, Exception exception);

    void onDeleteCardSuccess(String panPrefix, String credential);

    void onProvisionFailure(String error, String userActionUri, String referenceId, Exception exception);

    /**
     * Hands over the provisioned DigitizedCard itself, not just its id.
     */
    void onProvisionSucceeded(DigitizedCard dc, String referenceId);

    void onReplenishFailed(String error, String requestedLuks, String userActionUri, String referenceId, Exception exception);

    /**
     * Delivers the newly received single use keys as a list, together with the card id and a uuid.
     */
    void onReplenishSucceeded(String digitizedCardId, String uuid, List<SingleUseKey> suks);

    /**
     * Unlike the other failures it has no error string, only the card id, the action name and the
     * exception.
     */
    void onRequestSessionFailure(String digitizedCardId, String action, Exception exception);

    void onRequestSessionSuccess();

    void onSetCardPinFailed(String panPrefix, int remainingTries, String error, String debug, Exception exception);

    void onSetCardPinSucceeded(String panPrefix);

    void onSetWalletPinFailed(int remainingTries, String error, String debug, Exception exception);

    void onSetWalletPinSucceeded();

    void onSystemHealthCompleted();

    void onSystemHealthFailure(String error, String debug, Exception exception);

    void onTaskStatusReceived(String taskId);

    void onTaskStatusReceivedFailure(String error, String debug, Exception exception);

    void onWalletPinReset();
}
