/*
 * Holds the signed-in user's auth token and profile for the SDK behind a lazily created singleton.
 * Construction runs reload, which fetches the preferences and secret keeper, starts an
 * asynchronous read of the token stored under "Authorization", and fills the profile cache from
 * JSON in preferences. The token lives in the authToken field. setAuthToken saves the token to the
 * secret keeper first and copies it into the field only when that save finishes. If the save
 * fails, it falls back to writing the token to plain preferences, which restoreAuthToken later
 * reads.
 */
package com.ralnotec.sdk.user;

import android.text.TextUtils;

import com.ralnotec.sdk.CleverTapHelper;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.NucleiPreferences;
import com.ralnotec.sdk.model.GpsLocation;
import com.ralnotec.sdk.security.ISecretKeeper;
import com.ralnotec.sdk.security.SaveSecretCallBack;
import com.ralnotec.sdk.security.exception.DecryptionException;
import com.ralnotec.sdk.utilities.GsonUtil;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.SdkUpdateHandler;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;

import io.reactivex.android.c.a;

/**
 * Manage auth tokens, user details
 */
public class UserManager {

    /**
     * In-memory token; null or empty means not logged in, and getAuthToken then retries a
     * synchronous read from the secret keeper.
     */
    private String authToken;
    private static UserManager instance;
    private NucleiPreferences preferences;
    /**
     * Cached profile; filled on the first getUserDetails call or by saveUserDetails, and cleared
     * by logOut.
     */
    private UserDetails userDetails;
    private ISecretKeeper secretKeeper;

    private UserManager() {
        reload();
    }

    /**
     * The first call builds the instance, and its constructor runs reload, which needs
     * NucleiApplication's component to hand out the secret keeper.
     */
    public static UserManager getInstance() {
        if (null == instance) {
            instance = new UserManager();
        }
        return instance;
    }

    //the auth token is normally loaded asynchronously in reload; the fallback below is a blocking read, so avoid calling this from the main thread
    public String getAuthToken() {
        if (TextUtils.isEmpty(authToken)) {
            try {
                authToken = secretKeeper.getSecretSync("Authorization");
            } catch (DecryptionException e) {
                // A failed decryption is only logged; the method then returns the previous null or
                // empty value, so isUserLoggedIn reports false.
                Logger.logException(e);
            }
        }
        return authToken;
    }

    public long getAuthTokenExpiry() {
        // Read straight from the preferences singleton; 0 when no expiry was ever saved.
        return NucleiPreferences.getInstance().getLong("authorization_expiry_time_in_milliseconds", 0L);
    }

    public int getCountry() {
        // Returns -1 when no country code has been stored.
        return preferences.getInt("COUNTRY-CODE", -1);
    }

    public GpsLocation getLastKnownLocation() {
        String gpsLocationString = preferences.getString("key_last_gps_location", "");
        // An empty stored string means no location was saved, so null is returned.
        if (!gpsLocationString.isEmpty()) {
            return GsonUtil.getInstance().fromJson(gpsLocationString, GpsLocation.class);
        }
        return null;
    }

    public String getMobile() {
        return preferences.getString("mobile-number", "");
    }

    public UserDetails getUserDetails() {
        // Parsed at most once: later calls return the cached object even if the preferences entry
        // changes, until logOut clears it; returns null when nothing is stored.
        if (null == userDetails) {
            String userJsonString = preferences.getString("key-user-details", "");
            if (!userJsonString.isEmpty()) {
                userDetails = GsonUtil.getInstance().getGson().fromJson(userJsonString, UserDetails.class);
            }
        }
        return userDetails;
    }

    public boolean hasUserDetails() {
        // Checks the persisted JSON, not the cache, so it stays true after logOut.
        return !TextUtils.isEmpty(preferences.getString("key-user-details", ""));
    }

    public boolean isUserLoggedIn() {
        // Can block on the synchronous secret read inside getAuthToken when no token is cached.
        return !TextUtils.isEmpty(getAuthToken());
    }

    public void logOut() {
        // Only the in-memory copies are cleared; the preferences entries and the stored secret are
        // left as they are.
        userDetails = null;
        authToken = null;
    }

    /**
     * Because getUserDetails keeps a non-null cache, a repeated reload does not re-read stored
     * user details, while the token read starts anew each time.
     */
    public void reload() {
        preferences = NucleiPreferences.getInstance();
        secretKeeper = NucleiApplication.getInstance().getComponent().getSecretKeeper();
        loadAuthToken();
        getUserDetails();
    }

