/*
 * Base for turning a ResourceRef into text, with resolverTable as the ResourceTable it may
 * consult.
 */
package app.resource.table;

public abstract class ValueResolver {
    protected ResourceTable resolverTable;

    public ValueResolver(ResourceTable resourceTable) {
        this.resolverTable = resourceTable;
    }

    public abstract String resolve(ResourceRef resourceRef);
}
