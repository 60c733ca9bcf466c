/*
 * Holds the signer keys read from a binary stream and answers whether any of a package's
 * certificates match. load must run first, since the set stays null until then.
 */
package app.signing;

import app.io.ByteUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;

public class SignerSet {
    private HashSet<SignerKey> signers;

    public boolean containsKey(SignerKey key) {
        return signers.contains(key);
    }

    public boolean matchesAny(byte[][] signatureBytes, byte[] sha1bytes) {
        // Each certificate is paired with the same package digest; the first key found in the set
        // returns true.
        for (byte[] certificateBytes : signatureBytes) {
            SignerKey key = new SignerKey(certificateBytes, sha1bytes);
            // HashSet lookup hashes on the signer only, then equals also checks the package when
            // both sides have one.
            if (containsKey(key)) {
                return true;
            }
        }
        return false;
    }

    public void load(InputStream in) throws IOException {

        // The varint count is cast to int and a negative result rejected.
        int count = (int)ByteUtils.readVarLong(in);
        if (count < 0) {
            throw new IOException("Invalid count: " + count);
        }
        // Capacity is capped by the remaining bytes so a large count cannot force a large table up
        // front.
        signers = new HashSet<SignerKey>(Math.min(count, in.available()));
        for (int i=0; i<count; i++){
            // Each record starts with a fixed 20 certificate bytes, the size of a SHA-1 digest.
            byte[] certificate = new byte[20];
            in.read(certificate);

            int packageSpecified = (int) ByteUtils.readVarLong(in);
            byte[] packageDigest = null;
            // A flag of exactly 1 means a 20-byte package digest follows; any other value leaves
            // it null, so the key matches this certificate for any package.
            if (packageSpecified == 1){
                packageDigest = new byte[20];
                in.read(packageDigest);
            }
            SignerKey key = new SignerKey(certificate, packageDigest);
            signers.add(key);
        }

    }
}
