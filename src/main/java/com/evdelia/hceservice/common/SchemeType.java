package com.evdelia.hceservice.common;

/** Card schemes a request can address. */
public enum SchemeType {
    MASTERCARD,
    VISA,
    ALL
}
