/*
 * Decides whether a REST availability gate is open from the current policy's device rules. The
 * first rule whose type is 3 decides the result, according to whether it applies to the platform
 * settings' level.
 */
package com.peltara.sdkcoresecurity.internal;

import com.peltara.commonplatform.ComponentSettings;
import com.peltara.commonplatform.Components;
import com.peltara.policymanager.PolicyDataSource;
import com.peltara.restclient.AvailabilityGate;

import scan.policy.xml.devicerules.DeviceRules;

public final class PolicyAllowanceCheck implements AvailabilityGate {
    @Override
    public final boolean isOpen() {
        PolicyDataSource policyDataSource = Components.get(SecurityComponent.class).getPolicyConfig();
        ComponentSettings settings = Components.get(SecurityComponent.class).getPlatformContext();

        for (DeviceRules.DeviceRule rule : policyDataSource.getCheckItems()) {
            if (rule.getType() == 3L) {
                return rule.appliesTo(settings.getLevel());
            }
        }

        // When no rule has type 3, including when the rule list is empty, the gate stays open.
        return true;
    }
}
