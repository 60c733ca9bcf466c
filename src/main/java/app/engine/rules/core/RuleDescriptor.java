/*
 * Parses package rules from a policy stream into a map from name digest to the rules listed under
 * it, then answers lookups by digest and version. read fills the map once, and findRules keeps the
 * rules whose inclusive version range, tested by Rule.covers, contains the version asked for.
 * readBytes and readSignatures are package-level readers that RuleBundle also uses for the same
 * field encodings. The type given to read decides whether each signature also carries a size and
 * flags (type 100 and above).
 */
package app.engine.rules.core;

import app.io.ByteUtils;
import app.scan.bytes.ByteArrayKey;
import app.scan.index.Signature2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Package rules of a policy blob: per package-name digest, rules that apply to a range of
 * versions. Layout (varlongs): entry count, then per entry the digest (length, bytes), the rule
 * count and per rule the two version filters (length, UTF-8 bytes; empty for "any") and its
 * signatures as in {@link RuleBundle}.
 */
public class RuleDescriptor {

    /** One rule: the versions it covers and the signatures it reports. */
    public static class Rule {
        private final RulePair filters;
        private final Signature2[] signatures;

        public Rule(RulePair filters, Signature2[] signatures) {
            this.filters = filters;
            this.signatures = signatures;
        }

        public RulePair getFilters() {
            return filters;
        }

        public Signature2[] getSignatures() {
            return signatures;
        }

        /**
         * Both bounds are inclusive and compare numerically: with filters 1.2 and 2.0, version
         * 1.10 is covered, because its second part is above 2 and its first part is below 2. An
         * empty version passed in compares as 0, so it fails any lower bound above 0.
         */
        boolean covers(VersionCode version) {
            return (filters.first.isEmpty() || version.compareTo(filters.first) >= 0)
                    && (filters.second.isEmpty() || version.compareTo(filters.second) <= 0);
        }
    }

    private final int type;
    private final HashMap<ByteArrayKey, List<Rule>> rules = new HashMap<>();

    private RuleDescriptor(int type) {
        this.type = type;
    }

    public static RuleDescriptor read(InputStream in, int type) throws IOException {
        RuleDescriptor descriptor = new RuleDescriptor(type);
        long count = ByteUtils.readVarLong(in);
        // A count larger than in.available() is rejected before any entry is read, so a corrupt
        // count fails at once instead of looping.
        if (count < 0 || count > in.available()) {
            throw new IOException("Invalid rule count: " + count);
        }
        for (long i = 0; i < count; i++) {
            byte[] digest = readBytes(in);
            long ruleCount = ByteUtils.readVarLong(in);
            if (ruleCount < 0 || ruleCount > in.available()) {
                throw new IOException("Invalid rule count: " + ruleCount);
            }
            List<Rule> list = new ArrayList<>();
            for (long r = 0; r < ruleCount; r++) {
                // An empty filter text parses to VersionCode.EMPTY, which leaves that side open; a
                // part that is not a number throws NumberFormatException out of read.
                VersionCode first = VersionCode.parse(new String(readBytes(in), StandardCharsets.UTF_8));
                VersionCode second = VersionCode.parse(new String(readBytes(in), StandardCharsets.UTF_8));
                list.add(new Rule(new RulePair(first, second), readSignatures(in, type >= 100)));
            }
            // A digest that appears twice keeps only the rules of its last entry.
            descriptor.rules.put(new ByteArrayKey(digest), list);
        }
        return descriptor;
    }

    /**
     * @return the rules for this name digest that cover the version (an empty array when none)
     */
    public Rule[] findRules(byte[] digest, VersionCode version) {
        List<Rule> found = new ArrayList<>();
        List<Rule> list = rules.get(new ByteArrayKey(digest));
        if (list != null) {
            for (Rule rule : list) {
                if (rule.covers(version)) {
                    found.add(rule);
                }
            }
        }
        // Rules keep their blob order; an unknown digest or a version that no rule covers gives an
        // empty array, never null.
        return found.toArray(new Rule[0]);
    }

    public int getType() {
        return type;
    }

    static byte[] readBytes(InputStream in) throws IOException {
        long length = ByteUtils.readVarLong(in);
        if (length < 0 || length > in.available()) {
            throw new IOException("Invalid length: " + length);
        }
        byte[] data = new byte[(int) length];
        int off = 0;
        // read may fill fewer bytes than asked, so this loops until the array is full; -1 before
        // that point means the data ends early.
        while (off < data.length) {
            int n = in.read(data, off, data.length - off);
            if (n < 0) {
                throw new IOException("Truncated rule data");
            }
            off += n;
        }
        return data;
    }

    static Signature2[] readSignatures(InputStream in, boolean sized) throws IOException {
        long count = ByteUtils.readVarLong(in);
        if (count < 0 || count > in.available()) {
            throw new IOException("Invalid signature count: " + count);
        }
        Signature2[] signatures = new Signature2[(int) count];
        for (int i = 0; i < signatures.length; i++) {
            int index = (int) ByteUtils.readVarLong(in);
            long checksum = ByteUtils.readVarLong(in);
            // Without the sized fields a signature gets size -1 and is not compressed; with them,
            // only a flag of exactly 1 marks it as compressed.
            int size = -1;
            boolean compressed = false;
            if (sized) {
                size = (int) ByteUtils.readVarLong(in);
                compressed = ByteUtils.readVarLong(in) == 1;
            }
            signatures[i] = new Signature2(index, checksum, size, compressed);
        }
        return signatures;
    }
}
