/*
 * Sends the SDK's server requests and routes their results back to one shared callback object.
 * Each request method gets a URL from UrlProvider and a JSON body, mostly from RequestBuilder and
 * in two places passed through PayloadWrapper.wrap. It wraps them with a success listener and an
 * error listener in an i_2, sets a retry policy, and hands the request to requestQueue, which the
 * constructor builds once. On success a listener usually parses the JSON with Gson into a response
 * class and passes it, with the caller's listener, to handler.onRequestCompleted; on failure
 * onRequestFailed maps the error type to a string resource and calls handler.onRequestError.
 * Static counters opCount and opIndex, shared by all instances, plus private copies inside many
 * callbacks, are advanced on most calls and choose between parity branches.
 */
package com.evdelia.hceservice.network;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.c.c.e.b.ResponseHandler;
import com.evdelia.hceservice.common.CardType;
import com.evdelia.hceservice.common.CertificateLoader;
import com.evdelia.hceservice.common.ClassResolver;
import com.evdelia.hceservice.common.PaymentCard;
import com.evdelia.hceservice.common.SdkError;
import com.evdelia.hceservice.common.SdkException;
import com.evdelia.hceservice.common.SdkLog;
import com.evdelia.hceservice.listeners.CheckCardEligibilityListener;
import com.evdelia.hceservice.listeners.DigitizationListener;
import com.evdelia.hceservice.listeners.GetAssetListener;
import com.evdelia.hceservice.listeners.ResponseListener;
import com.evdelia.hceservice.listeners.StepUpListener;
import com.evdelia.hceservice.listeners.TokenDataUpdateListener;
import com.evdelia.hceservice.listeners.TransactionHistoryListener;
import com.evdelia.hceservice.payload.PayloadWrapper;
import com.evdelia.hceservice.pojo.CardLCMOperationResponse;
import com.evdelia.hceservice.pojo.ConfirmProvisioningResponse;
import com.evdelia.hceservice.pojo.GenerateOTPResponse;
import com.evdelia.hceservice.pojo.GetAssetResponse;
import com.evdelia.hceservice.pojo.StepUpResponse;
import com.evdelia.hceservice.pojo.checkcardeligibility.CheckCardEligibilityResponse;
import com.evdelia.hceservice.pojo.enrollpanVts.EnrollPanResponse;
import com.evdelia.hceservice.pojo.gettermsandconditionvts.GetTermsAndCondtionVtsResponse;
import com.evdelia.hceservice.pojo.repersovts.VisaRepersoTokenResponse;
import com.evdelia.hceservice.pojo.tokenstatusupdate.TokenUpdateResponse;
import com.evdelia.hceservice.pojo.transactionhistorymdes.TransactionHistoryRegisterMdesResponse;
import com.evdelia.hceservice.requestobjects.CardEligibilityRequestParam;
import com.evdelia.hceservice.requestobjects.CardLcmRequestParam;
import com.evdelia.hceservice.requestobjects.DigitizationRequestParam;
import com.evdelia.hceservice.requestobjects.RegisterRequestParam;
import com.evdelia.hceservice.util.UrlProvider;
import com.google.gson.GsonBuilder;
import com.sylatix.mcbp_android.R;
import com.pelvinex.cbp.external.enp.ProvisionAckRequest;
import com.pelvinex.cbp.external.enp.RepersoTokenRequest;

import h.b.a.k_2;
import h.b.a.o_2;
import h.b.a.p_2;
import h.b.a.s;
import h.b.a.t;
import h.b.a.u;
import h.b.a.w.g_2;
import h.b.a.w.i_2;
import h.b.a.w.l_2;

import java.security.KeyStore;
import java.security.cert.Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are usable only once the constructor has built requestQueue. The send methods can be
 * called repeatedly: each call builds a new i_2 and new listener objects, so in-flight requests do
 * not share per-call state apart from the handler and the static counters.
 */
public final class RequestManager {

    /**
     * Holds only the most recently built request. Each send method overwrites it just before
     * enqueuing, so it does not track earlier requests that may still be in flight.
     */
    private i_2 request = null;
    /**
     * Package-private and read in two ways: success listeners go through getHandler at the moment
     * a response arrives, while onRequestFailed reads manager.handler directly. Replacing it with
     * setHandler therefore changes where responses of already queued requests are delivered.
     */
    ResponseHandler.Callback handler;
    /**
     * Assigned once in the constructor through one of two l_2 factory methods, chosen by a stored
     * preference. Every send method enqueues through it without a null check, so the constructor
     * must have finished successfully.
     */
    private o_2 requestQueue;
    /**
     * The object returned by the reflective static call in the constructor. Later code uses it as
     * the receiver of reflective calls that yield a Context, for reading preferences, creating the
     * queue and loading error strings.
     */
    Object paymentApp;
    // Counters that drive the parity checks spread through this class.
    static int opCount = 1;
    /**
     * Starts at 0, while opCount starts at 1. Most updates in this class add a constant to one
     * counter and store the remainder mod 128 in the other. For example, (index & 0x17) + (index |
     * 0x17) is simply index + 0x17, because the AND plus the OR of two ints equals their sum.
     */
    static int opIndex;

