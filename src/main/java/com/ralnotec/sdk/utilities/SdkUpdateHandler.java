/*
 * Keeps partner SDK credentials, user details and the push token up to date. handleSdkUpdate runs
 * three steps in order: the partner step checks a stored next-fetch time and may set both reload
 * flags, the user step reads its flag and fetches user details, and the token step hands off to
 * FcmTokenUpdater. A fetched config is stored through ThirdPartyCredentialManager as Base64 text
 * of its protobuf bytes, and its refresh interval sets the next fetch time. The reload flags,
 * fetch time, token flag and version string live in preferences, so they survive restarts.
 */
package com.ralnotec.sdk.utilities;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.common.master.proto.messages.ThirdPartySdkConfigResponse;
import com.google.protobuf.Empty;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.NucleiPreferences;
import com.ralnotec.sdk.PartnerPermPreferences;
import com.ralnotec.sdk.calendar.CalendarUtils;
import com.ralnotec.sdk.datafetcher.FcmTokenUpdater;
import com.ralnotec.sdk.datafetcher.userdatafetcher.UserDetailsFetcher;
import com.ralnotec.sdk.security.SaveSecretCallBack;
import com.ralnotec.sdk.user.UserManager;

import j.d.c0.a;
import j.d.n_2;
import j.d.w;

import java.util.concurrent.TimeUnit;

public class SdkUpdateHandler {
    private static final String TAG = "SdkUpdateHandler";
    /**
     * Each error is paired with an attempt number from 1 up to this value.
     */
    private static final Integer FETCH_SDK_CRED_MAX_ATTEMPT_COUNT = 2;

    /**
     * Does nothing when no user is logged in; the reload flag keeps its current value, so a later
     * handleSdkUpdate can try again.
     */
    private static void fetchSdkCredentials(a compositeDisposable) {

        if (!UserManager.getInstance().isUserLoggedIn()) {
            return;
        }

        // The subscription goes into the caller's container, so disposing that container also
        // stops the request and any pending retry timer.
        compositeDisposable.c(NucleiApplication.getInstance().getComponent().getGrpcCommonServiceApi()
                .GetThirdPartySdkConfig(Empty.newBuilder().build())
                .retryWhen(errors -> errors
                        .zipWith(n_2.range(1, FETCH_SDK_CRED_MAX_ATTEMPT_COUNT), Pair::new)
                        .flatMap(attempt -> {
                            // A retryable error waits getExponentialBackOffDelay(attempt) seconds
                            // before the next attempt; any other error is passed on and reaches
                            // the logging error handler in subscribe.
                            if (CommonUtils.shouldRetryServiceCall(attempt.first) && attempt.second <= FETCH_SDK_CRED_MAX_ATTEMPT_COUNT) {
                                Logger.log(TAG, String.format("GetThirdPartySdkConfig Retry When Attempt %s On Error: %s", attempt.second, attempt.first.getMessage()));
                                return n_2.timer(CommonUtils.getExponentialBackOffDelay(attempt.second), TimeUnit.SECONDS);
                            }

                            Logger.log(TAG, String.format("GetThirdPartySdkConfig Retry When All Attempts Done! On Error: %s", attempt.first.getMessage()));
                            return n_2.error(attempt.first);
                        }))
                .subscribe(SdkUpdateHandler::handleSdkCredentials, throwable -> Logger.log(TAG,
                        "in SdkUpdateHandler error in fetchSdkCredentials: "+throwable.getMessage())));
    }

    /**
     * Returns 0 when no time has been saved, and handlePartnerSdkRefreshTime treats 0 as already
     * expired.
     */
    public static long getThirdPartySdkCredentialNextFetchTime() {
        return NucleiPreferences.getInstance().getLong("partner_credential_refresh_time",
                0L);
    }

    /**
     * Reverses setThirdPartySdkCredentials by decoding the stored Base64 text with the same
     * DEFAULT flags and parsing the protobuf bytes; an empty value, or a decode or parse error,
     * makes the mapper return null instead of a response.
     */
    public static w<ThirdPartySdkConfigResponse> getThirdPartySdkCredentials() {
        return ThirdPartyCredentialManager.getInstance()
                .getThirdPartyCredentials()
                .k(base64EncodedString -> {
                    try {
                        if (!TextUtils.isEmpty(base64EncodedString)) {
                            byte[] decodedBytes = Base64.decode(base64EncodedString, Base64.DEFAULT);
                            return ThirdPartySdkConfigResponse.parseFrom(decodedBytes);
                        }
                    } catch (Exception ex) {
                        Logger.log(TAG, ex);
                    }
                    return null;
                });
    }

    public static void handleFcmTokenUpdate(a compositeDisposable) {
        new FcmTokenUpdater(compositeDisposable).updateToken();
    }

    private static void handlePartnerSdkRefreshTime(a compositeDisposable) {
        // Stays 0 if reading the stored time throws, which the check below also counts as expired.
        long nextRefreshDuration = 0;
        try {
            nextRefreshDuration = SdkUpdateHandler.getThirdPartySdkCredentialNextFetchTime();
        } catch (Exception ex) {
            Logger.log(TAG,ex.getMessage());
        }

        Logger.log("sdk_init",
                "in SdkUpdateHandler, handlePartnerSdkRefreshTime: nextRefreshDuration: "
                        + CalendarUtils.getDateTimeFromMillis(nextRefreshDuration));

        // Expired when the stored time is now or already past; for example, a time stored 1,000 ms
        // before now gives -1,000, so both the credential and the user reload flags are set.
        if (nextRefreshDuration - System.currentTimeMillis() <= 0) {
            Logger.log("sdk_init",
                    "in SdkUpdateHandler, handlePartnerSdkRefreshTime: "
                            + "updateShouldReloadPartnerCredentialFlag:true. cache expired");

            ThirdPartyCredentialManager.getInstance().updateShouldReloadPartnerCredentialFlag(true);
            SdkUpdateHandler.updateShouldReloadUserDetailsFlag(true);
        }

        // The flag is read after the expiry check, so a flag left true by an earlier failed or
        // skipped fetch also triggers a fetch before the time has passed.
        if (ThirdPartyCredentialManager.getInstance().shouldReloadPartnerCredential()) {
            SdkUpdateHandler.fetchSdkCredentials(compositeDisposable);
        }
        else {
            Logger.log("sdk_init",
                    "in SdkUpdateHandler, handlePartnerSdkRefreshTime: "
                            + "updateShouldReloadPartnerCredential cache not expired");
        }
    }

