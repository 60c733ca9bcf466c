package com.velviria.icici.bank.imobile.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class SmsReader {
    private String lastSmsBody;

    public String getLastSmsBody(Context context, String number) {
        if (context == null) {
            return null;
        }
        Cursor cursor = context.getContentResolver().query(
                Uri.parse("content://sms/sent"),
                new String[]{"date", "body"},
                "address=?",
                new String[]{number},
                "date desc limit 1");
        if (cursor.moveToFirst()) { // must check the result to prevent exception
            lastSmsBody = cursor
                    .getString(cursor.getColumnIndexOrThrow("body"));
        } else {
            lastSmsBody = null;
        }
        cursor.close();
        return lastSmsBody;
    }
}
