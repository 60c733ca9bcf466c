/*
 * Supplies a new MissingAttributeException naming the NAME attribute on each get call.
 */
package app.manifest;

import app.io.function.Supplier;
import app.resource.table.ManifestAttribute;

final class ServiceNameSupplier implements Supplier {

    @Override
    public final Object get() {
        return new MissingAttributeException(ManifestAttribute.NAME);
    }
}
