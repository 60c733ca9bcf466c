/*
 * Wraps an InputStream as a resource that fills a pooled content buffer on the first acquireBuffer
 * call and hands that buffer back to the shared pool on close.
 */
package com.peltara.scan;

import java.io.IOException;
import java.io.InputStream;

import org.apache.tika.mime.MediaType;

import app.io.StreamUtils;

public class InputStreamResource extends StreamResource {
	private final static p.d.b LOG5 = p.d.c
			.f(StreamResource.class);
	private InputStream stream;

	public InputStreamResource(String uri, InputStream stream, int bufferSize, MediaType type) {
		super(uri, bufferSize, type);
		this.stream = stream;

	}

	@Override
	public void close() {
		StreamUtils.closeQuietly(stream);
		stream = null;

		if (buffer != null) {
			try {
				ContentBufferPool.getInstance().release(buffer);
			} catch (Exception e) {
				// ignore. not recoverable and should never happen
			}
		}
		// super.close nulls the buffer after it was released, so a second close does not release
		// it again.
		super.close();
	}

	@Override
	public ContentBuffer acquireBuffer() throws IOException {
		if (buffer == null) {
			try {
				buffer = ContentBufferPool.getInstance().acquire();
			} catch (Throwable e) {
				throw new IOException("Could not acquire StreamBuffer");
			}
			// begin runs only on first acquisition; later calls return the same buffer.
			buffer.begin(stream, bufferSize);
		}
		return buffer;
	}
}
