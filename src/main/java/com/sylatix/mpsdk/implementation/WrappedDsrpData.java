package com.sylatix.mpsdk.implementation;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UcafVersion;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import com.sylatix.mchipengine.walletinterface.walletprofile.DsrpData;

/**
 * Wrapper over the DsrpData content. It wraps DsrpData from the component
 * interface, and adds missing contextual data used by the chip engine.
 */
final class WrappedDsrpData implements DsrpData {
    /** Wrapped dsrpData data. */
    private com.sylatix.mpsdk.componentinterface.DsrpData dsrpData;

    /** the host's UMD generation config. */
    private UmdGeneration umdGeneration;

    /** The UCAF version. */
    private UcafVersion ucafVersion;

    /** The CD/CVM model. */
    private CvmModel cdCvmModel;

    /**
     * Constructor.
     *
     * @param data The wrapped data from the component interface.
     * @param hostUmd The UMD configuration.
     * @param version The UCAF version.
     * @param model The CD/CVM model.
     */
    WrappedDsrpData(final com.sylatix.mpsdk.componentinterface.DsrpData data,
                    final UmdGeneration hostUmd,
                    final UcafVersion version, final CvmModel model) {
        // Only the reference is stored. Getters read the wrapped object on each call, so later
        // changes to it show through, and a null here fails only at the first byte-array getter.
        dsrpData = data;
        umdGeneration = hostUmd;
        ucafVersion = version;
        cdCvmModel = model;
    }

    /**
     * @{@inheritDoc}
     */
    @Override
    public final byte[] getAip() {
        return dsrpData.getAip();
    }

    /**
     * @{@inheritDoc}
     */
    @Override
    public final CvmModel getCdCvmModel() {
        // Together with the UMD config and UCAF version, this comes from the mapper, not from the
        // wrapped data.
        return cdCvmModel;
    }

    /**
     * @{@inheritDoc}
     */
    @Override
    public final byte[] getCvrMaskAnd() {
        return dsrpData.getCvrMaskAnd();
    }

    /**
     * @{@inheritDoc}
     */
    @Override
    public final byte[] getDeclineConditions() {
        // The engine's decline conditions are the CIAC decline value of the wrapped data.
        return dsrpData.getCiacDecline();
    }

    /**
     * @{@inheritDoc}
     */
    @Override
    public final byte[] getExpirationDate() {
        return dsrpData.getExpiryDate();
    }

    /**
     * @{@inheritDoc}
     */
    @Override
    public final UmdGeneration getHostUmdConfig() {
        return umdGeneration;
    }

    /**
     * @{@inheritDoc}
     */
    @Override
    public final byte[] getIssuerApplicationData() {
        return dsrpData.getIssuerApplicationData();
    }

    /**
     * @{@inheritDoc}
     */
    @Override
    public final byte[] getPanSequenceNumber() {
        return dsrpData.getPanSequenceNumber();
    }

    /**
     * @{@inheritDoc}
     */
    @Override
    public final byte[] getPaymentAccountReference() {
        // The payment account reference is the wrapped PAR value.
        return dsrpData.getPar();
    }

    /**
     * @{@inheritDoc}
     */
    @Override
    public final byte[] getTrack2EquivalentData() {
        return dsrpData.getTrack2EquivalentData();
    }

    /**
     * @{@inheritDoc}
     */
    @Override
    public final UcafVersion getUcafVersion() {
        return ucafVersion;
    }
}
