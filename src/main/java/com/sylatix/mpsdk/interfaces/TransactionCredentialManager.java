package com.sylatix.mpsdk.interfaces;

import com.sylatix.mpsdk.implementation.SessionCredentials;
import com.sylatix.mchipengine.walletinterface.walletcommonenumeration.CredentialsScope;

/**
 * The SDK's store of a card's transaction credentials.
 */
public interface TransactionCredentialManager {
    SessionCredentials getCredentials(CredentialsScope credentialsScope);

    SessionCredentials getDummyCredentials();

}
