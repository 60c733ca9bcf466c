package com.sylatix.mpsdk.componentinterface.crypto.keys;

/**
 * The ICC private key as CRT components, each encrypted with the ICC KEK.
 */
public interface IccKekEncryptedKey {
    IccKekEncryptedData getP();

    IccKekEncryptedData getQ();

    IccKekEncryptedData getDp();

    IccKekEncryptedData getDq();

    IccKekEncryptedData getU();
}
