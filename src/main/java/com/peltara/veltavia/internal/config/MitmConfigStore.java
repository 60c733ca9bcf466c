/*
 * Process-wide singleton that keeps the latest config JSON encrypted in private SharedPreferences.
 * It also holds in-memory copies of both the decrypted text and the parsed response. getMitmConfig
 * and getTtlSeconds first call parseStoredConfig, which lazily decrypts and parses the stored text
 * once. storeConfig parses new JSON and writes it to preferences only when it differs from the
 * text already stored. Decryption, encryption and parse errors are logged rather than thrown.
 */
package com.peltara.veltavia.internal.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.peltara.androidcommons.AndroidCommonsException;
import com.peltara.androidcrypt.stringcrypt.StringCrypter;
import com.peltara.networksecurity.deviceconfig.MitmConfig;

import org.json.JSONException;

import shared.platform.logging.api.Logger2;
import shared.platform.logging.api.LoggerFactory;

public class MitmConfigStore {

    /**
     * Created lazily under the class lock in getInstance, and shared by the config provider and
     * the request task executor.
     */
    private static MitmConfigStore instance;
    private final Logger2 logger;
    private final SharedPreferences preferences;
    private final StringCrypter encryptor;
    /**
     * Cache of the decrypted JSON, filled on the first successful read or by storeConfig. Once
     * set, preferences are no longer consulted.
     */
    private String latestConfigJson;
    /**
     * Stays null until a parse succeeds, and callers treat null as meaning there is no config.
     */
    public MitmConfigResponse parsedConfig;

    private MitmConfigStore(Context context) {
        this(context.getSharedPreferences("mitm_config_data", Context.MODE_PRIVATE), new StringCrypter(), new MitmConfigParser());
    }

    private MitmConfigStore(SharedPreferences sharedPreferences, StringCrypter stringCrypter, MitmConfigParser mitmConfigParser) {
        this.logger = LoggerFactory.getLogger(MitmConfigStore.class);
        this.preferences = sharedPreferences;
        this.encryptor = stringCrypter;
        this.parsedConfig = null;
    }

    public static MitmConfigStore getInstance(Context context) {
        synchronized (MitmConfigStore.class) {
            // Only the first caller's context is used. Later calls return the same instance
            // whatever context they pass.
            if (instance == null) {
                instance = new MitmConfigStore(context);
            }
            return instance;
        }
    }

    private String readStoredConfig() {
        String cached = this.latestConfigJson;
        if (cached != null) {
            return cached;
        }
        String string = this.preferences.getString("mitm_config_latest", null);
        if (string != null) {
            try {
                this.latestConfigJson = this.encryptor.decrypt(string);
            } catch (AndroidCommonsException e) {
                // On a decryption failure the cache stays null, so the next read tries to decrypt
                // again.
                this.logger.error("[safe-wifi] Error decrypting mitm config. Did not get config.", e);
                return null;
            }
        }
        return this.latestConfigJson;
    }

    public MitmConfig getMitmConfig() {
        parseStoredConfig();
        MitmConfigResponse mitmConfigResponse = this.parsedConfig;
        if (mitmConfigResponse == null) {
            return null;
        }
        return mitmConfigResponse.mitmConfig();
    }

    final boolean storeConfig(String json) {
        try {
            // The parse comes first, so invalid JSON throws before anything in memory or in
            // preferences changes. When the text matches what is already stored, the fresh parse
            // is still kept but false is returned.
            this.parsedConfig = MitmConfigParser.parseConfig(json);
            if (!json.equals(readStoredConfig())) {
                this.latestConfigJson = json;
                try {
                    // If encryption fails, the in-memory text and parse are already updated and
                    // true is still returned. The new config then lasts only for this process.
                    this.preferences.edit().putString("mitm_config_latest", this.encryptor.encrypt(json)).apply();
                } catch (AndroidCommonsException e) {
                    this.logger.error("[safe-wifi] Error encrypting mitm config. Did not store config.", e);
                }
                this.parsedConfig.version();
                return true;
            }
            return false;
        } catch (JSONException e) {
            this.logger.error("[safe-wifi] Error saving MITM config JSON", e);
            return false;
        }
    }

    public int getTtlSeconds() {
        parseStoredConfig();
        MitmConfigResponse mitmConfigResponse = this.parsedConfig;
        if (mitmConfigResponse == null) {
            // The 86400-second fallback matches the parser's default TTL.
            return 86400;
        }
        return mitmConfigResponse.ttl();
    }

    public final void parseStoredConfig() {
        // After a successful parse, later calls do nothing. A failed parse leaves parsedConfig
        // null, so every later call decrypts and parses again.
        if (this.parsedConfig == null) {
            String storedConfig = readStoredConfig();
            if (storedConfig == null) {
                return;
            }
            try {
                this.parsedConfig = MitmConfigParser.parseConfig(storedConfig);
                this.parsedConfig.version();
            } catch (JSONException e) {
                this.logger.error("[safe-wifi] Error parsing saved config.", e);
            }
        }
    }
}
