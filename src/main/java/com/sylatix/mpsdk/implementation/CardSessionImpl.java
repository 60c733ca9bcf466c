/*
 * Wraps one digitized card as a payment session. The constructor builds an MChipEngine from the
 * card profile, crypto and listener adapters, and the process methods run contactless APDUs, DSRP
 * and QRC transactions through that engine, turning its results and exceptions into outcome
 * objects. Card state, single-use credentials, wallet data and transaction logs live in the
 * McbpDataBase and are looked up by card ID on each call rather than held here. One static key
 * cache, guarded by a static lock, is shared by all sessions: deactivate preloads it on a
 * background thread, and each transaction or stop clears it. After a successful DSRP or QRC
 * transaction, the card manager's replenishment policy decides whether to request new credentials
 * from the remote manager.
 */
package com.sylatix.mpsdk.implementation;

import android.os.HandlerThread;

import com.sylatix.mchipengine.MChipEngine;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletAdviceManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletConsentManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AbortReason;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DsrpOutputData;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.QrcOutputData;
import com.sylatix.mchipengine.walletinterface.walletexceptions.InvalidProfileException;
import com.sylatix.mchipengine.walletinterface.walletexceptions.TransactionDeclinedException;
import com.sylatix.mpsdk.componentinterface.CardAccountType;
import com.sylatix.mpsdk.componentinterface.CardCvmModel;
import com.sylatix.mpsdk.componentinterface.CardManager;
import com.sylatix.mpsdk.componentinterface.CardProductType;
import com.sylatix.mpsdk.componentinterface.CardUmdConfig;
import com.sylatix.mpsdk.componentinterface.CardholderValidator;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentData;
import com.sylatix.mpsdk.componentinterface.ContactlessPaymentNotSupportedException;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.DsrpTransactionContext;
import com.sylatix.mpsdk.componentinterface.DsrpTransactionOutcome;
import com.sylatix.mpsdk.componentinterface.PaymentContext;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import com.sylatix.mpsdk.componentinterface.QrcTransactionContext;
import com.sylatix.mpsdk.componentinterface.QrcTransactionOutcome;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.TransactionCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.keys.LocalDekEncryptedData;
import com.sylatix.mpsdk.componentinterface.database.McbpDataBase;
import com.sylatix.mpsdk.componentinterface.database.TransactionLog;
import com.sylatix.mpsdk.componentinterface.database.WalletData;
import com.sylatix.mpsdk.componentinterface.database.exception.InvalidInput;
import com.sylatix.mpsdk.componentinterface.database.state.CardState;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationManager;
import com.sylatix.mpsdk.interfaces.CdCvmStatusProvider;
import com.sylatix.mpsdk.interfaces.CredentialsAccessibilityPolicy;
import com.sylatix.mpsdk.interfaces.McbpV1ToMcbpV2ProfileMappingDefaults;
import com.sylatix.mpsdk.interfaces.TransactionEventListener;
import com.sylatix.mpsdk.utils.TimeUtils;
import com.sylatix.mpsdk.utils.Utils;
import com.sylatix.mpsdk.utils.bytes.ByteArray;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * Every payment capability depends on mChipEngine. When the constructor could not build the
 * engine, contactless, DSRP and QRC all report unsupported, while data queries such as state,
 * wallet data and logs keep working.
 */
class CardSessionImpl implements McbpCard {

    /**
     * Stays null when the profile is rejected with InvalidProfileException. The payment methods
     * test it through isContactlessSupported, isDsrpSupported or isQrcPaymentSupported before use,
     * and stopContactlessTransaction checks it directly.
     */
    private MChipEngine mChipEngine = null;
    private LogUtils logger = LogUtils.getInstance("SDK | " + CardSessionImpl.class.getName());
    private final String cardId;
    private final DigitizedCard digitizedCard;
    /**
     * Holds card state, credentials, wallet data and logs; every query here passes this session's
     * card ID.
     */
    private final McbpDataBase database;
    private final CardManager cardManager;
    private final RemoteCommunicationManager remoteManager;
    /**
     * Static, so one lock orders cache reads, cache clears and credential status updates across
     * every session in the process.
     */
    private static final Object cacheLock = new Object();
    /**
     * Static and shared by all sessions. It is set to a key only by KeyPreloadThread, and it is
     * wiped and set to null by clearTransactionCache.
     */
    private static SingleUseKey cachedKey;
    private final TransactionEventListener eventListener;
    /**
     * When true, setPin and changePin refuse with IllegalStateException before any remote request
     * is made.
     */
    private final boolean walletLevelPinMode;
    /**
     * For V1 profiles it supplies the account and product type in place of wallet data; it is also
     * passed to the profile adapter.
     */
    private final McbpV1ToMcbpV2ProfileMappingDefaults profileDefaults;

