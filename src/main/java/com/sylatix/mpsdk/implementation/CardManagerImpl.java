/*
 * Keeps a wallet's stored cards and their single-use keys in step with the local McbpDataBase and
 * with the results of remote-management requests. Most wallet-facing calls first check a rollover
 * flag, which beginRollover sets and endRollover clears. They then either write card state
 * straight to the database or pass a request to the RemoteCommunicationManager. The
 * RemoteCommunicationEventListener callbacks update the database and then report the outcome to
 * the CardManagerEventListener: they save provisioned profiles, wipe deleted cards, replace
 * replenished keys and discard unused keys after PIN events. Card objects are rebuilt from stored
 * profile bytes each time they are asked for, using one CardBuilder set up in the constructor.
 */
package com.sylatix.mpsdk.implementation;

import android.text.TextUtils;

import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletAdviceManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletConsentManager;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mpsdk.card.profile.sdk.DigitizedCardJson;
import com.sylatix.mpsdk.componentinterface.Card;
import com.sylatix.mpsdk.componentinterface.CardManager;
import com.sylatix.mpsdk.componentinterface.CredentialsReplenishmentPolicy;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.RolloverInProgressException;
import com.sylatix.mpsdk.componentinterface.SingleUseKey;
import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.TransactionCrypto;
import com.sylatix.mpsdk.componentinterface.database.McbpDataBase;
import com.sylatix.mpsdk.componentinterface.database.TransactionCredentialInfo;
import com.sylatix.mpsdk.componentinterface.database.exception.returncodes.ErrorCode;
import com.sylatix.mpsdk.componentinterface.database.state.CardState;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationEventListener;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationManager;
import com.sylatix.mpsdk.interfaces.CardManagerEventListener;
import com.sylatix.mpsdk.interfaces.CdCvmStatusProvider;
import com.sylatix.mpsdk.interfaces.CredentialsAccessibilityPolicy;
import com.sylatix.mpsdk.interfaces.McbpV1ToMcbpV2ProfileMappingDefaults;
import com.sylatix.mpsdk.interfaces.TransactionEventListener;
import com.sylatix.mpsdk.utils.TimeUtils;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CardManagerImpl implements CardManager, RemoteCommunicationEventListener
{
    /**
     * Set up once in the constructor with every collaborator; getCardById only supplies the
     * profile bytes and card id before each build.
     */
    private CardBuilder cardBuilder;
    /**
     * When false (card level PIN mode), setWalletPin, changeWalletPin and
     * deleteAllTransactionCredentials refuse to run and throw IllegalStateException.
     */
    private final boolean walletPinMode;
    private CredentialsReplenishmentPolicy replenishmentPolicy;
    private final McbpDataBase dataBase;
    private final RemoteCommunicationManager remoteCommunicationManager;
    private final CardManagerEventListener eventListener;

    private LogUtils logger = LogUtils.getInstance("SDK | "
                                                   + CardManagerImpl.class.getName());

    /**
     * Starts false, so operations are allowed until a rollover begins; while true, the guarded
     * public methods throw RolloverInProgressException before touching the database or the remote
     * manager.
     */
    private boolean rolloverInProgress = false;

    /**
     * CardManagerImpl constructor.
     * 
     * @param consentManager the data consent manager
     * @param transactionCrypto the crypto operations class
     * @param dataBase the storage database
     * @param adviceManager the wallet's advice manager
     * @param commMgr remote communication manager
     * @param eventListener event listener for completed card manager events
     * @param transactionEventListener event listener for transaction events
     * @param walletPinMode if wallet uses pin protection
     * @param replenishmentPolicy the credentials replenishment policy
     * @param cdCvmStatusProvider the cdcvm status provider
     * @param cdolEntries DOL entries passed to the card builder
     * @param pdolEntries DOL entries passed to the card builder
     * @param pinDataProvider the pin data provider
     * @param mcbpV1ToMcbpV2ProfileMappingDefaults defaults for mapping MCBP v1 profiles to v2
     * @param credentialsAccessibilityPolicy transaction credentials accessibility policy
     * @param usAipMaskSupported indicates if US AIP mask is supported
     */
    public CardManagerImpl(WalletConsentManager consentManager,
                           TransactionCrypto transactionCrypto,
                           McbpDataBase dataBase,
                           WalletAdviceManager adviceManager,
                           RemoteCommunicationManager commMgr,
                           CardManagerEventListener eventListener,
                           TransactionEventListener transactionEventListener,
                           boolean walletPinMode,
                           CredentialsReplenishmentPolicy replenishmentPolicy,
                           CdCvmStatusProvider cdCvmStatusProvider,
                           List<DolEntry> cdolEntries,
                           List<DolEntry> pdolEntries,
                           PinDataProvider pinDataProvider,
                           McbpV1ToMcbpV2ProfileMappingDefaults mcbpV1ToMcbpV2ProfileMappingDefaults,
                           CredentialsAccessibilityPolicy credentialsAccessibilityPolicy,
                           boolean usAipMaskSupported)
    {
        this.dataBase = dataBase;
        this.remoteCommunicationManager = commMgr;
        this.eventListener = eventListener;
        this.replenishmentPolicy = replenishmentPolicy;
        this.walletPinMode = walletPinMode;
        // The builder is given this manager itself as its card manager, along with the database,
        // crypto, remote manager and listeners shared by every card it builds.
        this.cardBuilder =
                        new CardBuilder().setCdCvmStatusProvider(cdCvmStatusProvider)
                                         .setCardManager(this)
                                         .setMcbpDataBase(dataBase)
                                         .setRemoteCommunicationManager(commMgr)
                                         .setTransactionCrypto(transactionCrypto)
                                         .setWalletAdviceManager(adviceManager)
                                         .setWalletConsentManager(consentManager)
                                         .setMcbpProfileDefaults(mcbpV1ToMcbpV2ProfileMappingDefaults)
                                         .setCdolEntries(cdolEntries)
                                         .setPdolEntries(pdolEntries)
                                         .setTransactionEventListener(transactionEventListener)
                                         .setTransitSupported(walletPinMode)
                                         .setPinDataProvider(pinDataProvider)
                                         .setCredentialsAccessibilityPolicy(credentialsAccessibilityPolicy)
                                         .setUsAipMaskSupported(usAipMaskSupported);
    }

    @Override
    public void activateCard(Card card) throws RolloverInProgressException
    {
        card.getCardId();

        if (rolloverInProgress)
        {
            throw new RolloverInProgressException("Rollover in progress");
        }

        // Only the stored state value keyed by the card id changes; no remote request is sent.
        dataBase.saveCardStateByCardId(card.getCardId(), CardState.ACTIVATED.getValue());

    }

    @Override
    public String changeWalletPin(PinDataProvider oldPin) throws RolloverInProgressException
    {
        if (rolloverInProgress)
        {
            throw new RolloverInProgressException("Rollover in progress");
        }

        // Rollover is checked before PIN mode, so during a rollover the caller gets
        // RolloverInProgressException even in card level PIN mode.
        if (!walletPinMode)
        {
            throw new IllegalStateException("Cannot change wallet pin whilst in Card Level Pin Mode");
        }

        return remoteCommunicationManager.requestChangeWalletPin(oldPin);
    }

    @Override
    public void deleteAllTransactionCredentials() throws RolloverInProgressException
    {
        if (!walletPinMode)
        {
            throw new IllegalStateException("Cannot delete all transactions whilst in Card Level Pin Mode");
        }

        // Keys are not deleted here: each card's UNUSED_ACTIVE keys get status UNUSED_DISCARDED
        // with a fresh date, and their records stay in the database.
        discardUnusedKeysForAllCards();
    }

    @Override
    public String deleteCard(Card card) throws RolloverInProgressException
    {
        if (rolloverInProgress)
        {
            throw new RolloverInProgressException("Rollover in progress");
        }

        // The status of every stored key for this card is gathered first and sent with the
        // request; local card data is wiped only later, in onDeleteCardSuccess.
        return remoteCommunicationManager.requestDeleteCard(card.getCardId(),
                                                            getKeyStatuses(card.getCardId()));
    }

    @Override
    public List<Card> getAllCards() throws RolloverInProgressException
    {
        if (rolloverInProgress)
        {
            throw new RolloverInProgressException("Rollover in progress");
        }

        List<Card> cards = new ArrayList<Card>();

        // loop and add cards
        for (String cardId : dataBase.getAllCardIds())
        {
            // Each id goes through getCardById, so an id whose profile bytes come back null adds a
            // null entry; entries follow the order of the returned ids.
            cards.add(getCardById(cardId));
        }

        return cards;
    }

    @Override
    public Card getCardById(final String cardId) throws RolloverInProgressException
    {
        if (rolloverInProgress)
        {
            throw new RolloverInProgressException("Rollover in progress");
        }

        Card ret = null;

        // A null or empty id returns null without reading the database.
        if (!TextUtils.isEmpty(cardId))
        {
            // The database's decryption gives null bytes on a GeneralSecurityException.
            byte[] bytes = dataBase.getCardProfileByCardId(cardId);

            if (bytes != null)
            {
                // A null profile skips this branch and the method returns null.
                ret = cardBuilder.setDigitizedCard(bytes).setCardId(cardId).build();
            }
        }

        return ret;
    }

    @Override
    public CredentialsReplenishmentPolicy getCredentialsReplenishmentPolicy()
    {
        return replenishmentPolicy;
    }

    /**
     * The flag is a plain boolean with no count, so one endRollover clears it however many times
     * beginRollover was called.
     */
    public final void endRollover()
    {
        rolloverInProgress = false;
    }

    @Override
    public void onCardPinReset(final String cardId)
    {
        // The key statuses are written to the database before the listener is called.
        discardUnusedKeys(cardId);

        eventListener.onCardMobilePinResetCompleted(cardId);
    }

    @Override
    public void onChangeCardMobilePinStarted(String cardId, String requestId)
    {
        eventListener.onChangeCardMobilePinStarted(cardId, requestId);
    }

    @Override
    public void onChangeCardPinFailed(String cardId,
                                      int errCode,
                                      String reason,
                                      String transactionId,
                                      Exception e)
    {
        eventListener.onCardPinChangeFailed(cardId, errCode, reason, transactionId, e);
    }

    @Override
    public void onChangeCardPinSucceeded(final String cardId)
    {
        discardUnusedKeys(cardId);

        eventListener.onCardPinChangeCompleted(cardId);
    }

    @Override
    public void onChangeWalletMobilePinStarted(String requestId)
    {
        eventListener.onChangeWalletMobilePinStarted(requestId);
    }

    @Override
    public void onChangeWalletPinFailed(int errCode,
                                        String reason,
                                        String transactionId,
                                        Exception e)
    {
        eventListener.onWalletPinChangeFailed(errCode, reason, transactionId, e);
    }

    @Override
    public void onChangeWalletPinSucceeded()
    {
        // A wallet PIN covers every card, so unused active keys are discarded for all stored cards
        // rather than one.
        discardUnusedKeysForAllCards();

        eventListener.onWalletPinChangeCompleted();
    }

    @Override
    public void onDeleteCardFailed(String cardId,
                                   String reason,
                                   String firstParty,
                                   String details,
                                   Exception e)
    {
        eventListener.onDeleteCardFailed(cardId, firstParty, details, e);
    }

    @Override
    public void onDeleteCardSuccess(String cardId, String termsId)
    {
        // All local data for the card is removed only after the remote delete has succeeded, and
        // before the listener hears that it completed.
        dataBase.wipeTransactionLogsForCardId(cardId);
        dataBase.wipeTransactionCredentialsForCardId(cardId);
        dataBase.wipeCardProfileAndRelatedData(cardId);

        eventListener.onDeleteCardCompleted(cardId);
    }

    /**
     * Sets the flag that makes every guarded operation throw until endRollover is called.
     */
    public final void beginRollover()
    {
        rolloverInProgress = true;
    }

    /**
     * Marks each of the card's keys whose stored status is UNUSED_ACTIVE as UNUSED_DISCARDED with
     * the current formatted date. Keys in any other status are left alone. The update is keyed by
     * the ATC parsed from the stored credential, not by the credential id.
     */
    private void discardUnusedKeys(final String cardId)
    {
        List<String> tcIdList = dataBase.getTransactionCredentialIdsForCardId(cardId);

        for (String tcId : tcIdList)
        {
            SingleUseKeyStatus.Status status = null;

            // get status
            try
            {
                // An IllegalArgumentException from either the status read or fromValue skips only
                // this key, and the loop goes on with the rest.
                status =
                         SingleUseKeyStatus.Status.fromValue(dataBase.getTransactionCredentialStatusForCardId(cardId,
                                                                                                              tcId));
            }
            catch (IllegalArgumentException  e)
            {
                // carry on with next key
                continue;
            }

            // Fetched for every key, but parsed only when the key is active.
            byte[] serializedTransactionCredential =
                                                   dataBase.getTransactionCredentialForCardId(cardId, tcId);

            if (status == SingleUseKeyStatus.Status.UNUSED_ACTIVE)
            {
                SingleUseKey key = SingleUseKeyData.fromJson(serializedTransactionCredential);

                // Each discarded key gets its own date, taken at the moment of its update.
                String date = TimeUtils.getFormattedDate(new Date(System.currentTimeMillis()));

                dataBase.updateTransactionCredentialStatusForCardId(cardId,
                                                                    key.getAtc(),
                                                                    SingleUseKeyStatus.Status.UNUSED_DISCARDED.getValue(),
                                                                    date);
            }
        }
    }

    private void discardUnusedKeysForAllCards()
    {
        List<String> allCards = dataBase.getAllCardIds();

        // A null or empty id list leaves the database untouched.
        if ((allCards != null) && !allCards.isEmpty())
        {
            for (String cardId : allCards)
            {
                discardUnusedKeys(cardId);
            }
        }
    }

    /**
     * Returns one slot per stored credential id, in the order the database returns them. A slot
     * stays null when its status read throws IllegalArgumentException or its status is UNKNOWN.
     * For example, ids A, B and C with B UNKNOWN give [statusA, null, statusC].
     */
    private SingleUseKeyStatus[] getKeyStatuses(String cardId)
    {
        List<String> tcIdList = dataBase.getTransactionCredentialIdsForCardId(cardId);

        final SingleUseKeyStatus[] suksList = new SingleUseKeyStatus[tcIdList.size()];

        SingleUseKey key;
        byte[] serializedTransactionCredential;
        String tcId;
        String timestamp;

        for (int i = 0; i < tcIdList.size(); i++)
        {
            tcId = tcIdList.get(i);

            // The credential bytes and the stored timestamp are read before the status, so both
            // are fetched even for keys that are skipped afterwards.
            serializedTransactionCredential = dataBase.getTransactionCredentialForCardId(cardId, tcId);

            timestamp = dataBase.getTransactionCredentialTimeStampForCardId(cardId, tcId);

            final int status;

            // get status
            try
            {
                status = dataBase.getTransactionCredentialStatusForCardId(cardId, tcId);
            }
            catch (IllegalArgumentException  e)
            {
                // carry on with next key
                continue;
            }

            if (status != SingleUseKeyStatus.Status.UNKNOWN.getValue())
            {
                key = SingleUseKeyData.fromJson(serializedTransactionCredential);

                // construct status object
                final SingleUseKey singleUseKey = key;
                final String storedTimestamp = timestamp;

                // The anonymous object captures the int status, the parsed key and the stored
                // timestamp; getStatus maps the int to its enum name again on each call.
                SingleUseKeyStatus suks = new SingleUseKeyStatus()
                    {
                        @Override
                        public final String getStatus()
                        {
                            return SingleUseKeyStatus.Status.fromValue(status).toString();
                        }

                        @Override
                        public final int getAtc()
                        {
                            return singleUseKey.getAtc();
                        }

                        @Override
                        public final String getTimestamp()
                        {
                            // A key stored as, for example, used with timestamp T reports T. An
                            // active key reports the time at which getTimestamp is called, so
                            // repeated calls can return different values.
                            if (!getStatus().equals(SingleUseKeyStatus.Status.UNUSED_ACTIVE.toString())
                                && storedTimestamp != null)
                            {
                                return storedTimestamp;
                            }

                            // active keys or keys without a stored timestamp report the current time
                            return TimeUtils.getFormattedDate(new Date(System.currentTimeMillis()));
                        }
                    };

                // add status object to array
                suksList[i] = suks;

            }
        }

        return suksList;
    }

    @Override
    public void onProvisionFailure(String reasonCode,
                                   String message,
                                   String transactionId,
                                   Exception e)
    {
        eventListener.onCardProvisionFailure(message, transactionId, e);
    }

    @Override
    public void onProvisionSucceeded(DigitizedCard digitizedCard, String transactionId)
    {
        try
        {
            // The digitized card is serialized and saved under transactionId as its id, together
            // with its version string; the completion event fires only after the save returns.
            DigitizedCardJson json = new DigitizedCardJson();
            byte[] content = json.getContent(digitizedCard);
            dataBase.saveCardProfile(transactionId, content, digitizedCard.getVersion()
                                                                          .toString());
            eventListener.onCardProvisionCompleted(transactionId);
        }
        catch (GeneralSecurityException e)
        {
            // A GeneralSecurityException from serializing or saving becomes a provision failure
            // event instead of completion, and nothing is rethrown.
            eventListener.onCardProvisionFailure(ErrorCode.ROLLOVER_IN_PROGRESS.toString(),
                                                 e.getMessage(),
                                                 e);
        }
    }

    @Override
    public void onReplenishFailed(String cardId,
                                  String errCode,
                                  String reason,
                                  String transactionId,
                                  Exception e)
    {
        eventListener.onReplenishFailed(cardId, reason, transactionId, e);
    }

    @Override
    public void onReplenishSucceeded(String cardId, String transactionId,
                                     List<SingleUseKey> replenishedKeys)
    {
        // oldCredIds collects every key that is not UNUSED_ACTIVE, so active keys survive the
        // replenishment alongside the new ones.
        List<String> oldCredIds = new ArrayList<String>();
        List<TransactionCredentialInfo> newCredInfos = new ArrayList<TransactionCredentialInfo>();
        List<String> tcIdList = dataBase.getTransactionCredentialIdsForCardId(cardId);

        for (String tcId : tcIdList)
        {
            int status;

            try
            {
                status = dataBase.getTransactionCredentialStatusForCardId(cardId, tcId);
            }
            catch (IllegalArgumentException  e)
            {
                // carry on with next key
                continue;
            }

            if (status != SingleUseKeyStatus.Status.UNUSED_ACTIVE.getValue())
            {
                oldCredIds.add(tcId);
            }
        }

        // With null replenishedKeys nothing is wiped or saved and the listener is told zero keys.
        // An empty list still makes the database call, with oldCredIds to wipe and no new
        // credentials.
        if (replenishedKeys != null)
        {
            String transactionCredentialId;
            String date;
            TransactionCredentialInfo newCredInfo;
            SingleUseKeyWrapper singleUseKeyWrapper;
            String atcStr;

            for (SingleUseKey suk : replenishedKeys)
            {
                // Example: ATC 26 is hex "1a", the substring keeps two zeros, and the id becomes
                // cardId + "001a" + "000000". An ATC above 0xFFFF has more than four hex digits,
                // and substring then throws StringIndexOutOfBoundsException.
                atcStr = Integer.toHexString(suk.getAtc());

                // card ID + ATC padded to four hex digits + fixed suffix
                transactionCredentialId =
                                          cardId + "0000".substring(atcStr.length()) + atcStr + "000000";

                // The same date is given to both the wrapper and the record built from it.
                date = TimeUtils.getFormattedDate(new Date(System.currentTimeMillis()));

                singleUseKeyWrapper =
                                      new SingleUseKeyWrapper(this,
                                                              transactionCredentialId,
                                                              suk,
                                                              date);

                newCredInfo =
                              new TransactionCredentialRecord(this,
                                                              cardId,
                                                              transactionCredentialId,
                                                              singleUseKeyWrapper,
                                                              date);

                newCredInfos.add(newCredInfo);
            }

            String version = dataBase.getCardProfileVersionByCardId(cardId);

            // A single call removes the oldCredIds and stores the newCredInfos, passing the card's
            // stored profile version.
            dataBase.wipeOldAndSaveNewTransactionCredentialsForCardId(cardId,
                                                                      oldCredIds,
                                                                      version,
                                                                      newCredInfos);
        }

        // Reports how many keys arrived, or 0 when the list was null.
        eventListener.onReplenishCompleted(cardId,
                                           replenishedKeys == null ? 0 : replenishedKeys.size());
    }

    @Override
    public void onRequestSessionFailure(String error, String message, Exception e)
    {
        eventListener.onRequestSessionFailed(error, message, e);
    }

    @Override
    public void onRequestSessionSuccess()
    {
        eventListener.onRequestSessionCompleted();
    }

    @Override
    public void onSetCardPinFailed(final String cardId,
                                   final int statusCode,
                                   final String summary,
                                   final String detail,
                                   final Exception ex)
    {
        eventListener.onCardPinSetFailed(cardId, statusCode, summary, detail, ex);
    }

    @Override
    public void onSetCardPinSucceeded(String cardId)
    {
        discardUnusedKeys(cardId);

        eventListener.onCardPinSetCompleted(cardId);
    }

    @Override
    public void onSetWalletPinFailed(int errCode,
                                     String reason,
                                     String transactionId,
                                     Exception e)
    {
        eventListener.onSetWalletPinFailed(errCode, reason, transactionId, e);
    }

    @Override
    public void onSetWalletPinSucceeded()
    {
        discardUnusedKeysForAllCards();

        eventListener.onSetWalletPinCompleted();
    }

    @Override
    public void onSystemHealthCompleted()
    {
        eventListener.onSystemHealthCompleted();
    }

    @Override
    public void onSystemHealthFailure(String errMessage, String transactionId, Exception e)
    {
        eventListener.onSystemHealthFailure(errMessage, transactionId, e);
    }

    @Override
    public void onTaskStatusReceived(String statusDetails)
    {
        eventListener.onTaskStatusCompleted(statusDetails);
    }

    @Override
    public void onTaskStatusReceivedFailure(String errCode,
                                            String reason,
                                            Exception e)
    {
        eventListener.onTaskStatusFailed(errCode, reason, e);
    }

    @Override
    public void onWalletPinReset()
    {
        // Same order as the other wallet PIN success callbacks: discard for all cards, then
        // notify.
        discardUnusedKeysForAllCards();

        eventListener.onWalletMobilePinResetCompleted();
    }

    @Override
    public String setWalletPin(PinDataProvider pinDataProvider) throws RolloverInProgressException
    {
        if (rolloverInProgress)
        {
            throw new RolloverInProgressException("Rollover in progress");
        }

        // Same guards, in the same order, as changeWalletPin.
        if (!walletPinMode)
        {
            throw new IllegalStateException("Cannot change wallet pin whilst in Card Level Pin Mode");
        }

        return remoteCommunicationManager.requestSetWalletPin(pinDataProvider);
    }

    @Override
    public void suspendCard(Card card) throws RolloverInProgressException
    {
        card.getCardId();

        if (rolloverInProgress)
        {
            throw new RolloverInProgressException("Rollover in progress");
        }

        // Like activateCard, this only overwrites the stored state value; the last call of the two
        // decides the card's state.
        dataBase.saveCardStateByCardId(card.getCardId(),
                                       CardState.SUSPENDED.getValue());
    }
}
