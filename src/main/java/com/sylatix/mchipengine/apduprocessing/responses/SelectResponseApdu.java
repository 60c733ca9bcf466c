package com.sylatix.mchipengine.apduprocessing.responses;

import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.apduprocessing.ApduResponse;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.exceptions.UnsupportedEmvTagException;
import com.sylatix.mchipengine.errors.ErrorCode;
import com.sylatix.mchipengine.errors.ErrorCodeException;
import com.sylatix.mchipengine.errors.TransactionException;
import com.sylatix.mchipengine.emvtags.TransactionState;
import com.sylatix.mchipengine.utils.BinaryValue;

/**
 * SELECT response: the FCI of the PPSE as the profile holds it, or the FCI template of a selected
 * payment application.
 */
public final class SelectResponseApdu extends ApduResponse {
    private BinaryValue fci;

    /** The FCI as stored in the profile (already TLV encoded). */
    public void setFci(final BinaryValue fci) {
        this.fci = fci;
    }

    /** The FCI built from its tag and value. */
    public void setTlv(final BinaryValue tag, final BinaryValue value) {
        this.fci = new TlvObject(tag, value).getBytes();
    }

    @Override
    public void process(final TransactionState transactionState) throws TransactionException {
        if (fci == null) {
            throw new ErrorCodeException(ErrorCode.ERROR_PROFILE_HAS_INVALID_FCI_DATA);
        }
        try {
            setBytes(BinaryValue.copyOf(fci));
        } catch (UnsupportedEmvTagException e) {
            ApduContext.getLogger().e(e, "Cannot build the SELECT response");
            throw new ErrorCodeException(ErrorCode.UNEXPECTED_ERROR);
        }
    }
}
