package com.ralnotec.provider_sdk.provider.interfaces;

/**
 * Implemented by the partner app: its login state, icons and the SDK's exit, heartbeat and menu
 * events.
 */
public interface NucleiCallback {

    int getDefaultNotificationIcon();

    int getSmallNotificationIcon();

    boolean isParentAppLoggedIn();

    void onHomeOptionClicked();

    void onNucleiHeartBeat();

    void onNucleiOptionsItemSelected(int itemId);

    void onNucleiSDKExit();
}
