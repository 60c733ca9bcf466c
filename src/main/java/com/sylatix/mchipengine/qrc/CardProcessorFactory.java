package com.sylatix.mchipengine.qrc;

import com.sylatix.mchipengine.TransactionEventListener2;
import com.sylatix.mchipengine.assessment.ExtendedCardTypeChecks;
import com.sylatix.mchipengine.assessment.GeneralChecks;
import com.sylatix.mchipengine.assessment.ReducedCardTypeChecks;
import com.sylatix.mchipengine.counter.TransactionTracker;
import com.sylatix.mchipengine.emvtags.ModelRegistry;
import com.sylatix.mchipengine.emvtags.TransactionState;
import com.sylatix.mchipengine.transactionid.TransactionIdGenerator;
import com.sylatix.mchipengine.transactionid.WalletCallbackHolder;
import com.sylatix.mchipengine.credentials.ContactlessCredentials;
import com.sylatix.mchipengine.credentials.CredentialsBase;
import com.sylatix.mchipengine.credentials.DsrpCredentials;
import com.sylatix.mchipengine.credentials.QrcCredentials;
import com.sylatix.mchipengine.profile.ProfileSet;
import com.sylatix.mchipengine.transaction.ConditionsResolver;
import com.sylatix.mchipengine.transaction.ContactlessInfo;
import com.sylatix.mchipengine.transaction.DsrpInfo;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.McbpCrypto2D;
import com.sylatix.upgrade.card.ProfileConverter;

/**
 * This class is introduced to create a transaction processor based on the card
 * type.
 *
 */

public final class CardProcessorFactory {

    /**
     * Crypto2d object set on each created context.
     */
    private McbpCrypto2D crypto;

    /**
     * Configuration provides the credentials, consent, CDCVM and advice
     * managers.
     */
    private WalletCallbackHolder config;

    /**
     * Profiles set as the transaction record of each created context.
     */
    private ProfileSet profile;

    /**
     * Interface handler to be used by the processor.
     */
    private TransactionEventListener2 cardData;

    /**
     * Constructor.
     *
     * @param crypto2D input param to set crypto2d object.
     * @param configuration input param to set configuration object.
     * @param profileSet input param to set profile object.
     * @param handler input param to set interfaceHandler object.
     */
    public CardProcessorFactory(
            final McbpCrypto2D crypto2D,
            final WalletCallbackHolder configuration,
            final ProfileSet profileSet,
            final TransactionEventListener2 handler) {
        this.crypto = crypto2D;
        this.config = configuration;
        this.profile = profileSet;
        this.cardData = handler;
    }

    /**
     * method to get the transaction processor based on the card type.
     *
     * @param cardType inputparam used to define the card type.
     * @return transactionProcessor object.
     */
    public TransactionHandler createProcessor(final int cardType) {
        // Each call builds a fresh context with its own tag stores, while crypto, configuration,
        // profiles and the listener are shared by every context created here.
        TransactionHandler transactionProcessor;
        CredentialsBase context = null;
        switch (cardType) {
            case CardType.TYPE_ONE:
                ContactlessCredentials contactless
                        = new ContactlessCredentials();
                context = contactless;
                context.setAssessment(new GeneralChecks());
                context.setContextHandler(new ContactlessInfo(contactless));
                transactionProcessor = new TransactionEngine(context);
                break;
            case CardType.TYPE_TWO:
                DsrpCredentials dsrp
                        = new DsrpCredentials();
                context = dsrp;
                context.setAssessment(new ExtendedCardTypeChecks());
                context.setContextHandler(new DsrpInfo(dsrp));
                transactionProcessor = new DsrpTransaction(context);
                break;
            case CardType.TYPE_THREE:
                // QRC uses the reduced card-type checks, and its processor relies on the context
                // being a QrcCredentials.
                QrcCredentials qrc = new QrcCredentials();
                context = qrc;
                context.setAssessment(new ReducedCardTypeChecks());
                context.setContextHandler(new ConditionsResolver(qrc));
                transactionProcessor = new QrcTransactionProcessor(context);
                break;
            default:
                transactionProcessor = null;
                break;
        }
        // These settings are common to every card type, so they are applied after the switch.
        context.setInterfaceHandler(cardData);
        context.setTransactionRecord(profile);
        context.setCredentialsManager(config.getCredentialsManager());
        context.setEmvTagData(new ModelRegistry());
        context.setEmvTagSet(new TransactionState());
        // The transaction tracker and the context are given the same CD-CVM manager from the
        // configuration.
        context.setDataHandler(
                new TransactionTracker(config.getCdCvmManager()));
        context.setConsentManager(config.getConsentManager());
        context.setCdCvmManager(config.getCdCvmManager());
        context.setAdviceManager(config.getAdviceManager());
        context.setCrypto2D(crypto);
        // This reads the tag stores set just above, so it must come after setEmvTagData and
        // setEmvTagSet to share the same instances.
        context.setUpgradeState(new ProfileConverter(context.getEmvTagData(),
                context.getEmvTagSet()));
        // The transaction ID generator is set up from the profile's upgrade-check flag at creation
        // time.
        context.setPairHandler(
                new TransactionIdGenerator(
                        profile.getUpgradeCheck().isTransactionIdRequired2()));
        return transactionProcessor;
    }

    /**
     * Constants for the card types supported.
     *
     */

    public static final class CardType {
        /**
         * Type one card.
         */
        public static final int TYPE_ONE = 1;

        /**
         * Type two card.
         */
        public static final int TYPE_TWO = 2;

        /**
         * Type three card.
         */
        public static final int TYPE_THREE = 3;

        /**
         * Constructor.
         */
        private CardType() { }
    }
}
