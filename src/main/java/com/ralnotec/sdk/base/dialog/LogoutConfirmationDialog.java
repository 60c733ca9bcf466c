/*
 * Titleless confirmation dialog with a negative and a positive action. The host activity receives
 * the positive choice through the Callback interface, captured in onAttach when the activity
 * implements it. The negative action only dismisses the dialog.
 */
package com.ralnotec.sdk.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.calendar.fragment.BaseDialogFragment;

import h.f.a.a.a;

public class LogoutConfirmationDialog extends BaseDialogFragment implements View.OnClickListener {
    private Callback ctaClickedCallback;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An activity that does not implement Callback leaves ctaClickedCallback null.
        if (activity instanceof Callback) {
            ctaClickedCallback = (Callback) activity;
        }
    }

    public static LogoutConfirmationDialog newInstance() {
        LogoutConfirmationDialog logoutConfirmationDialog = new LogoutConfirmationDialog();
        return logoutConfirmationDialog;
    }

    @Override
    public void onClick(View view) {
        a.g(view);
        // The finally block ensures the closing call runs even if the click handling throws.
        try {
            int id = view.getId();
            if (id == R.id.cta_negative) {
                getDialog().dismiss();
            } else if (id == R.id.cta_positive) {
                // The dialog is not dismissed here; closing it is left to whoever implements the
                // callback.
                ctaClickedCallback.initiateLogout();
            }
        } finally {
            a.h();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // hide to default title for Dialog
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.nu_logout_confirmation_dialog, container, false);
        TextView logoutCause = (TextView) view.findViewById(R.id.cta_negative);
        TextView retry = (TextView) view.findViewById(R.id.cta_positive);
        // Both CTAs share this fragment as their listener and are told apart by view id in
        // onClick.
        logoutCause.setOnClickListener(this);
        retry.setOnClickListener(this);
        return view;
    }

    public interface Callback {
        void initiateLogout();
    }
}
