/*
 * Abstract tree node for stream-backed content with a media type, a buffer size and a buffer that
 * subclasses fill in acquireBuffer. Size and hash are read from that buffer, so both throw
 * IllegalStateException until a buffer is acquired and again after close.
 */
package com.peltara.scan;

import java.io.IOException;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.tika.mime.MediaType;

public abstract class StreamResource extends ResourceNode {
	private static final p.d.b LOG = p.d.c.f(StreamResource.class);
	private MediaType type;
	/**
	 * Protected so subclasses can fill and release it; null means no buffer is held.
	 */
	protected StreamContentBuffer buffer;
	protected int bufferSize;

	public StreamResource(String uri, int bufferSize, MediaType type) {
		super(uri);
		this.bufferSize = bufferSize;
		this.type = type;
	}

	@Override
	public void close() {
		super.close();
		this.buffer = null;
	}

	@Override
	public boolean equals(Object object) {

		boolean isEquals = false;

		if (this == object) {
			isEquals = true;
		} else if (object instanceof StreamResource) {
			StreamResource resource = (StreamResource) object;

			// Equality also needs the same concrete class and parent, while hashCode ignores
			// parent; equal objects still share URI, buffer size and type, so their hashes match.
			isEquals = new EqualsBuilder()
					.append(this.getClass(), resource.getClass())
					.append(type, resource.type)
					.append(bufferSize, resource.bufferSize)
					.append(getUri(), resource.getUri())
					.append(getParent(), resource.getParent())
					.isEquals();
		}
		return isEquals;
	}

	public long getSize() {
		if (buffer == null) {
			throw new IllegalStateException("StreamBuffer is not valid.");
		}
		return buffer.getTotalFetched();
	}

	public MediaType getType() {
		return type;
	}

	@Override
	public int hashCode() {
		return new HashCodeBuilder(45, 1495)
				.append(getUri())
				.append(bufferSize)
				.append(type)
				.toHashCode();
	}

	public abstract ContentBuffer acquireBuffer() throws IOException;

	/**
	 * Return the hash of the buffered content.
	 *
	 * @return the hash from the content buffer
	 * @throws IllegalStateException if no buffer has been acquired
	 */
	public byte[] getHash() {
		if (buffer == null) {
			throw new IllegalStateException("StreamBuffer is not valid.");
		}
		return buffer.getHash();
	}

}
