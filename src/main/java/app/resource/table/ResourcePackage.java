/*
 * Parses the body of a resource table package chunk into its id, its name and, per type id, a list
 * of configurations with their entries. read copies the chunk body and takes the id and name from
 * fixed offsets. It then loads the key and type string pools at the offsets the header gives.
 * Finally it walks the child chunks and hands each type chunk to readType, which builds one
 * ResourceConfig and appends it to configsByType. merge appends another package's lists to this
 * one's.
 */
package app.resource.table;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One package of a resource table (its id, name and, per type id, the configurations of that
 * type). The package chunk's header has been read already; {@link #read} takes the rest.
 */
public final class ResourcePackage {

    private static final int RES_STRING_POOL_TYPE = 0x0001;
    private static final int RES_TABLE_TYPE_TYPE = 0x0201;
    private static final int FLAG_SPARSE = 0x01;
    private static final int NO_ENTRY = 0xFFFFFFFF;

    /**
     * Filled by read: the name stops at its first zero character, and configsByType gets one
     * ResourceConfig per type chunk, in chunk order.
     */
    int id;
    String name;
    Map<Integer, List<ResourceConfig>> configsByType = new HashMap<>();

    private final ResourceTable table;
    private final ChunkHeader header;
    private final StringPool valueStrings;

    public ResourcePackage(ResourceTable table, ChunkHeader header, StringPool valueStrings) {
        this.table = table;
        this.header = header;
        this.valueStrings = valueStrings;
    }

    /** Adds the other package's configurations to this one's. */
    void merge(ResourcePackage other) {
        for (Map.Entry<Integer, List<ResourceConfig>> e : other.configsByType.entrySet()) {
            List<ResourceConfig> configs = configsByType.get(e.getKey());
            if (configs == null) {
                // A copy of the list, so later additions here leave the other package's map alone;
                // duplicates are not removed.
                configsByType.put(e.getKey(), new ArrayList<>(e.getValue()));
            } else {
                configs.addAll(e.getValue());
            }
        }
    }

    public void read(DataInput in) throws IOException {
        // the whole chunk less its 8 header bytes; offsets below count from the chunk start
        byte[] body = new byte[header.size - 8];
        in.readFully(body);
        ByteBuffer buf = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
        // A buffer index is the chunk offset minus 8: the id is at chunk offset 8, the
        // 128-character UTF-16 name from 12, the type strings offset at 268 and the key strings
        // offset at 276.
        id = buf.getInt(0);
        StringBuilder packageName = new StringBuilder();
        for (int i = 0; i < 128; i++) {
            char c = buf.getChar(4 + i * 2);
            if (c == 0) {
                break;
            }
            packageName.append(c);
        }
        name = packageName.toString();
        int typeStringsOffset = buf.getInt(4 + 256);
        int keyStringsOffset = buf.getInt(4 + 264);
        StringPool keyStrings = readPool(body, keyStringsOffset);
        StringPool typeStrings = readPool(body, typeStringsOffset);

        // p is the chunk offset of the next child chunk, and its 8-byte header sits at p - 8. A
        // size below 8 would never advance p, and a size past the chunk end would overrun, so
        // either ends the walk; chunks other than type chunks are skipped by their size.
        int p = header.headerSize;
        while (p + 8 <= header.size) {
            int type = buf.getShort(p - 8) & 0xFFFF;
            int headerSize = buf.getShort(p - 6) & 0xFFFF;
            int size = buf.getInt(p - 4);
            if (size < 8 || p + size > header.size) {
                break;
            }
            if (type == RES_TABLE_TYPE_TYPE) {
                readType(body, buf, p - 8, headerSize, keyStrings, typeStrings);
            }
            p += size;
        }
    }

    private static StringPool readPool(byte[] body, int offset) throws IOException {
        // The offset counts from the chunk start, so the pool header is at body index offset - 8;
        // StringPool.read then takes only its own chunk's bytes.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(body, offset - 8, body.length - offset + 8));
        ChunkHeader poolHeader = new ChunkHeader();
        poolHeader.readHeader(in);
        if (poolHeader.type != RES_STRING_POOL_TYPE) {
            throw new ParseException2("No string pool at offset " + offset);
        }
        StringPool pool = new StringPool(poolHeader);
        pool.read(in);
        return pool;
    }

    private void readType(byte[] body, ByteBuffer buf, int start, int headerSize, StringPool keyStrings,
            StringPool typeStrings) throws IOException {
        // start is the body index of the type chunk: the id is at +8, flags at +9, the entry count
        // at +12, the entry data offset from the chunk start at +16, and the configuration from
        // +20.
        int typeId = buf.get(start + 8) & 0xFF;
        int flags = buf.get(start + 9) & 0xFF;
        int entryCount = buf.getInt(start + 12);
        int entriesStart = buf.getInt(start + 16);
        int configStart = start + 20;
        ResourceConfig config = new ResourceConfig();
        config.language = buf.getShort(configStart + 8);
        config.country = buf.getShort(configStart + 10);
        int configSize = buf.getInt(configStart);
        int qualifiers = 0;
        // Counts non-zero configuration bytes after the size field, within the chunk header. More
        // qualifiers give a lower priority, so a configuration with none gets 0, and one with
        // language and country set counts at least 4, or -4.
        for (int i = 4; i < configSize && configStart + i < start + headerSize; i++) {
            if (buf.get(configStart + i) != 0) {
                qualifiers++;
            }
        }
        config.priority = -qualifiers;
        int offsets = start + headerSize;
        for (int i = 0; i < entryCount; i++) {
            int index;
            int offset;
            // A sparse slot packs a 16-bit entry index and a 16-bit offset in 4-byte units: index
            // 3 with offset 5 puts the entry 20 bytes past the entry data. Dense slots index by
            // position and mark a missing entry with NO_ENTRY.
            if ((flags & FLAG_SPARSE) != 0) {
                index = buf.getShort(offsets + i * 4) & 0xFFFF;
                offset = (buf.getShort(offsets + i * 4 + 2) & 0xFFFF) * 4;
            } else {
                index = i;
                offset = buf.getInt(offsets + i * 4);
                if (offset == NO_ENTRY) {
                    continue;
                }
            }
            int at = start + entriesStart + offset;
            ConfigEntry entry = new ConfigEntry(table, keyStrings, valueStrings);
            entry.readEntry(new DataInputStream(new ByteArrayInputStream(body, at, body.length - at)));
            config.entries.put(index, entry);
        }
        List<ResourceConfig> configs = configsByType.get(typeId);
        if (configs == null) {
            configs = new ArrayList<>();
            configsByType.put(typeId, configs);
        }
        configs.add(config);
    }
}
