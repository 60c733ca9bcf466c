/*
 * Stores the daily reminder time as hour and minute ints in the private preferences file
 * RemindMePref, defaulting to 20:00 when nothing is saved. Each setter writes through one shared
 * editor and commits synchronously.
 */
package com.velviria.icici.bank.imobile.LocalNotifications;

import android.content.Context;
import android.content.SharedPreferences;

public class ReminderPrefs {
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    public ReminderPrefs(Context context) {
        prefs = context.getSharedPreferences("RemindMePref", 0);
        editor = prefs.edit();
    }

    public int getHour() {
        return prefs.getInt( "hour",20);
    }

    public int getMinute() {
        return prefs.getInt( "min",0);
    }

    public void setHour(int hour) {
        this.editor.putInt( "hour",hour);
        editor.commit();
    }

    public void setMinute(int minute) {
        this.editor.putInt( "min",minute);
        editor.commit();
    }
}
