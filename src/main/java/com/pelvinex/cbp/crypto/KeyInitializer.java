/*
 * Creates the SDK's key-store entries in a fixed order and reports details of three of them.
 * initKeys first creates the SDAR and DAR pairs with the caller's key size, then generates the
 * KTR_VTS, KDID_VTS and KDID_DAS keys. An exception at any step stops the remaining steps, and
 * nothing here undoes keys that were already created.
 */
package com.pelvinex.cbp.crypto;

import android.content.Context;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;
import java.util.List;

public class KeyInitializer {

    public static final int KEY_SIZE = 256;

    private static void generateKey(Context context, String algo, String alias) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        new KeyStoreHelper().generateKeyPair(context, alias, "ChipSDK", algo);
    }

    private static void createKeyPair(String alias, int keySize) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        new KeyStoreHelper().createKeyPair("ChipSDK", alias, keySize);
    }

    public static List<String[]> initKeys(Context context, int keySize) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        createKeyPair("VISA_SDK_SDAR_ALIAS1", keySize);
        createKeyPair("VISA_SDK_DAR_ALIAS1", keySize);
        generateKey(context, "RSA", "VISA_SDK_KTR_VTS_ALIAS1");
        generateKey(context, "RSA", "VISA_SDK_KDID_VTS_ALIAS1");
        generateKey(context, "", "VISA_SDK_KDID_DAS_ALIAS1");
        KeyStoreHelper helper = new KeyStoreHelper();
        List<String[]> keys = new ArrayList<>();
        // The returned list holds one entry for each generated key, in the order they were
        // generated; the SDAR and DAR pairs are not included.
        keys.add(helper.getKeyInfo("VISA_SDK_KTR_VTS_ALIAS1"));
        keys.add(helper.getKeyInfo("VISA_SDK_KDID_VTS_ALIAS1"));
        keys.add(helper.getKeyInfo("VISA_SDK_KDID_DAS_ALIAS1"));
        return keys;
    }

}
