/*
 * Builds a date entry field: a text input is inflated into the builder's parent view and shows a
 * date in ddMMMyyyy format. A tap opens a NucleiDatePicker bounded by the builder's min and max
 * dates. The picker reports back through onDateSet, which runs the builder's validator and then
 * either writes the picked date or shows the validator's message. The Builder keeps both the date
 * shown in the field and the date the calendar opens on, and showDatePicker refreshes both from
 * the current text before each opening. getDateTextddMMMyyyy returns the trimmed text, and
 * setSubmitValidationError shows form-level errors.
 */
package com.ralnotec.sdk.universaltravellerprofile.customviews;

import android.app.DatePickerDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.universaltravellerprofile.SubmitValidationErrorListener;
import com.ralnotec.sdk.universaltravellerprofile.validator.BaseValidator;
import com.ralnotec.sdk.universaltravellerprofile.validator.DateValidator;
import com.ralnotec.sdk.utilities.DateTimeUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.Utilities;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import j.d.c0.a;

import java.io.Serializable;
import java.util.Date;

public class DateInputLayoutWrapper implements DatePickerDialog.OnDateSetListener,
        SubmitValidationErrorListener, Serializable {

    private final String tag = DateInputLayoutWrapper.class.getSimpleName();

    private TextInputLayout textInputLayout;

    private final Builder builder;

    public DateInputLayoutWrapper(Builder builder) {
        this.builder = builder;
        setUpView();
    }

    /**
     * The view is added to the parent first and its layout params are then replaced. Field type 8
     * gets the computed half-width params; every other type gets a fixed 165dp by 80dp.
     */
    private void setUpView() {
        //Inflate view first
        View view = LayoutInflater.from(builder.parentView.getContext()).
                inflate(R.layout.nu_text_input_layout, builder.parentView, false);

        builder.parentView.addView(view);
        if (builder.fieldType == 8)
            view.setLayoutParams(createLayoutParams());
        else
            view.setLayoutParams(new LinearLayout.LayoutParams(
                    Utilities.dpToPx(165), Utilities.dpToPx(80)));

        bindViews(view);
    }

    /**
     * Uses half the screen width in dp minus 24, 80dp tall, with a 4dp left margin. For example,
     * 360dp gives 360 / 2 - 24 = 156dp, which is 8dp narrower than the 164dp of the country and
     * text fields on the same screen.
     */
    private LinearLayout.LayoutParams createLayoutParams() {
        int scaledScreenWidth = Utilities.getScreenWidthDp(builder.parentView.getContext()) / 2 - (24);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                Utilities.dpToPx(scaledScreenWidth), Utilities.dpToPx(80));

        layoutParams.setMargins(Utilities.dpToPx(4), 0, 0, 0);
        return layoutParams;
    }


    /**
     * The layout and its edit text share one handler, so a tap on either opens the picker.
     * Subscriptions are passed to builder.disposables, and stream errors are logged.
     */
    private void bindClickListeners() {
        //Binds click listeners here
        builder.disposables.c(
                RxViewUtil.click(textInputLayout)
                        .subscribe(this::showDatePicker, Logger::logException));

        builder.disposables.c(
                RxViewUtil.click(textInputLayout.getEditText())
                        .subscribe(this::showDatePicker, Logger::logException));

    }

    /**
     * Returns the trimmed visible text. This is in ddMMMyyyy format when the text was written by
     * this class, or empty when no date has been set.
     */
    public String getDateTextddMMMyyyy() {
        return textInputLayout.getEditText().getText().toString().trim();
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {

        // The validator receives the edit text as it stands before the new date is written.
        ValidationResultWrapper validationResultWrapper = builder.validator.validate(textInputLayout.getEditText());

        // Only when that check passes is the picked date built and written. monthOfYear comes from
        // DatePicker, where January is 0, and is passed unchanged to DateTimeUtils.getDateObject.
        // On failure the text stays as it was and the validator's message is shown.
        if (validationResultWrapper.isValid) {

            Date validDate = DateTimeUtils.getDateObject(year, monthOfYear, dayOfMonth);

            textInputLayout.setErrorEnabled(false);
            textInputLayout
                    .getEditText()
                    .setText(DateTimeUtils.getDate(validDate.getTime(),
                            DateTimeUtils.TimeFormats.ddMMMyyyy));
        } else {
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(validationResultWrapper.validationMessage);
        }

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
     * Finds the TextInputLayout that bindValues and bindClickListeners rely on, so this must run
     * before either of them.
     */
    private void bindViews(View view) {
        //Get reference to views
        textInputLayout = (TextInputLayout) view.findViewById(R.id.text_input_layout);
        textInputLayout.setHintAnimationEnabled(true);
        textInputLayout.setHint(builder.hint);

        bindValues(builder);

    }

    /**
     * A null dateShownToUser leaves the field empty. clickable defaults to true and focusable to
     * false, so by default a tap opens the picker without showing a keyboard.
     */
    private void bindValues(Builder builder) {

        if (!BasicUtils.isNull(builder.dateShownToUser)) {
            textInputLayout
                    .getEditText()
                    .setText(DateTimeUtils.getDate(builder.dateShownToUser.getTime(),
                            DateTimeUtils.TimeFormats.ddMMMyyyy));
        }

        textInputLayout.getEditText().setClickable(builder.clickable);

        textInputLayout.getEditText().setFocusable(builder.focusable);
        bindClickListeners();
    }

    /**
     * If the field has text, it is parsed back from ddMMMyyyy and stored as both the shown date
     * and the preselected date, so the calendar opens on the date the user sees. With empty text,
     * the earlier calendarPreselectedDate is kept, even if it is null. A new picker is built on
     * every tap, with this wrapper as its date listener.
     */
    private void showDatePicker(Object object) {
        String textFromET = textInputLayout.getEditText().getText().toString().trim();

        if (!BasicUtils.isNullOrEmpty(textFromET)) {
            builder.dateShownToUser =
                    DateTimeUtils.getDateFromString(DateTimeUtils.TimeFormats.ddMMMyyyy,
                            textFromET);
            builder.calendarPreselectedDate = builder.dateShownToUser;
        }

        NucleiDatePicker nucleiDatePicker = NucleiDatePicker.newInstance(
                new NucleiDatePicker.Builder(this, builder.calendarPreselectedDate)
                        .setMinDate(builder.minDate)
                        .setMaxDate(builder.maxDate));

        nucleiDatePicker.show(builder.fragmentManager, NucleiDatePicker.class.getSimpleName());

    }

    /**
     * Keeps state that outlives a single dialog, because showDatePicker writes back into
     * dateShownToUser and calendarPreselectedDate here.
     */
    public static class Builder implements Serializable {

        private int fieldType;

        //This is shown to User on cal-input box
        private Date dateShownToUser;

        //This is preselected date to calendar
        private Date calendarPreselectedDate;

        //DatePicker constraint
        private Date minDate;
        private Date maxDate;

        private String hint;
        private boolean clickable = true;
        private boolean focusable = false;
        private ViewGroup parentView;
        private FragmentManager fragmentManager;

        private BaseValidator validator;

        private a disposables;

        /**
         * The validator is passed in here because the picker's date range is derived from it
         * immediately.
         */
        public Builder(ViewGroup parentView,
                       FragmentManager fragmentManager,
                       BaseValidator validator,
                       a disposables) {
            this.parentView = parentView;
            this.fragmentManager = fragmentManager;
            this.validator = validator;
            this.disposables = disposables;
            //Get min date and max date from the validator, if it is a date validator.
            setDateRangeFromValidator();
        }

        public DateInputLayoutWrapper.Builder setCalendarPreselectedDate(Date calendarPreselectedDate) {
            this.calendarPreselectedDate = calendarPreselectedDate;
            return this;
        }

        public DateInputLayoutWrapper.Builder setClickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        public DateInputLayoutWrapper.Builder setDateShownToUser(Date dateShownToUser) {
            this.dateShownToUser = dateShownToUser;
            return this;
        }

        public DateInputLayoutWrapper.Builder setFieldType(int fieldType) {
            this.fieldType = fieldType;
            return this;
        }

        public DateInputLayoutWrapper.Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public DateInputLayoutWrapper.Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        /**
         * Only a DateValidator supplies a range. Any other validator leaves minDate and maxDate
         * null, so the picker is unbounded.
         */
        private void setDateRangeFromValidator() {
            if (validator instanceof DateValidator) {
                this.minDate = ((DateValidator) validator).getMinDate();
                this.maxDate = ((DateValidator) validator).getMaxDate();
            }
        }
    }
}
