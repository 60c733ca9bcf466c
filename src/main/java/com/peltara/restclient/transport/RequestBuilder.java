/*
 * Turns a LookoutRestRequest into an OkHttp Request. It joins the base URL and path and parses the
 * result, and it attaches a body only for methods in BODY_METHODS. It marks non-GET gzip requests
 * with a Content-Encoding header, then copies the request's headers onto the builder. A null base
 * URL or an unparsable URL raises LookoutRestException.
 */
package com.peltara.restclient.transport;

import com.peltara.androidcommons.util.CollectionUtils2;
import com.peltara.restclient.HttpMethod;
import com.peltara.restclient.LookoutRestException;
import com.peltara.restclient.LookoutRestRequest;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import n.r;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

public final class RequestBuilder
{
	/**
	 * Methods that carry a body; for any other method, such as GET, buildBody returns null.
	 */
	private static final List<HttpMethod> BODY_METHODS;

	static
	{
		BODY_METHODS = CollectionUtils2.listOf(new HttpMethod[]{HttpMethod.POST, HttpMethod.PATCH, HttpMethod.PUT, HttpMethod.DELETE});
	}

	public static Request buildRequest(LookoutRestRequest lookoutRestRequest) throws LookoutRestException
	{
		Request.Builder builder = new Request.Builder();
		String baseUrl = lookoutRestRequest.getBaseUrl();
		String path = lookoutRestRequest.getPath();
		if (baseUrl == null)
		{
			throw new LookoutRestException("Received null baseUrl");
		}
		else
		{
			String endpoint;
			if (StringUtils.isEmpty(path))
			{
				endpoint = baseUrl;
			}
			else
			{
				endpoint = baseUrl.endsWith("/") || path.startsWith("/") || path
						.startsWith("?") ? baseUrl + path : baseUrl + "/" + path;
			}

			HttpUrl url = HttpUrl.parse(endpoint);
			if (url == null)
			{
				throw new LookoutRestException(
						"Unable to parse url " + endpoint);
			}

			builder.url(url);
			HttpMethod httpMethod = lookoutRestRequest.getHttpMethod();
			RequestBody body = buildBody(lookoutRestRequest);
			builder.method(httpMethod.getMethodString(), body);
			// The header is put on the LookoutRestRequest before addHeaders below copies its
			// headers onto the builder.
			if (lookoutRestRequest.shouldGzip() && lookoutRestRequest.getHttpMethod() != HttpMethod.GET)
			{
				lookoutRestRequest.putHeader("Content-Encoding", "gzip");
			}

			addHeaders(lookoutRestRequest.getHeaders(), builder);
			return builder.build();
		}
	}

	private static void addHeaders(Map<String, String> headers, Request.Builder builder)
	{
		if (headers != null)
		{
			for (Map.Entry<String, String> entry : headers.entrySet())
			{
				// addHeader appends, so a name already on the builder keeps its earlier value
				// alongside this one.
				builder.addHeader(entry.getKey(), entry.getValue());
			}

		}
	}

	private static RequestBody buildBody(LookoutRestRequest lookoutRestRequest)
	{
		HttpMethod method = lookoutRestRequest.getHttpMethod();
		RequestBody requestBody = null;
		if (!BODY_METHODS.contains(method))
		{
			return requestBody;
		}
		else
		{
			Map<String, String> params = lookoutRestRequest.getParams();
			// Non-empty params are added to the body entry by entry. Otherwise the raw body is
			// sent with the request's own content type.
			if (!params.isEmpty())
			{

				r.a bodyBuilder = new r.a();
				Iterator<Map.Entry<String, String>> entryIterator = params.entrySet().iterator();

				while (entryIterator.hasNext())
				{
					Map.Entry<String, String> entry = entryIterator.next();
					bodyBuilder.a(entry.getKey(), entry.getValue());
				}

				requestBody = bodyBuilder.c();
			}
			else
			{
				requestBody = RequestBody.create(
						MediaType.parse(lookoutRestRequest.getContentType().getContentType()),
						lookoutRestRequest.getBody());
			}
			return requestBody;
		}
	}
}