    /**
     * The fields must be assigned before the engine is built, because buildPdolEntries and
     * buildTerminalDolEntries call getVersion, which reads digitizedCard. The ICC private key
     * components come from the contactless data only when that data exists; otherwise the crypto
     * provider gets null.
     */
    CardSessionImpl(final String cardId, final CardManager cardManager, final McbpDataBase database,
                    final DigitizedCard digitizedCard, final TransactionCrypto transactionCrypto,
                    final RemoteCommunicationManager remoteManager, final boolean walletLevelPinMode,
                    final TransactionEventListener eventListener, final CdCvmStatusProvider cdCvmStatusProvider,
                    final WalletAdviceManager walletAdviceManager, final WalletConsentManager walletConsentManager,
                    final List<DolEntry> pdolEntries, final List<DolEntry> terminalDolEntries,
                    final PinDataProvider pinDataProvider,
                    final McbpV1ToMcbpV2ProfileMappingDefaults profileDefaults,
                    final CredentialsAccessibilityPolicy credentialsAccessibilityPolicy,
                    final boolean transactionExpirationEnabled) {
        this.cardId = cardId;
        this.digitizedCard = digitizedCard;
        this.database = database;
        this.cardManager = cardManager;
        this.remoteManager = remoteManager;
        this.walletLevelPinMode = walletLevelPinMode;
        this.eventListener = eventListener;
        this.profileDefaults = profileDefaults;
        final TransactionCredentialsImpl walletCredentials = new TransactionCredentialsImpl(this, transactionCrypto, pinDataProvider,
                credentialsAccessibilityPolicy);
        final McbpProfileAdapter mcbpProfile = new McbpProfileAdapter(digitizedCard, profileDefaults, transactionExpirationEnabled);
        final LocalDekEncryptedData localDekEncryptedData = digitizedCard.getContactlessPaymentData() != null
                ? digitizedCard.getContactlessPaymentData().getIccPrivateKeyCrtComponents() : null;

        final McbpCryptoProvider cryptoProvider = new McbpCryptoProvider(transactionCrypto,
                walletCredentials,
                localDekEncryptedData);

        final ContactlessTransactionListenerImpl contactlessTransactionListener = new ContactlessTransactionListenerImpl(this,
                eventListener);

        try {
            this.mChipEngine = new MChipEngine(mcbpProfile, cryptoProvider, walletCredentials, walletConsentManager,
                    new WalletCdCvmAdapter(cdCvmStatusProvider, this), contactlessTransactionListener,
                    walletAdviceManager, buildPdolEntries(pdolEntries), buildTerminalDolEntries(terminalDolEntries),
                    new MChipLogAdapter());

        } catch (final InvalidProfileException e) {
            // mChipEngine is not available, hence Contactless and DSRP Payments won't be available
            this.mChipEngine = null;
        }
    }

    /**
     * For V2 profiles the caller's list is used as is, including null. Other profiles start from
     * two fixed default entries. Any default that compares equal to a caller entry is removed, and
     * the caller's entries are appended after the remaining defaults. Example: the caller passes
     * [9F7E/1, X], the default 9F7E/1 is dropped, and the result is [9F1D/8, 9F7E/1, X].
     */
    private List<DolEntry> buildPdolEntries(final List<DolEntry> pdolEntries) {
        List<DolEntry> dolEntries;
        if(getVersion() == ProfileVersion.V2) {
            dolEntries = pdolEntries;
        } else {
            dolEntries = new ArrayList<>();
            // default PDOL entries for profiles other than V2
            dolEntries.add(new DolEntry(com.sylatix.mchipengine.utils.BinaryValue.fromHex("9F1D").getBytes(), (byte) 8));
            dolEntries.add(new DolEntry(com.sylatix.mchipengine.utils.BinaryValue.fromHex("9F7E").getBytes(), (byte) 1));
            if(pdolEntries != null && !pdolEntries.isEmpty()) {
                // we remove dol entries from default list which match the same one as provided by the special PDOL
                final Iterator<DolEntry> iterator = dolEntries.iterator();
                while (iterator.hasNext()) {
                    if (pdolEntries.contains(iterator.next())) {
                        iterator.remove();
                    }
                }

                dolEntries.addAll(pdolEntries);
            }
        }

        return dolEntries;
    }

