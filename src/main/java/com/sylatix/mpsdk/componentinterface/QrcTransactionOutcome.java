package com.sylatix.mpsdk.componentinterface;

/** Outcome of a QR code transaction: its result and, on success, the QR code data. */
public interface QrcTransactionOutcome {
    enum Result {
        OK,
        DECLINED,
        ERROR_WRONG_STATE,
        ERROR_INCOMPATIBLE_PROFILE,
        ERROR_INVALID_INPUT,
        INTERNAL_ERROR
    }

    Result getResult();

    QrcOutput getQrcOutputData();
}
