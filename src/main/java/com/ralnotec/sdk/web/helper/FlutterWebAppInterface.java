/*
 * Bridge object whose @JavascriptInterface methods the embedded web page calls. Simple getters
 * return JSON or plain strings built by FlutterCoreMethodHandler. Fire-and-forget calls parse a
 * JSON object of strings and post an event on the default EventBus for the hosting screen to act
 * on. Calls that need a device permission first run PermissionUtil.askPermission as an Rx chain,
 * then answer through the dsbridge CompletionHandler, where a status of 0 means granted.
 * Subscriptions are collected in disposables, contact queries run on the shared executor, and ad
 * calls share one FlutterDfpBanner. dispose() is meant to be called when the page no longer uses
 * the bridge.
 */
package com.ralnotec.sdk.web.helper;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.webkit.JavascriptInterface;

import com.torverio.creditscore.v1.message.CreditScoreMessages$CreateAndPopulateCartRequest;
import com.google.android.gms.common.util.Base64Utils;
import com.google.gson.Gson;
import com.google.protobuf.InvalidProtocolBufferException;
import com.ralnotec.permissionhelper.PermissionUtils;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.deeplink.DeepLinkHandler;
import com.ralnotec.sdk.utilities.GsonUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.web.constants.FlutterPermissionEnum;
import com.ralnotec.sdk.web.constants.WebSDKEventType;
import com.ralnotec.sdk.web.helper.calendar.model.FlutterCalendarRequest;
import com.ralnotec.sdk.web.helper.contact_service.ContactService;
import com.ralnotec.sdk.web.helper.coupon.FlutterCouponData;
import com.ralnotec.sdk.web.helper.dfp.FlutterDfpBanner;
import com.ralnotec.sdk.web.helper.dsbridge.CompletionHandler;
import com.ralnotec.sdk.web.helper.events_tracking.EventTrackingUtil;
import com.ralnotec.sdk.web.helper.gps.GpsTracker;
import com.ralnotec.sdk.web.helper.gps.model.AddressMapper;
import com.ralnotec.sdk.web.helper.gps.model.PositionMapper;
import com.ralnotec.sdk.web.helper.util.PermissionUtil;
import com.ralnotec.sdk.web.model.CalendarOpenEvent;
import com.ralnotec.sdk.web.model.CartReviewEvent;
import com.ralnotec.sdk.web.model.CategoryCustomerSupportOpenEvent;
import com.ralnotec.sdk.web.model.CategoryTransactionsOpenEvent;
import com.ralnotec.sdk.web.model.CouponScreenOpenEvent;
import com.ralnotec.sdk.web.model.DownloadDocumentEvent;
import com.ralnotec.sdk.web.model.OpenContactEvent;
import com.ralnotec.sdk.web.model.ShareDocumentEvent;
import com.ralnotec.sdk.web.model.WebSDKEventData;
import com.ralnotec.sdk.web.model.WebSDKLoadedEvent;
import com.ralnotec.sdk.web.model.WebViewOpenEvent;

