package com.sylatix.mpsdk.componentinterface;



/**
 * Decides when a card asks for new transaction credentials.
 */
public interface CredentialsReplenishmentPolicy {
    boolean shouldRequestNewCredentials(Card card);
}
