/*
 * Parses the extended heuristic rules into scan settings once, at construction, and the detector
 * reads them as plain fields. Settings start at a 275 ms interval, zero offsets and API bounds,
 * and no full scan. A rule with fewer than two ints leaves its settings unchanged, and a later
 * rule with the same id overwrites an earlier one. Rules 3 and 4 read their value from the column
 * that matches the current detection mode. Debug builds throw RuntimeException on a bad full scan
 * flag or a negative interval, while other builds keep going.
 */
package com.peltara.rootdetectioncore.internal.procauditscandetection;

import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.BuildFlags;
import com.peltara.commonplatform.Components;
import com.peltara.rootdetectioncore.RootDetectionComponent;
import com.peltara.rootdetectioncore.RootDetector;
import scan.policy.xml.ExtendedHeuristicRuleSet.ExtendedHeuristicRule;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ProcAuditScanExtendedRules {
    /**
     * 275 ms is the default, and it is restored when a configured interval is negative in a
     * non-debug build.
     */
    int scanIntervalInMillis = 275;
    int zygotePidOffset;
    int logdPidOffset;
    /**
     * Stays 0 without a usable rule 2, and the detector treats a min of 0 as never valid.
     */
    int minApiVersion;
    int maxApiVersion;
    boolean shouldDoFullScan;
    BuildFlags buildInfo;


    public ProcAuditScanExtendedRules(List<? extends ExtendedHeuristicRule> extendedHeuristicRules) {
        Intrinsics.checkNotNullParameter(extendedHeuristicRules, "extendedHeuristicRules");

        RootDetectionComponent rootDetectionComponent = Components.get(RootDetectionComponent.class);
        // The mode is read once, so every rule in this list uses the same column choice.
        RootDetector.DetectionMode mode = rootDetectionComponent.getRootDetector().getMode();

        BuildFlags buildInfo = Components.get(PlatformServices.class).getBuildFlags();
        Intrinsics.checkNotNullExpressionValue(buildInfo, "Components.get(AndroidC\u2026::class.java).buildInfo()");
        this.buildInfo = buildInfo;

        // Rule ids: 1 = pid offsets, 2 = api version range, 3 = full scan flag, 4 = scan interval.
        // Rules 3 and 4 hold a snapshot value at index 0 and a value for other modes at index 1.
        for (ExtendedHeuristicRule extendedHeuristicRule : extendedHeuristicRules) {

            int currenRuleId = extendedHeuristicRule.getCurrentRuleId();

            if (currenRuleId == 1) {
                // Index 0 is the logd offset and index 1 is the zygote offset, the reverse of
                // ProcAuditScanConfig's parameter order; any ints beyond the first two are
                // ignored.
                if (extendedHeuristicRule.getIntData().size() >= 2) {
                    this.logdPidOffset = ((Number) extendedHeuristicRule.getIntData().get(0)).intValue();
                    this.zygotePidOffset = ((Number) extendedHeuristicRule.getIntData().get(1)).intValue();
                }
            } else if (currenRuleId == 2) {
                if (extendedHeuristicRule.getIntData().size() >= 2) {
                    this.minApiVersion = ((Number) extendedHeuristicRule.getIntData().get(0)).intValue();
                    this.maxApiVersion = ((Number) extendedHeuristicRule.getIntData().get(1)).intValue();
                }

            } else if (currenRuleId == 3) {
                if (extendedHeuristicRule.getIntData().size() >= 2) {

                    String str = "Invalid data for should do full scan";
                    Integer num;
                    if (RootDetector.DetectionMode.SNAPSHOT == mode) {
                        num = (Integer) extendedHeuristicRule.getIntData().get(0);
                        // Only exactly 1 enables the full scan; null or any other value leaves it
                        // off. For example, [0, 1] gives false in SNAPSHOT mode and true in any
                        // other mode.
                        this.shouldDoFullScan = num != null && num.intValue() == 1;
                    } else {
                        num = (Integer) extendedHeuristicRule.getIntData().get(1);
                        this.shouldDoFullScan = num != null && num.intValue() == 1;
                    }

                    // In debug builds a disabled flag must come from an explicit 0. The same
                    // column is read again, so a value of 2 or a null entry throws.
                    if (this.buildInfo.isDebug() && !this.shouldDoFullScan){
                        if(RootDetector.DetectionMode.SNAPSHOT != mode) {
                            num = (Integer)extendedHeuristicRule.getIntData().get(1);
                        } else {
                            num = (Integer)extendedHeuristicRule.getIntData().get(0);
                        }
                        if (num == null || num.intValue() != 0) {
                            throw new RuntimeException(str);
                        }
                    }
                }


            } else if (currenRuleId == 4) {
                if (extendedHeuristicRule.getIntData().size() >= 2) {
                    if (RootDetector.DetectionMode.SNAPSHOT == mode) {
                        // Unlike rule 3, a null entry here is unboxed directly and would throw
                        // NullPointerException.
                        scanIntervalInMillis = ((Number) extendedHeuristicRule.getIntData().get(0)).intValue();
                    } else {
                        scanIntervalInMillis = ((Number) extendedHeuristicRule.getIntData().get(1)).intValue();

                    }

                    // For example, -5 throws in debug builds and becomes 275 otherwise; 0 and any
                    // positive value are kept as they are.
                    if (scanIntervalInMillis < 0) {
                        if (buildInfo.isDebug()) {
                            throw new RuntimeException("Invalid values for scan interval");
                        }
                        this.scanIntervalInMillis = 275;
                    }
                }
            }
        }
    }
}
