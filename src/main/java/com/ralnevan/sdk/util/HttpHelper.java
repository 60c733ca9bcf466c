/*
 * Sends a GET or POST through HttpURLConnection with 30-second connect and read timeouts. It
 * returns the status code and the whole body as a UTF-8 string, and it disconnects in every case.
 * Error statuses do not throw; only I/O failures do.
 */
package com.ralnevan.sdk.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP calls to the Ralnevan service; the body of any answer (error answers too) is read
 * as text.
 */
public final class HttpHelper {

	public static class Response {
		private final int httpResponseCode;
		private final String responseMessage;

		public Response(int httpResponseCode, String responseMessage) {
			this.httpResponseCode = httpResponseCode;
			this.responseMessage = responseMessage;
		}

		public int getHttpResponseCode() {
			return httpResponseCode;
		}

		public String getResponseMessage() {
			return responseMessage;
		}
	}

	private HttpHelper() {
	}

	public static Response get(String url) throws IOException {
		return send("GET", url, null, null);
	}

	public static Response post(String url, String body, String contentType) throws IOException {
		return send("POST", url, body, contentType);
	}

	private static Response send(String method, String url, String body, String contentType) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod(method);
			connection.setConnectTimeout(30000);
			connection.setReadTimeout(30000);
			if (body != null) {
				connection.setDoOutput(true);
				// "json" and a null content type both become application/json. Any other value is
				// sent as given.
				connection.setRequestProperty("Content-Type", contentType == null || "json".equals(contentType) ? "application/json" : contentType);
				OutputStream out = connection.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			int code = connection.getResponseCode();
			// For codes of 400 and above the body is on the error stream, and getInputStream would
			// throw there. getErrorStream may return null, which leaves the text empty.
			InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
			String text = "";
			if (in != null) {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				// read returns -1 at end of stream, so the > 0 test stops the loop.
				while ((n = in.read(buffer)) > 0) {
					bytes.write(buffer, 0, n);
				}
				in.close();
				text = bytes.toString("UTF-8");
			}
			return new Response(code, text);
		} finally {
			connection.disconnect();
		}
	}
}
