/*
 * Decodes monitor entries from a binary stream: a varint count, then for each entry a
 * length-prefixed UTF-8 name and two varint values. load fills a new list each call, and
 * getEntries returns null until then.
 */
package app.policy.data;

import app.io.ByteUtils;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class MonitorPolicy {
    private List<MonitorEntry> entries;

    public List<MonitorEntry> getEntries() {
        return entries;
    }

    /**
     * Holds one record; load writes its fields directly, since there is no constructor or setter.
     */
    public class MonitorEntry {
        private String name;
        private int minValue;
        private int maxValue;

        public int getMinValue() {
            return minValue;
        }

        public String getName() {
            return name;
        }

        public int getMaxValue() {
            return maxValue;
        }
    }

    public void load(InputStream in) throws IOException {
        // The varint count is cast to int and a negative result is rejected before allocating.
        int count = (int)ByteUtils.readVarLong(in);
        if (count < 0) {
            throw new IOException("Invalid count: " + count);
        }
        // Initial capacity is limited by the remaining bytes, so a large count in short data does
        // not allocate a large array; the list still grows as entries are added.
        entries = new ArrayList<MonitorEntry>(Math.min(count, in.available()));
        for (int i=0; i < count; i++) {
            MonitorEntry entry = new MonitorEntry();
            // Order within a record matters: name length, name bytes, then min value, then max
            // value.
            byte[] stringBytes = readBytes(in, (int)ByteUtils.readVarLong(in));
            entry.name = new String(stringBytes, StandardCharsets.UTF_8);
            // Both values are varints cast to int; no check ties minValue to maxValue.
            entry.minValue = (int)ByteUtils.readVarLong(in);
            entry.maxValue = (int)ByteUtils.readVarLong(in);
            entries.add(entry);
        }
    }

    private static byte[] readBytes(InputStream in, int length) throws IOException {
        if (length < 0) {
            throw new IOException("Invalid length: " + length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
        byte[] buffer = new byte[8192];
        int remaining = length;
        // Repeats read until length bytes are collected, since one read may return fewer; an early
        // end of stream throws EOFException, and length 0 returns an empty array.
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