    /**
     * Uses the same merge as buildPdolEntries with one default. For non-V2 profiles a null or
     * empty caller list yields just [9F33/3]. Otherwise a matching default is dropped and the
     * caller's entries follow the rest.
     */
    private List<DolEntry> buildTerminalDolEntries(List<DolEntry> terminalDolEntries) {
        List<DolEntry> dolEntries;
        if(getVersion() == ProfileVersion.V2) {
            dolEntries = terminalDolEntries;
        } else {
            dolEntries = new ArrayList<>();
            dolEntries.add(new DolEntry(com.sylatix.mchipengine.utils.BinaryValue.fromHex("9F33").getBytes(), (byte) 3));
            if(terminalDolEntries != null && !terminalDolEntries.isEmpty()) {
                // we remove dol entries from default list which match the same one as provided by the caller
                final Iterator<DolEntry> iterator = dolEntries.iterator();
                while (iterator.hasNext()) {
                    if (terminalDolEntries.contains(iterator.next())) {
                        iterator.remove();
                    }
                }

                dolEntries.addAll(terminalDolEntries);
            }

        }

        return dolEntries;
    }

    /**
     * Delegates to the remote manager for this card ID and returns its result string, unless
     * wallet-level PIN mode forbids it.
     */
    @Override
    public String changePin(PinDataProvider pinProvider) {
        if (walletLevelPinMode) {
            throw new IllegalStateException("Cannot change card pin whilst in Wallet Level Pin " +
                    "Mode");
        }

        return remoteManager.requestChangePin(getCardId(), pinProvider);
    }

    /**
     * Because the cache is static, this clears it for every session. With no key cached it only
     * sets null again.
     */
    @Override
    public void clearTransactionCache() {
        synchronized (cacheLock) {
            if (cachedKey != null) {
                cachedKey.wipe();
            }
            cachedKey = null;
        }

    }

    /**
     * Only statuses change. Each credential stored as UNUSED_ACTIVE is marked UNUSED_DISCARDED
     * with the current formatted time, and credentials with any other status are left as they are.
     */
    @Override
    public void deleteTransactionCredentials() {
        final String cardId = this.getCardId();
        final List<String> credentialIds = database.getTransactionCredentialIdsForCardId(cardId);
        for (final String id : credentialIds) {
            SingleUseKeyStatus.Status status;

            // Ignore Invalid Status
            try {
                status = SingleUseKeyStatus.Status
                        .fromValue(database.getTransactionCredentialStatusForCardId(cardId, id));
            } catch (IllegalArgumentException e) {
                continue;
            }

            final byte[] jsonData = database.getTransactionCredentialForCardId(cardId, id);
            if (status == SingleUseKeyStatus.Status.UNUSED_ACTIVE) {
                // The key is parsed for its ATC, which is what the status update is keyed by.
                SingleUseKey key = SingleUseKeyData.fromJson(jsonData);
                final String timestamp = TimeUtils.getFormattedDate(new Date(System.currentTimeMillis()));
                database.updateTransactionCredentialStatusForCardId(cardId, key.getAtc(),
                        SingleUseKeyStatus.Status.UNUSED_DISCARDED.getValue(), timestamp);
            }
        }
    }

    /**
     * V1 profiles map the profile-default account type, where any value other than CREDIT or DEBIT
     * gives UNKNOWN. Other versions read the type from the card's wallet data.
     */
    @Override
    public CardAccountType getAccountType() {

        if (digitizedCard.getVersion() == ProfileVersion.V1) {
            switch (profileDefaults.getAccountType()) {
                case CREDIT:
                    return CardAccountType.CREDIT;
                case DEBIT:
                    return CardAccountType.DEBIT;
                default:
                    return CardAccountType.UNKNOWN;
            }
        } else {
            return digitizedCard.getWalletData().getAccountType();
        }
    }

    @Override
    public String getCardId() {
        return this.cardId;
    }

    /**
     * Read from the database on every call, so a state change stored elsewhere is seen by the next
     * transaction check.
     */
    @Override
    public CardState getCardState() {
        return CardState.fromValue(database.getCardStateByCardId(getCardId()));
    }

    @Override
    public CardholderValidator getCardholderValidator() {
        return digitizedCard.getWalletData().getCardholderValidator();
    }

    /**
     * The checks run in order. V1 always gives CDCVM_ALWAYS. Otherwise the context must also be
     * supported, so a CONTACTLESS request on a card with no contactless data or no engine falls
     * through to UNKNOWN. QRC is fixed to CDCVM_ALWAYS rather than read from the profile.
     */
    @Override
    public CardCvmModel getCdCvmModel(PaymentContext context) {
        if (digitizedCard.getVersion() == ProfileVersion.V1) {
            return CardCvmModel.CDCVM_ALWAYS;
        }

        if (context == PaymentContext.CONTACTLESS && isContactlessSupported()) {
            return digitizedCard.getContactlessPaymentData().getCvmModel();
        }

        if (context == PaymentContext.DSRP && isDsrpSupported()) {
            return digitizedCard.getDsrpData().getCvmModel();
        }
        if (context == PaymentContext.QRC && isQrcPaymentSupported()) {
            return CardCvmModel.CDCVM_ALWAYS;
        }
        return CardCvmModel.UNKNOWN;
    }

