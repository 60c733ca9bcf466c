/*
 * Android service that handles each start command in two steps. First it makes sure a payment SDK
 * instance exists. Then it walks the TokenKey list in the "TOKENS" intent extra. For each non-null
 * key it fetches the token data, wraps it in a PaymentCard and asks the Digitization singleton to
 * replenish its transaction credential. The Context the SDK needs is reached reflectively: a
 * static method on a resolved class yields an object, and a method on that object returns the
 * Context. Binding is refused.
 */
package com.evdelia.hceservice.digitizationApi;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.evdelia.hceservice.common.ClassResolver;
import com.evdelia.hceservice.common.PaymentCard;
import com.pelvinex.cbp.sdk.facade.VisaPaymentSDK;
import com.pelvinex.cbp.sdk.facade.VisaPaymentSDKImpl;
import com.pelvinex.cbp.sdk.facade.data.TokenKey;
import com.pelvinex.cbp.sdk.facade.exception.TokenInvalidException;

import java.util.Iterator;

public class ActiveAccountManagementService extends Service {
    /**
     * Created lazily by the first start command and reused by later commands on the same service
     * object.
     */
    private VisaPaymentSDK sdk;
    private static int counter = 0;
    private static int state = 1;

    @Override
    public IBinder onBind(Intent intent) {

        // Returns null, so clients cannot bind; the arithmetic before it only advances the shared
        // static counter and state.
        int i = counter;
        int i1 = ((i ^ 0xD) | (i & 0xD)) << 1;
        int i2 = -((~i & 0xD) | (i & (~0xD)));
        int i3 = (i1 & i2) + (i1 | i2);
        state = i3 % 128;
        int i4 = i3 % 2;
        int i5 = state;
        counter = ((i5 & 49) + (i5 | 49)) % 128;
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The outer try catches any Throwable, including the causes unwrapped below, and rethrows
        // it unchanged through sneakyThrow, so checked exceptions from reflection need no throws
        // clause.
        try {
            int i = state;
            int i3 = i & 19;
            int i1 = -(-(i ^ 19 | i3));
            int i2 = ((i3 & i1) << 1) + (i3 ^ i1);
            counter = i2 % 128;
            int i4 = i2 % 2;
            try {
                Object tokenService;
                try {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException, so the catch rethrows the underlying cause when
                    // one exists.
                    tokenService = ((Class<?>) ClassResolver.resolve(49, (char) 17519, 43))
                            .getMethod("checkCardType").invoke(null);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                if (i4 != 0) {
                    // always throws a NullPointerException
                    ((ActiveAccountManagementService) null).superHashCode();
                }
                if (sdk == null) {
                    Context context;
                    try {
                        // getElapsedCpuTime returns non-negative milliseconds, so the first
                        // argument is 49 once any CPU time is recorded, matching the other
                        // lookups, and 50 only while it reads zero.
                        context = (Context) ((Class<?>) ClassResolver.resolve(
                                50 - Long.signum(android.os.Process.getElapsedCpuTime()), (char) 17519, 43))
                                .getMethod("getPaymentAppProviderId").invoke(tokenService);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // Any Exception from this call or from the lookups above lands in the catch
                    // below, which ends the command with START_NOT_STICKY before the intent is
                    // read.
                    sdk = VisaPaymentSDKImpl.getInstance(context);
                    int i5 = state;
                    counter = (((i5 | 112) << 1) - (i5 ^ 112) - 1) % 128;
                }
            } catch (Exception e) {
                return Service.START_NOT_STICKY;
            }
            // A null intent skips token handling and falls through to the final return.
            if (intent != null) {
                int i5 = state;
                int i6 = ((i5 | 41) << 1) - (i5 ^ 41);
                counter = i6 % 128;
                boolean hasTokens;
                try {
                    // Each intent access is wrapped on its own, and any exception there ends the
                    // whole command, so no later tokens are processed.
                    hasTokens = intent.hasExtra("TOKENS");
                } catch (Exception e) {
                    return Service.START_NOT_STICKY;
                }
                if (hasTokens) {
                    i5 = counter;
                    state = (((i5 | 57) << 1) - (i5 ^ 57)) % 128;
                    Iterator<?> tokenKeyIterator;
                    try {
                        // getParcelableArrayListExtra gives null when the extra is absent or of
                        // another type; the NullPointerException from iterator() is caught and
                        // ends the command.
                        tokenKeyIterator = intent.getParcelableArrayListExtra("TOKENS").iterator();
                    } catch (Exception e) {
                        return Service.START_NOT_STICKY;
                    }
                    i5 = state + 124;
                    counter = (~i5 + (i5 << 1)) % 128;
                    while (true) {
                        boolean hasNext;
                        try {
                            hasNext = tokenKeyIterator.hasNext();
                        } catch (Exception e) {
                            return Service.START_NOT_STICKY;
                        }
                        if (!hasNext) {
                            break;
                        }
                        i5 = counter;
                        int i7 = (i5 & 5) + (i5 | 5);
                        state = i7 % 128;
                        TokenKey tokenKey;
                        try {
                            // An element that is not a TokenKey throws ClassCastException, which
                            // ends the command and skips the remaining keys.
                            tokenKey = (TokenKey) tokenKeyIterator.next();
                            if (i7 % 2 == 0) {
                                // always throws a NullPointerException
                                ((ActiveAccountManagementService) null).superHashCode();
                            }
                        } catch (Exception e) {
                            return Service.START_NOT_STICKY;
                        }
                        if (tokenKey != null) {
                            try {
                                Object tokenService;
                                try {
                                    // Unlike sdk, the Context is looked up again for every token,
                                    // with the same resolve arguments as the first lookup.
                                    tokenService = ((Class<?>) ClassResolver.resolve(49, (char) 17519, 43))
                                            .getMethod("checkCardType").invoke(null);
                                } catch (Throwable th) {
                                    Throwable cause = th.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw th;
                                }
                                Context context;
                                try {
                                    context = (Context) ((Class<?>) ClassResolver.resolve(49, (char) 17519, 43))
                                            .getMethod("getPaymentAppProviderId").invoke(tokenService);
                                } catch (Throwable th) {
                                    Throwable cause = th.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw th;
                                }
                                // A new listener is made per token, yet all of them share the same
                                // static fields.
                                PaymentCard paymentCard = PaymentCard.getPaymentCard(sdk.getTokenData(context, tokenKey));
                                Digitization.getInstance().replenishTransactionCredential(paymentCard, new ActiveAccountManagementService$5());
                                int i8 = state;
                                int i9 = i8;
                                int i10 = (i9 ^ 25) + ((i9 & 25) << 1);
                                counter = i10 % 128;
                                int i11 = i10 % 2;
                                // A successful token moves straight to the next key and skips the
                                // counter update at the bottom of the loop.
                                continue;
                            } catch (TokenInvalidException e) {
                                continue;
                            } catch (Exception e) {
                                // falls through to the counter update below
                            }
                        }
                        // Reached for null keys and for tokens whose processing threw any other
                        // Exception; the loop still goes on to the next key.
                        i5 = counter;
                        state = ((i5 ^ 61) + ((i5 & 61) << 1)) % 128;
                    }
                }
            }
            int i12 = counter + 57;
            state = i12 % 128;
            if (i12 % 2 != 0) {
                // always throws a NullPointerException
                ((ActiveAccountManagementService) null).superHashCode();
            }
            // START_NOT_STICKY means the system does not restart the service after killing it
            // unless start intents are still pending.
            return Service.START_NOT_STICKY;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original Throwable propagates as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(th).
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }

}
