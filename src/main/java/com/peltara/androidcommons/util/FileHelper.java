package com.peltara.androidcommons.util;

import androidx.annotation.NonNull;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import org.apache.commons.io.FileUtils;

public final class FileHelper {

    private static final h.m.l.a.b log = h.m.l.a.c.g(FileHelper.class);

    private FileHelper() {
    }

    /**
     * Null is ignored and an IOException from close is swallowed, so this never throws a checked
     * exception.
     */
    public static void closeQuietly(Closeable input) {
        if (input != null) {
            try {
                input.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void deleteQuietly(String filePath) {
        FileUtils.deleteQuietly(new File(filePath));
    }

    /**
     * Try to get the canonical file for a given file object. Consumes potential exceptions and falls back to the
     * absolute file.
     * 
     * @param dir
     *            File
     * @return canonical or absolute file
     */
    public static File getCanonicalOrAbsolute(File dir) {
        // Any failure, including SecurityException, falls back to the absolute file, which
        // resolves neither symbolic links nor "..".
        try {
            return dir.getCanonicalFile();
        } catch (Exception e) {
            return dir.getAbsoluteFile();
        }
    }

    /**
     * Try to get the canonical path for a given file object. Consumes potential exceptions and falls back to the
     * absolute path.
     * 
     * @param dir
     *            File
     * @return canonical or absolute file path
     */
    public static String getCanonicalPathOrAbsolute(File dir) {
        try {
            return dir.getCanonicalPath();
        } catch (Exception e) {
            return dir.getAbsolutePath();
        }
    }

    /**
     * Count number of file separators in given string, ignoring its last character; -1 for null or empty string
     */
    public static int countSeparators(String str) {
        // Example on a '/' system: "/a/b/" gives 2 because the trailing separator is skipped, and
        // "/" gives 0.
        if (str != null) {
            if (str.isEmpty()) {
                return -1;
            }
            int count = 0;
            for (int i = 0; i < str.length() - 1; i++) {
                if (str.charAt(i) == File.separatorChar) {
                    count++;
                }
            }
            return count;
        } else {
            return -1;
        }
    }

    /**
     * Replace the prefix in full path by a new prefix
     */
    public static String replacePrefix(String path, String oldPrefix, String newPrefix) {
        // Only oldPrefix's length is used and the start of path is not checked. Example:
        // ("/old/x", "/old", "/new") gives "/new/x". A path shorter than oldPrefix throws
        // StringIndexOutOfBoundsException.
        return newPrefix + path.substring(oldPrefix.length());
    }


    /**
     * Check if one file is the ancestor of the other file This take into account of symbolic link and complicated
     * relative paths as it always apply getCanonicalOrAbsolute to both parameter before the comparison
     * 
     * @param ancestor
     *            directory which suppose to be the ancestor
     * @param testDir
     *            directory will walk up the path toward root to test ancestory
     * @return true if it is an ancestory
     */
    public static boolean isAncestor(File ancestor, File testDir) {
        ancestor = FileHelper.getCanonicalOrAbsolute(ancestor);
        testDir = FileHelper.getCanonicalOrAbsolute(testDir);
        // The walk starts at the parent, so two files that resolve to the same path give false. A
        // directory is never its own ancestor.
        while ((testDir = testDir.getParentFile()) != null) {
            if (testDir.equals(ancestor)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAncestorPath(String ancestorPath, String testDirPath) {
        return isAncestor(new File(ancestorPath), new File(testDirPath));
    }

    /**
     * Read string from a file using UTF-8 encoding.
     *
     * @param file
     *         file to be read from
     * @return content of this file in a string format with UTF-8 encoding
     * @throws IOException
     *         if an I/O error occurs or if file named by this abstract pathname does not exist
     */
    public static String readFile(@NonNull File file) throws IOException {
        // This close also covers a failure while building the InputStreamReader, before readAll
        // can take ownership of the stream.
        FileInputStream is = null;
        try {
            is = new FileInputStream(file);
            return readAll(new InputStreamReader(is, "UTF-8"));
        } finally {
            IoCloser.close(is);
        }
    }

    /**
     * Read all text from reader and return as String. The reader is closed afterwards.
     *
     * @param reader
     *            opened reader stream
     * @return text from the stream
     * @throws IOException
     *             on failure
     */
    @NonNull
    public static String readAll(@NonNull InputStreamReader reader) throws IOException {
        try {
            final StringBuilder outputStrBuilder = new StringBuilder(1024);
            char[] buffer = new char[1024];
            int bytesRead = 0;
            // Reader.read blocks until at least one char is read, so the loop ends only at end of
            // stream (-1).
            while ((bytesRead = reader.read(buffer)) > 0) {
                outputStrBuilder.append(buffer, 0, bytesRead);
            }
            return outputStrBuilder.toString();
        } finally {
            IoCloser.close(reader);
        }
    }

    /**
     * Writes a byte array to a file creating the file if it does not exist.
     *
     * @param data
     *         the content to write to the file.
     * @param file
     *         the file to write.
     * @throws IOException in case of an I/O error.
     */
    public static void writeFile(@NonNull byte[] data, @NonNull File file)
        throws IOException {
        FileOutputStream fileOutputStream = null;
        try {
            // FileOutputStream truncates an existing file, so data replaces the old content rather
            // than being appended.
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(data);
            fileOutputStream.flush();
        } finally {
            IoCloser.close(fileOutputStream);
        }
    }
}
