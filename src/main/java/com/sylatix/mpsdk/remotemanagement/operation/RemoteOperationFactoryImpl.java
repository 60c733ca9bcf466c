/*
 * Creates each kind of remote operation, giving it a fresh request ID and the collaborators passed
 * to the constructor, so every operation from one factory shares the same HTTP manager, crypto,
 * listener, providers and retry settings. Most methods use the stored SessionStore, but
 * createTokenRegistration and createCardActivation use the SessionStore passed in the call. Method
 * names do not follow the type they return: getUrl builds a RequestSessionCommand, createOperation
 * a ProvisionCommand and cancel a GetSystemHealthOperation. Request IDs join a UTC millisecond
 * timestamp and a per-factory counter, so IDs from one factory never repeat.
 */
package com.sylatix.mpsdk.remotemanagement.operation;

import com.sylatix.mpsdk.componentinterface.SingleUseKeyStatus;
import com.sylatix.mpsdk.componentinterface.crypto.CommunicationParametersProvider;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.RemoteManagementCrypto;
import com.sylatix.mpsdk.componentinterface.crypto.WalletIdentificationDataProvider;
import com.sylatix.mpsdk.componentinterface.http.HttpManager;
import com.sylatix.mpsdk.componentinterface.remotemanagement.CommunicationRetryParametersProvider;
import com.sylatix.mpsdk.remotemanagement.session.RemoteSession;
import com.sylatix.mpsdk.remotemanagement.session.SessionStore;
import com.sylatix.mpsdk.remotemanagement.command.ChangeMobilePinOperation;
import com.sylatix.mpsdk.remotemanagement.command.DeleteTokenOperation;
import com.sylatix.mpsdk.remotemanagement.command.GetSystemHealthOperation;
import com.sylatix.mpsdk.remotemanagement.command.GetTaskStatusCommand;
import com.sylatix.mpsdk.remotemanagement.command.NotifyProvisioningResultCommand;
import com.sylatix.mpsdk.remotemanagement.command.ProvisionCommand;
import com.sylatix.mpsdk.remotemanagement.command.ReplenishCommand;
import com.sylatix.mpsdk.remotemanagement.command.RequestSessionCommand;
import com.sylatix.mpsdk.remotemanagement.command.SetMobilePinOperation;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Remote operation factory.
 *
 * @see RemoteOperationFactory
 */
public final class RemoteOperationFactoryImpl implements RemoteOperationFactory {
    /**
     * Request identifier counter.
     */
    private final AtomicLong requestCounter;

    /**
     * Caller listener.
     */
    private final OperationListener listener;
    /**
     * Wallet provider.
     */
    private final WalletIdentificationDataProvider walletDataProvider;
    /**
     * CA instance.
     */
    private RemoteManagementCrypto crypto;
    /**
     * HTTP manager instance.
     */
    private HttpManager httpManager;
    /**
     * Session data store.
     */
    private final SessionStore callback;

    /**
     * Retry parameter provider.
     */
    private final CommunicationRetryParametersProvider retryParameters;

    /**
     * Communication parameters provider.
     */
    private CommunicationParametersProvider communicationParameters;

