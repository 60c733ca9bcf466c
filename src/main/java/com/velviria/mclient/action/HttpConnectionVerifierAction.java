/*
 * Checks that the configured GPRS host answers an HTTP POST. In the background step it builds a
 * GprsCheckConnection from resource defaults and the action's timeout, posts a zero-filled payload
 * and keeps the reply. When the progress dialog closes, ProgressBarAction calls either
 * onExecutionSuccess, which shows the configured success text, or handleException, which shows the
 * exception text.
 */
package com.velviria.mclient.action;

import com.velviria.mclient.activity.MClientActivity;
import com.velviria.mclient.activity.MClientApplication;
import com.velviria.mclient.comms.HttpSession;
import com.velviria.mclient.core.MessageDialog;
import com.velviria.mclient.util.AppConstantsResolver;

public class HttpConnectionVerifierAction extends ProgressBarAction{
	
	/**
	 * Set in doProgressExecute and read again in onExecutionSuccess, which only runs after it.
	 */
	MClientActivity activity;
	AppConstantsResolver resolver;
	/** Parameter that is the host **/
	private static final String HOST = "Host_Gprs";
	
	/** Parameter from action the data size **/
	private static final String KEY_DATA_SIZE = "Data Size";
	private static final String COMMS_SCHEME = "Comms_Scheme";

	private static final String REQUEST_TIME_OUT = "Request Timeout";

	private GprsCheckConnection connectionAction;
	private byte[] response;
	
	/** Sends a test request to the configured host and keeps the response **/
	protected void doProgressExecute() throws Exception {
		activity = (MClientActivity) contextAsActivity();
		MClientApplication application = activity.getMClientApplication();
			resolver = (AppConstantsResolver) application.getConstantResolver();
			String hostString = application.getString(resolver.getStringValue(HOST));
			String schemeString = application.getString(resolver.getStringValue(COMMS_SCHEME));
			// sendRequest passes this to new Integer for the socket and connect timeouts, in
			// milliseconds; if it is absent or not a number, the NumberFormatException reaches
			// handleException.
			String requestTimeOut = (String) actionParams.get(REQUEST_TIME_OUT);
			connectionAction = new GprsCheckConnection(hostString,schemeString,requestTimeOut);
			connectionAction.initialize(actionParams,new HttpSession(), application);
			response = connectionAction.sendRequest(getRequest());
	}
	
	protected void onExecutionSuccess(){
		if(response!=null){
		String gprsSuccessMessage = (String) activity.getString(resolver.getStringValue("gprs_success_message"));
		String messageTitle = "Info:";
		MessageDialog successMessageScreen = new MessageDialog(messageTitle, 1, gprsSuccessMessage);
		successMessageScreen.show(activity);
		}
	}
	
	/**
	 * Gets the data needed to send to the server.
	 * @return byte array used as a payload.
	 */
	private byte[] getRequest() {
		String str = actionParams.get(KEY_DATA_SIZE);
		// With no "Data Size" the payload is one byte; "512" gives 512 zero bytes, and a
		// non-numeric value throws NumberFormatException.
		int size = 1;
		if(str != null) {
			size = Integer.valueOf(str);
		}
		return new byte[size];
	}
	
	protected void handleException(Exception e){
		MessageDialog errorMessageScreen = new MessageDialog("Error:", 1, e.toString());
		errorMessageScreen.show(contextAsActivity());
	}

}
