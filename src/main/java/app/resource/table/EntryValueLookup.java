/*
 * Maps a ConfigEntry to the formatted text of its bag value under key 0x01000000 (16777216) by
 * passing that value to EnumFormatter; it yields null when the bag lacks the key.
 */
package app.resource.table;

import app.io.Maybe;
import app.io.function.Mapper;

final class EntryValueLookup implements Mapper {
    final ResourceEntry owner;

    EntryValueLookup(ResourceEntry owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        ConfigEntry configEntry = (ConfigEntry) obj;
        return Maybe.ofNullable(configEntry.bag.get(16777216))
                .mapOrNull(new EnumFormatter(this, configEntry));
    }
}
