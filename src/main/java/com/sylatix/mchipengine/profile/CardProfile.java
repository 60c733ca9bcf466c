package com.sylatix.mchipengine.profile;

import com.sylatix.mchipengine.errors.ErrorCode;
import com.sylatix.mchipengine.errors.InvalidProfileAbortException;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;

import java.util.List;

/**
 * This class contains the command processing parameters like AID, DOLs and CVR mask of a profile.
 * <p> There are two Card Verification Results bitmasks: one for the primary application and one for an alternate
 * payment application, both built from the same {@code cvr} bytes.
 * <p>When initializing a {@code CardProfile} object, the optional data fields may be null, and the CVR mask may be
 * null if contactless CDCVM is disabled.
 */
public final class CardProfile {

    private DataObjectList dataObjectList;

    /**
     * Both masks are built from the same cvr bytes; the boolean argument selects the primary or
     * the alternate mask.
     */
    private CvrMask cvrMask;
    private CvrMask cvrMaskAlternate;

    /**
     * This holds the raw cvrMask argument and is separate from the two CvrMask objects derived
     * from cvr. It stays null when the mask is omitted.
     */
    private BinaryValue cvrMaskBytes;
    private BinaryValue optionalDataOne;
    private BinaryValue optionalDataTwo;
    private BinaryValue aid;

    /**
     * Constructor for a card profile.
     * <p> The CVR mask is required unless {@code isContactlessCdCvmDisabled} is set; if it is missing,
     * an exception is thrown.
     *
     * @param dol Data object list bytes.
     * @param cvr Card Verification Results bitmask.
     * @param cvrMask The bit mask that will be applied to the CVR.
     * @param aid A buffer of bytes containing the Application Identifier (AID).
     * @param optionalDataOne A buffer of bytes containing optional data.
     * @param optionalDataTwo A buffer of bytes containing optional data.
     * @param listDataObject A list of DOL entries.
     * @param isContactlessCdCvmDisabled If true, the CVR mask may be missing
     * @throws InvalidProfileAbortException - when the CVR mask is mandatory but missing, or the AID is missing.
     */
    public CardProfile(byte[] dol, byte[] cvr, byte[] cvrMask, byte[] aid,
                       byte[] optionalDataOne, byte[] optionalDataTwo,
                       List<DolEntry> listDataObject, boolean isContactlessCdCvmDisabled)
            throws InvalidProfileAbortException {

        // The DOL and both masks are built before the CVR mask and AID checks, so any exception
        // they raise comes first.
        this.dataObjectList = new DataObjectList(dol, listDataObject);

        this.cvrMask = new CvrMask(cvr, false);
        this.cvrMaskAlternate = new CvrMask(cvr, true);

        // The mask may be null only when contactless CDCVM is disabled.
        if (cvrMask == null && !isContactlessCdCvmDisabled) {
            throw new InvalidProfileAbortException(ErrorCode.ERROR_MISSING_CVR_MASK_IN_PROFILE);
        }

        // The AID is required whatever the CDCVM flag says.
        if (aid == null) {
            throw new InvalidProfileAbortException(ErrorCode.ERROR_MISSING_AID_IN_PROFILE);
        }

        this.aid = BinaryValue.of(aid);

        // Optional data that is absent leaves its field null, and its getter then returns null.
        if (optionalDataOne != null) {
            this.optionalDataOne = BinaryValue.of(optionalDataOne);
        }

        if (optionalDataTwo != null) {
            this.optionalDataTwo = BinaryValue.of(optionalDataTwo);
        }

        if (cvrMask != null) {
            this.cvrMaskBytes = BinaryValue.of(cvrMask);
        }
    }

    public BinaryValue getOptionalDataOne() {
        return this.optionalDataOne;
    }

    /**
     * Returns the data object list
     *
     * @return dataObjectList
     */
    public DataObjectList getDataObjectList() {
        return dataObjectList;
    }

    /**
     * Returns aid
     *
     * @return aid
     */
    public BinaryValue getAid() {
        return aid;
    }

    /**
     * Returns the alternate CvrMask Object
     *
     * @return cvrMaskAlternate
     */
    public CvrMask getCvrMaskAlternate() {
        return this.cvrMaskAlternate;
    }

    /**
     * Returns cvrMask Object
     *
     * @return cvrMask
     */
    public CvrMask getCvrMask() {
        return this.cvrMask;
    }


    /**
     * Returns the CVR mask bytes
     *
     * @return cvrMaskBytes
     */
    public BinaryValue getCvrMaskBytes() {
        return this.cvrMaskBytes;
    }

    /**
     * Returns optionalDataTwo
     *
     * @return optionalDataTwo
     */
    public BinaryValue getOptionalDataTwo() {
        return optionalDataTwo;
    }

    /**
     * Wipe the content of the given buffer.
     *
     * @param buffer The buffer to be wiped.
     */
    public static void wipe(byte[] buffer) {
        // A null buffer is a no-op, and an empty one has nothing to clear.
        if (buffer == null) {
            return;
        }
        // The caller's array is zeroed in place.
        for (int i = 0, length = buffer.length; i < length; ++i) {
            buffer[i] = 0x00;
        }
    }

    /**
     * This constructor leaves every field null and skips all the checks in the main constructor.
     */
    public CardProfile() {}
}
