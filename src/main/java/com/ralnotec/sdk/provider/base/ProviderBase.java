package com.ralnotec.sdk.provider.base;

/**
 * Base of every provider a ProvidersFactory hands out; ProviderModule casts it to the provider's
 * interface.
 */
public abstract class ProviderBase {
}
