/*
 * Runs a WebView with JavaScript on and exposes one bridge object, _dsbridge, whose call routes
 * each page call by name to a Java object kept per namespace. call splits the name at its last
 * dot, looks up the object and picks an annotated method by reflection: the callback form when the
 * page sent a callback, else method(Object), else method(). Results go back as a JSON string with
 * code and data. Callback values and callHandler messages are sent to the page as scripts posted
 * to the view's thread.
 */
package com.ralnotec.sdk.web.helper.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * The WebView of the SDK's web pages with a two-way JavaScript bridge: the page calls
 * window._dsbridge.call("namespace.method", '{"data": ..., "_dscbstub": "callback"}') and the app
 * runs the @JavascriptInterface method of the object registered under that namespace, either
 * method(Object) returning its result, or method(Object, CompletionHandler) answering through the
 * page's callback. The app calls the page's handlers through callHandler.
 */
public class DWebView extends WebView {
    /**
     * Maps namespace to bridge object. The empty string holds the object for method names without
     * a dot, and registering a namespace again replaces its object.
     */
    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // Only this wrapper's annotated call is visible to the page, as window._dsbridge; the
        // routing in DWebView.call is not exposed as a page method.
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String argStr) {
                return DWebView.this.call(methodName, argStr);
            }
        }, "_dsbridge");
    }

    public void addJavascriptObject(Object object, String namespace) {
        javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    public void removeJavascriptObject(String namespace) {
        javaScriptNamespaceInterfaces.remove(namespace == null ? "" : namespace);
    }

    /** Calls the page's handler with the arguments as JSON. */
    public void callHandler(String method, Object[] args) {
        JSONArray array = new JSONArray();
        if (args != null) {
            for (Object arg : args) {
                // null arguments are sent as JSON null, so the page gets one entry per argument.
                array.put(arg == null ? JSONObject.NULL : arg);
            }
        }
        // The && guard skips the call when the page has not defined _handleMessageFromNative. The
        // method name is quoted as a JS string literal.
        String script = "window._handleMessageFromNative&&window._handleMessageFromNative("
                + JSONObject.quote(method) + "," + array + ")";
        // The script is posted to the view's thread, so callHandler can be called from any thread.
        post(() -> evaluateJavascript(script, null));
    }

    String call(String methodName, String argStr) {
        JSONObject result = new JSONObject();
        try {
            // The last dot splits namespace from method. 'a.b.show' looks up namespace 'a.b' and
            // method 'show'; 'close' has no dot (-1), so it uses namespace '' and name 'close'.
            int dot = methodName.lastIndexOf('.');
            Object target = javaScriptNamespaceInterfaces.get(dot < 0 ? "" : methodName.substring(0, dot));
            String name = methodName.substring(dot + 1);
            // -1 stays the answer when no object or method matches or when invoking throws.
            result.put("code", -1);
            if (target == null) {
                return result.toString();
            }
            JSONObject args = new JSONObject(argStr == null || argStr.isEmpty() ? "{}" : argStr);
            Object data = args.opt("data");
            // The async form is chosen only when the page named a callback. Without one, the same
            // name falls back to method(Object) and then to method().
            final String callback = args.optString("_dscbstub", null);
            Method async = find(target, name, Object.class, CompletionHandler.class);
            if (async != null && callback != null) {
                async.invoke(target, data, new CompletionHandler<Object>() {
                    @Override
                    public void complete(Object retValue) {
                        answer(callback, retValue);
                    }

                    @Override
                    public void complete() {
                        answer(callback, null);
                    }
                });
                // code 0 here only means the method was started; its value reaches the page later
                // through answer.
                result.put("code", 0);
                return result.toString();
            }
            Method sync = find(target, name, Object.class);
            if (sync != null) {
                Object ret = sync.invoke(target, data);
                result.put("code", 0);
                result.put("data", ret == null ? JSONObject.NULL : ret);
            } else {
                Method noArg = find(target, name);
                if (noArg != null) {
                    Object ret = noArg.invoke(target);
                    result.put("code", 0);
                    result.put("data", ret == null ? JSONObject.NULL : ret);
                }
            }
        } catch (Exception e) {
            // Any failure, including bad JSON in argStr or an exception from the invoked method,
            // is logged, and the result built so far is returned.
            android.util.Log.e("DWebView", "call " + methodName + " failed", e);
        }
        return result.toString();
    }

    private void answer(String callback, Object value) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("code", 0);
            ret.put("data", value == null ? JSONObject.NULL : value);
        } catch (JSONException ignored) {
            // put with a plain value does not fail
        }
        // The value travels inside a JSON object and is read back with .data, so strings arrive
        // quoted. The JS try/catch drops errors from a missing or failing callback.
        post(() -> evaluateJavascript("try{" + callback + "(" + ret + ".data);}catch(e){}", null));
    }

    private static Method find(Object target, String name, Class<?>... types) {
        try {
            Method method = target.getClass().getMethod(name, types);
            // getMethod matches public methods, inherited ones too, only with exactly these
            // parameter types, so a method(String) is not found for Object. Unannotated methods
            // are refused.
            return method.isAnnotationPresent(JavascriptInterface.class) ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