    @Override
    public int getCvmResetTimeout() {
        return digitizedCard.getWalletData().getCvmResetTimeout();
    }

    @Override
    public String getDigitizedCardId() {
        return ByteArray.of(digitizedCard.getDigitizedCardId()).toHexString();
    }

    /**
     * Returns the last four characters of the PAN derived from the hex digitized card ID. A
     * derived PAN shorter than four characters makes substring throw.
     */
    @Override
    public String getDisplayablePanDigits() {
        final String pan = Utils.retrieveDevicePanFromDigitizedCardId(getDigitizedCardId());
        return pan.substring(pan.length() - 4);
    }

    @Override
    public int getDualTapResetTimeout() {
        return digitizedCard.getWalletData().getDualTapResetTimeout();
    }

    /**
     * QRC shares the contactless data's UMD setting. An unsupported context returns
     * GENERATE_VALID_UMD_ON_CDCVM rather than an unknown value, and V1 profiles always get
     * ALWAYS_GENERATE_VALID_UMD.
     */
    @Override
    public CardUmdConfig getHostUmdConfig(PaymentContext context) {
        if (digitizedCard.getVersion() == ProfileVersion.V1) {
            return CardUmdConfig.ALWAYS_GENERATE_VALID_UMD;
        }

        if ((context == PaymentContext.CONTACTLESS && isContactlessSupported()) ||
                (context == PaymentContext.QRC && isQrcPaymentSupported())) {
            return digitizedCard.getContactlessPaymentData().getUmdGeneration();
        }
        if (context == PaymentContext.DSRP && isDsrpSupported()) {
            return digitizedCard.getDsrpData().getUmdGeneration();
        }
        return CardUmdConfig.GENERATE_VALID_UMD_ON_CDCVM;
    }

    /**
     * Counts only UNUSED_ACTIVE credentials and skips stored statuses that fromValue rejects.
     * Example: statuses UNUSED_ACTIVE, UNUSED_DISCARDED, an invalid value and UNUSED_ACTIVE give
     * 2.
     */
    @Override
    public int getNumberOfAvailableCredentials() {
        int credentialsAvailable = 0;
        final List<String> credentialIds = database.getTransactionCredentialIdsForCardId(getCardId());
        for (final String id : credentialIds) {

            SingleUseKeyStatus.Status status;

            // Ignore Invalid Status
            try {
                status = SingleUseKeyStatus.Status
                        .fromValue(database.getTransactionCredentialStatusForCardId(getCardId(), id));
            } catch (IllegalArgumentException e) {
                continue;
            }

            if (status == SingleUseKeyStatus.Status.UNUSED_ACTIVE) {
                ++credentialsAvailable;
            }
        }

        return credentialsAvailable;
    }

    /**
     * Works like getAccountType. V1 maps the four known profile-default values and turns anything
     * else into UNKNOWN; other versions read the type from wallet data.
     */
    @Override
    public CardProductType getProductType() {
        if (digitizedCard.getVersion() == ProfileVersion.V1) {
            switch(profileDefaults.getProductType()) {
                case COMMERCIAL:
                    return CardProductType.COMMERCIAL;
                case CREDIT:
                    return CardProductType.CREDIT;
                case DEBIT:
                    return CardProductType.DEBIT;
                case PREPAID:
                    return CardProductType.PREPAID;
                default:
                    return CardProductType.UNKNOWN;
            }
        } else {
            return digitizedCard.getWalletData().getProductType();
        }
    }

    /**
     * Returns zero, one or two hex AIDs. It gives none without contactless data; otherwise the
     * primary AID comes first, followed by the alternate one when present. A new list is built per
     * call.
     */
    @Override
    public Iterator<String> getSupportedAids() {

        final List<String> aidsList = new ArrayList<>();

        if (digitizedCard.getContactlessPaymentData() == null) {
            return aidsList.iterator();
        }
        ContactlessPaymentData contactlessPaymentDataDsrp = digitizedCard.getContactlessPaymentData();
        aidsList.add(ByteArray.of(contactlessPaymentDataDsrp.getAid()).toHexString());
        if (contactlessPaymentDataDsrp.getAlternateContactlessPaymentData() != null) {
            aidsList.add(ByteArray.of(contactlessPaymentDataDsrp.getAlternateContactlessPaymentData().getAid()).toHexString());

        }
        return aidsList.iterator();
    }

    /**
     * Loads and deserializes every log entry for the card eagerly, in the order the database
     * returns the IDs, so the iterator reflects the log only as it was at call time.
     */
    @Override
    public Iterator<TransactionLog> getTransactionLog() {
        List<TransactionLog> logs = new ArrayList<>();
        for (Integer id : database.getTransactionLogIdsForCardId(getCardId())) {
            byte[] json = database.getTransactionLogByIdForCardId(getCardId(), id.intValue());
            logs.add(TransactionLogImpl.fromValue(json));
        }
        return logs.iterator();
    }

