package com.sylatix.mchipengine.utils;

import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Byte helpers of the engine: numbers, BCD checks, bit tests and DOL encoding.
 */
public enum ByteUtils {
    ; // No instances

    /** Big-endian unsigned value of the bytes. */
    public static long toLong(final byte[] bytes) {
        long v = 0;
        for (final byte b : bytes) {
            v = (v << 8) | (b & 0xFF);
        }
        return v;
    }

    public static int toInt(final byte[] bytes) {
        return (int) toLong(bytes);
    }

    /** The int as four big-endian bytes. */
    public static byte[] toBytes(final int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    /** Bit index of b, 0 being the least significant. */
    public static boolean isBitSet(final byte b, final int index) {
        return ((b >> index) & 1) == 1;
    }

    public static String toHexString(final byte[] bytes) {
        return BinaryValue.fromBytes(bytes).toHexString();
    }

    public static String toHexString(final BinaryValue value) {
        return toHexString(value.getBytes());
    }

    public static String toBitString(final BinaryValue value) {
        final StringBuilder sb = new StringBuilder();
        for (final byte b : value.getBytes()) {
            final String bits = Integer.toBinaryString(b & 0xFF);
            sb.append("00000000".substring(bits.length())).append(bits).append(' ');
        }
        return sb.toString().trim();
    }

    /**
     * Checks that the bytes hold a number toLong can read: the wallet gives amounts, codes and the
     * unpredictable number as big-endian binary numbers (MPSdkDsrpInputData), at most 8 bytes.
     */
    public static void validate(final byte[] number) throws EmvTagParseException {
        if (number == null || number.length > 8) {
            throw new EmvTagParseException("Not a number of at most 8 bytes: "
                    + (number == null ? "null" : toHexString(number)));
        }
    }

    public static BinaryValue concatenate(final List<BinaryValue> parts) {
        final BinaryValue out = BinaryValue.allocate(0);
        for (final BinaryValue part : parts) {
            out.append(part);
        }
        return out;
    }

    /** The date as BCD YYMMDD. */
    public static BinaryValue toBinaryYyMmDd(final MChipDate date) {
        return BinaryValue.fromHexString(date.toHexString());
    }

    /** Encodes DOL entries as tag, length pairs. */
    public static BinaryValue fromDolEntries(final List<DolEntry> entries) {
        final BinaryValue out = BinaryValue.allocate(0);
        for (final DolEntry entry : entries) {
            out.append(entry.getTag()).append(entry.getLength());
        }
        return out;
    }

    /** Reads a DOL: BER tags, each followed by a one-byte length. */
    public static List<DolEntry> toDolEntries(final byte[] dol) {
        final List<DolEntry> entries = new ArrayList<>();
        int p = 0;
        while (p < dol.length) {
            final int start = p;
            if ((dol[p++] & 0x1F) == 0x1F) {
                while ((dol[p++] & 0x80) != 0) {
                    // further tag bytes
                }
            }
            entries.add(new DolEntry(Arrays.copyOfRange(dol, start, p), dol[p++]));
        }
        return entries;
    }
}
