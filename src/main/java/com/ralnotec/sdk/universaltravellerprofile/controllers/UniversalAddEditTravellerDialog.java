/*
 * Shows a bottom-anchored form dialog that creates or edits a traveller profile from a parcelable
 * Builder passed in its arguments. onCreate hands the Builder to the injected presenter, and every
 * later step reads the field map, title, mode and validator back through
 * getPresenter().getTravellerControllerBuilder(). onCreateView builds one input wrapper per map
 * key in map order, and onViewCreated wires the toolbar, footer and submit button. A submit click
 * hides the keyboard, gathers wrapper values into a SubmitValidationModel and runs the Builder's
 * validator, then either marks the one failing field or asks the presenter to add or update the
 * profile. Deletion, offered only in edit mode, goes through a ConfirmationDialog before the
 * presenter call, and presenter callbacks hide progress and, on success, publish the result on one
 * of two subjects exposed to clients before dismissing.
 */
package com.ralnotec.sdk.universaltravellerprofile.controllers;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.torverio.proto.message.ResponseStatus;
import com.torverio.userservices.proto.messages.TravellerIdentity;
import com.torverio.userservices.proto.messages.TravellerProfile;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.dialog.MvpDialogFragment;
import com.ralnotec.sdk.databinding.NuControllerAddEditTravellerBinding;
import com.ralnotec.sdk.dialog.ConfirmationDialog;
import com.ralnotec.sdk.provider.SDKManager;
import com.ralnotec.sdk.universaltravellerprofile.customviews.CountryLayoutWrapper;
import com.ralnotec.sdk.universaltravellerprofile.customviews.DateInputLayoutWrapper;
import com.ralnotec.sdk.universaltravellerprofile.customviews.SalutationSpinnerWrapper;
import com.ralnotec.sdk.universaltravellerprofile.customviews.SubmitValidatorResultWrapper;
import com.ralnotec.sdk.universaltravellerprofile.customviews.TextInputLayoutWrapper;
import com.ralnotec.sdk.universaltravellerprofile.model.AgeFieldData;
import com.ralnotec.sdk.universaltravellerprofile.model.CountryFieldData;
import com.ralnotec.sdk.universaltravellerprofile.model.DobFieldData;
import com.ralnotec.sdk.universaltravellerprofile.model.Field;
import com.ralnotec.sdk.universaltravellerprofile.model.FirstNameFieldData;
import com.ralnotec.sdk.universaltravellerprofile.model.HeaderTextFieldData;
import com.ralnotec.sdk.universaltravellerprofile.model.LastNameFieldData;
import com.ralnotec.sdk.universaltravellerprofile.model.PassportExpiryFieldData;
import com.ralnotec.sdk.universaltravellerprofile.model.PassportNumFieldData;
import com.ralnotec.sdk.universaltravellerprofile.model.SalutationFieldData;
import com.ralnotec.sdk.universaltravellerprofile.model.SubmitValidationModel;
import com.ralnotec.sdk.universaltravellerprofile.presenter.TravellerProfilePresenter;
import com.ralnotec.sdk.universaltravellerprofile.presenter.views.TravellerProfileView;
import com.ralnotec.sdk.universaltravellerprofile.validator.BaseSubmitValidator;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.utilities.scopes.CommonUtil;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import javax.inject.Inject;

import j.d.c0.a;
import j.d.k0.b;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Ui showing a form for Traveller Profile creation and editing.
 */
