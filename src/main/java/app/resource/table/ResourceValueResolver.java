/*
 * Resolves a ResourceRef to text. For a ref of type 1, its data is taken as a resource id, and the
 * value from the config with the highest priority that holds the entry wins. On equal priority the
 * earlier config wins, because the comparison is strict. Any other ref, or a resolver without a
 * table, uses the ref's own text.
 */
package app.resource.table;

import java.util.List;

public final class ResourceValueResolver extends ValueResolver {

    public ResourceValueResolver(ResourceTable table) {
        super(table);
    }

    @Override
    public final String resolve(ResourceRef value) {
        if (resolverTable != null && value.type == 1) {
            String stringValue = null;
            int lastPriority = Integer.MIN_VALUE;
            List<ResourceConfig> candidateConfigs = resolverTable.getPackagesForId(value.data);
            if (candidateConfigs != null) {
                for (ResourceConfig config : candidateConfigs) {
                    if (config.priority > lastPriority) {
                        ResourceRef candidateValue = ResourceTable.getEntryValue(config,
                                ResourceTable.getEntryIndex(value.data));
                        if (candidateValue != null) {
                            stringValue = candidateValue.toString();
                            lastPriority = config.priority;
                        }
                    }
                }
            }
            // Stays null when no config holds the entry.
            return stringValue;
        }
        return value.toString();
    }

}
