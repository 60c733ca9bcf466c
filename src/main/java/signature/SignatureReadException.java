/*
 * Checked IOException subtype that declares no constructors or members of its own.
 */
package signature;

import java.io.IOException;

public class SignatureReadException extends IOException {
}
