/*
 * Decides where the back press from an order details screen goes, based on a mode string read from
 * SDKManager on every call. "CATEGORY_LANDING" opens the landing deep link for the order's
 * category, "NUCLEI_GRID" opens the common landing, and any other value, including null, exits the
 * SDK.
 */
package com.ralnotec.sdk.base.orderdetail;

import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.deeplink.DeepLinkHandler;
import com.ralnotec.sdk.provider.SDKManager;

public class OrderDetailsBackpressDeligater {

    public static void handleBackPress(int category) {
        // The mode is re-read on every press, so a change in SDKManager takes effect on the next
        // back press.
        String backPressBusinessLogic = SDKManager.getInstance().getOrderDetailBackPressType();
        // The constant is on the left so a null mode does not throw and simply falls to the else
        // branch.
        if ("CATEGORY_LANDING".equals(backPressBusinessLogic)) {
            handleCategoryLanding(category);
        } else if ("NUCLEI_GRID".equals(backPressBusinessLogic)) {
            handleNucleiGrid();
        } else {
            // The fallback for unknown or missing modes, so a new mode string must be added here
            // explicitly or it will exit the SDK.
            handlePartnerGrid();
        }
    }

    private static void handlePartnerGrid() {
        NucleiApplication.getInstance().doSdkExit();
    }

    private static void handleNucleiGrid() {
        DeepLinkHandler.openDeeplink("torverio://torverio/common/landing/cleartop");
    }

    /**
     * Opens a deep link for each known category id, for example 7 opens the flights landing; ids
     * without a case, such as 0, open the common landing instead.
     */
    public static void handleCategoryLanding(int category) {
        switch (category) {
            case 2:
                DeepLinkHandler.openDeeplink("torverio://torverio/billpayment/cleartop");
                break;
            case 1:
                DeepLinkHandler.openDeeplink("torverio://torverio/recharge/cleartop");
                break;
            case 11:
                DeepLinkHandler.openDeeplink("torverio://torverio/cabs");
                break;
            case 18:
                DeepLinkHandler.openDeeplink("torverio://torverio/bus/cleartop");
                break;
            case 7:
                DeepLinkHandler.openDeeplink("torverio://torverio/flights/cleartop");
                break;
            case 27:
                DeepLinkHandler.openDeeplink("torverio://torverio/giftcard/cleartop");
                break;
            case 17:
                DeepLinkHandler.openDeeplink("torverio://torverio/hotels/cleartop");
                break;
            case 16:
                DeepLinkHandler.openDeeplink("torverio://torverio/gold/cleartop");
                break;
            case 19:
                DeepLinkHandler.openDeeplink("torverio://torverio/donation/cleartop");
                break;
            case 23:
                DeepLinkHandler.openDeeplink("torverio://torverio/creditscore/cleartop");
                break;
            // Catches any unmapped category so a back press always opens a landing screen.
            default:
                DeepLinkHandler.openDeeplink("torverio://torverio/common/landing/cleartop");
        }
    }

}
