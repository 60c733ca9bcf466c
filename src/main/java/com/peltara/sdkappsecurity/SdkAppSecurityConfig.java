package com.peltara.sdkappsecurity;

/**
 * Configuration handed to SdkAppSecurity.initializeWithConfig; the app passes none, and the SDK
 * reads nothing from it.
 */
public class SdkAppSecurityConfig
{
}
