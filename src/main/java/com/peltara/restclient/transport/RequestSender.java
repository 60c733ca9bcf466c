/*
 * Runs one OkHttp call and records the outcome in stats. It counts each send, then either a
 * success, a failure bucketed by status class, or an exception named by its simple class. A
 * pinning failure is wrapped in LookoutRestException.WrappedRestException; that is an
 * SSLPeerUnverifiedException whose message mentions "pinning failure". Other exceptions are
 * rethrown unchanged so RequestDispatcher can decide whether to retry. Any call taking longer than
 * SLOW_THRESHOLD_MS, whether it succeeds or fails, triggers reportSlowCall. That sends a
 * RestClientDelays analytics event with the URL, method, pool connection counts, duration, cause,
 * response code and connected network types.
 */
package com.peltara.restclient.transport;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Build;

import com.peltara.analytics.AnalyticsEvent;
import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.EventListener;
import com.peltara.analytics.Stats;
import com.peltara.commonplatform.Component;
import com.peltara.commonplatform.Components;
import com.peltara.restclient.LookoutRestException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import h.f.a.a.j_2;

import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

public final class RequestSender
{
	public RequestSender()
	{
		this(
			Components.get(AnalyticsService.class).getListener(),
			Components.get(AnalyticsService.class).stats());
	}

	private RequestSender(EventListener eventSink, Stats stats)
	{
		this.eventSink = eventSink;
		this.stats = stats;
	}

	final private EventListener eventSink;
	final private Stats stats;
	/**
	 * This logger is keyed on RequestDispatcher, so the sender's messages appear under that
	 * logger's name.
	 */
	final private static Logger LOG = LoggerFactory.getLogger(RequestDispatcher.class);

	/**
	 * 60 seconds is 60000 ms; only durations strictly greater than this are reported.
	 */
	private static final long SLOW_THRESHOLD_MS = TimeUnit.SECONDS.toMillis(60);

	/**
	 * Attribute names used in the RestClientDelays event; each constant's key is the string stored
	 * in the event.
	 */
	enum DelayAttribute
	{
		URL("url"), METHOD("method"), CAUSE("cause"), RESPONSE_CODE(
				"responseCode"), OKHTTP_IDLE_CONNECTIONS("idleConnections"), OKHTTP_TOTAL_CONNECTIONS(
				"totalConnections"), TOOK_MS("tookMs"), NETWORKS("networks");

		final String key;

		DelayAttribute(String s)
		{
			this.key = s;
		}
	}

	private void reportSlowCall(final OkHttpClient client, final Request request,
								Exception e, final Response response, final long tookMs)
	{
		final AnalyticsEvent.Builder builder = AnalyticsEvent.eventBuilder();

		builder.setVerbose(AnalyticsEvent.Verbosity.LOW);
		builder.setName("RestClientDelays");
		builder.putString(DelayAttribute.URL.key, request.url().toString());
		builder.putString(DelayAttribute.METHOD.key, request.method());
		builder.putLong(DelayAttribute.OKHTTP_IDLE_CONNECTIONS.key, client.connectionPool().idleConnectionCount());
		builder.putLong(DelayAttribute.OKHTTP_TOTAL_CONNECTIONS.key, client.connectionPool().connectionCount());
		builder.putLong(DelayAttribute.TOOK_MS.key, tookMs);

		// The cause and the response code are added only when present, so a single event usually
		// carries one or the other.
		if (e != null)
		{
			builder.putString(DelayAttribute.CAUSE.key, e.getMessage());
		}
		if (response != null)
		{
			builder.putLong(DelayAttribute.RESPONSE_CODE.key,
					response.code());
		}

		final ConnectivityManager connectivityManager = (ConnectivityManager) Components
				.get(Component.class).application().getSystemService(Context.CONNECTIVITY_SERVICE);
		final List<String> activeNetworks = new ArrayList<String>();

		// Network types are gathered only on API 21 and later, where getAllNetworks exists.
		// Otherwise the networks attribute is the empty string from joining an empty list.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
			connectivityManager != null)
		{
			final Network[] networks = connectivityManager.getAllNetworks();

			if (networks != null)
			{
				for (Network network : networks)
				{
					NetworkInfo netInfo = connectivityManager
							.getNetworkInfo(network);

					// Only connected or connecting networks are listed, by type name joined with
					// commas, for example "WIFI,MOBILE".
					if (netInfo != null && netInfo.isConnectedOrConnecting())
					{
						activeNetworks.add(netInfo.getTypeName());
					}
				}
			}
		}
		builder.putString(DelayAttribute.NETWORKS.key,
				StringUtils.join(activeNetworks, ","));

