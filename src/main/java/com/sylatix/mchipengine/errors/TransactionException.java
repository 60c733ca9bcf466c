/*
 * The base exception for transaction errors. Each constructor stores either an AbortReason or an
 * ErrorCode, and getAbortReason maps an ErrorCode to a coarse AbortReason. decline and
 * checkProfile do nothing here; subclasses override one of them to throw the matching wallet
 * exception. Callers can therefore invoke both on any TransactionException, and only the relevant
 * subclass throws.
 */
package com.sylatix.mchipengine.errors;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mchipengine.walletinterface.walletexceptions.InvalidProfileException;
import com.sylatix.mchipengine.walletinterface.walletexceptions.TransactionDeclinedException;

/**
 * class for exceptions generated during transaction processing
 *
 */
public class TransactionException extends Exception {
    /**
     * Set only by the AbortReason constructors and null when the exception is built from an
     * ErrorCode.
     */
    private AbortReason abortReason;
    /**
     * Set only by the ErrorCode constructors, so each constructor fills exactly one of the two
     * fields.
     */
    private ErrorCode errorCode;

    public TransactionException(AbortReason abortReason) {
        // The message defaults to the enum's toString.
        super(abortReason.toString());
        this.abortReason = abortReason;
    }

    public TransactionException(AbortReason abortReason, String msg) {
        super(msg);
        this.abortReason = abortReason;
    }

    public TransactionException(ErrorCode errorCode) {
        super(errorCode.toString());
        this.errorCode = errorCode;
    }

    public TransactionException(ErrorCode errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }

    /**
     * A no-op hook; subclasses that represent a decline override it to throw.
     */
    public void decline() throws TransactionDeclinedException {
    }

    /**
     * A no-op hook; subclasses tied to profile or initialization errors override it to throw.
     */
    public void checkProfile() throws InvalidProfileException {
    }

    public final AbortReason getAbortReason() {

        // An explicitly supplied abort reason takes priority over any mapping.
        if (abortReason != null) {
            return abortReason;
        }

        // Reached for exceptions built from an ErrorCode, whose code is mapped to one of three
        // abort reasons.
        switch (errorCode) {
        case ERROR_MISSING_RECORD_DATA:
        case ERROR_NULL_COMMON_DATA_SUPPLIED:
        case ERROR_NULL_DATA_SUPPLIED:
        case ERROR_MISSING_CDOL1_DATA:
        case ERROR_MISSING_UDOL_DATA:
        case ERROR_PROFILE_HAS_INVALID_FCI_DATA:
        case ERROR_PROFILE_HAS_INVALID_GPO_DATA:
        case ERROR_EMPTY_CARD_PROFILE_PROVIDED:
        case ERROR_MISSING_PROFILE_CAPABILITIES:
        case ERROR_PROFILE_DOES_NOT_SUPPORT_CONTACTLESS_TRANSACTIONS:
        case ERROR_MISSING_CONTACTLESS_PROFILE_DATA:
        case ERROR_PROFILE_DOES_NOT_SUPPORT_DSRP_TRANSACTIONS:
        case ERROR_MISSING_DRSP_PROFILE_DATA:
        case ERROR_MISSING_PRIMARY_AID_DATA_IN_PROFILE:
        case ERROR_MISSING_ALTERNATE_AID_DATA_IN_PROFILE:
        case ERROR_MISSING_AID_IN_PROFILE:
        case ERROR_MISSING_CVR_MASK_IN_PROFILE:
        case ERROR_MISSING_GPO_RESPONSE_IN_PROFILE:
        case ERROR_MISSING_PAYMENT_FCI_IN_PROFILE:
        case ERROR_MISSING_CURRENCY_CODE_IN_PROFILE:
        case ERROR_MISSING_TRACK_CONSTRUCTION_DATA:
        case ERROR_BADLY_FORMED_TRACK_CONSTRUCTION_DATA:
        case ERROR_MISSING_ICC_PRIVATE_KEY:
        case ERROR_MISSING_ISSUER_APPLICATION_DATA:
        case ERROR_MISSING_PPSE_FCI:
        case ERROR_MISSING_PIN_IV_CVC3_TRACK2:
        case TRANSACTION_MANAGER_IS_BUSY:
        case ERROR_MISSING_PAN:
        case ERROR_MISSING_CARD_COUNTRY_CODE_PAN:
        case ERROR_MISSING_EXPIRATION_DATE:
        case ERROR_MISSING_TRACK2_EQUIVALENT_DATA:
        case ERROR_MISSING_AIP:
        case ERROR_MISSING_PAN_SEQUENCE_NUMBER:
        case ERROR_MISSING_DECLINE_CONDITIONS:
        case ERROR_MISSING_CARD_COUNTRY_CODE:
        case ERROR_MISSING_PAYMENT_ACCOUNT_REFERENCE:
        case NO_VALID_CREDENTIALS:
        case ERROR_ISSUER_APPLICATION_DATA_TOO_SHORT:
        case ERROR_MISSING_CDOL1_RELATED_LENGTH:
        case ERROR_NULL_ALTERNATE_AID_SUPPLIED:
            // Missing or malformed profile and card data, the busy manager, and missing
            // credentials all map to CARD_ERROR.
            return AbortReason.CARD_ERROR;
        case ERROR_NULL_PROFILE_SUPPLIED:
        case ATTEMPT_TO_SET_INVALID_CRYPTOGRAM_TYPE_IN_CVR:
        case COMMAND_INCOMPATIBLE:
        case TERMINAL_REQUESTED_DECLINE:
        case TRANSACTION_NOT_ALLOWED_ON_OFFLINE_TERMINAL:
        case MISSING_TRANSACTION_OUTPUT_DATA:
        case TRANSIT_IS_NOT_SUPPORTED:
        case RECORD_NOT_FOUND:
        case INVALID_RECORD_NO:
        case MISSING_TRANSACTION_DATA_MANAGER:
        case FILE_NOT_FOUND:
        case INVALID_LC_BYTE:
        case INVALID_LE_BYTE:
        case INVALID_APDU_CASE:
        case ERROR_INVALID_APDU_CASE:
        case CONDITIONS_OF_USE_NOT_SATISFIED:
        case ERROR_INPUT_TAG_IS_WRONG_LENGTH:
        case ERROR_OUTPUT_DATA_IS_WRONG_LENGTH:
        case MISSING_TERMINAL_DATA_ELEMENT:
        case CLASS_NOT_SUPPORTED:
        case WRONG_P1P2_PARAMETERS:
        case INSTRUCTION_CODE_NOT_SUPPORTED:
        case WRONG_COMMAND_LENGTH:
        case TERMINAL_INACTIVITY_TIMEOUT:
            // Command, APDU format, terminal data and timeout problems map to TERMINAL_ERROR.
            return AbortReason.TERMINAL_ERROR;
        case TRANSACTION_STOPPED_BY_WALLET:
            // The only code that maps to a cancel request from the wallet.
            return AbortReason.WALLET_CANCEL_REQUEST;
        default:
            // Any code not listed above also falls back to CARD_ERROR.
            return AbortReason.CARD_ERROR;
        }

    }

    /**
     * Null when the exception was built from an AbortReason.
     */
    public final ErrorCode getErrorCode() {
        return errorCode;
    }

}
