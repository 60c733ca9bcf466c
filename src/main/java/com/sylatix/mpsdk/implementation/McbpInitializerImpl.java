/*
 * Builds a fully wired SDK instance from components supplied through fluent setters, each of which
 * stores its argument and returns this builder. initialize() rejects the build when a mandatory
 * component is missing, fills in a default for each optional component left null, and configures
 * the database and the remote communication manager. It then creates the card manager, the
 * contactless APDU processor and the security services, and wraps them in the returned McbpImpl.
 * Setters must be called before initialize(), which reads the fields only at that point. The
 * logger and remote event listener setters act immediately instead of being deferred.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletAdviceManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletConsentManager;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.AccountType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.ProductType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UcafVersion;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mpsdk.componentinterface.ActiveCardProvider;
import com.sylatix.mpsdk.componentinterface.CredentialsReplenishmentPolicy;
import com.sylatix.mpsdk.componentinterface.McbpLogger;
import com.sylatix.mpsdk.componentinterface.SecurityIncidentService;
import com.sylatix.mpsdk.componentinterface.crypto.McbpCryptoServices;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.WalletIdentificationDataProvider;
import com.sylatix.mpsdk.componentinterface.database.McbpDataBase;
import com.sylatix.mpsdk.componentinterface.http.HttpManager;
import com.sylatix.mpsdk.componentinterface.remotemanagement.CommunicationRetryParametersProvider;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationEventListener;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationManager;
import com.sylatix.mpsdk.database.AndroidBasicMcbpDatabase;
import com.sylatix.mpsdk.interfaces.ApduListener;
import com.sylatix.mpsdk.interfaces.CardManagerEventListener;
import com.sylatix.mpsdk.interfaces.CdCvmStatusProvider;
import com.sylatix.mpsdk.interfaces.CredentialsAccessibilityPolicy;
import com.sylatix.mpsdk.interfaces.KeyRolloverEventListener;
import com.sylatix.mpsdk.interfaces.Mcbp;
import com.sylatix.mpsdk.interfaces.McbpInitializer;
import com.sylatix.mpsdk.interfaces.McbpV1ToMcbpV2ProfileMappingDefaults;
import com.sylatix.mpsdk.interfaces.TransactionEventListener;
import com.sylatix.mpsdk.remotemanagement.RemoteCommunicationManagerImpl;
import com.sylatix.mpsdk.utils.log.McbpLoggerInstance;
import com.sylatix.mpsdk.utils.task.AndroidMcbpAsyncTaskFactory;
import com.sylatix.mpsdk.utils.task.McbpTaskFactory;

import java.util.List;

/**
 * Builder implementation for initialization of the SDK.
 * <p>
 * The initializer allows the configuration of the SDK and builds
 * the {@link Mcbp} instance giving access to its facilities.
 */
public final class McbpInitializerImpl implements McbpInitializer {


    /**
     * Parameter to manage cvm handling, passed to the card manager.
     * <p/>
     * It is true by default and set to false by {@link #usingOptionalCardLevelPin()}.
     */
    private boolean cardLevelPin = true;