    /**
     * Resolves paymentApp, then a Context, then builds requestQueue. Any throwable, checked or
     * not, leaves through sneakyThrow without being declared. Instance field initializers such as
     * connectionFactory run before this body, so connectionFactory is already set when it is
     * handed to l_2.b.
     */
    public RequestManager() {

        try {
            Object app;
            try {
                // invoke(null, null) calls a static, no-argument method named checkCardType on the
                // resolved class. Whatever it returns becomes paymentApp and is the receiver for
                // the later reflective calls.
                app = ((Class) ClassResolver.resolve(49 - (android.os.Process.myPid() >> 22),
                        (char) (17518 - TextUtils.indexOf("", '0')), 43 - View.MeasureSpec.getSize(0)))
                        .getMethod("checkCardType", null).invoke(null, null);
            } catch (Throwable e) {
                // Method.invoke wraps an exception thrown inside the target in
                // InvocationTargetException. Rethrowing getCause lets callers see the real
                // exception. When there is no cause, for example because the method could not be
                // found, the original throwable is rethrown instead.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            paymentApp = app;
            Context context;
            try {
                // The resolved class's getPaymentAppProviderId is invoked on app, and its result
                // is cast to Context. If it returns anything else, a ClassCastException is thrown
                // and escapes the constructor through sneakyThrow.
                int value = Color.argb(0, 0, 0, 0) + 49;
                char key = (char) (17518 - TextUtils.lastIndexOf("", '0'));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                context = (Context) ((Class) ClassResolver.resolve(value, key,
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 42))
                        .getMethod("getPaymentAppProviderId", null).invoke(app, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            // Mode 0 opens the preference file privately. The key is the Base64 text of the bytes
            // of "httpsEnabled" with default flags, which append a line break, so the flag must
            // have been stored under exactly that encoded key. A missing key reads as false and
            // selects the second branch.
            if (context.getSharedPreferences("SharedPreferenceConfiguration", 0)
                    .getBoolean(Base64.encodeToString("httpsEnabled".getBytes(), 0), false)) {
                // A newly constructed instance always has a null requestQueue, so on this path the
                // queue is always built here; the null check only matters if the same logic is
                // reached again.
                if (requestQueue == null) {
                    Object currentApp = paymentApp;
                    Context appContext;
                    try {
                        int value = AndroidCharacter.getMirror('0') + 1;
                        char key = (char) (17519 - TextUtils.getOffsetBefore("", 0));
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        appContext = (Context) ((Class) ClassResolver.resolve(value, key,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 42))
                                .getMethod("getPaymentAppProviderId", null).invoke(currentApp, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // This queue is the only one given connectionFactory, whose buildSslFactory
                    // calls getSslSocketFactory. The early return ends the constructor, and
                    // nothing after the if/else would have run anyway.
                    requestQueue = l_2.b(appContext, connectionFactory);
                    return;
                }
            } else if (requestQueue == null) {
                Object currentApp = paymentApp;
                Context appContext;
                try {
                    appContext = (Context) ((Class) ClassResolver.resolve(49
                            - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            (char) (17567 - AndroidCharacter.getMirror('0')),
                            43 - (ViewConfiguration.getTouchSlop() >> 8))).getMethod("getPaymentAppProviderId", null)
                            .invoke(currentApp, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Same Context lookup as the HTTPS path, reached through a different reflective
                // call site; only the queue factory method differs.
                requestQueue = l_2.a(appContext);
            }

        } catch (Throwable undeclared) {
            // Written as a throw so the compiler sees the constructor end here; sneakyThrow itself
            // never returns normally.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Static accessor for the paymentApp field. Traced from the initial state: opIndex 0 gives (0
     * & 23) + (0 | 23) = 23, so opCount becomes 23. That is odd, so branch is 42 and app is
     * returned.
     */
    static Object getPaymentApp(RequestManager manager) {
        int index = opIndex;
        int sum = (index & 0x17) + (index | 0x17);
        opCount = sum % 128;
        int branch = sum % 2 == 0 ? 20 : 42;
        Object app = manager.paymentApp;
        if (branch == 20) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return app;
    }

    /**
     * Returns manager.handler and advances both counters. The sum reduces to index + 0x73, since
     * diff is index ^ 0x73 and doubled is twice index & 0x73. From opIndex 0: sum 115, odd, branch
     * 1, handler returned. The later step then adds 0x63, giving 214 % 128 = 86 for opIndex. A
     * callback that checks the handler and then uses it calls this twice.
     */
    static ResponseHandler.Callback getHandler(RequestManager manager) {
        int index = opIndex;
        int shared = index & 0x73;
        int diff = (index | 0x73) & ~shared;
        int doubled = -(-(shared << 1));
        int sum = (diff & doubled) + (diff | doubled);
        RequestManager.opCount = sum % 128;
        int branch = sum % 2 == 0 ? 0 : 1;
        ResponseHandler.Callback callback = manager.handler;
        if (branch == 0) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int count = RequestManager.opCount;
        int common = count & 0x63;
        // common + ((count ^ 0x63) | common) equals common + (count | 0x63), which is count +
        // 0x63.
        int next = common + (count ^ 0x63 | common);
        opIndex = next % 128;
        int parity = next % 2;
        return callback;
    }

    /**
     * Stores the callback that all later responses and errors are routed to. Until it is set,
     * success listeners see null and drop their results. Traced from opCount 1: next = 20, so
     * opIndex 20, even, branch 97, and the handler is stored. Then after = 1 + 13 = 14, also even,
     * and the method returns at the first return.
     */
    public final void setHandler(ResponseHandler.Callback responseHandler) {
        int next = opCount + 20 - 1;
        opIndex = next % 128;
        int branch = next % 2 != 0 ? 93 : 97;
        handler = responseHandler;
        if (branch != 97) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        // opCount + 14 - 1 is opCount + 13. Note that setHandler changes only opIndex; opCount is
        // read twice and left as it was.
        int after = opCount + 14 - 1;
        opIndex = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Each call to buildSslFactory builds a brand-new socket factory through getSslSocketFactory
     * rather than caching one. The result can be null, because createSslSocketFactory returns null
     * whenever one of its steps throws.
     */
    private g_2 connectionFactory = new g_2() {
        public final SSLSocketFactory buildSslFactory() {
            return RequestManager.getSslSocketFactory();
        }
    };

    /**
     * Posts a card-eligibility body and delivers a parsed CheckCardEligibilityResponse to the
     * handler together with listener. Any SdkException raised while the URL or body is built
     * propagates to the caller before a request is created or queued.
     */
    public final void checkEligibility(CardEligibilityRequestParam cardEligibilityRequestParam, final CheckCardEligibilityListener listener) throws SdkException {
        String url = UrlProvider.checkEligibilityUrl();
        SdkLog.URL_LOG.write();
        JSONObject body = RequestBuilder.cardEligibilityRequest(cardEligibilityRequestParam);
        SdkLog.REQUEST_LOG.write();
        final RequestManager manager = this;
        this.request = new i_2(1, url, body, new p_2.b() {
            // These static counters belong to the anonymous class and shadow RequestManager's.
            // Inside onResponse, plain opCount and opIndex mean these copies, while the getHandler
            // calls still move the outer ones.
            private static int opCount = 1;
            private static int opIndex;

            @Override
            public final void onResponse(Object response) {
                int step = opIndex + 58;
                // ((step | -1) << 1) - ~step equals -2 + step + 1, which is step - 1. From inner
                // opIndex 0: step 58, next 57, so opCount becomes 57.
                int next = ((step | 0xffffffff) << 1) - ~step;
                opCount = next % 128;
                int parity = next % 2;
                // The response object is treated as a JSONObject. A response of any other type
                // would throw ClassCastException inside the listener.
                JSONObject json = (JSONObject) response;
                SdkLog.RESPONSE_LOG.write();
                // With no handler set the parsed result is never built and listener is never
                // called, so the response is silently lost.
                if (getHandler(manager) != null) {
                    // A fresh Gson is built for every response, and the JSON goes through its
                    // string form. Fields that are absent from the JSON keep Gson's defaults in
                    // the response object.
                    CheckCardEligibilityResponse result = new GsonBuilder().create()
                            .fromJson(json.toString(), CheckCardEligibilityResponse.class);
                    getHandler(manager).onRequestCompleted(result, listener);
                    int current = opIndex;
                    int shared = current & 0x41;
                    // Reduces to current + 0x41, with the same AND/OR sum identity written in a
                    // longer form.
                    int mixed = ((current ^ 0x41 | shared) << 1) - ~-((current | 0x41) & ~shared) - 1;
                    opCount = mixed % 128;
                    int mixedParity = mixed % 2;
                }
                int current = opIndex;
                // (current XOR 0x43) plus twice (current AND 0x43) gives current + 0x43.
                int mixed = (current & ~0x43 | ~current & 0x43) - ~-(-((current & 0x43) << 1)) - 1;
                opCount = mixed % 128;
                int mixedParity = mixed % 2;
            }
        }, new p_2.a() {
            private static int opIndex;
            private static int opCount = 1;

            @Override
            public final void onErrorResponse(u error) {
                int current = opIndex;
                int shared = current & 0x19;
                int combined = -(-(current ^ 0x19 | shared));
                // shared ^ combined plus twice their AND is shared + combined, that is current +
                // 0x19. From inner opIndex 0: 25, odd, 81, so the else branch with new String[0]
                // runs.
                int next = (shared ^ combined) + ((combined & shared) << 1);
                opCount = next % 128;
                if ((next % 2 == 0 ? 30 : 81) != 81) {
                    onRequestFailed(manager, error, listener, new String[1]);
                } else {
                    onRequestFailed(manager, error, listener, new String[0]);
                }
            }
        });
        // Every request in this class uses a policy built from the same three values, 600000, 0
        // and 1.0F. Changing it for one endpoint means editing that call site only.
        this.request.setRetryPolicy(new h.b.a.d(600000, 0, 1.0F));
        // The request is enqueued only after both listeners are attached. They capture manager and
        // listener, which keeps both reachable until the queue delivers a result.
        this.requestQueue.a(this.request);
        int count = RequestManager.opCount;
        // (count & 0x1a) + (count | 0x1a) - 1 is count + 25. From opCount 1: 26, even, 76, so the
        // method returns at once.
        int next = (count & 0x1a) + (count | 0x1a) - 0 - 1;
        opIndex = next % 128;
        if ((next % 2 != 0 ? 28 : 76) != 28) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Posts the confirmation built from an earlier eligibility response. Unlike checkEligibility,
     * the raw response object is handed to the handler without Gson parsing, and listener is a
     * DigitizationListener.
     */
    public final void confirmEligibility(CheckCardEligibilityResponse checkCardEligibilityResponse, final DigitizationListener listener) throws SdkException {
        String url = UrlProvider.confirmEligibilityUrl();
        SdkLog.URL_LOG.write();
        JSONObject body = RequestBuilder.confirmEligibilityRequest(checkCardEligibilityResponse);
        SdkLog.REQUEST_LOG.write();
        final RequestManager manager = this;
        this.request = new i_2(1, url, body, new p_2.b() {
            @Override
            public final void onResponse(Object response) {
                SdkLog.RESPONSE_LOG.write();
                if (getHandler(manager) != null) {
                    getHandler(manager).onRequestCompleted(response, listener);
                }
            }
        }, new p_2.a() {
            private static int opCount = 1;
            private static int opIndex;

            @Override
            public final void onErrorResponse(u error) {
                int current = opIndex;
                // Twice (current | 0xb) minus (current ^ 0xb) equals current + 0xb. From 0: 11,
                // odd, 52, first branch. Both branches make the same call.
                int next = ((current | 0xb) << 1) - (~current & 0xb | current & ~0xb);
                opCount = next % 128;
                if ((next % 2 == 0 ? 58 : 52) != 58) {
                    onRequestFailed(manager, error, listener, new String[0]);
                } else {
                    onRequestFailed(manager, error, listener, new String[0]);
                }
            }
        });
        this.request.setRetryPolicy(new h.b.a.d(600000, 0, 1.0F));
        this.requestQueue.a(this.request);
        int index = opIndex;
        // (index ^ 0x32) plus twice (index & 0x32) is index + 50; the trailing -1 gives index +
        // 49. For example, outer opIndex 86 gives 135 % 128 = 7, which is odd, so the method ends
        // normally.
        int next = (index ^ 0x32) + ((index & 0x32) << 1) - 0 - 1;
        opCount = next % 128;
        if ((next % 2 == 0 ? 66 : 64) != 64) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Posts a provisioning acknowledgement built from the request object and the extra string, and
     * delivers a ConfirmProvisioningResponse.
     */
    public final void ackProvisioning(ProvisionAckRequest provisionAckRequest, String value, final DigitizationListener listener) throws SdkException {
        String url = UrlProvider.provisionAckUrl();
        SdkLog.URL_LOG.write();
        JSONObject body = RequestBuilder.provisionAckRequest(provisionAckRequest, value);
        SdkLog.REQUEST_LOG.write();
        final RequestManager manager = this;
        this.request = new i_2(1, url, body, new p_2.b() {
            private static int opIndex;
            private static int opCount = 1;

            @Override
            public final void onResponse(Object response) {
                int current = opCount;
                int step = ((current | 0x26) << 1) - (current ^ 0x26);
                // The first line gives opCount + 0x26; ~step + 2*step is step - 1. From inner
                // opCount 1: 39 - 1 = 38, so opIndex becomes 38.
                int next = ~step + ((step & ~0) << 1);
                opIndex = next % 128;
                int parity = next % 2;
                JSONObject json = (JSONObject) response;
                SdkLog.RESPONSE_LOG.write();
                if (getHandler(manager) != null) {
                    ConfirmProvisioningResponse result = new GsonBuilder().create()
                            .fromJson(json.toString(), ConfirmProvisioningResponse.class);
                    getHandler(manager).onRequestCompleted(result, listener);
                    int index = opIndex;
                    int xored = index ^ 0x3d;
                    int carry = -(-((index & 0x3d) << 1));
                    // xored plus carry, summed through the OR/XOR identity, is index + 0x3d.
                    int mixed = ((xored | carry) << 1) - (carry ^ xored);
                    opCount = mixed % 128;
                    int mixedParity = mixed % 2;
                }
                // opIndex + 98 and then + (index | -1), which is -1, gives opIndex + 97.
                int index = opIndex + 98;
                int mixed = (index & ~0) + (index | 0xffffffff);
                opCount = mixed % 128;
                if ((mixed % 2 == 0 ? 70 : 75) != 70) {
                    return;
                }
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }, new p_2.a() {
            private static int opCount = 1;
            private static int opIndex;

            @Override
            public final void onErrorResponse(u error) {
                int current = opIndex;
                // Twice (current | 0x3d) minus (current ^ 0x3d) is current + 0x3d. From inner
                // opIndex 0: 61, odd, 78, so the else branch with new String[0] runs.
                int next = ((current | 0x3d) << 1) - (current ^ 0x3d);
                opCount = next % 128;
                if ((next % 2 == 0 ? 0 : 78) != 78) {
                    onRequestFailed(manager, error, listener, new String[1]);
                } else {
                    onRequestFailed(manager, error, listener, new String[0]);
                }
            }
        });
        this.request.setRetryPolicy(new h.b.a.d(600000, 0, 1.0F));
        this.requestQueue.a(this.request);
        int index = opIndex;
        int shared = index & 0x59;
        int combined = -(-(index | 0x59));
        // shared | combined is index | 0x59, and combined ^ shared is index ^ 0x59, so next is
        // index + 0x59.
        int next = ((shared | combined) << 1) - (combined ^ shared);
        opCount = next % 128;
        int parity = next % 2;
    }

    /**
     * Posts a digitization request built from the parameters and an earlier enroll-PAN response,
     * and hands the raw response to the handler. The listeners use RequestManager.this instead of
     * a captured local, with the same effect.
     */
    public final void digitize(DigitizationRequestParam digitizationRequestParam, EnrollPanResponse enrollPanResponse, final DigitizationListener listener) throws SdkException {
        String url = UrlProvider.digitizeUrl();
        SdkLog.URL_LOG.write();
        JSONObject body = RequestBuilder.digitizeRequest(digitizationRequestParam, enrollPanResponse);
        SdkLog.REQUEST_LOG.write();
        this.request = new i_2(1, url, body, new p_2.b() {
            @Override
            public final void onResponse(Object response) {
                SdkLog.RESPONSE_LOG.write();
                if (getHandler(RequestManager.this) != null) {
                    getHandler(RequestManager.this).onRequestCompleted(response, listener);
                }
            }
        }, new p_2.a() {
            @Override
            public final void onErrorResponse(u error) {
                onRequestFailed(RequestManager.this, error, listener, new String[0]);
            }
        });
        this.request.setRetryPolicy(new h.b.a.d(600000, 0, 1.0F));
        this.requestQueue.a(this.request);
        int index = opIndex;
        int shared = index & 0x5b;
        int combined = -(-(index | 0x5b));
        // (shared & combined) + (combined | shared) is shared + combined, that is index + 0x5b.
        int next = (shared & combined) + (combined | shared);
        opCount = next % 128;
        int parity = next % 2;
    }

    /**
     * Posts a terms request built from value and delivers a parsed GetTermsAndCondtionVtsResponse.
     * If any GetAssetListener is passed, the first one receives both the result and errors instead
     * of listener; further elements are ignored.
     */
    public final void getTerms(String value, final CheckCardEligibilityListener listener, final GetAssetListener... assetListeners) throws SdkException {
        String url = UrlProvider.termsUrl();
        SdkLog.URL_LOG.write();
        JSONObject body = RequestBuilder.termsRequest(value);
        SdkLog.REQUEST_LOG.write();
        final RequestManager manager = this;
        this.request = new i_2(1, url, body, new p_2.b() {
            private static int opIndex;
            private static int opCount = 1;

            @Override
            public final void onResponse(Object response) {
                int current = opIndex;
                int sum = (current ^ 0x48) + ((current & 0x48) << 1);
                // sum is current + 0x48 and the next step subtracts 1, giving current + 71. From
                // inner opIndex 0: 71, odd, so the first branch logs and checks the handler.
                int next = (sum & ~0) + (sum | 0xffffffff);
                opCount = next % 128;
                handled: {
                    JSONObject json;
                    if ((next % 2 == 0 ? 0 : 1) != 0) {
                        json = (JSONObject) response;
                        SdkLog.RESPONSE_LOG.write();
                        if (getHandler(manager) == null) {
                            // With no handler the labelled block is left before parsing, so nobody
                            // is notified of the response.
                            break handled;
                        }
                    } else {
                        json = (JSONObject) response;
                        SdkLog.RESPONSE_LOG.write();
                        ResponseHandler.Callback callback = getHandler(manager);
                        try {
                            int length = ((Object[]) null).length;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (callback == null) {
                            break handled;
                        }
                    }
                    GetTermsAndCondtionVtsResponse result = new GsonBuilder().create()
                            .fromJson(json.toString(), GetTermsAndCondtionVtsResponse.class);
                    // The varargs array is never null when called with zero arguments, only empty,
                    // so its length decides who receives the result. An empty array sends the
                    // result to listener below.
                    if ((assetListeners.length > 0 ? 32 : 13) != 13) {
                        int index = opIndex;
                        int shared = index & 0x59;
                        int combined = -(-(index ^ 0x59 | shared));
                        // shared + combined through the XOR/AND identity is index + 0x59. Both
                        // branches pick the same handler and assetListeners[0].
                        int mixed = (shared ^ combined) + ((combined & shared) << 1);
                        opCount = mixed % 128;
                        ResponseHandler.Callback callback;
                        GetAssetListener assetListener;
                        if ((mixed % 2 == 0 ? 1 : 0) != 0) {
                            callback = getHandler(manager);
                            assetListener = assetListeners[0];
                        } else {
                            callback = getHandler(manager);
                            assetListener = assetListeners[0];
                        }
                        callback.onRequestCompleted(result, assetListener);
                        int after = opIndex;
                        int afterShared = after & 0x43;
                        int afterCombined = -(-(after | 0x43));
                        int afterSum = (afterShared ^ afterCombined) + ((afterCombined & afterShared) << 1);
                        opCount = afterSum % 128;
                        int afterParity = afterSum % 2;
                        return;
                    }
                    // Reached only when no asset listener was passed; the terms response then goes
                    // to the CheckCardEligibilityListener.
                    getHandler(manager).onRequestCompleted(result, listener);
                    int count = opCount;
                    int countSum = (count & 0x52) + (count | 0x52);
                    // countSum is count + 0x52, and ~x + 2x is x - 1, so opIndex becomes count +
                    // 0x51.
                    int mixed = ~countSum + ((countSum & ~0) << 1);
                    opIndex = mixed % 128;
                    int parity = mixed % 2;
                }
                int index = opIndex;
                int lastSum = (index ^ 0x32) + ((index & 0x32) << 1);
                // lastSum is index + 0x32, and the shifted OR form subtracts 1 from it.
                int last = ((lastSum | 0xffffffff) << 1) - ~lastSum;
                opCount = last % 128;
                int lastParity = last % 2;
            }
        }, new p_2.a() {
            private static int opIndex;
            private static int opCount = 1;

            @Override
            public final void onErrorResponse(u error) {
                int count = opCount;
                int doubled = (count ^ 0x6d | count & 0x6d) << 1;
                int negated = -(count & ~0x6d | ~count & 0x6d);
                // doubled is twice (count | 0x6d) and negated is -(count ^ 0x6d), so their sum is
                // count + 0x6d. From inner opCount 1: 110, so opIndex becomes 110.
                int next = (doubled & negated) + (doubled | negated);
                opIndex = next % 128;
                int parity = next % 2;
                GetAssetListener[] listeners = assetListeners;
                // With no asset listeners the error goes to listener; otherwise it goes to
                // listeners[0], mirroring how successful responses are routed.
                if ((listeners.length > 0 ? 0 : 1) != 0) {
                    onRequestFailed(manager, error, listener, new String[0]);
                    // opIndex + 84 - 1 is opIndex + 83. From 110: 193 % 128 = 65, odd, 3, so the
                    // method returns.
                    int step = opIndex + 84 - 1;
                    opCount = step % 128;
                    if ((step % 2 == 0 ? 22 : 3) != 22) {
                        return;
                    }
                    try {
                        int length = ((Object[]) null).length;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                int assetDoubled = (count ^ 0x53 | count & 0x53) << 1;
                int assetNegated = -(~count & 0x53 | count & ~0x53);
                // assetDoubled + assetNegated is count + 0x53, written as twice their OR minus
                // their XOR. From inner opCount 1: 84, even, 41, first branch. Both branches call
                // with listeners[0].
                int mixed = ((assetDoubled | assetNegated) << 1) - (assetNegated ^ assetDoubled);
                opIndex = mixed % 128;
                if ((mixed % 2 != 0 ? 34 : 41) != 34) {
                    onRequestFailed(manager, error, listeners[0], new String[0]);
                } else {
                    onRequestFailed(manager, error, listeners[0], new String[0]);
                }
            }
        });
        this.request.setRetryPolicy(new h.b.a.d(600000, 0, 1.0F));
        this.requestQueue.a(this.request);
        int index = opIndex;
        int xored = index ^ 0x53;
        // Twice (index | 0x53), minus (xored - 1), minus 1, leaves index + 0x53.
        int next = ((index & 0x53 | xored) << 1) - ~-xored - 1;
        opCount = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Posts an asset request built from value and delivers a parsed GetAssetResponse. Routing
     * mirrors getTerms, except that on success the chosen asset listener depends on a parity
     * branch.
     */
    public final void getAsset(String value, final CheckCardEligibilityListener listener, final GetAssetListener... assetListeners) throws SdkException {
        String url = UrlProvider.assetUrl();
        SdkLog.URL_LOG.write();
        JSONObject body = RequestBuilder.assetRequest(value);
        SdkLog.REQUEST_LOG.write();
        final RequestManager manager = this;
        this.request = new i_2(1, url, body, new p_2.b() {
            private static int opIndex;
            private static int opCount = 1;

            @Override
            public final void onResponse(Object response) {
                int count = opCount;
                int shared = count & 0x61;
                int combined = count ^ 0x61 | shared;
                // Twice (count | 0x61) minus (count ^ 0x61) is count + 0x61. From inner opCount 1:
                // 98, even, 26, so the first branch runs.
                int next = ((shared | combined) << 1) - (combined ^ shared);
                opIndex = next % 128;
                JSONObject json;
                if ((next % 2 != 0 ? 83 : 26) != 83) {
                    json = (JSONObject) response;
                    SdkLog.RESPONSE_LOG.write();
                    if (getHandler(manager) == null) {
                        // opIndex + 14 - 0 - 1 is opIndex + 13. The same update is made on both
                        // no-handler exits before returning.
                        int step = opIndex + 14 - 0 - 1;
                        opCount = step % 128;
                        int stepParity = step % 2;
                        return;
                    }
                } else {
                    json = (JSONObject) response;
                    SdkLog.RESPONSE_LOG.write();
                    ResponseHandler.Callback callback = getHandler(manager);
                    try {
                        int quotient = 90 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (callback == null) {
                        int step = opIndex + 14 - 0 - 1;
                        opCount = step % 128;
                        int stepParity = step % 2;
                        return;
                    }
                }
                GetAssetResponse result = new GsonBuilder().create()
                        .fromJson(json.toString(), GetAssetResponse.class);
                // A non-empty assetListeners sends the parsed response to one of its elements and
                // returns; an empty one falls through to listener.
                if ((assetListeners.length > 0 ? 70 : 81) == 70) {
                    int current = opCount;
                    // current + 0x55. An even sum picks assetListeners[0] and an odd sum picks
                    // assetListeners[1]. From inner opCount 1: 86, even, so element 0 is used.
                    int mixed = (current ^ 0x55) + ((current & 0x55) << 1);
                    opIndex = mixed % 128;
                    ResponseHandler.Callback callback;
                    GetAssetListener assetListener;
                    if ((mixed % 2 != 0 ? 10 : 41) != 10) {
                        callback = getHandler(manager);
                        assetListener = assetListeners[0];
                    } else {
                        callback = getHandler(manager);
                        assetListener = assetListeners[1];
                    }
                    callback.onRequestCompleted(result, assetListener);
                    int index = opIndex;
                    int sum = (index ^ 0x41) + ((index & 0x41) << 1);
                    opCount = sum % 128;
                    int parity = sum % 2;
                    return;
                }
                // Reached only with no asset listeners, so the CheckCardEligibilityListener
                // receives the asset response.
                getHandler(manager).onRequestCompleted(result, listener);
                int index = opIndex;
                int indexShared = index & 0x13;
                int doubled = (index ^ 0x13 | indexShared) << 1;
                int negated = -((index | 0x13) & ~indexShared);
                // doubled + negated reduces to index + 0x13 before the mod.
                int mixed = ((doubled | negated) << 1) - (negated ^ doubled);
                opCount = mixed % 128;
                int parity = mixed % 2;
                int step = opIndex + 14 - 0 - 1;
                opCount = step % 128;
                int stepParity = step % 2;
            }
        }, new p_2.a() {
            private static int opCount = 1;
            private static int opIndex;

            @Override
            public final void onErrorResponse(u error) {
                // opCount + 3 - 1 - 1 is opCount + 1. From inner opCount 1: 2, stored in both
                // index and opIndex.
                int step = opCount + 3 - 1 - 1;
                int index = step % 128;
                opIndex = index;
                int parity = step % 2;
                GetAssetListener[] listeners = assetListeners;
                // Unlike the success path, errors always go to listeners[0] when any asset
                // listener exists, whatever the parity.
                if ((listeners.length > 0 ? 0 : 1) != 1) {
                    // (index & 5) + (index | 5) is index + 5. From 2: 7, odd, 39, first call. Both
                    // calls are the same.
                    int sum = (index & 5) + (index | 5);
                    opCount = sum % 128;
                    if ((sum % 2 == 0 ? 71 : 39) != 71) {
                        onRequestFailed(manager, error, listeners[0], new String[0]);
                    } else {
                        onRequestFailed(manager, error, listeners[0], new String[0]);
                    }
                    return;
                }
                onRequestFailed(manager, error, listener, new String[0]);
                int count = opCount;
                int xored = count ^ 0x47;
                // Twice (count | 0x47) minus (count ^ 0x47) is count + 0x47.
                int next = ((count & 0x47 | xored) << 1) - xored;
                opIndex = next % 128;
                int nextParity = next % 2;
            }
        });
        this.request.setRetryPolicy(new h.b.a.d(600000, 0, 1.0F));
        this.requestQueue.a(this.request);
        int count = RequestManager.opCount;
        // Twice (count | 0x69), minus (xor - 1), minus 1, is count + 0x69, which is count + 105.
        int next = ((count | 0x69) << 1) - ~-(count ^ 0x69) - 1;
        opIndex = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            try {
                int quotient = 49 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Posts an OTP request whose URL and body both depend on cardType, and delivers a parsed
     * GenerateOTPResponse. Unlike most methods here it writes no URL, request or response log
     * entries.
     */
    public final void generateOtp(CardType cardType, String first, String second, final ResponseListener listener) throws SdkException {
        String url = UrlProvider.otpUrl(cardType);
        JSONObject body = RequestBuilder.otpRequest(cardType, first, second);
        final RequestManager manager = this;
        this.request = new i_2(1, url, body, new p_2.b() {
            private static int opCount = 1;
            private static int opIndex;

            @Override
            public final void onResponse(Object response) {
                // opCount + 41 - 1 + 0 - 1 is opCount + 39. From inner opCount 1: 40, so opIndex
                // becomes 40.
                int step = opCount + 41 - 1 + 0 - 1;
                opIndex = step % 128;
                int parity = step % 2;
                JSONObject json = (JSONObject) response;
                if (getHandler(manager) != null) {
                    GenerateOTPResponse result = new GsonBuilder().create()
                            .fromJson(json.toString(), GenerateOTPResponse.class);
                    getHandler(manager).onRequestCompleted(result, listener);
                    int count = opCount;
                    // (count ^ 0x1d) plus twice (count & 0x1d) is count + 0x1d.
                    int sum = (count ^ 0x1d) + ((count & 0x1d) << 1);
                    opIndex = sum % 128;
                    int sumParity = sum % 2;
                }
                int index = opIndex;
                // ~-(-(y)) is ~y, which is -y - 1. The expression therefore becomes (index ^ 0x3d)
                // + y, and y is twice (index & 0x3d), giving index + 0x3d.
                int next = (index ^ 0x3d) - ~-(-((index & 0x3d) << 1)) - 1;
                opCount = next % 128;
                int nextParity = next % 2;
            }
        }, new p_2.a() {
            private static int opIndex;
            private static int opCount = 1;

            @Override
            public final void onErrorResponse(u error) {
                int index = opIndex;
                int shared = index & 3;
                int combined = index | 3;
                // shared & combined is shared and combined | shared is combined, so the sum is
                // shared + combined, which is index + 3.
                int sum = (shared & combined) + (combined | shared);
                opCount = sum % 128;
                int parity = sum % 2;
                onRequestFailed(manager, error, listener, new String[0]);
                int current = opIndex;
                int currentShared = current & 0x3b;
                int currentCombined = current ^ 0x3b | currentShared;
                // Twice (current | 0x3b) minus (current ^ 0x3b) is current + 0x3b.
                int next = ((currentShared | currentCombined) << 1) - (currentCombined ^ currentShared);
                opCount = next % 128;
                if ((next % 2 != 0 ? 27 : 2) != 27) {
                    try {
                        int quotient = 0 / 0;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        });
        this.request.setRetryPolicy(new h.b.a.d(600000, 0, 1.0F));
        this.requestQueue.a(this.request);
        int index = opIndex;
        int doubled = (index | 0x1b) << 1;
        int negated = -(~index & 0x1b | index & ~0x1b);
        // doubled + negated is twice (index | 0x1b) minus (index ^ 0x1b), that is index + 0x1b.
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        opCount = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Same endpoint family as checkEligibility, but the body is passed through PayloadWrapper.wrap
     * and re-parsed before sending. An Exception during the lookup, wrapping or parsing becomes an
     * SdkException carrying a reflectively obtained SdkError, so nothing is queued.
     */
    public final void checkEligibilityDirect(CardEligibilityRequestParam cardEligibilityRequestParam, final CheckCardEligibilityListener listener) throws SdkException {
        try {
            String url = UrlProvider.directEligibilityUrl();
            SdkLog.URL_LOG.write();
            JSONObject body = RequestBuilder.directEligibilityRequest(cardEligibilityRequestParam);
            int zero;
            JSONObject wrappedBody;
            try {
                zero = 0;
                // The Context returned by this reflective call is not kept. Its only effect here
                // is that a failure throws, and the catch below turns any Exception into
                // SdkException.
                Object app = paymentApp;
                try {
                    int value = 48 - ExpandableListView.getPackedPositionChild(0L);
                    float maxVolume = AudioTrack.getMaxVolume();
                    ((Class) ClassResolver.resolve(value,
                            (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 17518),
                            ExpandableListView.getPackedPositionChild(0L) + 44))
                            .getMethod("getPaymentAppProviderId", null).invoke(app, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    // An Error raised here is not an Exception, so it bypasses the catch below and
                    // reaches the outer catch, which rethrows it through sneakyThrow.
                    throw e;
                }
                // PayloadWrapper.wrap returns a string that must itself be valid JSON, because new
                // JSONObject throws JSONException otherwise, which then becomes an SdkException.
                String wrappedText = PayloadWrapper.wrap(body.toString());
                wrappedBody = new JSONObject(wrappedText);
            } catch (Exception e) {
                // The SdkError instance is read from a public static field named getInstance on
                // the resolved class; get(null) works because that field is static.
                SdkError error = (SdkError) ((Class) ClassResolver.resolve(92
                        - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (char) (24720 - TextUtils.indexOf("", '0', 0, 0)), 37 - TextUtils.getOffsetAfter("", 0)))
                        .getField("getInstance").get(null);
                throw new SdkException(error);
            }
            // opCount + 58 - 0 - 1 is opCount + 57.
            int next = opCount + 58 - 0 - 1;
            opIndex = next % 128;
            int parity = next % 2;
            SdkLog.REQUEST_LOG.write();
            final RequestManager manager = this;
            this.request = new i_2(1, url, wrappedBody, new p_2.b() {
                @Override
                public final void onResponse(Object response) {
                    SdkLog.RESPONSE_LOG.write();
                    if (getHandler(manager) != null) {
                        // This listener converts the response with toString() instead of casting
                        // it, so any response type whose string form is JSON can be parsed.
                        CheckCardEligibilityResponse result = new GsonBuilder().create()
                                .fromJson(response.toString(), CheckCardEligibilityResponse.class);
                        getHandler(manager).onRequestCompleted(result, listener);
                    }
                }
            }, new p_2.a() {
                private static int opIndex;
                private static int opCount = 1;

                @Override
                public final void onErrorResponse(u error) {
                    int step = opIndex + 63 - 1;
                    // step is opIndex + 62, and adding (step | -1), which is -1, gives opIndex +
                    // 61. From inner opIndex 0: 61, stored in opCount.
                    int next = (step & ~0) + (step | 0xffffffff);
                    opCount = next % 128;
                    int parity = next % 2;
                    onRequestFailed(manager, error, listener, new String[0]);
                    // 61 + 111 = 172, and 172 % 128 = 44 for opIndex.
                    int after = opCount + 111;
                    opIndex = after % 128;
                    int afterParity = after % 2;
                }
            });
            this.request.setRetryPolicy(new h.b.a.d(600000, 0, 1.0F));
            this.requestQueue.a(this.request);
            int index = opIndex;
            int shared = index & 0x77;
            int diff = (index | 0x77) & ~shared;
            int doubled = shared << 1;
            // diff + doubled is index + 0x77, here computed as twice their OR minus their XOR.
            int sum = ((diff | doubled) << 1) - (diff ^ doubled);
            opCount = sum % 128;
            // zero is always 0 at this point, so the test reduces to whether sum is odd.
            if ((sum % 2 != 0 ? 1 : zero) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Posts a card-info request built from three strings and hands the raw response to the
     * handler. An SdkException from building the body or enqueuing is reported through
     * listener.onError and the method returns; one from UrlProvider, outside the try, propagates
     * to the caller.
     */
    public final void requestCardInfo(String first, String second, String third, final ResponseListener listener) throws SdkException {
        String url = UrlProvider.cardInfoUrl();
        SdkLog.URL_LOG.write();
        try {
            JSONObject body = RequestBuilder.cardInfoRequest(first, second, third);
            SdkLog.REQUEST_LOG.write();
            final RequestManager manager = this;
            this.request = new i_2(1, url, body, new p_2.b() {
                @Override
                public final void onResponse(Object response) {
                    SdkLog.RESPONSE_LOG.write();
                    if (getHandler(manager) != null) {
                        getHandler(manager).onRequestCompleted(response, listener);
                    }
                }
            }, new p_2.a() {
                private static int opIndex;
                private static int opCount = 1;

                @Override
                public final void onErrorResponse(u error) {
                    int count = opCount;
                    int shared = count & 0x15;
                    int combined = -(-(count ^ 0x15 | shared));
                    // Twice (count | 0x15) minus (count ^ 0x15) is count + 0x15. Both branches
                    // make the same call.
                    int next = ((shared | combined) << 1) - (combined ^ shared);
                    opIndex = next % 128;
                    if ((next % 2 != 0 ? 0 : 1) != 1) {
                        onRequestFailed(manager, error, listener, new String[0]);
                    } else {
                        onRequestFailed(manager, error, listener, new String[0]);
                    }
                }
            });
            this.request.setRetryPolicy(new h.b.a.d(600000, 0, 1.0F));
            this.requestQueue.a(this.request);
        } catch (SdkException e) {
            // The error handed to the listener is an empty anonymous SdkError subclass. Whatever
            // the caught exception said is not passed on.
            listener.onError(new SdkError() {
            });
            return;
        }
        // opCount + 99 - 1 - 1 is opCount + 97.
        int next = opCount + 99 - 1 - 1;
        opIndex = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int quotient = 97 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Posts a request whose URL and body depend on cardType and hands the raw response to the
     * handler. Like generateOtp it does no logging, and here the success listener does not log
     * either.
     */
    public final void requestType(CardType cardType, String first, String second, final ResponseListener listener) throws SdkException {
        String url = UrlProvider.typeUrl(cardType);
        JSONObject body = RequestBuilder.typeRequest(cardType, first, second);
        final RequestManager manager = this;
        this.request = new i_2(1, url, body, new p_2.b() {
            @Override
            public final void onResponse(Object response) {
                if (getHandler(manager) != null) {
                    getHandler(manager).onRequestCompleted(response, listener);
                }
            }
        }, new p_2.a() {
            private static int opCount = 1;
            private static int opIndex;

            @Override
            public final void onErrorResponse(u error) {
                int index = opIndex;
                int xored = index & ~0x53 | ~index & 0x53;
                int carry = (index & 0x53) << 1;
                // xored ^ carry plus twice their AND is xored + carry, that is index + 0x53. Both
                // branches make the same call.
                int next = (xored ^ carry) + ((carry & xored) << 1);
                opCount = next % 128;
                if ((next % 2 == 0 ? 0 : 1) != 0) {
                    onRequestFailed(manager, error, listener, new String[0]);
                } else {
                    onRequestFailed(manager, error, listener, new String[0]);
                }
            }
        });
        this.request.setRetryPolicy(new h.b.a.d(600000, 0, 1.0F));
        this.requestQueue.a(this.request);
        int count = RequestManager.opCount;
        int xored = count & ~0x47 | ~count & 0x47;
        int carry = (count & 0x47) << 1;
        // count + 0x47, using the same XOR plus carry identity.
        int next = (xored ^ carry) + ((carry & xored) << 1);
        opIndex = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Posts a registration built from value and the request parameters. Failures while building or
     * enqueuing are reported to listener.onError as an empty SdkError and stop the method;
     * UrlProvider failures propagate.
     */
    public final void register(String value, RegisterRequestParam registerRequestParam, final ResponseListener listener) throws SdkException {
        String url = UrlProvider.registerUrl();
        SdkLog.URL_LOG.write();
        try {
            JSONObject body = RequestBuilder.registerRequest(value, registerRequestParam);
            SdkLog.REQUEST_LOG.write();
            final RequestManager manager = this;
            this.request = new i_2(1, url, body, new p_2.b() {
                @Override
                public final void onResponse(Object response) {
                    SdkLog.RESPONSE_LOG.write();
                    if (getHandler(manager) != null) {
                        getHandler(manager).onRequestCompleted(response, listener);
                    }
                }
            }, new p_2.a() {
                private static int opIndex;
                private static int opCount = 1;

                @Override
                public final void onErrorResponse(u error) {
                    int count = opCount;
                    // Subtracting ~x is adding x + 1, so the expression is (count ^ 0x15) plus
                    // twice (count & 0x15), which is count + 0x15.
                    int next = (count & ~0x15 | ~count & 0x15) - ~((count & 0x15) << 1) - 1;
                    opIndex = next % 128;
                    int parity = next % 2;
                    onRequestFailed(manager, error, listener, new String[0]);
                    int current = opCount;
                    // count + 0x77. From inner opCount 1: 120, even, so the method returns.
                    int sum = (current & 0x77) + (current | 0x77);
                    opIndex = sum % 128;
                    if ((sum % 2 != 0 ? 0 : 1) != 0) {
                        return;
                    }
                    try {
                        int quotient = 85 / 0;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            });
            this.request.setRetryPolicy(new h.b.a.d(600000, 0, 1.0F));
            this.requestQueue.a(this.request);
        } catch (SdkException e) {
            listener.onError(new SdkError() {
            });
            return;
        }
        // index + 0x53, through the XOR plus carry identity.
        int index = opIndex;
        int xored = index & ~0x53 | ~index & 0x53;
        int carry = (index & 0x53) << 1;
        int next = (xored ^ carry) + ((carry & xored) << 1);
        opCount = next % 128;
        int parity = next % 2;
    }

    /**
     * Posts a re-personalization request and delivers a parsed VisaRepersoTokenResponse to the
     * handler with a null listener argument, so the handler must accept a null listener for this
     * call.
     */
    public final void repersoToken(RepersoTokenRequest repersoTokenRequest, String value) throws SdkException {
        String url = UrlProvider.repersoUrl();
        SdkLog.URL_LOG.write();
        JSONObject body = RequestBuilder.repersoRequest(repersoTokenRequest, value);
        SdkLog.REQUEST_LOG.write();
        final RequestManager manager = this;
        this.request = new i_2(1, url, body, new p_2.b() {
            private static int opIndex;
            private static int opCount = 1;

            @Override
            public final void onResponse(Object response) {
                // opIndex + 29. From inner opIndex 0: 29, stored in opCount.
                int step = opIndex + 29;
                opCount = step % 128;
                int parity = step % 2;
                JSONObject json = (JSONObject) response;
                SdkLog.RESPONSE_LOG.write();
                if (getHandler(manager) != null) {
                    VisaRepersoTokenResponse result = new GsonBuilder().create()
                            .fromJson(json.toString(), VisaRepersoTokenResponse.class);
                    getHandler(manager).onRequestCompleted(result, null);
                    int count = opCount;
                    int doubled = (count ^ 0x6f | count & 0x6f) << 1;
                    int negated = -(~count & 0x6f | count & ~0x6f);
                    // doubled + negated is twice (count | 0x6f) minus (count ^ 0x6f), that is
                    // count + 0x6f.
                    int sum = (doubled & negated) + (negated | doubled);
                    opIndex = sum % 128;
                    int sumParity = sum % 2;
                }
                int count = opCount;
                int sum = (count & 0x35) + (count | 0x35);
                opIndex = sum % 128;
                int sumParity = sum % 2;
            }
        }, new p_2.a() {
            @Override
            public final void onErrorResponse(u error) {
                // Failures of this request are not reported.
            }
        });
        this.request.setRetryPolicy(new h.b.a.d(600000, 0, 1.0F));
        this.requestQueue.a(this.request);
        // opCount + 54 - 1 is opCount + 53. From opCount 1: 54, even, so the method ends normally.
        int next = opCount + 54 - 1;
        opIndex = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            try {
                int quotient = 97 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Posts a transaction-history request for paymentCard with count passed to the body builder.
     * The URL depends on whether the card type is MDES, and the raw response goes to the handler
     * with listener.
     */
    public final void transactionHistory(PaymentCard paymentCard, int count, final TransactionHistoryListener listener) throws SdkException {
        int index = opIndex;
        int shared = index & 0x51;
        int diff = (index | 0x51) & ~shared;
        int doubled = -(-(shared << 1));
        // diff + doubled is index + 0x51, and the result is stored in opCount before the card type
        // is checked.
        int sum = ((diff | doubled) << 1) - (diff ^ doubled);
        opCount = sum % 128;
        int parity = sum % 2;
        String url;
        // Enum equals is identity, so a null card type is not MDES and selects the general history
        // URL; only MDES selects the MDES URL.
        if ((CardType.MDES.equals(paymentCard.getCardType()) ? 1 : 0) != 1) {
            url = UrlProvider.transactionHistoryUrl();
            int step = opCount + 10;
            // step is opCount + 10, and ~step + 2*step is step - 1, giving opCount + 9.
            int next = ~step + ((step & ~0) << 1);
            opIndex = next % 128;
            int nextParity = next % 2;
        } else {
            int current = opIndex;
            // current + 0x7d.
            int next = (current & 0x7d) + (current | 0x7d);
            opCount = next % 128;
            int nextParity = next % 2;
            url = UrlProvider.mdesTransactionHistoryUrl();
            int after = opIndex;
            int afterShared = after & 0x17;
            int afterDoubled = (after ^ 0x17 | afterShared) << 1;
            int afterNegated = -((after | 0x17) & ~afterShared);
            // afterDoubled + afterNegated is twice (after | 0x17) minus (after ^ 0x17), that is
            // after + 0x17.
            int mixed = (afterDoubled ^ afterNegated) + ((afterNegated & afterDoubled) << 1);
            opCount = mixed % 128;
            int mixedParity = mixed % 2;
        }
        JSONObject body = RequestBuilder.transactionHistoryRequest(paymentCard, count);
        final RequestManager manager = this;
        this.request = new i_2(1, url, body, new p_2.b() {
            @Override
            public final void onResponse(Object response) {
                if (getHandler(manager) != null) {
                    getHandler(manager).onRequestCompleted(response, listener);
                }
            }
        }, new p_2.a() {
            private static int opCount = 1;
            private static int opIndex;

            @Override
            public final void onErrorResponse(u error) {
                int current = opCount;
                int shared = current & 0x61;
                // Twice (current | 0x61) minus (current ^ 0x61) is current + 0x61.
                int next = ((current ^ 0x61 | shared) << 1) - ((current | 0x61) & ~shared);
                opIndex = next % 128;
                int parity = next % 2;
                onRequestFailed(manager, error, listener, new String[0]);
                int index = opIndex;
                int indexShared = index & 0x67;
                // indexShared + (index | 0x67) is index + 0x67.
                int sum = indexShared + (index ^ 0x67 | indexShared);
                opCount = sum % 128;
                int sumParity = sum % 2;
            }
        });
        this.request.setRetryPolicy(new h.b.a.d(600000, 0, 1.0F));
        this.requestQueue.a(this.request);
        // opCount + 77 - 1 - 1 is opCount + 75.
        int step = opCount + 77 - 1 - 1;
        opIndex = step % 128;
        int stepParity = step % 2;
    }

    /**
     * Posts an empty JSON object to the initialize URL and hands the raw response to the handler
     * with responseListener.
     */
    public final void initialize(final ResponseListener responseListener) throws SdkException {
        String url = UrlProvider.initializeUrl();
        SdkLog.URL_LOG.write();
        JSONObject body = new JSONObject();
        final RequestManager manager = this;
        this.request = new i_2(1, url, body, new p_2.b() {
            @Override
            public final void onResponse(Object response) {
                if (getHandler(manager) != null) {
                    getHandler(manager).onRequestCompleted(response, responseListener);
                }
            }
        }, new p_2.a() {
            private static int opIndex;
            private static int opCount = 1;

            @Override
            public final void onErrorResponse(u error) {
                int count = opCount;
                // count + 0x15. From inner opCount 1: 22, even, so the first branch with new
                // String[0] runs.
                int next = (count ^ 0x15) + ((count & 0x15) << 1);
                opIndex = next % 128;
                if ((next % 2 != 0 ? 1 : 0) != 1) {
                    onRequestFailed(manager, error, responseListener, new String[0]);
                } else {
                    onRequestFailed(manager, error, responseListener, new String[1]);
                }
            }
        });
        this.request.setRetryPolicy(new h.b.a.d(600000, 0, 1.0F));
        this.requestQueue.a(this.request);
        int index = opIndex;
        int shared = index & 0x3d;
        int diff = (index | 0x3d) & ~shared;
        int doubled = -(-(shared << 1));
        // diff + doubled is index + 0x3d.
        int sum = ((diff | doubled) << 1) - (diff ^ doubled);
        opCount = sum % 128;
        if ((sum % 2 == 0 ? 89 : 12) != 89) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Both branches build a new factory through createSslSocketFactory. sum is index + 0x42 - 1,
     * which is index + 65; from opIndex 0 that gives 65, odd, so the else branch is taken. opIndex
     * then becomes opCount + 119.
     */
    static SSLSocketFactory getSslSocketFactory() {
        int index = opIndex;
        int sum = (index ^ 0x42) + ((index & 0x42) << 1) - 1;
        opCount = sum % 128;
        SSLSocketFactory factory;
        if ((sum % 2 == 0 ? 0 : 1) != 1) {
            factory = createSslSocketFactory();
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            factory = createSslSocketFactory();
        }
        int next = opCount + 121 - 1 - 1;
        opIndex = next % 128;
        int parity = next % 2;
        return factory;
    }

    // Builds a socket factory whose trust store holds only the bundled server certificate.
    private static SSLSocketFactory createSslSocketFactory() {
        // xored is count ^ 0xb, so doubled is twice (count | 0xb) and negated is -(count ^ 0xb).
        // Their sum is count + 11. From opCount 1: 12, even, branch 18, so the certificate is
        // loaded and the block is left at once.
        int count = RequestManager.opCount;
        int xored = count ^ 0xb;
        int doubled = (count & 0xb | xored) << 1;
        int negated = -xored;
        int sum = ((doubled | negated) << 1) - (doubled ^ negated);
        opIndex = sum % 128;
        int branch = sum % 2 != 0 ? 78 : 18;
        Certificate certificate = null;
        loaded: {
            try {
                if (branch != 78) {
                    // If loading throws, certificate stays null and the method carries on to the
                    // key store steps.
                    certificate = CertificateLoader.load("paymentappserver");
                    break loaded;
                }
                certificate = CertificateLoader.load("paymentappserver");
            } catch (Exception e) {
                break loaded;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Exception e) {
            } catch (Throwable e) {
                throw e;
            }
        }
        KeyStore keyStore;
        int keyStoreBranch;
        try {
            // KeyStore.getInstance throws rather than returning null, so keyStoreBranch is 75
            // whenever this line completes.
            keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStoreBranch = keyStore != null ? 75 : 29;
        } catch (Exception e) {
            return null;
        }
        if (keyStoreBranch != 29) {
            int loadCount = RequestManager.opCount;
            // loadCount + 0x5f.
            int loadSum = (loadCount & 0x5f) + (loadCount | 0x5f);
            opIndex = loadSum % 128;
            int loadParity = loadSum % 2;
            try {
                // load(null, null) initializes an empty store of the default type. Without it,
                // setCertificateEntry would throw because the store was not loaded.
                keyStore.load(null, null);
            } catch (Exception e) {
                return null;
            }
            int readyCount = RequestManager.opCount;
            int readyShared = readyCount & 0x6f;
            // readyShared - ~x - 1 is readyShared + x, with x = readyCount | 0x6f, so the result
            // is readyCount + 0x6f.
            int readySum = readyShared - ~(readyCount ^ 0x6f | readyShared) - 1;
            opIndex = readySum % 128;
            int readyParity = readySum % 2;
        }
        if ((keyStore != null ? 28 : 93) != 93) {
            int entryStep = RequestManager.opCount + 75 - 1;
            // entryStep is opCount + 74, and the shifted OR form subtracts 1, giving opCount + 73.
            // Both parity branches store the certificate.
            int entryNext = ((entryStep | 0xffffffff) << 1) - ~entryStep;
            opIndex = entryNext % 128;
            int entryParity = entryNext % 2;
            int zero;
            stored: {
                try {
                    zero = 0;
                    if ((entryParity != 0 ? 1 : 0) != 1) {
                        // The store holds just this one entry under the alias "ca". The trust
                        // managers built from it therefore accept only chains that lead to this
                        // certificate.
                        keyStore.setCertificateEntry("ca", certificate);
                        break stored;
                    }
                    keyStore.setCertificateEntry("ca", certificate);
                } catch (Exception e) {
                    return null;
                }
                try {
                    try {
                        ((Object) null).hashCode();
                    } catch (Exception e) {
                        return null;
                    }
                } catch (Throwable e) {
                    throw e;
                }
            }
            int trustCount = RequestManager.opCount;
            // Twice (trustCount | 0x43) minus (trustCount ^ 0x43) is trustCount + 0x43.
            int trustNext = ((trustCount | 0x43) << 1) - (trustCount ^ 0x43);
            opIndex = trustNext % 128;
            int trustParity = trustNext % 2;
            TrustManagerFactory trustManagerFactory;
            trusted: {
                try {
                    // TrustManagerFactory.getInstance also throws rather than returning null; any
                    // Exception here makes the method return null.
                    trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    if ((trustManagerFactory != null ? 1 : 0) == 0) {
                        break trusted;
                    }
                } catch (Exception e) {
                    return null;
                }
                // opIndex + 1. An odd value initializes the factory and leaves the block.
                int initStep = opIndex + 1;
                RequestManager.opCount = initStep % 128;
                int initParity = initStep % 2;
                try {
                    if ((initParity == 0 ? 10 : 37) == 37) {
                        // Initializing from the key store makes the factory's trust managers use
                        // only the entries stored above, instead of the platform's default CA set.
                        trustManagerFactory.init(keyStore);
                        break trusted;
                    }
                    trustManagerFactory.init(keyStore);
                } catch (Exception e) {
                    return null;
                }
                try {
                    try {
                        ((Object) null).hashCode();
                    } catch (Exception e) {
                        return null;
                    }
                } catch (Throwable e) {
                    throw e;
                }
            }
            SSLContext sslContext;
            int fallback;
            int contextBranch;
            try {
                // Any Exception getting a "TLS" context makes the method return null; fallback 39
                // is used below as the null-factory branch value.
                sslContext = SSLContext.getInstance("TLS");
                fallback = 39;
                contextBranch = sslContext != null ? 39 : 23;
            } catch (Exception e) {
                return null;
            }
            built: {
                if (contextBranch != 23) {
                    int contextCount = RequestManager.opCount;
                    // (contextCount & 10) + (10 | contextCount) - 1 is contextCount + 9.
                    int contextSum = (contextCount & 0xa) + (0xa | contextCount) - 0 - 1;
                    opIndex = contextSum % 128;
                    if ((contextSum % 2 != 0 ? 1 : 0) != 0) {
                        int factoryBranch;
                        try {
                            try {
                                ((Object) null).hashCode();
                                factoryBranch = trustManagerFactory != null ? 31 : 64;
                            } catch (Exception e) {
                                return null;
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (factoryBranch != 31) {
                            break built;
                        }
                    } else if ((trustManagerFactory != null ? 23 : fallback) != 23) {
                        break built;
                    }
                    // opIndex + 105. Both parity branches run the same init call.
                    int contextStep = opIndex + 105;
                    RequestManager.opCount = contextStep % 128;
                    int contextParity = contextStep % 2;
                    initialized: {
                        try {
                            if ((contextParity == 0 ? 34 : 60) == 60) {
                                // Null key managers mean no client certificate is offered, and a
                                // null SecureRandom makes the context use its default source of
                                // randomness.
                                sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
                                break initialized;
                            }
                            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
                        } catch (Exception e) {
                            return null;
                        }
                        try {
                            try {
                                ((Object) null).hashCode();
                            } catch (Exception e) {
                                return null;
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    int socketIndex = opIndex;
                    int socketSum = ((socketIndex | 0xc) << 1) - (socketIndex ^ 0xc);
                    // socketSum is socketIndex + 12, and adding (socketSum | -1) subtracts 1,
                    // giving socketIndex + 11.
                    int socketNext = (socketSum & ~0) + (socketSum | 0xffffffff);
                    RequestManager.opCount = socketNext % 128;
                    int socketParity = socketNext % 2;
                    int hasFactory;
                    try {
                        hasFactory = sslContext.getSocketFactory() != null ? 1 : 0;
                    } catch (Exception e) {
                        return null;
                    }
                    // A null socket factory from the context leads to a null return on both parity
                    // paths.
                    if (hasFactory != 1) {
                        int missingIndex = opIndex;
                        int missingXored = missingIndex ^ 0x11;
                        // Twice (missingIndex | 0x11), minus (xored - 1), minus 1, is missingIndex
                        // + 0x11.
                        int missingNext = ((missingIndex & 0x11 | missingXored) << 1) - ~-missingXored - 1;
                        RequestManager.opCount = missingNext % 128;
                        if ((missingNext % 2 == 0 ? 69 : 98) != 69) {
                            return null;
                        }
                        try {
                            int length = ((Object[]) null).length;
                            return null;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // opCount + 111 - 1 - 0 - 1 is opCount + 109.
                    int resultStep = RequestManager.opCount + 111 - 1 - 0 - 1;
                    opIndex = resultStep % 128;
                    int resultParity = resultStep % 2;
                    SSLSocketFactory socketFactory;
                    try {
                        // zero was set to 0 earlier, so an even resultStep returns the socket
                        // factory straight away.
                        if ((resultParity != 0 ? 1 : zero) != 1) {
                            return sslContext.getSocketFactory();
                        }
                        socketFactory = sslContext.getSocketFactory();
                    } catch (Exception e) {
                        return null;
                    }
                    try {
                        try {
                            int length = ((Object[]) null).length;
                            return socketFactory;
                        } catch (Exception e) {
                            return null;
                        }
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            // Reached when the trust manager factory is null. Here failSum is failCount + 0x3d and
            // the method returns null.
            int failCount = RequestManager.opCount;
            int failDoubled = (failCount | 0x3d) << 1;
            int failNegated = -(failCount ^ 0x3d);
            int failSum = ((failDoubled | failNegated) << 1) - (failNegated ^ failDoubled);
            opIndex = failSum % 128;
            int failParity = failSum % 2;
            return null;
        }
        // Reached only if keyStore is null. The method returns null on this path too.
        int absentIndex = opIndex;
        int absentShared = absentIndex & 0x31;
        int absentDoubled = (absentIndex ^ 0x31 | absentShared) << 1;
        int absentNegated = -((absentIndex | 0x31) & ~absentShared);
        int absentSum = ((absentDoubled | absentNegated) << 1) - (absentNegated ^ absentDoubled);
        RequestManager.opCount = absentSum % 128;
        if ((absentSum % 2 == 0 ? 86 : 2) != 2) {
            try {
                int length = ((Object[]) null).length;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    /**
     * Posts a step-up request built from value and delivers a parsed StepUpResponse. No log
     * entries are written for URL, request or response.
     */
    public final void stepUp(String value, final StepUpListener listener) throws SdkException {
        String url = UrlProvider.stepUpUrl();
        JSONObject body = RequestBuilder.stepUpRequest(value);
        final RequestManager manager = this;
        this.request = new i_2(1, url, body, new p_2.b() {
            private static int opIndex;
            private static int opCount = 1;

            @Override
            public final void onResponse(Object response) {
                int index = opIndex;
                // Twice (index | 0x44) minus (index ^ 0x44) minus 1 is index + 67. From inner
                // opIndex 0: 67, stored in opCount.
                int step = ((index | 0x44) << 1) - (index ^ 0x44) - 1;
                opCount = step % 128;
                int parity = step % 2;
                JSONObject json = (JSONObject) response;
                if (getHandler(manager) != null) {
                    StepUpResponse result = new GsonBuilder().create()
                            .fromJson(json.toString(), StepUpResponse.class);
                    getHandler(manager).onRequestCompleted(result, listener);
                    int current = opIndex;
                    int shared = current & 0x2f;
                    int combined = -(-(current ^ 0x2f | shared));
                    // shared + combined, that is current + 0x2f.
                    int sum = (shared & combined) + (combined | shared);
                    opCount = sum % 128;
                    int sumParity = sum % 2;
                }
                int current = opIndex;
                int sum = (current ^ 0x2a) + ((current & 0x2a) << 1);
                // sum is current + 0x2a, and the next step subtracts 1, giving current + 41.
                int next = (sum & ~0) + (sum | 0xffffffff);
                opCount = next % 128;
                if ((next % 2 == 0 ? 67 : 7) != 67) {
                    return;
                }
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }, new p_2.a() {
            @Override
            public final void onErrorResponse(u error) {
                onRequestFailed(manager, error, listener, new String[0]);
            }
        });
        this.request.setRetryPolicy(new h.b.a.d(600000, 0, 1.0F));
        this.requestQueue.a(this.request);
        int count = RequestManager.opCount;
        int shared = count & 0xb;
        // Twice (count | 0xb), minus ((count ^ 0xb) - 1), minus 1, is count + 0xb.
        int next = ((count ^ 0xb | shared) << 1) - ~-((count | 0xb) & ~shared) - 1;
        opIndex = next % 128;
        if ((next % 2 != 0 ? 43 : 29) != 43) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Posts a caller-supplied JSON body unchanged. The tag string is handed to onRequestCompleted
     * in the listener position, errors are reported with a null listener, and unlike the other
     * senders no SdkException is declared.
     */
    public final void postJson(JSONObject body, final String tag) {
        String url = UrlProvider.postJsonUrl();
        SdkLog.URL_LOG.write();
        SdkLog.REQUEST_LOG.write();
        final RequestManager manager = this;
        this.request = new i_2(1, url, body, new p_2.b() {
            @Override
            public final void onResponse(Object response) {
                SdkLog.RESPONSE_LOG.write();
                if (getHandler(manager) != null) {
                    getHandler(manager).onRequestCompleted(response, tag);
                }
            }
        }, new p_2.a() {
            private static int opCount = 1;
            private static int opIndex;

            @Override
            public final void onErrorResponse(u error) {
                int count = opCount;
                int shared = count & 0x43;
                // shared - ~x - 1 is shared + x, with x = count | 0x43, so next is count + 0x43.
                int next = shared - ~(count ^ 0x43 | shared) - 1;
                opIndex = next % 128;
                int parity = next % 2;
                onRequestFailed(manager, error, null, new String[0]);
                int index = opIndex;
                int sum = (index & 0x39) + (index | 0x39);
                opCount = sum % 128;
                int sumParity = sum % 2;
            }
        });
        this.request.setRetryPolicy(new h.b.a.d(600000, 0, 1.0F));
        this.requestQueue.a(this.request);
        int index = opIndex;
        int sum = ((index | 0x26) << 1) - (index ^ 0x26);
        // sum is index + 0x26, and the shifted OR step subtracts 1.
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        opCount = next % 128;
        int parity = next % 2;
    }

    /**
     * Posts a transaction-history registration body built from value and delivers a parsed
     * TransactionHistoryRegisterMdesResponse with a null listener. Errors are also reported with a
     * null listener.
     */
    public final void processCommandApdu(String value) throws SdkException {
        String url = UrlProvider.transactionHistoryRegisterUrl();
        JSONObject body = RequestBuilder.transactionHistoryRegisterRequest(value);
        final RequestManager manager = this;
        this.request = new i_2(1, url, body, new p_2.b() {
            private static int opIndex;
            private static int opCount = 1;

            @Override
            public final void onResponse(Object response) {
                int count = opCount;
                int shared = count & 0x13;
                // shared + (count | 0x13) is count + 0x13. From inner opCount 1: 20, stored in
                // opIndex.
                int next = shared + (count ^ 0x13 | shared);
                opIndex = next % 128;
                int parity = next % 2;
                JSONObject json = (JSONObject) response;
                if (getHandler(manager) != null) {
                    TransactionHistoryRegisterMdesResponse result = new GsonBuilder().create()
                            .fromJson(json.toString(), TransactionHistoryRegisterMdesResponse.class);
                    getHandler(manager).onRequestCompleted(result, null);
                    int current = opCount;
                    // current + 0x39.
                    int sum = (current & 0x39) + (current | 0x39);
                    opIndex = sum % 128;
                    int sumParity = sum % 2;
                }
                int index = opIndex;
                int indexShared = index & 0x29;
                // Twice (index | 0x29), minus the XOR plus 1, minus 1, leaves index + 0x29.
                int mixed = ((index ^ 0x29 | indexShared) << 1) - ~-((index | 0x29) & ~indexShared) - 1;
                opCount = mixed % 128;
                int mixedParity = mixed % 2;
            }
        }, new p_2.a() {
            private static int opIndex;
            private static int opCount = 1;

            @Override
            public final void onErrorResponse(u error) {
                int index = opIndex;
                // Twice (index | 0x65) minus (index ^ 0x65) is index + 0x65.
                int next = ((index ^ 0x65 | index & 0x65) << 1) - (~index & 0x65 | index & ~0x65);
                opCount = next % 128;
                int parity = next % 2;
                onRequestFailed(manager, error, null, new String[0]);
                int current = opIndex;
                int sum = (current ^ 0x41) + ((current & 0x41) << 1);
                opCount = sum % 128;
                if ((sum % 2 == 0 ? 0 : 1) != 0) {
                    return;
                }
                try {
                    int quotient = 81 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        });
        this.request.setRetryPolicy(new h.b.a.d(600000, 0, 1.0F));
        this.requestQueue.a(this.request);
        int count = RequestManager.opCount;
        // Twice (count | 0x41) minus (count ^ 0x41) is count + 0x41.
        int next = ((count | 0x41) << 1) - (count ^ 0x41);
        opIndex = next % 128;
        int parity = next % 2;
    }

    /**
     * Posts a data request built from two strings and hands the raw response to the handler with
     * listener.
     */
    public final void requestData(String first, String second, final ResponseListener listener) throws SdkException {
        String url = UrlProvider.dataUrl();
        SdkLog.URL_LOG.write();
        JSONObject body = RequestBuilder.dataRequest(first, second);
        SdkLog.REQUEST_LOG.write();
        final RequestManager manager = this;
        this.request = new i_2(1, url, body, new p_2.b() {
            @Override
            public final void onResponse(Object response) {
                SdkLog.RESPONSE_LOG.write();
                if (getHandler(manager) != null) {
                    getHandler(manager).onRequestCompleted(response, listener);
                }
            }
        }, new p_2.a() {
            private static int opIndex;
            private static int opCount = 1;

            @Override
            public final void onErrorResponse(u error) {
                int index = opIndex;
                int shared = index & 0x37;
                // ~-(-x) is ~x, which is -x - 1, so next = shared + x = index + 55. From inner
                // opIndex 0: 55, odd, 64, so the else branch with new String[0] runs.
                int next = shared - ~-(-(index ^ 0x37 | shared)) - 1;
                opCount = next % 128;
                if ((next % 2 == 0 ? 43 : 64) != 64) {
                    onRequestFailed(manager, error, listener, new String[1]);
                } else {
                    onRequestFailed(manager, error, listener, new String[0]);
                }
            }
        });
        this.request.setRetryPolicy(new h.b.a.d(600000, 0, 1.0F));
        this.requestQueue.a(this.request);
        int index = opIndex;
        int sum = (index & 0x66) + (index | 0x66);
        // sum is index + 0x66, and the next step subtracts 1, giving index + 101.
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        opCount = next % 128;
        int parity = next % 2;
    }

    /**
     * Sends a card lifecycle request. VTS cards use their own URL and all other card types use the
     * general one. The body is passed through PayloadWrapper.wrap like checkEligibilityDirect, and
     * the parsed CardLCMOperationResponse is delivered with listener.
     */
    public final void lifecycleOperation(CardLcmRequestParam cardLcmRequestParam, final ResponseListener listener) throws SdkException {
        try {
            int index = opIndex;
            int shared = index & 0x21;
            // Twice (index | 0x21), minus (xor - 1), minus 1, is index + 0x21. From opIndex 0: 33,
            // odd, so the plain VTS comparison in the else-if runs.
            int next = ((index ^ 0x21 | shared) << 1) - ~-((index | 0x21) & ~shared) - 1;
            RequestManager.opCount = next % 128;
            String url;
            selected: {
                other: {
                    if ((next % 2 == 0 ? 0 : 1) != 1) {
                        CardType vts = CardType.VTS;
                        CardType cardType = cardLcmRequestParam.getPaymentCard().getCardType();
                        int isVts;
                        try {
                            int length = ((Object[]) null).length;
                            isVts = vts == cardType ? 1 : 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (isVts != 1) {
                            break other;
                        }
                    } else if ((CardType.VTS == cardLcmRequestParam.getPaymentCard().getCardType() ? 0
                            : 1) == 1) {
                        break other;
                    }
                    url = UrlProvider.vtsCardLcmUrl();
                    // opCount + 32 - 1 is opCount + 31.
                    int step = RequestManager.opCount + 32 - 1;
                    opIndex = step % 128;
                    int stepParity = step % 2;
                    break selected;
                }
                url = UrlProvider.cardLcmUrl();
                int current = opIndex;
                int doubled = (current ^ 0x23 | current & 0x23) << 1;
                int negated = -(~current & 0x23 | current & ~0x23);
                // doubled + negated is current + 0x23, through the XOR/AND identity.
                int sum = (doubled ^ negated) + ((negated & doubled) << 1);
                RequestManager.opCount = sum % 128;
                int sumParity = sum % 2;
            }
            SdkLog.URL_LOG.write();
            JSONObject body = RequestBuilder.cardLcmRequest(cardLcmRequestParam);
            SdkLog.REQUEST_LOG.write();
            JSONObject wrappedBody = null;
            wrapping: {
                try {
                    Object app = paymentApp;
                    try {
                        // As in checkEligibilityDirect, the reflective result is not kept. Here
                        // only JSONException is caught, so other failures reach the outer catch
                        // and are rethrown unchecked.
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        ((Class) ClassResolver.resolve(50 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                (char) (17519 - TextUtils.getOffsetBefore("", 0)),
                                43 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                .getMethod("getPaymentAppProviderId", null).invoke(app, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String wrappedText = PayloadWrapper.wrap(body.toString());
                    wrappedBody = new JSONObject(wrappedText);
                } catch (JSONException e) {
                    break wrapping;
                }
                int count = RequestManager.opCount;
                int countShared = count & 0x21;
                // countShared + (count | 0x21) is count + 0x21.
                int countSum = countShared + (count ^ 0x21 | countShared);
                opIndex = countSum % 128;
                int countParity = countSum % 2;
            }
            final RequestManager manager = this;
            this.request = new i_2(1, url, wrappedBody, new p_2.b() {
                private static int opIndex;
                private static int opCount = 1;

                @Override
                public final void onResponse(Object response) {
                    int index = opIndex;
                    int sum = (index & 0x54) + (index | 0x54);
                    // sum is index + 0x54, and the shifted OR step subtracts 1, giving index + 83.
                    // From inner opIndex 0: 83, odd, 63, first branch.
                    int next = ((sum | 0xffffffff) << 1) - ~sum;
                    opCount = next % 128;
                    int branch = next % 2 == 0 ? 77 : 63;
                    int zero = 0;
                    handled: {
                        JSONObject json;
                        if (branch != 77) {
                            json = (JSONObject) response;
                            SdkLog.RESPONSE_LOG.write();
                            if (getHandler(manager) == null) {
                                break handled;
                            }
                        } else {
                            json = (JSONObject) response;
                            SdkLog.RESPONSE_LOG.write();
                            ResponseHandler.Callback callback = getHandler(manager);
                            try {
                                int length = ((Object[]) null).length;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (callback == null) {
                                break handled;
                            }
                        }
                        CardLCMOperationResponse result = new GsonBuilder().create()
                                .fromJson(json.toString(), CardLCMOperationResponse.class);
                        getHandler(manager).onRequestCompleted(result, listener);
                        // opIndex + 2 - 0 - 1 is opIndex + 1.
                        int step = opIndex + 2 - 0 - 1;
                        opCount = step % 128;
                        int stepParity = step % 2;
                    }
                    int count = opCount;
                    int doubled = (count ^ 0x4d | count & 0x4d) << 1;
                    int negated = -(~count & 0x4d | count & ~0x4d);
                    // doubled + negated is count + 0x4d.
                    int mixed = ((doubled | negated) << 1) - (negated ^ doubled);
                    opIndex = mixed % 128;
                    if ((mixed % 2 == 0 ? 1 : zero) != 1) {
                        try {
                            int length = ((Object[]) null).length;
                            return;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                }
            }, new p_2.a() {
                private static int opCount = 1;
                private static int opIndex;

                @Override
                public final void onErrorResponse(u error) {
                    // opIndex + 5. Both branches make the same call.
                    int step = opIndex + 6 - 1;
                    opCount = step % 128;
                    if ((step % 2 == 0 ? 37 : 14) != 14) {
                        onRequestFailed(manager, error, listener, new String[0]);
                    } else {
                        onRequestFailed(manager, error, listener, new String[0]);
                    }
                    // opCount + 47.
                    int next = opCount + 47;
                    opIndex = next % 128;
                    int parity = next % 2;
                }
            });
            this.request.setRetryPolicy(new h.b.a.d(600000, 0, 1.0F));
            this.requestQueue.a(this.request);
            int lastIndex = opIndex;
            int lastShared = lastIndex & 0x3d;
            int lastCombined = -(-(lastIndex ^ 0x3d | lastShared));
            // Twice (lastShared | lastCombined) minus their XOR is lastIndex + 0x3d.
            int lastSum = ((lastShared | lastCombined) << 1) - (lastCombined ^ lastShared);
            RequestManager.opCount = lastSum % 128;
            int lastParity = lastSum % 2;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Posts a token-update request for paymentCard and delivers a parsed TokenUpdateResponse with
     * listener.
     */
    public final void updateToken(PaymentCard paymentCard, final TokenDataUpdateListener listener) throws SdkException {
        String url = UrlProvider.tokenUpdateUrl();
        SdkLog.URL_LOG.write();
        JSONObject body = RequestBuilder.tokenUpdateRequest(paymentCard);
        SdkLog.REQUEST_LOG.write();
        final RequestManager manager = this;
        this.request = new i_2(1, url, body, new p_2.b() {
            private static int opCount = 1;
            private static int opIndex;

            @Override
            public final void onResponse(Object response) {
                int index = opIndex;
                // (index ^ 0x3b) plus twice (index & 0x3b) is index + 0x3b.
                int sum = (index & ~0x3b | ~index & 0x3b) + ((index & 0x3b) << 1);
                opCount = sum % 128;
                int parity = sum % 2;
                JSONObject json = (JSONObject) response;
                if (getHandler(manager) != null) {
                    TokenUpdateResponse result = new GsonBuilder().create()
                            .fromJson(json.toString(), TokenUpdateResponse.class);
                    getHandler(manager).onRequestCompleted(result, listener);
                    // opIndex + 35.
                    int step = opIndex + 35;
                    opCount = step % 128;
                    int stepParity = step % 2;
                }
                int current = opIndex;
                int shared = current & 0x75;
                int doubled = (current ^ 0x75 | shared) << 1;
                int negated = -((current | 0x75) & ~shared);
                // doubled + negated is current + 0x75.
                int mixed = ((doubled | negated) << 1) - (negated ^ doubled);
                opCount = mixed % 128;
                int mixedParity = mixed % 2;
            }
        }, new p_2.a() {
            private static int opIndex;
            private static int opCount = 1;

            @Override
            public final void onErrorResponse(u error) {
                // opIndex + 45. From inner opIndex 0: 45, odd, 90, so the first branch with new
                // String[0] runs.
                int step = opIndex + 45;
                opCount = step % 128;
                if ((step % 2 == 0 ? 23 : 90) != 23) {
                    onRequestFailed(manager, error, listener, new String[0]);
                } else {
                    onRequestFailed(manager, error, listener, new String[1]);
                }
                int index = opIndex;
                int shared = index & 0x11;
                int combined = index | 0x11;
                // shared | combined is index | 0x11, and combined ^ shared is index ^ 0x11, so the
                // sum is index + 0x11.
                int sum = ((shared | combined) << 1) - (combined ^ shared);
                opCount = sum % 128;
                int parity = sum % 2;
            }
        });
        this.request.setRetryPolicy(new h.b.a.d(600000, 0, 1.0F));
        this.requestQueue.a(this.request);
        int index = opIndex;
        int shared = index & 0x4d;
        // Twice (index | 0x4d) minus (index ^ 0x4d) is index + 0x4d.
        int next = ((index ^ 0x4d | shared) << 1) - ((index | 0x4d) & ~shared);
        opCount = next % 128;
        int parity = next % 2;
    }

    /**
     * Turns an error into a localized message and passes it to manager.handler.onRequestError
     * along with the listener object. Checked in this order: type t gives error_timeout; k_2 gives
     * error_connection; s or h.b.a.i_2 give error_network; h.b.a.l_2 gives error_parse; anything
     * else gives error_general. A null error uses messages[0] as the text.
     */
    private static void onRequestFailed(RequestManager manager, u error, Object listener, String[] messages) {
        try {
            int step = opIndex + 68;
            int one = 1;
            // opIndex + 68 - 1 is opIndex + 67; one is 1 and is used later as a branch value.
            int next = step - 1;
            int count = next % 128;
            RequestManager.opCount = count;
            int parity = next % 2;
            if ((error != null ? 0 : 1) != 1) {
                int xored = count & ~9 | ~count & 9;
                int carry = (count & 9) << 1;
                // xored ^ carry plus twice their AND is count + 9.
                int sum = (xored ^ carry) + ((carry & xored) << 1);
                opIndex = sum % 128;
                timeout: {
                    if ((sum % 2 != 0 ? 1 : 0) != 1) {
                        // The timeout test comes first, so a type t error is reported as a timeout
                        // even if it also matches one of the later types.
                        if ((error instanceof t ? 23 : 43) == 43) {
                            break timeout;
                        }
                    } else {
                        boolean isTimeout = error instanceof t;
                        int timeoutBranch;
                        try {
                            ((Object) null).hashCode();
                            timeoutBranch = isTimeout ? 97 : 1;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (timeoutBranch == 1) {
                            break timeout;
                        }
                    }
                    // opIndex + 3. Both branches load the same error_timeout string and call
                    // onRequestError.
                    int timeoutStep = opIndex + 3;
                    RequestManager.opCount = timeoutStep % 128;
                    if ((timeoutStep % 2 == 0 ? 1 : 0) != 1) {
                        ResponseHandler.Callback handler = manager.handler;
                        Object app = manager.paymentApp;
                        Context context;
                        try {
                            // The Context used for getString comes from the same reflective call
                            // on paymentApp as in the constructor; string lookups fail if that
                            // call fails.
                            context = (Context) ((Class) ClassResolver.resolve(49
                                    - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    (char) (Drawable.resolveOpacity(0, 0) + 17519),
                                    43 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                    .getMethod("getPaymentAppProviderId", null).invoke(app, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        handler.onRequestError(context.getString(R.string.error_timeout), listener);
                    } else {
                        ResponseHandler.Callback handler = manager.handler;
                        Object app = manager.paymentApp;
                        Context context;
                        try {
                            context = (Context) ((Class) ClassResolver.resolve(49 - (android.os.Process.myTid() >> 22),
                                    (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 17519),
                                    43 - Color.alpha(0))).getMethod("getPaymentAppProviderId", null).invoke(app, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        handler.onRequestError(context.getString(R.string.error_timeout), listener);
                        try {
                            int quotient = 59 / 0;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return;
                }
                // A k_2 error skips this whole block and is reported below with error_connection.
                if ((error instanceof k_2 ? 51 : 64) != 51) {
                    network: {
                        // An s error skips the inner checks and falls through to the error_network
                        // report.
                        if ((!(error instanceof s) ? 99 : 63) == 99) {
                            int networkCount = RequestManager.opCount;
                            // Twice (networkCount | 0x3c) minus (networkCount ^ 0x3c) minus 1 is
                            // networkCount + 59.
                            int networkSum = ((networkCount | 0x3c) << 1) - (networkCount ^ 0x3c) - 1;
                            int networkIndex = networkSum % 128;
                            opIndex = networkIndex;
                            if ((networkSum % 2 != 0 ? 1 : 0) != 1) {
                                // h.b.a.i_2 and h.b.a.l_2 here are fully qualified because the
                                // imported h.b.a.w.i_2 and h.b.a.w.l_2 share those short names;
                                // they are not the request or queue classes.
                                if ((error instanceof h.b.a.i_2 ? 27 : 58) == 27) {
                                    break network;
                                }
                            } else {
                                boolean isNetwork = error instanceof h.b.a.i_2;
                                int networkBranch;
                                try {
                                    int length = ((Object[]) null).length;
                                    networkBranch = isNetwork ? 12 : 32;
                                } catch (Throwable e) {
                                    throw e;
                                }
                                if (networkBranch != 32) {
                                    break network;
                                }
                            }
                            // Anything that is not h.b.a.l_2 at this point is reported with
                            // error_general; h.b.a.l_2 continues to the error_parse report.
                            if ((error instanceof h.b.a.l_2 ? 0 : 1) != 0) {
                                ResponseHandler.Callback handler = manager.handler;
                                Object app = manager.paymentApp;
                                Context context;
                                try {
                                    float length = PointF.length(0.0F, 0.0F);
                                    context = (Context) ((Class) ClassResolver.resolve((length > 0.0F ? 1
                                            : length == 0.0F ? 0 : -1) + 49,
                                            (char) (17519 - TextUtils.indexOf("", "", 0, 0)),
                                            android.os.Process.getGidForName("") + 44))
                                            .getMethod("getPaymentAppProviderId", null).invoke(app, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                handler.onRequestError(context.getString(R.string.error_general), listener);
                                int generalIndex = opIndex;
                                int generalShared = generalIndex & 3;
                                int generalCombined = generalIndex ^ 3 | generalShared;
                                // generalIndex + 3.
                                int generalSum = (generalShared ^ generalCombined) + ((generalCombined & generalShared) << 1);
                                RequestManager.opCount = generalSum % 128;
                                if ((generalSum % 2 == 0 ? 71 : 24) != 71) {
                                    return;
                                }
                                try {
                                    int quotient = 91 / 0;
                                    return;
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            int parseSum = (networkIndex & 0x18) + (networkIndex | 0x18);
                            // parseSum is networkIndex + 24, and adding (parseSum | -1) subtracts
                            // 1, giving networkIndex + 23. Both branches report error_parse.
                            int parseNext = (parseSum & ~0) + (parseSum | 0xffffffff);
                            RequestManager.opCount = parseNext % 128;
                            if ((parseNext % 2 == 0 ? 40 : 54) != 40) {
                                ResponseHandler.Callback handler = manager.handler;
                                Object app = manager.paymentApp;
                                Context context;
                                try {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    context = (Context) ((Class) ClassResolver.resolve((elapsedCpuTime < 0L ? -1
                                            : elapsedCpuTime == 0L ? 0 : 1) + 48,
                                            (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)
                                            + 17519), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 43))
                                            .getMethod("getPaymentAppProviderId", null).invoke(app, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                handler.onRequestError(context.getString(R.string.error_parse), listener);
                            } else {
                                ResponseHandler.Callback handler = manager.handler;
                                Object app = manager.paymentApp;
                                Context context;
                                try {
                                    context = (Context) ((Class) ClassResolver.resolve(48
                                            - TextUtils.lastIndexOf("", '0', 0),
                                            (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 17519),
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 44))
                                            .getMethod("getPaymentAppProviderId", null).invoke(app, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                                handler.onRequestError(context.getString(R.string.error_parse), listener);
                                try {
                                    ((Object) null).hashCode();
                                } catch (Throwable e) {
                                    throw e;
                                }
                            }
                            int parsedCount = RequestManager.opCount;
                            int parsedSum = ((parsedCount | 0x3a) << 1) - (parsedCount ^ 0x3a);
                            // parsedSum is parsedCount + 0x3a, and the shifted OR step subtracts
                            // 1, giving parsedCount + 57.
                            int parsedNext = ((parsedSum | 0xffffffff) << 1) - ~parsedSum;
                            opIndex = parsedNext % 128;
                            int parsedParity = parsedNext % 2;
                            return;
                        }
                    }
                    // Reached for s and h.b.a.i_2 errors, which share the error_network message.
                    ResponseHandler.Callback handler = manager.handler;
                    Object app = manager.paymentApp;
                    Context context;
                    try {
                        context = (Context) ((Class) ClassResolver.resolve(49 - (ViewConfiguration.getEdgeSlop() >> 16),
                                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 17520), Color.red(0) + 43))
                                .getMethod("getPaymentAppProviderId", null).invoke(app, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    handler.onRequestError(context.getString(R.string.error_network), listener);
                    // opCount + 115. Because one is 1, an even value returns here.
                    int networkStep = RequestManager.opCount + 115;
                    opIndex = networkStep % 128;
                    if ((networkStep % 2 != 0 ? 0 : one) != 0) {
                        return;
                    }
                    try {
                        ((Object) null).hashCode();
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                // Reached only for k_2 errors. connectionNext reduces to connectionCount + 0x5d.
                int connectionCount = RequestManager.opCount;
                int connectionXored = connectionCount ^ 0x5d;
                int connectionNext = ((connectionCount & 0x5d | connectionXored) << 1) - ~-connectionXored - 1;
                opIndex = connectionNext % 128;
                int connectionParity = connectionNext % 2;
                ResponseHandler.Callback handler = manager.handler;
                Object app = manager.paymentApp;
                Context context;
                try {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    context = (Context) ((Class) ClassResolver.resolve(49
                            - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            (char) (17520 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                            43 - (ViewConfiguration.getEdgeSlop() >> 16))).getMethod("getPaymentAppProviderId", null)
                            .invoke(app, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                handler.onRequestError(context.getString(R.string.error_connection), listener);
                int doneIndex = opIndex;
                int doneDoubled = (doneIndex ^ 0x3b | doneIndex & 0x3b) << 1;
                int doneNegated = -(~doneIndex & 0x3b | doneIndex & ~0x3b);
                // doneDoubled + doneNegated is doneIndex + 0x3b.
                int doneSum = ((doneDoubled | doneNegated) << 1) - (doneNegated ^ doneDoubled);
                RequestManager.opCount = doneSum % 128;
                int doneParity = doneSum % 2;
                return;
            }
            // Only a null error reaches this line. The first element of messages then becomes the
            // text passed to onRequestError, instead of a string resource.
            manager.handler.onRequestError(messages[0].toString(), listener);
            int messageIndex = opIndex;
            // (messageIndex ^ 0x19) plus twice (messageIndex & 0x19) is messageIndex + 0x19.
            int messageSum = (messageIndex & ~0x19 | ~messageIndex & 0x19) + ((messageIndex & 0x19) << 1);
            RequestManager.opCount = messageSum % 128;
            int messageParity = messageSum % 2;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without the compiler asking for it to be declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast checks nothing and the original throwable is thrown
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...),
        // which tells the compiler that the path ends there.
        throw (T) thrown;
    }
}
