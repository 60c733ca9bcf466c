/*
 * Asks the "push_messages" service for commands newer than the last recorded jti, reads the JSON
 * array body on HTTP 200, and turns each element into a SignedCommandMessage by parsing its
 * "payload" as a signed JWT and extracting the issuer, subject, payload claim and numeric jti.
 * Elements that fail any step are logged and dropped, so the returned queue holds only complete
 * messages, while REST and load-shed exceptions propagate to the caller. fetchCertificate is the
 * separate path CommandProcessor takes for a stale certificate: it reads x5u and x5t from the
 * command's JWS header and hands them to CertificateDownloader together with the trusted issuer
 * certificate.
 */
package com.peltara.micropush;

import com.peltara.androidcommons.device.ClockSource;
import com.peltara.androidcommons.util.Charsets2;
import com.peltara.androidcommons.util.DateParser;
import com.peltara.restclient.LookoutRestException;
import com.peltara.restclient.LookoutRestRequest;
import com.peltara.restclient.LookoutRestResponse;
import com.peltara.restclient.RestClient;
import com.peltara.restclient.RetryPolicy;
import com.peltara.restclient.loadshed.LoadShedException;
import com.nimbusds.jose.JWSHeader;
import com.nimbusds.jose.util.Base64URL;
import com.nimbusds.jwt.JWTClaimsSet;
import com.nimbusds.jwt.SignedJWT;
import app.common.logging.core.Logger2;
import app.common.logging.core.LoggerFactory;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;
import java.util.PriorityQueue;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads new push messages from the server.
 */
public class MicropushClient {
    private static final Logger2 log = LoggerFactory.getLogger(MicropushClient.class);

    /**
     * Retry policy for retrieving messages.
     */
    static final RetryPolicy retryPolicy = new RetryPolicy(RetryPolicy.DEFAULT_TIMEOUT_MS, 4, 1.0F);

    final AnalyticsReporter reporter;
    final CommandStateStore store;
    final RestClient client;
    final CertificateDownloader downloader;
    /**
     * Used only as the fallback time when a message has no usable timestamp.
     */
    final ClockSource clock;

    public MicropushClient(Clock timeSource, AnalyticsReporter reporter, CommandStateStore store,
                           RestClient restClient, CertificateDownloader downloader,
                           ClockSource clock) {
        this.reporter = reporter;
        this.store = store;
        this.client = restClient;
        this.downloader = downloader;
        this.clock = clock;
    }

    /**
     * Parses the payload timestamp, or returns the current time
     * if not available.
     */
    private long parseTimestamp(JSONObject jsonMsg) {
        // Returns epoch milliseconds from the message's "timestamp" string; a missing key or an
        // unparseable value falls back to the current wall-clock time, so this method never throws
        // for either case.
        long timestamp;
        try {
            timestamp = DateParser.parse(jsonMsg.getString("timestamp")).getTime();
        } catch (ParseException | JSONException e) {
            log.error("failed to find or parse timestamp in Micropush message payload: ", e);
            timestamp = clock.getWallClockMillis();
        }
        return timestamp;
    }

    /**
     * Parses the commands returned from the server.
     */
    private PriorityQueue<SignedCommandMessage> parseCommands(JSONArray jsonPushMessages) {
        // No comparator is given, so ordering comes from SignedCommandMessage's natural ordering;
        // 5 is only the initial capacity, and the queue grows as needed.
        PriorityQueue<SignedCommandMessage>  messageQueue = new PriorityQueue<SignedCommandMessage>(5);
        for (int i = 0; i < jsonPushMessages.length(); i++) {

            JSONObject jsonMsg;
            String jwt;
            String id;
            SignedCommandMessage signedCommandMsg;
            long timestamp;
            try {
                // An element that is not an object, or lacks "payload" or "id", throws
                // JSONException and is skipped before any JWT work.
                jsonMsg = jsonPushMessages.getJSONObject(i);
                jwt = jsonMsg.getString("payload");
                id = jsonMsg.getString("id");
                timestamp = parseTimestamp(jsonMsg);
            } catch (JSONException e) {
                log.error("Invalid jwt", e);
                continue;
            }
            try {
                // Catches empty strings that getString returns without error.
                if (StringUtils.isEmpty(id) || StringUtils.isEmpty(jwt))
                    throw new IllegalArgumentException("Empty id or jwt passed in");

                // A malformed token throws ParseException, which the catch below logs before
                // dropping the element.
                SignedJWT signedJwt = SignedJWT.parse(jwt);

                JWTClaimsSet claimsSet = signedJwt.getJWTClaimsSet();
                if (claimsSet == null)
                    throw new JwtValidationException("Couldn't get jwt claims set.");
                JWSHeader header = signedJwt.getHeader();
                if (header == null)
                    throw new JwtValidationException("Couldn't get jws header.");
                String issuer = claimsSet.getIssuer();
                if (StringUtils.isEmpty(issuer))
                    throw new JwtValidationException("Didn't contain issuer.");
                String subject = claimsSet.getSubject();
                if (StringUtils.isEmpty(subject))
                    throw new JwtValidationException("Didn't contain subject.");
                String payload = claimsSet.getStringClaim("payload");
                if (StringUtils.isEmpty(payload))
                    throw new JwtValidationException("Didn't contain payload.");

                String jti = claimsSet.getJWTID();
                if (StringUtils.isEmpty(jti))
                    throw new JwtValidationException("Didn't contain a jti");
                // The jti must be a decimal number: "17" becomes 17, while "abc" throws
                // NumberFormatException and the element is dropped.
                Long jwtSequence = Long.valueOf(jti);

                signedCommandMsg = new SignedCommandMessage(
                        id,
                        signedJwt,
                        claimsSet,
                        header,
                        issuer,
                        subject,
                        payload,
                        jwtSequence,
                        timestamp);
                messageQueue.add(signedCommandMsg);
            } catch (Exception e) {
                // The catch covers every validation failure above, so one bad element never stops
                // the rest of the array from being parsed.
                log.error("Couldn't get micropush command spec from jwt, id: " + id, e);
            }
        }
        return messageQueue;
    }


