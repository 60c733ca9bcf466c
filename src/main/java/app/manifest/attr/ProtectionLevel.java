/*
 * Pairs each protection level with an integer code and a string name, indexed by both in two
 * private maps; toString returns the name, e.g. "signatureOrSystem" for SIGNATURE_OR_SYSTEM. The
 * codes are written here as plain decimal literals.
 */
package app.manifest.attr;

import java.util.HashMap;
import java.util.Map;

public enum ProtectionLevel {
    APP_PREDICTOR(200000, "appPredictor"),
    APP_OP(40, "appop"),
    CONFIGURATOR(80000, "configurator"),
    DANGEROUS(1, "dangerous"),
    DEVELOPMENT(20, "development"),
    DOCUMENTER(40000, "documenter"),
    INCIDENT_REPORT_APPROVER(100000, "incidentReportApprover"),
    INSTALLER(100, "installer"),
    INSTANT(1000, "instant"),
    NORMAL(0, "normal"),
    OEM(4000, "oem"),
    PRE23(80, "pre23"),
    PREINSTALLED(400, "preinstalled"),
    PRIVILEGED(10, "privileged"),
    RUNTIME(2000, "runtime"),
    SETUP(800, "setup"),
    SIGNATURE(2, "signature"),
    SIGNATURE_OR_SYSTEM(3, "signatureOrSystem"),
    SYSTEM(10, "system"),
    TEXT_CLASSIFIER(10000, "textClassifier"),
    VENDOR_PRIVILEGED(8000, "vendorPrivileged"),
    VERIFIER(200, "verifier"),
    WELLBEING(20000, "wellbeing");

    public final int code;
    public final String name;

    private static final Map<Integer, ProtectionLevel> codeMap = new HashMap<>();
    private static final Map<String, ProtectionLevel> nameMap = new HashMap<>();

    static {
        // PRIVILEGED and SYSTEM share code 10; values() follows declaration order, so SYSTEM is
        // put later and codeMap maps 10 to SYSTEM, leaving 22 code keys for 23 constants, while
        // nameMap keeps all 23.
        for (ProtectionLevel level : ProtectionLevel.values()) {
            codeMap.put(level.code, level);
            nameMap.put(level.name, level);
        }
    }

    ProtectionLevel(int code, String name) {
        this.code = code;
        this.name = name;
    }

    @Override
    public final String toString() {
        return name;
    }
}
