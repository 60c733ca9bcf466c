/*
 * Each record holds a package name, a field count and six fields: a public flag with min and max
 * API levels, then a private flag with its own levels. Valid records go into the public set, the
 * private set, or both, by their flags. Both sets start empty and keep growing across load calls.
 */
package app.policy.vpn;

import app.io.ByteUtils;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * Parse Byte data for vpn package exclusion list
 */
public class VpnPackageExclusions {

	private static final p.d.b logger = p.d.c.f(VpnPackageExclusions.class);
    /**
     * Records must declare exactly this many fields after the name, or load stops.
     */
    private static final int NUM_FIELDS = 6;
    /**
     * Sets compare entries by package name only, so a second record for the same name is not added
     * and the first one's levels stay.
     */
    private final Set<PackageExclusion> privateIpExclusions = new HashSet<PackageExclusion>();
    private final Set<PackageExclusion> publicIpExclusions = new HashSet<PackageExclusion>();

    /**
     * Equal bounds are valid; only min above max, such as 30 and 28, is invalid.
     */
    private static boolean isInvalidRange(int minVal, int maxVal) {
        return minVal > maxVal;
    }

    public boolean parseFlag(int flag){
        // Only exactly 1 means true; 0, 2 and other values are false.
        return flag == 1;
    }

    private static byte[] readBytes(InputStream in, int length) throws IOException {
        if (length < 0) {
            throw new IOException("Invalid length: " + length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
        byte[] buffer = new byte[8192];
        int remaining = length;
        // Keeps reading until length bytes are gathered because read may return fewer; end of
        // stream first throws EOFException.
        while (remaining > 0) {
            int n = in.read(buffer, 0, Math.min(buffer.length, remaining));
            if (n < 0) {
                throw new EOFException("Unexpected end of data");
            }
            out.write(buffer, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    public void load(InputStream in) throws IOException {
        int count = (int)ByteUtils.readVarLong(in);
        // A count that is zero or negative after the cast runs no iterations.
        for (int i=0; i < count; i++) {
            byte[] packageBytes = readBytes(in, (int)ByteUtils.readVarLong(in));
            String packageName = new String(packageBytes, StandardCharsets.UTF_8);
        	int numFilds = (int) ByteUtils.readVarLong(in);
        	// On a mismatch load returns at once: records already read stay in the sets, and the
        	// rest of the stream is not read.
        	if(numFilds != NUM_FIELDS){
        		logger.error("{} number of exclusion fields {} do not match the expected number", "VpnPackageExclusionsTable", numFilds);
        		return;
        	}

            boolean sendPublic = parseFlag((int) ByteUtils.readVarLong(in));
            int minApiLevelPublic = (int) ByteUtils.readVarLong(in);
            int maxApiLevelPublic = (int) ByteUtils.readVarLong(in);
            boolean sendPrivate = parseFlag((int) ByteUtils.readVarLong(in));
            int minApiLevelPrivate = (int) ByteUtils.readVarLong(in);
            int maxApiLevelPrivate = (int) ByteUtils.readVarLong(in);

            // The checks run whatever the flags are, so an invalid public range skips the package
            // for both sets even when its public flag is 0; the private range is only checked when
            // the public one is valid.
            if (isInvalidRange(minApiLevelPublic, maxApiLevelPublic)) {
                logger.warn("{} non private ip exclusion package min/max sdk are not valid, min sdk {}, max sdk {}", "VpnPackageExclusionsTable", minApiLevelPublic, maxApiLevelPublic);
            } else if(isInvalidRange(minApiLevelPrivate, maxApiLevelPrivate)) {
                logger.warn("{} private ip exclusion package min/max sdk are not valid, min sdk {}, max sdk {}", "VpnPackageExclusionsTable", minApiLevelPrivate, maxApiLevelPrivate);
            } else {
            	// With both ranges valid, each flag decides its own set independently; both flags
            	// 0 adds nothing.
            	if(sendPublic){
                    publicIpExclusions.add(new PackageExclusion(packageName, minApiLevelPublic, maxApiLevelPublic));
            	}
            	if(sendPrivate){
                    privateIpExclusions.add(new PackageExclusion(packageName, minApiLevelPrivate, maxApiLevelPrivate));
            	}
            }


        }
    }

    /**
     * Only packageName is stored; equality and hashing depend on it alone, so the API levels
     * passed in play no part in set lookup.
     */
    public static class PackageExclusion {

    	private final String packageName;

        PackageExclusion(String packageName, int minApiLevel, int maxApiLevel){
        	this.packageName = packageName;
        }

		@Override
		public boolean equals(Object obj) {
	        if (this == obj) {
	            return true;
	        } else if (obj == null
	                || PackageExclusion.class != obj.getClass()) {
	            return false;
	        } else {
	        	return this.packageName.equals(((PackageExclusion)obj).packageName);
	        }
		}

		@Override
		public int hashCode() {
			// Hashes the same single field that equals compares, so equal entries share a bucket.
			return Objects.hash(this.packageName);
		}
    }
}
