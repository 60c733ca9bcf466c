/*
 * Holds one entry read by TypeChunk: its name, qualifier and source strings, its raw value, and
 * the ConfigEntry resolved for its resource id.
 */
package app.resource.table;

import app.io.Maybe;
import app.io.function.Predicate;
import app.io.function.Supplier;

public final class ResourceEntry {
    String name;
    int typeId;
    String qualifier;
    String source;
    public ResourceRef value;
    Maybe<ConfigEntry> entry;
    ManifestParser table;

    public ResourceEntry(ManifestParser table) {
        this.table = table;
    }

    /**
     * Returns source when it is set. Otherwise it formats through the bag when the resolved
     * ConfigEntry has one, and in the remaining cases it falls back to the raw value's text.
     */
    public final String describe() {
        return source != null ? source :
                (String) entry
                        .filter(new Predicate() {
                            @Override
                            public final boolean test(Object obj) {
                                return ((ConfigEntry) obj).bag != null;
                            }
                        })
                        .map(new EntryValueLookup(this))
                        .orElseGet(new Supplier() {
                            @Override
                            public final Object get() {
                                return value.toString();
                            }
                        });
    }
}
