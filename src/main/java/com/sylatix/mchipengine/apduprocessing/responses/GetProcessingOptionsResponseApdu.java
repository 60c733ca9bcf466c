/*
 * Builds the GET PROCESSING OPTIONS reply. process wraps the AIP and AFL set by setAipAndAfl as
 * tags 82 and 94, records each in the transaction state, and nests both, AIP first, in template 77
 * for the base class.
 */
package com.sylatix.mchipengine.apduprocessing.responses;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.apduprocessing.ApduResponse;
import com.sylatix.mchipengine.errors.ErrorCode;
import com.sylatix.mchipengine.errors.ErrorCodeException;
import com.sylatix.mchipengine.errors.TransactionException;
import com.sylatix.mchipengine.emvtags.TransactionState;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.utils.BinaryValue;

/**
 * GET PROCESSING OPTIONS response: template 77 holding the AIP (82) and the AFL (94).
 */
public final class GetProcessingOptionsResponseApdu extends ApduResponse {
    private static final BinaryValue RESPONSE_TEMPLATE_TAG = BinaryValue.of((byte) 0x77);
    public static final BinaryValue AIP_TAG = BinaryValue.of((byte) 0x82);
    private static final BinaryValue AFL_TAG = BinaryValue.of((byte) 0x94);

    private BinaryValue aip;
    private BinaryValue afl;

    public void setAipAndAfl(final BinaryValue aip, final BinaryValue afl) {
        this.aip = aip;
        this.afl = afl;
    }

    @Override
    public String toString() {
        final MChipLogger logger = ApduContext.getLogger();
        logger.d("%s:", GetProcessingOptionsResponseApdu.class.getSimpleName());

        logger.d("[mAip=%s", aip != null ? aip.toHexString() : "");
        // The closing bracket is appended to the AFL value, so the two lines log as "[mAip=..."
        // and "mAfl=...]".
        logger.d("mAfl=%s", (afl != null ? afl.toHexString() : "") + "]");

        return "GetProcessingOptionsResponseApdu";
    }

    @Override
    public void process(final TransactionState transactionState) throws TransactionException {
        try {
            final TlvObject aipTlv = new TlvObject(AIP_TAG, aip);
            // Each TLV is stored in the transaction state before the template is built, so the AIP
            // is already recorded if building the AFL TLV throws.
            transactionState.storeRawValue(aipTlv);

            final TlvObject aflTlv = new TlvObject(AFL_TAG, afl);
            transactionState.storeRawValue(aflTlv);

            super.setTlvData(new TlvObject(RESPONSE_TEMPLATE_TAG, new TlvObject[]{aipTlv, aflTlv}));
        } catch (EmvTagParseException e) {
            ApduContext.getLogger().e(e, "Cannot parse TLV Object while building GPO Response");
            throw new ErrorCodeException(ErrorCode.UNEXPECTED_ERROR);
        }
    }
}
