package com.ralnotec.provider_sdk.provider.baseproviders;

import android.app.Activity;

import com.ralnotec.provider_sdk.provider.NucleiSdkInternal;
import com.ralnotec.provider_sdk.provider.SdkInternalProviderBase;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.provider.base.interfaces.IThemeProvider;

/**
 * Gives each SDK screen the theme the partner chose at init (NucleiSDK...setTheme); without one the
 * screen keeps its own.
 */
public class SdkBaseThemeProvider extends SdkInternalProviderBase implements IThemeProvider {

    public SdkBaseThemeProvider(NucleiSdkInternal nucleiSdkInternal) {
        super(nucleiSdkInternal);
    }

    @Override
    public void setTheme(Activity activity) {
        int themeId = NucleiApplication.getInstance().getThemeId();
        if (themeId != -1) {
            activity.setTheme(themeId);
        }
    }
}
