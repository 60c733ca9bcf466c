/*
 * Pulls signed commands through MicropushClient and, for each one, looks up its certificate by
 * "issuer:subject", refreshes the stored public key when the header thumbprint differs, verifies
 * the signature and audience, rejects replayed jti values through ReplayGuard, and passes the JSON
 * payload to the caller's CommandCallback. After a command is delivered, its jti is written to
 * CommandStateStore, and MicropushClient sends that value as the starting point of the next fetch.
 * Certificate entries are updated in place, so a refreshed key is also used for later commands in
 * the same map.
 */
package com.peltara.micropush;

import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.crypto.RSASSAVerifier;
import com.nimbusds.jwt.JWTClaimsSet;

import com.peltara.analytics.EventListener;
import com.peltara.androidcommons.device.ClockSource;
import com.peltara.restclient.LookoutRestException;
import com.peltara.restclient.loadshed.LoadShedException;
import app.common.logging.core.Logger2;
import app.common.logging.core.LoggerFactory;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.Map;
import java.util.PriorityQueue;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Coordinates each step in processing a list of Micropush Commands.
 */
public class CommandProcessor {
    private static final Logger2 log = LoggerFactory.getLogger(CommandProcessor.class);

    /**
     * onCommand runs once for each command that passes every check; onComplete runs once after the
     * loop, but only if no exception has left processCommands.
     */
    public interface CommandCallback {
        void onCommand(String id, String issuer, String subject, JSONObject payload, long receivedAt);
        void onComplete();
    }


    final MicropushClient fetcher;
    final ThumbprintChecker thumbprintChecker;
    final CommandStateStore store;
    /**
     * Keyed by buildKey(issuer, subject); entries are mutated here when a newer public key record
     * is fetched.
     */
    final Map<String, CertificateEntry> certificates;
    final ReplayGuard replayGuard;

    public CommandProcessor(MicropushClient fetcher, ThumbprintChecker thumbprintChecker,
                            CommandStateStore store, Map<String, CertificateEntry> certificates,
                            ReplayGuard replayGuard, EventListener eventListener, ClockSource clockSource) {
        this.fetcher = fetcher;
        this.thumbprintChecker = thumbprintChecker;
        this.store = store;
        this.certificates = certificates;
        this.replayGuard = replayGuard;
    }


    /**
     * Verifies the Micropush command: checks the jws signature against the stored public key
     * and that the audience contains our guid.
     */
    private boolean verifyCommand(SignedCommandMessage message, CertificateEntry certificate) {
        boolean verified = false;
        try {
            ThumbprintChecker checker = thumbprintChecker;
            JWSObject jwsObject = message.jwt;
            JWTClaimsSet claimsSet = message.claimsSet;
            PublicKeyRecord record = certificate.record;
            // With no stored record the modulus is empty and becomes zero, so this path can only
            // end in false, either through a thrown exception or a failed verify.
            byte[] modulus = record != null ? record.getPublicKey() : new byte[0];
            // rebuild the RSA public key from the stored modulus and the fixed public exponent
            RSAPublicKey publicKey = (RSAPublicKey) KeyFactory.getInstance("RSA")
                    .generatePublic(new RSAPublicKeySpec(new BigInteger(1, modulus),
                            new BigInteger(1, ThumbprintChecker.PUBLIC_EXPONENT)));
            if (!jwsObject.verify(new RSASSAVerifier(publicKey))) {
                throw new SecurityException("Invalid signature on jwt.");
            }

            // The audience check applies only when a provider exists and returns a non-empty guid;
            // otherwise it is treated as passed. A non-empty guid missing from the aud list fails
            // verification.
            boolean guidMatches;
            GuidProvider identity = checker.identity;
            if (identity != null && !StringUtils.isEmpty(identity.getGuid())) {
                String guid = checker.identity.getGuid();
                if (StringUtils.isNotEmpty(guid)) {
                    if (!claimsSet.getAudience().contains(guid)) {
                        ThumbprintChecker.log.error("Guid doesn't match.");
                        guidMatches = false;
                    } else {
                        guidMatches = true;
                    }
                } else {
                    ThumbprintChecker.log.warn("Our guid is not available, skipping check");
                    guidMatches = true;
                }
            } else {
                ThumbprintChecker.log.warn("Our guid not available, skipping check.");
                guidMatches = true;
            }
            if (!guidMatches) {
                throw new SecurityException("Invalid guid.");
            }
            // Uses the checker's reporter, with the certificate subject as the detail.
            checker.reporter.report(AnalyticsReporter.Event2.MICROPUSH_COMMAND_VERIFIED, certificate.subject);
            verified = true;
        } catch (Exception e) {
            log.error("Couldn't get micropush command from jwt", e);
        }
        return verified;
    }


