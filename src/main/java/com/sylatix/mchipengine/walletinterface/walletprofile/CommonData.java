package com.sylatix.mchipengine.walletinterface.walletprofile;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AccountType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ProductType;

/** Profile data shared by the contactless, DSRP and QRC profiles. */
public interface CommonData {
    byte[] getCardCountryCode();

    byte[] getPan();

    AccountType getAccountType();

    ProductType getProductType();

    boolean isTransactionIdRequired();
}
