package com.sylatix.mchipengine.emvtags.model;

import com.sylatix.mchipengine.assessment.CardState;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.ByteUtils;

/**
 * CVR : Card Verification Results
 */
public final class CardVerificationResults extends AbstractModel<BinaryValue> {

    /**
     * Always 6; the constructor sets it and nothing else changes it.
     */
    private final int size;

    /**
     * Instantiate CVR from the value of a previous CVR.
     *
     * @param previousCvrModel previous CVR value
     */
    public CardVerificationResults(BinaryValue previousCvrModel) {
        size = 6;
        // Indexes are zero-based here and below: index 1 is byte 2, index 3 is byte 4, index 5 is
        // byte 6.
        value = BinaryValue.ofSize(size);
        // Set byte 2 to the value of byte 4 of the previous CVR, keeping only its 2 rightmost bits
        value.set(1, previousCvrModel.get(3));
        // previousCvrModel needs at least 4 bytes. For example, a previous byte 4 of 0xB7 gives a
        // byte 2 of 0x03.
        value.set(1, (byte) (value.get(1) & (byte)0x03));
        logger.d("CVR initialize %s", new StringBuilder().append("[CardVerificationResultsModel=")
                .append(value)
                .append(" bits=")
                .append(ByteUtils.toBitString(value))
                .append("]")
                .toString());
    }

    /**
     * Whether combined DDA/AC generation was returned in the first Generate AC.
     *
     * @return whether the combined DDA AC generation case was detected or not
     */
    public boolean isCombinedDdaAcGenerationReturned() {
        // Reads the bit set by indicateCombinedDdaAcGenerationReturnedInFirstGenerateAc.
        return ((value.get(1) & (byte)0x40) != 0);
    }

    private void indicateCdCvmNotPerformed() {
        value.set(3, (byte) (value.get(3) | (byte)0x20));

        logger.d("CVR indicateCdCvmNotPerformed, new cvr=%s", ByteUtils.toBitString(value));
    }

    private void applyCardState(int poscvmResults) {
        // The int value is the card state's ordinal plus one
        switch (CardState.values()[poscvmResults-1]) {

            case NOT_REQUESTED:
            case NOT_PERFORMED:
                indicateCdCvmNotPerformed();
                break;

            case SUCCESSFUL:
                indicateCdCvmPerformed();
                break;

            case FAILED:
                indicateCdCvmPerformedAndFailed();
                break;

            case FORCED_SUCCESSFUL:
                indicateCdCvmPerformedAndForcedToSuccessful();
                break;

            // Other states, TRY_LIMIT_EXCEEDED among them, leave the CVR unchanged here.
            default:
                break;
        }
    }

    private void indicateCdCvmPerformed() {
        value.set(0, (byte) (value.get(0) | (byte)0x04));

        logger.d("CVR indicateCdCvmPerformed, new cvr=%s", ByteUtils.toBitString(value));

        // Adding the success bit after the performed bit 0x04 turns a zero byte 1 into 0x05.
        value.set(0, (byte) (value.get(0) | (byte)0x01));

        logger.d("CVR indicateCdCvmPerformedAndSuccess, new cvr=%s", ByteUtils.toBitString(value));
    }

    private void indicateCdCvmPerformedAndFailed() {
        value.set(0, (byte) (value.get(0) | (byte)0x04));
        // Failure sets performed bit 0x04 in byte 1 and bit 0x10 in byte 4, but not success bit
        // 0x01.
        value.set(3, (byte) (value.get(3) | (byte)0x10));

        logger.d("CVR indicateCdCvmPerformedAndFailed, new cvr=%s", ByteUtils.toBitString(value));
    }

    private void indicateCdCvmPerformedAndForcedToSuccessful() {
        // Forced success sets only performed bit 0x04, never success bit 0x01.
        value.set(0, (byte) (value.get(0) | (byte)0x04));

        logger.d("CVR indicateCdCvmPerformedAndForcedToSuccessful, new cvr=%s", ByteUtils.toBitString(value));
    }

    /**
     * Indicate that the CVM required is not satisfied.
     */
    public void indicateCvmRequiredNotSatisfied() {
        value.set(5, (byte) (value.get(5) | (byte)0x08));

        logger.d("CVR indicateCvmRequiredNotSatisfied, new cvr=%s", ByteUtils.toBitString(value));
    }

    /**
     * Indicate the card state, flagging when the CDCVM try limit is exceeded.
     *
     * @param poscvmResults card state as int (ordinal plus one)
     */
    public void indicateCardStateTryLimit(int poscvmResults) {
        // The try-limit bit 0x08 in byte 4 is set before applyCardState, which adds nothing
        // further for TRY_LIMIT_EXCEEDED.
        switch (CardState.values()[poscvmResults-1]) {
            case TRY_LIMIT_EXCEEDED:
                //CDCVM Try Limit Exceeded
                value.set(3, (byte) (value.get(3) | (byte)0x08));
                logger.d("CVR indicateCdCvmTryLimitExceeded, new cvr=%s", ByteUtils.toBitString(value));
                break;


            default:
                break;
        }
        // Runs for every state, so each valid state is also mapped to its CDCVM bits.
        applyCardState(poscvmResults);

    }


