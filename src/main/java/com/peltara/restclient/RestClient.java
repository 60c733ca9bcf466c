package com.peltara.restclient;

import com.peltara.restclient.loadshed.LoadShedException;

/**
 * Both execute methods check load-shed state before sending and throw LoadShedException while a
 * named service is shedding load.
 */
public interface RestClient {

    /** Executes request and returns response using the default socket timeout.
     * @param request the request to execute using the default socket timeout
     * @return the response
     * @throws LookoutRestException if there's a problem executing the request
     * @throws LoadShedException thrown when the client service is shedding load
     */
    LookoutRestResponse executeDefault(LookoutRestRequest request) throws LookoutRestException, LoadShedException;

    /** Executes request and returns response.
     * @param request the request to execute
     * @param timeoutMs socket timeout in ms (millis) or 0 to use the default timeout
     * @return the response
     * @throws LookoutRestException if there's a problem executing the request
     * @throws LoadShedException thrown when the client service is shedding load
     */
    LookoutRestResponse execute(LookoutRestRequest request, long timeoutMs) throws LookoutRestException, LoadShedException;

    /**
     * In RestClientImpl this is true only when the auth token provider reports ready.
     */
    boolean isAvailable();
}
