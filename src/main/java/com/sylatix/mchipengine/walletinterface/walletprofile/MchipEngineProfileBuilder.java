/*
 * Collects payment profile data through chained with-methods and exposes it as an
 * MChipEngineProfile from buildProfile. Each with-method wraps its arguments in an anonymous
 * implementation of one data interface and stores that object in a builder field. The getters
 * return the captured references unchanged. The profile object, and the contactless data object,
 * read builder fields when a getter is called rather than when they were created, so later
 * with-calls still change what earlier results return. Track construction data, records and
 * alternate contactless data are reachable only through the contactless data object, and any
 * section that was never set reads as null.
 */
package com.sylatix.mchipengine.walletinterface.walletprofile;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AccountType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ProductType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UcafVersion;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances are mutable, and one builder backs every profile it builds, so reusing a builder for a
 * second profile also alters the first.
 */
public class MchipEngineProfileBuilder {
    /**
     * Stays null until withCommonProfileData is called; a later call replaces the earlier object
     * whole rather than merging fields.
     */
    private CommonData mCommonData;
    /**
     * Like mCommonData, each section field below is null until its with-method runs and is
     * replaced whole by a repeat call.
     */
    private QrcData mQrcData;
    private DsrpData mDsrpData;
    private ContactlessPaymentData mContactlessPaymentData;
    private AlternateContactlessPaymentData mAlternateContactlessPaymentData;
    /**
     * The profile itself never returns the track data. Only the contactless data object's getters
     * read these fields, so they can be set before or after withContactlessPaymentData.
     */
    private TrackConstructionData mTrack1ConstructionData;
    private TrackConstructionData mTrack2ConstructionData;
    /**
     * Created up front so withRecords can append without a null check. The contactless data object
     * returns this same list, so records added later show up through every profile built here.
     */
    private List<Record> mRecords = new ArrayList<>();

    /**
     * Does no validation and can be called at any time, even before any with-method; a missing
     * section comes back as null from its getter.
     */
    public MChipEngineProfile buildProfile() {
        return new MChipEngineProfile() {
            @Override
            public CommonData getCommonData() {
                // Reads the builder field on each call instead of capturing it, so a
                // withCommonProfileData call made after buildProfile changes what this returns.
                return mCommonData;
            }

            @Override
            public QrcData getQrcProfileData() {
                return mQrcData;
            }

            @Override
            public ContactlessPaymentData getContactlessProfileData() {
                return mContactlessPaymentData;
            }

            @Override
            public DsrpData getDsrpProfileData() {
                return mDsrpData;
            }
        };
    }

    /**
     * The byte arrays are kept and returned by reference, so later changes the caller makes to
     * cardCountryCode or pan are visible through the profile.
     */
    public MchipEngineProfileBuilder withCommonProfileData(final byte[] cardCountryCode,
                                                           final byte[] pan,
                                                           final AccountType accountType,
                                                           final ProductType productType,
                                                           final boolean transactionIdRequired) {
        // The anonymous object captures the parameters themselves. A repeat call builds a new
        // object, while a CommonData instance already handed out keeps its old values.
        mCommonData = new CommonData() {
            @Override
            public byte[] getCardCountryCode() {
                return cardCountryCode;
            }

            @Override
            public byte[] getPan() {
                return pan;
            }

            @Override
            public AccountType getAccountType() {
                return accountType;
            }

            @Override
            public ProductType getProductType() {
                return productType;
            }

            @Override
            public boolean isTransactionIdRequired() {
                return transactionIdRequired;
            }
        };

        // Returning this lets calls be chained, e.g. new
        // MchipEngineProfileBuilder().withCommonProfileData(...).withRecords(...).buildProfile().
        return this;
    }

