/*
 * Reads one resource entry: a discarded short, a flags short, and a key index resolved through the
 * key string pool. A plain entry stores a single ResourceRef in value. A complex entry reads a
 * discarded int, a count, and that many key and ResourceRef pairs into bag. One read fills only
 * one of value and bag.
 */
package app.resource.table;

import java.io.DataInput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.io.ByteUtils;

public final class ConfigEntry {

    Map<Integer, ResourceRef> bag;
    String key;
    ResourceRef value;
    private ResourceTable table;
    private StringPool keyStrings;
    private StringPool typeStrings;

    public ConfigEntry(ResourceTable resourceTable, StringPool keyStrings, StringPool typeStrings) {
        this.table = resourceTable;
        this.keyStrings = keyStrings;
        this.typeStrings = typeStrings;
    }

    public final void readEntry(DataInput input) throws IOException {
        ByteUtils.swapShortBytes(input.readShort());
        short flags = ByteUtils.swapShortBytes(input.readShort());
        int keyIndex = ByteUtils.swapIntBytes(input.readInt());
        this.key = this.keyStrings.get(keyIndex);
        // without flag bit 1 the entry holds a single value, otherwise a map of values
        if ((flags & 1) == 0) {
            this.value = new ResourceRef(this.table, this.typeStrings);
            this.value.read(input);
            return;
        }
        ByteUtils.swapIntBytes(input.readInt());
        int size = ByteUtils.swapIntBytes(input.readInt());
        this.bag = new HashMap<Integer, ResourceRef>();
        // When two pairs share a key, the map keeps the value read last; a count of 0 or less
        // leaves an empty map.
        for (int i = 0; i < size; i++) {
            int key2 = ByteUtils.swapIntBytes(input.readInt());
            ResourceRef value2 = new ResourceRef(this.table, this.typeStrings);
            value2.read(input);
            this.bag.put(Integer.valueOf(key2), value2);
        }
    }
}
