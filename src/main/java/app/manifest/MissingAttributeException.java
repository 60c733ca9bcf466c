package app.manifest;

import app.resource.table.ManifestAttribute;

/**
 * Indicates that a required manifest attribute is missing.
 */
public final class MissingAttributeException extends ManifestParseException {

    public MissingAttributeException(ManifestAttribute attribute) {
        // The message is a fixed prefix followed by the attribute's string form.
        super(String.format("Missing required attribute: %s", attribute));
    }
}
