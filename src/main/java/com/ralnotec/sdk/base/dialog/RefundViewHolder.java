/*
 * ViewHolder for one refund row: a styled key label, a styled value label and a container whose
 * background the key can set. bindHolder skips null entries and passes the key and value objects
 * to separate setters. Each setter applies text, colour, size and weight, but only for fields that
 * are non-empty.
 */
package com.ralnotec.sdk.base.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.model.RefundStatusResponse;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

public class RefundViewHolder extends RecyclerView.ViewHolder {

    private NuTextView refundKey;
    private NuTextView refundValue;
    private LinearLayout itemContainer;

    public RefundViewHolder(View view) {
        super(view);
        refundKey = (NuTextView) view.findViewById(R.id.tv_key);
        refundValue = (NuTextView) view.findViewById(R.id.tv_value);
        itemContainer = (LinearLayout) view.findViewById(R.id.item_container);
    }

    private void setRefundKey(RefundStatusResponse.RefundObject key) {
        // A key without text returns before touching any view, so text, styling and background
        // stay as last set on this holder.
        if (key == null || BasicUtils.isNullOrEmpty(key.text)) {
            return;
        }
        ViewUtils.setText(refundKey, key.text);
        if (!BasicUtils.isNullOrEmpty(key.fontColor)) {
            // Color.parseColor accepts forms such as "#FF0000" or "#80FF0000" and throws
            // IllegalArgumentException on anything it cannot parse.
            refundKey.setTextColor(Color.parseColor(key.fontColor));
        }
        if (!BasicUtils.isNullOrEmpty(key.fontSize)) {
            // A fontSize of "14" gives 14sp; a non-integer string throws NumberFormatException.
            refundKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.valueOf(key.fontSize));
        }
        // Only "medium", in any letter case, maps to bold; any other or absent fontType resets to
        // normal, which matters when the holder is reused.
        if (!BasicUtils.isNullOrEmpty(key.fontType) && key.fontType.equalsIgnoreCase("medium")) {
            refundKey.setTypeface(null, Typeface.BOLD);
        } else {
            refundKey.setTypeface(null, Typeface.NORMAL);
        }
        if (!BasicUtils.isNullOrEmpty(key.bg)) {
            itemContainer.setBackgroundColor(Color.parseColor(key.bg));
        }
    }

    private void setRefundValue(RefundStatusResponse.RefundObject value) {
        if (value == null || BasicUtils.isNullOrEmpty(value.text)) {
            // Missing value text hides the value view; nothing in this class makes it visible
            // again.
            ViewUtils.setVisibility(refundValue, View.GONE);
            return;
        }
        ViewUtils.setText(refundValue, value.text);
        if (!BasicUtils.isNullOrEmpty(value.fontColor)) {
            refundValue.setTextColor(Color.parseColor(value.fontColor));
        }
        if (!BasicUtils.isNullOrEmpty(value.fontSize)) {
            refundValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.valueOf(value.fontSize));
        }
        if (!BasicUtils.isNullOrEmpty(value.fontType) && value.fontType.equalsIgnoreCase("medium")) {
            refundValue.setTypeface(null, Typeface.BOLD);
        } else {
            refundValue.setTypeface(null, Typeface.NORMAL);
        }
    }

    public void bindHolder(RefundStatusResponse responseKeyObject) {
        if (responseKeyObject == null) {
            return;
        }
        setRefundKey(responseKeyObject.key);
        setRefundValue(responseKeyObject.value);
    }
}
