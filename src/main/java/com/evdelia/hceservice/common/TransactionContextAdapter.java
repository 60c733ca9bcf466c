/*
 * Presents a TransactionDetails holder as the DsrpTransactionContext that the mpsdk component
 * interface expects, forwarding each getter to the holder. Where a value was never set, it fills
 * in a default: the current time for the date, 0 for the transaction type and a new random number
 * for the unpredictable number. Currency code, country code and amount pass through unchanged.
 */
package com.evdelia.hceservice.common;

import com.evdelia.hceservice.util.ArrayUtil;
import com.sylatix.mpsdk.componentinterface.DsrpTransactionContext;
import com.sylatix.mpsdk.componentinterface.RemoteCryptogramType;

import java.util.Date;

public final class TransactionContextAdapter implements DsrpTransactionContext {
    /**
     * Read on every call rather than copied, so later changes to the details show up in this
     * context.
     */
    private TransactionDetails details;

    /**
     * @param details takes set data as parameter
     */
    public TransactionContextAdapter(TransactionDetails details) {
        this.details = details;
    }

    @Override
    public RemoteCryptogramType getCryptogramType() {
        // The stored string is looked up by name, so it has to be one of RemoteCryptogramType's
        // names.
        RemoteCryptogramType cryptogramType = RemoteCryptogramType
                .valueOf(details.getCryptogramType());

        return cryptogramType;
    }

    @Override
    public int getCurrencyCode() {
        int code = details.getCurrencyCode();
        return code;
    }

    @Override
    public Integer getOptionalCountryCode() {
        // Null is returned as is when no country was set, unlike the date and transaction type,
        // which get defaults.
        Integer countryCode = details.getCountryCode();

        return countryCode;
    }

    @Override
    public Date getOptionalTransactionDate() {

        // The fallback time is taken on each call, so two calls on a holder with no date can
        // return different times.
        if (details.getTransactionDate() != null) {
            return details.getTransactionDate();

        } else {
            // No date set: use the current time
            return new Date(System.currentTimeMillis());
        }

    }

    @Override
    public Byte getOptionalTransactionType() {

        if ((details.getTransactionType() == null)) {
            // No transaction type set: default to 0
            Byte transactionType = 0;

            return transactionType;
        } else {
            Byte trsnactionType = details.getTransactionType();

            return trsnactionType;
        }

    }

    @Override
    public long getTransactionAmount() {
        long amount = details.getTransactionAmount();

        return amount;
    }

    @Override
    public long getUnpredictableNumber() {
        long unpredictableNumber;
        // Zero counts as unset, so an explicit 0 is always replaced, and a new random value is
        // drawn on each call, so repeated calls differ unless a number was set.
        if ((details.getUnpredictableNumber() == 0)) {
            // No unpredictable number set: generate a random one
            unpredictableNumber = ArrayUtil.getRandom8DigitNumber();

            return unpredictableNumber;
        } else {
            long unpredictableNumber_1 = details.getUnpredictableNumber();

            return unpredictableNumber_1;
        }
    }

}
