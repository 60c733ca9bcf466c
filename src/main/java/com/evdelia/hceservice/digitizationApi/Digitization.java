/*
 * Each public call reports onStarted on the caller's thread and then runs its server exchange on a
 * new worker thread through run. All later callbacks are posted to the main looper, and any
 * exception becomes onError with code 500. checkCardEligibility stores the eligible answer in a
 * shared field, and digitize sends that answer's receipt, so digitize must follow a successful
 * check. On approval, provision turns the server's profile JSON into a PaymentCard with its own
 * MAC-based crypto and credentials check, and the card is added to EvdeliaSdk. performCardLcm
 * changes a card's state or removes it only after the server answers 200.
 */
package com.evdelia.hceservice.digitizationApi;

import android.os.Handler;
import android.os.Looper;

import com.evdelia.hceservice.common.ApduSdkError;
import com.evdelia.hceservice.common.EvdeliaSdk;
import com.evdelia.hceservice.common.PaymentCard;
import com.evdelia.hceservice.common.SdkError;
import com.evdelia.hceservice.common.SdkException;
import com.evdelia.hceservice.internalSdkListeners.CommonListener;
import com.evdelia.hceservice.listeners.CheckCardEligibilityListener;
import com.evdelia.hceservice.listeners.DigitizationListener;
import com.evdelia.hceservice.listeners.ResponseListener;
import com.evdelia.hceservice.pojo.CardLCMOperationResponse;
import com.evdelia.hceservice.pojo.checkcardeligibility.CheckCardEligibilityResponse;
import com.evdelia.hceservice.requestobjects.CardEligibilityRequestParam;
import com.evdelia.hceservice.requestobjects.CardLcmOperation;
import com.evdelia.hceservice.requestobjects.CardLcmRequestParam;
import com.evdelia.hceservice.requestobjects.DigitizationRequestParam;
import com.evdelia.hceservice.responseobject.contentguid.ContentGuid;
import com.evdelia.hceservice.util.UrlProvider;
import com.google.gson.GsonBuilder;
import com.sylatix.mchipengine.utils.BinaryValue;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.McbpCrypto2D;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.TransactionCredentialsManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletCdCvmManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AccountType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeyType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeysContext;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ProductType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.TransactionRange;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.CryptoContext;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mchipengine.walletinterface.walletprofile.MchipEngineProfileBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Digitizes a card against the card (token) server: the eligibility check (which brings the terms the customer must
 * accept), the token's provisioning into a wallet card that pays through the HCE service, and the token's life cycle
 * (suspend, resume, delete). The server's answers reach the listeners on the main thread.
 */
public class Digitization {
    /**
     * Created lazily under the synchronized getInstance, so concurrent first calls share one
     * instance.
     */
    private static Digitization instance;
    /**
     * Bound to the main looper; every callback after onStarted goes through it, so listeners run
     * on the UI thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /** The last eligible card's answer: digitize provisions the card its receipt names. */
    private volatile CheckCardEligibilityResponse eligibility;

    private Digitization() {
    }

    public static synchronized Digitization getInstance() {
        if (instance == null) {
            instance = new Digitization();
        }
        return instance;
    }

    public void checkCardEligibility(final CardEligibilityRequestParam param, final CheckCardEligibilityListener listener) {
        listener.onStarted();
        run(listener, () -> {
            JSONObject request = new JSONObject()
                    .put("accountNumber", text(param.getAccountNumber()))
                    .put("expiryMonth", text(param.getExpiryMonth()))
                    .put("expiryYear", text(param.getExpiryYear()))
                    .put("cardholderName", param.getCardholderName())
                    .put("consumerEntryMode", param.getConsumerEntryMode())
                    .put("panSource", param.getPanSource())
                    .put("locale", param.getLocale())
                    .put("userId", param.getUserId());
            CheckCardEligibilityResponse response = new GsonBuilder().create()
                    .fromJson(post("/checkEligibility", request), CheckCardEligibilityResponse.class);
            // The server's code is compared as the string "200"; fail converts it to an int, so
            // "404" becomes 404 and a non-numeric code becomes 0. An empty body makes fromJson
            // return null, and the resulting exception reaches the listener as code 500 through
            // run.
            if (!"200".equals(response.getResponseCode())) {
                fail(listener, response.getResponseCode(), response.getResponseMessage());
                return;
            }
            // Stored before the terms are fetched, so if the asset request fails the listener gets
            // onError but a later digitize still uses this answer.
            eligibility = response;
            final ContentGuid terms = new GsonBuilder().create().fromJson(
                    post("/asset", new JSONObject().put("assetId", response.getTermsAndConditionsAssetId())),
                    ContentGuid.class);
            main.post(() -> listener.onTermsAndConditionsRequired(terms));
        });
    }

