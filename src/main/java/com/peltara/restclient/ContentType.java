package com.peltara.restclient;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/** The content types of request bodies; the binary ones are left out of logs. */
public enum ContentType {
    JSON("application/json"),
    URL_ENCODED("application/x-www-form-urlencoded"),
    PROTOBUF("application/x-protobuf");

    public static final Set<ContentType> KNOWN_BINARY_CONTENT_TYPES =
            Collections.unmodifiableSet(EnumSet.of(PROTOBUF));

    private final String contentType;

    ContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }
}
