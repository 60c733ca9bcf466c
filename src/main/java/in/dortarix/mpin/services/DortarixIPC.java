/*
 * Bridges clients that bind over a Messenger to an MpinService subclass in the same app. onCreate
 * binds to the class named by the mpin_service_impl string resource, and IncomingHandler turns
 * incoming Messages into sendRequest calls. Requests that arrive while the bind is still pending
 * wait in pendingRequests and are replayed in order once onServiceConnected hands over the
 * MpinService. If the bind call failed, requests are rejected at once through their callback. The
 * static sInstance exposes the running service between onCreate and onDestroy.
 */
package in.dortarix.mpin.services;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import in.dortarix.android_lib.core.SdkLogger;

import java.util.LinkedList;
import java.util.Queue;

public class DortarixIPC extends Service {
  /**
   * Set in onCreate and cleared in onDestroy, so it is null whenever the service is not running.
   */
  private static DortarixIPC sInstance;
  /**
   * Each Message sent to the binder returned by onBind is handled by IncomingHandler, which calls
   * back into this instance.
   */
  private Messenger messenger = new Messenger(
      new IncomingHandler(this));

  private MpinService mpinService;
  private Queue<PendingRequest> pendingRequests = new LinkedList<>();
  private ServiceConnection boundConnection;

  /**
   * Holds the result of bindService; true means a connection is expected, so sendRequest queues
   * requests instead of failing them.
   */
  private boolean bound = false;
  ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
      SdkLogger.logInfo("DortarixIPC", "Connected to DortarixMPINService");
      MpinService.LocalBinder binder = (MpinService.LocalBinder) service;
      mpinService= binder.getService();
      boundConnection = this;

      // Drains the queue in arrival order; a request that throws is logged and the remaining ones
      // still run.
      while (!pendingRequests.isEmpty()) {
        try {
          PendingRequest now = pendingRequests.remove();
          now.execute();

        } catch (Exception e) {
          SdkLogger.logException("DortarixIPC", "Exception while handling request", e);
        }
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
      SdkLogger.logInfo("DortarixIPC", "Disconnected from DortarixMPINService");
      // bound stays true after a disconnect, so sendRequest queues requests again until the system
      // reconnects.
      boundConnection = null;
      mpinService= null;
    }
  };

  public static DortarixIPC getInstance() {
    return sInstance;
  }

  /**
   * Wraps one string value under key in a fresh Bundle and sends it with the given what code; a
   * failed send reaches the caller as RemoteException.
   */
  static void sendBundle(int what, String key, String value, Messenger replyTo) throws RemoteException{
    Message msg = Message.obtain();
    Bundle bundle = new Bundle();
    bundle.putString(key, value);
    msg.setData(bundle);
    msg.what = what;
    replyTo.send(msg);
  }

  private class PendingRequest {
    private int what;
    private String payload;
    private ResultCallback2 callback;

    PendingRequest(int what, String payload, ResultCallback2 callback) {
      this.what = what;
      this.payload = payload;
      this.callback = callback;
    }

    public void execute() {
      if (mpinService != null) {
        mpinService.handleRequest(what, payload, callback);
      } else {
        callback.onError("connection is not established yet");
      }
    }
  }


  public void sendRequest(int what, String payload, ResultCallback2 callback) {
    // Three outcomes: forward now when connected, queue while a bind is pending, or fail when
    // bindService returned false or threw in onCreate.
    if (mpinService != null) {
      mpinService.handleRequest(what, payload, callback);
    } else if (bound) {
      pendingRequests.add(new PendingRequest(what, payload, callback));
    } else {
      callback.onError("service binding failed");
    }
  }


  @Override
  public IBinder onBind(Intent intent) {
    return messenger.getBinder();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    sInstance = this;
    Intent intent = new Intent();

    String packageName = getPackageName();
    try {
      // Finds the implementation class name by resource name at run time. A missing resource gives
      // id 0, so getString throws and the catch leaves bound false; every request then fails with
      // "service binding failed".
      int serviceImplResId = getResources().getIdentifier("mpin_service_impl", "string", packageName);
      String service = getResources().getString(serviceImplResId);

      // The class must live in this app's package and be an MpinService subclass, because
      // onServiceConnected casts the binder to MpinService.LocalBinder.
      intent.setComponent(new ComponentName(packageName, service));
      bound = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    } catch (Exception e) {
      SdkLogger.printError("DortarixIPC", "Please set mpin_service_class in your strings.xml", e);
    }

  }

  @Override
  public boolean onUnbind(Intent intent) {
    return super.onUnbind(intent);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Unbinds only if a connection was made; boundConnection stays null if the bind never
    // connected or was later disconnected.
    if (boundConnection != null) {
      unbindService(boundConnection);
    }
    sInstance = null;
  }
}
