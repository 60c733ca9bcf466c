package com.sylatix.mpsdk.interfaces;

/**
 * The wallet's view of the SDK's security services.
 */
public interface WalletSecurityServices {
}
