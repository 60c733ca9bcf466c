package com.ralnotec.test.providers;

import com.ralnotec.provider_sdk.provider.NucleiSdkInternal;
import com.ralnotec.provider_sdk.provider.baseproviders.SdkBaseMenuProvider;

/**
 * The bank app's toolbar menu in the SDK: the base menu built from the partner's menu list.
 */
public class TestMenuProvider extends SdkBaseMenuProvider {
    public TestMenuProvider(NucleiSdkInternal nucleiSdkInternal) {
        super(nucleiSdkInternal);
    }
}
