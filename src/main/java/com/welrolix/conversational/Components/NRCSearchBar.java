/*
 * Single search input that reports to mListener and grows with its text. Typing fetches
 * suggestions, emptying the field reports an empty query, and the send label or the IME send
 * action submits the text. The class is its own click, text-change and editor-action listener.
 * mLineHeight keeps the bar's first height and mLineCount the field's line count, so the listener
 * can be told of added or removed lines and the send path can restore one-line height.
 */
package com.welrolix.conversational.Components;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrolix.conversational.Components.AbstractViews.NRCustomSearchBarView;

import h.f.a.a.a;

public class NRCSearchBar extends NRCustomSearchBarView implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {

    /**
     * Line count at the last reported change; reset to 1 after a send through the label.
     */
    private int mLineCount = 1;
    /**
     * Bar height captured on the first text change; 0 until then. It is restored after a send
     * through the label.
     */
    private int mLineHeight;
    NREditText editText;
    TextView sendTextView;


    public NRCSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(getId("nrc_search_bar","layout"), this, true);
        editText = (NREditText) view.findViewById(getId("searchText","id"));
        editText.addTextChangedListener(this);
        editText.setOnEditorActionListener(this);
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A back key in the field clears the search instead of passing on; returning true
                // consumes the event.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) { // Backbutton pressed on the keyboard
                    clear();
                    return true;
                }

                return false;
            }
        });
        sendTextView = (TextView) view.findViewById(getId("sendTextView","id"));

        sendTextView.setOnClickListener(this);


    }

    /**
     * Focus is dropped and the keyboard hidden, then the listener is told to clear. The field is
     * emptied last, with the watcher detached, so no second clear callback fires.
     */
    private void clear() {
        editText.clearFocus();

        dismissKeyboard();
        mListener.onClearClicked(true);

        updateEditTextView("");

    }

    private int getId(String resName, String resType)
    {
        return getResources().getIdentifier(resName,resType,getContext().getPackageName());
    }


    /**
     * The send label is shown only while there is text.
     */
    private void setSpeechSendButtonsVisability(int length) {
        if (length > 0 ) {
            sendTextView.setVisibility(VISIBLE);
        }
        else {

            sendTextView.setVisibility(GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every edit that leaves text fetches suggestions; an edit that empties the field reports
        // an empty query instead.
        if(mListener == null) return;
        if(s != null && s.length() > 0) {
            mListener.fetchSuggestionsForText(editText.getText().toString());
        }
        else {
            mListener.onEmptyQuery();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setSpeechSendButtonsVisability(s.length());
        // The height is read on the first edit rather than in the constructor, where the view has
        // no layout params yet.
        if (mLineHeight == 0) {
            mLineHeight = getLayoutParams().height;
        }
        // Emptying the field by typing reports a clear here as well as an empty query in
        // afterTextChanged.
        if (s.length() == 0 && mListener != null) {
            mListener.onClearClicked(true);
        }
        // Example: going from 1 to 3 lines sends 1.3 * 2 = 2.6, and going back to 1 sends -2.6. At
        // 5 or more lines nothing is reported and mLineCount keeps its last value.
        if (editText.getLineCount() != mLineCount && editText.getLineCount() < 5) {
            String log = "getLineCount -" + editText.getLineCount() + " mLineCount -" + mLineCount;

            if(mListener != null)
                mListener.onLineChanged(1.3f * (editText.getLineCount() - mLineCount));
            mLineCount = editText.getLineCount();
        }


    }

    @Override
    public void dismissKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @Override
    public String getText() {
        return editText.getText().toString();
    }


    @Override
    public void onClick(View v) {
        a.g(v);
        try {
            if (v.equals(sendTextView)) {
                mListener.searchForText(editText.getText().toString());

                updateEditTextView("");

                editText.requestFocus();

                // The cast assumes the bar's parent is a RelativeLayout. Restoring the captured
                // height and setting mLineCount to 1 matches the now-empty field.
                RelativeLayout.LayoutParams layoutParams =  (RelativeLayout.LayoutParams) getLayoutParams();
                layoutParams.height = mLineHeight;
                setLayoutParams(layoutParams);
                mLineCount = 1;

            }
        } finally {
            a.h();
        }
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Unlike the send label, this path leaves the bar height and mLineCount as they are.
        if (actionId == EditorInfo.IME_ACTION_SEND)
        {
                mListener.searchForText(editText.getText().toString());
                updateEditTextView("");
                return true;
        }
        return false;
    }
    @Override
    public void setHint(String text) {
        editText.setHint(text);
    }

    @Override
    public void updateEditTextView(String text) {

        // Detaching the watcher keeps this text from fetching suggestions or calling
        // onClearClicked, so the send label's visibility is set here by hand.
        editText.removeTextChangedListener(NRCSearchBar.this);
        setSpeechSendButtonsVisability(text.length());
        this.updateText(text);

        editText.addTextChangedListener(NRCSearchBar.this);

    }

    @Override
    public void updateText(String text) {
        editText.clearFocus();
        editText.setText(text);
    }

}
