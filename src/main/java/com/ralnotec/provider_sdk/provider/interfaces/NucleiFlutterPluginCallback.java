package com.ralnotec.provider_sdk.provider.interfaces;

/**
 * Implemented by a Flutter partner: opens its order details and handles deep links the SDK does
 * not know.
 */
public interface NucleiFlutterPluginCallback {

    void onNoDeepLinkFound(String deeplink);

    void openOrderDetails(int orderId, String orderUid, boolean isPostpaid);
}
