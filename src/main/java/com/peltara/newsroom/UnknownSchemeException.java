package com.peltara.newsroom;

import java.net.URISyntaxException;

/**
 * Exception for unknown scheme collection types.
 */
public final class UnknownSchemeException extends URISyntaxException {

    /**
     * Checked through URISyntaxException. The reason is always "unknown scheme", and the input is
     * the URI or scheme.
     */
    public UnknownSchemeException(String originalUri) {
        super(originalUri, "unknown scheme");
    }
}
