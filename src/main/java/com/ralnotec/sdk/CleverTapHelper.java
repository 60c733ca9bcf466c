/*
 * Builds profile maps from UserManager's current user details and pushes them to CleverTap's
 * default instance, made from the application context; the logged-in push sends LoggedIn=false
 * alone when no details are held.
 */
package com.ralnotec.sdk;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapAPI;
import com.ralnotec.sdk.user.UserDetails;
import com.ralnotec.sdk.user.UserManager;

import java.util.HashMap;
import java.util.Map;

import j.d.w;

/** Keeps CleverTap's profile in step with the SDK user: the logged-in user's details, or a guest profile. */
public final class CleverTapHelper {
    private CleverTapHelper() {}

    /** CleverTap's default instance, made off the main thread when subscribed. */
    public static w<CleverTapAPI> getCleverTapObservable(Context context) {
        return w.fromCallable(() -> CleverTapAPI.getDefaultInstance(context));
    }

    public static void pushLoggedInProfileToCleverTap() {
        UserDetails details = UserManager.getInstance().getUserDetails();
        Map<String, Object> profile = new HashMap<>();
        if (details != null) {
            profile.put("Identity", details.analyticsId);
            profile.put("Phone", details.mobileNumber);
            profile.put("Email", details.emailId);
            profile.put("Partner", details.partnerId);
        }
        // LoggedIn follows whether details exist. With null details the map is just
        // {LoggedIn=false}, the same as the non-logged-in push.
        profile.put("LoggedIn", details != null);
        push(profile);
    }

    public static void pushNonLoggedInProfileToCleverTap() {
        Map<String, Object> profile = new HashMap<>();
        profile.put("LoggedIn", false);
        push(profile);
    }

    private static void push(Map<String, Object> profile) {
        // The context comes from NucleiApplication, not the caller. If getDefaultInstance returns
        // null, the profile is dropped without an error.
        CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(NucleiApplication.getInstanceContext());
        if (cleverTap != null) cleverTap.pushProfile(profile);
    }
}