    /** Provisions the card of the last eligibility check, whose terms the customer accepted. */
    public void digitize(final DigitizationRequestParam param, final DigitizationListener listener) {
        listener.onStarted();
        // Read on the caller's thread before the worker starts, so a check finishing meanwhile
        // cannot change which receipt this request sends. When no eligible check preceded this
        // call, it is null, and JSONObject.put with a null value leaves the receipt and asset id
        // out of the request.
        final CheckCardEligibilityResponse accepted = eligibility;
        run(listener, () -> {
            JSONObject request = new JSONObject()
                    .put("eligibilityReceipt", accepted == null || accepted.getEligibilityReceipt() == null
                            ? null : accepted.getEligibilityReceipt().getValue())
                    .put("termsAndConditionsAssetId", accepted == null ? null : accepted.getTermsAndConditionsAssetId())
                    .put("cardType", param.getCardType())
                    .put("emailAddress", param.getEmailAddress());
            JSONObject response = new JSONObject(post("/digitize", request));
            String code = response.optString("responseCode");
            // There are three outcomes: a non-200 code goes to onError, any decision other than
            // APPROVED goes to onDeclined, and only APPROVED provisions the card.
            if (!"200".equals(code)) {
                fail(listener, code, response.optString("message"));
            } else if (!"APPROVED".equals(response.optString("decision"))) {
                main.post(listener::onDeclined);
            } else {
                // Cleared only on approval, so after a decline or a failure the same receipt can
                // be sent again.
                eligibility = null;
                final String tokenId = response.getString("tokenUniqueReference");
                final PaymentCard card = provision(tokenId, response.getJSONObject("profile"),
                        BinaryValue.fromHex(response.getString("sessionKey")).getBytes());
                // getInstance(null) returns the singleton without touching the context. The card
                // is added before onApproved is posted, so EvdeliaSdk.getAllCards called from that
                // callback already includes it.
                EvdeliaSdk.getInstance(null).addCard(card);
                main.post(() -> listener.onApproved(tokenId, card));
            }
        });
    }

    /** Suspends, resumes or deletes a card's token at the card server, then in the wallet. */
    public void performCardLcm(final CardLcmRequestParam param, final ResponseListener listener) throws SdkException {
        final PaymentCard card = param.getPaymentCard();
        final CardLcmOperation operation = param.getCardLcmOperation();
        // Checked synchronously and thrown before onStarted, so for a missing card or operation
        // the listener hears nothing and the caller gets the exception.
        if (card == null || operation == null) {
            throw new SdkException(ApduSdkError.create(400, "no card or operation"));
        }
        listener.onStarted();
        run(listener, () -> {
            CardLCMOperationResponse response = new GsonBuilder().create().fromJson(post("/cardLcm", new JSONObject()
                    .put("tokenUniqueReference", card.getInstrumentId())
                    .put("operation", operation)
                    .put("reasonCode", param.getReasonCode())), CardLCMOperationResponse.class);
            if (!"200".equals(response.getResponseCode())) {
                fail(listener, response.getResponseCode(), response.getResponseMessage());
                return;
            }
            // The wallet changes only after the server returned 200, so a failed request leaves
            // the card as it was. A SUSPEND makes the credentials check in provision refuse, and a
            // RESUME lets it accept again.
            switch (operation) {
                case DELETE:
                    EvdeliaSdk.getInstance(null).removeCard(card);
                    break;
                case SUSPEND:
                    card.setCardState(PaymentCard.State.SUSPENDED);
                    break;
                case RESUME:
                    card.setCardState(PaymentCard.State.ACTIVE);
                    break;
            }
            main.post(listener::onSuccess);
        });
    }

