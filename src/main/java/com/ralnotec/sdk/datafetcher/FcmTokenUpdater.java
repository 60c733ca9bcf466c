/*
 * Sends the stored FCM token to the IAM service and reports the result through a Callback.
 * updateToken hands runUpdate to a reactive chain. runUpdate sends a request only when a user is
 * logged in, a non-empty token is stored under "fcm-token" and SdkUpdateHandler says it has not
 * been sent yet. A SUCCESS response records the token as sent, so later calls skip the request;
 * any other outcome leaves the flag unset, so a later updateToken sends it again.
 */
package com.ralnotec.sdk.datafetcher;

import com.torverio.proto.message.Empty;
import com.torverio.proto.message.ResponseCode;
import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.NucleiPreferences;
import com.ralnotec.sdk.grpc.commonservices.seemless.IIamService;
import com.ralnotec.sdk.user.UserManager;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.SdkUpdateHandler;

import j.d.b;
import j.d.c;
import j.d.c0.a;

public class FcmTokenUpdater {

  private Callback callback;
  private a disposables;

  public FcmTokenUpdater(a disposables) {
    this.disposables = disposables;
    // Empty anonymous implementation; both interface methods default to doing nothing.
    callback = new Callback() {
    };
  }

  private void runUpdate(c emitter) throws Exception {
    // The empty default makes a missing token skip the update just like an empty one.
    String fcmToken = NucleiPreferences.getInstance().getString("fcm-token", "");
    if (UserManager.getInstance().isUserLoggedIn() && !fcmToken.isEmpty() && !SdkUpdateHandler
        .isFcmTokenUpdated()) {
      log("updating fcm token to server");

      IIamService iamService =
          NucleiApplication.getInstance().getComponent().getIamApiService();
      RxSchedulersAbstractBase rxSchedulers =
          NucleiApplication.getInstance().getComponent().getRxSchedular();
      // The result reaches onUpdateResponse or onUpdateError after being subscribed on the IO
      // scheduler and observed on the main thread.
      disposables.c(iamService.updateFcmToken()
          .subscribeOn(rxSchedulers.getIOScheduler())
          .observeOn(rxSchedulers.getMainThreadScheduler())
          .subscribe(this::onUpdateResponse, this::onUpdateError));

    }
    // Completes whether or not a request was started, and without waiting for it, so completion
    // says nothing about the update's outcome.
    emitter.onComplete();
  }

  private void log(String text) {
    Logger.log(getClass().getSimpleName(), text);
  }

  private void logError(Throwable throwable) {
    Logger.logException(getClass().getSimpleName(), throwable);
  }

  public void updateToken() {

    b.d(this::runUpdate)
        .o(j.d.j0.a.a())
        .k(io.reactivex.android.c.a.a())
        .l();
  }

  private void onUpdateResponse(Empty emptyProtoMessage) {
    if (emptyProtoMessage.getResponse().getResponseCode() == ResponseCode.SUCCESS) {
      // runUpdate checks this flag, so later calls skip the request.
      SdkUpdateHandler.updateIsFcmTokenUpdated(true);
      log("fcm token updated successfully!");
      callback.onFcmUpdateSuccess();

    } else {
      logError(new Throwable(emptyProtoMessage.getResponse().getResponseMessage()));
      callback.onFcmUpdateFailure();
    }

  }

  private void onUpdateError(Throwable throwable) {
    // Logs a fixed message in place of throwable's own details.
    logError(new Throwable("something went wrong"));
    callback.onFcmUpdateFailure();
  }

  /**
   * Receives the outcome of an FCM token update; both methods do nothing by default.
   */
  public interface Callback {

    default void onFcmUpdateSuccess() {
    }

    default void onFcmUpdateFailure() {
    }
  }
}