    @Override
    public ProfileVersion getVersion() {
        return digitizedCard.getVersion();
    }

    /**
     * Returns null when the database holds no wallet data for this card.
     */
    @Override
    public WalletData getWalletDataForCard() {
        WalletData walletData = database.getWalletDataForCardId(getCardId());
        if (walletData != null) {
            walletData.getVersion();
        }
        return walletData;
    }

    /**
     * Needs both the engine and the contactless profile data.
     */
    @Override
    public boolean isContactlessSupported() {
        return mChipEngine != null && digitizedCard.getContactlessPaymentData() != null;
    }

    @Override
    public boolean isDsrpSupported() {
        return mChipEngine != null && digitizedCard.getDsrpData() != null;
    }

    /**
     * Expects a GPO response of at least six bytes; a shorter array makes arraycopy throw.
     * Example: byte 0x03 at offset 4 gives true, and 0x01 gives false.
     */
    @Override
    public boolean isOnDeviceCvmSupported() {

        if(!isContactlessSupported()) {
            return false;
        }

        final byte[] gpoResponse = digitizedCard.getContactlessPaymentData().getGpoResponse();

        // Two bytes are taken from offset 4 of the GPO response; bit 0x02 of the first one flags CDCVM support
        final byte[] ondeviceCurrencyIndicatorBytes = new byte[2];
        System.arraycopy(gpoResponse, 4, ondeviceCurrencyIndicatorBytes, 0,
                ondeviceCurrencyIndicatorBytes.length);

        return (ondeviceCurrencyIndicatorBytes[0] & 0x02) == 0x02;
    }

    /**
     * Uses the same test as isContactlessSupported, so QRC availability always matches contactless
     * availability.
     */
    @Override
    public boolean isQrcPaymentSupported() {
        return mChipEngine != null && digitizedCard.getContactlessPaymentData() != null;
    }

    /**
     * Synchronized on the session, so one instance runs one DSRP or QRC transaction at a time. The
     * steps run in order: the card must be ACTIVATED, DSRP must be supported, the static key cache
     * is cleared, and then the engine runs. Every failure is returned as a DsrpErrorOutcome rather
     * than thrown.
     */
    @Override
    public synchronized DsrpTransactionOutcome processDsrpTransaction(final DsrpTransactionContext dsrpTransactionContext) {
        dsrpTransactionContext.getOptionalCountryCode();
        dsrpTransactionContext.getCurrencyCode();
        dsrpTransactionContext.getTransactionAmount();
        dsrpTransactionContext.getUnpredictableNumber();
        dsrpTransactionContext.getOptionalTransactionDate();
        if (dsrpTransactionContext.getOptionalTransactionType() != null) {
            ByteArray.of(dsrpTransactionContext.getOptionalTransactionType().byteValue()).toHexString();
        }
        dsrpTransactionContext.getCryptogramType();

        // State is checked before support, so an inactive card without DSRP data reports
        // ERROR_WRONG_STATE.
        if(getCardState() != CardState.ACTIVATED) {
            DsrpTransactionOutcome.Result result = DsrpTransactionOutcome.Result.ERROR_WRONG_STATE;
            DsrpTransactionOutcome outcome = new DsrpErrorOutcome(CardSessionImpl.this, result);

            outcome.getResult();

            return outcome;

        }

        if(!isDsrpSupported()) {
            DsrpTransactionOutcome.Result result = DsrpTransactionOutcome.Result.ERROR_INCOMPATIBLE_PROFILE;
            DsrpTransactionOutcome outcome = new DsrpErrorOutcome(CardSessionImpl.this, result);

            outcome.getResult();

            return outcome;
        }

        // Drops any key preloaded by deactivate or left from an earlier transaction before the
        // engine runs.
        CardSessionImpl.this.clearTransactionCache();

        final MPSdkDsrpInputData dsrpTransactionData = new MPSdkDsrpInputData(dsrpTransactionContext);
        try {
            final DsrpOutputData outputData = this.mChipEngine.processDsrp(dsrpTransactionData);
            // Replenishment runs inside the try. If it throws after a cryptogram was produced, the
            // result becomes an error outcome and the log entry is skipped.
            if (cardManager.getCredentialsReplenishmentPolicy().shouldRequestNewCredentials(CardSessionImpl.this)) {
                CardSessionImpl.this.replenishCredentials();
            }

            final DsrpTransactionOutcome.Result result = DsrpTransactionOutcome.Result.OK;
            Utils.fromByteArrayToHexString(outputData.getTrack2EquivalentData());
            Utils.fromByteArrayToHexString(outputData.getTransactionCryptogramData());
            Utils.fromByteArrayToHexString(outputData.getExpirationDate());
            Utils.fromByteArrayToHexString(outputData.getPan());
            Utils.fromByteArrayToHexString(outputData.getPanSequenceNumber());
            Utils.fromByteArrayToHexString(outputData.getPar());
            Utils.fromByteArrayToHexString(outputData.getTransactionId());
            outputData.getCryptogramDataType();
            DsrpTransactionOutcome outcome = new DsrpSuccessOutcome(CardSessionImpl.this, result, outputData);
            // Only successful transactions are logged, keyed by the engine's transaction ID.
            addTransactionLog(new TransactionLogImpl(CardSessionImpl.this.getCardId(), dsrpTransactionData, outputData.getTransactionId()));

            outcome.getResult();

            return outcome;
        }
        catch (final IllegalArgumentException e) {
            DsrpTransactionOutcome.Result result = DsrpTransactionOutcome.Result.ERROR_INVALID_INPUT;
            DsrpTransactionOutcome outcome = new DsrpErrorOutcome(CardSessionImpl.this, result);

            outcome.getResult();

            return outcome;
        }
        catch (final TransactionDeclinedException e) {
            DsrpTransactionOutcome.Result result = DsrpTransactionOutcome.Result.DECLINED;
            DsrpTransactionOutcome outcome = new DsrpErrorOutcome(CardSessionImpl.this, result);

            outcome.getResult();

            return outcome;
        } catch (InvalidProfileException e) {
            DsrpTransactionOutcome.Result result = DsrpTransactionOutcome.Result.ERROR_INCOMPATIBLE_PROFILE;
            DsrpTransactionOutcome outcome = new DsrpErrorOutcome(CardSessionImpl.this, result);

            outcome.getResult();

            return outcome;
        } catch (final Exception e) {
            DsrpTransactionOutcome.Result result = DsrpTransactionOutcome.Result.INTERNAL_ERROR;
            DsrpTransactionOutcome outcome = new DsrpErrorOutcome(CardSessionImpl.this, result);

            outcome.getResult();

            return outcome;
        }
    }

