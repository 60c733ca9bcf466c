/*
 * Edit text with a clear icon in the right compound drawable slot. A touch released over that icon
 * empties the text and notifies an optional listener. handleClearButton picks the icon from the
 * current text and enabled state, showing the disabled image or nothing when the text is empty or
 * the view is disabled. A TextWatcher calls it on every text change, so the icon follows edits,
 * including the clear itself.
 */
package com.ralnotec.sdk.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.ralnotec.sdk.R;

public class ClearableEditText extends NuEditText {
    /**
     * Taken from the styled attributes in init, with a built-in default when the attribute is
     * missing; both stay null in layout preview, where init returns early.
     */
    protected Drawable imgCloseButton;
    protected Drawable imgCloseButtonDisabled;
    private OnClearListener onClearListener;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Each call reads the current drawables again, so the left, top and bottom ones are kept and
     * only index 2, the right slot, is replaced.
     */
    protected void handleClearButton() {
        if (getText().toString().equals("") || !isEnabled()) {
            if (imgCloseButtonDisabled == null)
                setCompoundDrawables(getCompoundDrawables()[0]
                        , getCompoundDrawables()[1]
                        , null
                        , getCompoundDrawables()[3]);
            else
                setCompoundDrawables(getCompoundDrawables()[0]
                        , getCompoundDrawables()[1]
                        , imgCloseButtonDisabled
                        , getCompoundDrawables()[3]);

        } else
            setCompoundDrawables(getCompoundDrawables()[0]
                    , getCompoundDrawables()[1]
                    , imgCloseButton
                    , getCompoundDrawables()[3]);
    }

    protected void init(AttributeSet attrs) {
        // Layout preview skips all setup, so no icon, touch listener or watcher is installed
        // there.
        if (isInEditMode()) return;

        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.ClearableEditText,
                0, 0);

        imgCloseButton = typedArray.getDrawable(R.styleable.ClearableEditText_image);
        imgCloseButtonDisabled = typedArray.getDrawable(R.styleable.ClearableEditText_image_disabled);
        if (imgCloseButton == null) {
            imgCloseButton = getResources().getDrawable(R.drawable.nu_clearable_edit_cross);
        }
        // Sized from the enabled icon so both images take the same space and the text does not
        // shift when they swap. This needs imgCloseButton to be set, which the default above
        // ensures.
        if (imgCloseButtonDisabled != null){
            imgCloseButtonDisabled.setBounds(0, 0,
                    imgCloseButton.getIntrinsicWidth(),
                    imgCloseButton.getIntrinsicHeight());
        }
        // setCompoundDrawables uses the drawable's existing bounds, so without this the icon would
        // have zero size.
        imgCloseButton.setBounds(0, 0,
                imgCloseButton.getIntrinsicWidth(),
                imgCloseButton.getIntrinsicHeight());
        // Sets the icon for the initial text before any change happens.
        handleClearButton();
        setCompoundDrawablePadding(10);
        this.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EditText _this = ClearableEditText.this;

                // With no right drawable there is nothing to hit. When a disabled image is set,
                // this check passes even for empty or disabled fields.
                if (_this.getCompoundDrawables()[2] == null)
                    return false;
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // The hit area is the strip left of the right padding as wide as the icon. With
                // width 600, padding 20 and a 48-wide icon, x must exceed 532.
                if (event.getX() > _this.getWidth() - _this.getPaddingRight()
                        - imgCloseButton.getIntrinsicWidth()) {
                    _this.setText("");
                    handleClearButton();
                    if (onClearListener != null) {
                        onClearListener.onClearClicked();
                    }
                }
                // Always false, so the normal edit text touch handling such as focus and cursor
                // placement still runs.
                return false;
            }
        });
        // Only onTextChanged does work; it keeps the icon in step with typing, pasting and setText
        // calls.
        this.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ClearableEditText.this.handleClearButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    public void setOnClearListener(OnClearListener onClearListener) {
        this.onClearListener = onClearListener;
    }

    public interface OnClearListener {
        void onClearClicked();
    }
}
