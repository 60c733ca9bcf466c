package com.evdelia.hceservice.requestobjects;

/** Card life-cycle operations a token can be asked for. */
public enum CardLcmOperation {
    DELETE,
    SUSPEND,
    RESUME
}
