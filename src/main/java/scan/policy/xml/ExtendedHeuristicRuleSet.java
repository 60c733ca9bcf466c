/*
 * Decodes a binary list of rule records into ExtendedHeuristicRule objects held by the set. read
 * takes a variable-length rule count and then, for each record, four variable-length integers: id
 * to extend, current rule id, type code and data count. The data follows as varints for INT rules
 * and as length-prefixed UTF-8 strings for STRING rules. checkCount tests each count against the
 * bytes still available before anything is allocated. getRules returns null until read has run,
 * and each call to read replaces the previous list.
 */
package scan.policy.xml;

import app.io.ByteUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Set of extended heuristic rules read from a binary stream.
 */
public class ExtendedHeuristicRuleSet {
    private static final p.d.b LOG = p.d.c.f(ExtendedHeuristicRuleSet.class);

    private List<ExtendedHeuristicRule> rules;

    public List<ExtendedHeuristicRule> getRules() {
        return rules;
    }

    /**
     * Accepts a count only if it lies between zero and input.available(); since available()
     * returns an int, the cast on return cannot overflow. For example, a count of 10 with 4 bytes
     * left throws IOException.
     */
    private static int checkCount(long value, InputStream input) throws IOException {
        if (value < 0 || value > input.available()) {
            throw new IOException("Invalid count " + value);
        }
        return (int) value;
    }

    public void read(InputStream input) throws IOException {
        int numberOfRules = checkCount(ByteUtils.readVarLong(input), input);

        rules = new ArrayList<>(numberOfRules);
        for (int i = 0; i < numberOfRules; ++i) {
            // Varints are read as long and narrowed with an int cast, so values outside the int
            // range keep only their low 32 bits.
            int idToExtend = (int) ByteUtils.readVarLong(input);
            int currentRuleId = (int) ByteUtils.readVarLong(input);
            RuleType ruleType = RuleType.fromCode((int)ByteUtils.readVarLong(input));
            long rawDataCount = ByteUtils.readVarLong(input);
            // The raw long is kept so checkCount sees the untruncated count, while dataCount is
            // only its int narrowing.
            int dataCount = (int) rawDataCount;
            // Rules with no data, or whose type is neither INT nor STRING, keep these immutable
            // empty lists.
            List<Integer> intData = Collections.emptyList();
            List<String> stringData = Collections.emptyList();
            if (dataCount > 0) {
                switch(ruleType) {
                    case INT:
                        checkCount(rawDataCount, input);
                        intData = new ArrayList<>(dataCount);
                        for (int j = 0; j < dataCount; ++j) {
                            int data = (int) ByteUtils.readVarLong(input);
                            intData.add(data);
                        }
                        break;
                    case STRING:
                        checkCount(rawDataCount, input);
                        stringData = new ArrayList<>(dataCount);
                        for (int j = 0; j < dataCount; ++j) {
                            // Each string is a varint byte length followed by that many UTF-8
                            // bytes, and the length is checked against the remaining input before
                            // the buffer is allocated.
                            int len = checkCount(ByteUtils.readVarLong(input), input);
                            byte[] buffer = new byte[len];
                            input.read(buffer);
                            stringData.add(new String(buffer, StandardCharsets.UTF_8));
                        }
                }
            }
            rules.add(new ExtendedHeuristicRule(idToExtend, currentRuleId, ruleType,
                                                dataCount, intData, stringData));
        }
    }

    /**
     * This is an inner non-static class, so every instance needs an enclosing rule set; read
     * creates them through its implicit this.
     */
    public class ExtendedHeuristicRule {
        private int idToExtend;
        private int currentRuleId;
        private RuleType ruleType;
        private int dataCount;
        private List<Integer> intData;
        private List<String> stringData;

        ExtendedHeuristicRule(int idToExtend, int currentRuleId, RuleType ruleType,
                              int dataCount, List<Integer> intData, List<String> stringData) {
            this.idToExtend = idToExtend;
            this.currentRuleId = currentRuleId;
            this.ruleType = ruleType;
            this.dataCount = dataCount;
            this.intData = intData;
            this.stringData = stringData;
        }

        public int getCurrentRuleId() {
            return currentRuleId;
        }

        public int getIdToExtend() {
            return idToExtend;
        }

        public List<Integer> getIntData() {
            return intData;
        }

        @Override
        public String toString() {
            // Each item is followed by a comma, so INT data 3 and 7 renders as "3,7,", while an
            // UNKNOWN type prints a fixed marker instead of data.
            StringBuilder list = new StringBuilder();
            switch (ruleType) {
                case INT:
                    for (Integer data : intData) {
                        list.append(data).append(",");
                    }
                    break;
                case STRING:
                    for (String data : stringData) {
                        list.append(data).append(",");
                    }
                    break;
                default:
                    list.append("Unknown rule type");
            }

            return "ExtendedHeuristicRule{" + "idToExtend=" + idToExtend + ", currentRuleId="
                    + currentRuleId + ", ruleType=" + ruleType + ", dataCount=" + dataCount +
                    ", dataList=" + list.toString() + '}';
        }
    }
}
