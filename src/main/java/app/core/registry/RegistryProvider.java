package app.core.registry;

import org.apache.tika.mime.MediaTypeRegistry;

/**
 * A metadata factory that knows its own media type registry (which types specialize which, for
 * example an APK as a kind of ZIP).
 */
public interface RegistryProvider {
    MediaTypeRegistry getRegistry();
}
