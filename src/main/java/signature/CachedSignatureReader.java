/*
 * Turns the raw signature bytes gathered by JarSignatureReader into signer objects, caching one
 * per signature base name. A static initializer registers a security provider once, when the class
 * loads.
 */
package signature;

import p.a.c.f_2;

import java.security.Security;
import java.util.HashMap;

public class CachedSignatureReader extends JarSignatureReader {
    private static final p.d.b log = p.d.c.f(CachedSignatureReader.class);
    private HashMap<String, f_2> signers;

    static {
        // Runs once when the class loads, before any instance builds signers.
        Security.addProvider(new p.a.f.a.a());
    }

    public CachedSignatureReader() {
        this.signers = new HashMap<>();
        // Allocated and discarded.
        new HashMap<>();
    }

    /**
     * Returns the cached signer if present; otherwise builds one from the entry's .SF bytes and
     * block bytes. A parse failure returns null without caching, so a later call tries again.
     */
    public final f_2 getSigner(String string) {
        f_2 signer = this.signers.get(string);
        if (signer == null) {
            JarSignatureReader.SignatureEntry signatureEntry = this.entryFor(string);
            if (signatureEntry == null) {
                throw new IllegalArgumentException("No signature data for " + string);
            }
            try {
                signer = new f_2(new p.a.c.d(signatureEntry.signatureBytes), signatureEntry.blockBytes);
            }
            catch (p.a.c.b exception) {
                return null;
            }
            this.signers.put(string, signer);
        }
        return signer;
    }
}
