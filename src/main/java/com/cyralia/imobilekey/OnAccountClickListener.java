package com.cyralia.imobilekey;

import android.view.View;

/**
 * A tap on the account row of the payment page opens the list of accounts to pay from.
 */
final class OnAccountClickListener implements View.OnClickListener {

    private final KeyboardIME ime;

    OnAccountClickListener(KeyboardIME ime) {
        this.ime = ime;
    }

    @Override
    public void onClick(View v) {
        ime.showAccountList();
    }
}
