package app.engine.rules.core;

import app.io.ByteUtils;
import app.scan.index.Signature2;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import app.scan.bytes.ByteArrayKey;

/**
 * A table of digest rules read from a policy blob: each entry is a digest and the signatures it
 * maps to. Layout (varlongs): entry count, then per entry the digest length, the digest bytes, the
 * signature count and per signature its index and checksum; types of 100 and above also carry each
 * signature's size and flags (flags 1 means compressed).
 */
public class RuleBundle {

    private final int type;
    private final HashMap<ByteArrayKey, Signature2[]> rules = new HashMap<>();

    public RuleBundle(int type) {
        this.type = type;
    }

    public void load(InputStream in) throws IOException {
        long count = ByteUtils.readVarLong(in);
        if (count < 0 || count > in.available()) {
            throw new IOException("Invalid rule count: " + count);
        }
        for (long i = 0; i < count; i++) {
            byte[] digest = RuleDescriptor.readBytes(in);
            rules.put(new ByteArrayKey(digest), RuleDescriptor.readSignatures(in, type >= 100));
        }
    }

    /**
     * @return the signatures of the rule for this digest, or null when there is none
     */
    public Signature2[] findSignatures(byte[] digest) {
        return rules.get(new ByteArrayKey(digest));
    }

    public Signature2[] parseSignatures(byte[] digest) {
        return findSignatures(digest);
    }

    public long getCount() {
        return rules.size();
    }

    public int getType() {
        return type;
    }
}
