package com.ralnotec.sdk.web.constants;

/** What the web SDK tells the hosting screen. */
public enum WebSDKEventType {
    OFFLINE_TRUE, OFFLINE_FALSE, WEB_SDK_LOAD_FAILED, SHOW_LOADING, HIDE_LOADING, OPEN_EXTERNAL_WEB_URL
}
