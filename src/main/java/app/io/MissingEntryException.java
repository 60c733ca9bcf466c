/*
 * Checked IOException subtype, thrown by ZipEntryUtils.findEntry when no entry matches.
 */
package app.io;

import java.io.IOException;

public final class MissingEntryException extends IOException {
    public MissingEntryException(String message) {
        super(message);
    }
}
