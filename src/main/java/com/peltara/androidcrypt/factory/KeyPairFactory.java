/*
 * Creates an RSA key pair inside the AndroidKeyStore under the alias taken from a KeyInfo. It uses
 * the older KeyPairGeneratorSpec API, which needs API level 18, the level
 * AndroidVersion.isJellyBeanMr2OrLater checks. The constructor fixes the alias and builds the
 * certificate subject text once. Each generateKeyPair call then sets a ten-year validity starting
 * from the current time and wraps the generated pair in a KeyPairHolder.
 */
package com.peltara.androidcrypt.factory;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;

import androidx.annotation.NonNull;

import com.peltara.androidcrypt.CryptoException2;
import com.peltara.androidcrypt.KeyInfo;
import com.peltara.androidcrypt.wrapper.KeyPairHolder;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.util.Calendar;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

/**
 * Factory responsible for creating {@link KeyPairHolder} instances
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class KeyPairFactory {
    @NonNull
    private final String alias;
    @NonNull
    final Context context;
    @NonNull
    private final String subject;

    public KeyPairFactory(@NonNull Context context, @NonNull KeyInfo keyInfo) {
        this.context = context;
        this.alias = keyInfo.getAlias();
        // Example: common name Demo and unit Mobile give "CN=Demo, OU=Mobile". The text is parsed
        // only later by X500Principal, so a name with a comma or another reserved character may be
        // rejected there, inside generateKeyPair.
        this.subject = String.format("CN=%s, OU=%s", keyInfo.getCommonName(), keyInfo.getOrganizationUnit());
    }

    public final KeyPairHolder generateKeyPair() throws CryptoException2 {
        try {
            //Creating a start and end time to use for the KeyStore.
            Calendar cal = Calendar.getInstance();
            Date startDate = cal.getTime();
            // Calendar.add moves the year forward by ten, so the start and end dates share month,
            // day and time of day.
            cal.add(Calendar.YEAR, 10);
            Date endDate = cal.getTime();

            // The AndroidKeyStore provider keeps the private key in the platform key store, where
            // it is later found by the same alias through KeyStoreFactory's store.
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.
                    getInstance("RSA", "AndroidKeyStore");

            KeyPairGeneratorSpec.Builder builder = new KeyPairGeneratorSpec.Builder(this.context);
            builder.setAlias(this.alias);
            builder.setStartDate(startDate);
            builder.setEndDate(endDate);
            // Every pair gets serial number 1 in its self-signed certificate.
            builder.setSerialNumber(BigInteger.ONE);
            builder.setSubject(new X500Principal(this.subject));

            KeyPairGeneratorSpec spec = builder.build();
            keyPairGenerator.initialize(spec);
            return new KeyPairHolder(keyPairGenerator.generateKeyPair());
        } catch (Throwable e) {
            throw new CryptoException2(e);
        }
    }
}
