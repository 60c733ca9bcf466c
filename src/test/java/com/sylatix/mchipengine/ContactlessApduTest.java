/*
 * Drives a TransactionEngine with raw contactless command APDUs, the way a terminal would during a
 * tap. Each test first calls start. start builds a card profile with two records and adds the
 * wallet's own DOL entries. It then wires ContactlessCredentials and creates the engine, and only
 * after that constructs the five command processors. The tests then send SELECT, GET PROCESSING
 * OPTIONS, READ RECORD and GENERATE AC or COMPUTE CRYPTOGRAPHIC CHECKSUM in that order, checking
 * responses, engine state and the outcome the listener stores. Cryptography is an HMAC proxy, so
 * each expected cryptogram can be recomputed here, and tearDown releases the engine after each
 * test.
 */
package com.sylatix.mchipengine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sylatix.mchipengine.apduprocessing.commands.ComputeCryptographicChecksumCommandProcessor;
import com.sylatix.mchipengine.apduprocessing.commands.GenerateAcCommandProcessor;
import com.sylatix.mchipengine.apduprocessing.commands.GetProcessingOptionsCommandProcessor;
import com.sylatix.mchipengine.apduprocessing.commands.ReadRecordCommandProcessor;
import com.sylatix.mchipengine.apduprocessing.commands.SelectCommandProcessor;
import com.sylatix.mchipengine.assessment.GeneralChecks;
import com.sylatix.mchipengine.credentials.ContactlessCredentials;
import com.sylatix.mchipengine.dsrp.ContactlessLogImpl;
import com.sylatix.mchipengine.counter.TransactionTracker;
import com.sylatix.mchipengine.emvtags.ModelRegistry;
import com.sylatix.mchipengine.emvtags.TlvObject;
import com.sylatix.mchipengine.emvtags.TransactionState;
import com.sylatix.mchipengine.errors.ErrorCode;
import com.sylatix.mchipengine.errors.TransactionException;
import com.sylatix.mchipengine.profile.ProfileSet;
import com.sylatix.mchipengine.qrc.TransactionEngine;
import com.sylatix.mchipengine.transaction.ContactlessInfo;
import com.sylatix.mchipengine.transactionid.TransactionIdGenerator;
import com.sylatix.mchipengine.utils.DefaultAdviceManager;
import com.sylatix.mchipengine.utils.NoCredentialsManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.McbpCrypto2D;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.TransactionCredentialsManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletCdCvmManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionOutcome;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.CryptoContext;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AccountType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ProductType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mchipengine.walletinterface.walletprofile.MChipEngineProfile;
import com.sylatix.mchipengine.walletinterface.walletprofile.MchipEngineProfileBuilder;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Test;

/** A terminal's first commands against a provisioned contactless profile. */
public class ContactlessApduTest {
    /**
     * Sent back unchanged, followed by status 9000, as the answer to the PPSE SELECT.
     */
    private static final String PPSE_FCI = "6F23840E325041592E5359532E4444463031A511BF0C0E610C4F07A0000000041010870101";
    /**
     * The GPO response comes back unchanged, so the test compares it verbatim.
     */
    private static final String GPO_RESPONSE = "770A82021980940408010200";
    /**
     * The engine answers with this record with its UDOL grown: 9F6903 becomes 9F6906 and 9F3303 is
     * appended, so the template length goes from 16 to 19.
     */
    private static final String RECORD_1 = "70165A0854133300896000105F24032712319F69039F6A04";
    /**
     * Record 2 carries CDOL1, and appending 9F3303 raises its template length from 17 to 1A.
     */
    private static final String RECORD_2 = "70178C109F02069F1A025F2A029A039C019F37045F28020356";
    /**
     * The proxy's MAC and the test's recomputation both use this key, so an expected cryptogram
     * matches only while the two share it.
     */
    private static final byte[] KEY = hex("00112233445566778899AABBCCDDEEFF");

    /**
     * start sets this field and tearDown releases it, so every test must call start first.
     */
    private TransactionEngine engine;
    /**
     * Null until the listener's onTransactionProcessingFinished runs; the tests read it only after
     * the final command.
     */
    private TransactionOutcome outcome;
    /**
     * JUnit 4 makes a new instance for each test method, so the counter starts at 0 in each test
     * and the first crypto context reports ATC 0001.
     */
    private int atc;

    private static byte[] hex(String s) {
        return BinaryValue.fromHex(s).getBytes();
    }

