package com.velviria.mclient.action;

import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.comms.HttpConnection;
import com.velviria.mclient.comms.HttpSession;
import com.velviria.mclient.comms.Session;
import com.velviria.mclient.core.TechnicalException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

/**
 * HttpConnection used to check the GPRS connection by sending and
 * receiving messages through a url. In this implementation the apache library is used.
 *
 */
public class GprsCheckConnection extends HttpConnection{
	
	private static final String HOST = "Host_Gprs";
	private static final String KEY_COMMS_SCHEME = "Comms Scheme";
	private String url;
	private String hostString;
	private String schemeString;
	private String requestTimeout;
	

	/**
	 * Host and scheme given here are only fallbacks for when the action params lack them;
	 * requestTimeOut must be a decimal string in milliseconds.
	 */
	public GprsCheckConnection(String hostString, String schemeString,String requestTimeOut) {
		this.hostString = hostString;
		this.schemeString = schemeString;
		this.requestTimeout = requestTimeOut;
		
	}

	/**
	 * Posts the binary request to the url stored as part of the connection state. 
	 * 
	 * @param requestBinary, byte array to be sent to the server.
	 * @return byte array returned from the server and is the response binary.
	 */
	public byte[] sendRequest(byte[] requestBinary) {
		HttpClient httpClient = new DefaultHttpClient();
		// A null or non-numeric timeout throws NumberFormatException here, before the try, so it
		// is not wrapped in TechnicalException.
		httpClient.getParams().setParameter("http.socket.timeout", new Integer(requestTimeout));
		HttpConnectionParams.setSoTimeout(httpClient.getParams(), new Integer(requestTimeout));
        // Connect and read timeouts share one value, so "30000" allows up to 30 seconds for each
        // phase.
        HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), new Integer(requestTimeout));
       
			// url stays null until initialize has run, so initialize must come before every call.
			try {
				// post to the url built at initialization
				HttpPost post = new HttpPost(url);
				post.getParams().setParameter("http.socket.timeout", new Integer(requestTimeout));
				// set up the request entity
				InputStreamEntity en = new InputStreamEntity(new ByteArrayInputStream(
						requestBinary), requestBinary.length);
				post.setEntity(en);

				// get the response 
				HttpResponse response = httpClient.execute(post);

				// parse out the return data
				HttpEntity responseEntity = response.getEntity();

				// The whole response body is buffered in memory before it is returned.
				ByteArrayOutputStream outstream = new ByteArrayOutputStream();
				responseEntity.writeTo(outstream);
				return outstream.toByteArray();
			} catch (IOException e) {
				// IOException, timeouts included, is rethrown as the unchecked TechnicalException.
				throw new TechnicalException(e);
			} finally {
				// Close any expired connections
				httpClient.getConnectionManager().closeExpiredConnections();
				}
	}

	public void initialize(Map<String, String> actionParams,
			Session session, MClientApplication appContext) {
		
			// session must be an HttpSession or this cast throws ClassCastException.
			this.url = createURL(actionParams,(HttpSession) session,appContext);
	}

	/**
	 * Internal function for creation of the url to send the binary to.
	 * @param actionParams - the parameters used to construct the URL.
	 * @param session - the session for setting the session id in the URL.
	 * @param application - the MClientApplication.
	 * @return String representing the URL.
	 */
	private String createURL(Map<String, String> actionParams, HttpSession session,
			MClientApplication application) {
		StringBuffer url = new StringBuffer();
		
		// Action params win; the constructor values apply only when a key is absent or maps to
		// null.
		String host = actionParams.get(HOST);
		String commsScheme = actionParams.get(KEY_COMMS_SCHEME);
		
		if(host == null){
			host = hostString;
		}
		
		if(commsScheme == null){
			commsScheme = schemeString;
		}
		
		
		url.append(commsScheme.indexOf("HTTP") != -1 ? "http://" : "https://");
		url.append(host);
		url.append("/"
				+ (String) actionParams.get("Server Action Name"));

		return url.append((String) session.getID()).toString();
	}

}
