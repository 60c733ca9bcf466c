package app.manifest;

import java.io.IOException;

/**
 * Indicates an error while parsing the manifest.
 */
public class ManifestParseException extends IOException {

    public ManifestParseException(String message) {
        super(message);
    }

    public ManifestParseException(String message, Throwable cause) {
        // Only the cause's message text is appended, so cause must be non-null.
        super(message + ": " + cause.getMessage());
    }
}
