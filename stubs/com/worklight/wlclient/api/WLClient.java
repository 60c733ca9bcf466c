// Stand-in for IBM MobileFirst (com.worklight), which no registry serves: the client that connects to the MobileFirst server and
// calls its adapters over HTTP. The server is the one that the setting mfp.server names (a system property, else
// "server" in assets/mfpclient.properties), by default the replacement in com.worklight.server on this machine.
package com.worklight.wlclient.api;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

public class WLClient {
    public static final String DEFAULT_SERVER = "http://127.0.0.1:10080/mfp";
    private static WLClient instance;

    private final Context context;
    private final String serverUrl;

    private WLClient(Context context) {
        this.context = context;
        this.serverUrl = readServerUrl(context);
    }

    public static synchronized WLClient createInstance(Context context) {
        if (instance == null) {
            instance = new WLClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public static synchronized WLClient getInstance() {
        if (instance == null) {
            throw new IllegalStateException("WLClient.createInstance was not called");
        }
        return instance;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    /** Opens a session with the server (POST /api/connect); the listener hears the answer. */
    public void connect(WLResponseListener listener) {
        WLResourceRequest.call(serverUrl + "/api/connect", "POST", "", 30000, listener);
    }

    private static String readServerUrl(Context context) {
        String url = System.getProperty("mfp.server");
        if (url == null) {
            try (InputStream in = context.getAssets().open("mfpclient.properties")) {
                Properties properties = new Properties();
                properties.load(in);
                url = properties.getProperty("server");
            } catch (Exception noFile) {
                url = null;
            }
        }
        return url != null ? url : DEFAULT_SERVER;
    }
}
