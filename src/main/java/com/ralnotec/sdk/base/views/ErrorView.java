/*
 * Shows an error state from the nu_error_view layout, laid out vertically and centred, and lets
 * callers set its message, image and retry action. Both constructors run init, which inflates the
 * layout into this view and looks up the image, text and button once. Every setter then writes to
 * those cached views. setErrorType turns a code into a string resource and hands it to
 * setTitle(int), and onTryAgain wires the button to the caller's ViewFunction.
 */
package com.ralnotec.sdk.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.functions.ViewFunction;

/**
 * The SDK screens' error state: an image, a message and a try-again button. Type 0 is a general
 * error, 1 no internet connection, 2 nothing to show.
 */
public class ErrorView extends LinearLayout {

    private ImageView errorImage;
    private TextView errorText;
    /** The try-again button, which callers subscribe to. */
    public android.widget.Button btnTryAgain;
    /** The error text. */
    public TextView tvErrorDesc;

    public ErrorView(Context context) {
        super(context);
        init(context);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.nu_error_view, this, true);
        errorImage = findViewById(R.id.iv_error);
        errorText = findViewById(R.id.tv_error_desc);
        btnTryAgain = findViewById(R.id.btn_try_again);
        // tvErrorDesc and errorText hold the same TextView, so text set through either one shows
        // in both.
        tvErrorDesc = errorText;
    }

    public void setErrorType(int errorType) {
        // Any code other than 1 or 2 gets the general-error message, including 0, a negative
        // number or an unknown code.
        switch (errorType) {
            case 1:
                setTitle(R.string.nu_no_internet_connection_msg);
                break;
            case 2:
                setTitle(R.string.nu_no_content_found);
                break;
            default:
                setTitle(R.string.nu_something_went_wrong);
        }
    }

    public void setTitle(String title) {
        errorText.setText(title);
    }

    public void setTitle(int titleResId) {
        errorText.setText(titleResId);
    }

    public void setErrorImage(int drawableResId) {
        errorImage.setImageResource(drawableResId);
    }

    public void onTryAgain(ViewFunction tryAgain) {
        // Each call replaces the earlier listener, so only the latest callback runs. The id is the
        // same one btnTryAgain was found by.
        findViewById(R.id.btn_try_again).setOnClickListener(v -> tryAgain.call());
    }
}
