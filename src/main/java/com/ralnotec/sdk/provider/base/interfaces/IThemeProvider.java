package com.ralnotec.sdk.provider.base.interfaces;

/**
 * The host's theming of the SDK's screens; the provider factory may have none.
 */
public interface IThemeProvider {

    /** Applies the host's theme to an SDK screen as it is created. */
    void setTheme(android.app.Activity activity);
}
