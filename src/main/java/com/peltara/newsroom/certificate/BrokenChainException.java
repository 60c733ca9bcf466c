package com.peltara.newsroom.certificate;

import java.security.GeneralSecurityException;

/**
 * Indicates that the certificate chain cannot be built.
 */
public final class BrokenChainException extends GeneralSecurityException {
}
