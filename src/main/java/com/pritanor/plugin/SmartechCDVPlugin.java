/*
 * Handles the Cordova "login" action by passing the first JavaScript argument as the user identity
 * to the SDK singleton and reporting the outcome through the callback context.
 */
package com.pritanor.plugin;

import android.content.Context;
import android.util.Log;

import com.velviria.icici.bank.imobile.utils.LogUtils2;
import com.pritanor.android.Smartech;

import java.lang.ref.WeakReference;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class SmartechCDVPlugin extends CordovaPlugin {

    /**
     * The SDK instance is obtained with a weak reference to the given context before logging in.
     * Any exception is logged with its stack trace and returned to JavaScript as an error string
     * that carries its message.
     */
    private void performLogin(Context context, String currentString, CallbackContext callbackContext){
        try {
            Smartech.getInstance(new WeakReference<Context>(context)).login(currentString);
            callbackContext.success("Login Successfully!");
        } catch (Exception e) {
            LogUtils2.logError(Log.getStackTraceString(e));
            callbackContext.error("Exception: " + e.getMessage());
        }
    }

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
        try {
            Context context = cordova.getActivity().getApplicationContext();
            if (action.equals("login")) {
                String currentString = args.getString(0);
                String message = "login action called. identity=" + currentString;
                performLogin(context, currentString, callbackContext);
            }
            // Every action returns true, including unknown ones, which get no callback reply. A
            // false result comes only from getString throwing when args has no element at index 0.
            return true;
        } catch (JSONException e) {
            LogUtils2.logError(Log.getStackTraceString(e));
            return false;
        }
    }
}
