/*
 * Small view helpers: toggling the underline paint flag, reading trimmed text from several view
 * types, setting a left or right compound drawable, choosing a loader style from the theme, and a
 * ten-tap gesture that shows the SDK version in a toast. The tap subscription is added to the
 * caller's container, so it lasts until that container is disposed.
 */
package com.ralnotec.sdk.utilities;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import j.d.c0.a;

import java.util.concurrent.TimeUnit;

public class ViewUtils {
    public static void addTextUnderline(TextView textView) {
        // OR-ing keeps the view's other paint flags, and removeTextUnderline clears only this bit
        // with AND NOT.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public static LoaderStyle getLoaderStyle(Context context){
        // The theme attribute's integer is used as an index into the enum, so 0 selects
        // CIRCULAR_LOADER and 1 selects THREE_DOT_LOADER; reordering the constants changes what
        // each theme gets.
        return LoaderStyle.values()[AndroidUtilities.getAttr(R.attr.loaderStyle, context)];
    }

    public static String getTextStringFromView(View view) {
        String textString = null;
        if(BasicUtils.isNull(view)) {
            return null;
        }
        // EditText is checked before its superclass TextView; TextInputLayout is a layout that
        // holds an EditText, not a TextView, so it needs its own branch. The result is null for
        // other view types or for a layout with no edit text.
        if(view instanceof EditText) {
            EditText editText = (EditText)view;
            textString = editText.getText().toString().trim();
        } else if(view instanceof TextInputLayout) {
            TextInputLayout textView = (TextInputLayout)view;
            if(textView.getEditText() != null) {
                textString = textView.getEditText().getText().toString().trim();
            }
        } else if(view instanceof TextView) {
            TextView textView = (TextView)view;
            textString = textView.getText().toString().trim();
        }

        return textString;
    }

    public static void registerForSdkVersion(View viewListener
                                            , io.reactivex.internal.disposables.DisposableContainer compositeDisposable) {

        // Clicks are collected in 5-second windows, each closed early at 10 clicks, and only a
        // window holding 10 shows the toast; so 10 taps within 3 seconds show it, while 9 taps in
        // a window are discarded.
        compositeDisposable.add(
                com.jakewharton.rxbinding2.view.RxView.clicks(viewListener)
                .buffer(5000, TimeUnit.MILLISECONDS, 10)
                .filter(taps -> taps.size() == 10)
                .subscribe(aVoid -> Toast.makeText(viewListener.getContext()
                        , String.format(viewListener.getContext()
                        .getString(R.string.nu_sdk_version), "4.0.1"), Toast.LENGTH_LONG).show()
                        ,Logger::logException)
        );
    }

    public static void removeTextUnderline(TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
    }

    public static void setSrcCompatLeft(TextView textView, Context context, int value) {
        // Replaces all four compound drawables, so any top, right or bottom drawable is cleared.
        textView.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(context, value),
                null,
                null,
                null
        );
    }

    /**
     * Likewise clears the left, top and bottom drawables.
     */
    public static void setSrcCompatRight(TextView textView, Context context, int value) {
        textView.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                AppCompatResources.getDrawable(context, value),
                null
        );
    }

    public enum LoaderStyle {
        CIRCULAR_LOADER,
        THREE_DOT_LOADER
    }
}
