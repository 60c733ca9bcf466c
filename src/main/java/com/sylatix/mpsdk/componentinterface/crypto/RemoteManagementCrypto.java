/*
 * Performs the cryptography of the remote management channel on keys that stay encrypted under the
 * RM KEK and are passed back in on each call. At registration a key is generated and signed for
 * the server, then keys received under it are exchanged into RM KEK form. Later, requests and
 * responses use the transport and MAC keys with the session data, and keys or data from the server
 * are re-encrypted under the local DEK.
 */
package com.sylatix.mpsdk.componentinterface.crypto;

import com.sylatix.mpsdk.componentinterface.crypto.keys.CmsDPublicKeyEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.IccKekEncryptedKey;
import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RMKekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.RgkEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.TransportKeyEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.WalletDekEncryptedData;

import java.security.GeneralSecurityException;

/**
 * Crypto of the remote management channel: registration key (RGK), request/response encryption and MACs,
 * PIN blocks, and the exchange of keys received from the server into locally encrypted ones.
 */
public interface RemoteManagementCrypto {
    /**
     * Returns the new registration key already wrapped by the RM KEK, so the caller receives it
     * only in encrypted form.
     */
    RMKekEncryptedData generateEncryptedRgk() throws GeneralSecurityException;

    /**
     * Uses the certificate to produce data encrypted with the server's public key, as the return
     * type names.
     */
    CmsDPublicKeyEncryptedData createSignedRgk(RMKekEncryptedData rgk, byte[] certificate)
            throws GeneralSecurityException;

    RgkEncryptedData encryptPinBlockWithRgk(RMKekEncryptedData rgk, WalletIdentificationDataProvider walletId,
                                            WalletDekEncryptedData pin) throws GeneralSecurityException;

    DekEncryptedData encryptPinBlockWithDek(RMKekEncryptedData dek, WalletIdentificationDataProvider walletId,
                                            WalletDekEncryptedData pin) throws GeneralSecurityException;

    /**
     * Turns a key that the server encrypted with the registration key into RM KEK form, the form
     * RMKekEncryptedMobileKeys holds.
     */
    RMKekEncryptedData exchangeRgkForRmKek(RMKekEncryptedData rgk, RgkEncryptedData key)
            throws GeneralSecurityException;

    /**
     * Takes, besides the transport and MAC keys, the session from the server's push message and a
     * counter.
     */
    TransportKeyEncryptedData buildRemoteServiceRequest(RMKekEncryptedData transportKey, RMKekEncryptedData macKey,
                                                        byte[] data, WalletIdentificationDataProvider walletId,
                                                        SessionData session, int counter)
            throws GeneralSecurityException;

    byte[] decryptRemoteServiceResponse(RMKekEncryptedData transportKey, RMKekEncryptedData macKey,
                                        TransportKeyEncryptedData data, SessionData session)
            throws GeneralSecurityException;

    /**
     * Unlike decryptRemoteServiceResponse, takes plain bytes and no session data.
     */
    byte[] decryptPushedRemoteData(RMKekEncryptedData transportKey, RMKekEncryptedData macKey, byte[] data)
            throws GeneralSecurityException;

    byte[] calculateAuthenticationCode(SessionData session, byte[] keySetId, WalletIdentificationDataProvider walletId)
            throws GeneralSecurityException;

    LocalDekEncryptedData exchangeDekForLocalDek(DekEncryptedData data, RMKekEncryptedData dek)
            throws GeneralSecurityException;

    LocalDekEncryptedData exchangeIccKekForLocalDek(DekEncryptedData iccKek, RMKekEncryptedData dek,
                                                    IccKekEncryptedKey iccKey) throws GeneralSecurityException;

    LocalDekEncryptedData getLocalDekEncryptedIdn(RMKekEncryptedData dek, DekEncryptedData idn)
            throws GeneralSecurityException;
}
