package com.ralnotec.provider_sdk.provider.baseproviders;

import com.ralnotec.payments.PaymentsProviderBase;
import com.ralnotec.provider_sdk.provider.NucleiSdkInternal;

/**
 * Makes the partner's payments provider; a subclass creates it, bound to the partner's payment
 * callback.
 */
public abstract class SdkBasePaymentProviderFactory {

    protected final NucleiSdkInternal nucleiSdkInternal;
    protected PaymentsProviderBase paymentsProvider;

    public SdkBasePaymentProviderFactory(NucleiSdkInternal nucleiSdkInternal) {
        this.nucleiSdkInternal = nucleiSdkInternal;
    }

    public abstract PaymentsProviderBase get();
}