    /**
     * Success path of fetchSdkCredentials: it clears the reload flag first, then saves the next
     * fetch time and the encoded response, and the application's init callback runs only after the
     * secret save reports success.
     */
    private static void handleSdkCredentials(ThirdPartySdkConfigResponse response) {
        Logger.log("sdk_init",
                "in in SdkUpdateHandler handleSdkCredentials "
                        + "response: "
                        + "Success");

        ThirdPartyCredentialManager.getInstance().updateShouldReloadPartnerCredentialFlag(false);

        // Default interval of three days (259,200,000 ms), kept when the response's refresh time
        // is empty or not a whole number.
        long serverRefreshTime = TimeUnit.DAYS.toMillis(3);

        try {
            serverRefreshTime = Long.parseLong(response.getRefreshTime());
        } catch (Exception e){
            Logger.logException(e);
        }

        // The server value is read as milliseconds; for example, "86400000" sets the next fetch
        // one day from now.
        long nextRefreshDuration = System.currentTimeMillis() + serverRefreshTime;
        Logger.log("sdk_init",
                "in in SdkUpdateHandler handleSdkCredentials refresh time is " + CalendarUtils.getDateTimeFromMillis(nextRefreshDuration));

        updateThirdPartySdkCredentialNextFetchTime(nextRefreshDuration);
        setThirdPartySdkCredentials(response, () -> NucleiApplication.getInstance().initCleverTap());
    }

    /**
     * The order matters because the partner step can set the user reload flag that the next step
     * reads.
     */
    public static void handleSdkUpdate(a compositeDisposable) {
        handlePartnerSdkRefreshTime(compositeDisposable);
        handleUserReloadRefreshTime(compositeDisposable);
        handleFcmTokenUpdate(compositeDisposable);
    }

    /**
     * Fetches user details whenever the flag is set; the flag defaults to true, so an install with
     * nothing stored fetches on its first run.
     */
    private static void handleUserReloadRefreshTime(a compositeDisposable) {
        if (SdkUpdateHandler.shouldReloadUserDetails()) {
            Logger.log("sdk_init",
                    "in SdkUpdateHandler, handleUserReloadRefreshTime: "
                            + "updateShouldReloadUserDetails true");
            new UserDetailsFetcher.Builder(compositeDisposable).build().fetchData();
        }
        else {
            Logger.log("sdk_init",
                    "in SdkUpdateHandler, handleUserReloadRefreshTime: "
                            + "updateShouldReloadUserDetails false");
        }
    }

    /**
     * False until updateIsFcmTokenUpdated(true) has been stored.
     */
    public static boolean isFcmTokenUpdated() {
        return NucleiPreferences.getInstance()
                .getBoolean("fcm-token-updated-on-server", false);
    }

    /**
     * True when no version is stored or when the stored one differs, ignoring case, from the
     * string that updateSdkVersion writes.
     */
    public static boolean isSdkVersionChanged() {
        String sdkVersion = PartnerPermPreferences.getInstance()
                .getString("nuclei_sdk_version", "");

        return TextUtils.isEmpty(sdkVersion)
                || !"4.0.1".equalsIgnoreCase(sdkVersion);
    }

    public static void setThirdPartySdkCredentials(ThirdPartySdkConfigResponse response,
                                            SaveSecretCallBack saveSecretCallBack) {
        // DEFAULT encoding inserts line breaks, which Base64.decode with DEFAULT in
        // getThirdPartySdkCredentials accepts.
        String base64EncodedString = Base64.encodeToString(response.toByteArray(), Base64.DEFAULT);
        ThirdPartyCredentialManager.getInstance()
                .setThirdPartyCredentials(base64EncodedString, saveSecretCallBack);

        // remove older key
        NucleiPreferences.getInstance().remove("third_party_sdk_credentials");
    }

    /**
     * Defaults to true when nothing is stored.
     */
    public static boolean shouldReloadUserDetails() {
        return NucleiPreferences.getInstance().getBoolean("should_reload_user_details", true);
    }

    public static void updateIsFcmTokenUpdated(boolean isUpdated) {
        NucleiPreferences.getInstance().set("fcm-token-updated-on-server", isUpdated);
    }

    public static void updateSdkVersion() {
        PartnerPermPreferences.getInstance()
                .set("nuclei_sdk_version", "4.0.1");
    }

    public static void updateShouldReloadUserDetailsFlag(boolean shouldReloadUserDetails) {
        Logger.log("sdk_init",
                "in SdkUpdateHandler, updateShouldReloadUserDetailsFlag: "
                        + shouldReloadUserDetails);
        NucleiPreferences.getInstance().set("should_reload_user_details",
                shouldReloadUserDetails);
    }

    /**
     * Takes an absolute epoch time in milliseconds, as computed in handleSdkCredentials, not an
     * interval.
     */
    public static void updateThirdPartySdkCredentialNextFetchTime(long refreshTime) {
        NucleiPreferences.getInstance().set("partner_credential_refresh_time", refreshTime);
    }

}
