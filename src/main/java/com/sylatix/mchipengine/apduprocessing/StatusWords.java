/*
 * Turns an engine ErrorCode into a response APDU that carries only a status word, built through
 * the ApduResponse char constructor. The one method is a single switch in which many groups of
 * codes share the same word, 0x6F00 above all, and any unlisted code falls back to it. The class
 * has no state beyond a one-element ordinal table, which values() hands out as a copy.
 */
package com.sylatix.mchipengine.apduprocessing;

import com.sylatix.mchipengine.errors.ErrorCode;

/**
 * Maps error codes to response APDUs carrying the matching status word.
 */
public final class StatusWords {

    /**
     * Ordinal table.
     */
    private static final int[] ordinals = {1};

    /**
     * Unused default constructor.
     */
    protected StatusWords() {
    }

    /**
     * Returns a copy of the ordinal table.
     * @return ordinals
     */
    public static int[] values() {
        // Cloning gives every caller a fresh array, so writing into the result cannot change the
        // shared static table.
        return ordinals.clone();
    }

    /**
     * Evaluate and construct a response given an error code.
     * @param pCode error code
     * @return {@link ApduResponse}
     */
    public static ApduResponse forError(final ErrorCode pCode) {
        // A null pCode throws NullPointerException here, because a switch on an enum dereferences
        // it. Every branch returns a new ApduResponse whose bytes come from BinaryValue.ofChar of
        // the cast constant.
        switch (pCode) {

            // These three codes share 0x6F00 with most of the groups below; the groups are split
            // only by the kind of error, not by the word returned.
            case ERROR_PROFILE_DOES_NOT_SUPPORT_DSRP_TRANSACTIONS:
            case ERROR_MISSING_DRSP_PROFILE_DATA:
            case TRANSACTION_STOPPED_BY_WALLET:
                return new ApduResponse((char) 0x6F00);

            // 0x6985 is also returned for CONDITIONS_OF_USE_NOT_SATISFIED and
            // TRANSACTION_NOT_ALLOWED_ON_OFFLINE_TERMINAL, so a terminal cannot tell these three
            // apart.
            case TRANSACTION_MANAGER_IS_BUSY:
                return new ApduResponse((char) 0x6985);

            case ERROR_NULL_DATA_SUPPLIED:
            case ERROR_MISSING_CDOL1_DATA:
            case ERROR_MISSING_UDOL_DATA:
                return new ApduResponse((char) 0x6F00);

            case ERROR_PROFILE_HAS_INVALID_FCI_DATA:
            case ERROR_EMPTY_CARD_PROFILE_PROVIDED:
            case ERROR_MISSING_PROFILE_CAPABILITIES:
                return new ApduResponse((char) 0x6F00);

            // 0x6500 is shared with PROCESSING_ERROR and NO_VALID_CREDENTIALS.
            case ERROR_PROFILE_DOES_NOT_SUPPORT_CONTACTLESS_TRANSACTIONS:
                return new ApduResponse((char) 0x6500);

            case ERROR_MISSING_CONTACTLESS_PROFILE_DATA:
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
            case ERROR_MISSING_PAN:
            case ERROR_MISSING_CARD_COUNTRY_CODE_PAN:
            case ERROR_MISSING_EXPIRATION_DATE:
            case ERROR_MISSING_TRACK2_EQUIVALENT_DATA:
            case ERROR_MISSING_AIP:
            case ERROR_MISSING_PAN_SEQUENCE_NUMBER:
            case ERROR_MISSING_DECLINE_CONDITIONS:
            case ERROR_MISSING_CARD_COUNTRY_CODE:
            case ERROR_MISSING_PAYMENT_ACCOUNT_REFERENCE:
                return new ApduResponse((char) 0x6F00);

            case ERROR_PROFILE_HAS_INVALID_GPO_DATA:
            case ERROR_MISSING_RECORD_DATA:
                return new ApduResponse((char) 0x6F00);

            case ERROR_NULL_COMMON_DATA_SUPPLIED:
            case ERROR_NULL_ALTERNATE_AID_SUPPLIED:
            case ERROR_MISSING_CDOL1_RELATED_LENGTH:
            case ERROR_ISSUER_APPLICATION_DATA_TOO_SHORT:
                return new ApduResponse((char) 0x6F00);

            case PROCESSING_ERROR:
                return new ApduResponse((char) 0x6500);

            case TERMINAL_INACTIVITY_TIMEOUT:
                return new ApduResponse((char) 0x6F00);

            // CommandApdu throws this code for a null C-APDU or one shorter than 4 bytes, so a
            // 3-byte command answers 0x6700. INVALID_LC_BYTE, INVALID_LE_BYTE and
            // MISSING_TERMINAL_DATA_ELEMENT get the same word.
            case WRONG_COMMAND_LENGTH:
                return new ApduResponse((char) 0x6700);

            case ERROR_INVALID_APDU_CASE:
                return new ApduResponse((char) 0x6F00);

            // CommandRegistry.create raises this code when no handler is registered for the INS
            // byte or the APDU has no INS byte, so such commands answer 0x6D00.
            case INSTRUCTION_CODE_NOT_SUPPORTED:
                return new ApduResponse((char) 0x6D00);

            case CLASS_NOT_SUPPORTED:
                return new ApduResponse((char) 0x6E00);

            case WRONG_P1P2_PARAMETERS:
                return new ApduResponse((char) 0x6A86);

            case INVALID_LC_BYTE:
                return new ApduResponse((char) 0x6700);

            case INVALID_LE_BYTE:
                return new ApduResponse((char) 0x6700);

            case INVALID_APDU_CASE:
                return new ApduResponse((char) 0x6F00);

            case FILE_NOT_FOUND:
                return new ApduResponse((char) 0x6A82);

            case CONDITIONS_OF_USE_NOT_SATISFIED:
                return new ApduResponse((char) 0x6985);

            case ERROR_INPUT_TAG_IS_WRONG_LENGTH:
            case ERROR_OUTPUT_DATA_IS_WRONG_LENGTH:
                return new ApduResponse((char) 0x6F00);

            case MISSING_TERMINAL_DATA_ELEMENT:
                return new ApduResponse((char) 0x6700);

            case TRANSACTION_NOT_ALLOWED_ON_OFFLINE_TERMINAL:
                return new ApduResponse((char) 0x6985);

            // The blank line does not end the case; this label falls through to the next one and
            // also returns 0x6F00.
            case MISSING_TRANSACTION_OUTPUT_DATA:

            case MISSING_TRANSACTION_DATA_MANAGER:
                return new ApduResponse((char) 0x6F00);

            // Both record errors answer 0x6A83.
            case INVALID_RECORD_NO:
            case RECORD_NOT_FOUND:
                return new ApduResponse((char) 0x6A83);

            // All four labels down to the return fall through to the single 0x6F00 response
            // despite the blank lines between them.
            case TRANSIT_IS_NOT_SUPPORTED:

            case TERMINAL_REQUESTED_DECLINE:

            case ERROR_NULL_PROFILE_SUPPLIED:

            case ATTEMPT_TO_SET_INVALID_CRYPTOGRAM_TYPE_IN_CVR:
                return new ApduResponse((char) 0x6F00);

            case PERSISTENT_TRANSACTION_CONTEXT_NOT_SUPPORTED:
                return new ApduResponse((char) 0x6982);

            // CommandRegistry.create raises this code when a registered handler class cannot be
            // instantiated.
            case  UNEXPECTED_ERROR:
                return new ApduResponse((char) 0x6F00);

            case COMMAND_INCOMPATIBLE:
                return new ApduResponse((char) 0x6981);

            case NO_VALID_CREDENTIALS:
                return new ApduResponse((char) 0x6500);

            // Any ErrorCode value not named above gets 0x6F00, so a code that needs a different
            // word must be given its own case.
            default:
                return new ApduResponse((char) 0x6F00);
        }
    }
}
