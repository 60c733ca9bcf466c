package com.sylatix.mchipengine.profile;

import com.sylatix.mchipengine.errors.ErrorCode;
import com.sylatix.mchipengine.errors.ErrorCodeException;
import com.sylatix.mchipengine.errors.InvalidProfileAbortException;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mchipengine.walletinterface.walletprofile.AlternateContactlessPaymentData;
import com.sylatix.mchipengine.walletinterface.walletprofile.ContactlessPaymentData;
import com.sylatix.mchipengine.walletinterface.walletprofile.MChipEngineProfile;
import com.sylatix.mchipengine.walletinterface.walletprofile.Record;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The contactless profile: PPSE FCI, the primary and (optional) alternate payment application and
 * the records READ RECORD returns. The wallet's PDOL entries go into each application's FCI, its
 * terminal DOL entries into the UDOL of the first record and the CDOL1 of the others.
 */
public final class CardHandler extends BaseProfile {
    private final BinaryValue ppseFci;
    private BinaryValue pinIvCvc3Track2;
    private final CardProfile primaryProfile;
    private CardProfile alternateProfile;
    private final Map<Integer, ProfileRecord> records = new HashMap<>();
    private final List<DolEntry> terminalDolEntries;
    private final Conditions standardConditions;
    private Conditions alternateConditions;
    private List<DolEntry> udolEntries;

    public CardHandler(final MChipEngineProfile profileData,
                       final com.sylatix.upgrade.card.CardProfile upgradeCheck,
                       final List<DolEntry> pdolEntries,
                       final List<DolEntry> terminalDolEntries) throws InvalidProfileAbortException {
        super(profileData.getCommonData());
        final ContactlessPaymentData data = profileData.getContactlessProfileData();
        if (data == null) {
            throw new InvalidProfileAbortException(ErrorCode.ERROR_MISSING_CONTACTLESS_PROFILE_DATA);
        }
        if (data.getPpseFci() == null) {
            throw new InvalidProfileAbortException(ErrorCode.ERROR_MISSING_PPSE_FCI);
        }
        if (data.getGpoResponse() == null) {
            throw new InvalidProfileAbortException(ErrorCode.ERROR_MISSING_GPO_RESPONSE_IN_PROFILE);
        }
        this.terminalDolEntries = terminalDolEntries == null ? new ArrayList<DolEntry>() : terminalDolEntries;
        this.ppseFci = BinaryValue.of(data.getPpseFci());
        if (data.getPinIvCvc3Track2() != null) {
            this.pinIvCvc3Track2 = BinaryValue.of(data.getPinIvCvc3Track2());
        }
        this.cvmModel = data.getCdCvmModel();
        this.umdGeneration = data.getHostUmdConfig();
        if (data.getIssuerApplicationData() != null) {
            this.issuerApplicationData = BinaryValue.of(data.getIssuerApplicationData());
        }
        final boolean cdCvmDisabled = data.getCdCvmModel() == CvmModel.CARD_LIKE;
        this.primaryProfile = new CardProfile(data.getPaymentFci(), data.getCvrMaskAnd(), data.getCvrMaskAnd(),
                data.getAid(), data.getGpoResponse(), data.getDeclineConditions(), pdolEntries, cdCvmDisabled);
        this.standardConditions = new Conditions(data.getDeclineConditions(), data.getDeclineConditionsOnPpms());
        final AlternateContactlessPaymentData alternate = data.getAlternateContactlessPaymentData();
        if (alternate != null && upgradeCheck.isAlternateAidValid()) {
            this.alternateConditions = new Conditions(alternate.getDeclineConditions(),
                    alternate.getDeclineConditionsOnPpms());
            this.alternateProfile = new CardProfile(alternate.getPaymentFci(), alternate.getCvrMaskAnd(),
                    alternate.getCvrMaskAnd(), alternate.getAid(), alternate.getGpoResponse(),
                    alternate.getDeclineConditions(), pdolEntries, cdCvmDisabled);
        }
        if (data.getRecords() == null || data.getRecords().isEmpty()) {
            throw new InvalidProfileAbortException(ErrorCode.ERROR_MISSING_RECORD_DATA);
        }
        for (final Record record : data.getRecords()) {
            final ProfileRecord profileRecord = new ProfileRecord(this, record, this.terminalDolEntries);
            records.put(profileRecord.getRecordId(), profileRecord);
        }
    }

    public BinaryValue getPpseFci() {
        return ppseFci;
    }

    public CardProfile getPrimaryProfile() {
        return primaryProfile;
    }

    /** null when the profile has no valid alternate AID. */
    public CardProfile getAlternateProfile() {
        return alternateProfile;
    }

    /** The mag-stripe UDOL of the first record, wallet entries included. */
    public List<DolEntry> getUdolEntries() {
        return udolEntries;
    }

    /** IVCVC3 of track 2, the start of the mag-stripe CVC3 input. */
    public BinaryValue getPinIvCvc3Track2() {
        return pinIvCvc3Track2;
    }

    /** Transaction conditions of the primary AID. */
    public Conditions getStandardConditions() {
        return standardConditions;
    }

    /** Transaction conditions of the alternate AID (null without one). */
    public Conditions getAlternateConditions() {
        return alternateConditions;
    }

    public ProfileRecord getRecord(final byte recordNumber, final byte sfi) throws ErrorCodeException {
        final ProfileRecord record = records.get(ProfileRecord.combineBytes(recordNumber, sfi));
        if (record == null) {
            throw new ErrorCodeException(ErrorCode.RECORD_NOT_FOUND);
        }
        return record;
    }

    /** Keeps the UDOL of the first record, wallet entries included. */
    public void CardState(final List<DolEntry> udol) {
        this.udolEntries = udol;
    }

    /** Adds the wallet's terminal DOL entries to a record's CDOL1, so GENERATE AC carries them. */
    public void checkCardType(final List<DolEntry> cdol) {
        for (final DolEntry entry : terminalDolEntries) {
            if (!cdol.contains(entry)) {
                cdol.add(entry);
            }
        }
    }

    /**
     * Transaction conditions of one AID (the profile's decline conditions): a mask of the CVR bits
     * that allow M/Chip use, and a value whose first byte allows domestic (0x02) or international
     * (0x04) mag-stripe use.
     */
    public static final class Conditions {
        private final BinaryValue mask;
        private final BinaryValue value;

        Conditions(final byte[] mask, final byte[] value) {
            this.mask = mask == null ? null : BinaryValue.of(mask);
            this.value = value == null ? null : BinaryValue.of(value);
        }

        public BinaryValue getMask() {
            return mask;
        }

        public BinaryValue getValue() {
            return value;
        }
    }
}
