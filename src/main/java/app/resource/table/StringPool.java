package app.resource.table;

import java.io.DataInput;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * A string pool chunk of a resource table or binary XML document: UTF-8 or UTF-16 strings by
 * index. The chunk's header has been read already; {@link #read} takes the rest of the chunk.
 */
public final class StringPool {

    private static final int UTF8_FLAG = 0x100;

    private final ChunkHeader header;
    private String[] strings = new String[0];

    public StringPool(ChunkHeader header) {
        this.header = header;
    }

    public void read(DataInput in) throws IOException {
        byte[] body = new byte[header.size - 8];
        in.readFully(body);
        ByteBuffer buf = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
        // offsets in the chunk count its 8 header bytes
        int count = buf.getInt(0);
        int flags = buf.getInt(8);
        int stringsStart = buf.getInt(12) - 8;
        boolean utf8 = (flags & UTF8_FLAG) != 0;
        strings = new String[count];
        for (int i = 0; i < count; i++) {
            int p = stringsStart + buf.getInt(header.headerSize - 8 + i * 4);
            strings[i] = utf8 ? readUtf8(buf, p) : readUtf16(buf, p);
        }
    }

    /** The string at this index, or null for an index outside the pool. */
    public String get(int index) {
        return index >= 0 && index < strings.length ? strings[index] : null;
    }

    public int size() {
        return strings.length;
    }

    private static String readUtf8(ByteBuffer buf, int p) {
        // character count, then byte count, each one or two bytes
        p += (buf.get(p) & 0x80) != 0 ? 2 : 1;
        int len = buf.get(p) & 0xFF;
        if ((len & 0x80) != 0) {
            len = ((len & 0x7F) << 8) | (buf.get(p + 1) & 0xFF);
            p += 2;
        } else {
            p += 1;
        }
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            bytes[i] = buf.get(p + i);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private static String readUtf16(ByteBuffer buf, int p) {
        int len = buf.getShort(p) & 0xFFFF;
        if ((len & 0x8000) != 0) {
            len = ((len & 0x7FFF) << 16) | (buf.getShort(p + 2) & 0xFFFF);
            p += 4;
        } else {
            p += 2;
        }
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            chars[i] = (char) buf.getShort(p + i * 2);
        }
        return new String(chars);
    }
}
