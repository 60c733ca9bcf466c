package com.sylatix.mchipengine.profile;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.errors.ErrorCode;
import com.sylatix.mchipengine.errors.InvalidProfileAbortException;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CryptogramDataType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UcafVersion;
import com.sylatix.mchipengine.walletinterface.walletprofile.DsrpData;
import com.sylatix.mchipengine.walletinterface.walletprofile.MChipEngineProfile;

/**
 * A representation of a DSRP profile with checks.
 * <p>
 * Issuer application data, expiration date, track 2 equivalent data, AIP and
 * PAN sequence number (range 0 - 9) are required; CVR mask, decline
 * conditions and payment account reference are optional.
 */
public final class DsrpProfile extends BaseProfile {
    private final BinaryValue ucafV0PlusMask;
    private final BinaryValue ucafV0Mask;
    private UcafVersion ucafVersion;
    private ExpirationDate2 expirationDate;
    private BinaryValue track2EquivalentData;
    private BinaryValue aip;
    private BinaryValue panSequenceNumber;
    private BinaryValue cvrMaskAnd;
    private BinaryValue declineConditions;
    private BinaryValue paymentAccountReference2;


    /**
     * Constructs the DSRP profile from the DSRP data of the supplied profile.
     *
     * @param profileData profile data holding the common and DSRP data
     * @throws InvalidProfileAbortException if required data is missing or invalid
     */

    public DsrpProfile(final MChipEngineProfile profileData)
            throws InvalidProfileAbortException {
        // The base constructor validates the common data first, so a missing country code or PAN
        // aborts before any DSRP field is read.
        super(profileData.getCommonData());

        // Extract DsrpData object from MChipEngineProfile
        final DsrpData dsrpData = profileData.getDsrpProfileData();

        // Store IAD
        if (null == dsrpData.getIssuerApplicationData()) {
            throw new InvalidProfileAbortException(
                    ErrorCode.ERROR_MISSING_ISSUER_APPLICATION_DATA);
        }
        this.issuerApplicationData = BinaryValue
                .of(dsrpData.getIssuerApplicationData());
        // IAD whose length() is below 18 is rejected even though it is present.
        if (this.issuerApplicationData.length() < 18) {
            throw new InvalidProfileAbortException(
                    ErrorCode.ERROR_ISSUER_APPLICATION_DATA_TOO_SHORT);
        }

        // Add Expiration Date
        if (null != dsrpData.getExpirationDate()
                && dsrpData.getExpirationDate().length > 0) {
            // An empty array counts as missing and falls to the else branch. A non-empty array of
            // the wrong length is rejected inside ExpirationDate2 with the same error code.
            this.expirationDate = new ExpirationDate2(
                    dsrpData.getExpirationDate());
        } else { // it is compulsory to have expiration date
            throw new InvalidProfileAbortException(
                    ErrorCode.ERROR_MISSING_EXPIRATION_DATE);
        }

        if (null == dsrpData.getTrack2EquivalentData()) {
            throw new InvalidProfileAbortException(
                    ErrorCode.ERROR_MISSING_TRACK2_EQUIVALENT_DATA);
        }
        this.track2EquivalentData = BinaryValue
                .of(dsrpData.getTrack2EquivalentData());

        if (null == dsrpData.getAip()) {
            throw new InvalidProfileAbortException(ErrorCode.ERROR_MISSING_AIP);
        }
        this.aip = BinaryValue.of(dsrpData.getAip());

        if (null == dsrpData.getPanSequenceNumber()) {
            throw new InvalidProfileAbortException(
                    ErrorCode.ERROR_MISSING_PAN_SEQUENCE_NUMBER);
        }

        // Only the first byte is compared, and any value above 9 is rejected. The same error code
        // as a missing value is used.
        if (dsrpData.getPanSequenceNumber()[0] > 9) {
            throw new InvalidProfileAbortException(
                    ErrorCode.ERROR_MISSING_PAN_SEQUENCE_NUMBER);
        }

        this.panSequenceNumber = BinaryValue
                .of(dsrpData.getPanSequenceNumber());

        // The CVR mask, decline conditions and payment account reference are optional and stay
        // null when absent. Getters and toString must handle null.
        if (null != dsrpData.getCvrMaskAnd()) {
            this.cvrMaskAnd = BinaryValue.of(dsrpData.getCvrMaskAnd());
        }

        if (null != dsrpData.getDeclineConditions()) {
            this.declineConditions = BinaryValue
                    .of(dsrpData.getDeclineConditions());
        }

        if (null != dsrpData.getPaymentAccountReference()) {
            this.paymentAccountReference2 = BinaryValue
                    .of(dsrpData.getPaymentAccountReference());
        }
        // The UMD generation, CVM model and UCAF version are taken as given, without null checks.
        this.umdGeneration = dsrpData.getHostUmdConfig();
        this.cvmModel = dsrpData.getCdCvmModel();
        // checking UCAF version
        this.ucafVersion = dsrpData.getUcafVersion();

        // The V0 and V0+ masks currently hold the same value, FF0000000000.
        this.ucafV0Mask = BinaryValue
                .fromHex("FF0000000000");
        this.ucafV0PlusMask = BinaryValue
                .fromHex("FF0000000000");
    }

