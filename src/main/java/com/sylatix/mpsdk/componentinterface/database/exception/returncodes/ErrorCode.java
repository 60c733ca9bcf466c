package com.sylatix.mpsdk.componentinterface.database.exception.returncodes;

/**
 * Return codes of the card database.
 */
public enum ErrorCode {
    ROLLOVER_IN_PROGRESS
}
