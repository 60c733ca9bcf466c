/*
 * UMD generation setting that card and profile data return.
 */
package com.sylatix.mpsdk.componentinterface;

public enum CardUmdConfig {
    ALWAYS_GENERATE_VALID_UMD,
    GENERATE_VALID_UMD_ON_CDCVM,
    ALWAYS_GENERATE_RANDOM_UMD
}
