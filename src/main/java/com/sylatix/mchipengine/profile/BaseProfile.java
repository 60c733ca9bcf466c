package com.sylatix.mchipengine.profile;

import com.sylatix.mchipengine.MChipLogger;
import com.sylatix.mchipengine.apduprocessing.ApduContext;
import com.sylatix.mchipengine.errors.ErrorCode;
import com.sylatix.mchipengine.errors.InvalidProfileAbortException;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AccountType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ProductType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import com.sylatix.mchipengine.walletinterface.walletprofile.CommonData;

/**
 * Holds the fields taken from common data that every profile needs. Subclasses fill in
 * issuerApplicationData, cvmModel and umdGeneration themselves.
 */
public abstract class BaseProfile {
    /**
     * The logger is taken from ApduContext once, when the profile is constructed.
     */
    protected MChipLogger logger = ApduContext.getLogger();
    // Card country code
    private BinaryValue cardCountryCode;
    // Card PAN
    private BinaryValue pan;
    // accountType
    private AccountType accountType;
    // productType
    private ProductType productType;
    // transaction id required flag taken from common data
    private boolean transactionIdRequired;
    // IssuerApplicationData
    protected BinaryValue issuerApplicationData;
    // Payment Account Reference
    protected BinaryValue paymentAccountReference;
    protected BinaryValue track2Data;

    // Cardholder verification model per profile
    protected CvmModel cvmModel;

    // UMD generation model per profile
    protected UmdGeneration umdGeneration;

    /**
     * BaseProfile Constructor
     *
     * @param commonData common data of the profile
     * @throws InvalidProfileAbortException if card country code or PAN is missing
     */
    public BaseProfile(final CommonData commonData) throws InvalidProfileAbortException {
        // Extract the Card Country Code
        if (null == commonData.getCardCountryCode()) {
            throw new InvalidProfileAbortException(ErrorCode.ERROR_MISSING_CARD_COUNTRY_CODE);
        }
        // The country code is required but its length is not checked.
        this.cardCountryCode = BinaryValue.of(commonData.getCardCountryCode());

        if (null == commonData.getPan()) {
            throw new InvalidProfileAbortException(ErrorCode.ERROR_MISSING_PAN);
        }

        // more than one 'F' padding digit in the PAN is only logged
        if (BinaryValue.of(commonData.getPan()).toHexString().split("F", -1).length - 1 > 1) {
            // The count of F digits is the number of split pieces minus one. The -1 limit keeps
            // trailing empty strings, so trailing Fs are counted. Example: a PAN whose hex ends in
            // "FF" splits into three pieces, giving a count of 2, which is logged here. The PAN is
            // still accepted.
            this.logger.e("Invalid padding for PAN detected. Transaction might get declined during authorization.");
        }
        this.pan = BinaryValue.of(commonData.getPan());

        this.accountType = commonData.getAccountType();
        this.productType = commonData.getProductType();
        this.transactionIdRequired = commonData.isTransactionIdRequired();
    }

    /**
     * DsrpProfile overrides this to return its own track 2 equivalent data, so this field is not
     * read for DSRP.
     */
    public BinaryValue getTrack2Data() {
        return this.track2Data;
    }

    /**
     * gets cardholder verification model per profile
     *
     * @return the cvmModel
     */
    public final CvmModel getCvmModel() {
        return this.cvmModel;
    }

    /**
     * @return the accountType taken from Common Data
     */
    public final AccountType getAccountType() {
        return this.accountType;
    }

    /**
     * @return the productType taken from Common Data
     */
    public final ProductType getProductType() {
        return this.productType;
    }

    /**
     * @return the cardCountryCode taken from Common Data
     */
    public final BinaryValue getCardCountryCode() {
        return this.cardCountryCode;
    }

    /**
     * @return the isTransactionIdRequired taken from Common Data
     */
    public final boolean isTransactionIdRequired() {
        return this.transactionIdRequired;
    }

    /**
     * Returns Primary Account Number
     *
     * @return pan
     */
    public final BinaryValue getPan() {
        return this.pan;
    }


    /**
     * Gets Issuer Application Data (IAD).
     *
     * @return IAD
     */
    public final BinaryValue getIssuerApplicationData() {
        return this.issuerApplicationData;
    }


    /**
     * @return the umdGeneration
     */
    public final UmdGeneration getUmdGeneration() {
        return this.umdGeneration;
    }

    /**
     * @return the payment account reference if configured
     */
    public BinaryValue getPaymentAccountReference() {
        // DsrpProfile overrides this with its own field, so for DSRP this base field is not
        // returned.
        return this.paymentAccountReference;
    }
}
