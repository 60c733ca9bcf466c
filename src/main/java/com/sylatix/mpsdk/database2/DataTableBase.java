/*
 * Wraps the environment's crypto for encrypting and decrypting stored blobs and keeps an atomic
 * active flag. MAC computation and checking go to a tamper-incident helper built from that crypto
 * and the environment's incident service. Subclasses call these helpers, or any of the alias names
 * below, all of which forward to the same few methods, and they implement verifyIntegrity.
 * startVerificationThread launches a background verification thread only when the incident service
 * is present and the flag is not set.
 */
package com.sylatix.mpsdk.database2;

import com.sylatix.mpsdk.database.DatabaseTamperIncident;
import com.sylatix.mpsdk.cardmodel.DatabaseEnvironment;
import com.sylatix.mpsdk.componentinterface.crypto.DatabaseCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.keys.DstDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.crypto.keys.EncryptedData;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicBoolean;

abstract class DataTableBase {
    final LogUtils logger = LogUtils.getInstance("DATABASE");
    final DatabaseCrypto crypto;
    final DatabaseHelper databaseHelper;
    /**
     * Holds the same object as databaseHelper; likewise cryptoEngine holds the same object as
     * crypto.
     */
    final DatabaseHelper dbHelper;
    final DatabaseCrypto cryptoEngine;
    private final DatabaseTamperIncident cryptoBridge;
    /**
     * Starts false and is changed only by onActivate and onDeactivate, so it alone decides whether
     * startVerificationThread may launch a thread.
     */
    private AtomicBoolean active;


    DataTableBase(final DatabaseEnvironment environment) {
        crypto = environment.getCrypto();
        databaseHelper = environment.getStorageConfig();
        dbHelper = databaseHelper;
        cryptoEngine = crypto;
        cryptoBridge = new DatabaseTamperIncident(crypto, environment.getIncidentService());
        active = new AtomicBoolean(false);
    }


    final void startVerificationThread() {
        // Nothing in this method sets the active flag, which stays false until onActivate is
        // called.
        if (this.cryptoBridge.hasService() && !isActive()) {
            (new TamperVerificationThread(this)).start();
        }
    }


    /**
     * Rewraps the ciphertext as DstDekEncryptedData, or returns null when the crypto layer throws
     * GeneralSecurityException, so callers must handle null.
     */
    final DstDekEncryptedData encryptForStorage(final byte[] data) {
        try {
            EncryptedData encryptedStorageData = crypto.encryptDataForStorage(data);
            return new DstDekEncryptedData(encryptedStorageData.getEncryptedData());
        } catch (GeneralSecurityException e) {
            return null;
        }
    }


    /**
     * Reverses encryptForStorage by copying the stored bytes into a new DstDekEncryptedData and
     * decrypting them; returns null on GeneralSecurityException.
     */
    final byte[] decryptStoredData(final DstDekEncryptedData encodedData) {
        try {
            ByteArray bytes = ByteArray.of(encodedData.getEncryptedData());
            bytes.toHexString();
            bytes.getLength();
            return crypto.unencryptStoredDataForUse(new DstDekEncryptedData(bytes.getBytes()));
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    public void onActivate()
    {
        // compareAndSet turns repeated activation into a no-op and keeps the flip atomic across
        // threads.
        active.compareAndSet(false, true);
    }

    public void onDeactivate()
    {
        active.compareAndSet(true, false);
    }

    public boolean isActive()
    {
        return active.get();
    }

    final byte[] computeMacFor(String s)
    {
        return cryptoBridge.computeMac(s.getBytes());
    }

    /**
     * Passes the key identifier, stored MAC and data straight to the tamper-incident helper and
     * returns its boolean unchanged.
     */
    final boolean verifyMacFor(String MAC, byte[] bytes, byte[] bytes2)
    {
        return cryptoBridge.verifyMac(MAC, bytes, bytes2);
    }

    public abstract void verifyIntegrity();

    // The tables call these under other names.
    final byte[] computeMac(String s) {
        return computeMacFor(s);
    }

    final DstDekEncryptedData encryptData(byte[] data) {
        return encryptForStorage(data);
    }

    final DstDekEncryptedData encrypt(byte[] data) {
        return encryptForStorage(data);
    }

    final byte[] decryptData(DstDekEncryptedData data) {
        return decryptStoredData(data);
    }

    final byte[] decrypt(DstDekEncryptedData data) {
        return decryptStoredData(data);
    }

    final byte[] decryptFromStorage(DstDekEncryptedData data) {
        return decryptStoredData(data);
    }

    /**
     * Returns the verification result itself, exactly like verifyMac and isMacMismatch.
     */
    final boolean isTampered(String id, byte[] mac, byte[] data) {
        return verifyMacFor(id, mac, data);
    }

    final boolean verifyMac(String id, byte[] mac, byte[] data) {
        return verifyMacFor(id, mac, data);
    }

    final boolean isMacMismatch(String id, byte[] mac, byte[] data) {
        return verifyMacFor(id, mac, data);
    }

    /**
     * All five state-check aliases from here on only try to start the verification thread.
     */
    final void checkState() {
        startVerificationThread();
    }

    final void checkDatabaseState() {
        startVerificationThread();
    }

    final void ensureReady() {
        startVerificationThread();
    }

    final void ensureActive() {
        startVerificationThread();
    }

    final void activate() {
        startVerificationThread();
    }

}
