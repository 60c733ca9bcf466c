/*
 * Task for a CardType owner that asks the owner's payment SDK whether isTokenRepersoComplete holds
 * for a Context obtained reflectively from the owner's provider object. If it does not, the task
 * starts a token migration on the SDK. The migration gets a CardType from CardType.create(null,
 * null) and a value read from the owner. If it does, the task reports "done" to a listener taken
 * from the owner. Checked exceptions from reflection propagate unchecked through sneakyThrow.
 */
package com.evdelia.hceservice.digitizationApi;

import android.content.Context;
import android.view.ViewConfiguration;

import com.evdelia.hceservice.common.ClassResolver;
import com.pelvinex.cbp.sdk.facade.VisaPaymentSDK;

final class CardType$2 implements Runnable {
    private static int state = 1;
    private static int counter;
    private CardType owner;

    CardType$2(CardType owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            int i = counter;
            int i2 = i & 24;
            int i1 = i2 + (i | 24);

            state = (((i1 | 0xffffffff) << 1) - ~i1) % 128;

            int i3 = state % 2;
            // The SDK and the provider object both come from the owner through CardType's static
            // accessors.
            VisaPaymentSDK paymentSdk = CardType.access$16700(this.owner);
            Object provider = CardType.getContextProvider(this.owner);
            Context context;
            try {
                // getLongPressTimeout is a few hundred milliseconds, so shifting it right by 16
                // gives 0 and the third argument stays 43, as in the other lookup.
                context = (Context) ((Class<?>) ClassResolver.resolve(49, (char) 17519,
                        43 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                        .getMethod("getPaymentAppProviderId").invoke(provider);
            } catch (Throwable th) {
                // Method.invoke wraps target exceptions in InvocationTargetException; rethrowing
                // the cause surfaces the original, and the outer catch passes it on unchecked.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            if (!paymentSdk.isTokenRepersoComplete(context)) {
                int i4 = state;

                counter = ((((i4 ^ 9) | (i4 & 9)) << 1) - ((~i4 & 9) | (i4 & (~9)))) % 128;

                CardType type = CardType.create(null, null);
                VisaPaymentSDK migrationSdk = CardType.access$16700(this.owner);
                Object migrationProvider = CardType.getContextProvider(this.owner);
                Context migrationContext;
                // The SDK, provider and Context are read again from the same owner instead of
                // reusing the earlier values.
                try {
                    migrationContext = (Context) ((Class<?>) ClassResolver.resolve(49, (char) 17519, 43))
                            .getMethod("getPaymentAppProviderId").invoke(migrationProvider);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                migrationSdk.initTokenMigration(migrationContext, type, CardType.access$21700(this.owner));
                int i5 = counter + 66;
                state = (((i5 | 0xffffffff) << 1) - ~i5) % 128;
                int i6 = i5 % 2;
                // The migration path returns without notifying the owner's listener; only the
                // completed case reports back.
                return;
            }
            // The listener obtained from access$20900 receives the string "done" as its success
            // value.
            CardType.access$20900(this.owner).onSuccess("done");
            int i7 = state;
            counter = ((i7 & 117) + (i7 | 117))% 128;

            if (counter % 2 != 0) {
                int i8 = 25 / 0;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
