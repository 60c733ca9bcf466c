/*
 * Builds an MChipEngine through its public constructor and checks remote payment (DSRP) and QR
 * code output against cryptograms recomputed in the test. engine always adds QRC data and adds
 * DSRP data only on request. It wires a CD-CVM manager that reports a fresh authentication, a
 * credentials manager that always has valid credentials, and a crypto proxy. The proxy answers
 * setContext with ATC 0001, sha256 with a real digest and every other method with a truncated
 * HMAC. Each test parses the TLV output and compares 9F26 with the MAC of the input it predicts.
 */
package com.sylatix.mchipengine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sylatix.mchipengine.dsrp.DsrpInputDataImpl;
import com.sylatix.mchipengine.dsrp.QrcInputDataImpl;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.utils.NullLogger;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.McbpCrypto2D;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.TransactionCredentialsManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletCdCvmManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AccountType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CryptogramDataType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ProductType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UcafVersion;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.CryptoContext;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DsrpOutputData;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.QrcOutputData;
import com.sylatix.mchipengine.walletinterface.walletexceptions.TransactionDeclinedException;
import com.sylatix.mchipengine.walletinterface.walletprofile.MchipEngineProfileBuilder;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

/** Remote payments (DSRP) and QR codes through the engine's entry, on a card profile the test makes. */
public class MChipEngineTest {
    private static final String PAN = "5413330089600010";
    private static final String IAD = "0110A00000000000000000000000000000FF";
    /**
     * The proxy and the expected values share this key, so the recomputed MACs match.
     */
    private static final byte[] KEY = BinaryValue.fromHex("00112233445566778899AABBCCDDEEFF").getBytes();

    private static byte[] hex(String s) {
        return BinaryValue.fromHex(s).getBytes();
    }

    /**
     * Each call builds a fresh engine from a new profile.
     */
    private static MChipEngine engine(boolean withDsrp) throws Exception {
        MchipEngineProfileBuilder builder = new MchipEngineProfileBuilder()
                .withCommonProfileData(hex("0356"), hex(PAN), AccountType.CREDIT, ProductType.CREDIT, false)
                .withQrcData(hex("A0000000041010"), hex("1980"), "MASTERCARD".getBytes(), hex("0102"), null, hex("0010"),
                        hex("0002"), hex("656E"), CvmModel.CDCVM_ALWAYS, UmdGeneration.ALWAYS_GENERATE_VALID_UMD,
                        hex(IAD), "https://bank.example".getBytes(), hex("50123456789"), hex("01"), hex("2712"), hex("250101"),
                        hex("5413330089600010D2712"), hex("5001A0B1C2D3E4F5"), hex("00"), true);
        // Without this block the profile has no DSRP data, and
        // remotePaymentWithoutDsrpProfileIsDeclined relies on that.
        if (withDsrp) {
            builder.withDsrpData(hex(IAD), hex("FFFFFFFFFFFF"), hex("2712"), hex("5413330089600010D2712"),
                    hex("1980"), hex("00"), null, null, UmdGeneration.ALWAYS_GENERATE_VALID_UMD, UcafVersion.V0,
                    CvmModel.CDCVM_ALWAYS);
        }
        // CD-CVM is enabled, not blocked and authenticated, so the CDCVM_ALWAYS model in the
        // profile can be met.
        WalletCdCvmManager cdCvm = new WalletCdCvmManager() {
            // the user unlocked the wallet just now
            public long getTimeOfLastAuthentication() { return System.currentTimeMillis(); }
            public boolean isAuthenticated() { return true; }
            public boolean isCdCvmBlocked() { return false; }
            public boolean isCdCvmEnabled() { return true; }
        };
        // Credentials are valid for every scope, and UMD credentials never need CVM.
        TransactionCredentialsManager credentials = new TransactionCredentialsManager() {
            public boolean hasValidCredentialsFor(CredentialsScope scope) { return true; }
            public boolean areUmdCredentialsSubjectToCvmFor(TransactionRange range, CredentialsScope scope) { return false; }
        };
        return new MChipEngine(builder.buildProfile(), crypto(), credentials, () -> true, cdCvm, null, null,
                Collections.emptyList(), Collections.emptyList(), new NullLogger("MChipEngineTest"));
    }

