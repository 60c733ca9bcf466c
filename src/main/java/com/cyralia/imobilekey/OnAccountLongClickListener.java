package com.cyralia.imobilekey;

import android.view.View;

/**
 * A long press on the account row opens the account list as a tap does.
 */
final class OnAccountLongClickListener implements View.OnLongClickListener {

    private final KeyboardIME ime;

    OnAccountLongClickListener(KeyboardIME ime) {
        this.ime = ime;
    }

    @Override
    public boolean onLongClick(View v) {
        ime.showAccountList();
        return true;
    }
}
