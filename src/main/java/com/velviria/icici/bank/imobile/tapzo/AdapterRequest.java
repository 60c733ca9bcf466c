/*
 * Runs one call to a Worklight adapter procedure off the caller's thread and reports the outcome
 * to a ResponseCallback as a one-element JSON array. execute starts a new HandlerThread, which
 * creates the shared static WLClient and connects. After a successful connect, the params are
 * POSTed to /adapters/<adapterName>/<procedureName> as a JSON array string under the form key
 * "params". A connect or procedure failure yields {reqcode, status: FAIL, data}; a procedure
 * success yields {reqcode, data} with no status. setCallback must come before execute, since the
 * listeners call the callback without a null check.
 */
package com.velviria.icici.bank.imobile.tapzo;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.velviria.icici.bank.imobile.ApplicationiMobile;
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

public class AdapterRequest{

    /**
     * Static, so each execute replaces the one client that all instances share.
     */
    static WLClient client ;
    private String requestCode;
    private JSONObject params;
    /**
     * Rebuilt on each result; execute resets it to null first.
     */
    private JSONArray responseArray;
    private String adapterName ;
    private String procedureName;
    private ResponseCallback callback ;

    /**
     * Runs on the handler thread: builds the client from the application context and connects,
     * with ConnectListener receiving the outcome.
     */
    class ConnectRunnable implements Runnable
    {
        @Override
        public void run() {
            client =WLClient.createInstance(ApplicationiMobile.getAppContext());
            client.connect(new ConnectListener());

        }
    }

    class ConnectListener implements WLResponseListener
    {
        @Override
        public void onFailure(WLFailResponse wlFailResponse)
        {
            LogUtils2.logDebug(" TapzoAysncAdapter failure  in connection establishing  " + requestCode + ": " + wlFailResponse.getResponseText());

            JSONObject respobj = new JSONObject();
            try
            {
                respobj.put("reqcode",requestCode);
                respobj.put("status","FAIL");
                // data holds the extracted payload string; when extraction returns null,
                // JSONObject.put removes the key, so "data" is absent.
                respobj.put("data",extractResult(wlFailResponse.getResponseText()));
            }
            catch (JSONException e)
            {
                LogUtils2.logError(Log.getStackTraceString(e));
            }
            responseArray = new JSONArray();
            responseArray.put(respobj);
            callback.onResponse(responseArray);
        }

        @Override
        public void onSuccess(WLResponse wlResponse)
        {
            LogUtils2.logDebug(" TapzoAsyncAdapter success  in connection establishing  " + requestCode + ": " + wlResponse.getResponseText());
            try {
                // If this sleep is interrupted, the error is only logged and no request is sent,
                // so the callback is never called.
                Thread.sleep(50);
                // Example: adapterName "Acct" and procedureName "getList" give
                // /adapters/Acct/getList.
                String path = "/adapters/" + adapterName + "/" + procedureName;
                URI adapterPath;
                adapterPath = new URI(path);
                WLResourceRequest request = new WLResourceRequest(adapterPath, WLResourceRequest.POST);
                // 60000 ms, a 60 second timeout for the procedure call.
                request.setTimeout(60000);
                HashMap<String,String> map =new HashMap<>();
                JSONArray array = new JSONArray();
                // params is added as a string, so {"id":"1"} is sent as params=["{\"id\":\"1\"}"],
                // an array holding one JSON string.
                array.put(params.toString());
                map.put("params", array.toString());
                request.send(map, new AdapterResponseListener());
            } catch (URISyntaxException e) {
                LogUtils2.logError(Log.getStackTraceString(e));
            }catch (InterruptedException e){
                LogUtils2.logError(Log.getStackTraceString(e));
            }

        }
    }

    class AdapterResponseListener implements WLResponseListener
    {

        @Override
        public void onFailure(WLFailResponse wlFailResponse)
        {
            LogUtils2.logDebug("TapzoAysncAdapter failure in service response :: " + requestCode + ": " + wlFailResponse.getResponseText());
            JSONObject respobj = new JSONObject();
            try
            {
                respobj.put("reqcode",requestCode);
                respobj.put("status","FAIL");
                respobj.put("data", extractResult(wlFailResponse.getResponseText()));
            }
            catch (JSONException e)
            {
                LogUtils2.logError(Log.getStackTraceString(e));
            }
            responseArray = new JSONArray();
            responseArray.put(respobj);
            callback.onResponse(responseArray);
        }

        @Override
        public void onSuccess(WLResponse wlResponse)
        {

            LogUtils2.logDebug(" TapzoAysncAdapter success in service response  " + requestCode + ": " + wlResponse.getResponseText());
            String serviceResp = wlResponse.getResponseText();
            LogUtils2.logDebug(" AysncAdapter success in service serviceResp =  " + requestCode + ": " + serviceResp);

            JSONObject respobj = new JSONObject();
            try
            {
                respobj.put("reqcode",requestCode);
                respobj.put("data",wlResponse.getResponseJSON());
            } catch (JSONException e) {
                LogUtils2.logError(Log.getStackTraceString(e));
            }
            responseArray = new JSONArray();
            responseArray.put(respobj);
            callback.onResponse(responseArray);
        }
    }

    /**
     * requestObj must be non-null because it is logged here through toString.
     */
    public AdapterRequest(String requestCode, JSONObject requestObj, String adapterName , String  procedureName, Context context, Boolean oaiMoratorium, Boolean theftBarring)
    {

        this.requestCode= requestCode;
        this.adapterName=adapterName;
        this.params= requestObj;
        this.procedureName=procedureName;


        LogUtils2.logDebug("TapzoAysncAdapter request info requestObj== " + this.params.toString()
        + "adaptername : " + this.adapterName + "procedureName : " + this.procedureName);

    }

    public void execute()
    {
        responseArray = null;

        // Each execute starts its own thread and looper, so connecting and the follow-up request
        // run off the caller's thread.
        HandlerThread t = new HandlerThread("asyncadapter");
        t.start();
        Handler handler = new Handler(t.getLooper());
        handler.post(new ConnectRunnable());
    }

    public void setCallback(ResponseCallback callback) {
        this.callback = callback;
    }

    // Pulls the JSON payload out of a failure response text; null if it cannot be found
    private String extractResult(String serviceResp)
    {
        String respJSONStr = null;
        try
        {
            if (serviceResp != null)
            {
                // Example: text "x result={\"a\":1}]" splits into "x " and "{\"a\":1}]", and the
                // next line drops the final character to leave {"a":1}. Only the segment after the
                // first "result=" is used.
                String respJsonArr[] = serviceResp.split("result=");

                if (respJsonArr.length > 1) {
                    respJSONStr = respJsonArr[1].substring(0, respJsonArr[1].length() - 1);

                }
                else
                {
                    // Without "result=", the text from the first { to the last } is taken; with no
                    // brace, indexOf gives -1, substring throws, and the catch returns null.
                    respJSONStr = serviceResp.substring(serviceResp.indexOf("{"), serviceResp.lastIndexOf("}") + 1);
                }
            }
        }
        catch (Exception e)
        {
            respJSONStr = null;
            LogUtils2.logError(Log.getStackTraceString(e));
        }
        return respJSONStr;
    }
}