    public BinaryValue getCvr() {
        // Returns the held instance, so changes made by the caller alter this CVR.
        return value;
    }

    /**
     * Indicate the state of the card verification.
     *
     * @param biometric card state as int (ordinal plus one)
     */
    public void indicateCardState(int biometric) {
        indicateCardStateNotPerformed(biometric);
    }

    /**
     * Logical AND mask CVR with the given mask.
     *
     * @param cvmList of byte mask
     */
    public void applyMaskAnd(BinaryValue cvmList) {
        // cvmList needs at least as many bytes as the CVR; any extra bytes are ignored. For
        // example, 0x2C & 0x0F gives 0x0C.
        for (int i = 0; i < value.length(); i++) {
            value.set(i, (byte) (value.get(i) & cvmList.get(i)));
        }

        logger.d("CVR applyMaskAnd, new cvr=%s", ByteUtils.toBitString(value));
    }

    /**
     * Clear flags: bit 0x01 in byte 4 and bit 0x08 in byte 6.
     */
    public void setFlagsForApproval() {
        // This clears the bit set by indicateTerminalErroneouslyConsiderOfflinePinOk, and the next
        // line clears the bit set by indicateCvmRequiredNotSatisfied.
        value.set(3, (byte) (value.get(3) & (byte)0xFE));
        value.set(5, (byte) (value.get(5) & (byte)0xF7));

        logger.d("CVR setFlagsForApproval, new cvr=%s", ByteUtils.toBitString(value));
    }

    /**
     * Set bits 0x01 and 0x02 in byte 6.
     */
    public void indicateQrcTransaction() {
        value.set(5, (byte) (value.get(5) | (byte)0x01));

        // With both bits set, byte 6 gains 0x03.
        value.set(5, (byte) (value.get(5) | (byte)0x02));

        logger.d("CVR indicateQrcTransaction, new cvr=%s", ByteUtils.toBitString(value));
    }

    public void indicateCardStateNotPerformed(int biometric) {

        // TRY_LIMIT_EXCEEDED marks CDCVM as not performed (0x20 in byte 4), unlike
        // indicateCardStateTryLimit, which sets 0x08.
        switch (CardState.values()[biometric-1]) {
            case TRY_LIMIT_EXCEEDED:
                indicateCdCvmNotPerformed();
                break;

            default:
                break;
        }
        applyCardState(biometric);
    }

    /**
     * Add 0x02 in byte 4 for a domestic transaction, 0x04 otherwise.
     *
     * @param domestic whether the transaction is domestic
     */
    public void indicateIsDomestic(boolean domestic) {
        // Bits are only ever OR-ed in, so calling this with both values leaves 0x06 set in byte 4.
        if (domestic) {
            value.set(3, (byte) (value.get(3) | (byte)0x02));
        } else {
            value.set(3, (byte) (value.get(3) | (byte)0x04));
        }
        logger.d("CVR indicateIsDomestic, new cvr=%s", ByteUtils.toBitString(value));
    }

    public void indicateTerminalErroneouslyConsiderOfflinePinOk() {
        value.set(3, (byte) (value.get(3) | (byte)0x01));

        logger.d("CVR indicateTerminalErroneouslyConsiderOfflinePinOk, new cvr=%s", ByteUtils.toBitString(value));
    }

    /**
     * <p>
     * Add 0x80: AAC returned in first GENERATE AC and AC not requested in second GENERATE AC.
     * <p>
     * <code>1000 0000</code>
     */
    public void indicateAacReturnedInFirstAndAcNotRequestedInSecondGenerateAc() {
        // AAC returned in first GENERATE AC and AC not requested in second GENERATE AC.
        value.set(0, (byte) (value.get(0) | (byte)0x80));
        logger.d("CVR indicateAacReturnedInFirstAndAcNotRequestedInSecondGenerateAc, new cvr=%s", ByteUtils.toBitString(value));
    }

    /**
     * <p>
     * Add 0x20: ARQC returned in first GENERATE AC and AC not requested in second GENERATE AC.
     * <p>
     * This is done after setting 0x80.
     * <p>
     * <code>1010 0000</code>
     */
    public void indicateArqcReturnedInFirstAndAcNotRequestedInSecondGenerateAc() {
        // The ARQC case also sets 0x80, so byte 1 gains 0xA0 in all.
        value.set(0, (byte) (value.get(0) | (byte)0x80));

        value.set(0, (byte) (value.get(0) | (byte)0x20));
        logger.d("CVR indicateArqcReturnedInFirstAndAcNotRequestedInSecondGenerateAc, new cvr=%s", ByteUtils.toBitString(value));
    }

    /**
     * <p>
     * Add 0x40 in byte 2.
     * <p>
     * <code>0100 0000</code>
     */
    public void indicateCombinedDdaAcGenerationReturnedInFirstGenerateAc() {
        //Combined DDA/AC Generation returned in first Generate AC
        value.set(1, (byte) (value.get(1) | (byte)0x40));
        logger.d("CVR indicateCombinedDdaAcGenerationReturnedInFirstGenerateAc, new cvr=%s", ByteUtils.toBitString(value));
    }

    @Override
    public String toString() {
        return "CardVerificationResultsModel";
    }
}
