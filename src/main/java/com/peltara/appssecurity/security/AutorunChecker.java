package com.peltara.appssecurity.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.peltara.androidcommons.util.Charsets2;
import com.peltara.appssecurity.AppSecurity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import app.codec.HexCodec;
import shared.core.codec.hex.HexStrings;
import app.io.StreamUtils;
import shared.core.logging.api.Logger2;
import shared.core.logging.api.LoggerFactory;

public class AutorunChecker {

    private static final Logger2 logger = LoggerFactory.getLogger(AutorunChecker.class);
    
    private final Context context;

    public AutorunChecker(Context ctx) {
        // Keeps only the application context, so this checker does not hold a shorter-lived
        // context.
        context = ctx.getApplicationContext();
    }

    /**
     * Matching is case-insensitive, lowercasing in Locale.US, and a pattern anywhere in a line
     * counts. For example, "OPEN=setup.exe" matches "open=".
     */
    private static boolean containsSuspiciousCommands(File file) throws IOException {
        // These patterns check if the autorun.inf contains OPEN, SHELLEXECUTE, COMMAND, and DRIVERPATH
        String[] patterns = {
            "open=",
            "shellexecute=",
            "command=",
            "driverpath="
        };

        // Files larger than 4096 bytes are treated as suspicious
        if (file.length() > 4096) {
            // The size is checked before opening, so a large file is never read.
            return true;
        }

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), Charsets2.UTF8), 4096);
            StringBuilder builder = new StringBuilder();

            boolean suspicious = false;
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
                String lowerLine = line.toLowerCase(Locale.US);

                for (int i = 0; i < patterns.length; i++) {
                    suspicious = suspicious || lowerLine.contains(patterns[i]);
                }
            }
            // True if any line matched any pattern. Reading continues to the end even after a
            // match.
            return suspicious;
        } finally {
            StreamUtils.closeQuietly(reader);
        }
    }

    /**
     * Starts a fresh scan session: forgets the autorun.inf the user ignored, so the next check
     * warns about it again.
     */
    public final void reset() {
        context.getSharedPreferences("ignored_autorun_inf", Context.MODE_PRIVATE).edit().clear().apply();
    }

    // DO NOT CALL THIS ON THE MAIN THREAD -- it will do lengthy IO.
    public final boolean checkForAutorun() {
        File externalStorage = Environment.getExternalStorageDirectory();

        // Searches only the top level of external storage, matching the name in any case.
        File[] files = externalStorage.listFiles(new AutorunFilter(this));
        File autorunInf = null;
        // listFiles returns null when the directory cannot be listed, and that is treated as no
        // file.
        if (files != null && files.length > 0) {
            if (files.length > 1) {
                LoggerFactory.getLogger(AutorunChecker.class).error("Found multiple autorun.inf files");
            }
            // With several matches, only the first one in listFiles order is checked.
            autorunInf = files[0];
        }

        if (autorunInf != null) {
            SharedPreferences prefs = context.getSharedPreferences("ignored_autorun_inf", Context.MODE_PRIVATE);
            String lastIgnored = prefs.getString("last_ignored", null);

            try {
                // If there is an autorun.inf on the SD card that was not ignored
                // and that has suspicious commands in it, warn the user.
                if ((lastIgnored == null || !HexCodec.toHexPadded(HexStrings.sha1(autorunInf)).equals(lastIgnored))
                    && containsSuspiciousCommands(autorunInf)) {
                    AppSecurity.getInstance().getNotificationProvider().showAutorunWarningScreen(context);
                    return true;
                }
            } catch (IOException e) {
                // Read and hash failures are logged, and no warning is shown.
                logger.error("Failed to read file " + autorunInf.getAbsolutePath(), e);
            } catch (NoSuchAlgorithmException e) {
                logger.error("Failed to calculate SHA1", e);
            }
        }

        return false;
    }
}