    /**
     * Follows the same steps and error mapping as processDsrpTransaction, with two differences.
     * Support is judged by the contactless test, and a null context is accepted.
     */
    @Override
    public synchronized QrcTransactionOutcome processQrcTransaction(QrcTransactionContext qrcTransactionContext) {
        if (qrcTransactionContext != null) {
            qrcTransactionContext.getOptionalCountryCode();
            qrcTransactionContext.getOptionalCurrencyCode();
            qrcTransactionContext.getOptionalAmount();
            qrcTransactionContext.getOptionalTransactionDate();
            qrcTransactionContext.getOptionalEpochTimeInSeconds();
        }

        if(getCardState() != CardState.ACTIVATED) {
            QrcTransactionOutcome.Result result = QrcTransactionOutcome.Result.ERROR_WRONG_STATE;
            QrcTransactionOutcome outcome = new QrcErrorOutcome(CardSessionImpl.this, result);

            outcome.getResult();

            return outcome;

        }

        if(!isQrcPaymentSupported()) {
            QrcTransactionOutcome.Result result = QrcTransactionOutcome.Result.ERROR_INCOMPATIBLE_PROFILE;
            QrcTransactionOutcome outcome = new QrcErrorOutcome(CardSessionImpl.this, result);

            outcome.getResult();

            return outcome;
        }

        CardSessionImpl.this.clearTransactionCache();

        final QrcInputData2 qrcTransactionData = (qrcTransactionContext == null) ? null : new QrcInputData2(qrcTransactionContext);
        try {
            // qrcTransactionData is null here when the caller passed no context, and it goes to
            // the engine that way.
            final QrcOutputData outputData = this.mChipEngine.processQrcTransaction(qrcTransactionData);
            if (cardManager.getCredentialsReplenishmentPolicy().shouldRequestNewCredentials(CardSessionImpl.this)) {
                CardSessionImpl.this.replenishCredentials();
            }

            final QrcTransactionOutcome.Result result = QrcTransactionOutcome.Result.OK;
            outputData.getQrcBuffer();
            Utils.fromByteArrayToHexString(outputData.getTransactionId());
            QrcTransactionOutcome outcome = new QrcSuccessOutcome(CardSessionImpl.this, result, outputData);
            addTransactionLog(new TransactionLogImpl(CardSessionImpl.this.getCardId(), qrcTransactionData, outputData.getTransactionId()));

            outcome.getResult();

            return outcome;
        }
        catch (final IllegalArgumentException e) {
            QrcTransactionOutcome.Result result = QrcTransactionOutcome.Result.ERROR_INVALID_INPUT;
            QrcTransactionOutcome outcome = new QrcErrorOutcome(CardSessionImpl.this, result);

            outcome.getResult();

            return outcome;
        }
        catch (final TransactionDeclinedException e) {
            QrcTransactionOutcome.Result result = QrcTransactionOutcome.Result.DECLINED;
            QrcTransactionOutcome outcome = new QrcErrorOutcome(CardSessionImpl.this, result);

            outcome.getResult();

            return outcome;
        } catch (InvalidProfileException e) {
            QrcTransactionOutcome.Result result = QrcTransactionOutcome.Result.ERROR_INCOMPATIBLE_PROFILE;
            QrcTransactionOutcome outcome = new QrcErrorOutcome(CardSessionImpl.this, result);

            outcome.getResult();

            return outcome;
        } catch (final Exception e) {
            QrcTransactionOutcome.Result result = QrcTransactionOutcome.Result.INTERNAL_ERROR;
            QrcTransactionOutcome outcome = new QrcErrorOutcome(CardSessionImpl.this, result);

            outcome.getResult();

            return outcome;
        }
    }