    /**
     * Constructor.
     *
     * @param httpManagerParam                plugin of {@link HttpManager}
     * @param cryptoParam                     plugin of {@link RemoteManagementCrypto}
     * @param listenerParam                   caller listener
     * @param callbackParam                   session data store
     * @param walletDataProviderParam         wallet properties provider
     * @param communicationParametersProvider plugin of {@link CommunicationParametersProvider}
     * @param retryParamsProvider             plugin of {@link CommunicationRetryParametersProvider}
     */
    public RemoteOperationFactoryImpl(
            HttpManager httpManagerParam,
            RemoteManagementCrypto cryptoParam,
            OperationListener listenerParam,
            SessionStore callbackParam,
            WalletIdentificationDataProvider walletDataProviderParam,
            CommunicationParametersProvider communicationParametersProvider,
            CommunicationRetryParametersProvider retryParamsProvider) {

        // References are stored as given, without null checks, and every operation this factory
        // creates receives these same instances.
        httpManager = httpManagerParam;
        crypto = cryptoParam;
        callback = callbackParam;
        walletDataProvider = walletDataProviderParam;
        listener = listenerParam;
        communicationParameters = communicationParametersProvider;
        retryParameters = retryParamsProvider;
        // The counter starts at zero, and incrementAndGet runs before use, so the first ID ends in
        // "1".
        requestCounter = new AtomicLong();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ProvisionCommand createOperation(final RemoteSession session) {
        // The session is passed after the retry parameters, the reverse of several other
        // constructors here, so argument order must follow each constructor.
        return new ProvisionCommand(generateRequestId(), httpManager, crypto, callback, walletDataProvider, listener,
                communicationParameters, retryParameters, session);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RequestSessionCommand getUrl() {
        // Only the shared collaborators are used; the session command needs no per-call data.
        return new RequestSessionCommand(generateRequestId(), httpManager, crypto, callback, walletDataProvider,
                listener, communicationParameters, retryParameters);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public NotifyProvisioningResultCommand createTokenRegistration(final SessionStore sessionStore,
                                                                   final String tokenUniqueReference,
                                                                   final String serializedSecureData) {
        // The caller's sessionStore replaces the stored callback, and retryParameters comes last,
        // after the token reference and secure data.
        return new NotifyProvisioningResultCommand(generateRequestId(), httpManager, crypto,
                sessionStore, walletDataProvider, listener, communicationParameters, tokenUniqueReference,
                serializedSecureData, retryParameters);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DeleteTokenOperation createDeleteToken(final String passId,
                                                  final SingleUseKeyStatus[] statusList) {
        // passId becomes the operation's token ID, and the generated request ID is also the value
        // DeleteTokenOperation sends as walletId.
        return new DeleteTokenOperation(generateRequestId(), httpManager, crypto, callback,
                walletDataProvider, listener, communicationParameters, passId,
                statusList, retryParameters);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ReplenishCommand createUpdateSingleUseKeys(final String compositeId,
                                                                 final SingleUseKeyStatus[] statusList) {
        // compositeId is passed as the token argument of ReplenishCommand, followed by the key
        // statuses.
        return new ReplenishCommand(generateRequestId(), httpManager, crypto, callback, walletDataProvider,
                listener, communicationParameters, compositeId, statusList, retryParameters);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public GetTaskStatusCommand createCardActivation(final SessionStore sessionStore,
                                                                 final String resumptionToken) {
        // As in createTokenRegistration, the caller's SessionStore is used, not the stored one.
        return new GetTaskStatusCommand(generateRequestId(), httpManager, crypto, sessionStore, walletDataProvider,
                listener, communicationParameters, resumptionToken, retryParameters);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public GetSystemHealthOperation cancel() {
        // Despite its name, this method only builds a new health operation and cancels nothing.
        return new GetSystemHealthOperation(generateRequestId(), httpManager, crypto, callback,
                walletDataProvider, listener, communicationParameters, retryParameters);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public SetMobilePinOperation createPinChange(final String tokenUniqueReference,
                                                 final PinDataProvider pinDataProvider) {
        // The PIN data provider is handed on as given; this factory never reads it.
        return new SetMobilePinOperation(generateRequestId(), httpManager, crypto, callback,
                walletDataProvider, listener, communicationParameters, tokenUniqueReference,
                pinDataProvider, retryParameters);
    }

    /**
     * Generate a request identifier (UTC yyyyMMddHHmmssSSS + counter).
     *
     * @return request identifier
     */
    private String generateRequestId() {
        // A new Calendar and formatter are made on every call, because SimpleDateFormat is not
        // thread-safe and the counter allows concurrent callers.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Locale.US keeps the digits ASCII whatever the device default, so the timestamp is always
        // 17 digits long.
        DateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US);
        String timestamp = formatter.format(calendar.getTime());

        // The timestamp has a fixed width of 17 characters, and the counter fills the rest. Two
        // calls in the same millisecond still differ: a timestamp T yields T+"5" and then T+"6".
        // The counter never resets, so ID length grows by one each time it passes a power of ten,
        // for example from counter 9 to 10.
        return timestamp + requestCounter.incrementAndGet();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ChangeMobilePinOperation createPinRequest(final String tokenUniqueReference,
                                                   final PinDataProvider pinDataProvider) {
        // Same argument layout as createPinChange, but it builds a ChangeMobilePinOperation.
        return new ChangeMobilePinOperation(generateRequestId(), httpManager, crypto, callback,
                walletDataProvider, listener, communicationParameters, tokenUniqueReference,
                pinDataProvider, retryParameters);
    }
}
