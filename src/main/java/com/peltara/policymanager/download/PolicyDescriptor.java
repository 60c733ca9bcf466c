package com.peltara.policymanager.download;

import com.peltara.policymanager.RecursionPolicy;

import app.policy.data.MonitorPolicy.MonitorEntry;

/**
 * Encapsulates a policy name, version, and type.
 */
public class PolicyDescriptor {

    private String name;
    private int version;
    private RecursionPolicy type;

    /**
     * Constructor for loading a policy from a manifest entry.
     *
     * @param manifestEntry Monitor entry from a policy manifest.
     */
    public PolicyDescriptor(MonitorEntry manifestEntry) {
        this.name = manifestEntry.getName();
        // The manifest entry's min value carries the version, and its max value carries the type
        // id passed to fromRecursionId.
        this.version = manifestEntry.getMinValue();
        this.type = RecursionPolicy.fromRecursionId(manifestEntry.getMaxValue());
    }

    /**
     * @param name    Name of the policy library.
     * @param version Version number of the policy.
     * @param type    Type of policy.
     */
    public PolicyDescriptor(String name, int version, RecursionPolicy type) {
        this.name = name;
        this.version = version;
        this.type = type;
    }

    public int getVersion() {
        return version;
    }

    public String getName() {
        return name;
    }

    public RecursionPolicy getType() {
        return type;
    }
}
