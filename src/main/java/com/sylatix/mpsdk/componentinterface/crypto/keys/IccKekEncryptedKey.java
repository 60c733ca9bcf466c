package com.sylatix.mpsdk.componentinterface.crypto.keys;

public interface IccKekEncryptedKey {
}
