/*
 * Runs the clear on the UI thread, where WebView methods must be called. It reports either OK or
 * an error string back to JavaScript once, with keep-callback off so the callback is released
 * after that result. Actions other than "clear" return false, which Cordova treats as an unknown
 * action. The callback context is kept in a field so the Runnable can reach it.
 */
package com.velviria.icici.bank.imobile;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Cordova plugin that clears the WebView cache on the "clear" action.
 */
public class Cache extends CordovaPlugin {

    private CallbackContext callbackContext;

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        if (action.equals("clear")) {
            this.callbackContext = callbackContext;
            final Cache cache = this;
            this.cordova.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Passing true also deletes the disk cache files, not only the in-memory
                        // cache.
                        cache.webView.clearCache(true);
                        PluginResult pr = new PluginResult(PluginResult.Status.OK);
                        pr.setKeepCallback(false);
                        cache.callbackContext.sendPluginResult(pr);
                    } catch (Exception ex) {
                        PluginResult pr = new PluginResult(PluginResult.Status.ERROR, "Error while clearing webview cache.");
                        pr.setKeepCallback(false);
                        cache.callbackContext.sendPluginResult(pr);
                    }
                }
            });
            return true;
        } else {
            return false;
        }
    }
}
