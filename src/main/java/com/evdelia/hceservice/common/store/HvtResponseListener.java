/*
 * Handles the result of an HVT settings request. When the response is an HvtResponse with code
 * "200" or "501", its support flag and limit go to CardDataManager, and the ResponseListener
 * passed as the second argument gets either success or an SdkError. On a request error, only the
 * accompanying object is handed to CardDataManager. Both callbacks update the static seedIndex and
 * stateIndex pair.
 */
package com.evdelia.hceservice.common.store;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.evdelia.hceservice.common.ClassResolver;
import com.evdelia.hceservice.common.SdkError;
import com.evdelia.hceservice.common.SdkException;
import com.evdelia.hceservice.listeners.ResponseListener;
import com.evdelia.hceservice.pojo.HvtResponse;
import com.c.c.e.b.ResponseHandler;

final class HvtResponseListener implements ResponseHandler.ResponseCallback {
    // Opaque counters: their parity picks between paths, some of which throw on purpose.
    private static int seedIndex;
    private static int stateIndex = 1;

    @Override
    public final void onRequestCompleted(Object responseObject, Object object) {
        try {
            int stateSeed = seedIndex;
            int result = ((stateSeed | 91) << 1) - (stateSeed ^ 91);
            int state = result % 128;
            stateIndex = state;
            // The second argument must be a ResponseListener. Any other non-null type throws
            // ClassCastException here, and the outer catch rethrows it unchanged.
            ResponseListener listener = (ResponseListener) object;
            handled:
            {
                // Any other response type, including null, skips to the counter update below
                // without calling the listener.
                if (responseObject instanceof HvtResponse) {
                    seedIndex = (state + 17) % 128;
                    HvtResponse response = (HvtResponse) responseObject;
                    // A code other than "200" or "501" leaves the block without any listener
                    // callback.
                    if (!"200".equals(response.getResponseCode())) {
                        int codeCheck = seedIndex + 63;
                        stateIndex = codeCheck % 128;
                        if (codeCheck % 2 == 0) {
                            boolean accepted = "501".equals(response.getResponseCode());
                            int trap = 25 / 0;
                            if (!accepted) {
                                break handled;
                            }
                        } else if (!"501".equals(response.getResponseCode())) {
                            break handled;
                        }
                    }
                    double values = response.getHvtLimit();
                    try {
                        // If storing the values fails with SdkException, the listener receives an
                        // error instead of success. That error is read reflectively from a static
                        // field of a class that ClassResolver resolves.
                        CardDataManager.access$16000(response.getHvtSupport(), values);
                        listener.onSuccess();
                    } catch (SdkException e) {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        listener.onError((SdkError) ((Class<?>) ClassResolver.resolve(93
                                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 24722), KeyEvent.getDeadChar(0, 0) + 37))
                                .getField("valueOf").get(null));
                        break handled;
                    }
                    // Only the success path returns here. The failure path and non-HVT responses
                    // fall through to the final counter update.
                    seedIndex = (stateIndex + 1) % 128;
                    return;
                }
            }
            int i = stateIndex;
            int d = ((i | 117) << 1) - (i ^ 117);
            seedIndex = d % 128;
            if (!(d % 2 != 0)) {
                return;
            }
            int length = ((Object[]) null).length;
        } catch (Throwable thrown) {
            // Everything caught leaves unchanged, including exceptions thrown from listener
            // callbacks.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onRequestError(String str, Object object) {
        // The error text str is never used; only object reaches CardDataManager.
        int next = seedIndex + 67;
        stateIndex = next % 128;
        boolean odd = next % 2 != 0;
        CardDataManager.access$16700(object);
        if (!odd) {
            ((HvtResponseListener) null).superHashCode();
        }
    }

    // Rethrows checked reflection exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
