package com.sylatix.mchipengine.walletinterface.walletprofile;

/** The card profile the engine is built from; a profile type that is absent is null. */
public interface MChipEngineProfile {
    CommonData getCommonData();

    QrcData getQrcProfileData();

    ContactlessPaymentData getContactlessProfileData();

    DsrpData getDsrpProfileData();
}
