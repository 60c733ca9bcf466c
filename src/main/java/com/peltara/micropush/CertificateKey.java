/*
 * Value key naming a certificate by its issuer and subject strings, usable in hash-based
 * collections because equals and hashCode compare exactly those two fields.
 */
package com.peltara.micropush;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Identifies a certificate by its issuer and subject.
 */
public class CertificateKey {
    final String issuer;
    final String subject;

    /**
     * Constructor which takes the desired values of issuer and subject.
     */
    public CertificateKey(String issuer, String subject) {
        // StringUtils.isEmpty is true for both null and "", so both fields are guaranteed non-null
        // and non-empty; a blank string such as " " is still accepted.
        if (StringUtils.isEmpty(issuer)) {
            throw new IllegalArgumentException("Issuer cannot be empty");
        }
        if (StringUtils.isEmpty(subject)) {
            throw new IllegalArgumentException("Subject cannot be empty");
        }
        this.issuer = issuer;
        this.subject = subject;
    }

    /**
     * Returns the certificate issuer.
     */
    public String getIssuer() {
        return this.issuer;
    }

    /**
     * Returns the certificate subject.
     */
    public String getSubject() {
        return subject;
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        } else if (obj == null || CertificateKey.class != obj.getClass()) {
            return false;

        } else {
            CertificateKey another = (CertificateKey)obj;
            if (!this.issuer.equals(another.issuer)) {
                return false;
            } else if (!this.subject.equals(another.subject)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, keeping equal keys in the same hash
        // bucket.
        HashCodeBuilder hashcodeBuilder = new HashCodeBuilder();
        hashcodeBuilder.append(issuer);
        hashcodeBuilder.append(subject);
        return hashcodeBuilder.build();
    }


}
