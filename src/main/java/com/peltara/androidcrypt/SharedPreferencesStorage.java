/*
 * Implements CryptoStorage in one SharedPreferences file using four entry names: wrapped key
 * material, encrypted value, Base64 plain value, and the derived key-info entry. The constructor
 * locks the key info to the file, checks that the value entries are distinct, and moves any legacy
 * string into plain storage. StorageCipher then reads and writes through the interface methods,
 * and every write uses apply().
 */
package com.peltara.androidcrypt;

import android.content.SharedPreferences;
import android.util.Base64;

import com.peltara.androidcommons.util.Charsets2;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;

import lib.shaded.logging.api.Logger2;
import lib.shaded.logging.api.LoggerFactory;

public class SharedPreferencesStorage implements CryptoStorage {

    private static final Logger2 logger = LoggerFactory.getLogger(SharedPreferencesStorage.class);

    final SharedPreferences prefs;
    final String keyMaterialName;
    final String encryptedValueName;
    final String plainValueName;
    final String keyInfoName;

    public SharedPreferencesStorage(SharedPreferences prefs, String keyMaterialName, String encryptedValueName, String plainValueName,
                                    String legacyName, KeyInfo keyInfo) {
        this.prefs = prefs;
        this.keyMaterialName = keyMaterialName;
        this.encryptedValueName = encryptedValueName;
        this.plainValueName = plainValueName;

        // Derived from the key-material name, so two storages that share a key-material name in
        // the same file share one key-info entry.
        this.keyInfoName = keyMaterialName + "_key_info";

        // When key info is already stored, the new KeyInfo's string form must match it exactly,
        // otherwise construction fails. This stops one file from being reused with a different key
        // alias.
        if (prefs.contains(keyInfoName)) {
            if (!keyInfo.toString().equals(prefs.getString(keyInfoName, ""))) {
                throw new IllegalArgumentException("Key Info should be consistent for same shared preference");
            }
        } else {
            // The first use requires all three fields to be non-empty before the record is saved;
            // otherwise construction fails.
            if (StringUtils.isEmpty(keyInfo.getAlias())
                    || StringUtils.isEmpty(keyInfo.getCommonName())
                    || StringUtils.isEmpty(keyInfo.getOrganizationUnit())) {
                throw new IllegalArgumentException("Key Info values should not be null or empty");
            }
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(keyInfoName, keyInfo.toString());
            editor.apply();
        }

        // Plain and encrypted values must live under different entries, or one would overwrite the
        // other.
        if (encryptedValueName.equals(plainValueName)) {
            throw new IllegalArgumentException("keys for storing encrypted value and unencrypted value should not be the same");
        }
        // A legacy string is copied into plain storage as UTF-8 and then removed, so it moves only
        // once. A later load() can then encrypt it.
        if (legacyName != null) {
            String legacyData = prefs.getString(legacyName, null);
            if (legacyData != null) {
                saveUnencrypted(legacyData.getBytes(Charsets2.UTF8));
                SharedPreferences.Editor editor = prefs.edit();
                editor.remove(legacyName);
                editor.apply();
            }
        }
    }

    @Override
    public void saveUnencrypted(byte[] data) {

        String dataString;
        SharedPreferences.Editor editor = prefs.edit();
        // A null value is written as a null string, which removes the entry. loadUnencrypted then
        // returns null.
        if (data == null) {
            dataString = null;
        } else {
            // Base64.DEFAULT output may contain line breaks; decoding accepts them.
            data = Base64.encode(data, Base64.DEFAULT);
            dataString = new String(data, Charsets2.UTF8);
        }
        editor.putString(plainValueName, dataString);
        editor.apply();
    }

    @Override
    public String getEncodedKey() {
        return prefs.getString(keyMaterialName, null);
    }

    @Override
    public KeyInfo getKeyInfo() {
        // An empty or malformed entry fails JSON parsing, which is logged and yields null instead
        // of an exception.
        String keyInfo = prefs.getString(keyInfoName, "");
        try {
            return new KeyInfo(keyInfo);
        } catch (JSONException e) {
            logger.warn("Unable to parse key info data");
        }
        return null;
    }

    @Override
    public CryptoStorage.EncryptedPair getEncryptedPair() {
        String encodedKey = prefs.getString(keyMaterialName, null);
        String encryptedValue = prefs.getString(encryptedValueName, null);
        // Returns null unless both the key material and the encrypted value are present, so
        // callers treat a half-written pair as no encrypted data.
        if(encodedKey != null && encryptedValue != null)
            return new EncryptedPair(encodedKey, encryptedValue);
        return null;
    }

    @Override
    public byte[] loadUnencrypted() throws CryptoException2 {
        String encryptedData = prefs.getString(plainValueName, null);

        if (encryptedData == null){
            return null;
        }

        try {
            // Base64.decode throws IllegalArgumentException on bad input, which is wrapped in
            // CryptoException2.
            byte[] encryptedDataBytes = Base64.decode(encryptedData, Base64.DEFAULT);
            return encryptedDataBytes;

        } catch (Exception e) {
            throw new CryptoException2(e);
        }
    }

    @Override
    public void setEncryptedPair(CryptoStorage.EncryptedPair pair) {
        String key = null;
        String value = null;
        // A null pair writes null for both entries, which clears them together.
        if (pair != null) {
            key = pair.getKey();
            value = pair.getValue();
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(keyMaterialName, key);
        editor.putString(encryptedValueName, value);
        editor.apply();
    }
}
