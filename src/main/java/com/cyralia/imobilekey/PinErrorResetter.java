package com.cyralia.imobilekey;

import com.velviria.icici.bank.imobile.R;

/**
 * Turns the amount field's hint back from red after an invalid amount.
 */
final class PinErrorResetter implements Runnable {

    private final KeyboardIME ime;

    PinErrorResetter(KeyboardIME ime) {
        this.ime = ime;
    }

    @Override
    public void run() {
        ime.amountField.setHintTextColor(ime.getResources().getColor(R.color.grey2));
    }
}
