/*
 * Adds a User-Agent header to every request, built from the app config and device info, and
 * rebuilds the request before passing it on. When the device id is non-empty it also adds a
 * Device-EP header with the id's last 16 characters. Both headers are added with addHeader, so
 * existing headers of the same name are kept.
 */
package com.peltara.restclient.transport;

import android.content.Context;

import com.peltara.androidcommons.PlatformServices;
import com.peltara.androidcommons.util.DeviceInfo2;
import com.peltara.androidcommons.util.ValueProvider;
import com.peltara.commonplatform.Components;
import com.peltara.restclient.RestClientComponent;
import com.peltara.restclient.UserAgentConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public final class UserAgentInterceptor implements Interceptor
{
	private final UserAgentConfig appInfo;
	private final ValueProvider deviceIdProvider;
	private final DeviceInfo2 deviceInfo;

	public UserAgentInterceptor(Context context)
	{
		this(
			Components.get(RestClientComponent.class).getUserAgentConfig(),
			Components.get(PlatformServices.class).getDeviceGuidProvider(),
			new DeviceInfo2(context));
	}

	private UserAgentInterceptor(UserAgentConfig appInfo, ValueProvider deviceIdProvider,
								 final DeviceInfo2 deviceInfo)
	{
		this.appInfo = appInfo;
		this.deviceInfo = deviceInfo;
		this.deviceIdProvider = deviceIdProvider;
	}

	@Override
	public final Response intercept(Interceptor.Chain chain) throws IOException
	{
		final Request originalRequest = chain.request();
		final Request.Builder builder = originalRequest.newBuilder();
		// Example: name "App", version "1.2", release "9", package "p" and mac "m" give "App/1.2
		// Android/9 p/m".
		final String userAgent = String.format("%1$s/%2$s Android/%3$s %4$s/%5$s",
				appInfo.getName(),
				appInfo.getVersion(),
				deviceInfo.getRelease(),
				deviceInfo.getPackageName(),
				deviceInfo.getMacAddress());

		builder.addHeader("User-Agent", userAgent);

		final String deviceId = deviceIdProvider.getValue();
		if (!StringUtils.isEmpty(deviceId))
		{
			// Only the last 16 characters are sent; for a 36-character id that is the substring
			// starting at index 20.
			builder.addHeader("Device-EP",
					deviceId.substring(deviceId.length() - 16));
		}

		final Request newRequest = builder.build();
		return chain.proceed(newRequest);
	}
}
