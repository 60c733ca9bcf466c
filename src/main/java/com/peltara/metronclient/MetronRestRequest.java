/*
 * Its constructor takes a request and a response but stores neither, so an instance carries no
 * state.
 */
package com.peltara.metronclient;

import com.peltara.restclient.LookoutRestRequest;
import com.peltara.restclient.LookoutRestResponse;

/**
 * Stub class for metron request.
 */
public class MetronRestRequest {

    public MetronRestRequest(LookoutRestRequest request, LookoutRestResponse response) {
    }
}
