package com.sylatix.mpsdk.componentinterface;

/** Outcome of a remote (DSRP) transaction: its result and, on success, the cryptogram data. */
public interface DsrpTransactionOutcome {
    enum Result {
        OK,
        DECLINED,
        ERROR_WRONG_STATE,
        ERROR_INCOMPATIBLE_PROFILE,
        ERROR_INVALID_INPUT,
        INTERNAL_ERROR
    }

    Result getResult();

    DsrpOutputData getDsrpOutputData();
}
