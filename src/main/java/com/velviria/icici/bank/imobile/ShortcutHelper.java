/*
 * Publishes or removes a home-screen shortcut labelled "Scan to pay" that opens IMOBILE with a set
 * action.
 */
package com.velviria.icici.bank.imobile;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;

import java.util.Arrays;

public class ShortcutHelper {
    private ShortcutManager shortcutManager;

    void createScanShortcut(Context c) {
        int SDK_INT = Build.VERSION.SDK_INT;
        // The manager is fetched from API 23 on, but the shortcut is built only on API 25 and
        // later.
        if (SDK_INT >= 23) {
            shortcutManager = c.getSystemService(ShortcutManager.class);
            if(SDK_INT >= 25) {
                Intent broadcastIntent = new Intent(c, IMOBILE.class);
                // CLEAR_TOP reuses an existing IMOBILE in the task and closes the activities above
                // it instead of stacking a new copy.
                broadcastIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                broadcastIntent.setAction(IMOBILE.C2);
                ShortcutInfo shortcut = new ShortcutInfo.Builder(c, "shortcut")
                        .setShortLabel("Scan to pay")
                        .setLongLabel("Scan to pay")
                        .setIcon(Icon.createWithResource(c, R.drawable.bharath_qr_icon))
                        .setIntent(broadcastIntent)
                        .build();
                // Replaces all dynamic shortcuts with this one; the fixed id "shortcut" means
                // repeated calls keep a single entry.
                shortcutManager.setDynamicShortcuts(Arrays.asList(shortcut));
            }
        }
    }

    void removeScanShortcuts(Context c) {
        shortcutManager = c.getSystemService(ShortcutManager.class);
        // Removes every dynamic shortcut of the app, not only the scan one.
        shortcutManager.removeAllDynamicShortcuts();
    }
}
