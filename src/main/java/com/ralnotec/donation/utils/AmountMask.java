/*
 * Formats an EditText as a currency amount while the user types. Each edit strips commas, the
 * currency symbol and percent signs, limits the number to one decimal point and two decimal
 * digits, then writes back the symbol, a space and the number, with the cursor at the end. The
 * watcher sets the text itself, which fires afterTextChanged again, so isRunning makes that nested
 * call return without changing anything.
 */
package com.ralnotec.donation.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuEditText;

public class AmountMask implements TextWatcher {

    private EditText et;
    private boolean isRunning;
    /**
     * Last text written to the field; used to restore the field when an edit is rejected.
     */
    private String previousText;
    private String currencySymbol;

    public AmountMask(NuEditText editText) {
        this.et = editText;
    }

    public AmountMask(NuEditText et, String currencySymbol) {
        this.et = et;
        this.currencySymbol = currencySymbol;
    }

    private String clearMask(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text.replace(",", "").replace(currencySymbol, "").replace("%", "");
    }

    /**
     * Counts '.' characters, so "1.2.3" gives 2; afterTextChanged treats more than one as an extra
     * point to remove.
     */
    private int getDecimalCount(String amount) {
        int count = 0;
        for (int i = 0; i < amount.length(); i++) {
            if (amount.charAt(i) == '.') {
                count++;
            }
        }
        return count;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (TextUtils.isEmpty(editable)) {
            return;
        }

        // For example "S 1,234.5" with the symbol S becomes "1234.5"; commas are dropped here and
        // are not put back later.
        String input = clearMask(editable.toString()).trim();

        // A lone 0 or '.' is treated as empty, so the field cannot start with a leading zero or a
        // bare point and shows only the symbol and a space.
        if (input.length() == 1
                && (input.charAt(0) == '0'
                || input.charAt(0) == '.')) {
            input = "";
        }

        // Checked only after input is computed, so the nested call raised by et.setText below
        // still parses the new text but returns here before touching the field.
        if (isRunning) {
            return;
        }

        isRunning = true;
        String transformedText = input;
        try {
            if (input.contains(currencySymbol)) {
                int index = input.indexOf(currencySymbol);
                if (index == 0) {
                    transformedText = currencySymbol + input;
                } else if (getDecimalCount(input) > 1
                        || input.length() - index > 3) {
                    // reject the change and restore the last accepted text
                    transformedText = previousText;
                } else {
                    // the substring beginning from the currencySymbol index
                    String decimals = input.substring(index);
                    if (decimals.length() > 3) {
                        transformedText = input.substring(0, index + 3);
                    }
                }
            } else if (input.contains(".")) {
                int decimalIndex = input.indexOf('.');
                // On a second point the last character is removed, which drops the point when it
                // was typed at the end: "12.3." gives "S 12.3".
                if (getDecimalCount(input) > 1) {
                    transformedText = currencySymbol + " " + input.substring(0, input.length() - 1);
                } else {
                    // get characters from the decimal start to the end of the string
                    char[] decimalCharacters = input.substring(decimalIndex).toCharArray();
                    // A fraction part of four characters (the point plus three digits) means a
                    // third decimal digit was typed, and it is cut: "12.345" becomes "S 12.34".
                    // Longer fraction parts are kept as they are.
                    if (decimalCharacters.length == 4) {
                        transformedText = currencySymbol + " " + input.substring(0, input.length() - 1);
                    } else {
                        transformedText = currencySymbol + " " + input;
                    }
                }
            } else {
                transformedText = currencySymbol + " " + input;
            }
            // An empty result leaves the field and previousText unchanged; only the cursor moves
            // to the end.
            if (!TextUtils.isEmpty(transformedText)) {
                previousText = transformedText;
                et.setText(String.format("%s", transformedText));
            }
            et.setSelection(et.length());
        } catch (Exception e) {
            Logger.logException(e);
        }
        isRunning = false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Don't use this method
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Don't use this method
    }
}
