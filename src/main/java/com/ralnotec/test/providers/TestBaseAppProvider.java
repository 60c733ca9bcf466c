/*
 * Test subclass of SdkBaseAppProvider that hands the internal SDK handle to its parent and returns
 * null from getContentView for any activity and resource id.
 */
package com.ralnotec.test.providers;

import android.app.Activity;
import android.view.View;

import com.ralnotec.provider_sdk.provider.NucleiSdkInternal;
import com.ralnotec.provider_sdk.provider.baseproviders.SdkBaseAppProvider;

public class TestBaseAppProvider extends SdkBaseAppProvider {
    public TestBaseAppProvider(NucleiSdkInternal nucleiSdkInternal) {
        super(nucleiSdkInternal);
    }

    @Override
    public View getContentView(Activity activity, int contentResourceId) {
        return null;
    }
}