public class UniversalAddEditTravellerDialog extends MvpDialogFragment<TravellerProfileView, TravellerProfilePresenter>
        implements TravellerProfileView {

    /**
     * Arguments key under which newInstance stores the Builder and onCreate reads it back.
     */
    public static final String KEY_BUILDER = "key_builder";
    private static final String TAG = UniversalAddEditTravellerDialog.class.getSimpleName();

    /**
     * Filled by the injection call at the start of onCreate; createPresenter and getPresenter both
     * return this same instance.
     */
    @Inject
    TravellerProfilePresenter presenter;

    /**
     * Set in onCreateView; every field setup method attaches its views under binding.container, so
     * none of them may run before inflation.
     */
    private NuControllerAddEditTravellerBinding binding;
    private SalutationSpinnerWrapper salutationWrapper;

    /**
     * Each wrapper is created only when its key is in the field map (3 first name, 4 last name, 5
     * age, 6 date of birth, 7 and 8 passport, 9 country) and stays null otherwise;
     * buildSubmitModel and clearSubmitErrors guard each access with the same key check.
     */
    private TextInputLayoutWrapper firstNameWrapper;
    private TextInputLayoutWrapper lastNameWrapper;
    private TextInputLayoutWrapper ageWrapper;
    private DateInputLayoutWrapper dobWrapper;

    private TextInputLayoutWrapper passportNumWrapper;
    private DateInputLayoutWrapper passportExpiryWrapper;
    private CountryLayoutWrapper countryWrapper;

    /**
     * Created in onCreate and passed to every wrapper builder and to the submit-button
     * subscription, so all of those subscriptions are collected in this one value.
     */
    private a viewDisposables;
    /**
     * Holds the delete-confirmation subscription made in observeDeleteResult; onDestroy calls d()
     * on it.
     */
    private a disposables = new a();
    /**
     * Null until addPassportRow first runs; its non-null value is what stops a second row being
     * added when both keys 7 and 8 are iterated.
     */
    private LinearLayout passportRow;

    /**
     * Emits the saved profile paired with FALSE after an add and TRUE after an edit, so one
     * subscriber can tell the two outcomes apart.
     */
    private b<Pair<TravellerProfile, Boolean>> profileUpdatedSubject = b.d();
    /**
     * Emits the profile held by the Builder once the presenter reports a successful delete.
     */
    private b<TravellerProfile> profileDeletedSubject = b.d();


    /**
     * Shows footer for non white label use-case
     */
    private void showPoweredByFooter() {
        // The footer is only made visible here; when the SDK says not to show it, it keeps
        // whatever visibility the layout gives it.
        if (SDKManager.getInstance().shouldShowPoweredBy()) {
            ViewUtils.setVisible(binding.nuPoweredByFooter);
        }
    }

    /**
     * Places the dialog at the bottom of the window and sets its animation
     */
    private void configureWindow() {
        // Called from onCreateView, when the dialog exists but its window may not; with no window,
        // gravity and animation are left at their defaults.
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setGravity(Gravity.BOTTOM);
            getDialog().getWindow().getAttributes().windowAnimations = R.style.NuDialogAnimation;
        }
    }

    /**
     * Sets up the toolbar, including the required tittle for the toolbar provided by the builder and conditional rendering
     * of a menu item that is displayed in edit mode
     */
    private void setupToolbar() {
        // Title and edit flag come from the Builder given to the presenter in onCreate, so this
        // relies on that step having succeeded.
        binding.toolbarFragment.setTitle(getPresenter().getTravellerControllerBuilder().title);

        // The delete menu is added only in edit mode, since deletion uses the id of an existing
        // profile.
        if (getPresenter().getTravellerControllerBuilder().isEditMode) {
            setupToolbarMenu(binding.toolbarFragment);
        }

        // Back navigation dismisses without saving; nothing is published on either subject.
        binding.toolbarFragment.setNavigationOnClickListener(view -> handleNavigationClick(this, view));
    }

    /**
     * Shows a delete confirmation dialog
     */
    private void showDeleteConfirmation() {
        final ConfirmationDialog confirmationDialog = ConfirmationDialog.newInstance(getString(R.string.nu_universal_traveller_delete),
                getString(R.string.nu_universal_traveller_delete_confirmation),
                getString(R.string.nu_ok_capital),
                getString(R.string.nu_cancel_capital));
        // The result stream is subscribed before the confirmation dialog is added and shown.
        observeDeleteResult(confirmationDialog.getPublishDialogAction());
        // The confirmation is added to the child fragment manager, tying it to this dialog;
        // commitAllowingStateLoss lets the transaction commit even after state has been saved.
        final FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.add(confirmationDialog, ConfirmationDialog.class.getSimpleName());
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Creates the views for the fields displayed during the creation or edit of the traveller profile.
     * The builder will have the required fields in the map in order and according to the logic of the use case.
     *
     * @see #createFieldByType(int)
     */
    private void createFieldViews() {
        // Iteration follows the map's insertion order, so fields are set up in the order the
        // caller added them; for example keys added as 3, 4, 2 set up first name, last name, then
        // salutation.
        for (Field field : getPresenter().getTravellerControllerBuilder().fieldMap.values()) {
            createFieldByType(field.getFieldType());
        }
    }

    /**
     * Creates and sets up the traveller's country field if it is present in the field map
     */
    private void setupCountryFieldIfRequired() {
        // Only a present key 9 leads to a country wrapper; otherwise countryWrapper stays null and
        // a message is logged.
        if (getPresenter().getTravellerControllerBuilder().fieldMap.containsKey(9)) {
            createCountryField();
        } else {
            Logger.log(TAG, "Both the fields, passport number and passport expiry date, are required");
        }
    }

    /**
     * Creates the country field from the country field data of the builder
     *
     * @see #setupCountryFieldIfRequired()
     */
    private void createCountryField() {
        // The map entry for key 9 must be a CountryFieldData, or this cast throws
        // ClassCastException.
        final CountryFieldData countryFieldData = (CountryFieldData) getPresenter().getTravellerControllerBuilder().fieldMap.get(9);
        // The wrapper receives viewDisposables like every other field wrapper, plus the activity's
        // fragment manager.
        final CountryLayoutWrapper.Builder countryBuilder = new CountryLayoutWrapper
                .Builder(binding.container, getActivity().getSupportFragmentManager(), viewDisposables)
                .setCountry(countryFieldData.getCountry())
                .setHint(countryFieldData.hint).setValidator(countryFieldData.validator);
        countryWrapper = new CountryLayoutWrapper(countryBuilder);
    }

    /**
     * Sets up the hidden header text, The hidden header text is basically and intermediate focus state so as to avoid auto focus on the first input field,
     * since this is not required.
     */
    private void setupHeaderText() {
        // Key 1 must map to a HeaderTextFieldData; a null or empty header text leaves the header
        // view untouched.
        final HeaderTextFieldData headerTextFieldData = (HeaderTextFieldData) getPresenter().getTravellerControllerBuilder().fieldMap.get(1);
        if (!BasicUtils.isNullOrEmpty(headerTextFieldData.headerText)) {
            ViewUtils.setText(binding.tvHeaderText, headerTextFieldData.headerText, View.GONE);
        }
    }

    /**
     * Sets up the salutation spinner; nothing is preselected when the first name is empty
     */
    private void setupSalutation() {
        // The first-name data (key 3) is read as well, so a map with a salutation must also
        // contain key 3, or firstNameFieldData is null and reading its text throws.
        final SalutationFieldData salutationFieldData = (SalutationFieldData) getPresenter().getTravellerControllerBuilder().fieldMap.get(2);
        final FirstNameFieldData firstNameFieldData = (FirstNameFieldData) getPresenter().getTravellerControllerBuilder().fieldMap.get(3);
        // With an empty first name the selection is reset to position 0 in the field data itself,
        // so the reset also stays in the map the presenter holds and later reaches the validator.
        if (TextUtils.isEmpty(firstNameFieldData.text)) {
            salutationFieldData.selectedPosition = 0;
        }
        final SalutationSpinnerWrapper.Builder builder = new SalutationSpinnerWrapper.Builder(binding.container, salutationFieldData)
                .setDefaultSelection(salutationFieldData.selectedPosition);
        salutationWrapper = new SalutationSpinnerWrapper(builder);
    }

    /**
     * Sets up the travellers first name field
     */
    private void setupFirstName() {
        final FirstNameFieldData firstNameFieldData = (FirstNameFieldData) getPresenter().getTravellerControllerBuilder().fieldMap.get(3);
        final TextInputLayoutWrapper.Builder builder = new TextInputLayoutWrapper.Builder(binding.container, viewDisposables).setText(firstNameFieldData.text)
                .setHint(firstNameFieldData.hint).setValidator(firstNameFieldData.validator);
        firstNameWrapper = new TextInputLayoutWrapper(builder);
        // setFilters replaces any filters set earlier; the text-only filter is paired with a
        // LengthFilter on the field's maxChars, so with maxChars 20 a pasted 25-character name is
        // cut to its first 20 characters.
        firstNameWrapper.getEditText().setFilters(new InputFilter[]{ViewUtils.getTextOnlyInputFilters(), new InputFilter.LengthFilter(firstNameFieldData.maxChars)});
    }

    /**
     * Sets up the travellers last name field
     */
    private void setupLastName() {
        final LastNameFieldData lastNameFieldData = (LastNameFieldData) getPresenter().getTravellerControllerBuilder().fieldMap.get(4);
        final TextInputLayoutWrapper.Builder builder = new TextInputLayoutWrapper.Builder(binding.container, viewDisposables).setText(lastNameFieldData.text)
                .setHint(lastNameFieldData.hint).setValidator(lastNameFieldData.validator);
        lastNameWrapper = new TextInputLayoutWrapper(builder);
        // Same filter pair as the first name, using the last name's own maxChars.
        lastNameWrapper.getEditText().setFilters(new InputFilter[]{ViewUtils.getTextOnlyInputFilters(), new InputFilter.LengthFilter(lastNameFieldData.maxChars)});
    }

    /**
     * Sets up the travellers age field
     */
    private void setupAge() {
        final AgeFieldData ageFieldData = (AgeFieldData) getPresenter().getTravellerControllerBuilder().fieldMap.get(5);
        final TextInputLayoutWrapper.Builder builder = new TextInputLayoutWrapper.Builder(binding.container, viewDisposables)
                .setText(ageFieldData.text)
                .setHint(ageFieldData.hint)
                .setIsInputTypeNum(true).setValidator(ageFieldData.validator);
        ageWrapper = new TextInputLayoutWrapper(builder);
        // At most three characters, so values up to 999 can be typed; any further limits come from
        // the validator passed to the builder.
        ageWrapper.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
    }

    /**
     * Sets up the travellers date of birth field
     */
    private void setupDob() {
        // Key 6 must be a DobFieldData, and the cast of getActivity to AppCompatActivity holds
        // only when the host activity is one.
        final DobFieldData dobFieldData = (DobFieldData) getPresenter().getTravellerControllerBuilder().fieldMap.get(6);
        DateInputLayoutWrapper.Builder dobBuilder = new DateInputLayoutWrapper.Builder(binding.container,
                ((AppCompatActivity) getActivity()).getSupportFragmentManager(), dobFieldData.validator, viewDisposables)
                .setHint(dobFieldData.hintText)
                .setFieldType(dobFieldData.getFieldType())
                .setCalendarPreselectedDate(dobFieldData.calendarPreselectedDate);
        // A stored shown date both fills the field and overrides the calendarPreselectedDate set
        // above, so the picker opens on the date the user sees rather than the default.
        if (!BasicUtils.isNull(dobFieldData.getDateShownToUser())) {
            dobBuilder.setDateShownToUser(dobFieldData.getDateShownToUser());
            dobBuilder.setCalendarPreselectedDate(dobFieldData.getDateShownToUser());
        }
        dobWrapper = new DateInputLayoutWrapper(dobBuilder);
    }

    /**
     * Safe method to instantiate the dialog fragment
     *
     * @param builder builder to be set as arguments
     * @return initiated dialog fragment
     */
    public static UniversalAddEditTravellerDialog newInstance(Builder builder) {
        // The Builder is placed in the arguments bundle under KEY_BUILDER; onCreate reads it back
        // and hands it to the presenter, so the dialog needs no other constructor state.
        final UniversalAddEditTravellerDialog universalAddEditTravellerDialog = new UniversalAddEditTravellerDialog();
        final Bundle args = new Bundle();
        args.putParcelable(KEY_BUILDER, builder);
        universalAddEditTravellerDialog.setArguments(args);
        return universalAddEditTravellerDialog;
    }

    /**
     * Sets up the passport number and passport expiry date fields if both are present in the field map
     */
    private void setupPassportFieldsIfRequired() {
        // Both keys are needed because the passport row always builds the number and expiry
        // wrappers together; with only one of them present, no passport wrapper is created.
        if (getPresenter().getTravellerControllerBuilder().fieldMap.containsKey(7)
                && getPresenter().getTravellerControllerBuilder().fieldMap.containsKey(8)) {
            addPassportRow();
        } else {
            Logger.log(TAG, "Both the fields, passport number and passport expiry date, are required");
        }
    }

    /**
     * Adds passport and passport expiry date rows to the linear layout. If the row is already added then will not be added again
     */
    private void addPassportRow() {
        // Cases 7 and 8 both call here; for a map holding both, the first visit builds the row and
        // the second finds passportRow set and does nothing.
        if (BasicUtils.isNull(passportRow)) {
            passportRow = new LinearLayout(getActivity());
            final LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            passportRow.setLayoutParams(linearLayoutParams);
            // Horizontal, so the number and expiry fields sit side by side, number first, in the
            // order they are added below.
            passportRow.setOrientation(LinearLayout.HORIZONTAL);
            addPassportNumField(passportRow);
            addPassportExpiryField(passportRow);
            // The row is appended at the container's current end, which is where the first of keys
            // 7 and 8 appears in map order.
            binding.container.addView(passportRow);
        }
    }

    /**
     * Setup CTA button and observers
     */
    private void setupCtaButton() {
        // The button label follows the mode: update text in edit mode, add text otherwise.
        if (getPresenter().getTravellerControllerBuilder().isEditMode) {
            ViewUtils.setText(binding.ctaDone, getActivity().getString(R.string.nu_central_traveller_update_traveller));
        } else {
            ViewUtils.setText(binding.ctaDone, getActivity().getString(R.string.nu_central_traveller_add_traveller));
        }
        // Each click runs the whole submit path through onCtaClicked; an error on the click stream
        // is only logged by logErrorMessage.
        viewDisposables.c(RxViewUtil.click(binding.ctaDone, 1000L)
                .subscribe(o -> onCtaClicked(o), e -> {
                    logErrorMessage(e);
                }));
    }

    /**
     * Used for click-stream errors; unlike logExceptionDetails it goes through Logger.log rather
     * than Logger.logException.
     */
    private static void logErrorMessage(Throwable it) throws Exception {
        Logger.log(TAG, it);
    }

    /**
     * Initiates the save process for the traveller profile fields
     */
    private void submitForm() {
        // The keyboard is hidden on every submit, whether or not validation then passes.
        clearFocus();
        // Validation runs on a fresh model built from the current wrapper contents, using the
        // Builder's validator, which is a BaseSubmitValidator when the caller set none.
        final SubmitValidatorResultWrapper validatorResultWrapper = getPresenter().getTravellerControllerBuilder().submitValidator
                .validateSubmit(buildSubmitModel());
        handleValidationResult(validatorResultWrapper);
    }

    /**
     * Render UI as per {@link SubmitValidatorResultWrapper} and
     * initates the save operation
     * @param validatorResultWrapper
     */
    private void handleValidationResult(SubmitValidatorResultWrapper validatorResultWrapper) {
        // An invalid result marks only the field named by its fieldType; errors shown on other
        // fields by earlier attempts stay until a submit passes and clearSubmitErrors runs.
        if (!validatorResultWrapper.isValid) {
            showFieldError(validatorResultWrapper);
        } else {
            clearSubmitErrors();
            // The model carried by the validation result is what is turned into the saved profile.
            submitValidatedForm(validatorResultWrapper);
        }
    }

    /**
     * Hides the soft keyboard
     */
    private void clearFocus() {
        final InputMethodManager inputMethodManager =
                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no input service or no view there is no window token to hide against, so the
        // keyboard is left as it is.
        if (!BasicUtils.isNull(inputMethodManager) && !BasicUtils.isNull(getView())) {
            inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }

    /**
     * Focuses on the hidden header text element initially to give the intended focus state
     * where no field has focus and keyboard is not visible
     */
    private void focusHeaderText() {
        // Without key 1 the header was never set up, and this method gives no view initial focus.
        if (getPresenter().getTravellerControllerBuilder().fieldMap.containsKey(1)) {
            binding.tvHeaderText.requestFocus();
        }
    }

    /**
     * Builds the model for input validation for all the fields displayed
     *
     * @return built Input Validation Model
     */
    private SubmitValidationModel buildSubmitModel() {
        final SubmitValidationModel submitValidationModel = new SubmitValidationModel();
        // categoryId and the same fieldMap instance are passed on, so the validator sees the field
        // data as it is now, including any salutation reset made in setupSalutation.
        submitValidationModel.categoryId = getPresenter().getTravellerControllerBuilder().categoryId;
        submitValidationModel.fieldMap = getPresenter().getTravellerControllerBuilder().fieldMap;
        // Salutation is set only when key 2 is present and a tag is selected; the enum's name() is
        // stored, so an unselected spinner leaves salutation unset.
        if (getPresenter().getTravellerControllerBuilder().fieldMap.containsKey(2)
                && CommonUtil.isNonNull(salutationWrapper.getSelectedSalutationTag())) {
            submitValidationModel.salutation = salutationWrapper.getSelectedSalutationTag().name();
        }
        // Each value below is read only for a key present in the map, so fields absent from the
        // map stay unset in the model and their null wrappers are never touched.
        if (getPresenter().getTravellerControllerBuilder().fieldMap.containsKey(3)) {
            submitValidationModel.firstName = firstNameWrapper.getEditTextString();
        }
        if (getPresenter().getTravellerControllerBuilder().fieldMap.containsKey(4)) {
            submitValidationModel.lastName = lastNameWrapper.getEditTextString();
        }
        if (getPresenter().getTravellerControllerBuilder().fieldMap.containsKey(5)) {
            submitValidationModel.age = ageWrapper.getEditTextString();
        }
        // Date of birth and passport expiry are both read through getDateTextddMMMyyyy, so the
        // validator gets the same text form for both dates.
        if (getPresenter().getTravellerControllerBuilder().fieldMap.containsKey(6)) {
            submitValidationModel.dob = dobWrapper.getDateTextddMMMyyyy();
        }
        if (getPresenter().getTravellerControllerBuilder().fieldMap.containsKey(7)) {
            submitValidationModel.passportNum = passportNumWrapper.getEditTextString();
        }
        if (getPresenter().getTravellerControllerBuilder().fieldMap.containsKey(8)) {
            submitValidationModel.passExpDate = passportExpiryWrapper.getDateTextddMMMyyyy();
        }
        if (getPresenter().getTravellerControllerBuilder().fieldMap.containsKey(9)) {
            submitValidationModel.nation = countryWrapper.getNationality();
        }
        return submitValidationModel;
    }

    /**
     * Clears all the validation errors of the fields. Called when all validations are passed
     */
    private void clearSubmitErrors() {
        // Salutation clears with hideErrorText; every text, date and country wrapper clears by
        // setting an empty error string.
        if (getPresenter().getTravellerControllerBuilder().fieldMap.containsKey(2)) {
            salutationWrapper.hideErrorText();
        }
        if (getPresenter().getTravellerControllerBuilder().fieldMap.containsKey(3)) {
            firstNameWrapper.setSubmitValidationError("");
        }
        if (getPresenter().getTravellerControllerBuilder().fieldMap.containsKey(4)) {
            lastNameWrapper.setSubmitValidationError("");
        }
        if (getPresenter().getTravellerControllerBuilder().fieldMap.containsKey(5)) {
            ageWrapper.setSubmitValidationError("");
        }
        if (getPresenter().getTravellerControllerBuilder().fieldMap.containsKey(6)) {
            dobWrapper.setSubmitValidationError("");
        }
        if (getPresenter().getTravellerControllerBuilder().fieldMap.containsKey(7)) {
            passportNumWrapper.setSubmitValidationError("");
        }
        if (getPresenter().getTravellerControllerBuilder().fieldMap.containsKey(8)) {
            passportExpiryWrapper.setSubmitValidationError("");
        }
        if (getPresenter().getTravellerControllerBuilder().fieldMap.containsKey(9)) {
            countryWrapper.setSubmitValidationError("");
        }
    }

    /**
     * Getter to be used by the clients
     *
     * @see #profileDeletedSubject
     */
    public b<TravellerProfile> getTravellerProfileDeletedSubject() {
        // Clients subscribe here to learn of a delete; the value emitted is the Builder's profile,
        // not anything from the delete response.
        return profileDeletedSubject;
    }

    /**
     * Getter to be used by the clients
     *
     * @see #profileUpdatedSubject
     */
    public b<Pair<TravellerProfile, Boolean>> getTravellerProfileUpdatedSubject() {
        // Clients subscribe here for both adds and edits; the Boolean in the pair is TRUE only for
        // edits.
        return profileUpdatedSubject;
    }

    @Override
    public void onAddFail(String errorCode, String errorMessage) {
        // On failure the dialog stays open with the entered values, so the user can submit again;
        // errorMessage is shown as a toast.
        hideProgressDialog();
        NucleiApplication.getInstance().showToast(errorMessage);
    }

    /**
     * Publishes the added profile on {@link #profileUpdatedSubject} with {@link Boolean#FALSE}
     */
    @Override
    public void onAddSuccess(TravellerProfile travellerProfile) {
        hideProgressDialog();
        // Published before dismissal, while the dialog still exists.
        profileUpdatedSubject.onNext(new Pair<>(travellerProfile, Boolean.FALSE));
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection precedes super.onCreate so the presenter field is already set when the base
        // class starts its own creation.
        NucleiApplication.getInstance().getComponent().inject(this);
        super.onCreate(savedInstanceState);
        // 1: no title
        setStyle(1, NucleiApplication.getInstance().getThemeId());
        // Created in onCreate, before any wrapper or click subscription can be handed to it.
        viewDisposables = new a();
        try {
            // Any exception while reading the Builder or passing it to the presenter is caught and
            // logged, and creation continues.
            Builder builder = getArguments().getParcelable(KEY_BUILDER);
            getPresenter().setTravellerControllerBuilder(builder);
        } catch (Exception exception) {
            Logger.logException(TAG, exception);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before createFieldViews, which places every field under
        // binding.container.
        binding = NuControllerAddEditTravellerBinding.inflate(inflater, container, false);
        createFieldViews();
        // Must follow createFieldViews so that the focus request on the header comes after the
        // input views have been added.
        focusHeaderText();
        configureWindow();
        return binding.getRoot();
    }

    @Override
    public void onDeleteFail(String errorCode, String errorMessage) {
        hideProgressDialog();
        NucleiApplication.getInstance().showToast(errorMessage);
    }

    /**
     * Publishes the deleted profile on {@link #profileDeletedSubject}
     */
    @Override
    public void onDeleteSuccess(ResponseStatus responseStatus) {
        hideProgressDialog();
        // The emitted profile is the one held by the Builder; responseStatus is not read.
        profileDeletedSubject.onNext(getPresenter().getTravellerControllerBuilder().travellerProfile);
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.d();
    }

    @Override
    public void onEditFail(String errorCode, String errorMessage) {
        hideProgressDialog();
        NucleiApplication.getInstance().showToast(errorMessage);
    }

    /**
     * Publishes the edited profile on {@link #profileUpdatedSubject} with {@link Boolean#TRUE}
     */
    @Override
    public void onEditSuccess(TravellerProfile travellerProfile) {
        hideProgressDialog();
        profileUpdatedSubject.onNext(new Pair<>(travellerProfile, Boolean.TRUE));
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateView, so the binding and field wrappers already exist when the
        // toolbar, footer and button are wired.
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();
        showPoweredByFooter();
        setupCtaButton();
    }

    @Override
    public TravellerProfilePresenter createPresenter() {
        // Returns the injected field, so the presenter is whatever injection in onCreate supplied.
        return presenter;
    }

    @Override
    public TravellerProfilePresenter getPresenter() {
        return presenter;
    }

    /**
     * Static helper that receives the dialog explicitly; the calls before and after dismissDialog
     * are paired by try/finally so the second one runs even if dismissal throws.
     */
    private static void handleNavigationClick(UniversalAddEditTravellerDialog univeralAddEditTravellerDialog, View v) {
        h.f.a.a.a.g(v);
        try {
            univeralAddEditTravellerDialog.dismissDialog(v);
        } finally {
            h.f.a.a.a.h();
        }
    }

    /**
     * The view argument is ignored; dismiss closes the dialog without publishing anything on
     * either subject.
     */
    private void dismissDialog(View view) {
        dismiss();
    }

    private void setupToolbarMenu(Toolbar toolbar) {
        toolbar.inflateMenu(R.menu.nu_menu_central_traveller_add_edit_delete);
        toolbar.showOverflowMenu();

        // Only the delete item gets a listener; the menu resource must contain menu_item_delete,
        // since findItem returns null for an id that is not in the menu.
        toolbar.getMenu()
                .findItem(R.id.menu_item_delete)
                .setOnMenuItemClickListener(item -> handleDeleteMenuItemClick(UniversalAddEditTravellerDialog.this, item));
    }

    /**
     * Returns onDeleteMenuItemClicked's value, which is true, so the click is reported as handled,
     * with the same paired calls around it as handleNavigationClick.
     */
    private static boolean handleDeleteMenuItemClick(UniversalAddEditTravellerDialog univeralAddEditTravellerDialog, MenuItem menuItem) {
        h.f.a.a.a.n(menuItem);
        try {
            return univeralAddEditTravellerDialog.onDeleteMenuItemClicked(menuItem);
        } finally {
            h.f.a.a.a.o();
        }
    }

    /**
     * Used for errors on the delete-confirmation stream, logged through Logger.logException.
     */
    private static void logExceptionDetails(Throwable it) throws Exception {
        Logger.logException(TAG, it);
    }

    /**
     * Performs a particular field creation depending on which {@param fieldType} is constructed
     * (1 header text, 2 salutation, 3 first name, 4 last name, 5 age, 6 date of birth,
     * 7 passport number, 8 passport expiry date, 9 country)
     *
     * @param fieldType
     */
    private void createFieldByType(int fieldType) {
        // Keys 7 and 8 share one case because the passport row builds both wrappers at once; any
        // type outside 1 to 9 creates nothing.
        switch (fieldType) {
            case 1:
                setupHeaderText();
                break;
            case 2:
                setupSalutation();
                break;
            case 3:
                setupFirstName();
                break;
            case 4:
                setupLastName();
                break;
            case 5:
                setupAge();
                break;
            case 6:
                setupDob();
                break;
            case 7:
            case 8:
                setupPassportFieldsIfRequired();
                break;
            case 9:
                setupCountryFieldIfRequired();
                break;
        }
    }

    /**
     * Saves Travellerprofile by initiation Wrapper
     *
     * @param validatorResultWrapper
     */
    private void submitValidatedForm(SubmitValidatorResultWrapper validatorResultWrapper) {
        // The presenter turns the validated model into a TravellerProfile.Builder, which
        // saveTravellerProfile then completes for either add or edit.
        saveTravellerProfile(getPresenter().getAddEditRequestModel(validatorResultWrapper.submitValidationModel));
    }

    private boolean onDeleteMenuItemClicked(MenuItem menuItem) {
        showDeleteConfirmation();
        // Returning true marks the menu click as consumed.
        return true;
    }

    /**
     * Listens to the action published by the {@link ConfirmationDialog}
     *
     * @param publishDialogDismissAction
     */
    private void observeDeleteResult(b<Integer> publishDialogDismissAction) {
        // Each emitted integer reaches onDeleteActionResult; errors on the stream go to
        // logExceptionDetails.
        disposables.c(publishDialogDismissAction.subscribeOn(j.d.j0.a.b())
                .observeOn(io.reactivex.android.c.a.a())
                .subscribe(integer -> onDeleteActionResult(integer), e -> logExceptionDetails(e)));
    }

    /**
     * Initiates {@link #performDelete(int)}
     *
     * @param status
     * @throws Exception
     */
    private void onDeleteActionResult(Integer status) throws Exception {
        // Unboxes the Integer for performDelete; a null status would throw NullPointerException at
        // this call.
        performDelete(status);
    }

    /**
     * Deletes the traveller profile if {@param status} is the confirm action (1)
     *
     * @param status
     */
    private void performDelete(int status) {
        // Example: a status of 1 shows progress and deletes by the Builder profile's id; any other
        // value leaves everything unchanged and the dialog open.
        if (1 == status) {
            showProgressDialog();
            // The result comes back through onDeleteSuccess or onDeleteFail, both of which hide
            // the progress dialog.
            getPresenter().deleteTravellerProfile(getPresenter().getTravellerControllerBuilder().travellerProfile.getId());
        }
    }

    /**
     * Adds the passport expiry date field on the provided {@param linearLayout}
     *
     * @param linearLayout
     */
    private void addPassportExpiryField(LinearLayout linearLayout) {
        // Key 8 must be a PassportExpiryFieldData; the wrapper is attached to the passport row
        // rather than to binding.container.
        final PassportExpiryFieldData passportExpiryFieldData = (PassportExpiryFieldData) getPresenter().getTravellerControllerBuilder().fieldMap.get(8);
        final DateInputLayoutWrapper.Builder builder = new DateInputLayoutWrapper.Builder(linearLayout,
                ((AppCompatActivity) getActivity()).getSupportFragmentManager(), passportExpiryFieldData.validator, viewDisposables);
        builder.setFieldType(passportExpiryFieldData.getFieldType()).setCalendarPreselectedDate(passportExpiryFieldData.calendarPreselectedDate);
        builder.setHint(passportExpiryFieldData.hintText);
        // As for the date of birth, a stored shown date fills the field and overrides the
        // preselected calendar date.
        if (!BasicUtils.isNull(passportExpiryFieldData.getDateShownToUser())) {
            builder.setDateShownToUser(passportExpiryFieldData.getDateShownToUser());
            builder.setCalendarPreselectedDate(passportExpiryFieldData.getDateShownToUser());
        }
        passportExpiryWrapper = new DateInputLayoutWrapper(builder);
    }

    /**
     * Adds the passport num field on the provided {@param linearLayout}
     *
     * @param linearLayout
     */
    private void addPassportNumField(LinearLayout linearLayout) {
        // Unlike the name fields, the length limit is handed to the wrapper through setMaxChars
        // instead of being set as filters afterwards, and no text-only filter is applied.
        final PassportNumFieldData passportFieldData = (PassportNumFieldData) getPresenter().getTravellerControllerBuilder().fieldMap.get(7);
        final TextInputLayoutWrapper.Builder builder = new TextInputLayoutWrapper.Builder(linearLayout, viewDisposables).setText(passportFieldData.text)
                .setHint(passportFieldData.hint).setMaxChars(passportFieldData.maxChars).setFieldType(passportFieldData.getFieldType())
                .setValidator(passportFieldData.validator);
        passportNumWrapper = new TextInputLayoutWrapper(builder);
    }

    /**
     * Initiates {@link #submitForm()} on click of cta button
     *
     * @param o
     */
    private void onCtaClicked(Object o) throws Exception {
        // Each emitted click starts a full validation and, if it passes, a save.
        submitForm();
    }

    /**
     * Saves the traveller profile; in edit mode the ids of the existing profile and its first identity are kept
     */
    private void saveTravellerProfile(TravellerProfile.Builder travellerProfileBuilder) {
        // Progress is shown before the presenter call; each add and edit success or fail callback
        // hides it.
        showProgressDialog();
        if (getPresenter().getTravellerControllerBuilder().isEditMode) {
            // In edit mode the existing profile's id is set on the builder, so the update is sent
            // for that id.
            travellerProfileBuilder.setId(getPresenter().getTravellerControllerBuilder().travellerProfile.getId());
            // build() here serves only the log line; the builder keeps being changed after it.
            Logger.log(TAG,travellerProfileBuilder.build().toString());
            // Only the first identity gets its existing id back, and the existing profile must
            // then have at least one identity, because getTravellerIdentities(0) is read from it.
            if(travellerProfileBuilder.getTravellerIdentitiesCount() > 0){
                TravellerIdentity.Builder travellerIdentityBuilder = TravellerIdentity.newBuilder(travellerProfileBuilder.getTravellerIdentities(0))
                        .setId(getPresenter().getTravellerControllerBuilder().travellerProfile.getTravellerIdentities(0).getId());
                // The copy with the restored id replaces entry 0 in place, leaving any other
                // identities as the presenter produced them.
                travellerProfileBuilder.setTravellerIdentities(0,travellerIdentityBuilder);
            }
            getPresenter().updateTravellerProfile(travellerProfileBuilder.build());
        } else {
            getPresenter().addTravellerProfile(travellerProfileBuilder.build());
        }
    }

    /**
     * Shows the error on the selected field
     *
     * @param wrapper
     */
    private void showFieldError(SubmitValidatorResultWrapper wrapper) {
        // Type 1 and any type outside 2 to 9 match no case, so no error text is shown for them.
        switch (wrapper.fieldType) {
            case 2:
                salutationWrapper.setSubmitValidationError(wrapper.validationMsg);
                break;
            case 3:
                firstNameWrapper.setSubmitValidationError(wrapper.validationMsg);
                break;
            case 4:
                lastNameWrapper.setSubmitValidationError(wrapper.validationMsg);
                break;
            case 5:
                ageWrapper.setSubmitValidationError(wrapper.validationMsg);
                break;
            case 6:
                dobWrapper.setSubmitValidationError(wrapper.validationMsg);
                break;
            case 7:
                passportNumWrapper.setSubmitValidationError(wrapper.validationMsg);
                break;
            case 8:
                passportExpiryWrapper.setSubmitValidationError(wrapper.validationMsg);
                break;
            case 9:
                countryWrapper.setSubmitValidationError(wrapper.validationMsg);
                break;
        }
    }

    /**
     * a custom builder that handles all binding information.
     * Includes all the different field information relating to traveller profile.
     * Including the salutation, age, passport data, etc...
     */
    public static class Builder implements Parcelable {

        /**
         * Lets the Builder travel in the arguments bundle; createFromParcel delegates to the
         * Parcel constructor.
         */
        public static final Creator<Builder> CREATOR = new Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel in) {
                return new Builder(in);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };
        /**
         * Keyed by field type 1 to 9; LinkedHashMap keeps insertion order, which sets the order
         * fields are built in, and re-adding an existing key replaces the field but keeps its
         * original position.
         */
        private final Map<Integer, Field> fieldMap = new LinkedHashMap<>();
        /**
         * Set once, either in the public constructor or from the parcel.
         */
        private final int categoryId;
        private final String title;
        private final boolean isEditMode;
        private String categoryName;
        /**
         * Validator used when setSubmitValidator is not called.
         */
        private BaseSubmitValidator submitValidator = new BaseSubmitValidator();
        /**
         * Profile being edited or deleted; its id and its first identity's id are reused on
         * update, and its id is used for delete.
         */
        private TravellerProfile travellerProfile;

        public Builder(int categoryId, String title, boolean isEditMode) {
            this.categoryId = categoryId;
            this.title = title;
            this.isEditMode = isEditMode;
        }

        /**
         * Returns this so calls can be chained; the key is what createFieldByType switches on, so
         * it must be the field's type number for the field to be built.
         */
        public Builder addFieldToMap(int viewType, Field field) {
            fieldMap.put(viewType, field);
            return this;
        }

        public Builder setCategoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public Builder setSubmitValidator(BaseSubmitValidator submitValidator) {
            this.submitValidator = submitValidator;
            return this;
        }

        public Builder setTravellerProfile(TravellerProfile travellerProfile) {
            this.travellerProfile = travellerProfile;
            return this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the read order in Builder(Parcel): title, edit flag, category
            // id, category name, profile bytes; fieldMap and submitValidator are not written.
            dest.writeString(title);
            // The boolean travels as one byte, 1 or 0, and the reader treats any non-zero byte as
            // true.
            dest.writeByte((byte) (isEditMode ? 1 : 0));
            dest.writeInt(categoryId);
            dest.writeString(categoryName);
            // travellerProfile is serialized with toByteArray, so it must be set before the
            // Builder is parceled.
            dest.writeByteArray(travellerProfile.toByteArray());
        }

        /**
         * Reads the fields in write order; a Builder recreated this way starts with an empty
         * fieldMap and the default BaseSubmitValidator.
         */
        public Builder(Parcel in) {
            this.title = in.readString();
            this.isEditMode = in.readByte() != 0;
            this.categoryId = in.readInt();
            this.categoryName = in.readString();
            // A byte array that fails to parse is logged and leaves travellerProfile null, while
            // the fields read before it are kept.
            try {
                byte[] bytes = in.createByteArray();
                this.travellerProfile = TravellerProfile.parseFrom(bytes);
            } catch (Exception e) {
                Logger.logException(TAG, e);
            }
        }
    }
}