    /**
     * Stores all twenty values as given; no argument is checked for null, length or consistency
     * with the others.
     */
    public MchipEngineProfileBuilder withQrcData(final byte[] aid,
                                                 final byte[] aip,
                                                 final byte[] applicationLabel,
                                                 final byte[] thirdPartyData,
                                                 final byte[] declineConditions,
                                                 final byte[] last4DigitsOfPan,
                                                 final byte[] applicationVersionNumber,
                                                 final byte[] languagePreference,
                                                 final CvmModel cvmModel,
                                                 final UmdGeneration umdGeneration,
                                                 final byte[] issuerApplicationData,
                                                 final byte[] issuerUrl,
                                                 final byte[] tokenRequestorId,
                                                 final byte[] domainIdentifier,
                                                 final byte[] expirationDate,
                                                 final byte[] applicationEffectiveDate,
                                                 final byte[] track2EquivalentData,
                                                 final byte[] par,
                                                 final byte[] panSequenceNumber,
                                                 final boolean isQrcDataValid) {
        // As with CommonData, a QrcData instance already obtained keeps its values if withQrcData
        // is called again; only the builder field moves to the new object.
        mQrcData = new QrcData() {
            @Override
            public byte[] getAid() {
                return aid;
            }

            @Override
            public byte[] getAip() {
                return aip;
            }

            @Override
            public byte[] getApplicationLabel() {
                return applicationLabel;
            }

            @Override
            public byte[] getThirdPartyData() {
                return thirdPartyData;
            }

            @Override
            public byte[] getDeclineConditions() {
                return declineConditions;
            }

            @Override
            public byte[] getLast4DigitsOfPan() {
                return last4DigitsOfPan;
            }

            @Override
            public byte[] getApplicationVersionNumber() {
                return applicationVersionNumber;
            }

            @Override
            public byte[] getExpirationDate() {
                return expirationDate;
            }

            @Override
            public byte[] getApplicationEffectiveDate() {
                return applicationEffectiveDate;
            }

            @Override
            public byte[] getLanguagePreference() {
                return languagePreference;
            }

            @Override
            public CvmModel getCvmModel() {
                return cvmModel;
            }

            @Override
            public UmdGeneration getUmdGeneration() {
                return umdGeneration;
            }

            @Override
            public byte[] getIssuerApplicationData() {
                return issuerApplicationData;
            }

            @Override
            public byte[] getTokenRequestorId() {
                return tokenRequestorId;
            }

            @Override
            public byte[] getDomainIdentifier() {
                return domainIdentifier;
            }

            @Override
            public byte[] getTrack2EquivalentData() {
                return track2EquivalentData;
            }

            @Override
            public byte[] getPar() {
                return par;
            }

            @Override
            public boolean isQrcDataValid() {
                // The flag is exactly the caller's argument; nothing here derives it from the
                // other QR fields.
                return isQrcDataValid;
            }

            @Override
            public byte[] getIssuerUrl() {
                return issuerUrl;
            }

            @Override
            public byte[] getPanSequenceNumber() {
                return panSequenceNumber;
            }
        };

        return this;
    }

    /**
     * The QR section takes its own UmdGeneration argument, separate from hostUmdGeneration here,
     * so the two sections can hold different values.
     */
    public MchipEngineProfileBuilder withDsrpData(final byte[] issuerApplicationData,
                                                  final byte[] cvrMaskAnd,
                                                  final byte[] expirationDate,
                                                  final byte[] track2EquivalentData,
                                                  final byte[] aip,
                                                  final byte[] panSequenceNumber,
                                                  final byte[] declineConditions,
                                                  final byte[] paymentAccountReference,
                                                  final UmdGeneration hostUmdGeneration,
                                                  final UcafVersion ucafVersion,
                                                  final CvmModel cdCvmModel) {
        // aip, expirationDate and the other arrays that share names with the QR and contactless
        // sections are separate arguments, so each section keeps its own values.
        mDsrpData = new DsrpData() {
            @Override
            public byte[] getIssuerApplicationData() {
                return issuerApplicationData;
            }

            @Override
            public byte[] getCvrMaskAnd() {
                return cvrMaskAnd;
            }


            @Override
            public byte[] getExpirationDate() {
                return expirationDate;
            }

            @Override
            public byte[] getTrack2EquivalentData() {
                return track2EquivalentData;
            }

            @Override
            public byte[] getAip() {
                return aip;
            }

            @Override
            public byte[] getPanSequenceNumber() {
                return panSequenceNumber;
            }

            @Override
            public byte[] getDeclineConditions() {
                return declineConditions;
            }

            // Returns hostUmdGeneration; the getter and the parameter have different names but
            // carry the same value.
            @Override
            public UmdGeneration getHostUmdConfig() {
                return hostUmdGeneration;
            }

            @Override
            public UcafVersion getUcafVersion() {
                return ucafVersion;
            }

            @Override
            public CvmModel getCdCvmModel() {
                return cdCvmModel;
            }

            @Override
            public byte[] getPaymentAccountReference() {
                return paymentAccountReference;
            }
        };

        return this;
    }

