/*
 * Wraps an already filled okio Buffer as a request body: its length is the buffer size and its
 * media type comes from the wrapped body. writeTo writes a snapshot, so the buffer is not consumed
 * and the body can be written again.
 */
package com.peltara.restclient.transport;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;

final class BufferedRequestBody extends RequestBody
{
	final RequestBody body;
	final Buffer buffer;

	BufferedRequestBody(GzipInterceptor gzipInterceptor, RequestBody body, Buffer buffer)
	{
		super();
		this.body = body;
		this.buffer = buffer;
	}

	@Override
	public final long contentLength()
	{
		return buffer.size();
	}

	@Override
	public final MediaType contentType()
	{
		return body.contentType();
	}

	@Override
	public final void writeTo(BufferedSink sink) throws IOException
	{
		sink.write(buffer.snapshot());
	}
}
