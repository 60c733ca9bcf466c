/*
 * Collects the collaborators, identifiers and flags needed for a card session through chainable
 * setters. Each setter stores its argument and returns the same builder, so calls can come in any
 * order and a later call replaces the earlier value. build() checks that eleven required
 * references are non-null and then hands every collected value, required or optional, to a new
 * CardSessionImpl. Fields are not cleared after build(), so calling it again creates another
 * session from the same values.
 */
package com.sylatix.mpsdk.implementation;

import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletAdviceManager;
import com.sylatix.mchipengine.walletinterface.walletcallbacks.WalletConsentManager;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.DolEntry;
import com.sylatix.mpsdk.card.profile.sdk.DigitizedCardJson;
import com.sylatix.mpsdk.componentinterface.Card;
import com.sylatix.mpsdk.componentinterface.CardManager;
import com.sylatix.mpsdk.componentinterface.DigitizedCard;
import com.sylatix.mpsdk.componentinterface.crypto.PinDataProvider;
import com.sylatix.mpsdk.componentinterface.crypto.TransactionCrypto;
import com.sylatix.mpsdk.componentinterface.database.McbpDataBase;
import com.sylatix.mpsdk.componentinterface.remotemanagement.RemoteCommunicationManager;
import com.sylatix.mpsdk.interfaces.CdCvmStatusProvider;
import com.sylatix.mpsdk.interfaces.CredentialsAccessibilityPolicy;
import com.sylatix.mpsdk.interfaces.McbpV1ToMcbpV2ProfileMappingDefaults;
import com.sylatix.mpsdk.interfaces.TransactionEventListener;
import com.sylatix.mpsdk.utils.log.LogUtils;

import java.util.List;

/**
 * Builder class for creating a Card instance.
 */
public class CardBuilder {

    private LogUtils logger = LogUtils.getInstance("SDK | " + CardBuilder.class.getName());

    private McbpDataBase mcbpDataBase;
    private TransactionCrypto transactionCrypto;
    private RemoteCommunicationManager remoteCommunicationManager;
    private TransactionEventListener transactionEventListener;
    private WalletConsentManager walletConsentManager;
    private WalletAdviceManager walletAdviceManager;
    private CdCvmStatusProvider cdCvmStatusProvider;
    private CardManager cardManager;
    private McbpV1ToMcbpV2ProfileMappingDefaults mcbpProfileDefaults;

    /**
     * Stays false unless setTransitSupported is called; as a primitive, build() cannot tell an
     * unset value from an explicit false and passes it on unchecked.
     */
    private boolean transitSupported;
    private String cardId = null;
    private PinDataProvider pinDataProvider;
    /**
     * Optional: the PDOL and CDOL lists stay null unless set, and build() passes null straight to
     * the session constructor.
     */
    private List<DolEntry> pdolEntries = null;
    private List<DolEntry> cdolEntries = null;
    private CredentialsAccessibilityPolicy credentialsAccessibilityPolicy;
    /**
     * Like transitSupported, this defaults to false and is not checked by build().
     */
    private boolean usAipMaskSupported;

    /*
    [GENERATED FIELDS]
     */
    private DigitizedCard digitizedCard;


    public final CardBuilder setCdolEntries(List<DolEntry> cdolEntries) {
        this.cdolEntries = cdolEntries;
        return this;
    }

    public final CardBuilder setMcbpDataBase(McbpDataBase mcbpDataBase) {
        this.mcbpDataBase = mcbpDataBase;
        return this;
    }

    public final CardBuilder setRemoteCommunicationManager(RemoteCommunicationManager remoteCommunicationManager) {
        this.remoteCommunicationManager = remoteCommunicationManager;
        return this;
    }

    public final CardBuilder setTransactionCrypto(TransactionCrypto transactionCrypto) {
        this.transactionCrypto = transactionCrypto;
        return this;
    }

    public final CardBuilder setCdCvmStatusProvider(CdCvmStatusProvider cdCvmStatusProvider) {
        this.cdCvmStatusProvider = cdCvmStatusProvider;
        return this;
    }

