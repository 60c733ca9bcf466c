package com.sylatix.mpsdk.componentinterface.crypto;

/** Crypto a database upgrade uses to re-protect old records (members are added as their callers come into the build). */
public interface DatabaseUpgradeCrypto {
}
