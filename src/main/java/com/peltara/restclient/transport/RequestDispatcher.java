/*
 * Sends a request through RequestSender and retries only on UnknownHostException and
 * SocketTimeoutException, up to the policy's retry count. Between attempts it sleeps for a time
 * chosen by the policy and counts the retry in stats. After the first successful send on an
 * instance, it checks once whether the default SSL context lists TLSv1.2 and records a stat if it
 * does not. Any other exception, or a retryable one after the last retry, is wrapped in
 * LookoutRestException.
 */
package com.peltara.restclient.transport;

import com.peltara.analytics.AnalyticsService;
import com.peltara.analytics.Stats;
import com.peltara.commonplatform.Components;
import com.peltara.restclient.LookoutRestException;
import com.peltara.restclient.RetryPolicy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class RequestDispatcher
{
	private final RequestSender sender;
	private final Stats stats;
	/**
	 * Set after the first successful send, so the protocol check runs once per dispatcher
	 * instance.
	 */
	private boolean tls12Checked = false;
	private static final Logger LOG = LoggerFactory.getLogger(RequestDispatcher.class);

	static final class RetryState
	{
	}

	public RequestDispatcher()
	{
		this(
			new RequestSender(),
			new RetryState(),
			Components.get(AnalyticsService.class).stats());
	}

	private RequestDispatcher(RequestSender sender,
							  RetryState retryState,
							  Stats stats)
	{
		this.sender = sender;
		this.stats = stats;
	}

	/**
	 * Returns false when the default parameters list no protocols, lack "TLSv1.2", or the default
	 * context cannot be obtained.
	 */
	private static boolean supportsTls12()
	{
		boolean supportsTls12 = false;

		try
		{
			final SSLParameters sslParams = SSLContext.getDefault().getDefaultSSLParameters();
			final String[] protocols = sslParams.getProtocols();

			if (protocols == null)
			{
				return supportsTls12;
			}

			for (final String s : protocols)
			{
				if (s != null && s.equals("TLSv1.2"))
				{
					supportsTls12 = true;
				}
			}
		}
		catch (final NoSuchAlgorithmException ex)
		{
			LOG.warn("SSLParameters caught NoSuchAlgorithmException");
		}

		return supportsTls12;
	}

	public final Response dispatch2(final OkHttpClient client,
						final Request request,
						final RetryPolicy retryPolicy,
						final String theme)
			throws LookoutRestException
	{

		int tries = 0;
		int maxNumberRetries = retryPolicy.getMaxNumRetries();

		// With maxNumberRetries = 2 there are three attempts, tries = 1, 2, 3. After the third
		// failure tries (3) exceeds 2, so the exception is thrown instead of retried.
		while (tries <= maxNumberRetries)
		{
			tries++;
			try
			{
				final Response response = sender.send(client, request, theme);
				if (!tls12Checked)
				{
					if (!supportsTls12())
					{
						LOG.error("dispatch() found missing TLS1.2 SSL protocol");
						stats.increment("rest.client." + theme + ".missingtls12");
					}
					tls12Checked = true;
				}
				return response;
			}
			catch (final Exception e)
			{
				if (tries <= maxNumberRetries)
				{
					boolean did_retry = false;
					if (e instanceof UnknownHostException)
					{
						did_retry = true;
					}
					else if (e instanceof SocketTimeoutException)
					{
						did_retry = true;
					}

					if (did_retry)
					{
						LOG.debug("Retrying request, currentAttempts: " + tries
								+ " max: " + maxNumberRetries);
						// The wait is computed from the number of the attempt that just failed,
						// for example 1 after the first failure.
						long timeToWait = retryPolicy.getWaitTimeInMillis(tries);
						try
						{
							LOG.debug("Waiting to execute request for "
									+ timeToWait + " millis");
							stats.increment("rest.client." + theme + ".send.retry");
							Thread.sleep(timeToWait);
							continue;
						}
						catch (final InterruptedException ex)
						{
							// An interrupt during the wait ends dispatch with an exception instead
							// of retrying.
							throw new LookoutRestException(
									"Unable to wait to execute retry ", ex);
						}
					}
				}

				throw new LookoutRestException("Unable to dispatch request", e);
			}

		}

		// Reached when the loop body never runs, as with a negative retry count.
		LOG.error("Reached end of dispatch without returning/throwing");
		throw new LookoutRestException("Unable to complete request");
	}
}