    /**
     * Provider of the application context used to initialize the database.
     */
    private final ContextProvider library;
    private ActiveCardProvider activeCardProvider;
    private CardManagerEventListener cardManagerEventListener;
    /**
     * Handed only to the database upgrade helper; stays null unless
     * usingOptionalMpaKeyToSupportUpgrade is called.
     */
    private byte[] mpaKey;
    private WalletConsentManager walletConsentManager;
    private WalletAdviceManager walletAdviceManager;
    private RemoteCommunicationManager remoteCommunicationManager;
    private CredentialsAccessibilityPolicy credentialsAccessibilityPolicy;
    /**
     * Used for transaction PINs and given to the card manager, unlike keyRolloverPinDataProvider,
     * which only the security services receive.
     */
    private PinDataProvider pinDataProvider;
    private PinDataProvider keyRolloverPinDataProvider;
    private CdCvmStatusProvider cdCvmStatusProvider;
    private TransactionEventListener transactionEventListener;
    private WalletIdentificationDataProvider walletIdentificationDataProvider;
    private McbpCryptoServices cryptoServices;
    private HttpManager httpManager;
    /**
     * Created in the constructor so listeners added before initialize() already land in the same
     * dispatcher. Both the remote communication manager and the card manager later receive it.
     */
    private RemoteEventDispatcher remoteEventListenerRegistry;
    private McbpDataBase database;
    private CommunicationRetryParametersProvider retryParametersProvider;
    private SecurityIncidentService securityIncidentService;
    /**
     * Null unless set, and passed to the card manager unchanged, as is udolItems.
     */
    private List<DolEntry> pdolItems = null;
    private List<DolEntry> udolItems = null;
    private KeyRolloverEventListener keyRolloverListener;
    private ApduListener apduListener;
    private McbpV1ToMcbpV2ProfileMappingDefaults profileMappingDefaults;
    private CredentialsReplenishmentPolicy credentialsReplenishmentPolicy;
    /**
     * False unless usingOptionalEmvOnlyMode is called; no setter clears it again.
     */
    private boolean emvOnlyMode;

    /**
     * Constructs a new instance.
     *
     * @param library provider of the application context
     */
    public McbpInitializerImpl(final ContextProvider library) {
        this.library = library;
        // One dispatcher per initializer instance, so listeners registered on one builder are
        // never shared with another.
        this.remoteEventListenerRegistry = new RemoteEventDispatcher();
    }

    // --------------------------------------------------------------------------------------------


    // HIDDEN METHODS


    /**
     * Checks whether the parameters of an automatic retry policy are valid or not.
     * <p/>
     * The retry count must be between 1 and 5 and match the number of intervals; each
     * interval must be between 1 and 60.
     *
     * @param retryCount     number of retries
     * @param retryIntervals interval of each retry
     * @return true => parameters are valid false => parameters are not valid
     */
    private static boolean isValidRetryPolicy(int retryCount, final int[] retryIntervals) {
        // A null interval array is rejected whatever the count, which also keeps the length
        // comparison below from dereferencing null.
        if (retryIntervals == null) {
            return false;
        }

        // Every interval is checked before the count, so a single out-of-range entry fails the
        // policy even when the count is fine.
        for (int retryInterval : retryIntervals) {
            if (retryInterval <= 0 || retryInterval > 60) {
                return false;
            }
        }
        // Example: count 3 with intervals {5, 10, 30} passes; {5, 10} fails the length match;
        // count 6 fails the upper bound. An empty array passes the loop but needs a count of 0,
        // which the first test rejects.
        return retryCount > 0
                && retryCount <= 5
                && retryCount == retryIntervals.length;
    }

    // PUBLIC METHODS


