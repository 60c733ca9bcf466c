/*
 * Turns the firmware rules supplied by the policy source into detection rules and keeps them in a
 * list that is loaded lazily on first use. It answers lookups by detection type. findRule and
 * getRules both go through ensureLoaded, which fills the list under a class-wide lock.
 * findEntriesByType reads the policy's extended heuristic rules directly on each call and never
 * touches the cached list. isSelinuxEnforced combines the cached rule for the SELinux check with
 * the policy's current assessment for that rule to decide whether the check counts as enforced.
 */
package com.peltara.rootdetectioncore.engine;

import com.peltara.androidcommons.PlatformServices;
import com.peltara.commonplatform.Components;
import com.peltara.commonplatform.ComponentSettings;
import com.peltara.policymanager.PolicyComponent;
import com.peltara.policymanager.PolicyDataSource;

import shared.core.logging.api.Logger2;
import shared.core.logging.api.LoggerFactory;
import threat.model.Assessment;
import threat.model.Response;
import scan.policy.xml.ExtendedHeuristicRuleSet;
import app.policy.data.FirmwareRules;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the root detection rules from the policy and looks them up by detection type.
 */
public class FirmwareRuleStore {

    private static final Logger2 log = LoggerFactory.getLogger(FirmwareRuleStore.class);
    /**
     * Starts empty and is filled by loadRules; an empty list is the only sign that loading has not
     * yet succeeded.
     */
    private List<RootDetectionRule> rules;
    private final PolicyDataSource policyManager;
    private ComponentSettings _config;

    private FirmwareRuleStore(final List<RootDetectionRule> rules, final ComponentSettings _config, final PolicyDataSource policyManager) {

        this.rules = rules;
        this._config = _config;
        this.policyManager = policyManager;
    }

    /**
     * Takes the platform settings and the policy source from the shared component registry, so
     * both components must be registered before this store is created.
     */
    public FirmwareRuleStore() {
        this(new ArrayList<RootDetectionRule>()
                , Components.get(PlatformServices.class).getPlatformContext()
                , Components.get(PolicyComponent.class).getPolicyConfig());
    }

    private void ensureLoaded() {

        // The lock is on the class, not the instance, so loads by different stores are serialized
        // too. The emptiness check inside the lock keeps two threads from both loading into the
        // same list.
        synchronized (FirmwareRuleStore.class) {

            // If the policy yields no convertible rules, the list stays empty and every later
            // lookup tries to load again.
            if (rules.isEmpty()) {

                loadRules();

            }

        }

    }

    private void loadRules() {

        for (FirmwareRules.FirmwareRule firmwareRule : policyManager.getProfiles()) {

            // Conversion uses the level current at load time, so cached rules keep that level. A
            // null result means the rule could not be converted, and it is skipped with a warning.
            final RootDetectionRule rootDetectionRule = RootDetectionRule.fromOta(firmwareRule, _config.getLevel());

            if (rootDetectionRule != null) {

                rules.add(rootDetectionRule);

            } else {
                String loggingString = "[root-detection]";
                log.warn("{} Unable to process OTA firmware rule: id {}", loggingString, firmwareRule.getId());

            }
        }
    }

    final public RootDetectionRule findRule(final RootDetectionRule.DetectionType targetType) {

        ensureLoaded();

        // Returns the first rule of the wanted type in policy order, or null when none matches.
        for (RootDetectionRule rule : rules) {
            if (rule.getDetectionType().equals(targetType)) {
                return rule;
            }
        }

        return null;
    }

    final public List<RootDetectionRule> getRules() {

        ensureLoaded();

        // Returns the store's own list, the same instance loadRules fills, not a copy.
        return rules;
    }

    final public List<ExtendedHeuristicRuleSet.ExtendedHeuristicRule> findEntriesByType(final RootDetectionRule.DetectionType targetType) {

        final List<ExtendedHeuristicRuleSet.ExtendedHeuristicRule> entries = new ArrayList<ExtendedHeuristicRuleSet.ExtendedHeuristicRule>();

        // Each extended rule is matched by turning its extended id into a detection type. The
        // result is a new list, which is empty when nothing matches.
        for (ExtendedHeuristicRuleSet.ExtendedHeuristicRule rule : policyManager.getRules()) {

            if (RootDetectionRule.DetectionType.fromCode(rule.getIdToExtend()).equals(targetType)) {
                entries.add(rule);
            }
        }

        return entries;
    }

    final public boolean isSelinuxEnforced() {

        final RootDetectionRule.DetectionType selinuxCheck = RootDetectionRule.DetectionType.SELINUX_GETENFORCE;

        RootDetectionRule sgetRule = findRule(selinuxCheck);

        // The assessment is looked up by the rule's assessment id. A missing rule and a missing
        // assessment both end in the same logged error and a false result.
        final Assessment assessment = sgetRule == null ? null : policyManager.getSnapshot(sgetRule.getAssessmentId());
        if (assessment == null) {
            String loggingString = "[root-detection]";
            log.error("{} Cannot find assessment for {}. Either policy not loaded or assessment missing",
                    loggingString,
                    selinuxCheck);
            return false;
        }

        // True only when the rule is enabled and its assessment response is neither ALLOW nor
        // ALERT, so an enabled rule with any other response gives true.
        return sgetRule.isEnabled()
                && !(Response.ALLOW.equals(assessment.getResponse()))
                && !(Response.ALERT.equals(assessment.getResponse()));
    }



}