    /**
     * Returns the Track 2 equivalent data.
     *
     * @return the track 2 equivalent data
     */
    @Override
    public final BinaryValue getTrack2Data() {
        return this.track2EquivalentData;
    }

    /**
     * Logs a printable representation of this profile.
     *
     * @return the fixed text "DsrpProfileData"
     */
    @Override
    public final String toString() {
        // Writes each field to the debug log and returns only a fixed label. The profile contents
        // therefore never appear in the returned string.
        MChipLogger logger = ApduContext.getLogger();
        logger.d("[CommonData=");
        logger.d("[mCardCountryCode=%s",
                this.getCardCountryCode().toHexString());
        logger.d("mPan=%s", this.getPan().toHexString());
        logger.d("mAccountType=%s", this.getAccountType());
        logger.d("mProductType=%s", this.getProductType());
        logger.d("isTransactionIdRequired=%s", this.isTransactionIdRequired());
        logger.d("]");
        // The expiration date is always set by the constructor, so it can be parsed here without a
        // null check.
        logger.d("mExpirationDate=%s",
                this.expirationDate.parseDate().toHexString());
        logger.d("mTrack2EquivalentData=%s",
                this.track2EquivalentData.toHexString());
        logger.d("mAip=%s", this.aip.toHexString());
        logger.d("mPanSequenceNumber=%s",
                this.panSequenceNumber.toHexString());
        logger.d("mCvrMaskAnd=%s",
                this.cvrMaskAnd != null ? this.cvrMaskAnd.toHexString() : "");
        logger.d("mDeclineConditions=%s", this.declineConditions != null
                ? this.declineConditions.toHexString() : "");
        logger.d("mPaymentAccountReference=%s",
                this.paymentAccountReference2 != null
                        ? this.paymentAccountReference2.toHexString() : "");
        logger.d("mUcafVersion=%s", this.ucafVersion);

        logger.d("]");
        return "DsrpProfileData";
    }

    /**
     * @return the ucafVersion
     */
    public final UcafVersion getUcafVersion() {
        return this.ucafVersion;
    }

    /**
     * Gets expiration date
     *
     * @return the expiration date
     */
    public final ExpirationDate2 getExpirationDate() {
        return this.expirationDate;
    }

    /**
     * Get Application Interchange Profile (AIP)
     *
     * @return the AIP
     */
    public final BinaryValue getAip() {
        return this.aip;
    }

    /**
     * Gets decline conditions
     *
     * @return the decline conditions, or null if not configured
     */
    public final BinaryValue getDeclineConditions() {
        return this.declineConditions;
    }

    /**
     * Gets PAN sequence number
     *
     * @return the PAN sequence number
     */
    public final BinaryValue getPanSequenceNumber() {
        return this.panSequenceNumber;
    }

    /**
     * Returns the payment Account reference.
     *
     * @return the payment account reference, or null if not configured
     */
    @Override
    public final BinaryValue getPaymentAccountReference() {
        return this.paymentAccountReference2;
    }

    /**
     * This method returns the cryptogram data for DSRP. For UCAF with version
     * V0 or V0+ the mask FF0000000000 is returned; otherwise cvrMaskAnd is
     * returned.
     *
     * @param cryptogramDataType : cryptogram data type(UCAF/DE55)
     * @return cvrMaskAnd or the UCAF mask
     */
    public final BinaryValue getCryptogramData(
            final CryptogramDataType cryptogramDataType) {
        switch (cryptogramDataType) {
            case DE55:
                return this.cvrMaskAnd;
            case UCAF:
                // For UCAF with a version other than V0 or V0+, control falls through to default
                // and returns cvrMaskAnd, which may be null.
                if (this.ucafVersion == UcafVersion.V0_PLUS) {
                    return this.ucafV0PlusMask;
                } else if (this.ucafVersion == UcafVersion.V0) {
                    return this.ucafV0Mask;
                }
            default:
                return this.cvrMaskAnd;
        }
    }

    public final BinaryValue getUcafV0PlusMask() {
        return this.ucafV0PlusMask;
    }
}