    /** The wallet's session-key cryptography: an HMAC-SHA256 from the JVM cut to 8 bytes, ATC 0001. */
    private static McbpCrypto2D crypto() {
        // Unlike a counter, setContext here returns ATC 0001 on every call, so each test expects
        // 0001.
        return (McbpCrypto2D) java.lang.reflect.Proxy.newProxyInstance(MChipEngineTest.class.getClassLoader(),
                new Class<?>[]{McbpCrypto2D.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "setContext":
                            return new CryptoContext() {
                                public byte[] getAtc() { return new byte[]{0, 1}; }
                                public byte[] getProtectedIdn() { return new byte[0]; }
                            };
                        case "sha256":
                            // Hashing is a real JDK SHA-256 over the first argument.
                            return java.security.MessageDigest.getInstance("SHA-256").digest((byte[]) args[0]);
                        default:
                            // Any other method is answered with the MAC of its first argument.
                            return mac((byte[]) args[0]);
                    }
                });
    }

    /**
     * Returns the first 8 bytes of HMAC-SHA256 under KEY.
     */
    private static byte[] mac(byte[] data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
        return Arrays.copyOf(mac.doFinal(data), 8);
    }

    /**
     * Builds input for a DE55 cryptogram with a fixed date, transaction type 0 and unpredictable
     * number 11223344.
     */
    private static DsrpInputDataImpl dsrpInput() {
        DsrpInputDataImpl input = new DsrpInputDataImpl();
        // the wallet gives amounts and codes as binary numbers (MPSdkDsrpInputData): 1000 and 356
        input.setAmount(hex("0000000003E8"));
        input.setCurrencyCode(hex("0164"));
        input.setCountryCode(hex("0164"));
        input.setTransactionDate(hex("261219"));
        input.setTransactionType((byte) 0);
        input.setUnpredictableNumber(hex("11223344"));
        input.setCryptogramType(CryptogramDataType.DE55);
        return input;
    }

    @Test
    public void remotePaymentGivesDe55WithCryptogram() throws Exception {
        DsrpOutputData output = engine(true).processDsrp(dsrpInput());

        // The PAN comes back as characters of the hex string, so it is compared as text.
        assertEquals(PAN, new String(output.getPan()));
        Map<BinaryValue, TlvObject> de55 = TlvObject.parseMultipleTlvsFromBytes(
                BinaryValue.of(output.getTransactionCryptogramData()), 0);
        // the cryptogram covers amounts, country, TVR, currency, date, type, UN, AIP, ATC and CVR
        BinaryValue cvr = de55.get(BinaryValue.fromHex("9F10")).getValue().copyOfRange(2, 8);
        // The expected input shows the binary input in BCD: amount 03E8 becomes 000000001000 and
        // code 0164 becomes 0356. The fields are amount (6 bytes), other amount (6), country (2),
        // TVR (5), currency (2), date (3), type (1), UN (4), AIP (2), ATC (2) and CVR (6), 39
        // bytes in all. 1980 is the AIP the profile sets.
        byte[] input = hex("000000001000" + "000000000000" + "0356" + "0000000000" + "0356" + "261219" + "00"
                + "11223344" + "1980" + "0001" + cvr.toHexString());
        assertArrayEquals(mac(input), de55.get(BinaryValue.fromHex("9F26")).getValue().getBytes());
        // The fixed ATC from the proxy.
        assertEquals("0001", de55.get(BinaryValue.fromHex("9F36")).getValue().toHexString());
    }

    @Test
    public void qrCodeCarriesCardAndCryptogram() throws Exception {
        // Amount 03E8 and codes 0164 are binary, as in dsrpInput.
        QrcOutputData output = engine(false).processQrcTransaction(
                new QrcInputDataImpl(hex("03E8"), hex("0164"), hex("0164"), hex("261219"), 1766102400L));

        // EMVCo consumer-presented QR: "CPV01", then the application template
        Map<BinaryValue, TlvObject> qr = TlvObject.parseMultipleTlvsFromBytes(
                BinaryValue.fromHex(new String(output.getQrcBuffer())), 0);
        assertEquals("CPV01", new String(qr.get(BinaryValue.fromHex("85")).getValue().getBytes()));
        // Template 61 holds the card data, and its 63 template holds the chip data with the
        // cryptogram.
        Map<BinaryValue, TlvObject> app = TlvObject.parseMultipleTlvsFromBytes(qr.get(BinaryValue.fromHex("61")).getValue(), 0);
        assertEquals(PAN, app.get(BinaryValue.fromHex("5A")).getValue().toHexString());
        Map<BinaryValue, TlvObject> chip = TlvObject.parseMultipleTlvsFromBytes(app.get(BinaryValue.fromHex("63")).getValue(), 0);
        // The binary amount 03E8 (1000) appears as BCD in 9F02.
        assertEquals("000000001000", value(chip, "9F02"));
        assertEquals("0001", value(chip, "9F36"));
        // the cryptogram covers what the code tells the acquirer, with the CVR the IAD reports
        byte[] input = hex(value(chip, "9F02") + "000000000000" + "0356" + value(chip, "95") + "0356" + "261219" + "00"
                + value(chip, "9F37") + "1980" + "0001" + value(chip, "9F10").substring(4, 16));
        assertArrayEquals(mac(input), chip.get(BinaryValue.fromHex("9F26")).getValue().getBytes());
    }

    /**
     * A missing tag makes this throw NullPointerException, which fails the test.
     */
    private static String value(Map<BinaryValue, TlvObject> tlvs, String tag) {
        return tlvs.get(BinaryValue.fromHex(tag)).getValue().toHexString();
    }

    @Test
    public void remotePaymentWithoutDsrpProfileIsDeclined() throws Exception {
        try {
            // engine(false) has QRC data only, so the DSRP request must be declined. Any other
            // exception type fails the test.
            engine(false).processDsrp(dsrpInput());
            fail("a profile without DSRP data gave a cryptogram");
        } catch (TransactionDeclinedException expected) {
        }
    }
}
