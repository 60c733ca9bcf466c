/*
 * A lazily created singleton that sets up the notification center once. It passes itself as both
 * the callback listener and the deep-link intent source, along with the host's icons and the
 * logged-in user's uid. Push data given to handleNotification goes straight to the center. When
 * the center needs an intent for a notification's deep link, it gets a VIEW intent limited to this
 * app's package and always reported as an activity. The remaining callbacks only log the event
 * with the notification id.
 */
package com.ralnotec.sdk.notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralnotec.notificationcenter.IntentAction;
import com.ralnotec.notificationcenter.NotificationInitializer;
import com.ralnotec.notificationcenter.callbacks.NotificationCallbackListener;
import com.ralnotec.notificationcenter.callbacks.NotificationDeeplinkIntentListener;
import com.ralnotec.notificationcenter.data.NotificationData;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.provider.base.interfaces.IBaseAppProvider;
import com.ralnotec.sdk.user.UserManager;
import com.ralnotec.sdk.utilities.Logger;

import java.util.Map;

/**
 * Joins the SDK to its notification center: sets the center up once with the partner's icons and
 * the logged-in user, and hands it each Nuclei push message. A notification's deep link opens in
 * this app.
 */
public class NucleiNotificationHandlerWrapper implements NotificationCallbackListener, NotificationDeeplinkIntentListener {

    private static final String TAG = "NucleiNotification";
    /**
     * Set on the first getInstance call; the constructor, and with it the center's init, runs only
     * then.
     */
    private static NucleiNotificationHandlerWrapper instance;

    private NucleiNotificationHandlerWrapper() {
        Context context = NucleiApplication.getInstanceContext();
        IBaseAppProvider appProvider = NucleiApplication.getInstance().getProviderComponent().getBaseAppProvider();
        // The SDK's preference file must be open before UserManager first reads it (initSdk makes
        // this wrapper before startDependencies runs).
        NucleiApplication.getInstance().initializeSharedPreferences();
        // Without stored user details the center is initialized with a null user identifier.
        String userIdentifier = UserManager.getInstance().hasUserDetails()
                ? UserManager.getInstance().getUserDetails().userUid : null;
        // Runs inside the constructor, so the center is initialized on whichever thread first
        // calls getInstance.
        NotificationInitializer.init(context, this, this, appProvider.getSmallNotificationIcon(),
                appProvider.getDefaultNotificationIcon(), userIdentifier);
    }

    /**
     * synchronized keeps two threads from both building the wrapper and initializing the center
     * twice.
     */
    public static synchronized NucleiNotificationHandlerWrapper getInstance() {
        if (instance == null) {
            instance = new NucleiNotificationHandlerWrapper();
        }
        return instance;
    }

    public void handleNotification(Map data) {
        // Any caller already holds an instance, so NotificationInitializer.init has run before
        // this call.
        NotificationInitializer.getInstance().handleNotification(data);
    }

    @Override
    public Intent getIntentFromDeeplink(String deeplink) {
        Context context = NucleiApplication.getInstanceContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
        // setPackage limits resolution to this app's own activities, so another app handling the
        // same scheme can't take the link.
        intent.setPackage(context.getPackageName());
        return intent;
    }

    @Override
    public int getComponentTypeOfDeeplink(String deeplink) {
        // Every deep link is reported as an activity, whatever it names.
        return IntentAction.ComponentType.ACTIVITY;
    }

    @Override
    public void onCancelNotification(int notificationId) {
        Logger.log(TAG, "cancelled: " + notificationId);
    }

    @Override
    public void onClickNotification(NotificationData notificationData) {
        Logger.log(TAG, "clicked: " + notificationData.getId());
    }

    @Override
    public void onClickPrimaryCtaNotification(NotificationData notificationData) {
        Logger.log(TAG, "primary CTA: " + notificationData.getId());
    }

    @Override
    public void onClickSecondaryCtaNotification(NotificationData notificationData) {
        Logger.log(TAG, "secondary CTA: " + notificationData.getId());
    }

    @Override
    public void onClickTertiaryCtaNotification(NotificationData notificationData) {
        Logger.log(TAG, "tertiary CTA: " + notificationData.getId());
    }

    @Override
    public void onInterceptNotification(int code, NotificationData notificationData) {
        // The code is logged as the notification center gives it.
        Logger.log(TAG, "intercepted (" + code + "): " + notificationData.getId());
    }

    @Override
    public void onReceiveNotification(NotificationData notificationData) {
        Logger.log(TAG, "received: " + notificationData.getId());
    }

    @Override
    public void onSwipeNotification(NotificationData notificationData) {
        Logger.log(TAG, "swiped: " + notificationData.getId());
    }

    @Override
    public void onViewNotification(NotificationData notificationData) {
        Logger.log(TAG, "shown: " + notificationData.getId());
    }
}
