/*
 * Used for services that need no token. requiresToken returns false and both request hooks throw
 * IllegalStateException, so callers must check requiresToken before calling createRequest or
 * parseToken.
 */
package com.peltara.restclient.auth;

import com.peltara.restclient.LookoutRestRequest;
import com.peltara.restclient.LookoutRestResponse;

public final class NoAuthToken extends AuthToken {

    /**
     * Both arguments are ignored, because reaching this method means the requiresToken check was
     * skipped.
     */
    @Override
    public final LookoutRestRequest createRequest(String serviceId,
                                                  String authId) {
        throw new IllegalStateException("Token requests are not supported in NoAuthToken");
    }

    @Override
    public final String parseToken(LookoutRestResponse response,
                                   String serviceId) {
        throw new IllegalStateException("Token requests are not supported in NoAuthToken");
    }

    @Override
    public final boolean requiresToken() {
        return false;
    }
}
