/*
 * Static helpers for byte order swaps, little-endian and varint reads, hex dumps, buffer slicing
 * and filling an array range with zeros. Reads from ByteBuffers use absolute indices, so they
 * leave the buffer position alone; sliceRegion moves the position and then restores it.
 */
package app.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteUtils {
    private static final p.d.b LOG = p.d.c.f(ByteUtils.class);

    public static int swapIntBytes(int i) {
        // Reverses all four bytes, e.g. 0x11223344 becomes 0x44332211; the masks drop the sign
        // bits that >> copies in.
        int res = i << 24 & 0xFF000000 | i << 8 & 0xFF0000 | i >> 8 & 0xFF00
                | i >> 24 & 0xFF;
        return res;
    }

    public static int readShortLe(ByteBuffer buf, int p) {
        // Unsigned 16-bit value from the bytes at p and p+1, low byte first: 0x34 then 0x12 gives
        // 0x1234.
        return (buf.get(p) & 0xFF) | ((buf.get(p + 1) << 8) & 0xFF00);
    }

    /**
     * Decodes 7 bits per byte, lowest group first, continuing while a byte's high bit is set;
     * bytes 0xAC 0x02 give 0x2C | 2 << 7 = 300.
     */
    public static long readVarLong(InputStream in) throws IOException {
        long value = 0;
        int b, i = 0;
        do {
            b = in.read();
            // End of stream in the middle of a value is an error, not a short result.
            if (b == -1) {
                throw new IOException("EOF reached during decode");
            }
            value |= (long) (b & 0x7F) << i;
            i += 7;
        } while ((b & (~0x7F)) > 0);
        return value;
    }

    public static String toHexDump(byte[] payload, int len, int width) {
        return toHexDumpFormatted(payload, len, width, true);
    }

    public static String toHexDumpFormatted(byte[] payload, int len, int width, boolean showAscii) {
        final char[] DIGITS_LOWER =  {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        StringBuilder sb = new StringBuilder();
        int offset = 0;
        while (len > 0) {
            StringBuilder h = new StringBuilder();
            StringBuilder a = new StringBuilder();
            // Each row covers up to width bytes, read from payload starting at index 0 plus
            // offset; showAscii only adds spaces between the printable characters.
            for (int i = 0; i < width && i < len; i++) {
                int v = payload[i + offset + 0] & 0xFF;
                h.append(DIGITS_LOWER[v >> 4]);
                h.append(DIGITS_LOWER[v & 0xf]);
                a.append(toPrintableChar(payload[i + offset + 0]));
                h.append(" ");
                if (showAscii) { a.append(" "); }
            }
            // Only the last, short row is padded, so its columns line up with those of full rows.
            if (len < width) {
                for (int i = 0; i < width - len; i++) {
                    h.append(".. ");
                    a.append(". ");
                }
            }
            // Row format: eight-digit hex offset, then the hex bytes, then the printable
            // characters, each between bars.
            sb.append(String.format("%08x: | %s | %s |\n", offset + 0, h.toString(), a.toString()));
            offset += width;
            len -= width;
        }
        return sb.toString();
    }

    private static char toPrintableChar(byte b) {
        // Keeps 32 through 126; every other byte, including negative ones, prints as a dot.
        return (b < 32 || b >= 127) ? '.' : (char)b;
    }

    public static ByteBuffer sliceBody(ByteBuffer f) {
        // Skips the first four bytes; the slice runs to the limit.
        return sliceRegion(f, 4, f.limit() - 4);
    }

    public static ByteBuffer sliceRegion(ByteBuffer buf, int start, int len) {
        int pos = buf.position();
        ((Buffer) buf).position(start);
        try {
            // The slice starts at start and shares content with buf; the finally restores buf's
            // original position even if setting the limit throws because len exceeds the slice's
            // capacity.
            ByteBuffer tmp = buf.slice();
            ((Buffer) tmp).limit(len);
            return tmp;
        } finally {
            ((Buffer) buf).position(pos);
        }
    }

    public static short swapShortBytes(short i) {
        short result = (short) ((i << 8 & 0xFF00) | (i >> 8 & 0xFF));
        return result;
    }

    public static int readIntLe(ByteBuffer buf, int p) {
        return (buf.get(p) & 0xFF) | ((buf.get(p + 1) << 8) & 0xFF00) | ((buf.get(p + 2) << 16) & 0xFF0000)
                | ((buf.get(p + 3) << 24) & 0xFF000000);
    }

    public static short swapShortByteOrder(short i) {
        short result = (short) ((i << 8 & 0xFF00) | (i >> 8 & 0xFF));
        return result;
    }

    public static void fillRepeating(byte[] buf, int off, int len) {

        // Zeroes buf[off] through buf[len-1] by doubling the zeroed run: with off 2 and len 9,
        // total is 7 and the copies are 1, 2 and then 3 bytes.
        int total = len - off;
        buf[off] = 0;

        for (int copied = 1 ; copied < total ; copied += copied) {
            int start = off + copied;
            int remainder = total - copied;
            int available = remainder >= copied ? copied : remainder;
            System.arraycopy(buf, off, buf, start, available);
        }
    }

    public static byte[] shortToBytes(short s) {
        // Big-endian: high byte first.
        return new byte[] { (byte)((s >> 8) & 0xff), (byte)(s & 0xff) };
    }

    public static String toHexDumpBuffer(ByteBuffer payload, int len) {
        // Fixed 32-byte rows; padding in the character column is blank rather than dots.
        final int width = 32;
        final char[] HEXDIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        StringBuilder sb = new StringBuilder();
        int offset = 0;
        while (len > 0) {
            StringBuilder h = new StringBuilder();
            StringBuilder a = new StringBuilder();
            for (int i = 0; i < width && i < len; i++) {
                byte b = payload.get(i + offset + 0);
                int v = b & 0xFF;
                h.append(HEXDIGITS[v >> 4]);
                h.append(HEXDIGITS[v & 0xf]);
                // Shows bytes 0x21 through 0x7e, so a space prints as a dot, unlike in
                // toPrintableChar.
                a.append((b > 0x20 && b <= 0x7e) ? (char)b : '.');
                h.append(" ");
                a.append(" ");
            }

            if (len < width) {
                for (int i = 0; i < width - len; i++) {
                    h.append(".. ");
                    a.append("  ");
                }
            }
            sb.append(String.format("%08x: | %s | %s |\n", offset + 0, h.toString(), a.toString()));
            offset += width;
            len -= width;
        }
        return sb.toString();
    }
}
