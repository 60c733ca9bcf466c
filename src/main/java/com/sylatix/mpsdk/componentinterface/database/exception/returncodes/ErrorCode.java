package com.sylatix.mpsdk.componentinterface.database.exception.returncodes;

public enum ErrorCode {
    ROLLOVER_IN_PROGRESS
}
