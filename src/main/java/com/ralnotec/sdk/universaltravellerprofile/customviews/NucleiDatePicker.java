/*
 * Shows the platform date picker dialog inside a DialogFragment. newInstance puts the serializable
 * Builder into the fragment arguments, and onCreateDialog reads it back, so the listener,
 * preselected date and bounds are taken from the arguments each time the dialog is created. The
 * dialog opens on the preselected date, or on today when none is set. It tries to switch to the
 * calendar view, applies any bounds, and is dismissed whenever the fragment pauses.
 */
package com.ralnotec.sdk.universaltravellerprofile.customviews;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class NucleiDatePicker extends DialogFragment {

    public static final String KEY_BUILDER = "key_date_picker_for";
    /**
     * Assigned only in onCreateDialog; buildCalendar and createDialog read it, so they must run
     * after that assignment.
     */
    private NucleiDatePicker.Builder builder;

    /**
     * Starts from the current date and time, and moves to preselectedDate when one is given.
     */
    private Calendar buildCalendar() {
        Calendar calendar = Calendar.getInstance();

        if (!BasicUtils.isNull(builder.preselectedDate)) {
            calendar.setTime(builder.preselectedDate);
        }
        return calendar;
    }

    public static NucleiDatePicker newInstance(NucleiDatePicker.Builder builder) {
        NucleiDatePicker datePickerFragment = new NucleiDatePicker();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_BUILDER, builder);
        datePickerFragment.setArguments(bundle);
        return datePickerFragment;
    }

    /**
     * Calendar.MONTH is zero-based, as DatePickerDialog expects, so the month is passed on without
     * adjustment.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        builder = (NucleiDatePicker.Builder) getArguments().getSerializable(KEY_BUILDER);

        Calendar calendar = buildCalendar();

        return createDialog(
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Because the dialog is dismissed on pause, it is not shown again when the screen resumes; the
     * user reopens it from the field.
     */
    @Override
    public void onPause() {
        super.onPause();
        dismiss();
    }

    /**
     * Tries the constructor that takes the NuDatePicker style first and falls back to the default
     * theme if it throws. The min and max bounds are set only when present, after the
     * calendar-view switch.
     */
    private DatePickerDialog createDialog(int year, int month, int day) {

        DatePickerDialog datePickerDialog;

        try {
            datePickerDialog = new DatePickerDialog(getActivity(),
                    R.style.NuDatePicker,
                    builder.onDateSetListener,
                    year, month, day);

        } catch (Exception e) {
            datePickerDialog = new DatePickerDialog(getActivity(),
                    builder.onDateSetListener,
                    year, month, day);
        }

        showCalendarView(datePickerDialog);

        if (!BasicUtils.isNull(builder.minDate))
            datePickerDialog.getDatePicker().setMinDate(builder.minDate.getTime());

        if (!BasicUtils.isNull(builder.maxDate))
            datePickerDialog.getDatePicker().setMaxDate(builder.maxDate.getTime());

        return datePickerDialog;

    }

    /**
     * Clicks one of the picker's touchable views to switch to calendar mode: the second one on API
     * levels up to Lollipop, the first on newer ones. Any exception, such as the list having too
     * few entries, is logged and the dialog keeps its default mode.
     */
    private void showCalendarView(DatePickerDialog datePickerDialog) {
        try {
            //Invoke calendar-view by default
            int currentApiVersion = Build.VERSION.SDK_INT;
            if (currentApiVersion <= Build.VERSION_CODES.LOLLIPOP) {
                View calendarView = datePickerDialog.getDatePicker().getTouchables().get(1);
                calendarView.performClick();
            } else {
                View calendarView = datePickerDialog.getDatePicker().getTouchables().get(0);
                calendarView.performClick();
            }

        } catch (Exception e) {
            Logger.log(e.getMessage());
        }
    }

    /**
     * Travels inside the fragment arguments, so everything stored in it, including the date
     * listener, goes through serialization.
     */
    public static class Builder implements Serializable {

        //onDateSetListener
        private DatePickerDialog.OnDateSetListener onDateSetListener;

        //Date which will be pre-selected, when the DateTimePicker is shown
        private java.util.Date preselectedDate;

        private Date minDate;
        private Date maxDate;

        public Builder(DatePickerDialog.OnDateSetListener onDateSetListener, java.util.Date preSelectedDate) {
            this.onDateSetListener = onDateSetListener;
            this.preselectedDate = preSelectedDate;
        }

        public Builder setMaxDate(Date maxDate) {
            this.maxDate = maxDate;
            return this;
        }

        public Builder setMinDate(Date minDate) {
            this.minDate = minDate;
            return this;
        }

    }
}
