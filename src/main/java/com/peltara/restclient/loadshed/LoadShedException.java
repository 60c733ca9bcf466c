package com.peltara.restclient.loadshed;

/**
 * Carries the active policy, so callers can read the service and its remaining wait from
 * getPolicy.
 */
public class LoadShedException extends Exception {

    private final LoadShedPolicy policy;

    /**
     * Exception used to indicate that the given service has load-shedding policy in effect for the given duration of time.
     *
     * @param policy The load-shedding policy that is in effect
     * @param message The message to be passed along to the exception
     */
    public LoadShedException(LoadShedPolicy policy, String message) {
        super(message);
        this.policy = policy;
    }

    /**
     * Obtain the policy that is in effect and causing the load-shedding.
     *
     * @return The load-shedding policy
     */
    public LoadShedPolicy getPolicy() {
        return policy;
    }
}
