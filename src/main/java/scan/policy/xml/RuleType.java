/*
 * Maps numeric rule type codes from the binary rule stream to constants; fromCode returns UNKNOWN
 * for any code other than 1 or 2, such as 0 or 7.
 */
package scan.policy.xml;

public enum RuleType {
    UNKNOWN(0),
    INT(1),
    STRING(2);

    private int code;

    RuleType(int code) {
        this.code = code;
    }

    public static RuleType fromCode(int code) {
        switch (code) {
        case 1:
            return INT;
        case 2:
            return STRING;
        default:
            return UNKNOWN;
        }
    }
}