    @Override
    public Mcbp initialize() {

        // CHECK THAT ALL MANDATORY COMPONENTS ARE SET
        if (cardManagerEventListener == null
                || walletConsentManager == null
                || httpManager == null
                || cdCvmStatusProvider == null
                || activeCardProvider == null
                || transactionEventListener == null
                || keyRolloverListener == null
                || walletIdentificationDataProvider == null
                || cryptoServices == null) {
            // Thrown with no message, so the caller cannot tell from the exception which mandatory
            // component was absent.
            throw new IllegalArgumentException();
        }


        // DEFAULT COMPONENTS INITIALIZATION, IF ANY

        if (remoteCommunicationManager == null) {
            // Defaults are created only when the field is still null, so a component supplied
            // through a setter always takes precedence.
            remoteCommunicationManager = new RemoteCommunicationManagerImpl();
        }

        if (walletAdviceManager == null) {
            walletAdviceManager = new DefaultAdviceManager();
        }

        // DATABASE INITIALIZATION
        DatabaseUpgradeHelperImpl databaseUpgradeHelper = new DatabaseUpgradeHelperImpl(
                cryptoServices.getDatabaseUpgradeCrypto(),
                mpaKey);

        // A custom database set through usingOptionalCustomDatabase is configured by the same
        // chain below, not used as is.
        if (database == null) {
            database = new AndroidBasicMcbpDatabase();
        }

        // Configures the database with database crypto, a cap of 10 transaction logs, the upgrade
        // helper and the incident service (null if never set), then initializes it with the
        // application context. It must run before the remote communication manager is initialized,
        // because that step wraps this database.
        database.withDatabaseCrypto(cryptoServices.getDatabaseCrypto())
                .withMaxTransactionLogsCount(10)
                .usingOptionalDatabaseUpgradeHelper(databaseUpgradeHelper)
                .usingOptionalSecurityIncidentService(securityIncidentService)
                .initialize(library.getContext());

        if (credentialsReplenishmentPolicy == null) {
            credentialsReplenishmentPolicy = new CredentialsReplenishmentPolicyThreshold();
        }

        if (apduListener == null) {
            apduListener = new MPSdkApduListener();
        }

        if (retryParametersProvider == null) {
            retryParametersProvider = new RetryParametersProviderImpl();
        }


        // Validation covers whichever provider ends up here, the built-in default included, so a
        // bad custom retry policy makes initialize() throw.
        if (!isValidRetryPolicy(retryParametersProvider.getRetryCount(),
                retryParametersProvider.getRetryIntervals())) {
            throw new IllegalArgumentException();
        }

        if (profileMappingDefaults == null) {
            // Fallback mapping defaults: unknown account and product type, UCAF version V0, and
            // both the US AIP mask and transit reported as supported.
            profileMappingDefaults = new McbpV1ToMcbpV2ProfileMappingDefaults() {


                @Override
                public AccountType getAccountType() {
                    return AccountType.UNKNOWN;
                }


                @Override
                public ProductType getProductType() {
                    return ProductType.UNKNOWN;
                }


                @Override
                public boolean isUsAipMaskSupported() {
                    return true;
                }


                @Override
                public boolean isTransitSupported() {
                    return true;
                }


                @Override
                public UcafVersion getUcafVersion() {
                    return UcafVersion.V0;
                }
            };
        }

        // Only the three object-valued answers can be null; the boolean answers need no check. A
        // custom defaults object returning null for any of them aborts initialization.
        if (profileMappingDefaults.getAccountType() == null || profileMappingDefaults.getProductType() == null || profileMappingDefaults.getUcafVersion() == null) {
            throw new IllegalArgumentException();
        }

        if (credentialsAccessibilityPolicy == null) {
            credentialsAccessibilityPolicy = new AlwaysAccessibleCredentialsPolicy();
        }

        // The remote manager receives the shared event dispatcher, so every listener registered
        // through usingOptionalRemoteCommunicationEventListener receives its events.
        remoteCommunicationManager.initialize(cryptoServices.getRemoteManagementCrypto(),
                httpManager,
                remoteEventListenerRegistry,
                new DatabaseCommunicationParameters(database),
                walletIdentificationDataProvider,
                retryParametersProvider);
        // END OF DEFAULT INITIALIZATION


        // CARD MANAGER INITIALIZATION
        final CardManagerImpl cardManager = new CardManagerImpl(walletConsentManager,
                cryptoServices.getTransactionCrypto(),
                database,
                walletAdviceManager,
                remoteCommunicationManager,
                cardManagerEventListener,
                transactionEventListener,
                cardLevelPin,
                credentialsReplenishmentPolicy,
                cdCvmStatusProvider,
                pdolItems,
                udolItems,
                pinDataProvider, profileMappingDefaults, credentialsAccessibilityPolicy, emvOnlyMode);

        // Registering the card manager here, after the setters ran, places it in the dispatcher
        // alongside any user listeners added earlier.
        remoteEventListenerRegistry.addListener(cardManager);

        // The processor shares this card manager so it can look up the active contactless card on
        // the first command of each transaction.
        final ContactlessApduProcessor apduProcessor = new ContactlessApduProcessor(activeCardProvider,
                apduListener,
                cardManager);

        // The relay combines the user's key rollover listener with the card manager before the
        // security services receive it.
        KeyRolloverRelay keyRolloverRelay = new KeyRolloverRelay(keyRolloverListener, cardManager);

        SecurityServicesImpl securityServices = new SecurityServicesImpl(database,
                keyRolloverRelay,
                cryptoServices,
                walletIdentificationDataProvider,
                keyRolloverPinDataProvider);

        // Sets up the process-wide asynchronous task engine before the SDK instance is returned.
        McbpTaskFactory.initializeAsyncEngine(AndroidMcbpAsyncTaskFactory.INSTANCE);
        return new McbpImpl(cardManager, remoteCommunicationManager, database, apduProcessor, securityServices);
    }

