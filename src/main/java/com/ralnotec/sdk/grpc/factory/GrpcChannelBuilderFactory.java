/*
 * Creates configured gRPC channel builders for one host. getChannelBuilder type 1 wraps the OkHttp
 * builder in an AndroidChannelBuilder bound to the application context, type 2 returns the OkHttp
 * builder itself, and any other type throws GrpcChannelException. The OkHttp builder is first made
 * for host and port, or for host alone as a target when port is -1. It then gets one
 * AggregateClientInterceptor over three interceptors, and finally its transport security is set
 * from securityMode.
 */
package com.ralnotec.sdk.grpc.factory;

import android.content.Context;

import com.datatheorem.android.trustkit.TrustKit;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.grpc.GrpcLogger;
import com.ralnotec.sdk.grpc.exception.GrpcChannelException;
import com.ralnotec.sdk.grpc.interceptor.AggregateClientInterceptor;
import com.ralnotec.sdk.grpc.interceptor.ClientLoggingInterceptor;
import com.ralnotec.sdk.grpc.interceptor.DeadlineInterceptor;
import com.ralnotec.sdk.grpc.interceptor.DefaultAuthLoggingIntercepter;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.squareup.okhttp.ConnectionSpec;

import io.grpc.ClientInterceptor;
import io.grpc.ManagedChannelBuilder;
import io.grpc.android.AndroidChannelBuilder;
import io.grpc.okhttp.OkHttpChannelBuilder;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class GrpcChannelBuilderFactory implements IChannelBuilderFactory {

    /**
     * Read when the field is initialised, so the application context must already exist when this
     * factory is constructed.
     */
    private final Context context = NucleiApplication.getInstanceContext();
    private final int port;
    private final String host;
    private final int securityMode;

    public GrpcChannelBuilderFactory(String host, int port, int securityMode) {
        this.host = host;
        this.port = port;
        this.securityMode = securityMode;
    }

    /**
     * The port comes from securityMode, even though the helper's parameter is named
     * channelBuilderType. Mode 1 gives 443, and any other mode gives -1, which makes
     * createTargetChannelBuilder call forTarget with the host alone.
     */
    public GrpcChannelBuilderFactory(String host, int securityMode) {
        this(host, defaultPortFor(securityMode), securityMode);
    }

    private static void applySslPinning(OkHttpChannelBuilder channelBuilder, String host) {
        try {
            // Building an URL to retrieve the domain string
            URL myUrl = new URL("https://" + host);
            channelBuilder.connectionSpec(ConnectionSpec.MODERN_TLS);
            // TrustKit returns the SSL socket factory configured for that domain.
            channelBuilder.sslSocketFactory(TrustKit.getInstance().getSSLSocketFactory(myUrl.getHost()));
        } catch (MalformedURLException exception) {
            Logger.logException(exception);
        }
    }

    private ManagedChannelBuilder createOkHttpChannelBuilder() {
        ManagedChannelBuilder channelBuilder = createTargetChannelBuilder();
        addInterceptors(channelBuilder);
        // The cast holds because createTargetChannelBuilder always returns an
        // OkHttpChannelBuilder.
        configureSecurity((OkHttpChannelBuilder) channelBuilder);
        return channelBuilder;
    }

    private OkHttpChannelBuilder createTargetChannelBuilder() {
        OkHttpChannelBuilder channelBuilder;
        // -1 means no explicit port was given, so the host string is used as a target and must
        // carry its own port or resolver information.
        if (-1 == port) {
            logMessage("channel for Target : " + host);
            channelBuilder = OkHttpChannelBuilder.forTarget(host);
        } else {
            logMessage("channel for Address : " + host + " port: " + port);
            channelBuilder = OkHttpChannelBuilder.forAddress(host, port);
        }
        return channelBuilder;
    }

    /**
     * The interceptors are handed to AggregateClientInterceptor in this list order: default
     * attributes first, then the deadline interceptor, then logging.
     */
    private List<ClientInterceptor> buildInterceptors() {
        List<ClientInterceptor> interceptors = new ArrayList<>();
        DefaultAuthLoggingIntercepter defaultAttributesInterceptor = new DefaultAuthLoggingIntercepter();
        DeadlineInterceptor deadlineInterceptor = new DeadlineInterceptor();
        ClientLoggingInterceptor clientLoggingInterceptor = new ClientLoggingInterceptor();
        interceptors.add(defaultAttributesInterceptor);
        interceptors.add(deadlineInterceptor);
        interceptors.add(clientLoggingInterceptor);
        return interceptors;
    }

    @Override
    public ManagedChannelBuilder getChannelBuilder(int typeOfChannelBuilder) {
        switch (typeOfChannelBuilder) {
            case 1:
                logMessage("initializing Android Channel (wrapper over Okhttp)");
                // Type 1 is the value GrpcControlRoom requests.
                return createAndroidChannelBuilder();
            case 2:
                logMessage("initializing Okhttp Channel");
                return createOkHttpChannelBuilder();
            default:
                throw new GrpcChannelException("you must specify channelBuilderType!");
        }
    }

    private ManagedChannelBuilder createAndroidChannelBuilder() {
        // The OkHttp builder already has its interceptors and security set before it is wrapped,
        // so the Android builder carries that configuration.
        return AndroidChannelBuilder.fromBuilder(createOkHttpChannelBuilder()).context(context);
    }

    private static int defaultPortFor(int channelBuilderType) {
        return 1 == channelBuilderType
                ? 443
                : -1;
    }

    private void logMessage(String log) {
        GrpcLogger.log(this, log);
    }

    private void addInterceptors(ManagedChannelBuilder channelBuilder) {
        List<ClientInterceptor> clientInterceptors = buildInterceptors();

        // buildInterceptors always returns three entries, so this guard always passes.
        if (null != clientInterceptors && !clientInterceptors.isEmpty()) {
            channelBuilder.intercept(new AggregateClientInterceptor(clientInterceptors));
            logMessage("Interceptors added :" + clientInterceptors.toString());
        }
    }

    private void configureSecurity(OkHttpChannelBuilder channelBuilder) {
        // Mode 1 applies SSL pinning. Mode 0 switches to plaintext only when a partner base URL is
        // set and the app reports internal test mode. Any other mode, or mode 0 without both
        // conditions, leaves the builder's security as it was.
        boolean isSecuredSSLPinning = (securityMode == 1);

        if (isSecuredSSLPinning) {
            logMessage("setting-up SSLPinning..");
            applySslPinning(channelBuilder, host);
        } else if ((securityMode == 0)
                && !BasicUtils.isNullOrEmpty(NucleiApplication.getInstance().getPartnerBaseUrl()) && NucleiApplication.getInstance().isTestInternal()) {
            logMessage("using plainText..NOT SECURED WITH SSH");
            channelBuilder.usePlaintext();
        }
    }
}
