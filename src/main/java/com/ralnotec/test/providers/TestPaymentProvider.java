/*
 * Test payment factory that supplies a BanksPaymentsProvider, built from the payment callback the
 * SDK internals expose.
 */
package com.ralnotec.test.providers;

import com.ralnotec.bankpayments.BanksPaymentsProvider;
import com.ralnotec.payments.PaymentsProviderBase;
import com.ralnotec.provider_sdk.provider.NucleiSdkInternal;
import com.ralnotec.provider_sdk.provider.baseproviders.SdkBasePaymentProviderFactory;

public class TestPaymentProvider extends SdkBasePaymentProviderFactory {
    public TestPaymentProvider(NucleiSdkInternal internal) {
        super(internal);
    }

    @Override
    public PaymentsProviderBase get() {
        // Created lazily on the first call; later calls on this factory return the same instance
        // held in paymentsProvider.
        if (paymentsProvider == null) {
            paymentsProvider = new BanksPaymentsProvider(nucleiSdkInternal.getPaymentCallback());
        }
        return paymentsProvider;
    }
}
