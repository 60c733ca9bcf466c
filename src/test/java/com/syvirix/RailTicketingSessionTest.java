/*
 * Checks that SessionManager forwards extendSession and invalidateSession only to the extender set
 * last. init installs one extender and setSessionExtender replaces it. The first extender records
 * "first" for both calls, so any request that reached it would appear in the list and fail the
 * equality check.
 */
package com.syvirix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The host's session hooks as the rail-ticketing bundle drives them through SessionManager. */
public class RailTicketingSessionTest {
    @Test
    public void lastExtenderSetReceivesTheRequests() {
        final List<String> calls = new ArrayList<>();
        SessionManager.init(new SessionExtender() {
            @Override public void onSessionExtendRequest() { calls.add("first"); }
            @Override public void onSessionInvalidateRequest() { calls.add("first"); }
        });
        SessionManager.setSessionExtender(new SessionExtender() {
            @Override public void onSessionExtendRequest() { calls.add("extend"); }
            @Override public void onSessionInvalidateRequest() { calls.add("invalidate"); }
        });
        SessionManager.extendSession();
        SessionManager.invalidateSession();
        assertEquals(java.util.Arrays.asList("extend", "invalidate"), calls);
    }
}
