/*
 * Top level of a V1 profile JSON: the card id, a payment module holding risk management,
 * contactless and remote payment data, and a business logic module with two timeouts; flexjson
 * maps each @JSON name.
 */
package com.sylatix.mpsdk.card.profile.v1;

import com.sylatix.mpsdk.card.profile.DigitizedCardProfile;
import com.sylatix.mpsdk.componentinterface.ProfileVersion;
import flexjson.JSON;

/**
 * A V1 card profile as the remote management server sends it.
 */
public class DigitizedCardProfileV1Json implements DigitizedCardProfile {
    @JSON(name = "digitizedCardId")
    public String digitizedCardId;

    @JSON(name = "mppLiteModule")
    public MppLiteModule mppLiteModule;

    @JSON(name = "businessLogicModule")
    public BusinessLogicModule businessLogicModule;

    @Override
    public ProfileVersion getProfileVersion() {
        // Constant: every instance reports V1, whatever its fields hold.
        return ProfileVersion.V1;
    }

    /** The profile's payment module. */
    public static class MppLiteModule {
        @JSON(name = "cardRiskManagementData")
        public CardRiskManagementData cardRiskManagementData;

        @JSON(name = "contactlessPaymentData")
        public ContactlessPaymentDataV1Json contactlessPaymentData;

        @JSON(name = "remotePaymentData")
        public RemotePaymentDataV1Json remotePaymentData;
    }

    /** The card's risk management data. */
    public static class CardRiskManagementData {
        /**
         * The only risk management field carried, the card's country code as a string.
         */
        @JSON(name = "crmCountryCode")
        public String crmCountryCode;
    }

    /** The wallet's timeouts for the card. */
    public static class BusinessLogicModule {
        /**
         * Both timeouts are plain ints; CardWalletRelatedDataJson has the same two fields.
         */
        @JSON(name = "cvmResetTimeout")
        public int cvmResetTimeout;

        @JSON(name = "dualTapResetTimeout")
        public int dualTapResetTimeout;
    }

}
