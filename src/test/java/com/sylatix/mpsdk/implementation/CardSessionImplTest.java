/*
 * Runs the card manager under Robolectric with every collaborator replaced by a dynamic proxy.
 * proxy answers from a map of method names, database keeps profiles, states and credentials in the
 * test's maps, and the crypto proxy MACs cryptogram data with the given session keys.
 * provisionedCard provisions a profile through onProvisionSucceeded and fetches the card by id.
 * The payment tests then write an ACTIVATED state and a JSON credential with status 0 straight
 * into the maps, make a DSRP or QR payment, and check the result and the recorded events. Without
 * the state write the card stays not activated and refuses.
 */
package com.sylatix.mpsdk.implementation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mpsdk.componentinterface.Card;
import com.sylatix.mpsdk.componentinterface.CardAccountType;
import com.sylatix.mpsdk.componentinterface.CardCvmModel;
import com.sylatix.mpsdk.componentinterface.CardProductType;
import com.sylatix.mpsdk.componentinterface.CardUcafVersion;
import com.sylatix.mpsdk.componentinterface.CardUmdConfig;
import com.sylatix.mpsdk.componentinterface.CardholderValidator;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.QrcTransactionContext;
import com.sylatix.mpsdk.componentinterface.QrcTransactionOutcome;
import com.sylatix.mpsdk.componentinterface.Records;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.DsrpData;
import com.sylatix.mpsdk.componentinterface.DsrpTransactionContext;
import com.sylatix.mpsdk.componentinterface.DsrpTransactionOutcome;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.RemoteCryptogramType;
import com.sylatix.mpsdk.componentinterface.WalletData;
import com.sylatix.mpsdk.componentinterface.crypto.TransactionCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.database.McbpDataBase;
import com.sylatix.mpsdk.componentinterface.database.state.CardState;
import com.sylatix.mpsdk.interfaces.CardManagerEventListener;

