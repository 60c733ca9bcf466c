package com.sylatix.mpsdk.componentinterface.crypto;

public interface McbpCryptoServices {
}
