/*
 * Builds a provisioned card for tests by wrapping several parts in a PaymentCard: an
 * MChipEngineProfile assembled from fixed hex data, a reflective proxy standing in for
 * McbpCrypto2D, and stub CDCVM and credential managers. The proxy answers setContext with a new
 * context whose counter goes up by one on each call. It answers every other method with an
 * HMAC-SHA256 over its first argument, cut to 8 bytes. PPSE_FCI and GPO_RESPONSE are public
 * constants, and the same values are fed into the profile.
 */
package com.evdelia.hceservice.common;

import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.McbpCrypto2D;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.TransactionCredentialsManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletCdCvmManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AccountType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ProductType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.CryptoContext;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mchipengine.walletinterface.walletprofile.MChipEngineProfile;
import com.sylatix.mchipengine.walletinterface.walletprofile.MchipEngineProfileBuilder;

import java.util.Arrays;
import java.util.Collections;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Test input: a Mastercard contactless profile as provisioning leaves it. */
public final class TestCards {
    public static final String PPSE_FCI = "6F23840E325041592E5359532E4444463031A511BF0C0E610C4F07A0000000041010870101";
    public static final String GPO_RESPONSE = "770A82021980940408010200";

    /**
     * The class has only static members, so it is never instantiated.
     */
    private TestCards() {
    }

    /**
     * Parses a hex string into its bytes through BinaryValue; every profile field below goes
     * through it.
     */
    public static byte[] hex(String s) {
        return BinaryValue.fromHex(s).getBytes();
    }

    /** A card as provisioning leaves it: its profile and its session-key cryptography (HMAC-SHA256 here). */
    public static PaymentCard provision(String instrumentId) throws Exception {
        MChipEngineProfile profile = new MchipEngineProfileBuilder()
                .withCommonProfileData(hex("0356"), hex("5413330089600010"), AccountType.CREDIT, ProductType.CREDIT, false)
                .withContactlessPaymentData(hex(PPSE_FCI), hex(GPO_RESPONSE),
                        hex("6F1D8407A0000000041010A512500A4D4153544552434152449F38039F1A02"),
                        hex("FFFFFFFFFFFF"), hex("06"), hex("06"), hex("A0000000041010"),
                        hex("0110A00000000000000000000000000000FF"), hex("0000"), hex("2D"),
                        false, false, false, true, false,
                        UmdGeneration.ALWAYS_GENERATE_VALID_UMD, CvmModel.CARD_LIKE)
                .withRecords((byte) 1, (byte) 1, hex("70165A0854133300896000105F24032712319F69039F6A04"))
                .withRecords((byte) 2, (byte) 1, hex("70178C109F02069F1A025F2A029A039C019F37045F28020356"))
                .buildProfile();
        // A one-element array lets the proxy's lambda change the counter, because captured locals
        // must be effectively final; every setContext call on this card shares it.
        final int[] atc = {0};
        McbpCrypto2D crypto = (McbpCrypto2D) java.lang.reflect.Proxy.newProxyInstance(
                TestCards.class.getClassLoader(), new Class<?>[]{McbpCrypto2D.class}, (proxy, method, args) -> {
                    if (method.getName().equals("setContext")) {
                        // The counter's high byte stays 0 and its low byte is the incremented
                        // count: the first call gives {0, 1}, the second {0, 2}, and because of
                        // the byte cast the 256th call gives {0, 0}.
                        final byte[] counter = {0, (byte) ++atc[0]};
                        return new CryptoContext() {
                            public byte[] getAtc() { return counter; }
                            public byte[] getProtectedIdn() { return new byte[0]; }
                        };
                    }
                    // Every call other than setContext is treated as a MAC request over args[0] as
                    // bytes, under one fixed test key.
                    Mac mac = Mac.getInstance("HmacSHA256");
                    mac.init(new SecretKeySpec(hex("00112233445566778899AABBCCDDEEFF"), "HmacSHA256"));
                    // Arrays.copyOf keeps only the first 8 of the 32 HMAC-SHA256 bytes.
                    return Arrays.copyOf(mac.doFinal((byte[]) args[0]), 8);
                });
        // This stub never reports the holder as authenticated; CDCVM is neither enabled nor
        // blocked, and the last authentication time is -1.
        WalletCdCvmManager cdCvm = new WalletCdCvmManager() {
            public long getTimeOfLastAuthentication() { return -1; }
            public boolean isAuthenticated() { return false; }
            public boolean isCdCvmBlocked() { return false; }
            public boolean isCdCvmEnabled() { return false; }
        };
        // This stub reports valid credentials for every scope, and UMD credentials are never
        // subject to CVM for any range.
        TransactionCredentialsManager credentials = new TransactionCredentialsManager() {
            public boolean hasValidCredentialsFor(CredentialsScope scope) { return true; }
            public boolean areUmdCredentialsSubjectToCvmFor(TransactionRange range, CredentialsScope scope) { return false; }
        };
        // Two single-entry DOL lists: tag 9F35 with byte 1 and tag 9F33 with byte 3.
        return new PaymentCard(instrumentId, profile, crypto, credentials, cdCvm,
                Collections.singletonList(new DolEntry(hex("9F35"), (byte) 1)),
                Collections.singletonList(new DolEntry(hex("9F33"), (byte) 3)));
    }

}
