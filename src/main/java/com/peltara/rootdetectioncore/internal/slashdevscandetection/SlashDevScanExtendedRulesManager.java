/*
 * Reads the slash-dev scan's API range from extended heuristic rules, taking the first two
 * integers of each rule whose current id is 1. It gets build flags from the platform services, so
 * a debug build fails fast on missing data and a release build only logs it.
 */
package com.peltara.rootdetectioncore.internal.slashdevscandetection;

import com.peltara.androidcommons.BuildFlags;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.commonplatform.Components;
import lib.shared.logging.api.AppLogger;
import lib.shared.logging.api.AppLoggerFactory;
import scan.policy.xml.ExtendedHeuristicRuleSet.ExtendedHeuristicRule;

import java.util.List;

public final class SlashDevScanExtendedRulesManager {
    private static final AppLogger LOG = AppLoggerFactory.forClass(SlashDevScanExtendedRulesManager.class);
    /**
     * Package-private. SlashDevScanTask reads these fields directly, and both API values stay 0
     * when no id-1 rule supplies data.
     */
    BuildFlags buildInfo;
    int maxApiVersion;
    int minApiVersion;

    public SlashDevScanExtendedRulesManager(
            List<? extends ExtendedHeuristicRule> extendedHeuristicRules) {
        BuildFlags buildInfo = Components.get(PlatformServices.class).getBuildFlags();
        this.buildInfo = buildInfo;
        // If several entries have id 1, the last one with at least two integers wins.
        for (ExtendedHeuristicRule extendedHeuristicRule : extendedHeuristicRules) {
            // rule 1 carries the supported API range as [min, max]
            if (extendedHeuristicRule.getCurrentRuleId() == 1) {
                if (extendedHeuristicRule.getIntData().size() >= 2) {
                    Number num2 = extendedHeuristicRule.getIntData().get(0);
                    this.minApiVersion = num2.intValue();
                    Number num3 = extendedHeuristicRule.getIntData().get(1);
                    this.maxApiVersion = num3.intValue();
                } else {
                    // Debug builds throw from the constructor. Release builds log and keep any
                    // values from earlier entries, or 0.
                    if (this.buildInfo.isDebug()) {
                        throw new RuntimeException("Missing data for API versions");
                    }
                    LOG.error("[root-detection] SlashDevScanExtendedRulesManager: Missing data for API versions");
                }
            }
        }
    }
}
