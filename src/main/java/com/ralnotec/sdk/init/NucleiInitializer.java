/*
 * Starts optional feature modules by reflection and bridges calls into a Flutter core module that
 * may not be on the classpath. getInstance creates the singleton and the status map together, so
 * it must be called before anything reads or writes that map. initialize runs loadLibrary for ten
 * fixed class names and records each outcome under a short key, which isInitialized later reads.
 * The Flutter bridge methods call static methods by name and only log when they fail.
 * openFlutterOrderDetails falls back to the web view order screen through EventBus.
 */
package com.ralnotec.sdk.init;

import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.web.WebViewActivity;
import com.ralnotec.sdk.web.model.WebViewOrderDetailsOpenEvent;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

//loads the feature libraries by calling their static initialize method through reflection
public class NucleiInitializer {

    /**
     * Created lazily on the first getInstance call.
     */
    private static NucleiInitializer instance;
    /**
     * Keys are the short names passed to loadLibrary, such as "cabs", not class paths. A key that
     * was never loaded is absent.
     */
    public static HashMap<String, Boolean> initializedLibraries; // true means successful initialization
    /**
     * Looks the class up by its fully qualified name and invokes a static no-argument initialize
     * method declared in that class itself, since getDeclaredMethod skips inherited methods. A
     * missing class, a missing or inaccessible method, or an exception thrown inside initialize
     * all land in the catch and record false. The failure is never logged.
     */
    private void loadLibrary(String path, String name) {
        try {
            Class<?> cls = Class.forName(path);
            Method method = cls.getDeclaredMethod("initialize");
            method.invoke(null);
            initializedLibraries.put(name, true);
        } catch (Exception e) {
            initializedLibraries.put(name, false);
        }
    }

    public static NucleiInitializer getInstance() {
        if (instance == null) {
            instance = new NucleiInitializer();
            initializedLibraries = new HashMap<>();
        }
        return instance;
    }

    /**
     * The component is fetched first and its result is discarded. Each module is then loaded in
     * the listed order. One failure does not stop the others, and startDependencies runs
     * afterwards whether or not every load succeeded. Calling initialize again re-invokes every
     * module and overwrites its status.
     */
    public void initialize() {
        NucleiApplication.getInstance().getComponent();
        loadLibrary("com.ralnotec.recharge.RechargeApplication", "recharge");
        loadLibrary("com.ralnotec.cabs.CabsApplication", "cabs");
        loadLibrary("com.ralnotec.billpayment.BillPaymentApplication", "billpayment");
        loadLibrary("com.ralnotec.hotels.HotelsApplication", "hotels");
        loadLibrary("com.ralnotec.flights.application.FlightsApplication", "flights");
        loadLibrary("com.ralnotec.bus.BusApplication", "bus");
        loadLibrary("com.ralnotec.gold.GoldApplication", "gold");
        loadLibrary("com.ralnotec.donation.DonationApplication", "donation");
        loadLibrary("com.ralnotec.creditscore.CreditScoreApplication", "credit_score");
        loadLibrary("com.ralnotec.giftcard.GiftCardApplication", "gift_card");
        NucleiApplication.getInstance().startDependencies();

    }

    /**
     *
     * @param path name under which the library was registered
     * @return true if initialised
     */
    public boolean isInitialized(String path) {
        // The map returns null for an unknown key, and unboxing that directly would throw. Here it
        // becomes false. For example, isInitialized("cabs") is true only after a successful load,
        // while isInitialized("com.ralnotec.cabs.CabsApplication") is always false.
        Boolean initialized = initializedLibraries.get(path);
        return initialized != null ? initialized : false;
    }

    /**
     * Tries the Flutter module's static openOrderDetails(int, String, boolean) first. Any
     * reflection or invocation failure switches to the web view path with the same three
     * arguments.
     */
    public void openFlutterOrderDetails(int catItemType, String requestId, boolean isFromHistoryScreen) {
        try {
            Class<?> cls = Class.forName("com.ralnotec.fluttercore.FlutterCoreApplication");
            Method method = cls.getDeclaredMethod("openOrderDetails", int.class, String.class, boolean.class);
            method.invoke(null, catItemType, requestId, isFromHistoryScreen);
        } catch (Exception e) {
            Logger.logException(e);
            // With no EventBus subscriber for the event, the web view activity is started with an
            // event built with an extra true argument. If a subscriber exists, the three-argument
            // event is posted to it instead.
            if (!EventBus.getDefault().hasSubscriberForEvent(WebViewOrderDetailsOpenEvent.class)) {
                WebViewActivity.Companion.startActivityWithEvent(
                        new WebViewOrderDetailsOpenEvent(catItemType, requestId, isFromHistoryScreen, true));
            } else {
                EventBus.getDefault().post(new WebViewOrderDetailsOpenEvent(catItemType, requestId, isFromHistoryScreen));
            }
        }
    }

    /**
     * Reaches the Flutter module's static loginSuccessCallback by reflection. A failure is only
     * logged.
     */
    public void sendLoginCallbackToFlutter() {
        try {
            Class<?> cls = Class.forName("com.ralnotec.fluttercore.FlutterCoreApplication");
            Method method = cls.getDeclaredMethod("loginSuccessCallback");
            method.invoke(null);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Same pattern as the login callback, for updateThemeCallback.
     */
    public void sendThemeUpdatedCallbackToFlutter() {
        try {
            Class<?> cls = Class.forName("com.ralnotec.fluttercore.FlutterCoreApplication");
            Method method = cls.getDeclaredMethod("updateThemeCallback");
            method.invoke(null);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

}
