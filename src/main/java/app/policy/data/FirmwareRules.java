/*
 * Decodes a list of firmware rules from a binary stream: a varint count, then four varints per
 * rule. load builds a new list each call, and getRules is null before the first call.
 */
package app.policy.data;

import app.io.ByteUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FirmwareRules {
    public class FirmwareRule {
        private int id;
        private boolean enabled;
        private int minLevel;
        private int maxLevel;

        /**
         * Only an enabled value of exactly 1 counts as enabled; 0, 2 or any other value leaves the
         * rule disabled.
         */
        FirmwareRule(int id, int enabled, int minLevel, int maxLevel) {
            this.id = id;
            this.enabled = enabled == 1;
            this.minLevel = minLevel;
            this.maxLevel = maxLevel;
        }

        public int getMaxLevel() {
            return maxLevel;
        }

        public int getId() {
            return id;
        }

        public boolean appliesTo(int level) {
            // True for an enabled rule when level is at least minLevel; with minLevel 5, levels 5
            // and 7 give true and 4 gives false.
            return enabled && level >= minLevel;
        }
    }
    private List<FirmwareRule> rules;

    public List<FirmwareRule> getRules() {
        return rules;
    }

    public void load(InputStream in) throws IOException {
        int count = (int)ByteUtils.readVarLong(in);
        if (count < 0) {
            throw new IOException("Invalid count: " + count);
        }
        // Capacity is capped by the remaining bytes so a large count cannot force a large
        // allocation before any rule is read.
        rules = new ArrayList<FirmwareRule>(Math.min(count, in.available()));
        for (int i=0; i<count; i++) {
            // Fields come in fixed order: id, enabled flag, min level, max level, each a varint
            // cast to int.
            int id = (int) ByteUtils.readVarLong(in);
            int enabled = (int) ByteUtils.readVarLong(in);
            int minLevel = (int) ByteUtils.readVarLong(in);
            int maxLevel = (int) ByteUtils.readVarLong(in);

            FirmwareRule rule = new FirmwareRule(id, enabled, minLevel, maxLevel);
            rules.add(rule);
        }
    }
}
