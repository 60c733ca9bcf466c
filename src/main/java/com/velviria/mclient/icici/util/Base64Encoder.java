/*
 * Encodes or decodes a byte range with Android's Base64, appends the result to the given stream
 * and returns how many bytes were written.
 */
package com.velviria.mclient.icici.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Base64 of a byte range into a stream, as ICICIBankUtil calls it.
 */
public class Base64Encoder {

	public static int encode(byte[] data, int off, int length, ByteArrayOutputStream out) {
		// NO_WRAP leaves out line breaks, so 3 input bytes give exactly 4 output bytes.
		byte[] encoded = Base64.encode(data, off, length, Base64.NO_WRAP);
		out.write(encoded, 0, encoded.length);
		return encoded.length;
	}

	public static int decode(byte[] data, int off, int length, ByteArrayOutputStream out) {
		// DEFAULT decoding accepts line breaks; input that is not Base64 makes the platform throw
		// IllegalArgumentException.
		byte[] decoded = Base64.decode(data, off, length, Base64.DEFAULT);
		out.write(decoded, 0, decoded.length);
		return decoded.length;
	}
}
