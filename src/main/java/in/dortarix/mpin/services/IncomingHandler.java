/*
 * Dispatches each Message received by DortarixIPC on its what code and answers through
 * msg.replyTo. Code 3 runs MpinService.preInit and replies twice: an empty data bundle, then the
 * version under code 8. Code 8 replies with the version. Code 13 stores the mpin_preference value
 * from the JSON in data and acknowledges. Code 5 and all other codes go to
 * DortarixIPC.sendRequest, with a callback that sends the result back as a data string. A message
 * without replyTo is only logged.
 */
package in.dortarix.mpin.services;

import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import in.dortarix.android_lib.core.SdkLogger;
import in.dortarix.mpin.MPinPreference;
import in.dortarix.mpin.R;

import org.json.JSONObject;

class IncomingHandler extends Handler {
  private DortarixIPC service;

  IncomingHandler(DortarixIPC service) {
    this.service = service;
  }

  @Override
  public void handleMessage(Message msg) {
    try {
      final Messenger replyTo = msg.replyTo;
      // With no reply address no answer could be delivered, so the message is passed to the base
      // Handler and not processed.
      if (replyTo == null) {
        SdkLogger.logInfo("IncomingHandler", "Received a message without from address");
        super.handleMessage(msg);
        return;
      }

      if (msg.what == 3) {
        MpinService.preInit(service);
        // The acknowledgement is sent before the version message, so the client receives code 3
        // first and then code 8.
        DortarixIPC.sendBundle(msg.what, "data", "", replyTo);
        DortarixIPC.sendBundle(8, "version", service.getString(R.string.mpin_version), replyTo);
      } else if (msg.what == 5) {

        ResultCallback2 resultCallback = new ResultCallback2() {
          @Override
          public void onError(String error) {
            try {
              SdkLogger.printDebug("IncomingHandler", "error happened: " + error);
              JSONObject resp = new JSONObject();
              // Error replies for code 5 still include eligible set to "false", so this reply
              // always carries an eligible field.
              resp.put("eligible", "false");
              resp.put("error", true);
              resp.put("error_message", error);

              DortarixIPC.sendBundle(5, "data", resp.toString(), replyTo);
            } catch (Exception e) {
              SdkLogger.logException("IncomingHandler", "Exception while sending msg: ", e);
            }
          }

          @Override
          public void onResponse(String data) {
            try {
              // A plain "true" or "false" is wrapped into JSON together with the stored
              // preference; for example, "true" becomes {"eligible":"true","mpin_preference":...}.
              // Any other string is forwarded unchanged, and null is sent as an empty string.
              if (data == null) {
                data = "";
              } else if (data.equals("true") || data.equals("false")) {
                JSONObject result = new JSONObject();
                JSONObject extra = new JSONObject();
                extra.put("something", "val");
                result.put("eligible", data);
                result.put("mpin_preference", MPinPreference.getPreference(service));
                data = result.toString();
              }
              DortarixIPC.sendBundle(5, "data", data, replyTo);
            } catch (Exception e) {
              SdkLogger.logException("IncomingHandler", "Exception while sending msg: ", e);
            }
          }
        };

        // Code 5 defaults the payload to "{}" when the data key is absent, whereas the general
        // branch below may pass null to the implementation.
        service.sendRequest(msg.what, msg.getData().getString("data", "{}"), resultCallback);
      } else if (msg.what == 8) {
        DortarixIPC.sendBundle(msg.what, "version", service.getString(R.string.mpin_version), replyTo);
      } else if (msg.what == 13) {
        try {
          // A missing or malformed data string, or a missing mpin_preference key, throws and is
          // logged; the acknowledgement below is still sent.
          JSONObject json = new JSONObject(msg.getData().getString("data"));
          MPinPreference.setPreference(service, json.getString("mpin_preference"));
        } catch (Exception e) {
          SdkLogger.logException("IncomingHandler", "Exception while setting MPIN Preference", e);
        }
        DortarixIPC.sendBundle(msg.what, "data", "", replyTo);
      } else {
        final int what = msg.what;
        // Error replies are a JSON object with error true and error_message, with no eligible
        // field. Successful data is passed through as is, and null is sent as an empty string.
        ResultCallback2 resultCallback = new ResultCallback2() {
          @Override
          public void onError(String error) {
            try {
              JSONObject resp = new JSONObject();
              resp.put("error", true);
              resp.put("error_message", error);
              DortarixIPC.sendBundle(msg.what, "data", resp.toString(), replyTo);
            } catch (Exception e) {
              SdkLogger.logException("IncomingHandler", "Exception while sending msg: ", e);
            }
          }

          @Override
          public void onResponse(String data) {
            try {
              if (data == null) {
                data = "";
              }
              DortarixIPC.sendBundle(msg.what, "data", data, replyTo);
            } catch (RemoteException e) {
              SdkLogger.logException("IncomingHandler", "Exception while sending msg: ", e);
            }
          }
        };

        service.sendRequest(what, msg.getData().getString("data"), resultCallback);
      }
    } catch (Exception e) {
      SdkLogger.logException("IncomingHandler", "Exception while sending msg: ", e);
    }

  }
}
