package com.sylatix.mchipengine.profile;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.errors.ErrorCode;
import com.sylatix.mchipengine.errors.InvalidProfileAbortException;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.MChipDate;
import com.sylatix.mchipengine.walletinterface.walletprofile.MChipEngineProfile;
import com.sylatix.mchipengine.walletinterface.walletprofile.QrcData;

/**
 * Abstraction of a QR Code application profile for performing its card emulation.
 */

public final class QrcProfile extends BaseProfile {
    /**
     * A field whose absence throws in the constructor is always set on a constructed profile. The
     * others stay null when the QRC data omits them.
     */
    private ExpirationDate2 expirationDate;
    private MChipDate applicationEffectiveDate;
    private BinaryValue applicationLabel;
    private BinaryValue thirdPartyData;
    private BinaryValue declineConditions;
    private BinaryValue last4DigitsOfPan;
    private BinaryValue applicationVersionNumber;
    private BinaryValue languagePreference;
    private BinaryValue tokenRequestorId;
    private BinaryValue domainIdentifier;
    private BinaryValue aid;
    private BinaryValue aip;
    private BinaryValue issuerUrl;
    private BinaryValue panSequenceNumber;

    /**
     * Mandatory values are checked in this order: issuer application data, AID, AIP, expiration
     * date, effective date, application label. The first missing one decides the error code, and
     * no later field is read.
     */
    public QrcProfile(MChipEngineProfile profile)
            throws InvalidProfileAbortException {
        // Common data is handed to BaseProfile before any QRC field is examined.
        super (profile.getCommonData());
        QrcData   qrcData = profile.getQrcProfileData();

        if (qrcData.getIssuerApplicationData() == null) {
            throw new InvalidProfileAbortException(ErrorCode.ERROR_MISSING_ISSUER_APPLICATION_DATA);
        }
        // The value goes into the inherited field before the length check, and the check applies
        // to that wrapped value.
        issuerApplicationData = BinaryValue.of(qrcData.getIssuerApplicationData());
        // At least 0x12 (18) bytes are required. A shorter value aborts even though it is present.
        if (issuerApplicationData.getLength() < 0x12) {
            throw new InvalidProfileAbortException(ErrorCode.ERROR_ISSUER_APPLICATION_DATA_TOO_SHORT);
        }

        if (qrcData.getAid() == null) {
            throw new InvalidProfileAbortException(ErrorCode.ERROR_MISSING_AID_IN_PROFILE);
        }
        aid = BinaryValue.of(qrcData.getAid());

        if (qrcData.getAip() == null) {
            throw new InvalidProfileAbortException(ErrorCode.ERROR_MISSING_AIP);
        }
        aip = BinaryValue.of(qrcData.getAip());
        if (qrcData.getExpirationDate() == null) {
            throw new InvalidProfileAbortException(ErrorCode.ERROR_MISSING_EXPIRATION_DATE);
        }
        this.expirationDate = new ExpirationDate2(qrcData.getExpirationDate());

        if (qrcData.getApplicationEffectiveDate() == null) {
            throw new InvalidProfileAbortException(ErrorCode.ERROR_MISSING_APPLICATION_EFFECTIVE_DATE);
        }
        this.applicationEffectiveDate = new MChipDate(qrcData.getApplicationEffectiveDate());

        if (qrcData.getApplicationLabel() == null) {
            throw new InvalidProfileAbortException(ErrorCode.ERROR_MISSING_APPLICATION_LABEL);
        }
        this.applicationLabel = BinaryValue.of(qrcData.getApplicationLabel());

        // From here on an absent value is not an error. The field simply stays null.
        if (qrcData.getThirdPartyData() != null) {
            this.thirdPartyData = BinaryValue.of(qrcData.getThirdPartyData());
        }

        if (qrcData.getDeclineConditions() != null) {
            this.declineConditions = BinaryValue.of(qrcData.getDeclineConditions());
        }
        if (qrcData.getLast4DigitsOfPan() != null) {
            this.last4DigitsOfPan = BinaryValue.of(qrcData.getLast4DigitsOfPan());
        }
        if (qrcData.getApplicationVersionNumber() != null) {
            this.applicationVersionNumber = BinaryValue.of(qrcData.getApplicationVersionNumber());
        }

        if (qrcData.getLanguagePreference() != null) {
            this.languagePreference = BinaryValue.of(qrcData.getLanguagePreference());
        }

        if (qrcData.getTokenRequestorId() != null) {
            this.tokenRequestorId = BinaryValue.of(qrcData.getTokenRequestorId());
        }

        if (qrcData.getDomainIdentifier() != null) {
            this.domainIdentifier = BinaryValue.of(qrcData.getDomainIdentifier());
        }
	// These are copied as given, with no presence check, into fields inherited from BaseProfile.
	umdGeneration = qrcData.getUmdGeneration();
	cvmModel = qrcData.getCvmModel();
        // Track 2 data and PAR go into inherited fields and stay unset when absent.
        if (qrcData.getTrack2EquivalentData() != null) {
            track2Data = BinaryValue.of(qrcData.getTrack2EquivalentData());
        }

        if (qrcData.getPar() != null) {
            paymentAccountReference = BinaryValue.of(qrcData.getPar());
        }

        if (qrcData.getIssuerUrl() != null) {
            issuerUrl = BinaryValue.of(qrcData.getIssuerUrl());
        }
        panSequenceNumber = BinaryValue.of(qrcData.getPanSequenceNumber());
    }