    /**
     * Uses a credentials manager that reports valid credentials for every scope and never asks for
     * CVM on UMD credentials.
     */
    private void start(CvmModel cvmModel) throws Exception {
        start(cvmModel, new TransactionCredentialsManager() {
            public boolean hasValidCredentialsFor(CredentialsScope scope) { return true; }
            public boolean areUmdCredentialsSubjectToCvmFor(TransactionRange range, CredentialsScope scope) { return false; }
        });
    }

    /**
     * Every setter runs before the TransactionEngine is constructed, and the command processors
     * are created last.
     */
    private void start(CvmModel cvmModel, TransactionCredentialsManager credentialsManager) throws Exception {
        MChipEngineProfile profile = new MchipEngineProfileBuilder()
                .withCommonProfileData(hex("0356"), hex("5413330089600010"), AccountType.CREDIT, ProductType.CREDIT, false)
                .withContactlessPaymentData(hex(PPSE_FCI), hex(GPO_RESPONSE),
                        hex("6F1D8407A0000000041010A512500A4D4153544552434152449F38039F1A02"),
                        hex("FFFFFFFFFFFF"), hex("06"), hex("06"), hex("A0000000041010"),
                        hex("0110A00000000000000000000000000000FF"), hex("0000"), hex("2D"),
                        false, false, false, true, false,
                        UmdGeneration.ALWAYS_GENERATE_VALID_UMD, cvmModel)
                .withRecords((byte) 1, (byte) 1, hex(RECORD_1))
                .withRecords((byte) 2, (byte) 1, hex(RECORD_2))
                .buildProfile();
        // the wallet's own PDOL entry (terminal type) and terminal DOL entry (terminal capabilities)
        ProfileSet profileSet = new ProfileSet(profile,
                Collections.singletonList(new DolEntry(hex("9F35"), (byte) 1)),
                Collections.singletonList(new DolEntry(hex("9F33"), (byte) 3)));

        // wired as CardProcessorFactory wires a contactless transaction
        ContactlessCredentials credentials = new ContactlessCredentials();
        credentials.setAssessment(new GeneralChecks());
        credentials.setContextHandler(new ContactlessInfo(credentials));
        // The listener only captures the outcome and ignores the timeout callback.
        credentials.setInterfaceHandler(new TransactionEventListener2() {
            @Override
            public void onTransactionProcessingFinished(ContactlessLogImpl log) {
                outcome = log.getTransactionOutcome();
            }

            @Override
            public void onNotReceivedApduWithinTimeLimit() {
            }
        });
        credentials.setTransactionRecord(profileSet);
        credentials.setEmvTagData(new ModelRegistry());
        credentials.setEmvTagSet(new TransactionState());
        // This CD-CVM manager reports no authentication, no block and not enabled, so no decision
        // that needs CD-CVM can be met; flexibleCdCvmWithoutCdCvmDeclines relies on this.
        WalletCdCvmManager cdCvm = new WalletCdCvmManager() {
            public long getTimeOfLastAuthentication() { return -1; }
            public boolean isAuthenticated() { return false; }
            public boolean isCdCvmBlocked() { return false; }
            public boolean isCdCvmEnabled() { return false; }
        };
        // The same cdCvm object goes to the tracker and to the credentials, so both see one
        // answer.
        credentials.setDataHandler(new TransactionTracker(cdCvm));
        credentials.setCdCvmManager(cdCvm);
        // Consent is always granted.
        credentials.setConsentManager(() -> true);
        credentials.setAdviceManager(new DefaultAdviceManager());
        credentials.setCredentialsManager(credentialsManager);
        credentials.setCrypto2D(crypto());
        credentials.setPairHandler(new TransactionIdGenerator(false));
        engine = new TransactionEngine(credentials);
        // as MChipEngine.initCommandHandlers: loading the processors registers them
        new SelectCommandProcessor();
        new GetProcessingOptionsCommandProcessor();
        new ReadRecordCommandProcessor();
        new GenerateAcCommandProcessor();
        new ComputeCryptographicChecksumCommandProcessor();
    }

