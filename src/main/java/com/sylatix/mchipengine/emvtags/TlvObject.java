package com.sylatix.mchipengine.emvtags;

import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.emvtags.exceptions.InvalidEmvTagException;
import com.sylatix.mchipengine.emvtags.exceptions.MissingEmvTagException;
import com.sylatix.mchipengine.utils.BinaryValue;
import java.util.Collection;
import java.util.LinkedHashMap;

/**
 * A BER-TLV data object (EMV Book 3, annex B): a tag, a length and a value, which may itself hold
 * TLVs.
 */
public class TlvObject {
    private final BinaryValue tag;
    private final BinaryValue value;

    public TlvObject(final BinaryValue tag, final BinaryValue value) {
        this.tag = tag;
        this.value = value;
    }

    public TlvObject(final BinaryValue tag, final Collection<TlvObject> children) {
        this(tag, children.toArray(new TlvObject[0]));
    }

    public TlvObject(final BinaryValue tag, final TlvObject[] children) {
        this.tag = tag;
        final BinaryValue v = BinaryValue.allocate(0);
        for (final TlvObject child : children) {
            v.append(child.getBytes());
        }
        this.value = v;
    }

    public BinaryValue getTag() {
        return tag;
    }

    public BinaryValue getValue() {
        return value;
    }

    /** The BER encoding of the value's length. */
    public BinaryValue getLength() {
        final BinaryValue out = BinaryValue.allocate(0);
        final int len = value.length();
        if (len < 0x80) {
            out.append((byte) len);
        } else if (len < 0x100) {
            out.append(new byte[]{(byte) 0x81, (byte) len});
        } else {
            out.append(new byte[]{(byte) 0x82, (byte) (len >> 8), (byte) len});
        }
        return out;
    }

    /** The whole object: tag, BER length, value. */
    public BinaryValue getBytes() {
        return BinaryValue.copyOf(tag).append(getLength()).append(value);
    }

    public static TlvObject parseBytes(final byte[] bytes)
            throws EmvTagParseException, InvalidEmvTagException, MissingEmvTagException {
        return parseBytes(BinaryValue.fromBytes(bytes));
    }

    public static TlvObject parseBytes(final BinaryValue bytes)
            throws EmvTagParseException, InvalidEmvTagException, MissingEmvTagException {
        return parse(bytes.getBytes(), new int[]{0});
    }

    /** Reads the TLVs that follow one another from offset on, keyed by tag, in order. */
    public static LinkedHashMap<BinaryValue, TlvObject> parseMultipleTlvsFromBytes(final BinaryValue bytes,
                                                                                 final int offset)
            throws EmvTagParseException, InvalidEmvTagException, MissingEmvTagException {
        final LinkedHashMap<BinaryValue, TlvObject> map = new LinkedHashMap<>();
        final byte[] b = bytes.getBytes();
        final int[] pos = {offset};
        while (pos[0] < b.length) {
            final TlvObject tlv = parse(b, pos);
            map.put(tlv.getTag(), tlv);
        }
        return map;
    }

    /** No data gives MissingEmvTagException, a tag running off the end InvalidEmvTagException, a
     *  length missing or beyond the data EmvTagParseException. */
    private static TlvObject parse(final byte[] b, final int[] pos)
            throws EmvTagParseException, InvalidEmvTagException, MissingEmvTagException {
        int p = pos[0];
        if (p >= b.length) {
            throw new MissingEmvTagException("No TLV data");
        }
        final int tagStart = p;
        if ((b[p++] & 0x1F) == 0x1F) {
            do {
                if (p >= b.length) {
                    throw new InvalidEmvTagException("TLV tag beyond data");
                }
            } while ((b[p++] & 0x80) != 0);
        }
        if (p >= b.length) {
            throw new EmvTagParseException("TLV length missing");
        }
        final BinaryValue tag = BinaryValue.of(java.util.Arrays.copyOfRange(b, tagStart, p));
        int len = b[p++] & 0xFF;
        if (len > 0x80) {
            final int n = len & 0x7F;
            len = 0;
            if (p + n > b.length) {
                throw new EmvTagParseException("TLV length beyond data");
            }
            for (int i = 0; i < n; i++) {
                len = (len << 8) | (b[p++] & 0xFF);
            }
        }
        if (p + len > b.length) {
            throw new EmvTagParseException("TLV length beyond data");
        }
        final BinaryValue value = BinaryValue.of(java.util.Arrays.copyOfRange(b, p, p + len));
        pos[0] = p + len;
        return new TlvObject(tag, value);
    }
}
