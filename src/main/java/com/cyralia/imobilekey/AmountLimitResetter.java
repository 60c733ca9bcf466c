package com.cyralia.imobilekey;

import android.util.TypedValue;

import com.cyralia.c.Utils;
import com.velviria.icici.bank.imobile.R;

/**
 * Takes the limit message out of the amount field again: the last accepted amount comes back in
 * the field's normal size and colour, with the caret where it was, and typing is allowed again.
 */
final class AmountLimitResetter implements Runnable {

    private final KeyboardIME ime;
    private final int position;

    AmountLimitResetter(KeyboardIME ime, int position) {
        this.ime = ime;
        this.position = position;
    }

    @Override
    public void run() {
        ime.amountField.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                ime.getResources().getDimension(R.dimen.imk_amount_text_size));
        ime.amountField.setTextColor(ime.getResources().getColor(R.color.color_black));
        String text = ime.amountText.length() == 0 ? "" : Utils.formatAmount(Utils.stripFormatting(ime.amountText));
        ime.amountField.setText(text);
        ime.amountField.setSelection(Math.min(position, text.length()));
        ime.amountLimitError = false;
    }
}
