/*
 * Defines how a service token is obtained: a subclass builds the token request and extracts the
 * token from its response, and requiresToken tells callers whether either step applies.
 */
package com.peltara.restclient.auth;

import com.peltara.restclient.LookoutRestRequest;
import com.peltara.restclient.LookoutRestException;
import com.peltara.restclient.LookoutRestResponse;

public abstract class AuthToken {

    public abstract LookoutRestRequest createRequest(String serviceId,
                                                     String authId);

    public abstract String parseToken(LookoutRestResponse response,
                                      String serviceId) throws LookoutRestException;

    public boolean requiresToken() {
        return true;
    }
}
