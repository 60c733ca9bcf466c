/*
 * Adds authorization, device, app and partner headers to every outgoing gRPC call and logs the
 * response headers the server sends back. interceptCall wraps the next channel's call in a
 * forwarding call whose start fills the given Metadata just before passing it on, so values such
 * as the auth token and locale are read when each call starts rather than when the interceptor is
 * built. It also swaps in a forwarding listener whose onHeaders logs through GrpcLogger and then
 * forwards.
 */
package com.ralnotec.sdk.grpc.interceptor;

import android.os.Build;
import android.text.TextUtils;

import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.NucleiPreferences;
import com.ralnotec.sdk.grpc.GrpcLogger;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.user.UserManager;
import com.ralnotec.sdk.utilities.SdkUpdateHandler;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.ForwardingClientCall;
import io.grpc.ForwardingClientCallListener;
import io.grpc.MethodDescriptor;
import io.grpc.Metadata;

public class DefaultAuthLoggingIntercepter implements ClientInterceptor {

    /**
     * Sent both as X-DEVICE-TYPE and under the legacy device_type key.
     */
    public static final String DEVICE_TYPE = "1";
    /**
     * Metadata.Key.of lowercases names, so these headers go on the wire as authorization,
     * x-device-id and so on; the ASCII marshaller sends each value as plain text.
     */
    static final Metadata.Key<String> AUTHORIZATION_KEY = Metadata.Key.of("Authorization",
            Metadata.ASCII_STRING_MARSHALLER);
    static final Metadata.Key<String> DEVICE_ID_KEY = Metadata.Key.of("X-DEVICE-ID",
            Metadata.ASCII_STRING_MARSHALLER);
    static final Metadata.Key<String> DEVICE_TYPE_KEY = Metadata.Key.of("X-DEVICE-TYPE",
            Metadata.ASCII_STRING_MARSHALLER);
    static final Metadata.Key<String> MOBILE_VERSION_KEY = Metadata.Key.of("X-MOBILE-VERSION",
            Metadata.ASCII_STRING_MARSHALLER);
    static final Metadata.Key<String> OS_VERSION_KEY = Metadata.Key.of("X-OS-VERSION",
            Metadata.ASCII_STRING_MARSHALLER);
    static final Metadata.Key<String> APP_VERSION_KEY = Metadata.Key.of("X-APP-VERSION",
            Metadata.ASCII_STRING_MARSHALLER);
    static final Metadata.Key<String> APP_VERSION_CODE_KEY = Metadata.Key.of("X-APP-VERSION-CODE",
            Metadata.ASCII_STRING_MARSHALLER);
    static final Metadata.Key<String> DENSITY_KEY = Metadata.Key.of("X_DENSITY",
            Metadata.ASCII_STRING_MARSHALLER);
    static final Metadata.Key<String> LOCALE_KEY = Metadata.Key.of("LOCALE",
            Metadata.ASCII_STRING_MARSHALLER);
    static final Metadata.Key<String> DEVICE_TYPE_LEGACY_KEY = Metadata.Key.of("device_type",
            Metadata.ASCII_STRING_MARSHALLER);
    static final Metadata.Key<String> APP_VERSION_LEGACY_KEY = Metadata.Key.of("app_version",
            Metadata.ASCII_STRING_MARSHALLER);
    static final Metadata.Key<String> PARTNER_APP_VERSION_KEY = Metadata.Key.of("X-PARTNER-APP-VERSION",
            Metadata.ASCII_STRING_MARSHALLER);
    static final Metadata.Key<String> FCM_TOKEN_KEY = Metadata.Key.of("fcm-token",
            Metadata.ASCII_STRING_MARSHALLER);
    static final Metadata.Key<String> PARTNER_KEY_KEY = Metadata.Key.of("partner_key",
            Metadata.ASCII_STRING_MARSHALLER);


    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(
            MethodDescriptor<ReqT, RespT> method, CallOptions callOptions, Channel next) {
        return new ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(
                next.newCall(method, callOptions)) {

            @Override
            public void start(Listener<RespT> responseListener, Metadata headers) {

                // The token is read from UserManager on every call start, so a token changed
                // between calls is used by the next one.
                String authToken = "Bearer "+ UserManager.getInstance().getAuthToken();
                headers.put(AUTHORIZATION_KEY, authToken);
                headers.put(DEVICE_ID_KEY, AndroidUtilities.getDeviceId());
                headers.put(DEVICE_TYPE_KEY, DEVICE_TYPE);
                headers.put(MOBILE_VERSION_KEY, AndroidUtilities.getDeviceName());
                // The OS version is the numeric Android API level, for example 33, not the release
                // name.
                headers.put(OS_VERSION_KEY, String.valueOf(Build.VERSION.SDK_INT));
                // Both the new and legacy app-version headers carry this fixed value, while
                // X-PARTNER-APP-VERSION carries the host app's version name read at runtime.
                headers.put(APP_VERSION_KEY, "4.0.1");
                headers.put(PARTNER_APP_VERSION_KEY, AndroidUtilities.getAppVersionName(NucleiApplication.getInstanceContext()));
                headers.put(APP_VERSION_CODE_KEY, "1");
                headers.put(DENSITY_KEY, AndroidUtilities.getDensityName(NucleiApplication.getInstanceContext()));
                // Only the language part of the device locale is sent, for example en rather than
                // en_US.
                headers.put(LOCALE_KEY, NucleiApplication.getInstanceContext().getResources().getConfiguration().locale.getLanguage());
                String fcmToken = NucleiPreferences.getInstance().getString("fcm-token", "");
                // The FCM token is attached only when one is stored and SdkUpdateHandler reports
                // it not yet updated; otherwise the header is left off.
                if(!BasicUtils.isNullOrEmpty(fcmToken)
                        && !SdkUpdateHandler.isFcmTokenUpdated()) {
                    headers.put(FCM_TOKEN_KEY ,fcmToken);
                }
                String partnerKey = SDKManager.getInstance().getPartnerKey();
                // The partner key header is omitted when the key is null or empty.
                if(!TextUtils.isEmpty(partnerKey)) {
                    headers.put(PARTNER_KEY_KEY, partnerKey);
                }

                // Legacy header keys
                headers.put(DEVICE_TYPE_LEGACY_KEY, DEVICE_TYPE);
                headers.put(APP_VERSION_LEGACY_KEY, "4.0.1");
                // The listener wrapper is passed along with the filled headers, so response
                // headers are logged before the caller's listener receives them.
                super.start(new ForwardingClientCallListener.SimpleForwardingClientCallListener<RespT>
                        (responseListener) {
                    @Override
                    public void onHeaders(Metadata headers) {
                        logMessage("header received from server:" + headers);
                        super.onHeaders(headers);
                    }
                }, headers);
            }
        };
    }

    private void logMessage(String message){
        GrpcLogger.log(this,message);
    }
}
