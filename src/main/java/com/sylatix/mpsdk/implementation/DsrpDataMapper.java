package com.sylatix.mpsdk.implementation;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UcafVersion;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import com.sylatix.mchipengine.walletinterface.walletprofile.DsrpData;
import com.sylatix.mpsdk.utils.log.LogUtils;

/**
 * DsrpData mapper. This is used to return a wrapper on DsrpData of the
 * component interface. This wrapper adds context to the DsrpData.
 */

public class DsrpDataMapper {
    // Log utils
    private static LogUtils log = LogUtils.getInstance("SDK | " + DsrpDataMapper.class.getName());

    /**
     * Return the DSRP data, with the context taken from the given data.
     *
     * @param dsrpData the given DSRP data to be wrapped.
     * @return the DSRP data, or null if none is given.
     */
    public static DsrpData map(
            final com.sylatix.mpsdk.componentinterface.DsrpData dsrpData) {
        // Null input gives null output before any field is read.
        if (dsrpData == null) {
            return null;
        }

        // Compute the UmdGeneration from the host's configuration
        UmdGeneration umdGeneration = UmdGeneration.GENERATE_VALID_UMD_ON_CDCVM;
        // Any value other than the two listed keeps the default GENERATE_VALID_UMD_ON_CDCVM. A
        // null from getUmdGeneration makes this switch throw NullPointerException.
        switch (dsrpData.getUmdGeneration()) {
        case ALWAYS_GENERATE_VALID_UMD:
            umdGeneration = UmdGeneration.ALWAYS_GENERATE_VALID_UMD;
            break;
        case ALWAYS_GENERATE_RANDOM_UMD:
            umdGeneration = UmdGeneration.ALWAYS_GENERATE_RANDOM_UMD;
            break;
        default:
            break;
        }

        // Computing the Dsrp type from the host's configuration
        CvmModel cvmModel = CvmModel.CDCVM_ALWAYS;
        // Any other model keeps CDCVM_ALWAYS; a null model throws NullPointerException at the
        // switch.
        switch (dsrpData.getCvmModel()) {
        case CARD_LIKE:
            cvmModel = CvmModel.CARD_LIKE;
            break;
        case FLEXIBLE_CDCVM:
            cvmModel = CvmModel.FLEXIBLE_CDCVM;
            break;
        default:
            break;
        }

        // Computing the Dsrp version from the host's configuration
        UcafVersion ucafVersion = UcafVersion.V0_PLUS;
        // Only V0 maps to V0; every other version becomes V0_PLUS.
        switch (dsrpData.getUcafVersion()) {
        case V0:
            ucafVersion = UcafVersion.V0;
            break;
        default:
            break;
        }

        if (dsrpData == null) {
            return null;
        }

        return new WrappedDsrpData(dsrpData, umdGeneration, ucafVersion,
                cvmModel);
    }

    /**
     * Return the DSRP data.
     *
     * @param dsrpData the given DSRP data to be wrapped.
     * @param hostUmdGeneration the MPA UMD generation config.
     * @param cdCvmModel the CD/CVM model.
     * @param ucafVersion the UCAF version.
     * @return the DSRP data.
     */
    public static DsrpData map(
            final com.sylatix.mpsdk.componentinterface.DsrpData dsrpData,
            final UmdGeneration hostUmdGeneration,
            final CvmModel cdCvmModel,
            final UcafVersion ucafVersion) {
        // No defaults are applied in this overload; the three settings are passed through as
        // given, including null.
        if (dsrpData == null) {
            return null;
        }

        // The constructor takes the UCAF version before the CVM model, the reverse of this
        // method's parameter order.
        return new WrappedDsrpData(dsrpData, hostUmdGeneration, ucafVersion, cdCvmModel);
    }
}
