package com.peltara.sdkdevicesecurity;

/** The configuration a consumer passes to Device-Security (written from its callers; it names no members). */
public interface SdkDeviceSecurityConfig {
}
