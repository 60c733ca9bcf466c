package com.ralnotec.sdk.provider.base.interfaces;

/**
 * The host's theming of the SDK's screens; the provider factory may have none.
 */
public interface IThemeProvider {
}
