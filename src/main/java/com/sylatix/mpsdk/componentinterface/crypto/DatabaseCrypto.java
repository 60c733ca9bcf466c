package com.sylatix.mpsdk.componentinterface.crypto;

/** Crypto the card database uses to protect what it stores (members are added as their callers come into the build). */
public interface DatabaseCrypto {
}
