package com.pritanor.android.download;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

/**
 * Where the SDK keeps downloaded notification media: the app's cache folder "smartech/<type>",
 * one file per URL (named from the URL's hash, keeping its extension).
 */
public final class FileStorage {

    private FileStorage() {
    }

    /**
     * The file for this URL; with overwrite an existing file is removed first.
     */
    public static File getFile(Context context, String url, String type, boolean overwrite) {
        File folder = new File(new File(context.getCacheDir(), "smartech"), type.isEmpty() ? "media" : type);
        folder.mkdirs();
        String path = url.replaceAll("[?#].*$", "");
        int dot = path.lastIndexOf('.');
        String extension = dot > path.lastIndexOf('/') ? path.substring(dot) : "";
        File file = new File(folder, Integer.toHexString(url.hashCode()) + extension);
        if (overwrite && file.exists()) {
            file.delete();
        }
        return file;
    }

    /**
     * Deletes the downloaded media (the cache folder "smartech" and all it holds).
     */
    public static void clearCachedFiles(WeakReference<Context> context) {
        Context ctx = context.get();
        if (ctx != null) {
            delete(new File(ctx.getCacheDir(), "smartech"));
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /**
     * Copies the stream into the file; the file's path, or null when writing fails.
     */
    public static String writeToFile(InputStream stream, File file) {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }
}
