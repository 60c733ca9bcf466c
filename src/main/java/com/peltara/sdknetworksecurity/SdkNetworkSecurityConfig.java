package com.peltara.sdknetworksecurity;

/** The Network-Security configuration a customer initializes the component with. */
public class SdkNetworkSecurityConfig {
}
