/*
 * Builds IntentAction objects that pair a deeplink URI string with an Intent and a type code. The
 * codes are 1 for service, 2 for receiver, 3 for activity and -1 for none. Uri and Class overloads
 * first turn their arguments into a String and an Intent, then fall through to the String-based
 * builders and finally to build. Optional extras maps are copied in afterwards as string extras.
 */
package com.ralnotec.notificationcenter.utils;

import android.content.Intent;
import android.net.Uri;

import com.ralnotec.notificationcenter.IntentAction;
import com.ralnotec.notificationcenter.NotificationInitializer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DeeplinkUtil {

    /**
     * All typed builders go through this point, so the type code is the only thing that tells the
     * actions apart.
     */
    private static IntentAction build(int type, String uri, Intent intent) {
        return new IntentAction(type, uri, intent);
    }

    public static IntentAction buildActivityAction(Uri uri, Class<?> activityClass) {
        return buildActivityAction(uri, buildIntent(activityClass));
    }

    /**
     * The Intent targets the class explicitly, using the context held by NotificationInitializer.
     */
    public static Intent buildIntent(Class<?> activityClass) {
        return new Intent(NotificationInitializer.getInstanceContext(), activityClass);
    }

    /**
     * A none action carries only the URI string and type -1, with no Intent attached.
     */
    static IntentAction buildNoneAction(Uri uri) {
        return new IntentAction(-1, uri.toString());
    }

    public static IntentAction buildReceiverAction(Uri uri, Intent intent) {
        return buildReceiverAction(uri.toString(), intent);
    }

    public static IntentAction buildServiceAction(Uri uri, Class<?> className, Map<String, String> extras) {
        return populateAction(buildServiceAction(uri, buildIntent(className)), extras);
    }

    /**
     * The result is an empty map rather than null when there are no query parameters. When a key
     * repeats, getQueryParameter keeps only its first value.
     */
    public static Map<String, String> getQueryParams(Uri uri) {
        Map<String, String> keyValueMap = new HashMap<>();
        Set<String> queryParameterNames = uri.getQueryParameterNames();

        if (queryParameterNames == null || queryParameterNames.size() == 0) {
            return keyValueMap;
        }
        for (String key : queryParameterNames) {
            keyValueMap.put(key, uri.getQueryParameter(key));
        }
        return keyValueMap;
    }

    /**
     * Entries are copied onto the action one key at a time, and the same action is returned so
     * calls can be chained.
     */
    public static IntentAction populateAction(IntentAction action, Map<String, String> extras) {
        for (String key : extras.keySet()) {
            action.putExtra(key, extras.get(key));
        }
        return action;
    }

    /**
     * Intent.putExtra replaces any existing value for the same key, so map entries win over
     * earlier extras.
     */
    static Intent populateIntent(Intent intent, Map<String, String> extras) {
        for (String key : extras.keySet()) {
            intent.putExtra(key, extras.get(key));
        }
        return intent;
    }

    public static IntentAction buildActivityAction(Uri uri, Class<?> className, Map<String, String> extras) {
        return populateAction(buildActivityAction(uri, buildIntent(className)), extras);
    }

    static Intent buildIntent(Class<?> className, Map<String, String> extras) {
        return populateIntent(buildIntent(className), extras);
    }

    /**
     * Type 2 marks a broadcast receiver action.
     */
    public static IntentAction buildReceiverAction(String uri, Intent intent) {
        return build(2, uri, intent);
    }

    public static IntentAction buildServiceAction(Uri uri, Intent intent) {
        return buildServiceAction(uri.toString(), intent);
    }

    public static IntentAction buildActivityAction(Uri uri, Intent intent) {
        return buildActivityAction(uri.toString(), intent);
    }

    /**
     * Type 1 marks a service action.
     */
    public static IntentAction buildServiceAction(String uri, Intent intent) {
        return build(1, uri, intent);
    }

    /**
     * Type 3 marks an activity action.
     */
    public static IntentAction buildActivityAction(String uri, Intent intent) {
        return build(3, uri, intent);
    }

}
