/*
 * Exposes methods to JavaScript running in a MystiqueView for shared preferences, session
 * attributes, string resources, files, toasts, event tracking and batched analytics logs. Logs are
 * buffered in static lists shared by every instance. While the session id is empty they wait in
 * pendingLogs; setSessionId tags them and moves them into logList, and submitAllLogs drains
 * logList into one {"data": [...]} payload that is posted in the background to analyticsEndpoint.
 * A failed post queues its entries again through addToLogList.
 */
package in.dortarix.android_lib.core;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import in.dortarix.android_lib.R;
import in.dortarix.android_lib.network.HttpClient;
import in.dortarix.android_lib.network.HttpResponse2;
import in.dortarix.android_lib.utils.AssetUtils;
import in.dortarix.android_lib.utils.SessionManager;
import in.dortarix.android_lib.utils.SharedPrefsUtils;
import in.dortarix.mystique.MystiqueView;

import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {
    
    /**
     * Logs waiting for submitAllLogs. Because it is copy-on-write, iteration sees a snapshot and
     * concurrent adds do not throw.
     */
    private static CopyOnWriteArrayList<JSONObject> logList = new CopyOnWriteArrayList<>();
    /**
     * Logs received while the session id is empty; setSessionId empties it.
     */
    private static CopyOnWriteArrayList<JSONObject> pendingLogs = new CopyOnWriteArrayList<>();
    /**
     * Static, so the most recent constructor run or setAnalyticsEndPoint call decides where every
     * instance posts.
     */
    public static String analyticsEndpoint;
    private final MystiqueView mystiqueView;
    private final Context appContext;
    private final Activity activity;
    
    public JsBridge(Activity activity, MystiqueView mystiqueView) {
        
        this.appContext = activity.getApplicationContext();
        this.activity = activity;
        this.mystiqueView = mystiqueView;
        // Constructing a bridge resets the endpoint from the resource and replaces any value set
        // earlier by setAnalyticsEndPoint.
        analyticsEndpoint = getResourceById(R.string.dortarix_analytics_endpoint);
    }
    
    @JavascriptInterface
    public static void addToLogList(String log) {
        try {
            // With an empty session id the log is held in pendingLogs until setSessionId tags it.
            if (SessionManager.getSessionId().equals("")) {
                pendingLogs.add(new JSONObject(log));
            } else if (logList == null) {
                return;
            } else logList.add(new JSONObject(log));
        } catch (JSONException e) {
            // A string that is not a JSON object is logged and dropped, not queued.
            SdkLogger.logException("JsInterface", "Exception while adding log ", e);
        }
    }
    
    @JavascriptInterface
    public static String getLogList() {
        // Builds the array from a snapshot of logList and removes nothing.
        return new JSONArray(logList).toString();
    }
    
    @JavascriptInterface
    public static void postLogs(final String url, final String data) {
        
        SdkLogger.logDebug("JsInterface", data);
        new AsyncTask<Object, Object, Object>() {
            @Override
            protected Object doInBackground(Object... params) {
                try {
                    // Runs on the AsyncTask worker thread. Any status other than 200 becomes an
                    // exception whose message is the response body, so it takes the same FALSE
                    // path as a network failure.
                    HttpResponse2 response = new HttpClient(5000, 1000).post(url, data);
                    if (response.statusCode != 200)
                        throw new Exception(new String(response.body));
                    return Boolean.TRUE;
                } catch (Exception e) {
                    SdkLogger.logException("JsInterface", "Exception while posting ", e);
                    return Boolean.FALSE;
                }
            }
            
            @Override
            protected void onPostExecute(Object aBoolean) {
                super.onPostExecute(aBoolean);
                // onPostExecute runs on the main thread after doInBackground. On failure the
                // payload is parsed again and each entry of its "data" array is queued once more,
                // so a later submitAllLogs retries it.
                if (!(Boolean) aBoolean) {
                    try {
                        JSONArray dataArray = (new JSONObject(data)).getJSONArray("data");
                        for (int i = 0; i < dataArray.length(); ++i) {
                            addToLogList(dataArray.getJSONObject(i).toString());
                        }
                    } catch (JSONException e) {
                        SdkLogger.logException("JsInterface",
                                "Exception retrying to add failed logs " + data, e);
                    }
                }
            }
        }.execute(null, null, null);
    }
    
    @JavascriptInterface
    public static void updateLogList(String inputList) {
        try {
            JSONArray array = new JSONArray(inputList);
            
            // The input is parsed first, so malformed input throws before the clear and leaves
            // logList unchanged. An element that is not an object stops the loop after the clear,
            // and only the entries before it are kept.
            logList.clear();
            for (int i = 0; i < array.length(); i++) {
                // Because it goes through addToLogList, an entry goes to pendingLogs instead while
                // the session id is empty.
                addToLogList(array.getJSONObject(i).toString());
            }
        } catch (JSONException e) {
            SdkLogger.logException("JsInterface", "Exception while adding log ", e);
        }
    }
    
    @JavascriptInterface
    public String getFromSharedPrefs(String key) {
        // "__failed" is passed as the default value for a missing key, so JavaScript can test for
        // that string.
        return SharedPrefsUtils.getString(activity, key, "__failed");
    }
    
    @JavascriptInterface
    public String getMd5(String data) {
        return StatementPdfDownloader.md5(data.getBytes());
    }
    
    @JavascriptInterface
    public String getResourceById(int resourceId) {
        return activity.getResources().getString(resourceId);
    }
    
    @JavascriptInterface
    public String getResourceByName(String resourceName) {
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException back to the caller.
        return getResourceById(activity.getResources().getIdentifier(resourceName, "string", activity.getPackageName()));
    }
    
    @JavascriptInterface
    public String getSessionAttribute(String key, String defaultValue) {
        return SessionManager.getAttribute(key, defaultValue);
    }
    
    @JavascriptInterface
    public String getSessionInfo() {
        SessionManager.loadSession(activity);
        return SessionManager.getInfo().toString();
    }
    
    @JavascriptInterface
    public String loadFileInDUI(String fileName) {
        return AssetUtils.loadFile(fileName, appContext);
    }
    
    @JavascriptInterface
    public void removeAttribute(String key) {
        SessionManager.removeAttribute(key);
    }
    
    @JavascriptInterface
    public void removeDataFromSharedPrefs(String key) {
        SharedPrefsUtils.remove(activity, key);
    }
    
    @JavascriptInterface
    public void renewFile(String path) {
        // The single argument is forwarded as the url parameter of the two-argument overload, with
        // null as the path.
        renewFile(path, null);
    }
    
    @JavascriptInterface
    public void renewFile(String url, String path) {
        FileRenewer.renewFile(url, path, appContext, mystiqueView);
    }
    
    @JavascriptInterface
    public void setAnalyticsEndPoint(String url) {
        analyticsEndpoint = url;
    }
    
    @JavascriptInterface
    public void setInSharedPrefs(String key, String value) {
        SharedPrefsUtils.putString(activity, key, value);
    }
    
    @JavascriptInterface
    public void setSessionAttribute(String key, String value) {
        SessionManager.setAttribute(key, value);
    }
    
    @JavascriptInterface
    public void setSessionId(String sessionId) {
        String message = "Session Id " + sessionId;
        // The id is stored before the loop so that addToLogList sees a non-empty id and moves each
        // log into logList, not back into pendingLogs.
        SessionManager.setSessionId(sessionId);
        for (JSONObject log : pendingLogs) {
            try {
                log.put("session_id", SessionManager.getSessionId());
                addToLogList(log.toString());
            } catch (JSONException e) {
                SdkLogger.logException("JsInterface",
                        "Error while tagging session id to pendinglogs: ", e);
            }
        }
        // Cleared only after every log has been handled; a log whose tagging failed is dropped
        // here rather than kept pending.
        pendingLogs.clear();
    }
    
    @JavascriptInterface
    public void submitAllLogs() {
        try {
            // The snapshot is taken and logList is cleared before the post starts, so a failed
            // post re-adds only these entries through postLogs.
            JSONArray array = new JSONArray(logList);
            JSONObject jsonObject = new JSONObject();
            
            logList.clear();
            jsonObject.put("data", array);
            SdkLogger.logDebug("JsInterface", jsonObject.toString());
            
            if (array.length() > 0) {
                postLogs(analyticsEndpoint, jsonObject.toString());
            } else {
                SdkLogger.logDebug("JsInterface", "Nothing to log finally");
            }
        } catch (JSONException e) {
            SdkLogger.printError("JsInterface", "Exception while sending final log ", e);
        }
    }
    
    @JavascriptInterface
    public void toast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }
    
    @JavascriptInterface
    public void trackEvent(String type, String message) {
        // Shortcut that fixes the category to "JS" and the level to "info".
        AnalyticsTracker2.getTracker().trackEvent("JS", "info", type, message);
    }
    
    @JavascriptInterface
    public void trackEvent(String category, String level, String type, String message) {
        AnalyticsTracker2.getTracker().trackEvent(category, level, type, message);
    }
}
