/*
 * Supplies a new MissingAttributeException naming the TARGET_PACKAGE attribute on each get call.
 */
package app.manifest;

import app.io.function.Supplier;
import app.resource.table.ManifestAttribute;

final class ResourceTargetSupplier implements Supplier {

    @Override
    public final Object get() {
        return new MissingAttributeException(ManifestAttribute.TARGET_PACKAGE);
    }
}
