/*
 * Each get call returns a new MissingAttributeException naming the SCREEN_SIZE attribute.
 */
package app.manifest;

import app.io.function.Supplier;
import app.resource.table.ManifestAttribute;

final class ScreenSizeSupplier implements Supplier<Throwable> {
    @Override
    public final Throwable get() {
        return new MissingAttributeException(ManifestAttribute.SCREEN_SIZE);
    }
}
