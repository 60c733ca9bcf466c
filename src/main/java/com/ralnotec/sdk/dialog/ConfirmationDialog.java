/*
 * A DialogFragment that reads its title, message and button texts from its arguments and publishes
 * the tapped button's value through publishDialogAction before dismissing itself. Callers build it
 * with newInstance, subscribe to getPublishDialogAction, then show it.
 */
package com.ralnotec.sdk.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ralnotec.sdk.databinding.NuConfirmationDialogBinding;

import j.d.k0.b;

/**
 * A title, a message and up to two buttons; the button tapped is published (POSITIVE or NEGATIVE) and the dialog
 * closes. A button with empty text is hidden.
 */
public class ConfirmationDialog extends DialogFragment {
    /**
     * Values published for the positive and negative buttons.
     */
    public static final int POSITIVE = 1;
    public static final int NEGATIVE = 0;

    private static final String KEY_TITLE = "title";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_POSITIVE = "positive";
    private static final String KEY_NEGATIVE = "negative";

    /**
     * Created with the fragment object and not kept in saved state, so a dialog recreated by the
     * system has a new one that earlier subscribers never hear from.
     */
    private final b<Integer> publishDialogAction = b.d();

    /**
     * Texts go into the arguments so a recreated fragment can read them again; a null or blank
     * button text hides that button.
     */
    public static ConfirmationDialog newInstance(String title, String message, String positiveText, String negativeText) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        args.putString(KEY_MESSAGE, message);
        args.putString(KEY_POSITIVE, positiveText);
        args.putString(KEY_NEGATIVE, negativeText);
        ConfirmationDialog dialog = new ConfirmationDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public b<Integer> getPublishDialogAction() {
        return publishDialogAction;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NuConfirmationDialogBinding binding = NuConfirmationDialogBinding.inflate(inflater, container, false);
        // requireArguments throws if the fragment was built without arguments, i.e. not through
        // newInstance.
        Bundle args = requireArguments();
        show(binding.popupTitle, args.getString(KEY_TITLE));
        show(binding.popupDescription, args.getString(KEY_MESSAGE));
        show(binding.ctaPositive, args.getString(KEY_POSITIVE));
        show(binding.ctaNegative, args.getString(KEY_NEGATIVE));
        binding.ctaPositive.setOnClickListener(v -> close(POSITIVE));
        binding.ctaNegative.setOnClickListener(v -> close(NEGATIVE));
        return binding.getRoot();
    }

    /**
     * Text that is null or has no characters hides the view entirely.
     */
    private static void show(android.widget.TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void close(int action) {
        publishDialogAction.onNext(action);
        // The action is published before the dismissal; dismissAllowingStateLoss still closes the
        // dialog after the host has saved its state, where dismiss would throw.
        dismissAllowingStateLoss();
    }
}
