/*
 * Static helpers that show short toasts through the application context from NucleiApplication, so
 * no Activity is needed. Every overload ends in showWithGravity. The default placement is bottom
 * center, raised by the 8dp dimension. Below API 30 the toast's background is tinted with
 * bg_toast, its text is made white and the gravity is applied; from API 30 it shows with the
 * system look and placement.
 */
package com.ralnotec.sdk.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;

public class NuToast {

    @SuppressWarnings("unused")
    public static void show(int messageResId) {
        Context appContext = NucleiApplication.getInstanceContext();
        show(appContext.getResources().getString(messageResId));
    }

    @SuppressWarnings("deprecation")
    public static void showWithGravity(String message, int gravity, int x, int y) {
        Context appContext = NucleiApplication.getInstanceContext();

        Toast toast = Toast.makeText(appContext, message, Toast.LENGTH_SHORT);
        // The custom look and gravity are applied only below API 30. From API 30, text toasts may
        // have no view to style, and the toast shows at the system position.
        if (Build.VERSION.SDK_INT < 30) {
            Resources resources = appContext.getResources();
            View view = toast.getView();
            view.getBackground().setColorFilter(resources.getColor(R.color.bg_toast), PorterDuff.Mode.SRC_IN);
            TextView textView = view.findViewById(android.R.id.message);
            textView.setTextColor(resources.getColor(R.color.nu_white));
            toast.setGravity(gravity, x, y);
        }
        toast.show();
    }

    public static void show(String message) {
        Context appContext = NucleiApplication.getInstanceContext();

        // getDimension returns pixels, truncated to int for the offset.
        int y = (int) appContext.getResources().getDimension(R.dimen.size_8dp);
        showWithGravity(message, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, y);
    }

    /**
     * Here y is a raw pixel offset from the bottom, not a dimension resource.
     */
    public static void show(String message, int y) {
        showWithGravity(message, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, y);
    }
}
