/*
 * Compresses request bodies with gzip, but only when the request already has a body and a
 * "Content-Encoding: gzip" header; every other request passes through unchanged. GzipRequestBody
 * writes the compressed bytes into a Buffer. BufferedRequestBody then wraps that Buffer so the
 * outgoing request has a known content length instead of -1. The request is rebuilt with the same
 * method and sent on down the chain.
 */
package com.peltara.restclient.transport;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

public class GzipInterceptor implements Interceptor
{

	private static final Logger
					LOG = LoggerFactory.getLogger(GzipInterceptor.class);

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException 
	{
		Request originalRequest = chain.request();
		String contentEncodingHeaderString = originalRequest.header("Content-Encoding");

		// The header test is an exact, case-sensitive match on "gzip". This interceptor never adds
		// the header itself, so it must already be set upstream.
		if ((originalRequest.body() == null) ||
			(null == contentEncodingHeaderString) || !contentEncodingHeaderString.equals("gzip"))
		{
			return chain.proceed(originalRequest);
		}
		
		LOG.debug("GzipInterceptor Original request.body().contentLength(): " +
					String.valueOf(originalRequest.body().contentLength()));

		RequestBody originalRequestBody = originalRequest.body();
		RequestBody gzippedRequestBody = new GzipRequestBody(originalRequestBody);

		Request.Builder compressedRequestBuilder = originalRequest.newBuilder();
		String method = originalRequest.method();

		// Buffer the compressed body so that its length is known up front
		Buffer buffer = new Buffer();
		// The whole original body is compressed here, once, before proceeding, so memory use grows
		// with the compressed size.
		gzippedRequestBody.writeTo(buffer);
		BufferedRequestBody bufferedGzippedRequestBody = new BufferedRequestBody(this, gzippedRequestBody, buffer);
		compressedRequestBuilder.method(method, bufferedGzippedRequestBody);
		Request compressedRequest = compressedRequestBuilder.build();

		LOG.debug("GzipInterceptor compressedRequest.body().contentLength(): " +
					String.valueOf(compressedRequest.body().contentLength()));
		
		return chain.proceed(compressedRequest);
	}

	/**
	 * Streams the delegate body through a GzipSink. The length is -1 because the compressed size
	 * is unknown until the body has been written.
	 */
	static final class GzipRequestBody extends RequestBody
	{
		private final RequestBody delegate;

		GzipRequestBody(RequestBody delegate)
		{
			this.delegate = delegate;
		}

		@Override
		public final long contentLength()
		{
			return -1;
		}

		@Override
		public final MediaType contentType()
		{
			return delegate.contentType();
		}

		@Override
		public final void writeTo(BufferedSink sink) throws IOException
		{
			BufferedSink gzipOutputStream = Okio.buffer(new GzipSink(sink));
			delegate.writeTo(gzipOutputStream);
			// Closing the buffered gzip sink flushes it and writes the gzip trailer; without this
			// the output would be truncated.
			gzipOutputStream.close();
		}
	}
}
