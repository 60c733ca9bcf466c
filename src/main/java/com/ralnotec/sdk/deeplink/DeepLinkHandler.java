package com.ralnotec.sdk.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralnotec.sdk.NucleiApplication;

/**
 * Opens a deep link of the SDK (torverio://torverio/...) from anywhere, in this app: the activity
 * that takes the SDK's deep links opens the screen that the link names.
 */
public class DeepLinkHandler {

    public static void openDeeplink(String deeplink) {
        open(deeplink, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static void openDeeplinkClearTaskNewTask(String deeplink) {
        open(deeplink, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    public static void openDeeplinkNewTaskClearTopSingleTop(String deeplink) {
        open(deeplink, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    private static void open(String deeplink, int flags) {
        Context context = NucleiApplication.getInstanceContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
        intent.setPackage(context.getPackageName());
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