    @Override
    public String toString() {
        MChipLogger logger = ApduContext.getLogger();

        // The base profile is logged first, inside the same bracketed block.
        logger.d("[CommonData=%s", super.toString());

        // These four are logged without a null guard because the constructor aborts when any of
        // them is missing.
        logger.d("mIssuerApplicationData=%s", issuerApplicationData.toHexString());
        logger.d("mHostUmdConfig=%s", umdGeneration);
        logger.d("mCdCvmModel=%s", cvmModel);
        logger.d("mAid=%s", aid.toHexString());
        logger.d("mAip=%s", aip.toHexString());
        logger.d("mApplicationLabel=%s", applicationLabel.toHexString());
        logger.d("mThirdPartyData=%s", thirdPartyData != null ? thirdPartyData.toHexString() : "");
        logger.d("mDeclineConditions=%s", declineConditions != null ?declineConditions.toHexString() : "");
        logger.d("mLast4DigitsOfPan=%s", last4DigitsOfPan !=null ?last4DigitsOfPan.toHexString() : "");
        logger.d("mApplicationVersionNumber=%s", applicationVersionNumber != null ?applicationVersionNumber.toHexString() :"");
        logger.d("mLanguagePreference=%s", languagePreference != null ?languagePreference.toHexString() : "");
        logger.d("mTokenRequestorId=%s", tokenRequestorId != null ? tokenRequestorId.toHexString() : "");
        logger.d("mDomainIdentifier=%s", domainIdentifier != null ?domainIdentifier.toHexString() :"" );
        logger.d("mPanSequenceNumber=%s", panSequenceNumber != null ?panSequenceNumber.toHexString() : "");
        logger.d("mIssuerUrl=%s", issuerUrl != null ?issuerUrl.toHexString() : "");
        logger.d("]");

        // The contents go only to the debug log. The returned string is a fixed label.
        return "QrcProfileData";
    }

    /**
     * Gets
     * {@link QrcData#getTokenRequestorId()}
     *
     * @return  the value of {@link #tokenRequestorId} or null if not present
     */
    public BinaryValue getTokenRequestorId() {
        return tokenRequestorId;
    }

    /**
     * Gets
     * {@link QrcData#getLanguagePreference()}
     *
     * @return  the value of {@link #languagePreference} or null if not present
     */
    public BinaryValue getLanguagePreference() {
        return languagePreference;
    }

    /**
     * Gets
     * {@link QrcData#getExpirationDate()}
     *
     * @return  the value of {@link #expirationDate}
     */
    public ExpirationDate2 getExpirationDate() {
        // Never null on a constructed profile, because a missing expiration date aborts
        // construction.
        return expirationDate;
    }

    /**
     * Gets
     * {@link QrcData#getApplicationVersionNumber()}
     *
     * @return  the value of {@link #applicationVersionNumber} or null if not present
     */
    public BinaryValue getApplicationVersionNumber() {
        return applicationVersionNumber;
    }

    /**
     * Gets
     * {@link QrcData#getIssuerUrl()}
     *
     * @return  the value of {@link #issuerUrl} or null if not present
     */
    public BinaryValue getIssuerUrl() {
        return issuerUrl;
    }

    /**
     * Gets
     * {@link QrcData#getApplicationEffectiveDate()}
     *
     * @return  the value of {@link #applicationEffectiveDate}
     */
    public MChipDate getApplicationEffectiveDate() {
        // Never null on a constructed profile, because a missing effective date aborts
        // construction.
        return applicationEffectiveDate;
    }

    /**
     * Gets
     * {@link QrcData#getPanSequenceNumber()}
     *
     * @return the value of {@link #panSequenceNumber}
     */
    public BinaryValue getPanSequenceNumber() {
        return panSequenceNumber;
    }

    /**
     * Gets
     * {@link QrcData#getThirdPartyData()}
     *
     * @return the value of {@link #thirdPartyData} or null if not present
     */
    public BinaryValue getThirdPartyData() {
        return thirdPartyData;
    }

    /**
     * Gets
     * {@link QrcData#getApplicationLabel()}
     *
     * @return  the value of {@link #applicationLabel}
     */
    public BinaryValue getApplicationLabel() { return applicationLabel; }

    /**
     * Gets
     * {@link QrcData#getAip()}
     *
     * @return  the value of {@link #aip}
     */
    public BinaryValue getAip() {
        // Never null on a constructed profile, because a missing AIP aborts construction.
        return aip;
    }

    /**
     * Gets
     * {@link QrcData#getAid()}
     *
     * @return  the value of {@link #aid}
     */
    public BinaryValue getAid() {
        return aid;
    }

    /**
     * Gets
     * {@link QrcData#getDomainIdentifier()}
     *
     * @return  the value of {@link #domainIdentifier} or null if not present
     */
    public BinaryValue getDomainIdentifier() {
        return domainIdentifier;
    }

    /**
     * Gets
     * {@link QrcData#getLast4DigitsOfPan()}
     *
     * @return  the value of {@link #last4DigitsOfPan} or null if not present
     */
    public BinaryValue getLast4DigitsOfPan() { return last4DigitsOfPan; }

    /**
     * Gets
     * {@link QrcData#getDeclineConditions()}
     *
     * @return  the value of {@link #declineConditions} or null if not present
     */
    public BinaryValue getDeclineConditions() {
        return declineConditions;
    }

}
