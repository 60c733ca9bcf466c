/*
 * Places a salutation spinner and its own error text view into the builder's parent view. The
 * adapter lists the display strings from the field data and starts on the builder's default
 * position. onItemSelected tracks the chosen position and, from the second selection callback on,
 * shows the error text whenever the placeholder entry "Select Title" is chosen.
 * getSelectedSalutationTag converts the tracked entry's display string through
 * Utilities.getSalutationTag.
 */
package com.ralnotec.sdk.universaltravellerprofile.customviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.torverio.userservices.proto.messages.Salutation;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.universaltravellerprofile.SubmitValidationErrorListener;
import com.ralnotec.sdk.universaltravellerprofile.model.SalutationFieldData;
import com.ralnotec.sdk.utilities.Utilities;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import h.f.a.a.a;

import java.io.Serializable;

public class SalutationSpinnerWrapper implements AdapterView.OnItemSelectedListener, SubmitValidationErrorListener {

    private Spinner spinner;
    /**
     * Starts at the default selection and follows every onItemSelected call;
     * getSelectedSalutationTag reads the adapter item at this index.
     */
    private int selectedPosition;


    private ArrayAdapter<String> adapter;
    /**
     * Stays false until the first onItemSelected call, which the spinner makes for its initial
     * selection, so the placeholder error is not shown before the user has chosen anything.
     */
    private boolean userSelectionDone;
    private Builder builder;

    private TextView errorText;

    public SalutationSpinnerWrapper(Builder builder) {
        this.builder = builder;
        setUpView();
    }

    private void setUpView() {
        //Inflate view first

        View view = LayoutInflater.from(builder.parentView.getContext()).
                inflate(R.layout.nu_layout_nuclei_spinner, builder.parentView, false);

        builder.parentView.addView(view);

        spinner = (Spinner) view.findViewById(R.id.salutation_spinner);
        errorText = (TextView) view.findViewById(R.id.error_text);
        setUpSpinner();
    }

    /**
     * defaultSelection must be a valid index into salutationsDisplays, because both setSelection
     * and the later adapter.getItem use it.
     */
    private void setUpSpinner() {

        this.selectedPosition = builder.defaultSelection;

        adapter = new ArrayAdapter<>(builder.parentView.getContext(),
                android.R.layout.simple_spinner_item, builder.fieldData.salutationsDisplays);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(selectedPosition);
        spinner.setOnItemSelectedListener(this);
    }

    public Salutation getSelectedSalutationTag() {

        return Utilities.getSalutationTag(adapter.getItem(selectedPosition));
    }

    public void hideErrorText() {
        // INVISIBLE rather than GONE keeps the error text's space, so the layout does not shift
        // when the error appears.
        ViewUtils.setVisibility(errorText, View.INVISIBLE);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        a.l(view, position);
        try {
            // Each call hides the error first and shows it again only for the placeholder once
            // userSelectionDone is true. For example, choosing a real title hides it, and going
            // back to "Select Title" shows it again. A null or empty display string leaves it
            // hidden.
            hideErrorText();
            selectedPosition = position;
            String salutationDisplay = adapter.getItem(position);

            if (!BasicUtils.isNullOrEmpty(salutationDisplay)) {
                //Show error only for the placeholder once the user has interacted
                if (userSelectionDone)
                    ViewUtils.setVisibility(errorText, salutationDisplay
                            .equalsIgnoreCase("Select Title") ? View.VISIBLE : View.INVISIBLE);
            }
            userSelectionDone = true;
        } finally {
            a.m();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * The passed text is not displayed; the layout's own error view is made visible and focus
     * moves to the spinner.
     */
    @Override
    public void setSubmitValidationError(String errorText) {
        //use custom error text view
        ViewUtils.setVisibility(this.errorText, View.VISIBLE);
        spinner.requestFocus();
    }

    public static class Builder implements Serializable {

        private final ViewGroup parentView;
        private final SalutationFieldData fieldData;

        /**
         * Defaults to 0, the first entry in the display list.
         */
        private int defaultSelection = 0;

        public Builder(ViewGroup parentView, SalutationFieldData fieldData) {
            this.parentView = parentView;
            this.fieldData = fieldData;
        }

        public Builder setDefaultSelection(int defaultSelection) {
            this.defaultSelection = defaultSelection;
            return this;
        }
    }

}
