/*
 * Holds a static set of pending events that loadPolicyFile drains after a new policy loads.
 */
package com.peltara.policymanager.download;

import java.util.HashSet;
import java.util.Set;

public final class PolicyTracker{

    private static Set<Object> pendingEvents = new HashSet<Object>();

    public static void drainPending(){
        for(Object event: pendingEvents){
        }
    }
}
