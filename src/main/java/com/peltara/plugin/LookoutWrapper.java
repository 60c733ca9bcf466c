/*
 * Bridges JavaScript calls from a Cordova web view to the SdkSecurity, SdkCoreSecurity,
 * SdkAppSecurity, SdkDeviceSecurity and SdkNetworkSecurity classes. The plugin's execute method
 * receives an action name and a JSONArray of arguments, moves the work off the web view thread
 * onto Cordova's thread pool, and then posts most SDK calls onto the activity's UI thread. Results
 * come back through one LookoutSdkSecurityListener per call. It wraps each SDK event as a tagged
 * string and keeps the JavaScript callback open, so a single call can receive many later events.
 * The API key and the Application live in fields that each initialize action overwrites before
 * use.
 */
package com.peltara.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.peltara.sdkappsecurity.SdkAppSecurity;
import com.peltara.sdkappsecurity.SdkAppSecurityListener;
import com.peltara.sdkappsecurity.SdkAppSecurityStatus;
import com.peltara.sdkcoresecurity.SdkCoreConfig;
import com.peltara.sdkcoresecurity.SdkCoreConfig.OperationalMode;
import com.peltara.sdkcoresecurity.SdkCoreConfig.SdkCoreConfigBuilder;
import com.peltara.sdkcoresecurity.SdkCoreSecurity;
import com.peltara.sdkcoresecurity.SdkCoreSecurity.LogLevel;
import com.peltara.sdkcoresecurity.SdkCoreSecurity.Region;
import com.peltara.sdkcoresecurity.SdkCoreSecurityListener;
import com.peltara.sdkcoresecurity.SdkInitException;
import com.peltara.sdkcoresecurity.SdkRetryConfig;
import com.peltara.sdkcoresecurity.SdkRetryConfig.SdkRetryConfigBuilder;
import com.peltara.sdkdevicesecurity.SdkDeviceSecurity;
import com.peltara.sdkdevicesecurity.SdkDeviceSecurityListener;
import com.peltara.sdkdevicesecurity.SdkDeviceSecurityStatus;
import com.peltara.sdknetworksecurity.SdkNetworkSecurity;
import com.peltara.sdknetworksecurity.SdkNetworkSecurityListener;
import com.peltara.sdknetworksecurity.SdkNetworkSecurityStatus;
import com.peltara.sdksecurity.SdkSecurity;
import com.peltara.sdksecurity.SdkSecurityConfig;
import com.peltara.sdksecurity.SdkSecurityConfig.SdkSecurityConfigBuilder;
import com.peltara.sdksecurity.SdkSecurityListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.apache.logging.log4j.EventLogger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LookoutWrapper extends CordovaPlugin
{
    public android.app.Activity activity;
    private Application mApplication;
    /**
     * Holds the key from the most recent initialize action, read later inside the UI-thread
     * runnable; a second initialize call in between would replace it before the first runnable
     * reads it.
     */
    private String LOOKOUT_API_KEY = "";
    private static Context context;
    private static final String TAG = "LookoutWrapper";
    private EventLogger mEventLogger;
    private long mStartTime;
    /**
     * Shared with the inner listener, which serializes every status object to pretty-printed JSON
     * through this single instance.
     */
    private ObjectMapper mapper = new ObjectMapper();

    /**
     * Captures the host Application once Cordova attaches the plugin; execute captures it again on
     * every call, so a value set by the constructor below does not survive.
     */
    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView)
    {
        super.initialize(cordova, webView);
        mApplication = cordova.getActivity().getApplication();
    }

    /**
     * The Application passed here is replaced as soon as Cordova calls initialize or execute.
     */
    public LookoutWrapper(Application mApplication) {
        super();
        this.mApplication = mApplication;
    }

    public LookoutWrapper() {
        super();
    }

    @Override
    public boolean execute(final String action, final JSONArray args, final CallbackContext callbackContext) throws JSONException
    {

        // Refreshing the Application here means the SDK calls below always use the current
        // activity's application, even if initialize ran with another activity.
        mApplication = cordova.getActivity().getApplication();

        // Dispatch runs on a pool thread so JSON parsing and file reading do not block the web
        // view; SDK calls that need the main thread are posted back with runOnUiThread.
        cordova.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {


                // Action names are compared exactly and case-sensitively; an unrecognised action
                // falls through every branch, does nothing and never uses the callback.
                if (action.equals("isSecurityAvailable")) {

                    cordova.getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            // Answers with OK in both cases, carrying true or false, so the
                            // JavaScript side distinguishes availability by the value and not by
                            // success or error.
                            if (SdkSecurity.isSecurityAvailable(mApplication)) {
                                PluginResult result = new PluginResult(PluginResult.Status.OK, true);
                                callbackContext.sendPluginResult(result);
                            } else {
                                PluginResult result = new PluginResult(PluginResult.Status.OK, false);
                                callbackContext.sendPluginResult(result);
                            }
                        }
                    });
                } else if (action.equals("initialize")) {

                    // Expects args[0] to be the API key; no other argument is read.
                    initializeAllModules(args, callbackContext);

                } else if (action.equals("initializeWithConfig")) {

                    // Expects eight arguments in a fixed order: key, log level, external
                    // identifier, retry flag, retry count, region, operational mode and an object
                    // of additional identifiers.
                    initializeAllModulesWithConfig(args, callbackContext);

                } else if (action.equals("initializeCoreSecurityWithConfig")) {

                    initializeCoreSecurityWithConfig(args, callbackContext);

                } else if (action.equals("initializeDeviceSecurity")) {

                    cordova.getActivity().runOnUiThread(new Runnable() {
                        public void run() {

                            // A null config is passed, and the listener keeps the callback open so
                            // later device-scan events reach the same JavaScript handler.
                            SdkDeviceSecurity.initializeWithConfig(null, new LookoutSdkSecurityListener(callbackContext));
                        }
                    });

                } else if (action.equals("initializeNetworkSecurity")) {

                    cordova.getActivity().runOnUiThread(new Runnable() {
                        public void run() {

                            SdkNetworkSecurity.initializeWithConfig(null, new LookoutSdkSecurityListener(callbackContext));
                        }
                    });

                } else if (action.equals("initializeAppSecurity")) {

                    cordova.getActivity().runOnUiThread(new Runnable() {
                        public void run() {

                            SdkAppSecurity.initializeWithConfig(null, new LookoutSdkSecurityListener(callbackContext));
                        }
                    });

                } else if (action.equals("getZippedLogsFile")) {

                    // The File returned here is read whole: its length sets the buffer size, so
                    // the cast to int assumes it is under 2 GB.
                    File file = SdkCoreSecurity.getSdkDirectory(mApplication);
                    int size = (int) file.length();
                    byte[] bytes = new byte[size];
                    try (FileInputStream in = new FileInputStream(file)) {
                        // A single read call fills the buffer; the loop below echoes each byte as
                        // a char to standard output.
                        in.read(bytes);


                        for (int i = 0; i < size; i++) {
                            System.out.print((char)bytes[i]);
                        }
                    } catch (FileNotFoundException e) {
                        System.out.println("File Not Found.");
                        e.printStackTrace();
                    }
                    catch (IOException e1) {
                        System.out.println("Error Reading The File.");
                        e1.printStackTrace();
                    }

                    // Cordova sends a byte array to JavaScript as an ArrayBuffer.
                    PluginResult result = new PluginResult(PluginResult.Status.OK, bytes);
                    callbackContext.sendPluginResult(result);

                } else if (action.equals("executeAppScan")) {

                    cordova.getActivity().runOnUiThread(new Runnable() {
                        public void run() {

                            // Only starts the scan; results arrive on whichever listener was
                            // registered by an earlier initialize action, since no callback is
                            // attached here.
                            SdkAppSecurity.executeAppScan();
                        }
                    });

                } else if (action.equals("executeDeviceScan")) {

                    cordova.getActivity().runOnUiThread(new Runnable() {
                        public void run() {

                            SdkDeviceSecurity.executeDeviceScan();
                        }
                    });

                } else if (action.equals("executeNetworkProbe")) {

                    cordova.getActivity().runOnUiThread(new Runnable() {
                        public void run() {

                            SdkNetworkSecurity.executeNetworkProbe();
                        }
                    });
                }
            }
        });
        // Returning true tells Cordova every action is handled, even unknown ones, because the
        // real work happens later on the pool thread.
        return true;
    }


    private void initializeAllModules(JSONArray args, final CallbackContext callbackContext) {
        try {
            // A missing or non-string args[0] throws JSONException here, which is caught below and
            // sent as an error before any SDK call is made.
            LOOKOUT_API_KEY = args.getString(0);
            cordova.getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    // Exceptions thrown inside this runnable run on the UI thread and are outside
                    // the surrounding try, so they are not reported to the callback.
                    SdkSecurity.initialize(mApplication, LOOKOUT_API_KEY, new LookoutSdkSecurityListener(callbackContext));
                }
            });
        }
        catch (Exception e)
        {
            // The error text is "ERROR " followed by the exception message, for example "ERROR
            // JSONArray[0] not found." for an empty argument array.
            callbackContext.error("ERROR " + e.getMessage());
        }
    }

    /**
     * Parses the arguments into retry, core and top-level security configs, sets the log level,
     * then starts the full SDK on the UI thread with those configs.
     */
    private void initializeAllModulesWithConfig(JSONArray args, final CallbackContext callbackContext)
    {
        try {

            LOOKOUT_API_KEY = args.getString(0);

            String inpRegion = args.getString(5);
            // Region matching is exact: "EU" selects EU, while "eu", null or any unknown text
            // leaves the default US.
            Region region = Region.US;

            if("IN".equals(inpRegion)) {
                region = Region.IN;
            } else if("EU".equals(inpRegion)) {
                region = Region.EU;
            } else if("SG".equals(inpRegion)) {
                region = Region.SG;
            }

            String inpLogLevel = args.getString(1);
            // Unmatched log level text, such as "VERBOSE" or "debug", leaves logging OFF.
            LogLevel logLevel = LogLevel.OFF;

            if("WARN".equals(inpLogLevel)) {
                logLevel = LogLevel.WARN;
            } else if("INFO".equals(inpLogLevel)) {
                logLevel = LogLevel.INFO;
            } else if("DEBUG".equals(inpLogLevel)) {
                logLevel = LogLevel.DEBUG;
            } else if("ERROR".equals(inpLogLevel)) {
                logLevel = LogLevel.ERROR;
            }

            String inpOepratioanlMode = args.getString(6);
            // Anything other than exactly "CONTINUOUS" gives STANDARD mode.
            OperationalMode operationalMode = OperationalMode.STANDARD;

            if("CONTINUOUS".equals(inpOepratioanlMode)) {
                operationalMode = OperationalMode.CONTINUOUS;
            }


            // args[7] must be a JSON object; JSONObject.toString is re-parsed by Jackson into a
            // Map, so an object like {"tenant":"a"} becomes a one-entry map, and an empty object
            // becomes an empty map.
            JSONObject additionalObject = args.getJSONObject(7);
            ObjectMapper mapper = new ObjectMapper();
            // The raw Map.class read does not check value types, so numeric or nested values pass
            // into a map declared as String to String.
            Map<String,String> additionalIdentifiers  = mapper.readValue(additionalObject.toString(), Map.class);

            // The log level is applied immediately on the pool thread, before the SDK is
            // initialized on the UI thread.
            SdkCoreSecurity.setLogLevel(mApplication, logLevel);

            SdkRetryConfigBuilder sdkRetryConfigBuilder =  SdkRetryConfig.builder();
            // args[3] must be a boolean and args[4] an int; org.json also converts strings such as
            // "true" or "3", and other values throw and are reported as an error.
            sdkRetryConfigBuilder.setDoesPerformRetries(args.getBoolean(3));
            sdkRetryConfigBuilder.setMaximumRetryCount(args.getInt(4));
            SdkRetryConfig retryConfig  = sdkRetryConfigBuilder.build();

            SdkCoreConfigBuilder sdkCoreConfigBuilder = SdkCoreConfig.builder();
            sdkCoreConfigBuilder.setExternalIdentifier(args.getString(2));
            sdkCoreConfigBuilder.setSdkRegistrationRetryConfig(retryConfig);
            sdkCoreConfigBuilder.setSdkRegion(region);
            sdkCoreConfigBuilder.setOperationalMode(operationalMode);
            sdkCoreConfigBuilder.setAdditionalIdentifiers(additionalIdentifiers);

            // The core config is wrapped in a security config, which is what the full-SDK
            // initializer takes; the core-only path below uses the core config directly.
            final SdkCoreConfig sdkCoreSecurityConfig = sdkCoreConfigBuilder.build();

            SdkSecurityConfigBuilder sdkSecurityConfigBuilder = SdkSecurityConfig.builder();
            sdkSecurityConfigBuilder.setCoreConfig(sdkCoreSecurityConfig);;
            final SdkSecurityConfig sdkSecurityConfig = sdkSecurityConfigBuilder.build();

            cordova.getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    // The listener built here receives the results of the app, device and network
                    // scans the SDK may run later, as well as the initialization result.
                    SdkSecurity.initializeWithConfig(mApplication, LOOKOUT_API_KEY, new LookoutSdkSecurityListener(callbackContext), sdkSecurityConfig);
                }
            });

        }

        catch (Exception e) {
            callbackContext.error("ERROR " + e.getMessage());
        }
    }

    /**
     * Parses the same eight arguments in the same order and with the same defaults as
     * initializeAllModulesWithConfig, but starts only the core SDK.
     */
    private void initializeCoreSecurityWithConfig(JSONArray args, final CallbackContext callbackContext)
    {
        try {

            LOOKOUT_API_KEY = args.getString(0);

            String inpRegion = args.getString(5);
            Region region = Region.US;

            if("IN".equals(inpRegion)) {
                region = Region.IN;
            } else if("EU".equals(inpRegion)) {
                region = Region.EU;
            } else if("SG".equals(inpRegion)) {
                region = Region.SG;
            }

            String inpLogLevel = args.getString(1);
            LogLevel logLevel = LogLevel.OFF;

            if("WARN".equals(inpLogLevel)) {
                logLevel = LogLevel.WARN;
            } else if("INFO".equals(inpLogLevel)) {
                logLevel = LogLevel.INFO;
            } else if("DEBUG".equals(inpLogLevel)) {
                logLevel = LogLevel.DEBUG;
            } else if("ERROR".equals(inpLogLevel)) {
                logLevel = LogLevel.ERROR;
            }

            String inpOepratioanlMode = args.getString(6);
            OperationalMode operationalMode = OperationalMode.STANDARD;

            if("CONTINUOUS".equals(inpOepratioanlMode)) {
                operationalMode = OperationalMode.CONTINUOUS;
            }


            JSONObject additionalObject = args.getJSONObject(7);
            ObjectMapper mapper = new ObjectMapper();
            Map<String,String> additionalIdentifiers  = mapper.readValue(additionalObject.toString(), Map.class);

            SdkCoreSecurity.setLogLevel(mApplication, logLevel);

            SdkRetryConfigBuilder sdkRetryConfigBuilder =  SdkRetryConfig.builder();
            sdkRetryConfigBuilder.setDoesPerformRetries(args.getBoolean(3));
            sdkRetryConfigBuilder.setMaximumRetryCount(args.getInt(4));
            SdkRetryConfig retryConfig  = sdkRetryConfigBuilder.build();

            SdkCoreConfigBuilder sdkCoreConfigBuilder = SdkCoreConfig.builder();
            sdkCoreConfigBuilder.setExternalIdentifier(args.getString(2));
            sdkCoreConfigBuilder.setSdkRegistrationRetryConfig(retryConfig);
            sdkCoreConfigBuilder.setSdkRegion(region);
            sdkCoreConfigBuilder.setOperationalMode(operationalMode);
            sdkCoreConfigBuilder.setAdditionalIdentifiers(additionalIdentifiers);

            final SdkCoreConfig sdkCoreSecurityConfig = sdkCoreConfigBuilder.build();

            SdkSecurityConfigBuilder sdkSecurityConfigBuilder = SdkSecurityConfig.builder();
            sdkSecurityConfigBuilder.setCoreConfig(sdkCoreSecurityConfig);;
            // This wrapped config is built but not passed to the core initializer below.
            final SdkSecurityConfig sdkSecurityConfig = sdkSecurityConfigBuilder.build();

            cordova.getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    // Only initialization success or failure can reach this listener from the core
                    // SDK; scan results need the module-specific initializers.
                    SdkCoreSecurity.initialize(mApplication, LOOKOUT_API_KEY, new LookoutSdkSecurityListener(callbackContext), sdkCoreSecurityConfig);
                }
            });

        }

        catch (Exception e) {
            callbackContext.error("ERROR " + e.getMessage());
        }
    }

    /**
     * One listener type implements all five SDK listener interfaces, so the same instance can be
     * passed to any initializer and forwards every event to the single callback it was created
     * with.
     */
    class LookoutSdkSecurityListener implements SdkSecurityListener, SdkCoreSecurityListener, SdkAppSecurityListener, SdkDeviceSecurityListener, SdkNetworkSecurityListener {

        /**
         * Each listener owns its own callback; events from different initialize calls go to
         * different JavaScript handlers.
         */
        private CallbackContext callbackContext;

        public LookoutSdkSecurityListener(CallbackContext callbackContext) {
            this.callbackContext = callbackContext;
        }

        @Override public void onInitializationFailure(SdkInitException sdkInitException) {
            // Failures are still sent with OK status and only the tag names them, so JavaScript
            // must check the tag rather than rely on the error callback.
            this.sendResponse(sdkInitException.toString(), "onInitializationFailure");
        }

        @Override public void onInitializationSuccess(String message) {
            this.sendResponse(message, "onInitializationSuccess");
        }

        @Override
        public void onAppScanComplete(SdkAppSecurityStatus status) {

            // If Jackson cannot serialize the status, the exception is only printed and the
            // payload becomes the text "null" after concatenation in sendResponse.
            String response = null;
            try{
                response = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(status);
            } catch(Exception e) {
                e.printStackTrace();
            }
            this.sendResponse(response, "onAppScanComplete");
        }

        @Override
        public void onMaliciousFileRemoved(SdkAppSecurityStatus.File file) {

            String response = null;
            try{
                response = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(file);
            } catch(Exception e) {
                e.printStackTrace();
            }
            this.sendResponse(response, "onMaliciousFileRemoved");
        }

        /**
         * Advanced scan results are serialized and tagged the same way as basic ones, differing
         * only in the tag name.
         */
        @Override public void onAdvancedAppScanComplete(SdkAppSecurityStatus status) {

            String response = null;
            try{
                response = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(status);
            } catch(Exception e) {
                e.printStackTrace();
            }
            this.sendResponse(response, "onAdvancedAppScanComplete");
        }

        @Override
        public void onMaliciousAppDetected(SdkAppSecurityStatus.App app) {

            String response = null;
            try{
                response = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(app);
            } catch(Exception e) {
                e.printStackTrace();
            }
            this.sendResponse(response, "onMaliciousAppDetected");
        }

        @Override
        public void onMaliciousAppRemoved(SdkAppSecurityStatus.App app) {

            String response = null;
            try{
                response = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(app);
            } catch(Exception e) {
                e.printStackTrace();
            }
            this.sendResponse(response, "onMaliciousAppRemoved");
        }

        @Override
        public void onMaliciousFileDetected(SdkAppSecurityStatus.File file) {

            String response = null;
            try{
                response = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(file);
            } catch(Exception e) {
                e.printStackTrace();
            }
            this.sendResponse(response, "onMaliciousFileDetected");
        }

        @Override
        public void onDeviceScanComplete(SdkDeviceSecurityStatus status) {

            String response = null;
            try{
                response = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(status);
            } catch(Exception e) {
                e.printStackTrace();
            }
            this.sendResponse(response, "onDeviceScanComplete");
        }

        @Override public void onAdvancedDeviceScanComplete(SdkDeviceSecurityStatus status) {

            String response = null;
            try{
                response = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(status);
            } catch(Exception e) {
                e.printStackTrace();
            }
            this.sendResponse(response, "onAdvancedDeviceScanComplete");
        }

        @Override
        public void onNetworkProbeSuccess(SdkNetworkSecurityStatus status) {

            String response = null;
            try{
                response = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(status);
            } catch(Exception e) {
                e.printStackTrace();
            }
            this.sendResponse(response, "onNetworkProbeSuccess");
        }

        @Override
        public void onNetworkProbeFail(SdkInitException status) {
            // Probe failures carry the exception's toString text instead of JSON.
            this.sendResponse(status.toString(), "onNetworkProbeFail");
        }

        /**
         * Every event reaches JavaScript as one string, the tag, the literal separator and the
         * payload, for example "onInitializationSuccess##SEPERATOR##<message>"; JavaScript splits
         * on the separator exactly as spelled here.
         */
        public void sendResponse(String res, String functionName) {

            res = functionName + "##SEPERATOR##" + res;
            PluginResult result = new PluginResult(PluginResult.Status.OK, res);
            // Keeping the callback alive lets later scan and detection events reuse it; without
            // this Cordova would drop the callback after the first event.
            result.setKeepCallback(true);
            callbackContext.sendPluginResult(result);
        }
    }
}
