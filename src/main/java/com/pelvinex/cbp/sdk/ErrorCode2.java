package com.pelvinex.cbp.sdk;

/** The Visa payment SDK's error codes (those its validators raise). */
public enum ErrorCode2 {
    INVALID_INPUT_EXCEPTION_CUSTOM_MSG,
    INVALID_INPUT_FIELDS
}