import j.d.c0.a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class FlutterWebAppInterface {


    public static final String TAG = FlutterWebAppInterface.class.getSimpleName();
    private Context context;
    private final a disposables = new a();
    /**
     * Because the core size is zero, tasks queue first. Extra threads, up to ten, start only once
     * the 1000-slot queue is full, and idle threads end after 60 seconds.
     */
    private final ExecutorService executor = new ThreadPoolExecutor(0, 10, 60L,
            TimeUnit.SECONDS, new ArrayBlockingQueue<>(1000));
    /**
     * One banner helper is shared by all ad calls, so fetch, click, impression and clear calls all
     * act on the same instance.
     */
    private FlutterDfpBanner dfpBanner = new FlutterDfpBanner();

    /**
     * Instantiate the interface and set the context
     */
    public FlutterWebAppInterface(Context context) {
        this.context = context;
    }

    /**
     * Show a toast from the web page
     */
    @JavascriptInterface
    public void showToast(Object toast) {
        // The argument must be a String, or the cast throws.
        NucleiApplication.getInstance().showToast((String) toast);
    }

    @JavascriptInterface
    public void getContacts(Object arguments, CompletionHandler callback) {
        // Contacts are read only after the READ_CONTACT request finishes. fetchContacts receives
        // the resulting status.
        disposables.c(PermissionUtil.askPermission(FlutterPermissionEnum.READ_CONTACT, context)
                .subscribeOn(j.d.j0.a.b())
                .observeOn(io.reactivex.android.c.a.a())
                .subscribe(status -> fetchContacts(arguments, callback, status)));
    }

    @JavascriptInterface
    public void getCurrentPosition(Object arguments, CompletionHandler callback) {
        // Answers with JSON position data, the text "GPS Not Enabled", or null when permission is
        // refused (see sendCurrentPosition).
        disposables.c(PermissionUtil.askPermission(FlutterPermissionEnum.LOCATION, context)
                .subscribeOn(j.d.j0.a.b())
                .observeOn(io.reactivex.android.c.a.a())
                .subscribe(status -> sendCurrentPosition(callback, status)));
    }

    @JavascriptInterface
    public void getAddressFromCoordinates(Object arguments, CompletionHandler callback) {
        // Expects string values such as {"latitude":"12.97","longitude":"77.59"}. A JSON number
        // would reach Double.parseDouble as a Double and fail the String cast. That failure, a
        // missing key, or a geocoder error all end in the catch, which answers null.
        try {
            Map<String, String> resultMap = new HashMap<>();
            Map<String, String> paramsMap = GsonUtil.getInstance().fromJson(arguments.toString(), resultMap.getClass());
            double latitude = Double.parseDouble(paramsMap.get("latitude"));
            double longitude = Double.parseDouble(paramsMap.get("longitude"));
            // At most one address is requested, and only the first is mapped.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
            if (!addresses.isEmpty()) {
                Address address = addresses.get(0);
                callback.complete(GsonUtil.getInstance().getGson().toJson(AddressMapper.toHashMap(address)));
            } else {
                callback.complete(null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            callback.complete(null);
        }

    }

    @JavascriptInterface
    public void pickPhoneContact(Object arguments, CompletionHandler callback) {
        Logger.log(TAG, "pickPhoneContact called");
        // Only a granted status leads to the contact picker. The picker itself is opened by
        // whoever handles OpenContactEvent.
        disposables.c(PermissionUtil.askPermission(FlutterPermissionEnum.READ_CONTACT, context)
                .subscribeOn(j.d.j0.a.b())
                .observeOn(io.reactivex.android.c.a.a())
                .subscribe(status -> openContactPicker(callback, status)));
    }

    @JavascriptInterface
    public void downloadDocument(Object arguments) {
        Map<String, String> resultMap = new HashMap<>();
        // Arguments arrive as a JSON object. A missing "uri" or "fileName" key leaves that event
        // field null.
        resultMap = GsonUtil.getInstance().fromJson(arguments.toString(), resultMap.getClass());
        Logger.log(TAG, "downloadDocument called with payload: " + resultMap);
        EventBus.getDefault().post(new DownloadDocumentEvent(resultMap.get("uri"), resultMap.get("fileName")));
    }

    @JavascriptInterface
    public void initCartReview(Object cartObject) {
        try {
            // The argument is a base64 string of a serialised protobuf cart. Only protobuf parse
            // errors are caught and logged; in that case no event is posted.
            CreditScoreMessages$CreateAndPopulateCartRequest cart = CreditScoreMessages$CreateAndPopulateCartRequest
                    .parseFrom(Base64Utils.decode(cartObject.toString()));
            EventBus.getDefault().post(new CartReviewEvent(cart));
        } catch (InvalidProtocolBufferException e) {
            Logger.logException(TAG, e);
        }
    }

    @JavascriptInterface
    public void openCustomerSupport(Object arguments) {
        Map<String, String> resultMap = new HashMap<>();
        resultMap = GsonUtil.getInstance().fromJson(arguments.toString(), resultMap.getClass());
        Logger.log(TAG, "opeCustomerSupport called with payload: " + resultMap);
        // "categoryId" must be digits as a string, such as "12". A missing or non-numeric value
        // makes Integer.parseInt throw out of this call.
        EventBus.getDefault().post(new CategoryCustomerSupportOpenEvent(Integer.parseInt(resultMap.get("categoryId")),
                resultMap.get("orderId")));
    }

    @JavascriptInterface
    public void openMyTransactions(Object arguments) {
        Map<String, String> resultMap = new HashMap<>();
        resultMap = GsonUtil.getInstance().fromJson(arguments.toString(), resultMap.getClass());
        Logger.log(TAG, "openMyTransactions called with payload: " + resultMap);
        // Same categoryId rule as openCustomerSupport; "categoryName" may be absent and then
        // travels as null.
        EventBus.getDefault().post(new CategoryTransactionsOpenEvent(Integer.parseInt(resultMap.get("categoryId")),
                resultMap.get("categoryName")));
    }

    @JavascriptInterface
    public void openCalendar(Object arguments, CompletionHandler<String> callback) {
        Logger.log(TAG, "openCalendar called with date: " + arguments);
        // The callback travels inside the event, so the calendar's subscriber is the one that
        // completes it.
        EventBus.getDefault().post(new CalendarOpenEvent(GsonUtil.getInstance().fromJson(
                arguments.toString(), FlutterCalendarRequest.class), callback));
    }

    @JavascriptInterface
    public void closeFlutterView() {
        Logger.log(TAG, "closeFlutterView called ");
        // Closes only the top module activity on the stack, unlike the partner-menu path that
        // finishes all of them.
        ModuleActivityContextStack.getInstance().finishAndPop();
    }

    @JavascriptInterface
    public String getThemeData() {
        Logger.log(TAG, "getThemeData called");
        return new Gson().toJson(FlutterCoreMethodHandler.getThemeData());
    }

    @JavascriptInterface
    public void onAppInit(Object arguments, CompletionHandler<String> callback) {
        Logger.log(TAG, "onAppInit called");
        // The callback rides in WebSDKLoadedEvent for its subscriber to complete.
        EventBus.getDefault().post(new WebSDKLoadedEvent(callback));
    }

    @JavascriptInterface
    public String getRequestHeaders() {
        Logger.log(TAG, "getRequestHeaders called");
        // Returns "{}" when no user details exist, because the header map is then empty.
        return new Gson().toJson(FlutterCoreMethodHandler.getRequestHeaderMap());
    }

    @JavascriptInterface
    public String getHostName() {
        Logger.log(TAG, "getHostName called");
        return FlutterCoreMethodHandler.getHostName();
    }

    @JavascriptInterface
    public String isTestInternal() {
        Logger.log(TAG, "isTestInternal called");
        // Returned as the text "true" or "false".
        return String.valueOf(FlutterCoreMethodHandler.isTestInternal());
    }

    @JavascriptInterface
    public void partnerMenuOptionClicked(Object menuTitle) {
        Logger.log(TAG, "partnerMenuOptionClicked called with meunTitle: " + menuTitle);
        // A title not in the partner menu list makes the handler throw a RuntimeException.
        FlutterCoreMethodHandler.onPartnerMenuOptionClicked(menuTitle.toString());
    }

    @JavascriptInterface
    public String getPartnerMenuOptions() {
        Logger.log(TAG, "getPartnerMenuOptions called");
        return new Gson().toJson(FlutterCoreMethodHandler.getPartnerMenuOptions());
    }

    @JavascriptInterface
    public void makePaymentCallbackToPartner(Object payData) {
        Logger.log(TAG, "makePaymentCallbackToPartner called with payload: " + payData);
        FlutterCoreMethodHandler.handleProceedToPay(payData.toString());
    }

    @JavascriptInterface
    public void openDeepLink(Object uri) {
        Logger.log(TAG, "openDeepLink called with uri " + uri.toString());
        // Deep-link handling is left entirely to DeepLinkHandler; this method only logs the URI
        // first.
        DeepLinkHandler.openDeeplink(uri.toString());
    }

    @JavascriptInterface
    public void openUrlInBrowser(Object url) {
        Logger.log(TAG, "openUrlInBrowser called with url " + url.toString());
        // The URL is not opened here; a subscriber to WebSDKEventData with OPEN_EXTERNAL_WEB_URL
        // does that.
        EventBus.getDefault().post(new WebSDKEventData(WebSDKEventType.OPEN_EXTERNAL_WEB_URL, url.toString()));
    }

    @JavascriptInterface
    public void trackCustomEvent(Object arguments) {
        Logger.log(TAG, "trackCustomEvent called with argument: " + arguments);
        EventTrackingUtil.track(arguments.toString());
    }

    @JavascriptInterface
    public void shareDocument(Object arguments) {
        Map<String, String> resultMap = new HashMap<>();
        // Uses the same "uri" and "fileName" keys as downloadDocument, but posts a share event.
        resultMap = GsonUtil.getInstance().fromJson(arguments.toString(), resultMap.getClass());
        Logger.log(TAG, "shareDocument called with payload: " + resultMap);
        EventBus.getDefault().post(new ShareDocumentEvent(resultMap.get("uri"), resultMap.get("fileName")));
    }

    @JavascriptInterface
    public void openPermissionAppSetting() {
        PermissionUtils.openApplicationSettings(context);
    }

    @JavascriptInterface
    public void askPermission(Object status, CompletionHandler callBack) {
        // The argument is the enum ordinal as a string, so "0" is READ_CONTACT and "4" is
        // LOCATION. A value outside 0 to 4 throws ArrayIndexOutOfBoundsException, and a non-String
        // argument fails the cast.
        final int permissionType = Integer.parseInt((String) status);
        disposables.c(PermissionUtil.askPermission(FlutterPermissionEnum.values()[permissionType], context)
                .subscribeOn(j.d.j0.a.b())
                .observeOn(io.reactivex.android.c.a.a())
                .subscribe(permissionStatus -> sendPermissionResult(callBack, permissionStatus)));
    }


    @JavascriptInterface
    public void getPermissionStatus(Object status, CompletionHandler callBack) {
        // Same ordinal rule as askPermission. The answer is sent at once, without the Rx chain, as
        // the status number in text form.
        final int permissionType = Integer.parseInt((String) status);
        callBack.complete(String.valueOf(PermissionUtil
                .getPermissionStatus(context, FlutterPermissionEnum.values()[permissionType])));
    }

    @JavascriptInterface
    public void fetchAdsFromDfp(Object params, CompletionHandler completionHandler) {
        Map<String, String> resultMap = new HashMap<>();
        // The whole parsed map is passed to the banner helper, which receives the completion
        // handler and answers through it.
        resultMap = GsonUtil.getInstance().fromJson(params.toString(), resultMap.getClass());
        dfpBanner.fetchAds(completionHandler, resultMap);
    }

    @JavascriptInterface
    public void bannerClicked(Object url) {
        dfpBanner.trackBannerClickEvent(url.toString());
    }

    @JavascriptInterface
    public void bannerTrackImpression(Object payload) {
        dfpBanner.trackBannerImpressionEvent(payload.toString());
    }

    @JavascriptInterface
    public void clearBannerInNative(Object bannerId) {
        Map<String, String> resultMap = new HashMap<>();
        // The argument is a JSON object, not a bare id; the full map goes to clearBanner.
        resultMap = GsonUtil.getInstance().fromJson(bannerId.toString(), resultMap.getClass());
        Logger.log(TAG, "getContacts called with argument: " + resultMap);
        dfpBanner.clearBanner(resultMap);
    }

    @JavascriptInterface
    public void openWebView(Object params) {
        Map<String, String> resultMap = new HashMap<>();
        resultMap = GsonUtil.getInstance().fromJson(params.toString(), resultMap.getClass());
        Logger.log(TAG, "openWebView called with payload: " + resultMap);
        // Keys read are "title", "webUrl" and "download_file_name". Any that are absent become
        // null.
        EventBus.getDefault().post(new WebViewOpenEvent(resultMap.get("title"), resultMap.get("webUrl"), resultMap.get("download_file_name")));
    }

    @JavascriptInterface
    public void openCouponScreen(Object arguments, CompletionHandler<String> callback) {
        Map<String, String> resultMap = new HashMap<>();
        resultMap = GsonUtil.getInstance().fromJson(arguments.toString(), resultMap.getClass());
        Logger.log(TAG, "openCouponScreen called with payload: " + resultMap);
        // "couponModel" holds a JSON string nested inside the outer JSON and is parsed a second
        // time into FlutterCouponData. "categoryId" must be a numeric string.
        EventBus.getDefault().post(new CouponScreenOpenEvent(GsonUtil.getInstance().fromJson
                (resultMap.get("couponModel"), FlutterCouponData.class),
                Integer.parseInt(resultMap.get("categoryId")), resultMap.get("couponsHeaderPrefix"),
                callback));
    }

    @JavascriptInterface
    public void fetchAds(Object adType) {
        // Only shows the adType text as a toast and requires it to be a String.
        NucleiApplication.getInstance().showToast((String) adType);
    }

    private static void sendPermissionResult(CompletionHandler callBack, Integer permissionStatus) throws Exception {
        // The Integer status is sent as text, for example 0 becomes "0".
        callBack.complete(String.valueOf(permissionStatus));
    }

    // Status 0 means the permission was granted
    private static void openContactPicker(CompletionHandler callback, Integer status)
            throws Exception {
        if (status == 0) {
            // The event carries the callback, so the contact picker's subscriber completes it
            // rather than this class.
            EventBus.getDefault().post(new OpenContactEvent(callback));
        }

    }

    public void dispose() {
        // Each subscription in this class was handed to disposables through c(). This calls d()
        // and then dispose() on that same holder.
        disposables.d();
        disposables.dispose();
    }

    /**
     * Reads query options from the arguments, then runs ContactService on the shared executor and
     * relays its result to the callback.
     */
    private void fetchContacts(Object arguments, CompletionHandler callBack, Integer status)
            throws Exception {
        if (status == 0) {
            final String query;
            boolean withThumbnail;
            boolean photoHighResolution;
            boolean orderByGivenName;
            boolean androidLocalizedLabels;

            // Null arguments, or JSON that parses to null, fall back to an empty query and all
            // options off.
            if (arguments != null) {
                Map<String, Object> resultMap = new HashMap<>();
                resultMap = GsonUtil.getInstance().fromJson(arguments.toString(), resultMap.getClass());
                Logger.log(TAG, "getContacts called with argument: " + resultMap);
                if (resultMap != null) {
                    // A non-string "query" value fails the String cast and throws.
                    query = resultMap.get("query") == null ? "" : (String) resultMap.get("query");
                    // An option is on only when its value equals the text "true".
                    // {"withThumbnails":"true"} turns it on, while a JSON boolean true parses to
                    // Boolean.TRUE, which is not equal to "true", so the option stays off.
                    withThumbnail = resultMap.get("withThumbnails") != null
                            && resultMap.get("withThumbnails").equals("true");
                    photoHighResolution = resultMap.get("photoHighResolution") != null
                            && resultMap.get("photoHighResolution").equals("true");
                    orderByGivenName = resultMap.get("orderByGivenName") != null
                            && resultMap.get("orderByGivenName").equals("true");
                    androidLocalizedLabels = resultMap.get("androidLocalizedLabels") != null
                            && resultMap.get("androidLocalizedLabels").equals("true");
                } else {
                    query = "";
                    withThumbnail = false;
                    photoHighResolution = false;
                    orderByGivenName = false;
                    androidLocalizedLabels = false;
                }
            } else {
                query = "";
                withThumbnail = false;
                photoHighResolution = false;
                orderByGivenName = false;
                androidLocalizedLabels = false;
            }

            ContactService contactService = new ContactService("getContacts", withThumbnail,
                    photoHighResolution, orderByGivenName, androidLocalizedLabels, context);
            // The task starts before the publisher subscription below is made.
            contactService.executeOnExecutor(executor, query, false);
            disposables.c(contactService.contactResultPublisher.subscribeOn(j.d.j0.a.b())
                    .observeOn(io.reactivex.android.c.a.a())
                    .subscribe(contactArrayList -> sendContacts(callBack, contactArrayList), Logger::logException));
        }

    }

    private static void sendContacts(CompletionHandler callBack, ArrayList contactArrayList) throws Exception {
        // A null list completes the call with no value; otherwise the list is sent as a JSON
        // array.
        if (contactArrayList != null) {
            callBack.complete(GsonUtil.getInstance().getGson().toJson(contactArrayList));
        } else {
            callBack.complete();
        }
    }

    private void sendCurrentPosition(CompletionHandler callBack, Integer permissionStatus) throws Exception {
        if (permissionStatus == 0) {
            // A new GpsTracker is created on each call.
            GpsTracker gpsTracker = new GpsTracker(context);
            if (gpsTracker.canGetLocation()) {
                callBack.complete(GsonUtil.getInstance().getGson()
                        .toJson(PositionMapper.toHashMap(gpsTracker.getLocation())));
            } else {
                callBack.complete("GPS Not Enabled");
            }
        } else {
            callBack.complete(null);
        }
    }
}
