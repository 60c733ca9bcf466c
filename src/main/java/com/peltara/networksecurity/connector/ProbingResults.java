/*
 * Turns a ProbeResult into a ProbingResult message holding the endpoint, the resolved IP, the
 * negotiated cipher suite and TLS version, and one HostCertificate per chain entry, added in chain
 * order. Each HostCertificate carries the certificate's encoded bytes, its SPKI hash and a trust
 * flag taken from the CertificateChainEntry.
 */
package com.peltara.networksecurity.connector;

import com.peltara.androidcommons.util.Charsets2;
import com.peltara.bluffdale.messages.security.HostCertificate;
import com.peltara.bluffdale.messages.security.ProbingResult;
import com.peltara.bluffdale.messages.security.TLSProtocolParameters;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the protobuf objects associated with a network probe.
 */
public class ProbingResults{

    private static final h.m.l.a.b LOG = h.m.l.a.c.g(ProbingResults.class);


    /**
     * Used as the spki_hash for every chain entry whose hash is null.
     */
    static final o.i_2 EMPTY_SPKI_HASH = o.i_2.d;

    public static ProbingResult buildProbingResult(ProbeResult probeResult){
        ProbingResult.Builder builder = new ProbingResult.Builder();
        builder.endpoint(probeResult.probedUrl);
        builder.resolved_ip_address(probeResult.probedIp);

        // TLS parameters
        TLSProtocolParameters.Builder tlsProtocolParamsBuilder = new TLSProtocolParameters.Builder();
        tlsProtocolParamsBuilder.cipher_suite(probeResult.cipherSuite);
        tlsProtocolParamsBuilder.version(probeResult.tlsProtocol);
        builder.negotiated_tls_parameters(tlsProtocolParamsBuilder.build());

        // and certificate chain
        ArrayList<HostCertificate> hostCertificates = new ArrayList<HostCertificate>();
        for (CertificateChainEntry certificateEntry : probeResult.certChain){
            HostCertificate.Builder certBuilder = new HostCertificate.Builder();
            // If encoding fails, the error is logged and the entry is still added, just without
            // encoded_certificate.
            try {
                o.i_2 certEncoded = o.i_2.p(certificateEntry.certificate.getEncoded());
                certBuilder.encoded_certificate(certEncoded);
            } catch (CertificateEncodingException e) {
                LOG.error("Unable to get certificate bytes when creating probing result", e);
            }
            Boolean isTrustedRoot;
            String spkiHash = certificateEntry.spkiHash;
            // An entry without a hash is reported as untrusted, even though its own trusted flag
            // may be true.
            if (spkiHash == null) {
                certBuilder.spki_hash(EMPTY_SPKI_HASH);
                isTrustedRoot = false;
            } else {
                // The Base64 text itself is stored as UTF-8 bytes rather than the decoded digest,
                // so a 44-character hash becomes 44 bytes.
                o.i_2 hashEncoded = o.i_2.p(spkiHash.getBytes(Charsets2.UTF8));
                certBuilder.spki_hash(hashEncoded);
                isTrustedRoot = certificateEntry.trusted;
            }
            certBuilder.trusted(isTrustedRoot);
            hostCertificates.add(certBuilder.build());
        }

        builder.certificate_chain(hostCertificates);
        return builder.build();
    }
}
