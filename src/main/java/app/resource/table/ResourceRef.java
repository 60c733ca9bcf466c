/*
 * Holds one typed resource value read from 8 little-endian bytes and renders it as text according
 * to its type. Built from a ManifestParser, it uses the parser's string pool and resource table;
 * built from a table and pool, it uses those. A reference is resolved one step through the table's
 * valueLoader.
 */
package app.resource.table;

import app.io.ByteUtils;

import java.io.DataInput;
import java.io.IOException;

/**
 * A typed resource value (Res_value): its type and 32-bit data, read from a binary XML attribute or
 * a resource table entry. Strings are looked up in the pool of the document it came from; a
 * reference is followed through the table when one is known.
 */
public final class ResourceRef {

    static final int TYPE_NULL = 0x00;
    static final int TYPE_REFERENCE = 0x01;
    static final int TYPE_ATTRIBUTE = 0x02;
    static final int TYPE_STRING = 0x03;
    static final int TYPE_FLOAT = 0x04;
    static final int TYPE_DIMENSION = 0x05;
    static final int TYPE_FRACTION = 0x06;
    static final int TYPE_INT_DEC = 0x10;
    static final int TYPE_INT_HEX = 0x11;
    static final int TYPE_INT_BOOLEAN = 0x12;

    private static final String[] DIMENSION_UNITS = {"px", "dip", "sp", "pt", "in", "mm"};

    int type;
    long data;

    private final ManifestParser parser;
    private final ResourceTable table;
    private final StringPool strings;

    public ResourceRef(ManifestParser parser) {
        this.parser = parser;
        this.table = parser.resourceTable;
        this.strings = null;
    }

    public ResourceRef(ResourceTable table, StringPool strings) {
        this.parser = null;
        this.table = table;
        this.strings = strings;
    }

    public void read(DataInput in) throws IOException {
        // DataInput reads big-endian, so each field is byte-swapped. The size is read only to skip
        // it, and data is masked to its unsigned 32-bit value.
        ByteUtils.swapShortBytes(in.readShort()); // size
        in.readByte(); // res0
        type = in.readByte() & 0xFF;
        data = ByteUtils.swapIntBytes(in.readInt()) & 0xFFFFFFFFL;
    }

    private String string(int index) {
        // The table is taken from the parser at construction, but the parser's pool is read anew
        // on each call.
        StringPool pool = parser != null ? parser.strings : strings;
        return pool != null ? pool.get(index) : null;
    }

    @Override
    public String toString() {
        int value = (int) data;
        switch (type) {
            case TYPE_STRING:
                return string(value);
            case TYPE_REFERENCE:
                // The id itself, such as @0x7f040001, is printed for a zero id, no table, no
                // target, this same object, or a target that is itself a reference. Following only
                // one step keeps reference chains from looping.
                if (value != 0 && table != null) {
                    ResourceRef target = table.valueLoader.load(data);
                    if (target != null && target != this && target.type != TYPE_REFERENCE) {
                        return target.toString();
                    }
                }
                return String.format("@0x%08x", value);
            case TYPE_ATTRIBUTE:
                return String.format("?0x%08x", value);
            case TYPE_INT_BOOLEAN:
                return value != 0 ? "true" : "false";
            case TYPE_FLOAT:
                return String.valueOf(Float.intBitsToFloat(value));
            case TYPE_DIMENSION:
                // The low 4 bits pick the unit; unit values above 5 fall back to mm.
                return complex(value) + DIMENSION_UNITS[Math.min(value & 0xF, DIMENSION_UNITS.length - 1)];
            case TYPE_FRACTION:
                return complex(value) * 100 + ((value & 0xF) == 0 ? "%" : "%p");
            case TYPE_INT_HEX:
                return String.format("0x%08x", value);
            case TYPE_NULL:
                return null;
            default:
                // Types 0x1c to 0x1f print as 8-digit hex colours; all other types, decimal
                // integers included, print as a signed int.
                if (type >= 0x1c && type <= 0x1f) {
                    return String.format("#%08x", value);
                }
                return String.valueOf(value);
        }
    }

    /** A complex value: a 24-bit mantissa with its radix in bits 4-5. */
    private static float complex(int value) {
        // The top 24 bits are a signed mantissa scaled by 2^0, 2^-7, 2^-15 or 2^-23. For
        // 0x00001001 the mantissa is 16, the radix is 0 and the unit is 1, giving 16.0dip.
        float[] radix = {1f, 1f / (1 << 7), 1f / (1 << 15), 1f / (1 << 23)};
        return (value >> 8) * radix[(value >> 4) & 0x3];
    }
}
