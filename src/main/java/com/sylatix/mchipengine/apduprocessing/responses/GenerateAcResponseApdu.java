/*
 * Builds the GENERATE AC reply as a TLV template 77. One of two setters must run before process.
 * setUnsignedData stores an application cryptogram and setSignedData stores signed dynamic
 * application data; each clears the other value and sets the useSignedData flag, which process
 * reads to pick tag 9F26 or 9F4B. process nests CID, ATC, the chosen value, issuer application
 * data and an optional POSCII in that order and passes the template to the base class. Tag
 * exceptions become an UNEXPECTED_ERROR error code, and toString only logs the fields.
 */
package com.sylatix.mchipengine.apduprocessing.responses;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.core.data.TlvData;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.apduprocessing.ApduResponse;
import com.sylatix.mchipengine.errors.ErrorCode;
import com.sylatix.mchipengine.errors.ErrorCodeException;
import com.sylatix.mchipengine.emvtags.TransactionState;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.model.ApplicationTransactionCounter;
import com.sylatix.mchipengine.emvtags.model.CryptogramInformationData;
import com.sylatix.mchipengine.emvtags.model.PosCii;
import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.emvtags.exceptions.InvalidEmvTagException;
import com.sylatix.mchipengine.emvtags.exceptions.MissingEmvTagException;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.ByteUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * GENERATE AC response: template 77 holding CID, ATC, either the signed dynamic application data
 * or the application cryptogram, the issuer application data and an optional POSCII.
 */
public final class GenerateAcResponseApdu extends ApduResponse {
    private static final BinaryValue RESPONSE_TEMPLATE_TAG = BinaryValue.of((byte) 0x77);
    private static final BinaryValue SIGNED_DYNAMIC_APP_DATA_TAG = BinaryValue.of(new byte[]{(byte) 0x9F, (byte) 0x4B});
    private static final BinaryValue APPLICATION_CRYPTOGRAM_TAG = BinaryValue.of(new byte[]{(byte) 0x9F, (byte) 0x26});

    private PosCii posciiData;
    private CryptogramInformationData cryptogramInformationData;
    private ApplicationTransactionCounter applicationTransactionCounter;
    private BinaryValue signedDynamicApplicationData;
    private BinaryValue applicationCryptogram;
    private TlvData issuerApplicationData;

    /**
     * Chooses which of the two value fields process emits; it is false until setSignedData runs,
     * so an instance set through setUnsignedData emits the cryptogram tag.
     */
    private boolean useSignedData = false;

    public void setUnsignedData(final CryptogramInformationData cryptogramInformationData,
                                final ApplicationTransactionCounter applicationTransactionCounter,
                                final BinaryValue applicationCryptogram, final TlvData issuerApplicationData,
                                final PosCii posciiData) {
        useSignedData = false;
        this.cryptogramInformationData = cryptogramInformationData;
        this.applicationTransactionCounter = applicationTransactionCounter;
        // Clearing the signed value keeps toString from logging data left by an earlier
        // setSignedData call on the same instance.
        this.signedDynamicApplicationData = null;
        this.applicationCryptogram = applicationCryptogram;
        this.issuerApplicationData = issuerApplicationData;
        this.posciiData = posciiData;
    }

    public void setSignedData(final CryptogramInformationData cryptogramInformationData,
                              final ApplicationTransactionCounter applicationTransactionCounter,
                              final BinaryValue signedDynamicApplicationData, final TlvData issuerApplicationData,
                              final PosCii posciiData) {
        useSignedData = true;
        this.cryptogramInformationData = cryptogramInformationData;
        this.applicationTransactionCounter = applicationTransactionCounter;
        this.signedDynamicApplicationData = signedDynamicApplicationData;
        // Nulls the cryptogram so only the signed value remains, mirroring what setUnsignedData
        // does for the signed value.
        this.applicationCryptogram = null;
        this.issuerApplicationData = issuerApplicationData;
        this.posciiData = posciiData;
    }

    @Override
    public String toString() {
        final MChipLogger logger = ApduContext.getLogger();
        logger.d("%s:", GenerateAcResponseApdu.class.getSimpleName());

        // Each absent field is logged as an empty string; the bracket opened here is closed by the
        // last log line.
        logger.d("[mCryptogramInformationData=%s",
                cryptogramInformationData != null ? ByteUtils.toHexString(cryptogramInformationData.getValueBytes()) : "");
        logger.d("mApplicationTransactionCounter=%s",
                applicationTransactionCounter != null ? applicationTransactionCounter.getRawBytes().toHexString() : "");
        logger.d("mSignedDynamicApplicationData=%s",
                signedDynamicApplicationData != null ? signedDynamicApplicationData.toHexString() : "");
        logger.d("mApplicationCryptogram=%s",
                applicationCryptogram != null ? applicationCryptogram.toHexString() : "");
        // Only the IAD and POSCII reads sit in this try. If the IAD read throws, the POSCII line
        // is skipped as well, and logging resumes at the closing bracket.
        try {
            logger.d("mIssuerApplicationData=%s",
                    issuerApplicationData != null ? issuerApplicationData.getBytes().toHexString() : "");
            logger.d("mPoscii=%s", posciiData != null ? ByteUtils.toHexString(posciiData.getPosCii()) : "");
        } catch (final EmvTagParseException | InvalidEmvTagException | MissingEmvTagException e) {
        }

        logger.d("]");

        return "GenerateACResponseApdu";
    }

    @Override
    public void process(final TransactionState transactionState) throws ErrorCodeException {
        try {
            final List<TlvObject> tlvList = new ArrayList<>();
            // CID, ATC and issuer application data are dereferenced without null checks, so a
            // setter must have run first. Otherwise a NullPointerException escapes, because it is
            // not among the caught exceptions.
            tlvList.add(cryptogramInformationData.toTlv());
            tlvList.add(applicationTransactionCounter.toTlv());
            // The flag, not a null test, decides the branch, so a null value stored by the
            // matching setter still yields its tag.
            if (useSignedData) {
                tlvList.add(new TlvObject(SIGNED_DYNAMIC_APP_DATA_TAG, signedDynamicApplicationData));
            } else {
                tlvList.add(new TlvObject(APPLICATION_CRYPTOGRAM_TAG, applicationCryptogram));
            }
            tlvList.add(issuerApplicationData.toTlvObject());

            // POSCII is the only optional child and, when present, comes last in the template.
            if (posciiData != null) {
                tlvList.add(posciiData.toTlv());
            }

            super.setTlvData(new TlvObject(RESPONSE_TEMPLATE_TAG, tlvList));
        } catch (InvalidEmvTagException | MissingEmvTagException | EmvTagParseException e) {
            ApduContext.getLogger().e(e, "Cannot parse TLV Object while building GenAC Response");
            throw new ErrorCodeException(ErrorCode.UNEXPECTED_ERROR);
        }
    }
}
