/*
 * Carries the inputs of a DSRP transaction. The wallet's DsrpInputData is logged, then checked,
 * then copied field by field into a DsrpInputDataImpl held by this object, which getDsrpData
 * returns. The DSRP scope makes the base getTransactionRange return HIGH_VALUE without reading any
 * EMV data. getDsrpData returns null until loadInput has succeeded once.
 */
package com.sylatix.mchipengine.credentials;

import com.sylatix.mchipengine.emvtags.exceptions.EmvTagParseException;
import com.sylatix.mchipengine.dsrp.DsrpInputDataImpl;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.ByteUtils;
import com.sylatix.mchipengine.utils.MChipDate;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DsrpInputData;

/**
 * 
 * This class represents dsrp credentials
 *
 */
public final class DsrpCredentials extends CredentialsBase {
    private DsrpInputDataImpl dsrpData;

    /**
     * 
     * Returns dsrpData field
     * 
     */
    public final DsrpInputDataImpl getDsrpData() {
        return dsrpData;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final CredentialsScope getCredentialsScope() {
        return CredentialsScope.DSRP;
    }

    /**
     * 
     * This method is responsible for loading input to {@code DsrpInputDataImpl}
     * instance
     * 
     * @param dsrpData the DSRP input data provided by the wallet
     */
    public final void loadInput(final DsrpInputData dsrpData) {

        // Logging happens before validation. Only the country code and transaction type are
        // null-checked here; the other fields are wrapped directly.
        logger.d("[DsrpInputData: Amount=%s, CountryCode=%s, CryptogramType=%s, CurrencyCode=%s, TransactionDate=%s, TransactionType=%s, UnpredictableNumber=%s]",

                BinaryValue.of(dsrpData.getAmount()),
                dsrpData.getCountryCode() != null ? BinaryValue.of(dsrpData.getCountryCode()) : null,
                dsrpData.getCryptogramType(),
                BinaryValue.of(dsrpData.getCurrencyCode()),
                new MChipDate(dsrpData.getTransactionDate()),
                dsrpData.getTransactionType() != null ? BinaryValue.fromByte(dsrpData.getTransactionType().byteValue()) : null,
                BinaryValue.of(dsrpData.getUnpredictableNumber()));
        // Currency code, unpredictable number and amount are validated, and the date is checked by
        // building an MChipDate that is then discarded. Country code, transaction type and
        // cryptogram type are not checked.
        try {
            ByteUtils.validate(dsrpData.getCurrencyCode());
            ByteUtils.validate(BinaryValue.of(dsrpData.getUnpredictableNumber()).toBytes());
            ByteUtils.validate(BinaryValue.of(dsrpData.getAmount()).toBytes());
            new MChipDate(dsrpData.getTransactionDate());
        } catch (final EmvTagParseException e) {
            // An EmvTagParseException from these checks comes out as an IllegalArgumentException
            // with the same message, and any dsrpData loaded earlier is still in place.
            throw new IllegalArgumentException(e.getMessage());
        }

        // The field is replaced only after every check has passed, so a rejected input never
        // leaves a half-filled object behind.
        this.dsrpData = new DsrpInputDataImpl();
        this.dsrpData.setAmount(dsrpData.getAmount());
        this.dsrpData.setCurrencyCode(dsrpData.getCurrencyCode());
        this.dsrpData.setTransactionType(dsrpData.getTransactionType());
        this.dsrpData.setUnpredictableNumber(dsrpData.getUnpredictableNumber());
        this.dsrpData.setTransactionDate(dsrpData.getTransactionDate());
        this.dsrpData.setCountryCode(dsrpData.getCountryCode());
        this.dsrpData.setCryptogramType(dsrpData.getCryptogramType());

        logger.d("%s", this.dsrpData);

    }

}
