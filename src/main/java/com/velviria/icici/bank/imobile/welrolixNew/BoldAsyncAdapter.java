/*
 * Sends one JSON request to a server adapter procedure through the WLClient API and hands the
 * outcome to a ResponseCallback as a one-element JSONArray on the UI thread. execute posts to a
 * new HandlerThread, which creates and connects a client; MyConnectionListener then sends a POST
 * to the procedure with MyInvokeListener as its listener. Every delivered result carries the
 * request code and a "data" string cut from the response text by getJsonResponseString, and
 * failures also carry status "FAIL". setResponseListener must be called before any response
 * arrives, because each delivery calls the listener directly. The client and connected flag are
 * static, so all instances share them.
 */
package com.velviria.icici.bank.imobile.welrolixNew;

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

import storage.prefs.TraceLogger;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BoldAsyncAdapter {
	
	private String reqCode;
	private String procedureName;
	private String adaptername;
	private Context mContext;
	static WLClient client;
	private static boolean connected = false;
    private JSONObject requestObj;
    private ResponseCallback listener;
    /**
     * Rebuilt for each delivery and read later inside the UI-thread runnable rather than captured
     * as a local.
     */
    private JSONArray array = null;
    
    public BoldAsyncAdapter(String reqcode,JSONObject reqjsonObj,String adapterName,String procName,Context context,Boolean iscalledFromPreprocess,Boolean isCalledFromAccsumm){
    	
    	this.reqCode=reqcode;
    	adaptername=adapterName;
    	mContext=context;
    	requestObj=reqjsonObj;
		procedureName=procName;
		LogUtils2.logDebug("BoldAysncAdapter request info requestObj== "+requestObj.toString()+"adaptername : "+adaptername+"procedureName : "+procedureName);
    
	}
    
    /**
     * Pulls the JSON part out of a response text. For "x[result={"a":1}]" the split on "result="
     * gives "{"a":1}]" and the last character is dropped, giving {"a":1}. Without that marker it
     * keeps the span from the first "{" to the last "}". Null input returns null.
     */
    private String getJsonResponseString(String serviceResp) {
    	try{
			if(serviceResp != null){
			    String[] dataSplitter = serviceResp.split("result=");
			    if(dataSplitter.length > 1){
			    	serviceResp = dataSplitter[1].substring(0,dataSplitter[1].length()-1);
			    }else{
			    	// With no braces, indexOf returns -1, substring throws, and the catch turns
			    	// the result into null.
			    	serviceResp = serviceResp.substring(serviceResp.indexOf("{"), (serviceResp.lastIndexOf("}"))+1);
			    }
			}
    	}catch(Exception e){
    		// Response could not be extracted; return null.
    		LogUtils2.logError(Log.getStackTraceString(e));
    		serviceResp=null;
    	}
		return serviceResp;
	}
    
	public void execute(){
		 array=null;
		    // Runs the connect call off the caller's thread so the network steps do not block the
		    // UI.
		    HandlerThread handlerThread = new HandlerThread("BoldAsyncAdapter");
			handlerThread.start();

	        Handler handlerLogin = new Handler(handlerThread.getLooper());
	        handlerLogin.post(new Runnable() {
	          @Override
	          public void run() {
	        	//creates a client instance and connect to mfp.
	  				client = WLClient.createInstance(ApplicationiMobile.getAppContext());
	  				client.connect(new MyConnectionListener());
	          }
	        });
	}
	
	public void setResponseListener(ResponseCallback res){
		listener=res;
	}
	
    /**
     * Context stays null with this constructor; execute uses the application context instead.
     */
    public BoldAsyncAdapter(String reqcode,JSONObject reqjsonObj,String adapterName,String procName) {
    	
    	this.reqCode=reqcode;
    	requestObj=reqjsonObj;
    	adaptername=adapterName;
    	procedureName=procName;
    	LogUtils2.logDebug("BoldAysncAdapter request info requestObj== "+requestObj.toString()+"adaptername : "+adaptername+"procedureName : "+procedureName);
}
 
	// When the connection succeeds, make the adapter call.
	class MyConnectionListener implements WLResponseListener {
			@Override
			public void onFailure(WLFailResponse wlFailResponse) {
				TraceLogger.log(" AysncAdapter failure  in connection establishing  "+reqCode+": "+wlFailResponse.getResponseText());
				
				// A failed connection is reported in the same shape as a failed service call, so
				// the callback needs only one parsing path.
				JSONObject responseObj = new JSONObject();
				try {
					responseObj.put("reqcode",reqCode);
					responseObj.put("status", "FAIL");
					responseObj.put("data", getJsonResponseString(wlFailResponse.getResponseText()));
				} catch (JSONException e1) {
					LogUtils2.logError(Log.getStackTraceString(e1));
				}
				array=new JSONArray();
				array.put(responseObj);
				IMOBILE.getInstance().runOnUiThread(new Runnable() {				
					@Override
					public void run() {
						listener.onResponse(array);				
					}
				});
				
			}

			@Override
			public void onSuccess(WLResponse wlResponse) {
				TraceLogger.log(" AysncAdapter success  in connection establishing  "+reqCode+": "+wlResponse.getResponseText());
				connected = true;

				// Short delay before sending the request
				try {
					// Waits 50 ms on the callback thread before building the request.
					Thread.sleep(50);

					// Bold Adapter Call
					String path = "/adapters/"+adaptername+"/"+procedureName;
					URI adapterPath = new URI(path);
					WLResourceRequest request = new WLResourceRequest(adapterPath,	"POST");

					// Timeout in milliseconds: 60 seconds.
					request.setTimeout(60000);
				
					HashMap<String,String> params=new HashMap<String,String>();
					JSONArray jsonArray=new JSONArray();
					// The request object goes in as one string element, so {"k":"v"} becomes
					// ["{\"k\":\"v\"}"] under the "params" form key.
					jsonArray.put(requestObj.toString());
					
					params.put("params", jsonArray.toString());
					
					request.send(params, new MyInvokeListener());
					
 
				} catch (URISyntaxException e) {
					LogUtils2.logError(Log.getStackTraceString(e));
				} catch (InterruptedException e) {
					LogUtils2.logError(Log.getStackTraceString(e));
				}
			}
	}
	
	 

	class MyInvokeListener implements WLResponseListener {

		@Override
		public void onFailure(WLFailResponse wlFailResponse) {		
			TraceLogger.log("AysncAdapter failure in service response :: "+reqCode+": "+wlFailResponse.getResponseText());
			
			JSONObject responseObj = new JSONObject();
			try {
				responseObj.put("reqcode",reqCode);
				responseObj.put("status", "FAIL");
				responseObj.put("data", getJsonResponseString(wlFailResponse.getResponseText()));
			} catch (JSONException e1) {
				LogUtils2.logError(Log.getStackTraceString(e1));
			}
			array=new JSONArray();
			array.put(responseObj);
			IMOBILE.getInstance().runOnUiThread(new Runnable() {				
				@Override
				public void run() {
					listener.onResponse(array);				
				}
			});
		}

		 
		@Override
		public void onSuccess(WLResponse response) {
			TraceLogger.log(" AysncAdapter success in service response  "+reqCode+": "+response.getResponseText());
			 String serviceResp= response.getResponseText();
			 LogUtils2.logDebug(" AysncAdapter success in service serviceResp =  "+reqCode+": "+serviceResp);
			 
			JSONObject responseObj = new JSONObject();
			try {
				responseObj.put("reqcode",reqCode);
				// No "status" key is set on success; only the failure paths add "FAIL".
				responseObj.put("data", getJsonResponseString(serviceResp));
			} catch (JSONException e1) {
				LogUtils2.logError(Log.getStackTraceString(e1));
			}
			array=new JSONArray();
			array.put(responseObj);
			
			IMOBILE.getInstance().runOnUiThread(new Runnable() {				
				@Override
				public void run() {
					listener.onResponse(array);				
				}
			});
		}
		 
			 
	}
	   

}
