package com.peltara.persistentqueue;

import com.peltara.restclient.LookoutRestRequest;
import com.peltara.restclient.LookoutRestResponse;

/**
 * Interface to be implemented to get a {@link LookoutRestRequest} along with its {@link LookoutRestResponse}
 * after the request is sent from persistent queue.
 */
public interface RequestSender {

    /**
     * Receives a request sent from the persistent queue and its response.
     *
     * @param request {@link LookoutRestRequest}
     * @param restResponse Result {@link LookoutRestResponse}
     */
    void send(LookoutRestRequest request, LookoutRestResponse restResponse);
}
