/*
 * Appends the key of each ConfigEntry it receives to the target list; EnumFormatter uses it to
 * gather flag names.
 */
package app.resource.table;

import java.util.List;

import app.io.function.Consumer2;

final class ListCollector implements Consumer2 {
    final List target;

    ListCollector(ResourceEntry resource, List list) {
        target = list;
    }

    @Override
    public final void accept(Object obj) {
        ConfigEntry configEntry = (ConfigEntry) obj;
        target.add(configEntry.key);
    }
}