    /** The token's contactless profile as the server personalized it, with its session key; it pays while active. */
    private static PaymentCard provision(String tokenId, JSONObject p, final byte[] sessionKey) throws Exception {
        // Every profile value comes from a hex string in the server's JSON; a missing key throws
        // JSONException, which run reports as code 500.
        MchipEngineProfileBuilder builder = new MchipEngineProfileBuilder()
                .withCommonProfileData(hex(p, "countryCode"), hex(p, "pan"),
                        AccountType.valueOf(p.getString("accountType")), ProductType.valueOf(p.getString("productType")),
                        false)
                .withContactlessPaymentData(hex(p, "ppseFci"), hex(p, "gpoResponse"), hex(p, "paymentFci"),
                        hex(p, "cvrMaskAnd"), hex(p, "declineConditions"), hex(p, "declineConditionsOnPpms"),
                        hex(p, "aid"), hex(p, "issuerApplicationData"), hex(p, "pinIvCvc3Track2"),
                        hex(p, "cdol1RelatedDataLength"), false, false, false, true, false,
                        UmdGeneration.ALWAYS_GENERATE_VALID_UMD, CvmModel.CARD_LIKE);
        JSONArray records = p.getJSONArray("records");
        for (int i = 0; i < records.length(); i++) {
            JSONObject record = records.getJSONObject(i);
            // recordNumber and sfi are narrowed to a byte, so any value above 255 wraps, for
            // example 258 becomes 2.
            builder.withRecords((byte) record.getInt("recordNumber"), (byte) record.getInt("sfi"), hex(record, "value"));
        }
        // The credentials manager must refer to the card, which is constructed only after the
        // manager exists; the one-element array lets the anonymous class read card[0] once it is
        // assigned.
        final PaymentCard[] card = new PaymentCard[1];
        TransactionCredentialsManager credentials = new TransactionCredentialsManager() {
            public boolean hasValidCredentialsFor(CredentialsScope scope) {
                // Credentials are valid for any scope only while the card is ACTIVE, so a
                // suspended card stops producing them until it is resumed.
                return card[0].getCardState() == PaymentCard.State.ACTIVE;
            }

            public boolean areUmdCredentialsSubjectToCvmFor(TransactionRange range, CredentialsScope scope) {
                return false;
            }
        };
        // It reports no cardholder verification at all: never authenticated, not enabled and not
        // blocked.
        WalletCdCvmManager cdCvm = new WalletCdCvmManager() {
            public long getTimeOfLastAuthentication() {
                return -1;
            }

            public boolean isAuthenticated() {
                return false;
            }

            public boolean isCdCvmBlocked() {
                return false;
            }

            public boolean isCdCvmEnabled() {
                return false;
            }
        };
        // The same session key drives every cryptogram of this card; the DDOL and CDOL lists come
        // from the profile's ddol and cdol arrays.
        card[0] = new PaymentCard(tokenId, builder.buildProfile(), new SessionKeyCrypto(sessionKey), credentials, cdCvm,
                dol(p.getJSONArray("ddol")), dol(p.getJSONArray("cdol")));
        return card[0];
    }

    /** The token's cryptograms: MACs (HMAC-SHA256, first 8 bytes) under its session key over each transaction's ATC. */
    private static final class SessionKeyCrypto implements McbpCrypto2D {
        private final byte[] key;
        /**
         * Counts contexts per card starting from 0, so the first transaction gets ATC 1.
         */
        private int atc;

        SessionKeyCrypto(byte[] key) {
            this.key = key;
        }

        /**
         * keyType is ignored, so the cryptogram and the CVC3 are both the same MAC under the one
         * session key.
         */
        public byte[] computeApplicationCryptogram(byte[] transactionData, KeyType keyType) {
            return mac(transactionData);
        }

        public byte[] computeCvc3(byte[] transactionData, KeyType keyType) {
            return mac(transactionData);
        }