    /**
     * Builds a status report for each credential whose stored status reads without error, is not
     * UNKNOWN and has stored JSON. It sends the report with the card ID to the remote manager and
     * returns that call's result. Each report entry is a live view: getStatus converts the
     * captured code on every call, and getTimestamp is evaluated when read.
     */
    @Override
    public String replenishCredentials() {
        final List<String> credentialIds = database.getTransactionCredentialIdsForCardId(getCardId());
        final List<SingleUseKeyStatus> replenishmentStatus = new ArrayList<SingleUseKeyStatus>();
        for (final String id : credentialIds) {

            final String timestamp = database.getTransactionCredentialTimeStampForCardId(getCardId(), id);
            int status;

            // Ignore Invalid Status
            try {
                status = database.getTransactionCredentialStatusForCardId(getCardId(), id);
            } catch (IllegalArgumentException e) {
                continue;
            }

            if (status == SingleUseKeyStatus.Status.UNKNOWN.getValue()) {
                continue;
            }

            final byte[] jsonData = database.getTransactionCredentialForCardId(getCardId(), id);
            if (jsonData != null) {
                final SingleUseKey key = SingleUseKeyData.fromJson(jsonData);
                replenishmentStatus.add(new SingleUseKeyStatus() {
                    @Override
                    public final int getAtc() {
                        return key.getAtc();
                    }

                    @Override
                    public final String getStatus() {
                        return SingleUseKeyStatus.Status.fromValue(status).toString();
                    }

                    @Override
                    public final String getTimestamp() {
                        // Example: an UNUSED_ACTIVE key with stored timestamp T reports the time
                        // of the getTimestamp call, not T. A key with another status reports T, or
                        // the current time if T is null.
                        if (getStatus().equals(SingleUseKeyStatus.Status.UNUSED_ACTIVE.toString()) ||
                                timestamp == null) {
                            return TimeUtils.getFormattedDate(new Date(System.currentTimeMillis()));
                        }
                        return timestamp;
                    }
                });
            }
        }

        // toArray fills the presized array, keeping the report in the order the database returned
        // the IDs.
        final SingleUseKeyStatus[] replenishmentStatusArray = new SingleUseKeyStatus[replenishmentStatus.size()];
        return remoteManager.requestReplenish(getCardId(), replenishmentStatus.toArray(replenishmentStatusArray));
    }

    /**
     * A null walletData throws NullPointerException at getVersion, before anything is written.
     */
    @Override
    public void saveWalletDataForCard(WalletData walletData) {
        walletData.getVersion();
        database.saveWalletDataForCardId(getCardId(), walletData);
    }

    /**
     * Refused in wallet-level PIN mode; otherwise delegated to the remote manager for this card
     * ID.
     */
    @Override
    public String setPin(PinDataProvider pinProvider) {
        if (walletLevelPinMode) {
            throw new IllegalStateException("Cannot set card pin whilst in Wallet Level Pin Mode");
        }

        return remoteManager.requestSetPin(getCardId(), pinProvider);
    }

    /**
     * The listener is notified and the cache cleared even when no engine exists, so callers get a
     * stop event on any card.
     */
    @Override
    public void stopContactlessTransaction() {
        if(mChipEngine != null) {
            CardSessionImpl.this.mChipEngine.stopContactlessTransaction();
        }

        this.eventListener.onTransactionStopped();

        this.clearTransactionCache();
    }

