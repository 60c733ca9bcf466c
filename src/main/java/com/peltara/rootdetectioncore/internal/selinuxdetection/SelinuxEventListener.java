package com.peltara.rootdetectioncore.internal.selinuxdetection;

/**
 * Receives events read from the Selinux netlink session.
 */
public interface SelinuxEventListener {
    /**
     * Called with the sequence number of a policy load event.
     *
     * @param sequence policy load sequence number.
     */
    void onError(int sequence);

    /**
     * Enforcement mode changed.
     *
     * @param enforce true if enforcing.
     */
    void onEnforcingChanged(boolean enforce);

    /**
     * Called when event reading ends while the session is still started.
     */
    void onPolicyLoaded();
}