import java.lang.reflect.Proxy;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A card profile the remote management delivers is saved by the card manager, comes back as a card session built by
 * CardBuilder, and pays remotely (DSRP) with a single use key from the database; a card not yet activated refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class CardSessionImplTest {
    private static final String PAN = "5413330089600010";
    /**
     * Keys are "profile:" or "state:" followed by the card id.
     */
    private final Map<String, Object> db = new HashMap<>();
    /**
     * Insertion order fixes the order of the id list and of the search by status.
     */
    private final Map<String, byte[]> credentials = new LinkedHashMap<>();
    /**
     * Status by credential id. The database proxy compares it as an int, so every credential needs
     * an entry.
     */
    private final Map<String, Integer> credentialStatus = new HashMap<>();
    /**
     * Callbacks may add events from another thread while the test polls, so the list is
     * synchronized.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private static byte[] hex(String s) {
        return BinaryValue.fromHex(s).getBytes();
    }

    /**
     * Answers by method name alone, ignoring arguments. A value whose type does not fit the
     * method's return type fails at the call with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Map<String, Object> values) {
        return (T) Proxy.newProxyInstance(CardSessionImplTest.class.getClassLoader(), new Class<?>[]{type},
                (p, m, a) -> values.containsKey(m.getName()) ? values.get(m.getName()) : none(m.getReturnType()));
    }

    /**
     * Only boolean, int and long get zero values. Any other primitive return type gets null, which
     * a proxy turns into NullPointerException.
     */
    private static Object none(Class<?> type) {
        if (type == boolean.class) return Boolean.FALSE;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        return null;
    }

    /** The wallet's database: profiles, card states and credentials kept in maps. */
    private McbpDataBase database() {
        return (McbpDataBase) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{McbpDataBase.class},
                (p, m, a) -> {
                    switch (m.getName()) {
                        case "saveCardProfile": db.put("profile:" + a[0], a[1]); return null;
                        case "getCardProfileByCardId": return db.get("profile:" + a[0]);
                        // With no saved state the card reads as NOT_ACTIVATED;
                        // cardNotYetActivatedRefusesAPayment relies on this.
                        case "getCardStateByCardId": return db.getOrDefault("state:" + a[0], CardState.NOT_ACTIVATED.getValue());
                        case "saveCardStateByCardId": db.put("state:" + a[0], a[1]); return null;
                        // Returns a copy, so callers cannot change the map's keys.
                        case "getTransactionCredentialIdsForCardId": return new ArrayList<>(credentials.keySet());
                        // The second argument is the credential id.
                        case "getTransactionCredentialForCardId": return credentials.get(a[1]);
                        case "getTransactionCredentialStatusForCardId": return credentialStatus.get(a[1]);
                        case "getFirstTransactionCredentialIdForCardIdWithStatus":
                            for (String id : credentials.keySet()) {
                                // Unboxes the stored Integer, so a credential without a status
                                // entry throws here.
                                if (credentialStatus.get(id) == (int) a[1]) return id;
                            }
                            return null;
                        case "updateTransactionCredentialStatusForCardId":
                            // Only records the change and leaves credentialStatus as it is. The
                            // DSRP test expects "credential 7 -> 3", where 7 is the atc in the
                            // stored credential.
                            events.add("credential " + a[1] + " -> " + a[2]);
                            return null;
                        // The first argument is the card id, so the tests look for "log CARD-1".
                        case "saveTransactionLogForCardId": events.add("log " + a[0]); return null;
                        case "getTransactionLogIdsForCardId": return Collections.emptyList();
                        case "getAllCardIds": return Collections.emptyList();
                        default: return none(m.getReturnType());
                    }
                });
    }

    /** Session keys stand as given; the cryptograms are an HMAC-SHA256 of the data under each key, cut to 8 bytes. */
    private static TransactionCrypto crypto() {
        return (TransactionCrypto) Proxy.newProxyInstance(CardSessionImplTest.class.getClassLoader(),
                new Class<?>[]{TransactionCrypto.class}, (p, m, a) -> {
                    switch (m.getName()) {
                        // The second argument is returned as the derived session key.
                        case "deriveSessionKeyFromSingleUseKey": return a[1];
                        // Wraps the raw key, and the cryptogram step reads it back with
                        // getEncryptedData as the HMAC key.
                        case "encryptSessionKey": return new LocalDekEncryptedData((byte[]) a[0]);
                        case "buildGenerateAcCryptograms":
                        case "buildComputeCcCryptograms":
                            // The MD cryptogram uses the key in the second argument and the UMD
                            // cryptogram the key in the third, both over the data in the first.
                            byte[] md = mac(((LocalDekEncryptedData) a[1]).getEncryptedData(), (byte[]) a[0]);
                            byte[] umd = mac(((LocalDekEncryptedData) a[2]).getEncryptedData(), (byte[]) a[0]);
                            return new TransactionCrypto.TransactionCryptograms() {
                                public byte[] getMdCryptogram() { return md; }
                                public byte[] getUmdCryptogram() { return umd; }
                            };
                        case "sha256": return MessageDigest.getInstance("SHA-256").digest((byte[]) a[0]);
                        case "sha1": return MessageDigest.getInstance("SHA-1").digest((byte[]) a[0]);
                        // Every other method returns null.
                        default: return null;
                    }
                });
    }

    /**
     * Returns the first 8 bytes of HMAC-SHA256 under the given key.
     */
    private static byte[] mac(byte[] key, byte[] data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return Arrays.copyOf(mac.doFinal(data), 8);
    }

    /**
     * Builds a version 2 DigitizedCard from map-backed proxies with DSRP, wallet and contactless
     * data. Any method not in a map returns a zero value or null.
     */
    private DigitizedCard profile() {
        Map<String, Object> dsrp = new HashMap<>();
        dsrp.put("getAip", hex("1980"));
        dsrp.put("getCvmModel", CardCvmModel.CDCVM_ALWAYS);
        dsrp.put("getCvrMaskAnd", hex("FFFFFFFFFFFF"));
        dsrp.put("getExpiryDate", hex("2712"));
        dsrp.put("getIssuerApplicationData", hex("0110A00000000000000000000000000000FF"));
        dsrp.put("getPanSequenceNumber", hex("00"));
        dsrp.put("getTrack2EquivalentData", hex(PAN + "D2712"));
        dsrp.put("getUcafVersion", CardUcafVersion.V0);
        dsrp.put("getUmdGeneration", CardUmdConfig.ALWAYS_GENERATE_VALID_UMD);
        Map<String, Object> wallet = new HashMap<>();
        wallet.put("getAccountType", CardAccountType.CREDIT);
        wallet.put("getProductType", CardProductType.CREDIT);
        wallet.put("getCardholderValidator", CardholderValidator.LOCALLY_VERIFIED_CDCVM);
        wallet.put("getCvmResetTimeout", 30);
        wallet.put("getDualTapResetTimeout", 30);
        Map<String, Object> card = new HashMap<>();
        card.put("getCardCountryCode", hex("0356"));
        card.put("getDigitizedCardId", hex("5413330089600010FFFF"));
        card.put("getPan", hex(PAN));
        card.put("getVersion", ProfileVersion.V2);
        card.put("getDsrpData", proxy(DsrpData.class, dsrp));
        card.put("getWalletData", proxy(WalletData.class, wallet));
        card.put("isTransactionIdRequired", false);
        card.put("getContactlessPaymentData", proxy(ContactlessPaymentData.class, contactless()));
        return proxy(DigitizedCard.class, card);
    }

    /** The card's contactless data: PPSE and payment FCI, GPO response, two records (PAN, dates, track 2; CDOL1). */
    private static Map<String, Object> contactless() {
        Map<String, Object> values = new HashMap<>();
        values.put("getAid", hex("A0000000041010"));
        values.put("getPpseFci", hex("6F23840E325041592E5359532E4444463031A511BF0C0E610C4F07A0000000041010870101"));
        values.put("getPaymentFci", hex("6F248407A0000000041010A519500A4D415354455243415244870101BF0C079F6E0420700000"));
        values.put("getGpoResponse", hex("770A82021980940408010200"));
        values.put("getIssuerApplicationData", hex("0110A00000000000000000000000000000FF"));
        values.put("getCvrMaskAnd", hex("FFFFFFFFFFFF"));
        values.put("getCdol1RelatedDataLength", 29);
        values.put("getCvmModel", CardCvmModel.CDCVM_ALWAYS);
        values.put("getUmdGeneration", CardUmdConfig.ALWAYS_GENERATE_VALID_UMD);
        values.put("getIccPrivateKeyCrtComponents", new LocalDekEncryptedData(new byte[0]));
        // Record 1 holds the PAN, dates and track 2 data, and record 2 holds CDOL1; both share SFI
        // byte 0C.
        values.put("getRecords", Arrays.asList(record(1, "702D5A0854133300896000105F24032712315F25032501015F340100570B5413330089600010D2712F9F69039F6A04"),
                record(2, "70178C109F02069F1A025F2A029A039C019F37045F28020356")));
        return values;
    }

    private static Records record(int number, String value) {
        Map<String, Object> values = new HashMap<>();
        values.put("getRecordNumber", (byte) number);
        values.put("getSfi", hex("0C"));
        values.put("getRecordValue", hex(value));
        return proxy(Records.class, values);
    }

    /**
     * The listener logs each callback as its method name plus first argument and answers true to
     * boolean methods.
     */
    private Card provisionedCard() throws Exception {
        CardManagerEventListener listener = (CardManagerEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CardManagerEventListener.class}, (p, m, a) -> {
                    events.add(m.getName() + " " + a[0]);
                    return m.getReturnType() == boolean.class ? true : null;
                });
        CardManagerImpl manager = new CardManagerImpl(() -> true, crypto(), database(), new DefaultAdviceManager(),
                proxy(com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationManager.class, new HashMap<>()),
                listener, proxy(com.sylatix.mpsdk.interfaces.TransactionEventListener.class, new HashMap<>()), false,
                card -> false, proxy(com.sylatix.mpsdk.interfaces.CdCvmStatusProvider.class, cdCvm()),
                null, null, null, proxy(com.sylatix.mpsdk.interfaces.McbpV1ToMcbpV2ProfileMappingDefaults.class, new HashMap<>()),
                new AlwaysAccessibleCredentialsPolicy(), false);
        manager.onProvisionSucceeded(profile(), "CARD-1");
        // The provisioning callback must be the first event, before any log or credential update.
        assertEquals("onCardProvisionCompleted CARD-1", events.get(0));
        return manager.getCardById("CARD-1");
    }

    /**
     * CD-CVM passed just now, is enabled and is not blocked, which fits CDCVM_ALWAYS.
     */
    private static Map<String, Object> cdCvm() {
        Map<String, Object> values = new HashMap<>();
        values.put("isCdCvmSuccessful", true);
        values.put("isCdCvmBlocked", false);
        values.put("isCdCvmEnabled", true);
        values.put("getTimeOfLastSuccessfulCdCvm", System.currentTimeMillis());
        return values;
    }

    /**
     * A DE55 purchase of 1000 in code 356, dated now, with unpredictable number 12345678 in hex.
     */
    private static DsrpTransactionContext purchase() {
        return new DsrpTransactionContext() {
            public RemoteCryptogramType getCryptogramType() { return RemoteCryptogramType.DE55; }
            public int getCurrencyCode() { return 356; }
            public Integer getOptionalCountryCode() { return 356; }
            public java.util.Date getOptionalTransactionDate() { return new java.util.Date(); }
            public Byte getOptionalTransactionType() { return 0; }
            public long getTransactionAmount() { return 1000; }
            public long getUnpredictableNumber() { return 0x12345678L; }
        };
    }

    @Test
    public void provisionedCardPaysRemotelyWithItsSingleUseKey() throws Exception {
        Card card = provisionedCard();
        assertNotNull(card);
        // Writing into the map that getCardStateByCardId reads makes the card active without going
        // through the manager.
        db.put("state:CARD-1", CardState.ACTIVATED.getValue());
        // A credential with remote-payment keys and atc 7.
        String key = "{\"id\":\"tc-1\",\"sukInfo\":\"00\",\"sukRemotePaymentUmd\":\"00112233445566778899AABBCCDDEEFF\","
                + "\"sessionKeyRemotePaymentMd\":\"FFEEDDCCBBAA99887766554433221100\","
                + "\"sessionKeyRemotePaymentUmd\":\"00112233445566778899AABBCCDDEEFF\",\"idn\":\"0102030405060708\","
                + "\"atc\":7,\"hash\":\"ABCD\"}";
        credentials.put("tc-1", key.getBytes());
        credentialStatus.put("tc-1", 0);

        DsrpTransactionOutcome outcome = card.processDsrpTransaction(purchase());
        assertEquals(DsrpTransactionOutcome.Result.OK, outcome.getResult());
        assertEquals(PAN, outcome.getDsrpOutputData().getPan());
        assertEquals(RemoteCryptogramType.DE55, outcome.getDsrpOutputData().getCryptogramType());
        assertNotNull(outcome.getDsrpOutputData().getTransactionCryptogramData());
        // The log is already saved when processDsrpTransaction returns.
        assertEquals(true, events.contains("log CARD-1"));
        // the key is marked used for DSRP on the session's own thread
        long end = System.currentTimeMillis() + 10_000;
        // Waits up to ten seconds, running pending main-looper tasks and sleeping 20 ms between
        // checks. The assertion after the loop fails if the update never came.
        while (!events.contains("credential 7 -> 3") && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(true, events.contains("credential 7 -> 3"));
    }

    @Test
    public void provisionedCardMakesAQrCode() throws Exception {
        Card card = provisionedCard();
        db.put("state:CARD-1", CardState.ACTIVATED.getValue());
        // This credential carries contactless keys instead of remote-payment keys and has atc 9.
        String key = "{\"id\":\"tc-1\",\"sukInfo\":\"00\",\"sukContactlessUmd\":\"00112233445566778899AABBCCDDEEFF\","
                + "\"sessionKeyContactlessMd\":\"FFEEDDCCBBAA99887766554433221100\","
                + "\"sessionKeyContactlessUmd\":\"00112233445566778899AABBCCDDEEFF\",\"idn\":\"0102030405060708\","
                + "\"atc\":9,\"hash\":\"ABCD\"}";
        credentials.put("tc-1", key.getBytes());
        credentialStatus.put("tc-1", 0);

        QrcTransactionOutcome outcome = card.processQrcTransaction(new QrcTransactionContext() {
            public Long getOptionalAmount() { return 2500L; }
            public Integer getOptionalCountryCode() { return 356; }
            public Integer getOptionalCurrencyCode() { return 356; }
            public Long getOptionalEpochTimeInSeconds() { return null; }
            public java.util.Date getOptionalTransactionDate() { return new java.util.Date(); }
        });
        assertEquals(QrcTransactionOutcome.Result.OK, outcome.getResult());
        // EMVCo consumer-presented QR: "CPV01", then the application template with the card's AID
        String qr = new String(outcome.getQrcOutputData().getQrcBuffer());
        // The buffer is hex text, so the tag 85 header 8505 comes first, followed by its five
        // bytes.
        assertEquals(true, qr.startsWith("85054350563031"));
        // Tag 4F with length 07 carries the AID that getAid returns.
        assertEquals(true, qr.contains("4F07A0000000041010"));
        assertEquals(true, events.contains("log CARD-1"));
    }

    @Test
    public void aRecordLongerThanItsDataGivesNoQrcProfile() {
        Map<String, Object> values = contactless();
        // The template declares 16 (22 bytes) but holds only 7 bytes after its header, so
        // createQrcData returns null.
        values.put("getRecords", Collections.singletonList(record(1, "70165A085413330089")));
        assertNull(QrcDataFactory.createQrcData("5413330089600010FFFF", proxy(ContactlessPaymentData.class, values),
                ProfileVersion.V2, com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel.CDCVM_ALWAYS));
        // Only the records differ from the first call, so the full contactless data still gives a
        // QRC profile.
        assertNotNull(QrcDataFactory.createQrcData("5413330089600010FFFF", proxy(ContactlessPaymentData.class, contactless()),
                ProfileVersion.V2, com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel.CDCVM_ALWAYS));
    }

    @Test
    public void cardNotYetActivatedRefusesAPayment() throws Exception {
        Card card = provisionedCard();
        // No state was written, so the database default NOT_ACTIVATED applies and the payment gets
        // ERROR_WRONG_STATE with no output data.
        DsrpTransactionOutcome outcome = card.processDsrpTransaction(purchase());
        assertEquals(DsrpTransactionOutcome.Result.ERROR_WRONG_STATE, outcome.getResult());
        assertNull(outcome.getDsrpOutputData());
    }
}
