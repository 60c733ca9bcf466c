/*
 * Loads a native library through loader, first from a path under the app data directory. If that
 * raises UnsatisfiedLinkError, it extracts the primary-ABI copy from the APK into the app's
 * private "lib" directory and loads that. getLibraryFile and the extraction both build the file
 * name with System.mapLibraryName, so the final load targets whatever was extracted. Extraction
 * errors are logged rather than thrown, and the final load runs regardless.
 */
package com.peltara.androidcommons.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.io.IOUtils;

import com.peltara.androidcommons.device.ClockSource;

public class NativeLibraryLoader {

    private static final h.m.l.a.b LOG = h.m.l.a.c.g(NativeLibraryLoader.class);

    private Context context;
    private ClockSource loader = new ClockSource();

    public NativeLibraryLoader(Context context) {
        this.context = context;
    }

    private File getLibraryFile(String libraryName) {
        String libName = System.mapLibraryName(libraryName);
        // getDir creates the directory if it is missing; mapLibraryName("foo") yields "libfoo.so"
        // on Android.
        File dir = context.getDir("lib", Context.MODE_PRIVATE);
        return new File(dir, libName);
    }

    /** Remove any previously extracted versions of the library */
    private static void deleteLibrariesMatching(File dir, String libraryName) {
        // This is a substring match, so libraryName "foo" also removes "libfoobar.so".
        for (File f : dir.listFiles()) {
            if (f.getName().contains(libraryName) && !f.delete()) {
                LOG.error("{}: Failed to remove {}", "NativeLibraryLoaderHelper",
                        f.getAbsolutePath());
            }
        }
    }

    private void loadLibrary(String pathToLibrary) {
        loader.loadNativeLibrary(pathToLibrary);
    }

    /** Will extract the native library from the APK and link to it if loading from the data directory is unsuccessful */
    public void loadNativeLibrary(String libraryName, String libraryRelativePath) {
        String dataDir = new PackageUtils(context).getDataDir();
        try {
            // No separator is inserted between dataDir and libraryRelativePath.
            loadLibrary(dataDir + libraryRelativePath);
            return;
        }
        catch (java.lang.UnsatisfiedLinkError ignored) {
            LOG.error(String.format("%s Failed to loadLibrary library from %s",
                    "NativeLibraryLoaderHelper", dataDir), ignored);
        }
        try {
            ApplicationInfo info = context.getApplicationInfo();
            ZipFile zipFile = new ZipFile(new File(info.sourceDir), ZipFile.OPEN_READ);

            // Earlier copies are removed first because createNewFile below returns false when the
            // file already exists.
            deleteLibrariesMatching(context.getDir("lib", Context.MODE_PRIVATE), libraryName);

            String entryName;
            // Example: with primary ABI "arm64-v8a" and name "foo", the entry is
            // "lib/arm64-v8a/libfoo.so".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // use the primary ABI
                entryName = "lib/" + Build.SUPPORTED_ABIS[0] + "/" + System.mapLibraryName(libraryName);
            } else {
                entryName = "lib/" + Build.CPU_ABI + "/" + System.mapLibraryName(libraryName);
            }

            ZipEntry entry = zipFile.getEntry(entryName);
            // With no matching entry nothing is extracted, and control falls through to the final
            // load attempt.
            if (entry == null) {
                LOG.error("{}: sourceDir={} doesn't have file {}", "NativeLibraryLoaderHelper",
                        info.sourceDir, entryName);
                zipFile.close();
            } else {
                File libFile = getLibraryFile(libraryName);
                try {
                    // An existing file is treated as an I/O failure, so the catch below removes it
                    // and rethrows to the outer handler.
                    if (!libFile.createNewFile()) {
                        throw new IOException();
                    }
                    libFile.getAbsolutePath();
                    IOUtils.copy(zipFile.getInputStream(entry), new FileOutputStream(libFile));
                }
                catch (IOException ioe) {
                    if (libFile.exists() && !libFile.delete()) {
                        LOG.error("{}: Failed to delete {}", "NativeLibraryLoaderHelper", libFile.getAbsolutePath());
                    }
                    zipFile.close();
                    throw ioe;
                }

                zipFile.close();

                libFile.getAbsolutePath();
            }
        }
        catch (IOException ioe) {
            LOG.error("{}: Failed to unpack native library {}", "NativeLibraryLoaderHelper", libraryName);
        }

        // Reached after a successful extraction, a missing entry or a logged failure; it is not
        // wrapped in a try, so whatever loadLibrary throws reaches the caller.
        loadLibrary(getLibraryFile(libraryName).getAbsolutePath());
    }
}
