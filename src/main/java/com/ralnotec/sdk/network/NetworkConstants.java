/*
 * Holds request parameter key names as string constants, plus PARAM_CHANNEL_ID_VALUE, an int
 * paired by name with the channelId key; nothing in this class reads or sends them.
 */
package com.ralnotec.sdk.network;

public class NetworkConstants {

    public static final String PARAM_APP_VERSION = "appVersion";
    public static final String PARAM_APP_VERSION_CODE = "appVersionCode";
    public static final String PARAM_NETWORK_STRENGTH = "networkStrength";
    public static final String PARAM_BRAND_HASH = "brandHash";
    public static final String PARAM_IS_VERIFIED = "isVerified";
    public static final String PARAM_CHANNEL_ID = "channelId";
    public static final int PARAM_CHANNEL_ID_VALUE = 5;
    public static final String PARAM_DEVICE_DENSITY = "deviceDensity";
    public static final String PARAM_CREATED_AT = "createdAt";
    public static final String PARAM_CHAT_TYPE = "chatType";
    public static final String PARAM_DEVICE_NAME = "deviceName";
}
