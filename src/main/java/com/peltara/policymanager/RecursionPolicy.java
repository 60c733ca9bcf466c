package com.peltara.policymanager;

/**
 * How far a watched path is followed: not below the path itself, into every directory below it,
 * or into every directory with each file reported as well. The policy manifest gives it as an id.
 */
public enum RecursionPolicy {
    NO_RECURSION(0),
    FULL_RECURSION(1),
    NOTIFY_ON_FILE(2);

    private final int id;

    RecursionPolicy(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * @return the policy with this id, or null for an unknown id
     */
    public static RecursionPolicy fromRecursionId(int id) {
        for (RecursionPolicy policy : values()) {
            if (policy.id == id) {
                return policy;
            }
        }
        return null;
    }
}
