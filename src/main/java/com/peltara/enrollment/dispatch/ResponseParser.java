/*
 * Turns a raw enrollment HTTP response into an EnrollmentResult. parseResponse decodes the body as
 * UTF-8 JSON, pulls the top-level errors array into a list, then branches on the status code.
 * Codes 200 and 201 go to the subclass's parseSuccess, while error codes map to fixed error types,
 * some of them refined by helpers that scan known error messages or top-level keys. A body that
 * cannot be parsed yields RESPONSE_ERROR whatever the status. Subclasses implement only
 * parseSuccess and share the logger and the JSON helper.
 */
package com.peltara.enrollment.dispatch;

import com.peltara.androidcommons.util.Charsets2;
import com.peltara.androidcommons.util.JsonHelper;
import com.peltara.enrollment.dispatch.EnrollmentResult.ErrorType;
import com.peltara.restclient.LookoutRestResponse;

import logging.shaded.core.api.LogFactory;
import logging.shaded.core.api.Logger2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class which parses responses for commonly occurring response codes during enrollment.
 *
 * The {@link #parseSuccess(JSONObject)} method is the only thing a concrete subclass should
 * override.
 */
public abstract class ResponseParser {

    /**
     * Created for the base class, so subclasses that log through it appear under this class's
     * name.
     */
    protected final Logger2 logger = LogFactory.create(ResponseParser.class);

    protected final JsonHelper json;

    public ResponseParser() {
        this(new JsonHelper());
    }

    private ResponseParser(JsonHelper json) {
        this.json = json;
    }

    /**
     * Parse the JSON response body in the case where enrollment was successful.
     *
     * @param json {@link JSONObject} representation of response body
     * @return a result containing all the information from the parsing
     */
    public abstract EnrollmentResult parseSuccess(JSONObject json);

    /**
     * Scans messages in list order and returns on the first one it recognises, so ["Email is
     * taken", "invite expired"] gives EMAIL_INVALID. The first three checks are exact,
     * case-sensitive matches; the last is a case-insensitive substring test. Returns null when
     * nothing matches, which callers treat as the signal to fall back to their own default.
     */
    private EnrollmentResult parseErrors(List<String> errors) {
        for (String error : errors) {
            if (error.equals("The application_key provided is not valid")) {
                logger.error("[Enrollment] Got an failed response with key [{}]", error);
                EnrollmentResult.EnrollmentResultBuilder builder = EnrollmentResult.builder();
                builder.setErrorType(ErrorType.INVALID_APP_KEY);
                return builder.build();
            } else if (error.equals("invite expired")) {
                logger.error("[Enrollment] Got an failed response with key [{}]", error);
                EnrollmentResult.EnrollmentResultBuilder builder = EnrollmentResult.builder();
                builder.setErrorType(ErrorType.TOKEN_EXPIRED);
                return builder.build();
            } else if (error.equals("invite used up")) {
                logger.error("Enrollment] Got a failed response with key [{}]", error);
                EnrollmentResult.EnrollmentResultBuilder builder = EnrollmentResult.builder();
                builder.setErrorType(ErrorType.USED_UP);
                return builder.build();
            } else if (error.toLowerCase(Locale.US).contains("email")){
                EnrollmentResult.EnrollmentResultBuilder builder = EnrollmentResult.builder();
                builder.setErrorType(ErrorType.EMAIL_INVALID);
                return builder.build();
            }
        }
        return null;     // none of the errors is a known one
    }

    /**
     * Handles 406. Walks the top-level keys in the order keys() yields them and returns on the
     * first decisive one: a known message under errors, or the presence of malformed or missing.
     * An errors key whose messages are all unknown does not end the scan. If no key decides, the
     * result is NOT_ACCEPTABLE. When both malformed and missing are present, whichever key comes
     * first wins.
     */
    private EnrollmentResult parseErrorCode(JSONObject json, List<String> errors) {
        for (Iterator<String> iterator = json.keys(); iterator.hasNext(); ) {
            String errorCode = iterator.next();
            switch (errorCode) {
            case "errors":
                // Uses the list that parseResponse already extracted rather than reading this
                // key's value again.
                EnrollmentResult errorsResult = parseErrors(errors);
                if (errorsResult != null) {
                    return errorsResult;
                }
                break;
            case "malformed": {
                EnrollmentResult.EnrollmentResultBuilder builder = EnrollmentResult.builder();
                builder.setErrorType(ErrorType.MALFORMED_CODE);
                return builder.build();
            }
            case "missing": {
                logger.error("[Enrollment] Got an activation data missing response code ({})",
                        errorCode);
                EnrollmentResult.EnrollmentResultBuilder builder = EnrollmentResult.builder();
                builder.setErrorType(ErrorType.MISSING_CODE);
                return builder.build();
            }
            default:
                break;
            }
        }
        logger.error("[Enrollment] Got a not acceptable response with no error code");
        EnrollmentResult.EnrollmentResultBuilder builder = EnrollmentResult.builder();
        builder.setErrorType(ErrorType.NOT_ACCEPTABLE);
        return builder.build();
    }

    /**
     * Handles 400. Only the errors key matters, so this amounts to parseErrors whenever that key
     * is present. For example, errors ["invite used up"] gives USED_UP, while an unknown message
     * or a missing errors key gives BAD_REQUEST.
     */
    private EnrollmentResult parseBadRequest(JSONObject json, List<String> errors) {
        for (Iterator<String> iterator = json.keys(); iterator.hasNext(); ) {
            String errorCode = iterator.next();
            switch (errorCode) {
            case "errors":
                EnrollmentResult errorsResult = parseErrors(errors);
                if (errorsResult != null) {
                    return errorsResult;
                }
                break;
            default:
                break;
            }
        }

        logger.error("[Enrollment] Got a bad request response");
        EnrollmentResult.EnrollmentResultBuilder builder = EnrollmentResult.builder();
        builder.setErrorType(ErrorType.BAD_REQUEST);
        return builder.build();
    }

    /**
     * Collects the string entries of the top-level errors array. A missing key, a non-array value
     * or a failing element read raises JSONException, which ends collection and keeps whatever was
     * gathered so far. The list is therefore never null but may be empty.
     */
    private static List<String> extractErrors(JSONObject json) {
        List<String> errors = new ArrayList<>();
        try {
            JSONArray jsonArray = json.getJSONArray("errors");
            for (int i = 0; i < jsonArray.length(); i++) {
                errors.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            // no errors array in the response
        }
        return errors;
    }

    /**
     * Parses response by status code. For commonly occurring errors, returns an
     * {@link EnrollmentResult} with the appropriate {@link ErrorType}. Otherwise,
     * it delegates to {@link #parseSuccess(JSONObject)} when a successful request is received.
     */
    final EnrollmentResult parseResponse(LookoutRestResponse response) {
        int statusCode = response.getStatusCode();

        String jsonString;
        byte[] body = response.getBody();
        // A null body is replaced with empty text so the JSON helper is never handed null; parsing
        // then decides whether that text is accepted.
        if (body != null) {
            jsonString = new String(body, Charsets2.UTF8);
        } else {
            jsonString = "";
        }

        try {
            // Parsing and error extraction happen before the status switch, so a 401 with a
            // non-JSON body returns RESPONSE_ERROR from the catch below, not AUTH_ERROR.
            JSONObject json = this.json.parseJson(jsonString);
            List<String> errorList = extractErrors(json);

            switch (statusCode) {
            // Only these two codes count as success here; any other 2xx code falls through to the
            // default branch.
            case 201:
            case 200:
                return parseSuccess(json);
            case 400:
                return parseBadRequest(json, errorList);
            case 401:
            case 403: {
                logger.error("[Enrollment] Failed with a response code {}", statusCode);
                EnrollmentResult.EnrollmentResultBuilder builder = EnrollmentResult.builder();
                builder.setErrorType(ErrorType.AUTH_ERROR);
                return builder.build();
            }
            case 409: {
                EnrollmentResult.EnrollmentResultBuilder builder = EnrollmentResult.builder();
                builder.setErrorType(ErrorType.CONFLICT);
                return builder.build();
            }
            case 406:
                return parseErrorCode(json, errorList);
            case 412: {
                // Known messages refine a 412; otherwise it is reported as a generic failure.
                EnrollmentResult preconditionFailedErrors = parseErrors(errorList);
                if (preconditionFailedErrors != null) {
                    return preconditionFailedErrors;
                }
                logger.error("Enrollment] Got a failed response with no error code");
                EnrollmentResult.EnrollmentResultBuilder builder = EnrollmentResult.builder();
                builder.setErrorType(ErrorType.FAILED);
                return builder.build();
            }
            case 426: {
                EnrollmentResult.EnrollmentResultBuilder builder = EnrollmentResult.builder();
                builder.setErrorType(ErrorType.OUTDATED_CLIENT);
                return builder.build();
            }
            default: {
                logger.error("[Enrollment] Got an unknown response code: {} and response body: {}", statusCode,
                        jsonString);
                EnrollmentResult.EnrollmentResultBuilder builder = EnrollmentResult.builder();
                builder.setErrorType(ErrorType.UNKNOWN_RESPONSE_CODE);
                return builder.build();
            }
            }
        } catch (JSONException e) {
            logger.error("[Enrollment] Could not parse response: {} for code {}", jsonString, statusCode);
            EnrollmentResult.EnrollmentResultBuilder builder = EnrollmentResult.builder();
            builder.setErrorType(ErrorType.RESPONSE_ERROR);
            return builder.build();
        }
    }
}
