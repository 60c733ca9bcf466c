package com.sylatix.mpsdk.componentinterface;

import java.util.Date;

/** What the wallet gives for a QR code transaction; every field may be absent. */
public interface QrcTransactionContext {
    Long getOptionalAmount();

    Integer getOptionalCountryCode();

    Integer getOptionalCurrencyCode();

    Long getOptionalEpochTimeInSeconds();

    Date getOptionalTransactionDate();
}
