package com.sylatix.mchipengine.walletinterface.walletcommonenumeration;

import com.sylatix.mchipengine.emvtags.tags.CvmResults;
import com.sylatix.mchipengine.emvtags.tags.MobileSupportIndicator;
import com.sylatix.mchipengine.emvtags.tags.TerminalCapabilities;

/** What the terminal will still ask of the cardholder after the tap. */
public enum ExpectedUserActionOnPoi {
    NONE,
    ONLINE_PIN,
    SIGNATURE,
    UNKNOWN;

    /** M/Chip: from the CVM Results (9F34) the card returned. */
    public static ExpectedUserActionOnPoi forMChip(final CvmResults cvmResults) {
        switch (cvmResults.getCvmCode()) {
            case CvmResults.CvmResultCode.ONLINE_PIN:
                return ONLINE_PIN;
            case CvmResults.CvmResultCode.SIGNATURE:
                return SIGNATURE;
            default:
                return NONE;
        }
    }

    /**
     * Mag-stripe: nothing when the terminal takes the mobile's CD-CVM (MSI bit 2), otherwise the
     * one CVM the terminal capabilities (9F33 byte 2) offer.
     */
    public static ExpectedUserActionOnPoi forMagstripe(final MobileSupportIndicator msi,
                                                       final TerminalCapabilities capabilities) {
        if (msi.isBit1Set()) {
            return NONE;
        }
        if (capabilities.hasCapability64()) {
            return ONLINE_PIN;
        }
        if (capabilities.hasCapability20()) {
            return SIGNATURE;
        }
        return NONE;
    }

    public static ExpectedUserActionOnPoi forDsrp() {
        return NONE;
    }

    public static ExpectedUserActionOnPoi forQrc() {
        return NONE;
    }
}