		eventSink.onEvent(builder.create());
	}

	public final Response send(final OkHttpClient client, final Request request, final String theme) throws Exception
	{
		// These are declared outside the try so the finally block can compute the duration and
		// pass the response or cause to reportSlowCall.
		Response response = null;
		Exception cause = null;
		long started = 0;

		try
		{
			TrafficStats.setThreadStatsTag(882342303);
			started = System.currentTimeMillis();
			stats.increment("rest.client." + theme + ".send");

			response = j_2.b(client.newCall(request));

			if (response != null)
			{
				// Non-2xx responses are still returned rather than thrown; only counters and logs
				// differ. A 404 increments "rest.client.<theme>.failed.4xx".
				if (!response.isSuccessful())
				{
					// Status codes are counted by their class (1xx .. 5xx)
					final int status = response.code();
					final String statusBucket;
					if (status >= 100 && status < 200)
					{
						statusBucket = "1xx";
					}
					else if (status >= 200 && status < 300)
					{
						statusBucket = "2xx";
					}
					else if (status >= 300 && status < 400)
					{
						statusBucket = "3xx";
					}
					else if (status >= 400 && status < 500)
					{
						statusBucket = "4xx";
					}
					else if (status >= 500 && status < 600)
					{
						statusBucket = "5xx";
					}
					else
					{
						statusBucket = "xxx";
					}
					stats.increment("rest.client." + theme + ".failed." + statusBucket);

					HttpUrl urlToLog = request.url();
					int code = response.code();

					// Codes of 500 and above log at warn level, and lower failing codes log at
					// error level.
					if (code >= HttpURLConnection.HTTP_INTERNAL_ERROR)
					{
						LOG.warn("[rest-client] call to service: {} failed with code: {} url: {}", theme, code, urlToLog);
					}
					else
					{
						LOG.error("[rest-client] call to service: {} failed with code: {} url: {}", theme, code, urlToLog);
					}
				}
				else
				{
					stats.increment("rest.client." + theme + ".success");
				}
				return response;

			}
			else
			{
				// A null response becomes an exception, so the catch below counts and logs it like
				// any other failure.
				throw new IllegalStateException("cause and response are null");
			}
		}
		catch (Exception e)
		{
			boolean isAlertable = true;

			cause = e;

			// DNS failures and timeouts log at warn and everything else at error. These are the
			// same two types that RequestDispatcher retries.
			if (e instanceof UnknownHostException)
			{
				isAlertable = false;
			}
			else if (e instanceof SocketTimeoutException)
			{
				isAlertable = false;
			}

			if (!isAlertable)
			{
				LOG.warn("[rest-client] call to service: " + theme + " failed with exception: " + e.getMessage(), e);
			}
			else
			{
				LOG.error("[rest-client] call to service: " + theme + " failed with exception: " + e.getMessage(), e);
			}

			boolean isPinningFailure = false;
			if (e instanceof SSLPeerUnverifiedException)
			{
				String message = e.getMessage();
				// The message match ignores case and lowercases with Locale.US, so the device
				// locale cannot change the comparison.
				if (message != null &&
					message.toLowerCase(Locale.US).contains("pinning failure"))
				{
					isPinningFailure = true;
				}
			}

			if (isPinningFailure)
			{
				stats.increment("rest.client." + theme + ".exception.PinningFailureException");
				throw new LookoutRestException.WrappedRestException("Pinning failed", e);
			}
			else
			{
				// rethrow main exception and allow dispatcher and caller to handle
				stats.increment("rest.client." + theme + ".exception." + e.getClass().getSimpleName());
				throw e;
			}
		}
		finally
		{
			// Runs on both success and failure, so the slow-call event carries either the response
			// or the exception.
			final long took = System.currentTimeMillis() - started;
			if (took > SLOW_THRESHOLD_MS)
			{
				reportSlowCall(client, request, cause, response, took);
			}
		}
	}
}
