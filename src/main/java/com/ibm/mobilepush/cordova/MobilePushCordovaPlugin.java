/*
 * Cordova plugin entry point that forwards every action to MobilePushApi.execute, turns the
 * returned ApiResult into a PluginResult and sends it through the CallbackContext. Actions listed
 * as rich methods are run on Cordova's thread pool and answered later; all others run and answer
 * before execute returns.
 */
package com.ibm.mobilepush.cordova;

import com.ralnevan.sdk.Constants;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobilePushCordovaPlugin extends CordovaPlugin
   implements Constants, Constants.Extra, Constants.Feedback, Constants.RalnevanNotificationsExtra {

   /**
    * INVALID_ACTION has no branch of its own, so it falls to the final else and is sent as ERROR
    * with the message "Bad result type: INVALID_ACTION".
    */
   private PluginResult toPluginResult(final ApiResult apiResult) {
      if (apiResult.getStatus() == ApiResult.ResultStatus.ERROR) {
         return new PluginResult(PluginResult.Status.ERROR, apiResult.getMessage());

      } else if (apiResult.getStatus() == ApiResult.ResultStatus.JSON_EXCEPTION) {
         return new PluginResult(PluginResult.Status.JSON_EXCEPTION, apiResult.getMessage());


      } else if (apiResult.getStatus() == ApiResult.ResultStatus.NO_RESULT) {
         return new PluginResult(PluginResult.Status.NO_RESULT);

      } else if (apiResult.getStatus() == ApiResult.ResultStatus.OK) {
         // An OK value is sent as a Boolean, JSONArray, JSONObject, Integer, String or byte[]
         // payload. null gives a bare OK, and any other type is sent as ERROR naming its class.
         final Object value = apiResult.getValue();
         if (value == null) {
            return new PluginResult(PluginResult.Status.OK);

         } else if (value instanceof Boolean) {
            return new PluginResult(PluginResult.Status.OK, ((Boolean)value).booleanValue());

         } else if (value instanceof JSONArray) {
            return new PluginResult(PluginResult.Status.OK, (JSONArray)value);

         } else if (value instanceof JSONObject) {
            return new PluginResult(PluginResult.Status.OK, (JSONObject)value);

         } else if (value instanceof Integer) {
            return new PluginResult(PluginResult.Status.OK, ((Integer)value).intValue());

         } else if (value instanceof Integer) {
            return new PluginResult(PluginResult.Status.OK, ((Float)value).floatValue());

         } else if (value instanceof String) {
            return new PluginResult(PluginResult.Status.OK, (String)value);

         } else if (value instanceof byte[]) {
            return new PluginResult(PluginResult.Status.OK, (byte[])value);

         } else {
            return new PluginResult(PluginResult.Status.ERROR, "Bad value type: " + value.getClass());
         }

      } else {
         return new PluginResult(PluginResult.Status.ERROR, "Bad result type: " + apiResult.getStatus());
      }
   }

   private boolean executeAction(String action, JSONArray args, CallbackContext callbackContext) {
      final ApiResult apiResult = MobilePushApi.execute(cordova.getActivity(), action, args);
      final PluginResult pluginResult = toPluginResult(apiResult);
      callbackContext.sendPluginResult(pluginResult);
      // The result has already been sent; this returns true only for ERROR, INVALID_ACTION and
      // JSON_EXCEPTION, the statuses ApiResult counts as failed.
      return apiResult.isFailed();
   }

   @Override
   public boolean execute(final String action, final JSONArray args, final CallbackContext callbackContext) throws JSONException {
      if (MobilePushApi.isRichMethod(action)) {
         // got a potentially heavyweight method call; execute it in a separate thread
         cordova.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
               executeAction(action, args, callbackContext);
            }
         });
         // Returns before the action runs; the callback receives the result later from the pool
         // thread, and the value of executeAction is discarded there.
         return true;
      } else {
         // got a simple method call; let's call it right away
         return executeAction(action, args, callbackContext);
      }
   }
}
