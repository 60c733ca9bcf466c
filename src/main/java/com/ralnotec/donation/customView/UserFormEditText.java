/*
 * Form field view built around an AutoCompleteTextView inside a TextInputLayout. It is configured
 * from a UserFormData that supplies the hint, an optional prefilled value, the keyboard type, the
 * validation regex and the error message. setListenerAndData must run before the field is used,
 * because validation, error display and query forwarding all read userFormData or listener.
 * Validation runs when focus is lost and on demand through validateRegex, showing or hiding an
 * error text view. For fields whose label contains "street", typed text goes through a one-second
 * debounce and a three-character minimum before reaching the listener, which can send suggestions
 * back through setAdapterData.
 */
package com.ralnotec.donation.customView;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import com.torverio.donation.v1.messages.FormFieldType;
import com.torverio.donation.v1.messages.UserFormData;
import com.google.android.material.textfield.TextInputLayout;
import com.ralnotec.donation.R;
import com.ralnotec.donation.adapter.AutoSuggestionAdapter;
import com.ralnotec.sdk.base.locationpicker.model.AutoCompleteData;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import j.d.k0.b;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class UserFormEditText extends LinearLayout implements AutoSuggestionAdapter.OnItemClick {

    private AutoSuggestionAdapter autoSuggestionAdapter;
    private List<AutoCompleteData> autoCompleteData;
    private AutoCompleteTextView autoCompleteTextView;
    private TextInputLayout txtInputLayout;
    private NuTextView txtErrorMsg;
    private UserFormData userFormData;
    /**
     * Receives trimmed text from the text watcher; the chain built in initPublishSubject consumes
     * it.
     */
    private b<String> autoCompleteSubject = b.d();
    private UserFormEditTextListener listener;
    /**
     * Set by setListenerAndData when the label contains "street" in any letter case; it gates both
     * emission in afterTextChanged and the filter in shouldSearchQuery.
     */
    private boolean isStreetSection;
    private Context context;

    public UserFormEditText(Context context) {
        super(context);
        init(context);
    }


    public UserFormEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserFormEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    public void init(Context context) {
        this.context = context;
        final View view = LayoutInflater.from(context).inflate
                (R.layout.nu_user_form_edit_text_view, this, true);
        initView(view);
    }


    /**
     * Example: on a street field "Ma" is dropped and "Mai" passes; on any other field every query
     * is dropped.
     */
    private boolean shouldSearchQuery(String searchQuery) throws Exception {

        return searchQuery.length() >= 3 && isStreetSection;
    }

    private void checkValidation() {
        String userText = autoCompleteTextView.getText().toString().trim();
        // Doubled backslashes in the stored regex are collapsed to single ones before matching,
        // and matches() must cover the whole trimmed text. With a stored pattern \\d{5}, "12345"
        // hides the error and "1234" shows it.
        if (!userText.matches(userFormData.getRegEx().replace("\\\\", "\\"))) {
            showError();
        } else {
            hideError();
        }
    }

    /**
     * Only losing focus validates; gaining focus leaves any error already shown.
     */
    private void validateOnFocusLost(View v, boolean hasFocus) {
        if (!hasFocus) {
            checkValidation();
        }
    }

    private void hideError() {
        ViewUtils.setInVisible(txtErrorMsg);
    }

    /**
     * Text emitted while typing passes debounce(1, TimeUnit.SECONDS) and then shouldSearchQuery
     * before searchQuery forwards it; errors in the chain are passed to Logger.logException.
     */
    private void initPublishSubject() {
        autoCompleteSubject
                .debounce(1, TimeUnit.SECONDS)
                .filter(searchQuery -> shouldSearchQuery(searchQuery))
                .subscribe(
                        searchQuery -> UserFormEditText.this.searchQuery(searchQuery),
                        Logger::logException
                );
    }

    public interface UserFormEditTextListener {
        void onTextChangeListener(String text);

        void onSuggestedItemClick(AutoCompleteData autoCompleteData);
    }

    private void initView(View view) {
        autoCompleteTextView = (AutoCompleteTextView) view.findViewById(R.id.autoCompleteText);
        txtInputLayout = (TextInputLayout) view.findViewById(R.id.txtInputLayout);
        txtErrorMsg = view.findViewById(R.id.txtUserFormError);
        setFocusChangeListener();
        setAutoCompleteTextWatcher();
        initPublishSubject();
        setonclickListener();
    }

    private void setonclickListener() {
    }

    /**
     * Forwards the filtered query text to listener.onTextChangeListener.
     */
    private void searchQuery(String amount) {
        listener.onTextChangeListener(amount);
    }

    private void setAutoCompleteTextWatcher() {
        autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Only afterTextChanged does work, and only for street fields; programmatic setText
            // calls such as setDataInAutoText also trigger it.
            @Override
            public void afterTextChanged(Editable editable) {
                if (isStreetSection) {
                    autoCompleteSubject.onNext(editable.toString().trim());
                }
            }
        });
    }

    private void setFocusChangeListener() {
        autoCompleteTextView.setOnFocusChangeListener((v, hasFocus) -> validateOnFocusLost(v, hasFocus));
    }


    /**
     * A FormFieldType other than TEXT or NUMERIC leaves the current input type unchanged.
     */
    private void setKeyBoardType(FormFieldType type) {
        switch (type) {
            case TEXT: {
                autoCompleteTextView.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            }
            case NUMERIC: {
                autoCompleteTextView.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            }
        }
    }

    /**
     * A prefilled value is skipped when it is empty or exactly "0", so such a field starts blank
     * with only the hint. The suggestion adapter starts with an empty list, and setAdapterData
     * fills it later.
     */
    private void setView() {
        autoCompleteData = new ArrayList<>();
        txtInputLayout.setHint(userFormData.getValue());
        if (!userFormData.getUserEnteredValue().isEmpty() && !userFormData.getUserEnteredValue().equals("0")) {
            autoCompleteTextView.setText(userFormData.getUserEnteredValue());
        }
        setKeyBoardType(userFormData.getFieldTypeEnum());
        autoSuggestionAdapter = new AutoSuggestionAdapter(context, R.layout.nu_auto_suggestion_layout_item, R.id.nuAutoSuggestionAddress, autoCompleteData, this);
        autoCompleteTextView.setAdapter(autoSuggestionAdapter);
    }

    private void showError() {
        ViewUtils.setText(txtErrorMsg, userFormData.getErrorMessage());
        ViewUtils.setVisible(txtErrorMsg);
    }

    /**
     * setView runs before isStreetSection is set, so on the first call the prefill setText reaches
     * the watcher while the flag is still false, and the prefilled text is not sent as a query.
     */
    public void setListenerAndData(UserFormEditTextListener listener, UserFormData userFormData) {
        this.listener = listener;
        this.userFormData = userFormData;
        setView();
        if (userFormData.getValue().toLowerCase().contains("street")) {
            isStreetSection = true;
        }
    }

    public String getUserEnterValue() {
        return autoCompleteTextView.getText().toString().trim();
    }

    public AutoCompleteTextView getEditText() {
        return autoCompleteTextView;
    }

    public TextInputLayout getTextInputLayout() {
        return txtInputLayout;
    }

    public UserFormData getUserFormData() {
        return userFormData;
    }

    /**
     * Same check as checkValidation, but it also reports the result: false with the error shown on
     * a mismatch, true with it hidden otherwise.
     */
    public boolean validateRegex() {
        String userText = autoCompleteTextView.getText().toString().trim();
        if (!userText.matches(userFormData.getRegEx().replace("\\\\", "\\"))) {
            showError();
            return false;
        } else {
            hideError();
        }

        return true;
    }

    /**
     * Suggestion taps from AutoSuggestionAdapter are passed straight to the listener.
     */
    @Override
    public void onSuggestionItemClick(AutoCompleteData autoCompleteData) {
        listener.onSuggestedItemClick(autoCompleteData);
    }

    /**
     * Replaces the suggestion list and opens the dropdown at once.
     */
    public void setAdapterData(List<AutoCompleteData> autoCompleteData) {
        autoSuggestionAdapter.updateData(autoCompleteData);
        autoCompleteTextView.showDropDown();
    }

    public void hideSuggestion() {
        autoCompleteTextView.dismissDropDown();
    }

    public void setDataInAutoText(String data) {
        autoCompleteTextView.setText(data);
    }

}
