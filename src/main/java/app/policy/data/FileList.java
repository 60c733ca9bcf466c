/*
 * Reads a list of file paths from a binary stream: a count, then for each path a length followed
 * by that many UTF-8 bytes, each turned into a File. Every call to load builds a new list in place
 * of the old one, and getFiles returns null until load has run.
 */
package app.policy.data;

import app.io.ByteUtils;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class FileList {
    private List<File> files;

    public List<File> getFiles() {
        return files;
    }

    public void load(InputStream in) throws IOException {
        // The count is read as a varint and cast to int; a value that is negative after the cast
        // is rejected before anything is allocated.
        int count = (int)ByteUtils.readVarLong(in);
        if (count < 0) {
            throw new IOException("Invalid count: " + count);
        }
        // Capacity is capped at the bytes still available, so a very large count does not allocate
        // a large array up front; the list still grows to hold all count entries.
        files = new ArrayList<File>(Math.min(count, in.available()));
        for (int i=0; i < count; i++) {
            // Each path is length-prefixed; a length that is negative after the cast makes
            // readBytes throw.
            byte[] fileBytes = readBytes(in, (int)ByteUtils.readVarLong(in));
            String filePath = new String(fileBytes, StandardCharsets.UTF_8);
            File file = new File(filePath);
            files.add(file);
        }
    }

    private static byte[] readBytes(InputStream in, int length) throws IOException {
        if (length < 0) {
            throw new IOException("Invalid length: " + length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
        byte[] buffer = new byte[8192];
        int remaining = length;
        // Loops because read may return fewer bytes than asked: for length 20000 it can take 8192,
        // 8192, then 3616. Length 0 skips the loop and returns an empty array.
        while (remaining > 0) {
            int n = in.read(buffer, 0, Math.min(buffer.length, remaining));
            if (n < 0) {
                throw new EOFException("Unexpected end of data");
            }
            out.write(buffer, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }
}
