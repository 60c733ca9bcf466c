package com.sylatix.mchipengine.emvtags.tags;

import com.sylatix.mchipengine.utils.BinaryValue;
import java.util.HashMap;
import java.util.Map;

/**
 * The registry of EMV tag wrappers, stateless.
 */
public enum TagRegistry {
    /**
     * An enum with no constants cannot be instantiated, so only the static members are used.
     */
    ; //Empty
    /**
     * Keyed by wrapper class and filled once in the static block below.
     */
    private static HashMap<Class<?>, EmvTagFactory> registry = new HashMap<Class<?>, EmvTagFactory>();

    /*
     * Static initializer for the registry.
     */
    static {
        registry.put(AmountAuthorized.class, AmountAuthorized.factory());
        registry.put(AmountOtherNumeric.class, AmountOtherNumeric.factory());
        // This class has no public factory(), so the registry calls its package-private byte
        // constructor.
        registry.put(CardholderNameExtended.class, new EmvTagFactory<String>() {
            public EmvTag<String> create() {
                return new CardholderNameExtended((byte) 0);
            }
        });
        registry.put(MerchantCategoryCode.class, MerchantCategoryCode.factory());
        registry.put(MobileSupportIndicator.class, MobileSupportIndicator.factory());
        registry.put(TerminalCountryCode.class, TerminalCountryCode.factory());
        registry.put(TerminalRiskData.class, TerminalRiskData.factory());
        registry.put(TerminalType2.class, TerminalType2.factory());
        registry.put(TransactionCurrencyCodeTag.class, TransactionCurrencyCodeTag.factory());
        registry.put(TransactionDateTag.class, TransactionDateTag.factory());
        registry.put(TransactionTypeTag.class, TransactionTypeTag.factory());
        registry.put(UnpredictableNumber.class, UnpredictableNumber.factory());
        registry.put(DsOdsCounter.class, DsOdsCounter.factory());
        registry.put(TerminalVerificationResultsTag.class,
                TerminalVerificationResultsTag.factory());
        // Same pattern as CardholderNameExtended: no factory(), so the byte constructor is used.
        registry.put(DataAuthenticationCode.class, new EmvTagFactory<BinaryValue>() {
            public EmvTag<BinaryValue> create() {
                return new DataAuthenticationCode((byte) 0);
            }
        });
        registry.put(IccDynamicNumberTag.class, new IccDynamicNumberTagFactory());
        registry.put(CvmResults.class, CvmResults.factory());
        registry.put(TerminalCapabilities.class, TerminalCapabilities.factory());
        registry.put(MerchantNameLocation.class, MerchantNameLocation.factory());
    }

    /***
     * Find a factory, given a tag
     *
     * @param p_BWTag : the tag value to use for lookup
     * @return corresponding factory if found, null otherwise.
     */
    public static EmvTagFactory findFactoryByTag(BinaryValue p_BWTag) {

        // A linear scan that creates a throwaway instance per entry just to read its tag. HashMap
        // order is unspecified, so if two classes shared a tag the one returned would be
        // arbitrary.
        for (Map.Entry<Class<?>, EmvTagFactory> factoryEntry : registry.entrySet()) {
            if (factoryEntry.getValue().create().buildTag().equals(p_BWTag)) {
                return factoryEntry.getValue();
            }
        }

        // Unknown tag bytes give null, so callers must check.
        return null;
    }

    /***
     * @param p_Type : the type of EmvTag to find in the registry.
     * @return : the factory for the type requested.
     */
    public static EmvTagFactory getFactory(Class<?> p_Type) {
        // Returns null for any class not registered above.
        return registry.get(p_Type);
    }

    /**
     * @param p_Type the tag corresponding to a class.
     * @return a tag value if a corresponding factory exists, null otherwise.
     */
    public static BinaryValue getTagByClass(Class<?> p_Type) {
        // Classes missing from the registry yield null rather than an exception.
        EmvTagFactory factory = registry.get(p_Type);
        if (factory == null) return null;
        return factory.create().buildTag();
    }
}
