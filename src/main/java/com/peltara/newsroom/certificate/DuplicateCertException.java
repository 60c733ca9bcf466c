package com.peltara.newsroom.certificate;

import java.security.GeneralSecurityException;

/**
 * Indicates that two certificates share the same subject.
 */
public final class DuplicateCertException extends GeneralSecurityException {
    /**
     * The message carries the subject name that appeared twice.
     */
    public DuplicateCertException(String subject) {
        super(subject);
    }
}