    /**
     * Seventeen arguments are captured directly. The remaining four getters of the resulting
     * object are not parameters; they read builder state set by other with-methods.
     */
    public MchipEngineProfileBuilder withContactlessPaymentData(final byte[] ppseFci,
                                                                final byte[] gpoResponse,
                                                                final byte[] paymentFci,
                                                                final byte[] cvrMaskAnd,
                                                                final byte[] declineConditions,
                                                                final byte[] declineConditionsOnPpms,
                                                                final byte[] aid,
                                                                final byte[] issuerApplicationData,
                                                                final byte[] pinIvCvc3Track2,
                                                                final byte[] cdol1RelatedDataLength,
                                                                final boolean isTransitSupported,
                                                                final boolean isUsAipMaskSupported,
                                                                final boolean isMagstripeDataValid,
                                                                final boolean isPrimaryAidMchipDataValid,
                                                                final boolean isAlternateAidMchipDataValid,
                                                                final UmdGeneration hostUmdGeneration,
                                                                final CvmModel cdCvmModel) {

        // Unlike the other sections, this anonymous object keeps a reference to the builder. Its
        // track, record and alternate getters return whatever the builder holds when they are
        // called.
        mContactlessPaymentData = new ContactlessPaymentData() {
            @Override
            public byte[] getPpseFci() {
                return ppseFci;
            }

            @Override
            public byte[] getGpoResponse() {
                return gpoResponse;
            }

            @Override
            public byte[] getPaymentFci() {
                return paymentFci;
            }

            @Override
            public byte[] getCvrMaskAnd() {
                return cvrMaskAnd;
            }

            @Override
            public byte[] getDeclineConditions() {
                return declineConditions;
            }

            @Override
            public byte[] getDeclineConditionsOnPpms() {
                return declineConditionsOnPpms;
            }

            @Override
            public byte[] getAid() {
                return aid;
            }

            @Override
            public byte[] getIssuerApplicationData() {
                return issuerApplicationData;
            }

            @Override
            public byte[] getPinIvCvc3Track2() {
                return pinIvCvc3Track2;
            }

            @Override
            public byte[] getCdol1RelatedDataLength() {
                return cdol1RelatedDataLength;
            }

            @Override
            public boolean isTransitSupported() {
                return isTransitSupported;
            }

            @Override
            public boolean isUsAipMaskSupported() {
                return isUsAipMaskSupported;
            }

            @Override
            public boolean isMagstripeDataValid() {
                return isMagstripeDataValid;
            }

            @Override
            public boolean isPrimaryAidMchipDataValid() {
                return isPrimaryAidMchipDataValid;
            }

            @Override
            public boolean isAlternateAidMchipDataValid() {
                return isAlternateAidMchipDataValid;
            }

            @Override
            public UmdGeneration getHostUmdConfig() {
                return hostUmdGeneration;
            }

            @Override
            public CvmModel getCdCvmModel() {
                return cdCvmModel;
            }

            // Null if withTrack1ConstructionData has not run by the time of the call. Calling that
            // method after withContactlessPaymentData still takes effect here.
            @Override
            public TrackConstructionData getTrack1ConstructionData() {
                return mTrack1ConstructionData;
            }

            @Override
            public TrackConstructionData getTrack2ConstructionData() {
                return mTrack2ConstructionData;
            }

            // Returns the builder's own list, not a copy, so a caller that adds or removes entries
            // through it affects every profile from this builder.
            @Override
            public List<Record> getRecords() {
                return mRecords;
            }

            // Read live like the track data, and null until withAlternateContactlessPaymentData
            // runs.
            @Override
            public AlternateContactlessPaymentData getAlternateContactlessPaymentData() {
                return mAlternateContactlessPaymentData;
            }
        };

        return this;
    }

