/*
 * Checks how SlashDevScanExtendedRulesManager takes its API bounds from extended heuristic rules
 * parsed from bytes built here. buildFlags installs a global component whose only answer is
 * getBuildFlags and switches it between debug and release; rules() turns ints into the policy's
 * binary rule set. Rule 1 with two values gives the min and max, and other rule ids are ignored. A
 * rule 1 with a single value throws on debug builds and leaves both bounds at 0 on release.
 */
package com.peltara.rootdetectioncore.internal.slashdevscandetection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.peltara.androidcommons.BuildFlags;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;

import org.junit.Test;

import scan.policy.xml.ExtendedHeuristicRuleSet;

/** The /dev scan's API range, read from the policy's extended heuristic rules (rule id 1 = [min, max]). */
public class SlashDevScanExtendedRulesManagerTest {

    /**
     * Each call replaces the global provider, so the latest call in a test wins; every other
     * PlatformServices method answers null.
     */
    private static void buildFlags(boolean debug) {
        Component component = (Component) Proxy.newProxyInstance(
                SlashDevScanExtendedRulesManagerTest.class.getClassLoader(), new Class<?>[] {PlatformServices.class},
                (p, m, a) -> m.getName().equals("getBuildFlags") ? new BuildFlags(debug, false) : null);
        Components.setComponentProvider(() -> component);
    }

    // The policy's binary rule set: count, then per rule idToExtend, ruleId, type (1 = INT), data count, data.
    private static ExtendedHeuristicRuleSet rules(int... bytes) throws Exception {
        // The cast keeps only the low eight bits, so arguments are meant to be 0..255; values
        // above 127 become negative bytes.
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        ExtendedHeuristicRuleSet set = new ExtendedHeuristicRuleSet();
        set.read(new ByteArrayInputStream(data));
        return set;
    }

    @Test
    public void ruleOneGivesTheApiRange() throws Exception {
        buildFlags(false);
        // two rules: id 7 (other data, ignored) and id 1 with [24, 30]
        ExtendedHeuristicRuleSet set = rules(2, 5, 7, 1, 1, 99, 5, 1, 1, 2, 24, 30);

        SlashDevScanExtendedRulesManager manager = new SlashDevScanExtendedRulesManager(set.getRules());

        assertEquals(24, manager.minApiVersion);
        assertEquals(30, manager.maxApiVersion);
    }

    @Test
    public void ruleOneWithoutBothBoundsFailsOnDebugAndIsSkippedOnRelease() throws Exception {
        // One rule: idToExtend 5, ruleId 1, INT, a single value 24, so the max bound is missing.
        ExtendedHeuristicRuleSet set = rules(1, 5, 1, 1, 1, 24);

        buildFlags(true);
        // With debug flags, the missing bound makes the constructor throw.
        assertThrows(RuntimeException.class, () -> new SlashDevScanExtendedRulesManager(set.getRules()));

        buildFlags(false);
        SlashDevScanExtendedRulesManager manager = new SlashDevScanExtendedRulesManager(set.getRules());
        // On release the rule is skipped, and both bounds keep their default of 0.
        assertEquals(0, manager.minApiVersion);
        assertEquals(0, manager.maxApiVersion);
    }
}
