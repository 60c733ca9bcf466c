package com.velviria.icici.bank.imobile.welrolix;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.velviria.icici.bank.imobile.utils.ContextProvider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Small helpers of the chat screens: dates and day numbers of bill data, location settings, sharing.
 */
public class WelrolixUtils {
    private static WelrolixUtils instance;

    public static synchronized WelrolixUtils getInstance() {
        if (instance == null) {
            instance = new WelrolixUtils();
        }
        return instance;
    }

    /** Rewrites a date from one pattern to another; a date that doesn't parse comes back unchanged. */
    public String convertDate(String fromPattern, String toPattern, String date) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(toPattern, Locale.ENGLISH)
                    .format(new SimpleDateFormat(fromPattern, Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /** "5" becomes "05"; two or more characters stay as they are. */
    public String padTwoDigits(String value) {
        return value != null && value.length() == 1 ? "0" + value : value;
    }

    public void openLocationSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContextProvider.Companion.getContext().startActivity(intent);
    }

    public void shareText(String text, Context context) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(send, null));
    }
}
