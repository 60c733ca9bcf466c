/*
 * Runs one call to a server-side adapter procedure through the Worklight client and hands the
 * outcome back on the UI thread. The constructor stores the request code, the JSON body and the
 * adapter and procedure names. setResponseCallback must be called before any response arrives.
 * connect then starts a background thread that creates a client and connects. When the connection
 * succeeds, ConnectionListener posts the request. The procedure reply, or a connection failure, is
 * wrapped into a one-element JSONArray that is passed to the callback.
 */
package com.Talrolio.network;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.velviria.icici.bank.imobile.ApplicationiMobile;
import com.velviria.icici.bank.imobile.IMOBILE;
import com.velviria.icici.bank.imobile.welrolix.ResponseCallback;
import com.velviria.icici.bank.imobile.utils.LogUtils2;
import com.worklight.wlclient.api.WLClient;
import com.worklight.wlclient.api.WLFailResponse;
import com.worklight.wlclient.api.WLResourceRequest;
import com.worklight.wlclient.api.WLResponse;
import com.worklight.wlclient.api.WLResponseListener;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyncAdapter {
	private JSONObject requestObj;
	/**
	 * Holds the result being delivered; connect clears it, and each listener replaces it with a
	 * new one-element array before posting to the UI thread.
	 */
	private JSONArray responseArray;
	private WLClient client;
	private String requestCode;
	private String adapterName;
	private String procedureName;
	/**
	 * Must be set before responses come back, because every delivery path calls it directly.
	 */
	private ResponseCallback responseCallback;

	public AsyncAdapter(String reqcode, JSONObject reqObj, String adapterName,
			String procedureName, Context context, Boolean isJson,
			Boolean filter) {

		this.requestCode = reqcode;
		this.adapterName = adapterName;
		this.requestObj = reqObj;
		this.procedureName = procedureName;
		LogUtils2.logDebug("MyAysncAdapter request info requestObj== "
				+ this.requestObj.toString() + "adaptername : " + this.adapterName+"procedureName : "+this.procedureName);

	}

	// Method to extract the data from the response

	private String extractResult(String responseData) {
		// Null input is returned unchanged.
		if (responseData != null) {
			try {

				String temp[] = responseData.split("result=");

				// When the text contains "result=", the part after its first occurrence is kept
				// minus its final character, e.g. {x result={"a":1}} gives {"a":1}. Otherwise the
				// span from the first "{" to the last "}" is taken.
				if (temp.length > 1)
					responseData = temp[1].substring(0, temp[1].length() - 1);
				else
					responseData = responseData.substring(
							responseData.indexOf("{"),
							responseData.lastIndexOf("}") + 1);

			} catch (Exception e) {
				LogUtils2.logError(Log.getStackTraceString(e));
				// Reached for example when the text has no braces: indexOf returns -1 and
				// substring throws, so the result is null.
				responseData = null;
			}
		}
		return responseData;
	}

	public void connect() {

		responseArray = null;
		// Each call starts its own handler thread, so client creation and connect run off the
		// caller's thread.
		HandlerThread thread = new HandlerThread("asyncadapter");
		thread.start();
		Handler handler = new Handler(thread.getLooper());

		handler.post(new Runnable() {
			public void run() {

				client = WLClient.createInstance(ApplicationiMobile
						.getAppContext());

				// The procedure request is sent only from ConnectionListener.onSuccess, after this
				// connect succeeds.
				client.connect(new ConnectionListener());
			}

		});

	}

	public void setResponseCallback(ResponseCallback callback) {
		this.responseCallback = callback;
	}

	/*
	 * Response listener class to retrieve the response for the procedure call.
	 * 
	 * @success callback on success
	 * 
	 * @failure callback on failure
	 */
	class ProcedureResponseListener implements WLResponseListener {
		@Override
		public void onFailure(WLFailResponse wlFailResponse) {

			LogUtils2.logDebug("AysncAdapter failure in service response :: "
					+ requestCode + ": " + wlFailResponse.getResponseText());
			JSONObject jsonData = null;
			jsonData = new JSONObject();

			// If a put throws, the partly filled object is still delivered below.
			try {

				// Failure results have the shape {reqcode, status "FAIL", data}, where data is the
				// extracted text or null.
				jsonData.put("reqcode", requestCode);
				jsonData.put("status", "FAIL");
				jsonData.put("data",
						extractResult(wlFailResponse.getResponseText()));

			} catch (JSONException e) {
				LogUtils2.logError(Log.getStackTraceString(e));
			}
			responseArray = new JSONArray();
			responseArray.put(jsonData);

			// Delivery is switched to the UI thread through IMOBILE.getInstance().
			IMOBILE.getInstance().runOnUiThread(new Runnable() {
				public void run() {
					responseCallback.onResponse(responseArray);
				}
			});

		}

		@Override
		public void onSuccess(WLResponse wlResponse) {
			LogUtils2.logDebug(" AysncAdapter success in service response  "
					+ requestCode + ": " + wlResponse.getResponseText());
			String serviceResp = wlResponse.getResponseText();
			LogUtils2.logDebug(" AysncAdapter success in service serviceResp =  "
					+ requestCode + ": " + serviceResp);
			JSONObject jsonData = null;
			jsonData = new JSONObject();

			try {
				// Unlike both failure paths, no status key is set here.
				jsonData.put("reqcode", requestCode);

				jsonData.put("data", extractResult(serviceResp));

			} catch (JSONException je) {
				LogUtils2.logError(Log.getStackTraceString(je));
			}
			responseArray = new JSONArray();
			responseArray.put(jsonData);

			IMOBILE.getInstance().runOnUiThread(new Runnable() {
				public void run() {
					responseCallback.onResponse(responseArray);
				}
			});

		}

	}

	/*
	 * Connection listener class to establish connection to the server
	 * 
	 * @success callback will be invoked on the listener after successful
	 * connection.
	 * 
	 * @failure callback will invoked if connection to sever fails.
	 */
	class ConnectionListener implements WLResponseListener {

		@Override
		public void onFailure(WLFailResponse wlFailResponse) {

			LogUtils2.logDebug(" AysncAdapter failure  in connection establishing  "
					+ requestCode + ": " + wlFailResponse.getResponseText());
			JSONObject jsonData = new JSONObject() ;

			try {

				// Connection failures use the same FAIL shape as procedure failures, so the keys
				// alone do not show which step failed.
				jsonData.put("reqcode", requestCode);
				jsonData.put("status", "FAIL");
				jsonData.put("data",
						extractResult(wlFailResponse.getResponseText()));

			} catch (JSONException e1) {
				LogUtils2.logError(Log.getStackTraceString(e1));
			}

			responseArray = new JSONArray();
			responseArray.put(jsonData);

			IMOBILE.getInstance().runOnUiThread(new Runnable() {
				public void run() {
					responseCallback.onResponse(responseArray);
				}
			});

		}

		@Override
		public void onSuccess(WLResponse arg0) {
			LogUtils2.logDebug(" AysncAdapter success  in connection establishing  "
					+ requestCode + ": " + arg0.getResponseText());
			URI adapterPath = null;
			try {
				// Waits 50 ms after connecting before building the request.
				Thread.sleep(50);
				// The path has the form /adapters/<adapterName>/<procedureName>; e.g. adapter A
				// and procedure p give /adapters/A/p.
				adapterPath = new URI("/adapters/" + adapterName + "/"
						+ procedureName);

				WLResourceRequest request = new WLResourceRequest(adapterPath,
						"POST");
				// Timeout is in milliseconds, here 60 seconds.
				request.setTimeout(60000);

				// Adding parameters to the request
				HashMap<String, String> params = new HashMap<String, String>();
				JSONArray jsonArray = new JSONArray();
				jsonArray.put(requestObj.toString());
				// The whole request object travels as one string inside a JSON array under the key
				// params, e.g. {"a":1} becomes ["{\"a\":1}"].
				params.put("params", jsonArray.toString());
				// Sending the request to the MobileFirst Server
				request.send(params, new ProcedureResponseListener());

			} catch (URISyntaxException uriSyntaxException) {
				// On these exceptions only a log entry is written and no listener runs, so the
				// callback is not invoked for this call.
				LogUtils2.logError(Log.getStackTraceString(uriSyntaxException));
			} catch (InterruptedException ie) {
				LogUtils2.logError(Log.getStackTraceString(ie));
			}

		}

	}

}