    /**
     * The six values mirror a subset of the contactless arguments. The resulting object is
     * reachable only through getAlternateContactlessPaymentData on the contactless data.
     */
    public MchipEngineProfileBuilder withAlternateContactlessPaymentData(final byte[] paymentFci,
                                                                         final byte[] gpoResponse,
                                                                         final byte[] cvrMaskAnd,
                                                                         final byte[] declineConditions,
                                                                         final byte[] declineConditionsOnPpms,
                                                                         final byte[] aid) {

        mAlternateContactlessPaymentData = new AlternateContactlessPaymentData() {
            @Override
            public byte[] getPaymentFci() {
                return paymentFci;
            }

            @Override
            public byte[] getGpoResponse() {
                return gpoResponse;
            }

            @Override
            public byte[] getCvrMaskAnd() {
                return cvrMaskAnd;
            }

            @Override
            public byte[] getDeclineConditions() {
                return declineConditions;
            }

            @Override
            public byte[] getDeclineConditionsOnPpms() {
                return declineConditionsOnPpms;
            }

            @Override
            public byte[] getAid() {
                return aid;
            }
        };

        return this;
    }

    /**
     * Appends one record per call and never replaces. For example, withRecords((byte) 1, (byte) 2,
     * a) followed by withRecords((byte) 1, (byte) 2, b) leaves two entries with the same record
     * number and sfi, in call order.
     */
    public MchipEngineProfileBuilder withRecords(final byte recordNumber, final byte sfi, final byte[] recordValue) {
        mRecords.add(new Record() {
            @Override
            public byte getRecordNumber() {
                return recordNumber;
            }

            @Override
            public byte getSfi() {
                return sfi;
            }

            @Override
            public byte[] getRecordValue() {
                // Returns the same array instance that was passed in as recordValue.
                return recordValue;
            }
        });

        return this;
    }

    /**
     * Replaces any earlier track 1 data. The three arrays are held by reference, and their lengths
     * are not checked.
     */
    public MchipEngineProfileBuilder withTrack1ConstructionData(final byte[] pCvc3, final byte[] pUnAtc, final byte[] nAtc) {
        mTrack1ConstructionData = new TrackConstructionData() {
            @Override
            public byte[] getPCvc3() {
                return pCvc3;
            }

            @Override
            public byte[] getPUnAtc() {
                return pUnAtc;
            }

            @Override
            public byte[] getNAtc() {
                return nAtc;
            }
        };

        return this;
    }

    /**
     * Same shape as withTrack1ConstructionData but writes mTrack2ConstructionData, so the two
     * tracks are set independently and either may stay null.
     */
    public MchipEngineProfileBuilder withTrack2ConstructionData(final byte[] pCvc3, final byte[] pUnAtc, final byte[] nAtc) {
        mTrack2ConstructionData = new TrackConstructionData() {
            @Override
            public byte[] getPCvc3() {
                return pCvc3;
            }

            @Override
            public byte[] getPUnAtc() {
                return pUnAtc;
            }

            @Override
            public byte[] getNAtc() {
                return nAtc;
            }
        };

        return this;
    }
}
