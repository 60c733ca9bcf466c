/*
 * Sends one request by HTTP POST to a URL fixed in initialize and returns the whole response body.
 * initialize must run first: it builds the URL from the action parameters, falling back to
 * application string resources, sets the session's signing mode from the scheme, and loads the
 * timeout message. Every failure surfaces as a TechnicalException: a timeout gets code 92023 and
 * the localized message, a non-200 status carries that status and its message, and other I/O
 * errors carry their own message.
 */
package com.velviria.mclient.comms;

import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.core.TechnicalException;
import com.velviria.mclient.util.AppConstantsResolver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;

/**
 * Provides simple HTTP connection without any additional features.
 * 
 *
 */
public class HttpConnection implements Connection {
	private static final int ERR_CLIENT_SOCKET_TIMEOUT = 92023;
	private static final String HOST = "Host";
	private static final String KEY_COMMS_SCHEME = "Comms Scheme";	
	private static final String COMMS_SCHEME = "Comms_Scheme";
	/**
	 * Fixed in initialize, including whatever session id existed at that moment.
	 */
	private String url;
	private String timeoutMessage;

	public byte[] sendRequest(final byte[] request) {
		byte[] response = null;
		HttpURLConnection conn = null;
		
		try {
			URL myurl = new URL(url);
			conn = (HttpURLConnection)myurl.openConnection();
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Length", String.valueOf(request.length));	
			conn.setRequestProperty("Content-Type", "octet/x-application-csam");		
			conn.setDoInput(true);		
			conn.setDoOutput(true);
			conn.setConnectTimeout(1000*60);	
			conn.connect();	

			conn.getOutputStream().write(request);

			// The call waits for the server's reply; -1 means no valid HTTP status came back and
			// is handled as a timeout.
			int responseCode = conn.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK) {				
				response = readAll(conn.getInputStream());
			} else if (responseCode == -1 ) {
				throw new SocketTimeoutException();
			} else {
				throw new TechnicalException("HTTP: "+responseCode+" "+conn.getResponseMessage());
			}

		} catch (SocketTimeoutException stex) {
			TechnicalException tex = new TechnicalException(timeoutMessage);
			tex.setErrorCode(ERR_CLIENT_SOCKET_TIMEOUT);
			throw tex; 
		} catch (IOException e) {
			throw new TechnicalException(e.getMessage());
		} finally {
			// Runs on both success and failure, so the connection is released either way.
			if (conn != null) {
				conn.disconnect();
			}
		}
		return response;
	}

	/**
	 * Copies bytes until the end of the stream; an empty body gives a zero-length array.
	 */
	private byte[] readAll(InputStream inputStream) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int b;
		while ((b = inputStream.read()) != -1)
		{
			out.write(b);
		}
		byte[] result = out.toByteArray();
		return result;
	}

	private String createURL(Map<String,String> actionParams ,HttpSession session,MClientApplication context){
		//get application constants & comms channel settings
		AppConstantsResolver resolver = context.getConstantResolver();
		int hostStringID = (Integer) resolver.getStringValue("Host");
		int schemeStringID = (Integer) resolver.getStringValue("Comms_Scheme");
		StringBuffer url = new StringBuffer();
		// Host and scheme from the action parameters take precedence, and any that are missing
		// fall back to string resources found through the resolver ids.
		String host = (String)actionParams.get("Host");
		String scheme = (String)actionParams.get("Comms Scheme");	
		if(host == null){
			host = context.getString(hostStringID);
		}
		if(scheme == null){
			scheme = context.getString(schemeStringID);
		}
		//toggle session start mode
		session.toggleApplicationSecurity(scheme);
		//create url configuration
		url.append((scheme.indexOf("HTTPS")==-1)?"http://":"https://");
		// The URL is scheme, host, "/" plus the action name, then ".2." for sequence 2 (or "."
		// without one), "action", and the session id; for example, action login with sequence 2
		// gives the path login.2.action followed by the id, which is empty before a session
		// exists.
		url.append(host);
		url.append("/"+(String)actionParams.get("Server Action Name"));
		String sequenceNo = (String)actionParams.get("SequenceNo");
		url.append((sequenceNo == null)? "." : "."+sequenceNo+".");
		url.append("action");
		return url.append((String)session.getID()).toString();
		
	}

	public void initialize(Map<String, String> actionParams,Session session,MClientApplication context) {
		// The session passed in must be an HttpSession or a subclass because of this cast.
		url = createURL(actionParams, (HttpSession)session, context);
		int stringID = (Integer) context.getConstantResolver().getStringValue("SocketTimeout");
		timeoutMessage = context.getString(stringID);
	}
}
