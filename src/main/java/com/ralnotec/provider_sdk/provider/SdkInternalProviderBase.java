package com.ralnotec.provider_sdk.provider;

import com.ralnotec.sdk.provider.base.ProviderBase;

/**
 * A provider that answers from the partner's settings and callbacks held by NucleiSdkInternal.
 */
public abstract class SdkInternalProviderBase extends ProviderBase {

    protected final NucleiSdkInternal nucleiSdkInternal;

    public SdkInternalProviderBase(NucleiSdkInternal nucleiSdkInternal) {
        this.nucleiSdkInternal = nucleiSdkInternal;
    }
}
