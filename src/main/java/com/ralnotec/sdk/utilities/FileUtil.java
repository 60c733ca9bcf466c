/*
 * Reads a whole asset file from the application context into one UTF-8 string, which is closed on
 * every path by the try-with-resources.
 */
package com.ralnotec.sdk.utilities;

import com.ralnotec.sdk.NucleiApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Reads a JSON file bundled in the app's assets. */
public final class FileUtil {
    private FileUtil() {}

    public static String readJsonFile(String assetName) throws IOException {
        try (InputStream in = NucleiApplication.getInstanceContext().getAssets().open(assetName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Reads in 8 KB chunks until read returns -1 at the end of the stream, so files of any
            // size are read whole.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            // Decoding only after all bytes are in keeps a multi-byte UTF-8 character that
            // straddles two chunks intact.
            return out.toString("UTF-8");
        }
    }
}
