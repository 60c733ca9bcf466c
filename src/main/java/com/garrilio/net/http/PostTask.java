package com.garrilio.net.http;

import com.garrilio.cache.key.CacheKey;
import com.garrilio.messaging.chat.client.core.json.JsonObject2;
import com.garrilio.messaging.chat.client.core.json.ParseException2;
import com.garrilio.messaging.chat.client.core.json.StreamParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import tracking.network.url.instrument.ClickTracker;

/**
 * The Class PostTask.
 */
public class PostTask implements Runnable {
	
	/** The timeout. */
	private final int timeout;
	
	/** The method. */
	private final String method;
	
	/** The access key. */
	private final CacheKey accessKey;
	
	/** The params. */
	private final Map<String, Object> params;
	
	/** The listener. */
	private final ResponseListener2 listener;
	
	/** The user agent. */
	private final String userAgent;
	
	/**
	 * Instantiates a new post task.
	 *
	 * @param timeout
	 *            the timeout
	 * @param key
	 *            the key
	 * @param userAgent
	 *            the user agent
	 * @param method
	 *            the method
	 * @param postParams
	 *            the post params
	 * @param listener
	 *            the listener
	 */
	public PostTask(int timeout, CacheKey key, String userAgent, String method, Map<String, Object> postParams,
			ResponseListener2 listener) {
		this.timeout = timeout;
		this.accessKey = key;
		this.userAgent = userAgent;
		this.method = method;
		this.params = postParams;
		this.listener = listener;
	}
	
	/**
	 * Runs this operation.
	 */
	@Override
	public void run() {
		HttpURLConnection connection;
		OutputStreamWriter wr;
		String auth;
		String urlString = AuthHeaders.buildUrl(accessKey.getTimestamp(), accessKey.getSuffix(), method);
		
		try {
			StringBuilder sb = new StringBuilder();
			// Build the actual parameter bodies
			if (params != null && params.size() > 0) {
				
				for (String key : params.keySet()) {
					// A null value throws NullPointerException here, which neither catch below
					// handles, so run() ends without calling the listener.
					String value = params.get(key).toString();
					// Every pair gets a trailing "&", e.g. {q=x y} gives "q=x+y&"; null or empty
					// params send an empty body.
					sb.append(URLEncoder.encode(key, "UTF-8")).append("=").append(URLEncoder.encode(value, "UTF-8"))
							.append("&");
				}
			}
			// Create the connection and use it to POST to the server. Get the response
			URL url = new URL(urlString);
			URLConnection con = url.openConnection();
			ClickTracker.track(con);
			connection = (HttpURLConnection) con;
			// A timeout of zero or less falls back to 30000 ms for both the connect and read
			// timeouts.
			connection.setConnectTimeout(timeout > 0 ? timeout : 30000);
			connection.setReadTimeout(timeout > 0 ? timeout : 30000);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			connection.setRequestProperty("User-Agent", (userAgent != null ? userAgent : AuthHeaders.getUserAgent()));
			connection.setRequestProperty("Accept-Encoding", "gzip");
			auth = (AuthHeaders.getAuthorization(accessKey.getKey()));
			connection.setRequestProperty("Authorization", auth);
			
			wr = new OutputStreamWriter(ClickTracker.getOutputStream(connection));
			wr.write(sb.toString());
			wr.flush();
			// close the writer;
			wr.close();
			
			// create the reader and read the response
			
			InputStream inputStream = null;
			try {
				
				// Only an exact "gzip" value is decompressed; any other encoding is read as-is.
				if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
					inputStream = new GZIPInputStream(ClickTracker.getInputStream(connection));
				} else {
					inputStream = ClickTracker.getInputStream(connection);
				}
				JsonObject2 response = new JsonObject2(new StreamParser(inputStream));
				
				// close the reader;
				inputStream.close();
				
				if (listener != null) {
					// Only a Status of exactly "success" counts; anything else goes to onError
					// with Code, or -1 when Code is absent.
					if ("success".equals(response.optString("Status"))) {
						listener.onSuccess(response);
					} else {
						listener.onError(response.optInt("Code", -1), response.optString("Message"), response);
					}
				}
				
			} catch (ParseException2 pe) {
				if (listener != null) {
					// -102 marks an unparseable body; no JSON is passed because none was read.
					listener.onError(-102, "Response from server was not understood", null);
				}
			} catch (IOException e) {
				if (listener != null) {
					// This catch covers I/O errors while reading the reply; the outer catch covers
					// opening the connection, setting headers and writing the body.
					listener.onFailure(e);
				}
				
			}
		} catch (IOException e2) {
			if (listener != null) {
				listener.onFailure(e2);
			}
			
		}
		
	}
	
}