    /**
     * Builds a key from const issuer & subject.
     */
    public static String buildKey(String certIssuer, String certSubject) {
        // Example: issuer "push" and subject "cmd" give the map key "push:cmd".
        return certIssuer + ":" + certSubject;
    }

    /**
     * Loads new micropush messages and processes them, then calls the
     * command callback for each command.
     */
    public void processCommands(CommandCallback commandCallback)
            throws MicropushException, LookoutRestException, LoadShedException {
        // Rejected before any network call, so a null callback never triggers a fetch.
        if (commandCallback == null) {
            throw new IllegalArgumentException("Must set a " + CommandCallback.class.getSimpleName() + " for the " +
                    CommandProcessor.class.getSimpleName());
        }
        // load all signedCommands
        PriorityQueue<SignedCommandMessage> signedCommandMessages = fetcher.fetchCommands();

        for (SignedCommandMessage signedCommandMessage : signedCommandMessages) {
            if (signedCommandMessage == null) continue;

            CertificateEntry certificate;
            try {
                String key = CommandProcessor.buildKey(signedCommandMessage.issuer, signedCommandMessage.subject);
                // A missing entry is turned into a MicropushException so the catch below skips
                // just this command.
                certificate = certificates.get(key);
                if (certificate == null)
                    throw new MicropushException("Could not find Certificate for key: " + key);


                // The check reports stale when the header x5t differs from the stored thumbprint
                // or no record is stored yet; a missing x5t throws IllegalArgumentException, which
                // this catch does not handle, so it leaves processCommands.
                if (thumbprintChecker.isCertificateStale(certificate, signedCommandMessage)) {
                    PublicKeyRecord record = fetcher.fetchCertificate(certificate.certificate, signedCommandMessage);
                    // Persists the new record first, then swaps it into the in-memory entry so the
                    // verify step below and later commands use the new key.
                    certificate.store.save(certificate.issuer, certificate.subject, record);
                    certificate.record = record;
                }
            } catch (MicropushException e) {//on an individual command error, skip to the next command
                log.error("Skipping command error: " + e.getMessage() +
                        " issuer: " + signedCommandMessage.issuer +
                        " subject: " + signedCommandMessage.subject);
                continue;
            }

            // Runs after any refresh, so the signature is checked against the newest key.
            if (!verifyCommand(signedCommandMessage, certificate)) continue;//on an individual command error, skip to the next command

            try {
                Long jwtSequence = signedCommandMessage.sequence;
                // The replay check comes before delivery, and the jti is recorded only after
                // onCommand returns, so a command whose callback fails is not marked as seen.
                if (!replayGuard.isFresh(jwtSequence)) {
                    log.error("Skipping command because it is replayed.");
                    continue;
                }
                String payload = signedCommandMessage.payload;
                String issuer = signedCommandMessage.issuer;
                String subject = signedCommandMessage.subject;
                String id = signedCommandMessage.id;
                long receivedAt = signedCommandMessage.receivedAt;
                JSONObject commandPayload = new JSONObject(payload);

                try {
                    commandCallback.onCommand(
                            id,
                            issuer,
                            subject,
                            commandPayload,
                            receivedAt);
                } catch (RuntimeException e) {
                    // The wrapped exception is not caught by the JSONException handler, so it
                    // aborts the loop: remaining commands, recordJti and onComplete are all
                    // skipped.
                    throw new MicropushException("onCommandProcessed threw a RuntimeException", e);
                }
                store.recordJti(jwtSequence);
            } catch (JSONException e) {
                // An unparseable payload skips this command without recording its jti.
                log.error("MicropushCommand payload is invalid: " + signedCommandMessage.payload, e);
            }
        }
        commandCallback.onComplete();
    }


}
