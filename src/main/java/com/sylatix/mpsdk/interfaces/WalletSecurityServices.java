package com.sylatix.mpsdk.interfaces;

public interface WalletSecurityServices {
}