    /**
     * Fetches and verifies the certificate referenced by the command's jws header.
     */
    public final PublicKeyRecord fetchCertificate(X509Certificate certificate, SignedCommandMessage signedCommandMessage)
            throws MicropushException, LookoutRestException, LoadShedException {
        //certificate fetch and verification
        /// convert the cert url string to a url
        JWSHeader jwsHeader = signedCommandMessage.header;
        // Without an x5u in the header, certURL stays null and the downloader rejects it with a
        // JwtValidationException, which arrives here as a MicropushException.
        URL certURL = null;
        URI certURI = jwsHeader.getX509CertURL();
        if (certURI != null)
            try {
                certURL = certURI.toURL();
            } catch (MalformedURLException e) {
                throw new MicropushException("Error converting micropush certificate to url form", e);
            }
        /// get the thumbprint
        Base64URL thumbprint = jwsHeader.getX509CertThumbprint();
        PublicKeyRecord publickey = null;
        try {
            // JwtValidationException and CertificateException are wrapped below; the unchecked
            // SecurityException the downloader throws on a hash or issuer mismatch, and REST
            // exceptions, pass through unwrapped.
            publickey = downloader.fetch(certURL, thumbprint, certificate);
        } catch (JwtValidationException | CertificateException e) {
            throw new MicropushException("Error retrieving latest public key record", e);
        }
        return publickey;
    }


    /**
     * Fetches commands from the micropush API, and parses them.
     */
    public final PriorityQueue<SignedCommandMessage> fetchCommands()
            throws LookoutRestException, LoadShedException {
        //log that the service has started
        reporter.report(AnalyticsReporter.Event2.MICROPUSH_SERVICE_STARTED, Boolean.toString(true));
        Map<String,String> params = new HashMap<String,String>();
        // Sends the last jti that CommandProcessor recorded, so the server only needs to return
        // newer commands.
        params.put("jti", String.valueOf(store.getLastJti()));

        LookoutRestRequest.Builder builder = new LookoutRestRequest.ServiceBuilder("push_messages");
        // The shared static policy is applied to every fetch request.
        builder.setRetryPolicy(retryPolicy);
        builder.setParams(params);
        LookoutRestRequest request = builder.build();



        LookoutRestResponse response = client.executeDefault(request);

        String jwtArray = null;
        // A null response, a 204, and any other status all leave jwtArray null, which leads to an
        // empty queue below.
        if (response == null) {
            log.error("Got an empty response.");

        } else if (response.getStatusCode() == 200) {
            jwtArray = new String(response.getBody(), Charsets2.UTF8);
        } else if (response.getStatusCode() == 204) {
            //204 No Content
            //nothing to do, we are up to date
        } else {
            log.error("Unable to fetch commands from server, status code [" + response.getStatusCode() + "]");
        }
        // Reported after every request whatever the status, including a null response.
        reporter.report(AnalyticsReporter.Event2.MICROPUSH_COMMANDS_RECEIVED, Boolean.toString(true));
        if (StringUtils.isEmpty(jwtArray))
            return new PriorityQueue<SignedCommandMessage>();

        //parse the response into a collection of json objects
        JSONArray jsonPushMessages = null;
        try {
            // A body that is not a JSON array yields an empty queue rather than an exception.
            jsonPushMessages = new JSONArray(jwtArray);
        } catch (JSONException e) {
            log.error("Couldn't parse jwt", e);
            return new PriorityQueue<SignedCommandMessage>();
        }
        PriorityQueue<SignedCommandMessage> messageQueue = parseCommands(jsonPushMessages);
        return messageQueue;
    }

}
