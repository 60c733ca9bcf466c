/*
 * Shows a dismissible text form for negative feedback: the close icon calls
 * mListener.onClearClicked, and the submit button passes the field's current text to
 * mListener.onSubmitClicked. The view registers itself as the field's TextWatcher, so every edit
 * reaches onTextChanged. dismissKeyboard lets the parent hide the soft keyboard before it removes
 * this view.
 */
package com.welrolix.conversational.Components;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.welrolix.conversational.Components.AbstractViews.NRCustomNegativeFeedbackView;

import h.f.a.a.a;

public class NRCNegativeFeedbackView extends NRCustomNegativeFeedbackView implements  TextWatcher {
    ImageView closeButton;
    Button submitButton;
    EditText editText;

    public NRCNegativeFeedbackView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(getId("negative_feedback_view","layout"), this, true);

        closeButton = (ImageView)view.findViewById(getId("closeButton","id"));
        closeButton.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                a.g(v);
                try {
                    mListener.onClearClicked();
                } finally {
                    a.h();
                }
            }
        });

        submitButton = (Button) view.findViewById(getId("submitButton","id"));

        editText = (EditText) view.findViewById(getId("editText","id"));
        editText.addTextChangedListener(this);

        submitButton.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                a.g(v);
                try {
                    // The text is read at click time, so an empty field submits an empty string.
                    mListener.onSubmitClicked(editText.getText().toString());
                } finally {
                    a.h();
                }
            }
        });
    }

    private int getId(String resName, String resType)
    {
        return getResources().getIdentifier(resName,resType,getContext().getPackageName());
    }


    @Override
    public void dismissKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard however it was shown; the window token ties the request to the
        // field's window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty field maps to disabled=true; any text maps to false.
        int comment_len = s.length();
        if (comment_len == 0) setSubmitButton(true);
        else setSubmitButton(false);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void setSubmitButton(boolean disabled) {

    }

}