    /**
     * The byte array is parsed here, at set time, rather than in build(), so any exception from
     * getCard comes out of this setter; if getCard returns null, build() later rejects it because
     * digitizedCard is required.
     */
    public final CardBuilder setDigitizedCard(byte[] encryptedDigitizedCard) {
        // parse the digitized card data into our DigitizedCard object
        this.digitizedCard = new DigitizedCardJson().getCard(encryptedDigitizedCard);
        return this;
    }

    public final CardBuilder setWalletConsentManager(WalletConsentManager walletConsentManager) {
        this.walletConsentManager = walletConsentManager;
        return this;
    }

    public final CardBuilder setCardManager(CardManager cardManager) {
        this.cardManager = cardManager;
        return this;
    }

    public final CardBuilder setWalletAdviceManager(WalletAdviceManager walletAdviceManager) {
        this.walletAdviceManager = walletAdviceManager;
        return this;
    }

    public final CardBuilder setPinDataProvider(PinDataProvider pinDataProvider) {
        this.pinDataProvider = pinDataProvider;
        return this;
    }

    public final CardBuilder setPdolEntries(List<DolEntry> pdolEntries) {
        this.pdolEntries = pdolEntries;
        return this;
    }

    public final CardBuilder setCardId(String cardId) {
        this.cardId = cardId;
        return this;
    }

    public final CardBuilder setTransactionEventListener(TransactionEventListener transactionEventListener) {
        this.transactionEventListener = transactionEventListener;
        return this;
    }

    public final CardBuilder setCredentialsAccessibilityPolicy(CredentialsAccessibilityPolicy credentialsAccessibilityPolicy) {
        this.credentialsAccessibilityPolicy = credentialsAccessibilityPolicy;
        return this;
    }

    public final CardBuilder setTransitSupported(boolean transitSupported) {
        this.transitSupported = transitSupported;
        return this;
    }

    public final CardBuilder setUsAipMaskSupported(boolean usAipMaskSupported) {
        this.usAipMaskSupported = usAipMaskSupported;
        return this;
    }

    /**
     * Calling each getter and discarding the result acts as a check: a null argument throws
     * NullPointerException on the first call, and any exception from a getter propagates before
     * the field is assigned, leaving any previously set defaults in place.
     */
    public final CardBuilder setMcbpProfileDefaults(McbpV1ToMcbpV2ProfileMappingDefaults mcbpProfileDefaults) {
        // validate the object
        mcbpProfileDefaults.getAccountType();
        mcbpProfileDefaults.getProductType();
        mcbpProfileDefaults.getUcafVersion();
        mcbpProfileDefaults.isTransitSupported();
        mcbpProfileDefaults.isUsAipMaskSupported();
        this.mcbpProfileDefaults = mcbpProfileDefaults;

        return this;
    }

    /**
     * Throws IllegalArgumentException with no message when any of the eleven required references
     * is null, while pinDataProvider, pdolEntries, cdolEntries and credentialsAccessibilityPolicy
     * are optional and may reach the session as null. For example, a builder with everything set
     * except cardId fails here even though the card data already parsed.
     */
    public final Card build() {
        /*
        Check if all the required values are set
         */
        if (digitizedCard == null
                || mcbpDataBase == null
                || transactionCrypto == null
                || cardManager == null
                || walletConsentManager == null
                || walletAdviceManager == null
                || cardId == null
                || cdCvmStatusProvider == null
                || remoteCommunicationManager == null
                || transactionEventListener == null
                || mcbpProfileDefaults == null)
            throw new IllegalArgumentException();

        // Arguments are positional, so their order must match the CardSessionImpl constructor:
        // cdolEntries comes before pdolEntries. The builder's own transitSupported and
        // usAipMaskSupported flags are passed alongside mcbpProfileDefaults, which exposes flags
        // of the same names.
        Card cardSession = new CardSessionImpl(cardId,
                cardManager,
                mcbpDataBase,
                digitizedCard,
                transactionCrypto,
                remoteCommunicationManager,
                transitSupported,
                transactionEventListener,
                cdCvmStatusProvider,
                walletAdviceManager,
                walletConsentManager,
                cdolEntries,
                pdolEntries,
                pinDataProvider,
                mcbpProfileDefaults,
                credentialsAccessibilityPolicy,
                usAipMaskSupported);

        return cardSession;
    }
}
