/*
 * Registers the device by building an authenticated JSON POST that describes the operating system
 * and, where configured, the app version, SDK version and external identifier. It pairs that
 * request with RegisterResponseParser, which reads the returned token and device identifier. The
 * inherited dispatch method drives the calls, and the bearer token and config passed to the
 * constructor are the per-instance inputs.
 */
package com.peltara.enrollment.dispatch.appdefense;

import android.os.Build;

import com.peltara.androidcommons.BuildFlags;
import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.util.Charsets2;
import com.peltara.androidcommons.util.DeviceInfo2;
import com.peltara.commonplatform.Components;
import com.peltara.enrollment.EnrollmentConfig;
import com.peltara.enrollment.EnrollmentConfig.EnrollmentType;
import com.peltara.enrollment.dispatch.EnrollmentDispatcher;
import com.peltara.enrollment.dispatch.ResponseParser;
import com.peltara.restclient.ContentType;
import com.peltara.restclient.HttpMethod;
import com.peltara.restclient.LookoutRestRequest;

import logging.shaded.core.api.LogFactory;
import logging.shaded.core.api.Logger2;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for registering the device with AppDefense.
 */
public class RegisterRequest extends EnrollmentDispatcher {
    /**
     * Read once when the class loads and shared by every request.
     */
    private static final String osVersion = Build.VERSION.RELEASE;

    private final EnrollmentConfig config;
    private final String accessToken;
    private final Logger2 logger = LogFactory.create(RegisterRequest.class);

    public RegisterRequest(
            String appKey, DeviceInfo2 deviceInfo,
            String accessToken, EnrollmentConfig config) {
        // Looks up the build flags through Components and passes them to the private constructor.
        this(appKey, deviceInfo, accessToken, config, Components.get(PlatformServices.class).getBuildFlags());
    }

    private RegisterRequest(String appKey, DeviceInfo2 deviceInfo,
                        String accessToken, EnrollmentConfig config,
                        BuildFlags flags) {
        super(appKey, deviceInfo);
        this.accessToken = accessToken;
        this.config = config;
    }

    /**
     * Always includes os and osVersion, and adds each config value only when it is non-null, so
     * absent settings are left out rather than sent as null. If any put fails, the JSONException
     * is logged and the empty string is returned, so the request goes out with an empty body.
     */
    private String buildBody() {
        String body = "";
        try {
            JSONObject obj = json.newJsonObject();
            obj.put("os", "Android");
            obj.put("osVersion", osVersion);
            if (config.getAppVersion() != null) {
                obj.put("appVersion", config.getAppVersion());
            }
            if (config.getSdkVersion() != null) {
                obj.put("sdkVersion", config.getSdkVersion());
            }
            if (config.getExternalIdentifier() != null) {
                obj.put("externalIdentifier", config.getExternalIdentifier());
            }
            body = obj.toString();
        } catch (JSONException e) {
            logger.error("[Enrollment] couldn't add os version, app version or sdk version to JSON", e);
        }
        return body;
    }

    /**
     * @inheritDoc
     */
    @Override
    public final EnrollmentType getType() {
        return EnrollmentType.APP_DEFENSE_REGISTRAR;
    }

    /**
     * @inheritDoc
     */
    @Override
    public final LookoutRestRequest buildRequest() {
        // Targets the endpoint by key with POST and a JSON content type, and the body is the UTF-8
        // bytes of buildBody. This override narrows the inherited signature and throws no
        // EnrollmentException, so dispatch never takes that branch for this request.
        LookoutRestRequest.Builder endpointBuilder = new LookoutRestRequest.Builder("appdefense_register", HttpMethod.POST, ContentType.JSON);
        byte[] body = buildBody().getBytes(Charsets2.UTF8);
        endpointBuilder.setBody(body);
        Map<String, String> registerHeaders = new HashMap<>();
        // The access token passed to the constructor authenticates the call as a bearer token.
        registerHeaders.put("Authorization", "Bearer " + accessToken);
        registerHeaders.put("Accept", "application/json");
        endpointBuilder.setHeaders(registerHeaders);
        endpointBuilder.setSecure(true);

        return endpointBuilder.build();
    }

    /**
     * @inheritDoc
     */
    @Override
    public final ResponseParser createResponseParser() {
        return new RegisterResponseParser();
    }
}
