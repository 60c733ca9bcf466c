/*
 * Builds the card's reply to COMPUTE CRYPTOGRAPHIC CHECKSUM as a TLV template 77. A caller fills
 * the fields through one of the two setters. process then wraps the present values, in a fixed
 * order, into the template and hands it to the base class through setTlvData. toString only writes
 * the field values to the debug log. Any tag-building exception is logged and rethrown as an
 * UNEXPECTED_ERROR error code.
 */
package com.sylatix.mchipengine.apduprocessing.responses;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.apduprocessing.ApduResponse;
import com.sylatix.mchipengine.errors.TransactionException;
import com.sylatix.mchipengine.emvtags.TransactionState;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.model.PosCii;
import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.emvtags.exceptions.InvalidEmvTagException;
import com.sylatix.mchipengine.emvtags.exceptions.MissingEmvTagException;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.ByteUtils;
import com.sylatix.mchipengine.errors.ErrorCode;
import com.sylatix.mchipengine.errors.ErrorCodeException;

import java.util.ArrayList;
import java.util.List;

/**
 * COMPUTE CRYPTOGRAPHIC CHECKSUM response: template 77 holding the optional CVC3 values,
 * the ATC and an optional POSCII.
 */
public final class ComputeCryptographicChecksumResponseApdu extends ApduResponse {
    /**
     * Outer template tag; the children are nested inside it in the order process adds them.
     */
    private static final BinaryValue RESPONSE_TEMPLATE_TAG = BinaryValue.of((byte) 0x77);
    private static final BinaryValue CVC3_TRACK2_TAG = BinaryValue.of(new byte[]{(byte) 0x9F, (byte) 0x61});
    private static final BinaryValue CVC3_TRACK1_TAG = BinaryValue.of(new byte[]{(byte) 0x9F, (byte) 0x60});
    private static final BinaryValue ATC_TAG = BinaryValue.of(new byte[]{(byte) 0x9F, (byte) 0x36});

    private BinaryValue cvc3Track2;
    private BinaryValue cvc3Track1;
    private BinaryValue atc;
    private PosCii posciiData;

    /**
     * Sets only the ATC and POSCII; CVC3 values from an earlier setCvc3Data call on the same
     * instance stay in place and are still emitted by process.
     */
    public void setAtcAndPoscii(final BinaryValue atc, final PosCii posciiData) {
        this.atc = atc;
        this.posciiData = posciiData;
    }

    public void setCvc3Data(final BinaryValue cvc3Track2, final BinaryValue cvc3Track1, final BinaryValue atc,
                            final PosCii posciiData) {
        this.cvc3Track2 = cvc3Track2;
        this.cvc3Track1 = cvc3Track1;
        this.atc = atc;
        this.posciiData = posciiData;
    }

    @Override
    public String toString() {
        final MChipLogger logger = ApduContext.getLogger();
        logger.d("%s:", ComputeCryptographicChecksumResponseApdu.class.getSimpleName());

        // Absent values are logged as empty strings rather than skipped; the bracket opened here
        // is closed by the final log line.
        logger.d("[mCvc3Track2=%s", cvc3Track2 != null ? cvc3Track2.toHexString() : "");
        logger.d("mCvc3Track1=%s", cvc3Track1 != null ? cvc3Track1.toHexString() : "");
        logger.d("mAtc=%s", atc != null ? atc.toHexString() : "");
        // If reading the POSCII bytes throws a tag exception, its line is not logged and the
        // closing bracket still follows.
        try {
            logger.d("mPoscii=%s", posciiData != null ? ByteUtils.toHexString(posciiData.getPosCii()) : "");
        } catch (final EmvTagParseException | InvalidEmvTagException | MissingEmvTagException e) {
        }
        logger.d("]");

        return "ComputeCryptographicChecksumResponseApdu";
    }

    @Override
    public void process(final TransactionState transactionState) throws TransactionException {
        // Children go in as 9F61, 9F60, 9F36, then POSCII. Each CVC3 and the POSCII are left out
        // when null, while the ATC is added with no check. For example, with only the Track 2 CVC3
        // set, the template holds 9F61 then 9F36.
        final List<TlvObject> tlvList = new ArrayList<>();
        try {
            if (cvc3Track2 != null) {
                tlvList.add(new TlvObject(CVC3_TRACK2_TAG, cvc3Track2));
            }
            if (cvc3Track1 != null) {
                tlvList.add(new TlvObject(CVC3_TRACK1_TAG, cvc3Track1));
            }
            tlvList.add(new TlvObject(ATC_TAG, atc));
            if (posciiData != null) {
                tlvList.add(posciiData.toTlv());
            }

            super.setTlvData(new TlvObject(RESPONSE_TEMPLATE_TAG, tlvList));
        } catch (InvalidEmvTagException | MissingEmvTagException | EmvTagParseException e) {
            ApduContext.getLogger().e(e, "Cannot parse TLV Object while building CCC Response");
            throw new ErrorCodeException(ErrorCode.UNEXPECTED_ERROR);
        }
    }
}
