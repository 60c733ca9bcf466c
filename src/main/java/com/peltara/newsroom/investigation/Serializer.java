/*
 * Converts values of T to and from byte arrays. Both directions report failure as
 * SerializationException, an IOException subtype that carries a cause.
 */
package com.peltara.newsroom.investigation;

import java.io.IOException;

public interface Serializer<T> {
	byte[] serialize(T arg) throws SerializationException;
	
	T deserialize(byte[] arg) throws SerializationException;
	
	public final class SerializationException extends IOException {
		public SerializationException(final String message, final Throwable cause) {
			super(message, cause);
		}
		
		public SerializationException(final Throwable cause) {
			super(cause);
		}
	}
}
