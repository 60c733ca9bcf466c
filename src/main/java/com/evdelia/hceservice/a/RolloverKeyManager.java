/*
 * Manages moving from one stored key to a new one for the KeyLifeCycleManager interface. The
 * current key is kept under one preferences entry and the pending key under another, and key
 * material goes through the CryptoHelper. A rollover runs startRollover, then either
 * rolloverComplete, which promotes the pending entry to current, or abandonRollover, which
 * discards it; wipeKey clears both entries. The in-progress flag lives only in this object, so a
 * new instance starts with it false.
 */
package com.evdelia.hceservice.a;

import android.content.SharedPreferences;

import com.sylatix.mpsdk.componentinterface.crypto.KeyLifeCycleManager;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class RolloverKeyManager implements KeyLifeCycleManager {

    private SharedPreferences prefs;
    private CryptoHelper crypto;
    private String currentKeyPref;
    private String rolloverKeyPref;
    private String currentKeyAlias;
    /**
     * Set by startRollover and cleared by rolloverComplete and abandonRollover; wipeKey leaves it
     * unchanged.
     */
    private boolean rolloverInProgress = false;

    /**
     * Creates an instance of RolloverKeyManager with only the preferences and
     * crypto helper set.
     *
     * @param myPrefs the SharedPreferences object to use
     */
    public RolloverKeyManager(final SharedPreferences myPrefs,
                              final CryptoHelper encryptor) {
        // With this constructor the preference names and the alias stay null.
        prefs = myPrefs;
        crypto = encryptor;
    }

    public RolloverKeyManager(final SharedPreferences myPrefs,
                              final CryptoHelper encryptor,
                              final String myCurrentKeyPref,
                              final String myKeyAlias,
                              final String myRolloverKeyPref) {
        prefs = myPrefs;
        crypto = encryptor;
        currentKeyPref = myCurrentKeyPref;
        currentKeyAlias = myKeyAlias;
        rolloverKeyPref = myRolloverKeyPref;
    }

    @Override
    public byte[] startRollover() {
        // The flag is set before the key is generated, so it stays true even when generating or
        // storing fails and null is returned.
        rolloverInProgress = true;
        try {
            final String newKey = crypto.generateKey();
            // commit writes synchronously, so the pending key is saved in preferences before the
            // helper stores it.
            prefs.edit().putString(rolloverKeyPref, newKey).commit();
            crypto.storeKey(currentKeyAlias, newKey);
            return newKey.getBytes();
        } catch (NoSuchPaddingException | InvalidKeyException |
                NoSuchAlgorithmException | IllegalBlockSizeException |
                BadPaddingException | NoSuchProviderException |
                InvalidAlgorithmParameterException |
                KeyStoreException | UnrecoverableEntryException e) {
            // These failures print a stack trace and fall through to the null return below; any
            // other GeneralSecurityException returns null without printing.
            e.printStackTrace();
        } catch (GeneralSecurityException e) {
            return null;
        }
        return null;
    }

    @Override
    public byte[] getCurrentKeyId() {
        // Returns an empty array when no current key is saved, since the default is the empty
        // string.
        return prefs.getString(currentKeyPref, "").getBytes();
    }

    @Override
    public void rolloverComplete() {
        rolloverInProgress = false;
        try {
            // The value saved under the current-key entry is passed as the alias to delete; a
            // KeyStoreException here does not stop the promotion below.
            crypto.deleteKey(prefs.getString(currentKeyPref, null));
        } catch (KeyStoreException e) {
            // the old key could not be deleted; the rollover is completed anyway
        }
        // Copies the pending key into the current entry, then removes the pending entry in a
        // second commit; if no rollover key was saved, null is written.
        prefs.edit().putString(currentKeyPref,
                prefs.getString(rolloverKeyPref, null)).commit();
        prefs.edit().remove(rolloverKeyPref).commit();
    }

    @Override
    public void abandonRollover() {
        rolloverInProgress = false;
        try {
            // The pending entry is removed only when the deletion succeeds; on KeyStoreException
            // it is kept.
            crypto.deleteKey(prefs.getString(rolloverKeyPref, null));
            prefs.edit().remove(rolloverKeyPref).commit();
        } catch (KeyStoreException e) {
            return;
        }
    }

    @Override
    public boolean wipeKey() {
        try {
            crypto.deleteKey(prefs.getString(currentKeyPref, null));
            crypto.deleteKey(prefs.getString(rolloverKeyPref, null));
            // Both entries are removed in one editor and the commit result is returned; if either
            // delete throws, nothing is removed and false is returned.
            return prefs
                    .edit()
                    .remove(currentKeyPref)
                    .remove(rolloverKeyPref)
                    .commit();
        } catch (KeyStoreException e) {
            return false;
        }
    }

    @Override
    public byte[] rolloverData(final byte[] newKeyId,
                               final byte[] oldKeyID,
                               final byte[] rolloverInfo)
            throws GeneralSecurityException {
        // encrypts the data and returns it decrypted again
        byte[] rolloverData = crypto.encrypt(rolloverInfo);
        // The result is what decrypt returns for the encrypted form, and a
        // GeneralSecurityException from either step propagates to the caller.
        return crypto.decrypt(rolloverData);
    }

    @Override
    public boolean isRolloverInProgress() {
        return rolloverInProgress;
    }
}
