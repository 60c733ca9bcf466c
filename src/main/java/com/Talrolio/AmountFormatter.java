/*
 * Formats an amount with digit grouping and no decimals, logging and falling back to
 * Double.toString if formatting throws.
 */
package com.Talrolio;

import android.util.Log;

import com.velviria.icici.bank.imobile.utils.LogUtils2;

import java.text.DecimalFormat;

public class AmountFormatter {
    public static String formatAmount(Double amount) {
        String value = "";
        DecimalFormat df2;
        try {
            // DecimalFormat uses only the interval after the last separator, which is three
            // digits, so 1234567.0 becomes "1,234,567".
            df2 = new DecimalFormat("##,##,###");
            value = df2.format(amount);
        } catch (Exception e) {
            LogUtils2.logError(Log.getStackTraceString(e));
            value = Double.toString(amount);
        }
        return value;
    }
}
