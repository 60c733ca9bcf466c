/*
 * Pairs a signer certificate's bytes with an optional package digest, compared by content rather
 * than array identity. When either side has no package bytes, equality rests on the signer alone,
 * so a key loaded without a package matches that signer for any package.
 */
package app.signing;

import java.util.Arrays;

import app.io.HexCodec;

import org.apache.commons.lang3.builder.HashCodeBuilder;

public class SignerKey {
    private final byte[] signer;
    private final byte[] packageBytes;

    public SignerKey(byte[] signer, byte[] pkg) {
        // The signer is required because equals and hashCode always read it; the package bytes may
        // be null.
        if (signer == null) {
            throw new IllegalArgumentException("Signer cannot be null");
        }
        this.signer = signer;
        this.packageBytes = pkg;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof SignerKey)) {
            return false;
        }
        if (obj == this) {
            return true;
        }

        final SignerKey otherSignerKey = (SignerKey) obj;
        // Arrays.equals compares contents, so separately read arrays holding the same bytes are
        // equal.
        final boolean someKeysEqual = Arrays.equals(this.signer, otherSignerKey.signer);

        // Optional package-name matching
        boolean packageNamesMatch = true;
        // The package check applies only when both keys carry package bytes; if either is null,
        // any signer match is enough.
        if (this.packageBytes != null && otherSignerKey.packageBytes != null) {
            packageNamesMatch = Arrays.equals(this.packageBytes, otherSignerKey.packageBytes);
        }

        return someKeysEqual && packageNamesMatch;
    }

    @Override
    public String toString() {
        return "Signer: " + HexCodec.encodeToString(signer) + ", package: " + HexCodec.encodeToString(packageBytes);
    }

    @Override
    public int hashCode() {
        // Only the signer feeds the hash, because equals can ignore the package; keys equal under
        // that rule still get the same hash.
        return new HashCodeBuilder(53, 671)
        .append(signer)
        .toHashCode();
    }
}
