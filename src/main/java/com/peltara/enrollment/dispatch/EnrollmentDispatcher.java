/*
 * Runs one enrollment round trip: dispatch asks the subclass for a request, sends it through the
 * given RestClient, then hands the response to the subclass's parser and returns that parser's
 * EnrollmentResult. The EnrollmentException, REST and load-shed exceptions caught in dispatch are
 * each turned into a result that carries an error type instead of escaping to the caller. When the
 * response is missing or its status is outside the 2xx range, the request and response are logged
 * on the way out. Subclasses supply the request, the parser and the enrollment type, and can use
 * the shared JSON helper to build request bodies.
 */
package com.peltara.enrollment.dispatch;

import com.peltara.androidcommons.util.ConnectivityHelper;
import com.peltara.androidcommons.util.DeviceInfo2;
import com.peltara.androidcommons.util.JsonHelper;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.enrollment.EnrollmentConfig.EnrollmentType;
import com.peltara.enrollment.EnrollmentException;
import com.peltara.enrollment.dispatch.EnrollmentResult.ErrorType;
import com.peltara.restclient.LookoutRestException;
import com.peltara.restclient.LookoutRestRequest;
import com.peltara.restclient.LookoutRestResponse;
import com.peltara.restclient.RestClient;
import com.peltara.restclient.loadshed.LoadShedException;

import logging.shaded.core.api.LogFactory;
import logging.shaded.core.api.Logger2;

/**
 * Builds an enrollment request, dispatches it, and passes the response to the matching {@link
 * ResponseParser}.
 */
public abstract class EnrollmentDispatcher {

    private static final Logger2 logger = LogFactory.create(EnrollmentDispatcher.class);

    /**
     * Consulted only after a REST failure, to tell an offline device apart from a server that did
     * not answer.
     */
    private final ConnectivityHelper connectivity;
    /**
     * Shared with subclasses so they can build JSON request bodies.
     */
    protected final JsonHelper json;

    public EnrollmentDispatcher(String appKey, DeviceInfo2 deviceInfo) {
        // Builds the default helpers; the connectivity check is tied to the application object
        // obtained through Components.
        this(appKey, deviceInfo, new JsonHelper(), new ConnectivityHelper(Components.get(Component.class).application()));
    }

    private EnrollmentDispatcher(String appKey, DeviceInfo2 deviceInfo,
            JsonHelper json, ConnectivityHelper connectivity) {
        this.json = json;
        this.connectivity = connectivity;
    }

    private static boolean isSuccessful(int statusCode) {
        // Integer division keeps the hundreds digit: 204 / 100 == 2 counts as success, while 404 /
        // 100 == 4 does not.
        return statusCode / 100 == 2; // status code of 2xx is success
    }

    /**
     * Executes an enrollment request
     */
    public final EnrollmentResult dispatch(RestClient restClient) {
        LookoutRestResponse response = null;
        LookoutRestRequest request = null;
        // The inner try maps failures to results, and the outer finally runs after any of those
        // returns, so logging happens whichever path was taken. Exceptions not caught here, such
        // as runtime ones thrown by a parser, still pass through the finally block and then
        // propagate.
        try {
            try {
                request = buildRequest();
                response = restClient.execute(request, 0L);
                ResponseParser parser = createResponseParser();
                getType();
                return parser.parseResponse(response);
            } catch (EnrollmentException e) {
                EnrollmentResult.EnrollmentResultBuilder builder = EnrollmentResult.builder();
                builder.setErrorType(e.getErrorType());
                return builder.build();
            } catch (LookoutRestException e) {
                // Check the network.
                if (!connectivity.isConnected()) {
                    EnrollmentResult.EnrollmentResultBuilder builder = EnrollmentResult.builder();
                    builder.setErrorType(ErrorType.NO_CONNECTIVITY);
                    return builder.build();
                } else {
                    // The device is connected but the call still failed, so the failure is
                    // reported as a timeout rather than a connectivity problem.
                    EnrollmentResult.EnrollmentResultBuilder builder = EnrollmentResult.builder();
                    builder.setErrorType(ErrorType.CONNECTION_TIMEOUT);
                    return builder.build();
                }
            } catch (LoadShedException e) {
                // Rate limits hit for this endpoint
                logger.warn("[Enrollment] dispatchRequest: rate limited.", e);
                EnrollmentResult.EnrollmentResultBuilder builder = EnrollmentResult.builder();
                // The enrollment id field carries the load-shed policy's remaining duration as
                // text, so a caller that reads a RATE_LIMITED result finds the wait value there.
                builder.setEnrollmentId(String.valueOf(e.getPolicy().getRemainingDuration()));
                builder.setErrorType(ErrorType.RATE_LIMITED);
                return builder.build();
            }
        } finally {
            // Response is null when building or executing failed, and a non-2xx status means the
            // server rejected the call; in either case both the request and the response are
            // logged.
            if (response == null || !isSuccessful(response.getStatusCode())) {
                logger.warn("[Enrollment] dispatchRequest: {}", request);
                logger.error("[Enrollment] dispatchResponse: {}", response);
            }
        }
    }

    /**
     * Returns the type of enrollment
     */
    public abstract EnrollmentType getType();

    /**
     * Returns an enrollment request to be executed.
     */
    public abstract LookoutRestRequest buildRequest() throws EnrollmentException;

    /**
     * Returns the response parser that corresponds to this request.
     */
    public abstract ResponseParser createResponseParser();
}
