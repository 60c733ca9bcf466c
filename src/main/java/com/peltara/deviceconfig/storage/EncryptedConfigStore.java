/*
 * Keeps one JSON value per key, encrypted, in the shared preferences file
 * les-client_device_config; StorageCipher does the encryption and SharedPreferencesStorage holds
 * the data. Values come in as a JsonNode or a typed object, are serialised with Jackson to a UTF-8
 * string and handed to the cipher. readConfig reverses this into the type given at construction.
 * clearAll and clearMetaData edit that same preferences file directly.
 */
package com.peltara.deviceconfig.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectReader;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.peltara.androidcommons.util.Charsets2;
import com.peltara.androidcommons.util.PreferencesProvider;
import com.peltara.androidcrypt.CryptoException2;
import com.peltara.androidcrypt.KeyInfo;
import com.peltara.androidcrypt.SharedPreferencesStorage;
import com.peltara.androidcrypt.StorageCipher;

import h.m.l.a.b;
import h.m.l.a.c;

import java.io.IOException;

public class EncryptedConfigStore<T> {
    private static final b log = c.g(EncryptedConfigStore.class);

    private static final ObjectMapper objectMapper = new ObjectMapper();

    private final ObjectReader reader;
    private final ObjectWriter writer;
    private final StorageCipher crypto;
    private final String key;
    private final SharedPreferences preferences;

    private EncryptedConfigStore(String key, SharedPreferences preferences, ObjectReader objectReader, ObjectWriter objectWriter, StorageCipher crypto) {
        this.key = key;
        this.preferences = preferences;
        this.reader = objectReader;
        this.writer = objectWriter;
        this.crypto = crypto;
    }

    /**
     * The store key and the key plus _unencrypted_value are both passed to the storage as entry
     * names in the shared file.
     */
    public EncryptedConfigStore(String key, Class<T> klass, Context context) {
        this(key, new PreferencesProvider(context, "les-client_device_config").getPreferences(), objectMapper.reader(klass), objectMapper.writer(),
                new StorageCipher(context,
                        new SharedPreferencesStorage(new PreferencesProvider(context, "les-client_device_config").getPreferences(),
                                "encryptedKey",
                                key, key + "_unencrypted_value", null, new KeyInfo("les_alias", "les_ou", "les_cn"))));
    }

    /**
     * Removes every entry in the file, so the configs of all stores and anything else kept there
     * go at once; apply() updates memory immediately and writes to disk in the background.
     */
    public static void clearAll(Context context) {
        SharedPreferences.Editor editor = new PreferencesProvider(context, "les-client_device_config").getPreferences().edit();
        editor.clear();
        editor.apply();
    }

    public T readConfig() throws CryptoException2 {
        // Returns null when nothing is stored, and also when the decrypted text is not valid JSON
        // for the type, because that error is logged instead of thrown; only a null decryption
        // raises CryptoException2.
        if(!crypto.hasStoredData()) {
            new StringBuilder("Device config ").append(key).append(" does not exist");
            return null;
        }

        byte[] result = crypto.load();
        if(result == null)
            throw new CryptoException2("AndroidCrypt has value for key " + key + " but decrypted value was null");

        String content = new String(result, Charsets2.UTF8);

        T decodedObject = null;
        try {
            decodedObject = reader.readValue(content);
        } catch (IOException e) {
            log.error("Unable to deserialize json into for key " + key, e);
        }

        return decodedObject;
    }

    /**
     * Removes the two entries that a store keyed internal_meta_data would use and leaves the other
     * configs in place.
     */
    public void clearMetaData() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("internal_meta_data");
        editor.remove("internal_meta_data_unencrypted_value");
        editor.apply();
    }

    public boolean saveNode(JsonNode form) throws CryptoException2 {
        String config;

        try {
            // A serialisation error returns false instead of throwing; only encryptAndStore can
            // throw.
            config = writer.writeValueAsString(form);
        } catch (JsonProcessingException e) {
            log.error("Unable to convert JsonNode to string", e);
            return false;
        }

        return encryptAndStore(config);
    }

    public boolean saveObject(T config) throws CryptoException2 {
        String jsonValue;

        try {
            jsonValue = writer.writeValueAsString(config);
        } catch (JsonProcessingException e) {
            log.error("Unable to convert JsonNode to string", e);
            return false;
        }

        return encryptAndStore(jsonValue);
    }

    protected boolean encryptAndStore(String config) throws CryptoException2 {
        // A null string returns false and an empty one throws CryptoException2; any other string
        // is saved as UTF-8 bytes and reported as true.
        if(config == null)
            return false;

        if(TextUtils.isEmpty(config)) {
            throw new CryptoException2("Data is empty");
        }

        crypto.save(config.getBytes(Charsets2.UTF8));
        return true;
    }
}
