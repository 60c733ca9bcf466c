package com.peltara.newsroom.certificate;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds certificate chains from a collection of certificates, one chain per leaf.
 */
public final class CertChainBuilder {
    private final Collection<X509Certificate> certs;
    private final Map<String, X509Certificate> certsBySubject;
    private final Set<X509Certificate> usedCerts = new HashSet<>();

    private CertChainBuilder(Collection<X509Certificate> certificates) throws DuplicateCertException {
        certs = certificates;
        certsBySubject = indexBySubject(certificates);
    }

    public static Collection<List<X509Certificate>> buildChains(Collection<X509Certificate> certificates) throws BrokenChainException, DuplicateCertException {
        // A single certificate is returned as its own chain without indexing, so the
        // duplicate-subject and leftover checks do not run for it.
        if (certificates.size() == 1) {
            return Collections.singletonList(Collections.singletonList(certificates.iterator().next()));
        }

        CertChainBuilder builder = new CertChainBuilder(certificates);

        Collection<List<X509Certificate>> chains = new ArrayList<>();
        // Leaves may share intermediates and roots. Each chain repeats them, but usedCerts counts
        // them once.
        for (X509Certificate leaf : findLeaves(builder.certs)) {
            chains.add(builder.buildChain(leaf));
        }

        // Every input certificate must lie on some leaf's chain. For example, two certificates
        // that issue each other leave no leaf and zero used certificates, so this throws. An empty
        // collection yields no chains and no exception.
        if (builder.certs.size() - builder.usedCerts.size() > 0) {
            throw new BrokenChainException();
        }

        return chains;
    }

    private static boolean isSelfSigned(final X509Certificate cert) {
        // Compares RFC 2253 name strings only; no signature is checked.
        return cert.getSubjectX500Principal().getName().equals(cert.getIssuerX500Principal().getName());
    }

    /**
     * Builds a chain upwards from a leaf, so that cert[0] is the topmost certificate found
     * (the self-signed one when the chain is complete).
     *
     * @param certificate a leaf certificate
     * @return a certificate chain ending with the given leaf certificate
     * @throws BrokenChainException if any cycle is detected
     */
    private List<X509Certificate> buildChain(X509Certificate certificate) throws BrokenChainException {
        final List<X509Certificate> chain = new LinkedList<>();

        chain.add(0, certificate);
        usedCerts.add(certificate);
        while (!isSelfSigned(certificate)) {
            // Subjects are unique in the index, so each step has at most one candidate issuer.
            certificate = certsBySubject.get(certificate.getIssuerX500Principal().getName());

            if (certificate == null) {
                // there is no self-signed cert at the end of this chain, don't extend it to a valid chain
                return chain;
            }

            if (chain.contains(certificate)) {
                // a cycle means the chain is broken
                throw new BrokenChainException();
            }

            chain.add(0, certificate);
            usedCerts.add(certificate);
        }
        return chain;
    }

    private static Map<String, X509Certificate> indexBySubject(final Collection<X509Certificate> certs) throws DuplicateCertException {
        final Map<String, X509Certificate> map = new HashMap<>();
        for (X509Certificate cert : certs) {
            final String subjectName = cert.getSubjectX500Principal().getName();
            // The same certificate given twice also lands here, since only the subject is
            // compared.
            if (map.containsKey(subjectName)) {
                throw new DuplicateCertException(subjectName);
            }

            map.put(subjectName, cert);
        }
        return map;
    }

    /**
     * Finds certificates which are not used to sign other certificates.
     *
     * @param certs a collection of certificates to scan for leafs
     * @return a collection of leaf certificates
     */
    private static Collection<X509Certificate> findLeaves(Collection<X509Certificate> certs) {
        Collection<X509Certificate> leaves = new ArrayList<>();

        Set<String> subjectNames = new HashSet<>();
        for (final X509Certificate cert : certs) {
            // a self-signed certificate is its own issuer, so it must not rule itself out as a leaf
            if (!isSelfSigned(cert)) {
                subjectNames.add(cert.getIssuerX500Principal().getName());
            }
        }

        // A self-signed certificate that issued nothing else is kept as a leaf and becomes a
        // one-element chain.
        for (final X509Certificate cert : certs) {
            if (!subjectNames.contains(cert.getSubjectX500Principal().getName())) {
                leaves.add(cert);
            }
        }
        return leaves;
    }
}
