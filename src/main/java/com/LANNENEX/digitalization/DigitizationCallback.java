/*
 * Listener for CardDigitizer results: NFC toggle outcome, new default card and card status.
 */
package com.LANNENEX.digitalization;

public interface DigitizationCallback {

    void onLcmResult(Boolean status);

    void onDefaultCardChanged(String instrumentId);

    void onCardStatus(Boolean status, Boolean digitalizationNotSupported, String message);
}
