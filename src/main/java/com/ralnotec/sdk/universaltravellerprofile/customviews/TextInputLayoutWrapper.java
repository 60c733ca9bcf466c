/*
 * Builds a general text field: a text input is inflated into the builder's parent view and filled
 * with the builder's text and hint, with numeric input only when requested. Text changes are
 * subscribed with an 800 ms throttle, and each change that gets through runs the builder's
 * validator, which shows or clears the field error. Callers read the value through
 * getEditTextString or getEditText, and form-level errors arrive through setSubmitValidationError.
 * All setup happens in the constructor, so the Builder must be fully configured before the wrapper
 * is created.
 */
package com.ralnotec.sdk.universaltravellerprofile.customviews;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.d.c;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.universaltravellerprofile.SubmitValidationErrorListener;
import com.ralnotec.sdk.universaltravellerprofile.model.Field;
import com.ralnotec.sdk.universaltravellerprofile.validator.BaseValidator;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.Utilities;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import j.d.c0.a;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

/**
 * One wrapper fits all text input / editable views
 */

public class TextInputLayoutWrapper implements SubmitValidationErrorListener {

    private final String tag = TextInputLayoutWrapper.class.getSimpleName();
    private final TextInputLayoutWrapper.Builder builder;
    private TextInputLayout textInputLayout;

    public TextInputLayoutWrapper(TextInputLayoutWrapper.Builder builder) {
        this.builder = builder;
        setUpView();
    }

    /**
     * Inflated without attaching and then added explicitly; for field type 7 the half-width params
     * are then set on the TextInputLayout.
     */
    private void setUpView() {
        //Inflate view first
        View view = LayoutInflater.from(builder.parentView.getContext()).
                inflate(R.layout.nu_text_input_layout, builder.parentView, false);

        textInputLayout = (TextInputLayout) view.findViewById(R.id.text_input_layout);
        textInputLayout.setHintAnimationEnabled(true);
        textInputLayout.setHintEnabled(true);

        builder.parentView.addView(view);

        applyLayoutParams(textInputLayout);

        bindValues();
    }

    /**
     * Same sizing as the country field: half the screen width in dp minus 16, 80dp tall, with a
     * 4dp right margin. For example, a 400dp-wide screen gives 400 / 2 - 16 = 184dp.
     */
    private LinearLayout.LayoutParams createLayoutParams() {
        int scaledScreenWidth = Utilities.getScreenWidthDp(builder.parentView.getContext()) / 2 - (16);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                Utilities.dpToPx(scaledScreenWidth), Utilities.dpToPx(80));

        layoutParams.setMargins(0, 0, Utilities.dpToPx(4), 0);
        return layoutParams;
    }

    private void bindValues() {
        textInputLayout.getEditText().setText(builder.text);
        textInputLayout.setHint(builder.hint);
        // The numeric input type is set only when requested; otherwise the input type from the
        // inflated layout stays.
        if (builder.isInputTypeNum)
            textInputLayout.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        subscribeTextChanges();
    }

    /**
     * throttleFirst lets the first change in each 800 ms window through and drops the rest. For
     * example, changes at 0 ms, 300 ms and 900 ms validate at 0 and 900 only, so the text after
     * the last keystroke of a quick burst is not checked by this path.
     */
    private void subscribeTextChanges() {
        if (!BasicUtils.isNull(builder.disposables)) {
            builder.disposables.c(
                    RxViewUtil.textChange(textInputLayout.getEditText())
                            .throttleFirst(800L, TimeUnit.MILLISECONDS)
                            .subscribe(this::onTextChanged));
        }
    }

    /**
     * Runs only when a validator was supplied. An invalid result enables the error, shows its
     * message and logs it. A valid one disables the error but still passes the returned message to
     * setError.
     */
    private void validate() {

        if (!BasicUtils.isNull(builder.validator)) {
            ValidationResultWrapper validationResultWrapper = builder.validator.validate(textInputLayout);

            if (!validationResultWrapper.isValid) {
                textInputLayout.setErrorEnabled(true);
                textInputLayout.setError(validationResultWrapper.validationMessage);
                Logger.log("isValid:" + validationResultWrapper.isValid + " errMsg:" + validationResultWrapper.validationMessage);
            } else {
                textInputLayout.setErrorEnabled(false);
                textInputLayout.setError(validationResultWrapper.validationMessage);
            }
        }

    }


    public EditText getEditText() {
        return textInputLayout.getEditText();
    }

    /**
     * The text is trimmed, so leading and trailing spaces are never returned; getEditText gives
     * access to the raw view.
     */
    public String getEditTextString() {
        return textInputLayout.getEditText().getText().toString().trim();
    }

    /**
     * A non-empty message enables the error, shows it and moves focus to the field. A null or
     * empty message disables the error and sets it to an empty string.
     */
    @Override
    public void setSubmitValidationError(String errorText) {
        if (!BasicUtils.isNullOrEmpty(errorText)) {
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(errorText);
            textInputLayout.requestFocus();
        } else {
            textInputLayout.setErrorEnabled(false);
            textInputLayout.setError("");
        }
    }

    /**
     * Only field type 7 replaces the params; any other type keeps those from the inflated layout.
     */
    private void applyLayoutParams(ViewGroup layout) {
        if (builder.fieldType == 7)
            layout.setLayoutParams(createLayoutParams());
    }

    /**
     * The event's contents are not used, because validate reads the text from the layout itself.
     */
    private void onTextChanged(c textChangeEvent) throws Exception {
        validate();
    }

    /**
     * Read once by the wrapper's constructor. With the defaults, fieldType 0 keeps the inflated
     * layout params, and a null validator means typing never shows an error.
     */
    public static class Builder implements Serializable {
        private int fieldType;
        private String text;
        private String hint;
        private Field fieldData;
        private boolean isInputTypeNum = false;
        private int maxChars = 50;
        private ViewGroup parentView;
        private BaseValidator validator;
        private a disposables;

        public Builder(ViewGroup parentView, a disposables) {
            this.parentView = parentView;
            this.disposables = new a();
        }

        public TextInputLayoutWrapper.Builder setFieldData(Field fieldData) {
            this.fieldData = fieldData;
            return this;
        }

        public TextInputLayoutWrapper.Builder setFieldType(int fieldType) {
            this.fieldType = fieldType;
            return this;
        }

        public TextInputLayoutWrapper.Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public TextInputLayoutWrapper.Builder setIsInputTypeNum(boolean inputTypeNum) {
            isInputTypeNum = inputTypeNum;
            return this;
        }

        public TextInputLayoutWrapper.Builder setMaxChars(int maxChars) {
            this.maxChars = maxChars;
            return this;
        }

        public TextInputLayoutWrapper.Builder setParentView(ViewGroup parentView) {
            this.parentView = parentView;
            return this;
        }

        public TextInputLayoutWrapper.Builder setText(String text) {
            this.text = text;
            return this;
        }

        public TextInputLayoutWrapper.Builder setValidator(BaseValidator validator) {
            this.validator = validator;
            return this;
        }
    }
}
