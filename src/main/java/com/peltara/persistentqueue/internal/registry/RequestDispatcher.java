/*
 * Routes a request and its response to the RequestSender registered under the queue type in the
 * shared static map; a type with no registered sender is dropped without error or logging.
 */
package com.peltara.persistentqueue.internal.registry;

import com.peltara.persistentqueue.RequestSender;
import com.peltara.restclient.LookoutRestRequest;
import com.peltara.restclient.LookoutRestResponse;

import app.core.logging.api.Logger2;
import app.core.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

public class RequestDispatcher {

    public final static Map<String, RequestSender> handlers = new HashMap<>();
    public final Logger2 log = LoggerFactory.getLogger(RequestDispatcher.class);

    public static void dispatch(String queueType, LookoutRestRequest request, LookoutRestResponse response) {
        final RequestSender requestSender = handlers.get(queueType);
        if (requestSender != null) {
            requestSender.send(request, response);
        }
    }
}