    /** The wallet's session-key cryptography, here an HMAC-SHA256 from the JVM, cut to 8 bytes. */
    private McbpCrypto2D crypto() {
        // For setContext the proxy returns a fresh context with the next ATC. Every other method
        // is answered with the MAC of its first argument, which must be a byte array.
        return (McbpCrypto2D) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{McbpCrypto2D.class}, (proxy, method, args) -> {
                    if (method.getName().equals("setContext")) {
                        // The ATC is two bytes with a zero high byte. The first call in a test
                        // gives {0, 1}, shown as 0001.
                        final byte[] counter = {0, (byte) ++atc};
                        return new CryptoContext() {
                            public byte[] getAtc() { return counter; }
                            public byte[] getProtectedIdn() { return new byte[0]; }
                        };
                    }
                    return mac((byte[]) args[0]);
                });
    }

    /**
     * Returns the first 8 of the 32 HMAC-SHA256 bytes. The proxy and the assertions both call this
     * method.
     */
    private static byte[] mac(byte[] data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(KEY, "HmacSHA256"));
        return Arrays.copyOf(mac.doFinal(data), 8);
    }

    @After
    public void tearDown() {
        engine.release();
    }

    @Test
    public void answersATerminalsTap() throws Exception {
        start(CvmModel.CARD_LIKE);
        // The response is the profile's PPSE FCI followed by 9000.
        assertEquals(PPSE_FCI + "9000", BinaryValue.of(engine.processApdu(hex("00A404000E325041592E5359532E444446303100"))).toHexString());

        // the FCI's PDOL now asks for the wallet's terminal-type entry too
        assertEquals("6F208407A0000000041010A515500A4D4153544552434152449F38069F1A029F35019000",
                BinaryValue.of(engine.processApdu(hex("00A4040007A000000004101000"))).toHexString());
        // Selecting the payment AID moves the engine from NOT_SELECTED to SELECTED.
        assertEquals(TransactionEngine.EngineState.SELECTED, engine.getState());

        // GPO with Lc 05 carries the 83 template holding three bytes of PDOL data, and the engine
        // answers with the stored response.
        assertEquals(GPO_RESPONSE + "9000", BinaryValue.of(engine.processApdu(hex("80A8000005830303562200"))).toHexString());
        assertEquals(TransactionEngine.EngineState.INITIATED, engine.getState());
        // The tap data is the three PDOL bytes: 2 for 9F1A (0356) plus 1 for the added 9F35 entry
        // (22).
        assertArrayEquals(hex("035622"), engine.getContext().getTapData().getBytes());

        // record 1 of SFI 1 (the AFL's only record): its UDOL gains the wallet's terminal-capabilities entry
        assertEquals("70195A0854133300896000105F24032712319F69069F6A049F33039000",
                BinaryValue.of(engine.processApdu(hex("00B2010C00"))).toHexString());
        // record 2 holds CDOL1, which gains the terminal-capabilities entry as well
        assertEquals("701A8C139F02069F1A025F2A029A039C019F37049F33035F280203569000",
                BinaryValue.of(engine.processApdu(hex("00B2020C00"))).toHexString());

        // 42 hex characters make 21 bytes, which matches the Lc 15 of the GENERATE AC command
        // below.
        String cdolData = "000000001000035603562612190011223344604000"; // CDOL1 order, 9F33 last
        byte[] genAc = engine.processApdu(hex("80AE800015" + cdolData + "00"));
        // The last two bytes are the status word.
        assertEquals("9000", BinaryValue.of(genAc).copyOfRange(genAc.length - 2, genAc.length).toHexString());
        // Strips the status word, parses the outer template, and splits its value into TLVs keyed
        // by tag.
        Map<BinaryValue, TlvObject> fields = TlvObject.parseMultipleTlvsFromBytes(
                TlvObject.parseBytes(Arrays.copyOf(genAc, genAc.length - 2)).getValue(), 0);
        assertEquals("80", fields.get(BinaryValue.fromHex("9F27")).getValue().toHexString()); // ARQC
        // This is the first setContext call in the test, so the ATC is 0001.
        assertEquals("0001", fields.get(BinaryValue.fromHex("9F36")).getValue().toHexString());
        // the cryptogram covers the CDOL1 values, the ATC and the CVR the IAD reports
        BinaryValue cvr = fields.get(BinaryValue.fromHex("9F10")).getValue().copyOfRange(2, 8);
        // The expected MAC input is 21 bytes of CDOL data, 2 of ATC and 6 of CVR, 29 bytes in all.
        assertArrayEquals(mac(BinaryValue.fromHex(cdolData + "0001" + cvr.toHexString()).getBytes()),
                fields.get(BinaryValue.fromHex("9F26")).getValue().getBytes());
        // The engine reports AUTHORIZE_ONLINE through the listener, which fits the ARQC above.
        assertEquals(TransactionOutcome.AUTHORIZE_ONLINE, outcome);
    }

    @Test
    public void gpoBeforeSelectIsRefused() throws Exception {
        start(CvmModel.CARD_LIKE);
        // No SELECT came first, so the engine throws for the GPO instead of answering.
        assertError(ErrorCode.CONDITIONS_OF_USE_NOT_SATISFIED, "80A8000005830303562200");
    }

    @Test
    public void unknownAidIsNotFound() throws Exception {
        start(CvmModel.CARD_LIKE);
        // An AID the profile lacks is refused, and the state stays NOT_SELECTED.
        assertError(ErrorCode.FILE_NOT_FOUND, "00A4040007A000000004999900");
        assertEquals(TransactionEngine.EngineState.NOT_SELECTED, engine.getState());
    }

    @Test
    public void missingRecordIsNotFound() throws Exception {
        start(CvmModel.CARD_LIKE);
        engine.processApdu(hex("00A4040007A000000004101000"));
        // P2 14 is SFI 2 shifted left by three with 4 added. The profile has records only in SFI
        // 1, so record 2 of SFI 2 is not found.
        assertError(ErrorCode.RECORD_NOT_FOUND, "00B2021400");
    }

    @Test
    public void flexibleCdCvmWithoutCdCvmDeclines() throws Exception {
        // the amount's range is not known to be low, and the wallet has no CD-CVM: AAC
        start(CvmModel.FLEXIBLE_CDCVM);
        // A CID of 00 is the AAC.
        assertEquals("00", tapToCid());
        assertEquals(TransactionOutcome.DECLINE_BY_CARD, outcome);
    }

    @Test
    public void walletWithoutCredentialsDeclines() throws Exception {
        // the engine's stand-in when the wallet gives no credentials manager
        start(CvmModel.CARD_LIKE, new NoCredentialsManager());
        assertEquals("00", tapToCid());
        assertEquals(TransactionOutcome.DECLINE_BY_CARD, outcome);
    }

    @Test
    public void magStripeTapReturnsCvc3() throws Exception {
        start(CvmModel.CARD_LIKE);
        engine.processApdu(hex("00A4040007A000000004101000"));
        engine.processApdu(hex("80A8000005830303562200"));
        engine.processApdu(hex("00B2010C00"));
        // UDOL values: unpredictable number (9F6A), terminal capabilities (9F33)
        byte[] ccc = engine.processApdu(hex("802A8E8007" + "12345678" + "604000" + "00"));
        Map<BinaryValue, TlvObject> fields = TlvObject.parseMultipleTlvsFromBytes(
                TlvObject.parseBytes(Arrays.copyOf(ccc, ccc.length - 2)).getValue(), 0);
        // Only one crypto context is set in this test, so the ATC is 0001.
        assertEquals("0001", fields.get(BinaryValue.fromHex("9F36")).getValue().toHexString());
        // CVC3 (track 2) over IVCVC3, the unpredictable number and the ATC
        assertArrayEquals(Arrays.copyOf(mac(hex("0000" + "12345678" + "0001")), 2),
                fields.get(BinaryValue.fromHex("9F61")).getValue().getBytes());
        assertEquals(TransactionOutcome.AUTHORIZE_ONLINE, outcome);
    }

    /** SELECT, GPO, READ RECORD 2, GENERATE AC: the CID the card answers. */
    private String tapToCid() throws Exception {
        engine.processApdu(hex("00A4040007A000000004101000"));
        engine.processApdu(hex("80A8000005830303562200"));
        engine.processApdu(hex("00B2020C00"));
        byte[] genAc = engine.processApdu(hex("80AE800015000000001000035603562612190011223344604000" + "00"));
        return TlvObject.parseMultipleTlvsFromBytes(TlvObject.parseBytes(Arrays.copyOf(genAc, genAc.length - 2))
                .getValue(), 0).get(BinaryValue.fromHex("9F27")).getValue().toHexString();
    }

    /**
     * The AssertionError from fail is not a TransactionException, so it escapes the catch and
     * fails the test. Any other exception also propagates.
     */
    private void assertError(ErrorCode expected, String command) {
        try {
            engine.processApdu(hex(command));
            fail("no error for " + command);
        } catch (TransactionException e) {
            assertEquals(expected, e.getErrorCode());
        }
    }
}
