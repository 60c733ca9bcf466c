/*
 * Bridges JavaScript running in a MystiqueView to Android features: dialogs and loaders,
 * fingerprint checks, view sizes, scroll and touch hooks, HTTP calls, toasts, launching other apps
 * and an IPC request through the host activity. Results go back as a built call such as
 * callJSCallback('id', args), which is passed to mystique.executeJs; HTTP results use
 * window.callUICallback instead. State shared across calls is the tracked alert and waiting
 * dialogs, the fingerprint cancellation signal, and pendingCallbacks, which openApp fills and
 * handleActivityResult drains when the activity forwards a result. The constructor may show a
 * cancellable loader, which onDUIReady later dismisses.
 */
package in.dortarix.mpin;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.provider.Settings;
import android.text.method.LinkMovementMethod;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import in.dortarix.android_lib.core.JsBridge;
import in.dortarix.android_lib.core.SdkLogger;
import in.dortarix.android_lib.network.HttpResponse2;
import in.dortarix.mpin.http.HttpRequester;
import in.dortarix.mpin.services.DortarixIPC;
import in.dortarix.mpin.services.ResultCallback2;
import in.dortarix.mystique.MystiqueView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MPinJsInterface extends JsBridge {

  /**
   * Keys are "s_" or "e_" plus a request code, and values are JS callback ids; for example,
   * openApp with request code 7 stores s_7 and e_7.
   */
  private HashMap<String, String> pendingCallbacks;
  private PayActivity2 activity2;
  /**
   * Only the latest dialog from showDialog is held here, and it is reset to null once dismissed
   * through hideDialog or cancelled.
   */
  private AlertDialog alertDialog;
  /**
   * Held so that hideWaitingDialog and showCancellableWaitingDialog can dismiss the current
   * progress dialog.
   */
  private ProgressDialog waitingDialog;
  private MystiqueView mystique;
  /**
   * Set by getFingerprint and cleared only by cancelFingerprint.
   */
  private CancellationSignal fingerprintSignal;

  MPinJsInterface(PayActivity2 activity, MystiqueView mystique) {
    super(activity, mystique);

    this.mystique = mystique;
    this.activity2 = activity;
    this.pendingCallbacks = new HashMap<>();

    // The loader appears before the JS UI is ready and is hidden again by onDUIReady.
    showInitialLoader();
  }

  /**
   * The loader is shown only when the native config has "show_activity_loader" set to true. If
   * that key is missing, getBoolean throws; the exception is logged and showLoader stays false.
   * Cancelling the loader is handed to the activity as a back press.
   */
  private void showInitialLoader() {
    boolean showLoader = false;
    String message = null;

    try {
      JSONObject config = NativeConfig.loadConfig(activity2);
      showLoader = config.getBoolean("show_activity_loader");

      if (config.has("activity_loader_message")) {
        message = config.getString("activity_loader_message");
      }
    } catch (Exception e) {
      SdkLogger.logException("MPinJsInterface", "Exception while getting show_activity_loader", e);
    }

    // Fallback message
    if (message == null) {
      // Covers both an absent activity_loader_message key and an exception thrown before that key
      // was read.
      message = "Opening Bank App";
    }

    if (showLoader) {
      showCancellableWaitingDialog(message, new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
          if (activity2 != null) {
            activity2.onBackPressed();
          }
        }
      });
    }
  }

  /**
   * Uses the success callback id stored by openApp for this request code, whatever resultCode is,
   * and removes both entries so the code can be reused. For example, request code 7, resultCode -1
   * and extra data "abc" send {"requestCode":7,"resultCode":-1,"data":"abc"}. When no entry
   * exists, get returns null and the id passed on reads 'null'.
   */
  void handleActivityResult(int requestCode, int resultCode, Intent data) {
    try {
      String successCallback = pendingCallbacks.get("s_" + requestCode);
      pendingCallbacks.remove("s_" + requestCode);
      pendingCallbacks.remove("e_" + requestCode);

      JSONObject result = new JSONObject();
      result.put("requestCode", requestCode);
      result.put("resultCode", resultCode);

      if (data != null && data.getExtras() != null) {
        String container = data.getExtras().getString("data");
        result.put("data", container);
      }

      // The JSON text is inserted without quotes, so JS receives it as an object literal rather
      // than a string.
      callJsCallback(successCallback, result.toString());

    } catch (Exception e) {
      SdkLogger.logThrowable("MPinJsInterface", e);
    }
  }

  /**
   * Params are inserted verbatim, so each must already be a JS literal, and strings must carry
   * their own quotes. For example, buildJsCall("f", "'a'", "2") gives f('a', 2); and no params
   * give f();.
   */
  private String buildJsCall(String functionName, String... params) {
    StringBuilder message = new StringBuilder(functionName + "(");
    for (int i = 0; i < params.length; i++) {
      message.append(params[i]);
      if (i < params.length - 1) {
        message.append(", ");
      }
    }

    message.append(");");
    return message.toString();
  }

  void invokeJs(String functionName, String... params) {
    if (mystique != null) {
      mystique.executeJs(buildJsCall(functionName, params));
    }
  }

  /**
   * Wraps the id in single quotes as the first argument. For example, callJsCallback("cb1",
   * "'POSITIVE'") yields callJSCallback('cb1', 'POSITIVE');. The id is not escaped, so it must not
   * contain a single quote.
   */
  final void callJsCallback(String callbackId, String... strings) {
    List<String> msgList = new ArrayList<>(strings.length + 1);
    msgList.add("'" + callbackId + "'");
    msgList.addAll(Arrays.asList(strings));

    invokeJs("callJSCallback", msgList.toArray(new String[msgList.size()]));
  }

  /**
   * Called by JS once its UI is up; it drops the initial loader and notifies the activity through
   * allowBackPress.
   */
  @JavascriptInterface
  public void onDUIReady() {
    hideWaitingDialog();

    if (activity2 != null) {
      activity2.allowBackPress();
    }
  }

  @JavascriptInterface
  public boolean fingerprintAvailable() {
    // FingerprintManager exists only from API 23, so older devices report false.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      FingerprintManager manager = (FingerprintManager) activity2.getSystemService(Context.FINGERPRINT_SERVICE);
      return manager.hasEnrolledFingerprints();
    } else {
      return false;
    }
  }

  @JavascriptInterface
  public void cancelFingerprint() {
    // CancellationSignal needs API 16. Setting the field to null stops a later call from
    // cancelling the same signal again.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && fingerprintSignal != null) {
      SdkLogger.logEvent("MPinJsInterface", "fingerprint", "'Canceling fingerprint attempt'");
      fingerprintSignal.cancel();
      fingerprintSignal = null;
    }
  }

  /**
   * Any earlier attempt is cancelled first, so only one authenticate call is bound to
   * fingerprintSignal. JS then gets 'AUTHENTICATION_SUCCESS', or 'AUTHENTICATION_ERROR' followed
   * by a numeric code; below API 23 it gets 'FINGERPRINT_UNAVAILABLE' at once.
   */
  @JavascriptInterface
  public void getFingerprint(final String callbackId) {
    cancelFingerprint();

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      final FingerprintManager manager = (FingerprintManager) activity2.getSystemService(Context.FINGERPRINT_SERVICE);
      fingerprintSignal = new CancellationSignal();

      FingerprintManager.AuthenticationCallback callback = new FingerprintManager.AuthenticationCallback() {
        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
          SdkLogger.logEvent("MPinJsInterface", "fingerprint", "AUTHENTICATION_ERROR");
          // The error code goes to JS as a bare number literal. A cancellation through
          // fingerprintSignal is also reported through this callback.
          callJsCallback(callbackId, "'AUTHENTICATION_ERROR'", String.valueOf(errorCode));
        }

        @Override
        public void onAuthenticationFailed() {
          // A finger that does not match is only logged, because the sensor keeps listening and a
          // success or an error arrives later.
          SdkLogger.logEvent("MPinJsInterface", "fingerprint", "AUTHENTICATION_FAILED");
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
          SdkLogger.logEvent("MPinJsInterface", "fingerprint", "AUTHENTICATION_SUCCESS");
          callJsCallback(callbackId, "'AUTHENTICATION_SUCCESS'");
        }
      };
      // No crypto object is used, the flags are 0, and a null handler delivers the callbacks on
      // the main looper.
      manager.authenticate(null, fingerprintSignal, 0, callback, null);

    } else {
      SdkLogger.logEvent("MPinJsInterface", "fingerprint", "'Fingerprint not supported'");
      callJsCallback(callbackId, "'FINGERPRINT_UNAVAILABLE'");
    }
  }

  @JavascriptInterface
  public int getWidth(int resource) {
    // resource is a view id; an unknown id gives 0, and so does a view that has not been laid out
    // yet.
    View view = activity2.findViewById(resource);
    return view != null ? view.getWidth() : 0;
  }

  @JavascriptInterface
  public int getHeight(int resource) {
    View view = activity2.findViewById(resource);
    return view != null ? view.getHeight() : 0;
  }

  @JavascriptInterface
  public String getScroll(int resource) {
    int scrollX = 0, scrollY = 0;

    View view = activity2.findViewById(resource);
    if (view != null) {
      scrollX = view.getScrollX();
      scrollY = view.getScrollY();
    }

    JSONObject scroll = new JSONObject();
    try {
      scroll.put("x", scrollX);
      scroll.put("y", scrollY);
    } catch (Exception e) {
      SdkLogger.logThrowable("Exception while constructing scroll object", e);
    }

    return scroll.toString();
  }

  @JavascriptInterface
  public void scroll(final int resource, final int x, final int y, final boolean smooth) {
    final View view = activity2.findViewById(resource);

    activity2.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (view != null && view instanceof HorizontalScrollView) {
          if (smooth) {
            ((HorizontalScrollView) view).smoothScrollTo(x, y);
          } else {
            view.scrollTo(x, y);
          }
        } else if (view != null && view instanceof ScrollView) {
          if (smooth) {
            ((ScrollView) view).smoothScrollTo(x, y);
          } else {
            view.scrollTo(x, y);
          }
        }
      }
    });
  }

  @JavascriptInterface
  public void setScrollListener(final int resource, final String callbackId) {
    View view = activity2.findViewById(resource);
    if (view == null) return;

    ViewTreeObserver observer = view.getViewTreeObserver();
    observer.addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
      @Override
      public void onScrollChanged() {
        // getScroll uses double quotes, so wrapping it in single quotes forms a valid JS string
        // such as '{"x":0,"y":120}'.
        callJsCallback(callbackId, "'" + getScroll(resource) + "'");
      }
    });
  }

  /**
   * Runs on the UI thread to install a TouchEventForwarder on view; outer is held explicitly
   * because the class is static.
   */
  static class ViewTouchBinder implements Runnable {

    final View view;
    final String callbackId;
    final View touchTarget;
        final MPinJsInterface outer;

    ViewTouchBinder(MPinJsInterface _outer, View _view, String _callbackId, View _touchTarget) {
      outer = _outer;
      view = _view;
      callbackId = _callbackId;
      touchTarget = _touchTarget;
    }

    @Override
    public void run() {
      view.setOnTouchListener(new TouchEventForwarder(this));
    }

    /**
     * For each MotionEvent it sends x, y and action to JS, then replays the event on touchTarget
     * if one exists. Returning true consumes the event, so the view's own touch handling does not
     * run.
     */
    static class TouchEventForwarder implements View.OnTouchListener {

      final ViewTouchBinder binder;

      TouchEventForwarder(ViewTouchBinder _binder) {
        binder = _binder;
      }
    
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        JSONObject touch = new JSONObject();
        try {
          touch.put("x", event.getX());
          touch.put("y", event.getY());
          // This is the raw getAction value, so for example ACTION_DOWN is 0, ACTION_UP is 1 and
          // ACTION_MOVE is 2; pointer index bits are kept for multi-touch events.
          touch.put("action", event.getAction());
        } catch (Exception e) {
          SdkLogger.logThrowable("Exception while making touche event", e);
        }

        // Passed unquoted, so JS receives an object.
        binder.outer.callJsCallback(binder.callbackId, touch.toString());
        if (binder.touchTarget != null) {
          // The event is dispatched unchanged, so its coordinates stay relative to view rather
          // than to touchTarget.
          binder.touchTarget.dispatchTouchEvent(event);
        }

        return true;
      }
    }
  }

  @JavascriptInterface
  public void setTouchListener(final int resource, final int aptResource, final String callbackId) {
    final View view = activity2.findViewById(resource);
    final View touchTarget = activity2.findViewById(aptResource);
    if (view == null) return;

    activity2.runOnUiThread(new ViewTouchBinder(this, view, callbackId, touchTarget));
  }

  @JavascriptInterface
  public void hideKeyboard() {
    // The soft keyboard is hidden through the focused view's window token, so nothing happens
    // while no view has focus.
    if (activity2.getCurrentFocus() != null) {
      InputMethodManager imm = (InputMethodManager) activity2.getApplicationContext()
          .getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(activity2.getCurrentFocus().getWindowToken(), 0);
    }
  }

  @JavascriptInterface
  public String getUniqueDeviceId() {
    // ANDROID_ID is scoped to the device user, and from API 26 also to the app signing key.
    return Settings.Secure.getString(activity2.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  /**
   * A button is added only if its text is non-null and is neither "null" nor "undefined", since JS
   * may pass absent values as those strings. Clicking a button dismisses the dialog and reports
   * 'POSITIVE', 'NEUTRAL' or 'NEGATIVE'. A cancelable dialog reports 'CANCEL' when it is
   * cancelled.
   */
  @JavascriptInterface
  public void showDialog(
      final String message,
      final String positiveText,
      final String neutralText,
      final String negativeText,
      final boolean cancelable,
      final String callbackId
  ) {
    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(activity2);
    alertBuilder.setMessage(message);

    if (positiveText != null
        && !positiveText.equals("null")
        && !positiveText.equals("undefined")) {
      alertBuilder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          hideDialog();
          callJsCallback(callbackId, "'POSITIVE'");
        }
      });
    }

    if (neutralText != null
        && !neutralText.equals("null")
        && !neutralText.equals("undefined")) {
      alertBuilder.setNeutralButton(neutralText, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
          hideDialog();
          callJsCallback(callbackId, "'NEUTRAL'");
        }
      });
    }

    if (negativeText != null
        && !negativeText.equals("null")
        && !negativeText.equals("undefined")) {
      alertBuilder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int id) {
          hideDialog();
          callJsCallback(callbackId, "'NEGATIVE'");
        }
      });
    }

    if (cancelable) {
      alertBuilder.setCancelable(true);
      alertBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
        public void onCancel(DialogInterface dialog) {
          alertDialog.dismiss();
          // Clearing the field makes a later hideDialog do nothing.
          alertDialog = null;
          callJsCallback(callbackId, "'CANCEL'");
        }
      });
    } else {
      alertBuilder.setCancelable(false);
    }

    AlertDialog alert = alertBuilder.show();
    // The reference is kept so that hideDialog or the cancel listener can dismiss this dialog
    // later.
    alertDialog = alert;
  }

  @JavascriptInterface
  public void hideDialog() {
    if (alertDialog != null) {
      alertDialog.dismiss();
      alertDialog = null;
    }
  }

  @JavascriptInterface
  public void callAPI(
      final String method,
      final String url,
      final String mainPayload,
      final String headers,
      final String headerList,
      final String callback
  ) {
    SdkLogger.logDebug("callAPI", method + " " + url + " " + mainPayload + " " + headers + " " + callback);
    new ApiRequestTask(mystique, callback, headers, url, mainPayload, method, headerList)
        .execute(null, null, null);
  }

  @JavascriptInterface
  public void callAPI(
      final String method,
      final String url,
      final String mainPayload,
      final String headers,
      final String callback
  ) {
    SdkLogger.logDebug("callAPI", method + " " + url + " " + mainPayload + " " + headers + " " + callback);
    new ApiRequestTask(mystique, callback, headers, url, mainPayload, method)
        .execute(null, null, null);
  }

  /**
   * doInBackground sends a GET or POST through HttpRequester and wraps the result. onPostExecute
   * then calls window.callUICallback('id', 'success' or 'failure', base64 body, status, base64
   * url). A null result means an unsupported method, and status -1 means an exception was caught.
   */
  static class ApiRequestTask extends AsyncTask<Object, Object, Object> {

    MystiqueView mystique;
    String[] headerNames;
    /**
     * Chooses the *WithHeaderNames requester calls, and is true only when headersJson parsed as a
     * JSON array.
     */
    boolean headersValid;
    String callbackId;
    String requestHeaders;
    String url;
    String payload;
    String method;

    ApiRequestTask(MystiqueView mystique, String callbackId, String requestHeaders,
                   String url, String payload, String method, String headersJson) {
      this.mystique = mystique;
      this.callbackId = callbackId;
      this.requestHeaders = requestHeaders;
      this.url = url;
      this.payload = payload;
      this.method = method;
      this.headersValid = true;

      // For example, '["X-A","X-B"]' gives headerNames {"X-A","X-B"}. Any input that cannot be
      // parsed leaves an empty array and headersValid false.
      try {
        List<String> headerList = new ArrayList<>();
        JSONArray jsonArray = new JSONArray(headersJson);
        for (int i = 0; i < jsonArray.length(); i++) {
          headerList.add(jsonArray.getString(i));
        }
        headerNames = headerList.toArray(new String[headerList.size()]);
      } catch (Exception e) {
        headerNames = new String[0];
        headersValid = false;
      }
    }

    ApiRequestTask(MystiqueView mystique, String callbackId, String requestHeaders,
                   String url, String payload, String method) {
      this.mystique = mystique;
      this.callbackId = callbackId;
      this.requestHeaders = requestHeaders;
      this.url = url;
      this.payload = payload;
      this.method = method;
      // headerNames stays null on this path and is passed to setHeaderNames as is.
      this.headersValid = false;

    }
    @Override
    protected HttpResponse2 doInBackground(Object... params) {
      HttpRequester requester = new HttpRequester(0, 0, headersValid);
      requester.setHeaderNames(headerNames);

      try {
        HashMap<String, String> params2 = parseParams(requestHeaders);

        String contentType = "application/x-www-form-urlencoded";
        if (params2 != null && params2.get("Content-Type") != null) {
          contentType = params2.get("Content-Type");
        }

        if ("GET".equals(method)) {
          HashMap<String, String> headers = new HashMap<>();
          HttpURLConnection connection =
              headersValid ? requester.getWithHeaderNames(url, params2, headers) :
                  requester.get(url, params2, headers);
          return new HttpResponse2(connection);

        } else if ("POST".equals(method)) {
          HttpURLConnection connection =
              headersValid ? requester.postWithHeaderNames(new URL(url), payload.getBytes(), contentType, params2) :
                  requester.post(new URL(url), payload.getBytes(), contentType, params2);
          return new HttpResponse2(connection);

        } else {
          return null;
        }
      } catch (Exception e) {
        // The status -1 marks a local failure, which onPostExecute sends as "failure" with this
        // JSON as the body.
        return new HttpResponse2(-1, errorJson(e).getBytes(), null);
      }
    }

    /**
     * For example, UnknownHostException("x") gives
     * {"error":true,"errorMessage":"java.net.UnknownHostException: x","userMessage":"x"}. A null
     * message makes put drop the userMessage key.
     */
    private String errorJson(Exception e) {
      JSONObject object = new JSONObject();

      try {
        object.put("error", true);
        object.put("errorMessage", e.toString());
        object.put("userMessage", e.getLocalizedMessage());
      } catch (Exception ignored) {

      }

      return object.toString();
    }


    /**
     * Each value is turned into a string with getString, so nested values become their JSON text.
     * Input that is not a JSON object returns null instead of throwing.
     */
    private HashMap<String, String> parseParams(String params) throws JSONException {
      HashMap<String, String> paramMap = new HashMap<>();

      JSONObject jsonObject;

      try {
        jsonObject = new JSONObject(params);
      } catch (JSONException e) {
        SdkLogger.logDebug("MPinJsInterface", "Not a json string. Passing as such");
        return null;
      }

      Iterator<String> i = jsonObject.keys();

      while (i.hasNext()) {
        String q = i.next();
        paramMap.put(q, jsonObject.getString(q));
      }

      return paramMap;
    }

    @Override
    protected void onPostExecute(Object json) {
      if (json == null) {
        // The null case from an unsupported method sends an encoded "{}" with status -1.
        String errorResponse = Base64.encodeToString("{}".getBytes(), Base64.NO_WRAP);
        String js = String.format("window.callUICallback('%s','%s','%s','%s','%s');",
            callbackId, "failure", errorResponse, -1, Base64.encodeToString(url.getBytes(), Base64.NO_WRAP));

        if (mystique != null) {
          mystique.executeJs(js);
        }

      } else {
        HttpResponse2 httpResponse = (HttpResponse2) json;
        String responseMessage;
        String js;
        if (httpResponse.statusCode == -1) {
          responseMessage = Base64.encodeToString(httpResponse.body, Base64.NO_WRAP);
          SdkLogger.logDebug("Response inserted: ", responseMessage + " " + httpResponse.statusCode);
          js = String.format("window.callUICallback('%s','%s','%s','%s','%s');",
              callbackId, "failure", responseMessage, httpResponse.statusCode,
              Base64.encodeToString(url.getBytes(), Base64.NO_WRAP));

          if (mystique != null) {
            mystique.executeJs(js);
          }

        } else {
          // The body is re-serialized as a JSON object. A body that is not a JSON object, such as
          // an array, HTML or empty text, leaves responseMessage empty. The call is still reported
          // as "success" with the real status code, including 4xx and 5xx.
          responseMessage = "";
          if (httpResponse.body != null) {
            String responseString = new String(httpResponse.body);
            try {
              SdkLogger.logDebug("message", new JSONObject(responseString).toString());
              responseMessage = Base64.encodeToString(new JSONObject(responseString).toString().getBytes(), Base64.NO_WRAP);
            } catch (JSONException e) {
              SdkLogger.printError("MPinJsInterface", "This happened: ", e);
            }
          }

          SdkLogger.logDebug("Response inserted: ", responseMessage + " " + httpResponse.statusCode);

          js = String.format("window.callUICallback('%s','%s','%s','%s','%s');",
              callbackId, "success", responseMessage, httpResponse.statusCode,
              Base64.encodeToString(url.getBytes(), Base64.NO_WRAP));

          SdkLogger.logDebug("Js inserted: ", js);
          if (mystique != null) {
            mystique.executeJs(js);
          }
        }
      }
    }

  }

  @JavascriptInterface
  public void makeToast(final String _message) {
    if (activity2 != null) {
      activity2.runOnUiThread(new Runnable() {
        public void run() {
          Toast.makeText(activity2, _message, Toast.LENGTH_LONG).show();
        }
      });
    }
  }


  @JavascriptInterface
  public void setLinkMovementMethod(int resource) {
    View view = activity2.findViewById(resource);
    if (view != null && (view instanceof TextView)) {
      ((TextView) view).setMovementMethod(LinkMovementMethod.getInstance());
    }
  }

  @JavascriptInterface
  public void showWaitingDialog() {
    // ProgressDialog.show without a cancelable flag creates a dialog the user cannot cancel. The
    // reference is replaced, not dismissed first.
    waitingDialog = ProgressDialog.show(activity2, "", "Please wait...");
  }

  @JavascriptInterface
  public void showWaitingDialog(final String dialogMsg) {
    waitingDialog = ProgressDialog.show(activity2, "", dialogMsg);
  }

  @JavascriptInterface
  public void showWaitingDialog(final String dialogMsg, final String callbackId) {
    showCancellableWaitingDialog(dialogMsg, new DialogInterface.OnCancelListener() {
      public void onCancel(DialogInterface dialog) {
        callJsCallback(callbackId);
      }
    });
  }


  /**
   * The earlier dialog is hidden first, so only one waiting dialog is tracked. The back key
   * cancels this dialog and runs listener.
   */
  public void showCancellableWaitingDialog(String dialogMesssage, DialogInterface.OnCancelListener listener) {
    hideWaitingDialog();
    waitingDialog = ProgressDialog.show(activity2, "", dialogMesssage);
    waitingDialog.setCancelable(true);
    waitingDialog.setOnCancelListener(listener);
  }

  @JavascriptInterface
  public void hideWaitingDialog() {
    // Resetting the field to null means repeated calls do nothing.
    if (waitingDialog != null) {
      waitingDialog.dismiss();
      waitingDialog = null;
    }
  }

  @JavascriptInterface
  public void exitApp(final String status) {
    SdkLogger.logDebug("MPinJsInterface", "Received status: " + status);
    // The status string goes to finishWithData unchanged.
    PayActivity2 act = activity2;

    if (act != null) {
      act.finishWithData(status);
    }
  }

  @JavascriptInterface
  public void requestBankApp(
      final int requestCode,
      String payLoad,
      final String successCallback,
      final String errorCallback
  ) {
    ResultCallback2 ipcCallback = new ResultCallback2() {
      @Override
      public void onResponse(String response) {
        // JSONObject.quote makes a double-quoted, escaped literal, so for example ab"c becomes
        // "ab\"c". When payLoad is null, the argument is the bare literal null.
        String successMessage = payLoad != null ? JSONObject.quote(String.valueOf(response)) : "null";
        callJsCallback(successCallback, successMessage);
      }

      @Override
      public void onError(String error) {
        callJsCallback(errorCallback, JSONObject.quote(String.valueOf(error)));
      }
    };

    DortarixIPC ipcService = activity2 != null ? activity2.getIpcService() : null;

    if (ipcService != null) {
      ipcService.sendRequest(requestCode, payLoad, ipcCallback);
    } else {
      PayActivity2 act2 = activity2;
      if (act2 != null) {
        act2.bindDortarixService();
      }
      ipcCallback.onError("Connection is purged!");
    }
  }

  @JavascriptInterface
  public void openApp(
      String packageName,
      String className,
      String payload,
      final int requestCode,
      String successCallback,
      String errorCallback
  ) {
    try {
      Bundle extras = new Bundle();
      extras.putString("data", payload);
      Intent intent = new Intent();
      intent.setComponent(new ComponentName(packageName, className));
      intent.putExtras(extras);

      if (activity2 != null) {
        pendingCallbacks.put("s_" + requestCode, successCallback);
        pendingCallbacks.put("e_" + requestCode, errorCallback);
        activity2.startActivityForResult(intent, requestCode);
      }

    } catch (Exception e) {
      SdkLogger.logThrowable("MPinJsInterface", e);
    }

  }
}