    /**
     * Get the Single Use Key to use with Card Session.
     *
     * @return SingleUseKey
     */
    @Override
    public final SingleUseKey getSingleUseKey() {

        // Returns the cached key when one exists. Otherwise it returns the first UNUSED_ACTIVE
        // credential from the database, or null if there is none. A key read from the database is
        // not put into the cache here; only KeyPreloadThread does that. The whole lookup holds
        // cacheLock, so it cannot interleave with a clear or a status update.
        synchronized (cacheLock) {
            if (cachedKey != null) {
                return cachedKey;
            }

            final String id = database.getFirstTransactionCredentialIdForCardIdWithStatus(getCardId(),
                    SingleUseKeyStatus.Status.UNUSED_ACTIVE.getValue());
            if (id == null) {
                return null;
            }

            final SingleUseKey key = SingleUseKeyData.fromJson(database.getTransactionCredentialForCardId(getCardId(), id));

            key.getAtc();

            return key;
        }
    }

    /**
     * Provides the status of the SingleUseKey used in a contactless / DSRP transaction.
     *
     * @param atc    - ATC of the SingleUseKey
     * @param status - Status of the SingleUseKey
     */
    @Override
    public final void setSingleUseKeyStatus(final int atc, final SingleUseKeyStatus.Status status) {
        // The timestamp is formatted outside the lock; only the database update holds cacheLock,
        // which orders it against cache lookups and clears.
        final String timestamp = TimeUtils.getFormattedDate(new Date(System.currentTimeMillis()));
        synchronized (cacheLock) {
            database.updateTransactionCredentialStatusForCardId(getCardId(), atc, status.getValue(), timestamp);
        }
    }

    /**
     * Inserts an entry in the card transaction log.
     *
     * @param log Transaction log entry to be added to log.
     * @throws InvalidInput if the Card Id of the log does not match the Card Id of this card.
     */
    @Override
    public final void addTransactionLog(final TransactionLog log) throws InvalidInput {
        // The card ID check comes first, so a log for another card throws InvalidInput and nothing
        // is saved.
        if (!getCardId().equals(log.getCardId())) {
            throw new InvalidInput("Card Id does not match Card Id of TransactionLog");
        }
        final ByteArray transactionId = ByteArray.of(log.getTransactionId());
        // Stored as raw epoch milliseconds in decimal, unlike the formatted dates used for
        // credential statuses. The literal "2.0" is passed with every entry.
        final String timestamp = Long.toString(System.currentTimeMillis());

        database.saveTransactionLogForCardId(getCardId(),
                transactionId != null ? transactionId.toHexString() : null,
                "2.0",
                timestamp,
                TransactionLogImpl.serialize(log));
    }

    @Override
    public final void wipe() {
        // Asks the replenishment policy and may request new credentials; nothing is cleared here.
        if (cardManager.getCredentialsReplenishmentPolicy().shouldRequestNewCredentials(this)) {
            replenishCredentials();
        }

    }

    /**
     * Both precondition failures notify the listener with CARD_ERROR before throwing, so the
     * listener learns of the abort even if the caller drops the exception. An APDU that passes the
     * checks goes to the engine, and its response bytes are returned as produced.
     */
    @Override
    public final byte[] processCommand(final byte[] commandApdu) throws ContactlessPaymentNotSupportedException {
        if (getCardState() != CardState.ACTIVATED) {
            final ContactlessPaymentNotSupportedException e = new ContactlessPaymentNotSupportedException("Card not active");
            eventListener.onContactlessPaymentAborted(this, AbortReason.CARD_ERROR, e);
            throw e;
        }

        if (!isContactlessSupported()) {
            final ContactlessPaymentNotSupportedException e = new ContactlessPaymentNotSupportedException("Card not active");
            eventListener.onContactlessPaymentAborted(this, AbortReason.CARD_ERROR, e);
            throw e;
        }
        Utils.fromByteArrayToHexString(commandApdu);
        final byte[] results = CardSessionImpl.this.mChipEngine.processApdu(commandApdu);

        Utils.fromByteArrayToHexString(results);

        return results;
    }

    /**
     * Returns at once. The preload runs on a new thread, so the cache may still be empty right
     * after this call.
     */
    @Override
    public final void deactivate() {
        final KeyPreloadThread keyPreloadThread = new KeyPreloadThread();
        keyPreloadThread.start();
    }

    /**
     * Runs once: when its looper is ready, it loads a key into the static cache and quits.
     */
    private class KeyPreloadThread extends HandlerThread {

        private CardSessionImpl owner;

        KeyPreloadThread() {
            super(KeyPreloadThread.class.getSimpleName(), Thread.MAX_PRIORITY);
            this.owner = CardSessionImpl.this;
        }

        /**
         * Runs on the new thread. getSingleUseKey returns the cached key if one is set, so a
         * repeated preload keeps that same key. quitSafely then ends the looper so the thread
         * finishes.
         */
        @Override
        public void onLooperPrepared() {
            Thread.yield();
            cachedKey = this.owner.getSingleUseKey();
            this.quitSafely();
        }
    }
}