    /**
     * Passing null here leaves the field unset, so initialize() falls back to the default advice
     * manager.
     */
    @Override
    public McbpInitializer usingOptionalAdviceManager(WalletAdviceManager adviceManager) {
        this.walletAdviceManager = adviceManager;
        return this;
    }


    /**
     * The only way to turn card-level PIN off; it is on by default and no setter turns it back on.
     */
    @Override
    public McbpInitializer usingOptionalCardLevelPin() {
        this.cardLevelPin = false;
        return this;
    }

    /**
     * The provider is stored without checks; its values are validated only when initialize() runs.
     */
    @Override
    public McbpInitializer usingOptionalCommunicationRetryParametersProvider(CommunicationRetryParametersProvider retryParametersProvider) {
        this.retryParametersProvider = retryParametersProvider;
        return this;
    }


    @Override
    public McbpInitializer usingOptionalCredentialsAccessibilityPolicy(CredentialsAccessibilityPolicy credentialsAccessibilityPolicy) {
        this.credentialsAccessibilityPolicy = credentialsAccessibilityPolicy;
        return this;
    }

    @Override
    public McbpInitializer usingOptionalCredentialsReplenishmentPolicy(CredentialsReplenishmentPolicy credentialsReplenishmentPolicy) {
        this.credentialsReplenishmentPolicy = credentialsReplenishmentPolicy;
        return this;
    }

    /**
     * The database stored here is still given crypto, log limits and the upgrade helper during
     * initialize().
     */
    @Override
    public McbpInitializer usingOptionalCustomDatabase(McbpDataBase database) {
        this.database = database;
        return this;
    }

    /**
     * Null restores the built-in defaults; a non-null object must return non-null account type,
     * product type and UCAF version.
     */
    @Override
    public McbpInitializer usingOptionalDefaultDataForMcbpV1ProfileMapping(McbpV1ToMcbpV2ProfileMappingDefaults profileMappingDefaults) {
        this.profileMappingDefaults = profileMappingDefaults;
        return this;
    }

    @Override
    public McbpInitializer usingOptionalEmvOnlyMode() {
        this.emvOnlyMode = true;
        return this;
    }

    /**
     * Takes effect at once through the static logger holder, not at initialize(), so it affects
     * all SDK code sharing that instance.
     */
    @Override
    public McbpInitializer usingOptionalMcbpLogger(McbpLogger logger) {
        McbpLoggerInstance.setInstance(logger);
        McbpLoggerInstance.getInstance();
        return this;
    }

    /**
     * The key is kept by reference and used only when the database upgrade helper is built.
     */
    @Override
    public McbpInitializer usingOptionalMpaKeyToSupportUpgrade(final byte[] mpaKey) {
        this.mpaKey = mpaKey;
        return this;
    }

    @Override
    public McbpInitializer usingOptionalPdolItems(final List<DolEntry> pdolItems) {
        this.pdolItems = pdolItems;
        return this;
    }


