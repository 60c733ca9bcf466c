/*
 * Turns the owning ResourceEntry's numeric value into names taken from a bag's keys. When the
 * passed bag value has bit 0x20000 set, the value is read as flags, and the keys of entries whose
 * nonzero bits it fully contains are joined with "|". When bit 0x10000 is set instead, the value
 * is read as an enum, and the code returns the key of the entry with an equal value or an
 * ENUM[...] placeholder. Otherwise it returns the value's plain text.
 */
package app.resource.table;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

import app.io.Maybe;
import app.io.function.Mapper;

final class EnumFormatter implements Mapper {
    final EntryValueLookup lookup;
    final ConfigEntry configEntry;

    EnumFormatter(EntryValueLookup lookup, ConfigEntry configEntry) {
        this.lookup = lookup;
        this.configEntry = configEntry;
    }

    @Override
    public final Object apply(Object obj) {
        int type = (int) ((ResourceRef) obj).data;
        if ((type & 131072) == 131072) {
            ResourceEntry owner = this.lookup.owner;
            ConfigEntry entry = this.configEntry;
            ResourceRef ref = owner.value;
            // A zero value contains no flag bits, so only a bag entry whose own value is 0 can
            // name it; when none resolves, the result is the empty string.
            if (ref.data == 0) {
                for (Map.Entry<Integer, ResourceRef> it : entry.bag.entrySet()) {
                    if (ResourceTable.isValidResId(it.getKey()) && it.getValue().data == 0) {
                        Maybe<ConfigEntry> config = owner.table.resources.resolveConfigEntry((long) it.getKey());
                        if (config.isPresent()) {
                            Object found = config.value;
                            Objects.requireNonNull(found);
                            return ((ConfigEntry) found).key;
                        }
                    }
                }
                return "";
            }
            ArrayList arrayList = new ArrayList();
            for (Map.Entry<Integer, ResourceRef> bagEntry : entry.bag.entrySet()) {
                long data = bagEntry.getValue().data;
                // For example, an owner value 0x6 with bag values 0x2, 0x4 and 0x8 keeps the first
                // two, since 0x6 & 0x8 is 0, and their keys are joined in the map's iteration
                // order.
                if (ResourceTable.isValidResId(bagEntry.getKey()) && data != 0 && (ref.data & data) == data) {
                    owner.table.resources.resolveConfigEntry((long) bagEntry.getKey())
                            .ifPresent(new ListCollector(owner, arrayList));
                }
            }
            return StringUtils.join(arrayList, "|");
        } else if ((type & 65536) == 65536) {
            ResourceEntry owner2 = this.lookup.owner;
            for (Map.Entry<Integer, ResourceRef> bagEntry2 : this.configEntry.bag.entrySet()) {
                if (ResourceTable.isValidResId(bagEntry2.getKey())
                        && owner2.value.data == bagEntry2.getValue().data) {
                    Maybe<ConfigEntry> config2 = owner2.table.resources.resolveConfigEntry(bagEntry2.getKey());
                    if (config2.isPresent()) {
                        Object found2 = config2.value;
                        Objects.requireNonNull(found2);
                        return ((ConfigEntry) found2).key;
                    }
                }
            }
            // Reached when no valid key with an equal value resolves to a config entry, giving
            // text such as ENUM[id=mode,value=7].
            return String.format("ENUM[id=%s,value=%d]", new Object[]{this.configEntry.key, Long.valueOf(owner2.value.data)});
        } else {
            return this.lookup.owner.value.toString();
        }
    }
}