    public void saveLastKnownLocation(GpsLocation gpsLocation) {
        String gpsLocationString = GsonUtil.getInstance().getGson().toJson(gpsLocation);
        logMessage("SAVING LOCATION in shared preference with key : key_last_gps_location location:" + gpsLocationString);
        preferences.set("key_last_gps_location", gpsLocationString);
    }

    public void saveUserDetails(UserDetails userDetails) {
        // A null argument is ignored, leaving the cache and preferences unchanged.
        if (userDetails != null) {
            this.userDetails = userDetails;
            String userDetailsString = GsonUtil.getInstance().getGson().toJson(userDetails, UserDetails.class);
            preferences.set("key-user-details", userDetailsString);
            // Once details are saved, the flag asking for them to be reloaded is cleared, and then
            // the logged-in profile push helper is called.
            SdkUpdateHandler.updateShouldReloadUserDetailsFlag(false);

            CleverTapHelper.pushLoggedInProfileToCleverTap();
        }
    }

    public void setApplicationVersionForUser() {
        preferences.set("app_version", AndroidUtilities.getAppVersion(NucleiApplication.getInstanceContext()));
    }

    public synchronized void setAuthToken(String authTokenStr, final SaveSecretCallBack saveSecretCallBack) {

        if (!isUserLoggedIn()) { //update only if user is not logged it, this check will make sure not to overwrite user tokens in case of parallel api calls
            final String newAuthToken = authTokenStr;

            // The field is set only in the success or failure handler, after the save completes;
            // saveSecretCallBack runs only on success, so a caller waiting on it gets no call when
            // the save fails.
            secretKeeper.saveSecret("Authorization", newAuthToken)
                    .subscribeOn(j.d.j0.a.a())
                    .observeOn(a.a())
                    .subscribe(res -> notifySecretSaved(newAuthToken, saveSecretCallBack, res)
                            , throwable -> handleSaveFailure(newAuthToken, throwable));
        }
    }

    public void setAuthTokenExpiry(long expiryTimeInMillis) {
        NucleiPreferences.getInstance().set("authorization_expiry_time_in_milliseconds", expiryTimeInMillis);
    }

    public void setCountry(int countryCode) {
        preferences.set("COUNTRY-CODE", countryCode);
    }

    public void setMobile(String mobileNumber) {
        preferences.set("mobile-number", mobileNumber);
    }

    /**
     * On this path the token still becomes active in memory, and it is also written to preferences
     * under the same "Authorization" key, which restoreAuthToken reads.
     */
    private void handleSaveFailure(String newAuthToken, Throwable throwable) throws Exception {
        logThrowable(throwable);
        storeAuthToken(newAuthToken);
        NucleiPreferences.getInstance().set("Authorization", newAuthToken);
    }

    private void loadAuthToken() {
        // restoreAuthToken and Logger::logException are the two handlers given to this read.
        secretKeeper.getSecret("Authorization")
                .p(j.d.j0.a.b())
                .l(a.a())
                .n(this::restoreAuthToken, Logger::logException);
    }

    private void restoreAuthToken(String authTokenStr) throws Exception {
        // With no token in memory yet, the preferences copy written by handleSaveFailure is used
        // (an empty string if absent); otherwise the passed value replaces the in-memory token.
        if (TextUtils.isEmpty(authToken)) {
            String tokenFromPref = NucleiPreferences.getInstance().getString("Authorization", "");
            storeAuthToken(tokenFromPref);
        } else {
            storeAuthToken(authTokenStr);
        }
    }

    private void logThrowable(Throwable throwable) {
        Logger.logException(getClass().getSimpleName(), throwable);
    }

    private void logMessage(String message) {
        Logger.log(getClass().getSimpleName(), message);
    }

    private void notifySecretSaved(String newAuthToken, SaveSecretCallBack saveSecretCallBack, String res) throws Exception {
        // The token is made active before the callback runs, so for a non-empty token the callback
        // already sees isUserLoggedIn return true.
        storeAuthToken(newAuthToken);
        saveSecretCallBack.onSecretSaved();
    }

    private void storeAuthToken(String authTokenStr) {
        this.authToken = authTokenStr;
    }
}
