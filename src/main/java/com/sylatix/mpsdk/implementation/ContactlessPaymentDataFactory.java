package com.sylatix.mpsdk.implementation;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CvmModel;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.UmdGeneration;
import com.sylatix.mchipengine.walletinterface.walletprofile.ContactlessPaymentData;
import com.sylatix.mpsdk.utils.log.LogUtils;

/**
 * Converts component-interface payment data into the engine's ContactlessPaymentData by wrapping
 * it. The wrapper reads through to the wrapped object on each getter call.
 */
public class ContactlessPaymentDataFactory
{
    private static LogUtils logger = LogUtils.getInstance("SDK | " + ContactlessPaymentDataFactory.class.getName());

    /**
     * Returns null for a null cpd. UMD and CVM settings are mapped from the component enums. Any
     * value without its own case falls back to the default set just before its switch.
     */
    public static ContactlessPaymentData fromComponentData(final com.sylatix.mpsdk.componentinterface.ContactlessPaymentData cpd,
                                                           boolean visaMsdEnabled) {
        if (cpd == null)
        {
            return null;
        }

        UmdGeneration umdConfiguration = UmdGeneration.GENERATE_VALID_UMD_ON_CDCVM; // Default value
        // A null from getUmdGeneration makes this switch throw NullPointerException rather than
        // take the default branch.
        switch (cpd.getUmdGeneration())
        {

            case ALWAYS_GENERATE_RANDOM_UMD:
                umdConfiguration = UmdGeneration.ALWAYS_GENERATE_RANDOM_UMD;
                break;

            case ALWAYS_GENERATE_VALID_UMD:
                umdConfiguration = UmdGeneration.ALWAYS_GENERATE_VALID_UMD;
                break;

            default:
                // Default value.
                break;
        }

        CvmModel cvmModel = CvmModel.CDCVM_ALWAYS; // Default value
        // A null from getCvmModel also throws here. CARD_LIKE and FLEXIBLE_CDCVM map one to one,
        // and everything else becomes CDCVM_ALWAYS.
        switch (cpd.getCvmModel())
        {
            case CARD_LIKE:
                cvmModel = CvmModel.CARD_LIKE;
                break;

            case FLEXIBLE_CDCVM:
                cvmModel = CvmModel.FLEXIBLE_CDCVM;
                break;

            default:
                // Default value.
                break;
        }

        boolean transitSupported = cpd.isTransitSupported();

        return new ContactlessPaymentDataWrapper(cpd, transitSupported, visaMsdEnabled, umdConfiguration, cvmModel);
    }


    /**
     * Factory method that accepts boolean values to specify transit and Visa MSD fields usage
     * @param cpd                   The {@link com.sylatix.mpsdk.componentinterface.ContactlessPaymentData} to be wrapped
     * @param umdGeneration         One of the required fields for creating the build of {@link ContactlessPaymentData}
     * @param cvmModel              Required field
     * @param transitSupported      Defines whether transit is supported or not
     * @param visaMsdEnabled        Defines whether Visa MSD is enabled or not
     * @return                      A {@link ContactlessPaymentDataWrapper} instance with the corresponding values
     */
    public static ContactlessPaymentData fromComponentDataWithOptions(final com.sylatix.mpsdk.componentinterface.ContactlessPaymentData cpd,
                                                                      UmdGeneration umdGeneration,
                                                                      CvmModel cvmModel,
                                                                      boolean transitSupported,
                                                                      boolean visaMsdEnabled) {
        // No null check or mapping here: cpd and all options reach the wrapper as given. The
        // wrapper takes transitSupported before visaMsdEnabled.
        return new ContactlessPaymentDataWrapper(cpd, transitSupported, visaMsdEnabled, umdGeneration, cvmModel);
    }
}
