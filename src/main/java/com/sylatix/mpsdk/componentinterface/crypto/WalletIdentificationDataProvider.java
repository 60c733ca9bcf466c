package com.sylatix.mpsdk.componentinterface.crypto;

import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;

/**
 * Identifies the payment app instance and the device to the remote management service.
 */
public interface WalletIdentificationDataProvider {
    byte[] getPaymentAppInstanceId();

    byte[] getPaymentAppProviderId();

    WalletDekEncryptedData getEncryptedDeviceFingerPrint();

    void onKeyRollover(WalletDekEncryptedData data);
}
