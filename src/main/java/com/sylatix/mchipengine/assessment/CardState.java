package com.sylatix.mchipengine.assessment;

/**
 * The outcome of the consumer device's cardholder verification (CDCVM). CardVerificationResults
 * receives it as its ordinal plus one.
 */
public enum CardState {
    NOT_REQUESTED, NOT_PERFORMED, SUCCESSFUL, FAILED, FORCED_SUCCESSFUL, TRY_LIMIT_EXCEEDED
}
