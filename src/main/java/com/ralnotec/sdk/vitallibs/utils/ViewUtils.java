package com.ralnotec.sdk.vitallibs.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

/**
 * Null-safe view helpers: visibility, text and a shake that draws the eye to an error.
 */
public class ViewUtils {

    public static void setVisibility(View view, int visibility) {
        if (view != null) view.setVisibility(visibility);
    }

    public static void setVisible(View... views) {
        for (View view : views) setVisibility(view, View.VISIBLE);
    }

    public static void setGone(View... views) {
        for (View view : views) setVisibility(view, View.GONE);
    }

    public static void setInVisible(View... views) {
        for (View view : views) setVisibility(view, View.INVISIBLE);
    }

    public static void setText(TextView view, CharSequence text) {
        if (view != null) view.setText(text);
    }

    /**
     * Shows the view with the text, or gives it visibilityWhenEmpty when the text is empty.
     */
    public static void setText(TextView view, CharSequence text, int visibilityWhenEmpty) {
        if (view == null) return;
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? visibilityWhenEmpty : View.VISIBLE);
    }

    public static void setHtml(TextView view, String html, int visibilityWhenEmpty) {
        setText(view, TextUtils.isEmpty(html) ? "" : Html.fromHtml(html), visibilityWhenEmpty);
    }

    public static void jiggleView(Activity activity, View view) {
        jiggleView(activity, view, 2);
    }

    /**
     * Shakes the view sideways the given number of times.
     */
    public static void jiggleView(Activity activity, View view, int times) {
        if (activity == null || view == null) return;
        float offset = 10 * activity.getResources().getDisplayMetrics().density;
        float[] values = new float[times * 2 + 1];
        for (int i = 0; i < times * 2; i++) values[i] = i % 2 == 0 ? offset : -offset;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", values);
        animator.setDuration(100L * times);
        animator.start();
    }

    /**
     * Lets letters and spaces through and drops every other character typed or pasted.
     */
    public static InputFilter getTextOnlyInputFilters() {
        return (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isLetter(c) || Character.isSpaceChar(c)) kept.append(c);
            }
            return kept.length() == end - start ? null : kept;
        };
    }
}
