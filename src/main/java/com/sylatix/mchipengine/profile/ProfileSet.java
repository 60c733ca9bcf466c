package com.sylatix.mchipengine.profile;

import com.sylatix.mchipengine.errors.ErrorCode;
import com.sylatix.mchipengine.errors.InvalidProfileAbortException;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mchipengine.walletinterface.walletprofile.MChipEngineProfile;
import com.sylatix.upgrade.card.CardProfile;

import java.util.List;

/**
 * Provides access to the profiles built from one set of profile data:
 * contactless, DSRP and QRC. A profile type that is not available is null.
 */
public final class ProfileSet {
    /** Contactless profile (if enabled) or null. */
    private CardHandler contactlessProfile;
    /** Dsrp profile (if enabled) or null. */
    private DsrpProfile dsrpProfile;
    /** Qrc profile (if enabled) or null. */
    private QrcProfile qrcProfile;
    /** Card profile that tells which profile types are available */
    private CardProfile upgradeCheck;

    /**
     * Constructs as a set of profiles from the supplied data. At least one of
     * the profile types must be supplied (non-null).
     *
     * @param profileData    profile data
     * @param cDolEntryList  first DOL entry list passed to the contactless profile
     * @param nCDolEntryList second DOL entry list passed to the contactless profile
     * @throws InvalidProfileAbortException if any invalid data detected
     */
    public ProfileSet(final MChipEngineProfile profileData,
                      final List<DolEntry> cDolEntryList,
                      final List<DolEntry> nCDolEntryList)
            throws InvalidProfileAbortException {

        // Common data is checked before anything else because every profile's base constructor
        // reads the card country code and PAN from it.
        if (null == profileData.getCommonData()) {
            throw new InvalidProfileAbortException(
                    ErrorCode.ERROR_NULL_COMMON_DATA_SUPPLIED);
        }

        // At least one profile type must be supplied. Which of the supplied types are actually
        // built is decided by the CardProfile below.
        if (null == profileData.getContactlessProfileData()
                && null == profileData.getDsrpProfileData()
                && null == profileData.getQrcProfileData()) {
            throw new InvalidProfileAbortException(
                    ErrorCode.ERROR_NULL_DATA_SUPPLIED);
        }

        // Initialize the CardProfile for upgrade check
        upgradeCheck = new CardProfile(profileData);

        // Initialize the CardHandler object
        if (upgradeCheck.hasContactlessProfile()) {
            // Unlike QRC, a failure here or in the DSRP profile propagates and aborts the whole
            // set.
            contactlessProfile = new CardHandler(profileData, upgradeCheck,
                    cDolEntryList, nCDolEntryList);
        }

        // Initialize the DsrpProfile object
        if (upgradeCheck.isDsrpProfileAvailable()) {
            dsrpProfile = new DsrpProfile(profileData);
        }

        // Initialize the QrcProfile object
        if (upgradeCheck.isQrcProfileAvailable()) {
            // A QRC profile that fails to build leaves qrcProfile null and is marked disabled in
            // upgradeCheck. That way the set and the availability check stay in agreement, and the
            // other profiles still load.
            try {
                qrcProfile = new QrcProfile(profileData);
            } catch (Exception e) {
                //disable QRC profile if cannot be created
                upgradeCheck.disableQrcProfile();
            }
        }
    }

    /**
     * Leaves every profile and upgradeCheck null.
     */
    public ProfileSet() {}

    /**
     * Wipes the contents of the array with zeros.
     *
     * @param array byte array to be zeroized
     */
    public static void zeroize(final byte[] array) {
        // A null array is ignored, and an empty array is left as it is.
        if (null == array) {
            return;
        }

        for (int i = 0; i < array.length; ++i) {
            array[i] = 0;
        }
    }

    /**
     * fetch the card profile object
     *
     * @return cardProfile object
     */
    public final CardProfile getUpgradeCheck() {
        return upgradeCheck;
    }

    /**
     * fetch the QrcProfile object
     *
     * @return QrcProfile object
     */
    public final QrcProfile getQrcProfile() {
        return qrcProfile;
    }

    /**
     * fetch the Contactless Profile object
     *
     * @return CardHandler object
     */
    public final CardHandler getContactlessProfile() {
        return contactlessProfile;
    }

    /**
     * fetch the DSRP Profile object
     *
     * @return DsrpProfile object
     */
    public final DsrpProfile getDsrpProfile() {
        return dsrpProfile;
    }

    /**
     * Concatenates the given byte arrays in list order.
     *
     * @param arrays arrays to join
     * @return the joined array
     */
    public static byte[] concatenate(final List<byte[]> arrays) {
        // Two passes are used: first the total length is summed, then each array is copied at a
        // running offset. Example: arrays of 2 and 3 bytes give a 5-byte result, with the second
        // array starting at offset 2. An empty list gives an empty array.
        int tempLen = 0;
        for (final byte[] b : arrays) {
            tempLen += b.length;
        }
        final byte[] retArr = new byte[tempLen];
        int aPos = 0;
        for (final byte[] b : arrays) {
            System.arraycopy(b, 0, retArr, aPos, b.length);
            aPos += b.length;
        }
        return retArr;
    }
}
