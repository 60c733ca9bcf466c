/*
 * Declares the cryptographic callbacks the wallet supplies to the engine: application cryptograms,
 * CVC3, signed dynamic data and SHA hashes, plus setting the keys context before they are used.
 */
package com.sylatix.mchipengine.walletinterface.walletcallbacks;

import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;
import com.sylatix.mchipengine.walletinterface.walletdatatypes.CryptoContext;
import com.sylatix.mchipengine.errors.EngineException;
import com.sylatix.mchipengine.errors.EngineFailureException;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeyType;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.KeysContext;

/**
 * The cryptographic functions the engine uses.
 */
public interface McbpCrypto2D {
    /**
     * The KeyType chooses which key, MD, UMD or RANDOM, computes the cryptogram over the
     * transaction data.
     */
    byte[] computeApplicationCryptogram(byte[] transactionData, KeyType keyType);

    byte[] computeCvc3(byte[] transactionData, KeyType keyType);

    byte[] computeSignedDynamicData(byte[] iccTpckEnc, byte algorithmIndicator, byte[] certificateFormat, byte[] hashIndicator, byte[] hashResult, byte[] applicationPan, byte[] applicationTransactionCounter) throws EngineException;

    /**
     * Sets the keys context for a credentials scope and returns the ATC and protected IDN of the
     * credentials it selected; may throw EngineFailureException.
     */
    CryptoContext setContext(KeysContext keysContext, CredentialsScope tokenPayloadLevel) throws EngineFailureException;

    byte[] sha1(byte[] plain);

    byte[] sha256(byte[] plain);
}
