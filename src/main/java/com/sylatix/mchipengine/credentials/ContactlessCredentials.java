/*
 * Holds the per-tap state of a contactless transaction on top of the shared CredentialsBase
 * bundle: the DOL and CDOL entry lists, tap data, response data, and a purpose that stays UNKNOWN
 * until one of the two purpose setters is called. Because the scope is CONTACTLESS, the base
 * getTransactionRange runs its CVM and terminal capability checks instead of returning HIGH_VALUE
 * at once. A single PreviousTapContext is kept in a static field and shared by every instance.
 */
package com.sylatix.mchipengine.credentials;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.dsrp.PreviousTapContext;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.Purpose;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;

import java.util.List;

/**
 * 
 * This class represents contactless credentials.
 *
 */
public final class ContactlessCredentials extends CredentialsBase {
    /**
     * Filled only by setCdolEntries; this class has no getter for it.
     */
    private List<DolEntry> cdolEntries;
    private List<DolEntry> dolEntries;
    private BinaryValue tapData;
    private Purpose purpose = Purpose.UNKNOWN;
    private BinaryValue responseData;

    /**
     * Static, so it outlives any single credentials object, and it can be set only once until it
     * is cleared.
     */
    private static PreviousTapContext previousTapContext;

    public static PreviousTapContext getPreviousTapContext() {
        return previousTapContext;
    }

    public final void setPurposeAuthorize() {

        this.purpose = Purpose.AUTHORIZE;

    }

    public final void setPurposeAuthenticate() {

        this.purpose = Purpose.AUTHENTICATE;

    }

    /**
     * This method set Dol Entries
     * 
     */
    public final void setDolEntries(final List<DolEntry> dolEntries) {

        this.dolEntries = dolEntries;

    }

    /**
     * This method return Dol entries
     * 
     */
    public final List<DolEntry> getDolEntries() {

        return this.dolEntries;
    }

    @Override
    public final CredentialsScope getCredentialsScope() {
        return CredentialsScope.CONTACTLESS;
    }

    /**
     * 
     * This method set CDOL Entries
     * 
     */
    public final void setCdolEntries(final List<DolEntry> cdolEntries) {

        this.cdolEntries = cdolEntries;

    }

    public final Purpose getPurpose() {

        return this.purpose;
    }

    /**
     * This method return tap data
     * 
     */
    public final BinaryValue getTapData() {

        return this.tapData;
    }

    /**
     * Keeps the first context it stores. While one is held, a new call only logs a warning and
     * drops its argument, so clearPreviousTapContext must run before a different context can be
     * stored.
     */
    public static void setPreviousTapContext(PreviousTapContext previousTapContext) {
        MChipLogger logger = ApduContext.getLogger();
        if (ContactlessCredentials.previousTapContext == null) {
            ContactlessCredentials.previousTapContext = previousTapContext;
            logger.d(">>> setting PreviousTapContext %s", previousTapContext);
        } else {
            logger.w(">>> sPreviousTapContext is already set");
        }
    }

    /**
     * Empties the shared slot so that the next setPreviousTapContext call takes effect.
     */
    public static void clearPreviousTapContext() {
        previousTapContext = null;
        ApduContext.getLogger().d(">>> clearing PreviousTapContext");
    }

    public final BinaryValue getResponseData() {

        return this.responseData;
    }

    /**
     * This method set tap data
     * 
     */
    public final void setTapData(final BinaryValue tapData) {

        this.tapData = tapData;

    }

    /**
     * 
     * This method set response data
     * 
     */
    public final void setResponseData(final byte[] responseData) {

        // Wraps the raw array in a BinaryValue, and getResponseData hands back that wrapper.
        this.responseData = BinaryValue.of(responseData);

    }

}
