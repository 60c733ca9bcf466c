/*
 * Resolves SDK file names inside a private app directory named after the SDK. Files are read as
 * UTF-8 text, with a renewed copy there preferred over the bundled asset unless local assets are
 * forced. initialize must run after SdkInitializer.sdkName is set, or files resolve under the
 * default folder.
 */
package in.dortarix.android_lib.utils;

import android.content.Context;

import in.dortarix.android_lib.core.SdkInitializer;
import in.dortarix.android_lib.core.SdkLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/** Reads an SDK file: the renewed copy in the SDK's folder first, else the one bundled in the assets. */
public class AssetUtils {

    private static String folder = "dortarix";

    public static void initialize() {
        // E.g. sdkName "pay" gives "dortarix_pay"; a null name gives "dortarix_sdk".
        folder = "dortarix_" + (SdkInitializer.sdkName == null ? "sdk" : SdkInitializer.sdkName);
    }

    public static File fileFor(String name, Context context) {
        return new File(context.getDir(folder, Context.MODE_PRIVATE), name);
    }

    public static String loadFile(String name, Context context) {
        File renewed = fileFor(name, context);
        try {
            // With SdkInitializer.localAssets set, the bundled asset is read even when a renewed
            // file exists.
            InputStream in = !SdkInitializer.localAssets && renewed.exists()
                    ? new FileInputStream(renewed) : context.getAssets().open(name);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } finally {
                in.close();
            }
        } catch (Exception e) {
            SdkLogger.logException("AssetUtils", "Exception while reading " + name, e);
            // Any read failure, such as a missing asset, yields an empty string instead of an
            // exception.
            return "";
        }
    }
}
