/*
 * Builds a read-only country field: a text input with a dropdown icon is inflated into the
 * builder's parent view and shows the builder's country name. Any click validates the field and
 * opens a CountrySearchFragment. The fragment reports back through onCountrySelected, which
 * replaces the held country and its shown name, so getNationality returns the latest pick or else
 * the builder's initial country. Form-level submit errors arrive through setSubmitValidationError.
 * All setup runs in the constructor, so the Builder needs its parent view, fragment manager and
 * country set before the wrapper is created.
 */
package com.ralnotec.sdk.universaltravellerprofile.customviews;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.model.CountryBo;
import com.ralnotec.sdk.universaltravellerprofile.SubmitValidationErrorListener;
import com.ralnotec.sdk.universaltravellerprofile.country.callback.CountryClickCallBack;
import com.ralnotec.sdk.universaltravellerprofile.country.dialog.CountrySearchFragment;
import com.ralnotec.sdk.universaltravellerprofile.validator.BaseValidator;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.Utilities;
import com.ralnotec.sdk.utilities.ViewUtils;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;

import j.d.c0.a;

import java.io.Serializable;

public class CountryLayoutWrapper implements SubmitValidationErrorListener, CountryClickCallBack {

    private final String tag = CountryLayoutWrapper.class.getSimpleName();

    private TextInputLayout textInputLayout;
    /**
     * Starts as the builder's country and is replaced on each selection from the search dialog.
     */
    CountryBo nationality;

    private final CountryLayoutWrapper.Builder builder;

    public CountryLayoutWrapper(CountryLayoutWrapper.Builder builder) {
        this.builder = builder;
        this.nationality = this.builder.country;
        setUpView();
    }

    /**
     * The layout is inflated without attaching and then added explicitly. For field type 7, the
     * half-width params go on the TextInputLayout found inside it. bindFields needs
     * textInputLayout to be found first.
     */
    private void setUpView() {
        //Inflate view first
        View view = LayoutInflater.from(builder.parentView.getContext()).
                inflate(R.layout.nu_text_dropicon_input_layout, builder.parentView, false);

        textInputLayout = (TextInputLayout) view.findViewById(R.id.text_input_layout);

        textInputLayout.setHintAnimationEnabled(true);
        textInputLayout.setHintEnabled(true);

        builder.parentView.addView(view);

        applyLayoutParams(textInputLayout);

        bindFields();
    }


    private void bindFields() {

        // Reads builder.country.name, so setCountry must have been called with a non-null country
        // before construction.
        textInputLayout.getEditText().setText(builder.country.name);

        textInputLayout.setHint(builder.hint);

        // Clickable but not focusable, so the keyboard does not open and a tap goes to the click
        // listeners, making the field behave like a dropdown.
        textInputLayout.getEditText().setClickable(true);

        textInputLayout.getEditText().setFocusable(false);

        ViewUtils.setSrcCompatRight(textInputLayout.getEditText(), NucleiApplication.getInstanceContext(), R.drawable.nu_ic_dropdown);

        bindClickListeners();
    }

    /**
     * The layout and its edit text both get the same handler, so a tap on either one opens the
     * search. Each subscription is passed to builder.disposables, and stream errors are logged
     * through Logger.logException.
     */
    private void bindClickListeners() {
        //Binds click listeners here
        builder.disposables.c(
                RxViewUtil.click(textInputLayout)
                        .subscribe(this::showCountrySearch, Logger::logException));

        builder.disposables.c(
                RxViewUtil.click(textInputLayout.getEditText())
                        .subscribe(this::showCountrySearch, Logger::logException));

    }

    /**
     * Runs only when a validator was supplied, and the validator receives the whole
     * TextInputLayout. An invalid result enables the error, shows its message and logs it. A valid
     * one disables the error but still passes the returned message to setError.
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

    /**
     * Uses half the screen width in dp minus 16, converted to pixels, with a fixed 80dp height and
     * a 4dp right margin. For example, a 360dp-wide screen gives 360 / 2 - 16 = 164dp; integer
     * division means 361dp also gives 164dp.
     */
    private ViewGroup.LayoutParams createLayoutParams() {
        int scaledScreenWidth = Utilities.getScreenWidthDp(builder.parentView.getContext()) / 2 - (16);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                Utilities.dpToPx(scaledScreenWidth), Utilities.dpToPx(80));

        layoutParams.setMargins(0, 0, Utilities.dpToPx(4), 0);
        return layoutParams;
    }

    public CountryBo getNationality() {
        return nationality;
    }

    /**
     * Called back by the CountrySearchFragment; updates both the stored nationality and the
     * visible name so the two stay in step.
     */
    @Override
    public void onCountrySelected(CountryBo countryBo) {
        nationality = countryBo;
        textInputLayout.getEditText().setText(countryBo.name);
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
     * The click event object is ignored. Validation runs against the current text before the
     * dialog opens. A new fragment is created on every click, registered with this wrapper as its
     * selection callback, and shown with the fragment class name as its tag.
     */
    private void showCountrySearch(Object object) {
        validate();
        CountrySearchFragment countrySearchFragment = new CountrySearchFragment();
        countrySearchFragment.subscribeForNationalitySelected(this);
        countrySearchFragment.show(builder.fragmentManager, CountrySearchFragment.class.getName());

    }

    /**
     * Only field type 7 gets the half-width params; any other type keeps the params from the
     * inflated layout.
     */
    private void applyLayoutParams(ViewGroup layout) {
        if (builder.fieldType == 7)
            layout.setLayoutParams(createLayoutParams());
    }


    /**
     * Holds the configuration that the wrapper's constructor reads once. fieldType defaults to 0,
     * which skips the half-width layout, and a null validator means clicks open the search without
     * validating.
     */
    public static class Builder implements Serializable {

        private int fieldType;
        private String hint;
        private ViewGroup parentView;
        private BaseValidator validator;
        private CountryBo country;
        private a disposables;
        private FragmentManager fragmentManager;

        public Builder(ViewGroup parentView,
                       FragmentManager fragmentManager,
                       a disposable) {
            this.parentView = parentView;
            this.fragmentManager = fragmentManager;
            this.disposables = new a();
        }

        public CountryLayoutWrapper.Builder setCountry(CountryBo country) {
            this.country = country;
            return this;
        }

        public CountryLayoutWrapper.Builder setFieldType(int fieldType) {
            this.fieldType = fieldType;
            return this;
        }

        public CountryLayoutWrapper.Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public CountryLayoutWrapper.Builder setParentView(ViewGroup parentView) {
            this.parentView = parentView;
            return this;
        }

        public CountryLayoutWrapper.Builder setValidator(BaseValidator validator) {
            this.validator = validator;
            return this;
        }
    }
}