        public byte[] computeSignedDynamicData(byte[] iccTpckEnc, byte algorithmIndicator, byte[] certificateFormat,
                                               byte[] hashIndicator, byte[] hashResult, byte[] applicationPan,
                                               byte[] applicationTransactionCounter) {
            // Only hashResult is MACed; the other arguments do not affect the result.
            return mac(hashResult);
        }

        /**
         * Synchronized so two transactions never read the same counter value.
         */
        public synchronized CryptoContext setContext(KeysContext keysContext, CredentialsScope tokenPayloadLevel) {
            atc++;
            // The ATC is the counter's low 16 bits in big-endian order, for example 300 gives
            // {0x01, 0x2C}, and 65536 wraps to {0x00, 0x00}.
            final byte[] counter = {(byte) (atc >> 8), (byte) atc};
            return new CryptoContext() {
                public byte[] getAtc() {
                    return counter;
                }

                public byte[] getProtectedIdn() {
                    // The protected IDN is always empty.
                    return new byte[0];
                }
            };
        }

        public byte[] sha1(byte[] plain) {
            return digest("SHA-1", plain);
        }

        public byte[] sha256(byte[] plain) {
            return digest("SHA-256", plain);
        }

        private byte[] mac(byte[] data) {
            try {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(key, "HmacSHA256"));
                // HMAC-SHA256 yields 32 bytes, and only the first 8 are kept. The checked
                // exception is wrapped because the interface methods declare none.
                return Arrays.copyOf(mac.doFinal(data), 8);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        private static byte[] digest(String algorithm, byte[] plain) {
            try {
                return MessageDigest.getInstance(algorithm).digest(plain);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private interface Call {
        /**
         * Unlike Runnable, this lets the lambdas throw the JSONException and IOException of
         * building and posting requests, which run catches.
         */
        void run() throws Exception;
    }

    /** Talks to the server off the main thread; a failed exchange reaches the listener as an error. */
    private void run(final CommonListener listener, final Call call) {
        // Each call gets its own thread; nothing orders two calls that run at the same time.
        new Thread(() -> {
            try {
                call.run();
            } catch (Exception e) {
                // String.valueOf turns a null exception message into the text "null" rather than
                // passing null.
                fail(listener, "500", String.valueOf(e.getMessage()));
            }
        }, "Digitization").start();
    }

    private void fail(final CommonListener listener, String code, String message) {
        int errorCode;
        try {
            // For example, "500" gives 500; a null or non-numeric code gives 0.
            errorCode = Integer.parseInt(code);
        } catch (NumberFormatException e) {
            errorCode = 0;
        }
        final SdkError error = ApduSdkError.create(errorCode, message);
        main.post(() -> listener.onError(error));
    }

    private static List<DolEntry> dol(JSONArray entries) throws JSONException {
        List<DolEntry> dol = new ArrayList<>();
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            // The tag is hex and the length is narrowed to a byte, so lengths above 255 wrap.
            dol.add(new DolEntry(hex(entry, "tag"), (byte) entry.getInt("length")));
        }
        return dol;
    }

    private static byte[] hex(JSONObject object, String name) throws JSONException {
        // A missing name throws JSONException, and a present value is decoded as hex into raw
        // bytes.
        return BinaryValue.fromHex(object.getString(name)).getBytes();
    }

    private static String text(byte[] bytes) {
        // The card fields are decoded as UTF-8 text; null stays null, so put leaves the field out
        // of the JSON.
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    /** POSTs a JSON request to the card server at {@code path} and returns the answer's body. */
    public static String post(String path, JSONObject request) throws IOException {
        // The path is appended directly to baseUrl, so it must start with a slash.
        HttpURLConnection connection = (HttpURLConnection) new URL(UrlProvider.baseUrl + path).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.toString().getBytes(StandardCharsets.UTF_8));
            }
            // For an HTTP error status, getInputStream throws an IOException, so error bodies
            // never reach callers; they surface through run as code 500.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // Reads until read returns -1 at the end of the stream; the buffer is never empty,
                // so 0 is not returned.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } finally {
            // Runs on success and on failure, so the connection is released either way.
            connection.disconnect();
        }
    }
}
