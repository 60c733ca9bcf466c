/*
 * Carries the inputs of a QR-code transaction. loadInput checks whichever wallet fields are
 * present, logs them, and stores them in a new QrcInputDataImpl. A null input is accepted and
 * produces an object built with the no-argument constructor. The QRC scope makes the base
 * getTransactionRange return HIGH_VALUE. getQrcData returns null until loadInput has run.
 */
package com.sylatix.mchipengine.credentials;

import com.sylatix.mchipengine.dsrp.QrcInputDataImpl;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.ByteUtils;
import com.sylatix.mchipengine.utils.MChipDate;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.QrcInputData;

public final class QrcCredentials extends CredentialsBase {
    private QrcInputDataImpl qrcData;

    @Override
    public final CredentialsScope getCredentialsScope() {
        return CredentialsScope.QRC;
    }

    public final QrcInputDataImpl getQrcData() {
        return qrcData;
    }

    public final void loadInput(final QrcInputData qrcData) {
        if(qrcData != null){
            try {
                // A null or empty currency code, country code or amount is skipped rather than
                // rejected; only non-empty values are validated.
                if (qrcData.getCurrencyCode()!=null && qrcData.getCurrencyCode().length > 0)
                {
                    ByteUtils.validate(qrcData.getCurrencyCode());
                }
                if (qrcData.getCountryCode()!=null && qrcData.getCountryCode().length >0)
                {
                    ByteUtils.validate(qrcData.getCountryCode());
                }
                if (qrcData.getAmount()!=null && qrcData.getAmount().length>0)
                {
                    ByteUtils.validate(BinaryValue.of(qrcData.getAmount()).toBytes());
                }
                // Whenever an input is given, its transaction date is checked by building an
                // MChipDate and discarding it.
                new MChipDate(qrcData.getTransactionDate());
                Number epochTime = qrcData.getEpochTimeInSeconds();
                // A null, zero or negative epoch time skips this check, while a positive value
                // below the fixed threshold is rejected.
                if (epochTime!=null && epochTime.longValue()>0 && epochTime.longValue()<1514764800L)
                {
                    // 1514764800=Jan 01 2018, 00:00:00
                    throw new IllegalArgumentException();
                }
            } catch (final Exception e) {
                // Any exception from the checks above, including the threshold rejection, becomes
                // an IllegalArgumentException carrying its message. For the threshold case that
                // message is null. qrcData keeps its earlier value.
                throw new IllegalArgumentException(e.getMessage());
            }
        }
        logger.d("[QrcInputData: Amount=%s, CurrencyCode=%s, CountryCode=%s, Date=%s , EpochTime=%s]",
                qrcData!=null && qrcData.getAmount() != null ? BinaryValue.of(qrcData.getAmount()) : "",
                qrcData!=null && qrcData.getCurrencyCode() != null ?  BinaryValue.of(qrcData.getCurrencyCode()) : "",
                qrcData!=null && qrcData.getCountryCode() != null ?  BinaryValue.of(qrcData.getCountryCode()) : "",
                qrcData!=null ?   new MChipDate(qrcData.getTransactionDate()) : "",
                qrcData!=null && qrcData.getEpochTimeInSeconds() != null ? qrcData.getEpochTimeInSeconds() : "" );

        if(qrcData == null){
            this.qrcData = new QrcInputDataImpl();
        }
        else {
            this.qrcData = new QrcInputDataImpl(qrcData.getAmount(),
                    qrcData.getCurrencyCode(),
                    qrcData.getCountryCode(),
                    qrcData.getTransactionDate(),
                    qrcData.getEpochTimeInSeconds());
        }
        logger.d("%s", this.qrcData);
    }
}
