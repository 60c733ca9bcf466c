/* Stand-in for react-native-device-info's DeviceType: the kinds of device that its detector tells apart. */
package com.learnium.RNDeviceInfo;

public enum DeviceType {
    HANDSET,
    TABLET,
    TV,
    UNKNOWN
}
