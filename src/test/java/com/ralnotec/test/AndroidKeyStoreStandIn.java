/*
 * Registers a JCA provider named "AndroidKeyStore" on the JVM, serving a KeyStore and an RSA
 * KeyPairGenerator. install replaces any earlier registration and empties the alias map that both
 * share. Generator makes a 2048-bit RSA pair with SunRsaSign on each generateKeyPair and files it
 * under the alias from its KeyPairGeneratorSpec. Store answers lookups from the same map,
 * returning the private key and a KeyCertificate that wraps the public key. Entries last until the
 * next install or the end of the JVM.
 */
package com.ralnotec.test;

import android.security.KeyPairGeneratorSpec;

import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Test stand-in for the device's "AndroidKeyStore" provider, which the JVM lacks: RSA pairs made by
 * its KeyPairGenerator are kept in memory under the spec's alias, and its KeyStore reads them back.
 */
public final class AndroidKeyStoreStandIn extends Provider {

    /**
     * Shared by every Store and Generator instance and keyed by alias; a concurrent map so calls
     * from several threads can share it.
     */
    private static final Map<String, KeyPair> PAIRS = new ConcurrentHashMap<>();

    private AndroidKeyStoreStandIn() {
        // The matching name lets KeyStore.getInstance("AndroidKeyStore") and
        // KeyPairGenerator.getInstance("RSA", "AndroidKeyStore") resolve here.
        super("AndroidKeyStore", "1.0", "test stand-in");
        // newInstance is overridden to construct directly, so the JCA does not have to load and
        // instantiate the class by name.
        putService(new Service(this, "KeyStore", "AndroidKeyStore", Store.class.getName(), null, null) {
            @Override public Object newInstance(Object parameter) { return new Store(); }
        });
        putService(new Service(this, "KeyPairGenerator", "RSA", Generator.class.getName(), null, null) {
            @Override public Object newInstance(Object parameter) { return new Generator(); }
        });
    }

    public static void install() {
        // Security.addProvider skips a name already registered, so the old one is removed first so
        // that each install takes effect.
        Security.removeProvider("AndroidKeyStore");
        // Clears pairs left by an earlier test.
        PAIRS.clear();
        Security.addProvider(new AndroidKeyStoreStandIn());
    }

    static final class Generator extends KeyPairGeneratorSpi {
        private String alias;

        /**
         * The key size is ignored, because generateKeyPair always uses 2048.
         */
        @Override public void initialize(int keysize, SecureRandom random) { }

        @Override public void initialize(AlgorithmParameterSpec params, SecureRandom random) {
            // Only a KeyPairGeneratorSpec is accepted here; any other spec type throws
            // ClassCastException.
            alias = ((KeyPairGeneratorSpec) params).getKeystoreAlias();
        }

        @Override public KeyPair generateKeyPair() {
            try {
                // Naming SunRsaSign keeps the request from resolving back to this provider's own
                // RSA generator.
                KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA", "SunRsaSign");
                rsa.initialize(2048);
                KeyPair pair = rsa.generateKeyPair();
                // Generating again under the same alias replaces the earlier pair; with no alias
                // set, the null key makes put throw, which is wrapped below.
                PAIRS.put(alias, pair);
                return pair;
            } catch (Exception e) {
                // Any failure is rethrown unchecked, since generateKeyPair declares no checked
                // exceptions.
                throw new IllegalStateException(e);
            }
        }
    }

    static final class Store extends KeyStoreSpi {
        @Override public Key engineGetKey(String alias, char[] password) {
            KeyPair pair = PAIRS.get(alias);
            // The password is ignored, and an unknown alias gives null.
            return pair == null ? null : pair.getPrivate();
        }
        @Override public Certificate[] engineGetCertificateChain(String alias) {
            Certificate c = engineGetCertificate(alias);
            // The chain holds one certificate, or is null for an unknown alias.
            return c == null ? null : new Certificate[] {c};
        }
        @Override public Certificate engineGetCertificate(String alias) {
            KeyPair pair = PAIRS.get(alias);
            // A new wrapper is built around the stored public key on each call.
            return pair == null ? null : new KeyCertificate(pair.getPublic());
        }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        /**
         * Keys can enter only through Generator, because all three setters throw.
         */
        @Override public void engineSetKeyEntry(String a, Key k, char[] p, Certificate[] c) { throw new UnsupportedOperationException(); }
        @Override public void engineSetKeyEntry(String a, byte[] k, Certificate[] c) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String a, Certificate c) { throw new UnsupportedOperationException(); }
        /**
         * Removes the pair from the same map that Generator fills.
         */
        @Override public void engineDeleteEntry(String alias) { PAIRS.remove(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(PAIRS.keySet()); }
        @Override public boolean engineContainsAlias(String alias) { return PAIRS.containsKey(alias); }
        @Override public int engineSize() { return PAIRS.size(); }
        @Override public boolean engineIsKeyEntry(String alias) { return PAIRS.containsKey(alias); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        /**
         * Nothing is persisted, so load and store do nothing and KeyStore.load(null) only readies
         * the store.
         */
        @Override public void engineStore(java.io.OutputStream stream, char[] password) { }
        @Override public void engineLoad(java.io.InputStream stream, char[] password) { }
    }

    /** Carries the public key only, as the callers read no more of it. */
    static final class KeyCertificate extends Certificate {
        private final PublicKey key;
        KeyCertificate(PublicKey key) { super("X.509"); this.key = key; }
        @Override public byte[] getEncoded() { return key.getEncoded(); }
        @Override public void verify(PublicKey k) { }
        @Override public void verify(PublicKey k, String sigProvider) { }
        @Override public String toString() { return "stand-in certificate"; }
        @Override public PublicKey getPublicKey() { return key; }
    }
}
