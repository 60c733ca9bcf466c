package com.cyralia.imobilekey;

import android.view.View;

/**
 * Hides the account switch error and shows the account summary again.
 */
final class ErrorDismisser implements Runnable {

    private final KeyboardIME ime;

    ErrorDismisser(KeyboardIME ime) {
        this.ime = ime;
    }

    @Override
    public void run() {
        ime.errorMsgView.setVisibility(View.GONE);
        ime.accountSummaryLayout.setVisibility(View.VISIBLE);
    }
}