    /**
     * Goes only to the security services, separately from the transaction PIN provider.
     */
    @Override
    public McbpInitializer usingOptionalPinDataProviderForKeyRollover(PinDataProvider pinDataProviderForKeyRollover) {
        this.keyRolloverPinDataProvider = pinDataProviderForKeyRollover;
        return this;
    }

    @Override
    public McbpInitializer usingOptionalPinDataProviderForTransactions(PinDataProvider pinDataProviderForTransactions) {
        this.pinDataProvider = pinDataProviderForTransactions;
        return this;
    }

    /**
     * Adds to the dispatcher immediately; repeated calls register several listeners rather than
     * replacing one.
     */
    @Override
    public McbpInitializer usingOptionalRemoteCommunicationEventListener(RemoteCommunicationEventListener listener) {
        this.remoteEventListenerRegistry.addListener(listener);
        return this;
    }

    /**
     * A supplied manager replaces the default but is still initialized by initialize() with the
     * dispatcher and retry parameters.
     */
    @Override
    public McbpInitializer usingOptionalRemoteCommunicationManager(RemoteCommunicationManager remoteCommunicationManager) {
        this.remoteCommunicationManager = remoteCommunicationManager;
        return this;
    }

    /**
     * May stay null; it is handed to the database as is.
     */
    @Override
    public McbpInitializer usingOptionalSecurityIncidentService(SecurityIncidentService securityIncidentService) {
        this.securityIncidentService = securityIncidentService;
        return this;
    }

    /**
     * Null leads initialize() to install the SDK's default listener, so the APDU processor always
     * gets a listener from this builder.
     */
    @Override
    public McbpInitializer usingOptionalTransactionApduListener(ApduListener apduListener) {
        this.apduListener = apduListener;
        return this;
    }

    @Override
    public McbpInitializer usingOptionalUdolItems(final List<DolEntry> udolItems) {
        this.udolItems = udolItems;
        return this;
    }

    /**
     * Mandatory, like the other with* setters: initialize() throws IllegalArgumentException if it
     * is missing.
     */
    @Override
    public McbpInitializer withActiveCardProvider(ActiveCardProvider cardProvider) {
        this.activeCardProvider = cardProvider;
        return this;
    }

    @Override
    public McbpInitializer withCardManagerEventListener(CardManagerEventListener cardManagerEventListener) {
        this.cardManagerEventListener = cardManagerEventListener;
        return this;
    }

    @Override
    public McbpInitializer withCdCvmStatusProvider(CdCvmStatusProvider cdCvmStatusProvider) {
        this.cdCvmStatusProvider = cdCvmStatusProvider;
        return this;
    }

    /**
     * The crypto services supply database, upgrade, remote-management and transaction crypto, so
     * every subsystem depends on them.
     */
    @Override
    public McbpInitializer withCryptoEngine(McbpCryptoServices cryptoServices) {
        this.cryptoServices = cryptoServices;
        return this;
    }

    @Override
    public McbpInitializer withHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
        return this;
    }


    /**
     * Mandatory; combined with the card manager inside the key rollover relay.
     */
    @Override
    public McbpInitializer withKeyRolloverEventListener(KeyRolloverEventListener keyRolloverEventListener) {
        this.keyRolloverListener = keyRolloverEventListener;
        return this;
    }


    @Override
    public McbpInitializer withTransactionEventListener(TransactionEventListener transactionEventListener) {
        this.transactionEventListener = transactionEventListener;
        return this;
    }

    @Override
    public McbpInitializer withWalletConsentManager(WalletConsentManager walletConsentManager) {
        this.walletConsentManager = walletConsentManager;
        return this;
    }

    @Override
    public McbpInitializer withWalletIdentificationDataProvider(WalletIdentificationDataProvider walletIdentificationDataProvider) {
        this.walletIdentificationDataProvider = walletIdentificationDataProvider;
        return this;
    }
}
