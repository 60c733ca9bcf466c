/*
 * Decodes device rules from a stream of varlongs: a rule count, then a type, an active flag and a
 * minimum OS value per rule, each triple kept as a DeviceRule.
 */
package scan.policy.xml.devicerules;

import app.io.ByteUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DeviceRules {

    /**
     * Null until read runs; each read replaces it with a fresh list.
     */
    private List<DeviceRule> rules;

    public List<DeviceRule> getRules() {
        return rules;
    }

    /**
     * Read device rules
     * 
     * @param data - bytes to read from
     * @throws IOException if data cannot be read
     */
    public void read(InputStream data) throws IOException {
        // Values are narrowed to int; a negative count makes the ArrayList constructor throw.
        int numRules = (int)ByteUtils.readVarLong(data);
        rules = new ArrayList<DeviceRule>(numRules);
        for (int i = 0; i < numRules; i++) {
            int ruleType = (int)ByteUtils.readVarLong(data);
            int ruleActive = (int)ByteUtils.readVarLong(data); 
            int osVersion = (int)ByteUtils.readVarLong(data);
            rules.add(new DeviceRule(ruleType, ruleActive, osVersion));
        }
    }

    /** Data holder for device rules read from blob */
    public class DeviceRule {

        private int type;
        private boolean enabled;
        private int minValue;

        public DeviceRule(int type, int enabled, int minValue) {
            this.type = type;
            // Only 1 enables a rule; 0, 2 or any other value disables it.
            this.enabled = (enabled == 1);
            this.minValue = minValue;
        }

        public int getType() {
            return type;
        }

        public boolean appliesTo(int os) {
            // Example: with minValue 21, appliesTo(21) and appliesTo(30) are true and
            // appliesTo(20) is false.
            return enabled && os >= minValue;
        }
    }
}
