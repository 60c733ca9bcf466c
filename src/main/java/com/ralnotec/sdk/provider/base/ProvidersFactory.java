package com.ralnotec.sdk.provider.base;

/**
 * Hands out the providers through which the SDK reaches its host: keyed "base_application_provider",
 * "menu_provider", "on_boarding_provider", "payments_provider" and "theme_provider".
 */
public abstract class ProvidersFactory {

    public abstract ProviderBase get(String providerName);
}
