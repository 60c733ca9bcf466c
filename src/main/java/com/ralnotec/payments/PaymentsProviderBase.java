/*
 * Abstract payments provider that leaves finishing, aborting and the callback lookup to subclasses
 * and gives changePaymentMode a default.
 */
package com.ralnotec.payments;

import android.util.Pair;

import com.ralnotec.sdk.payments.NucleiPaymentCallback;
import com.ralnotec.sdk.payments.data.NucleiPayment;
import com.ralnotec.sdk.provider.base.ProviderBase;
import com.ralnotec.sdk.provider.base.interfaces.IPaymentsProvider;

import j.d.n_2;

public abstract class PaymentsProviderBase extends ProviderBase implements IPaymentsProvider {

    @Override
    public abstract void finishPayment(NucleiPayment nucleiPayment);

    @Override
    public abstract void onPaymentAborted(NucleiPayment nucleiPayment);

    @Override
    public abstract NucleiPaymentCallback getNucleiPaymentCallback();

    @Override
    public n_2<Pair<NucleiPayment, String>> changePaymentMode(NucleiPayment nucleiPayment, String email) {
        return null;
    }
}
