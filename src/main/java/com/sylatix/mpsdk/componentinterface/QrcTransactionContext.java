package com.sylatix.mpsdk.componentinterface;

public interface QrcTransactionContext {
}
