/*
 * Builds one row of a cart review list, with a key column and a value column that each have a text
 * and an info icon, all inflated from one layout into this LinearLayout. Every constructor
 * inflates the layout and then wires the views and icon listeners, so the text views exist before
 * any bindData call. Content comes either as two plain strings or as an ItemAttribute. Its key and
 * value string maps carry text, font size and font color, and the key map can also set the row
 * background. Icon taps go to the FetchBillItemCallBack when one is held.
 */
package com.ralnotec.sdk.web.helper.cartreview.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torverio.billpayments.v1.messages.ItemAttribute;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.utilities.Logger;

import java.util.Map;

public class ReviewItemLayout extends LinearLayout {

    private static final String TAG = ReviewItemLayout.class.getSimpleName();
    /**
     * Map key for the text color in an attribute map; applyKeyAttributes uses the same string as a
     * literal.
     */
    public static final String KEY_FONT_COLOR="font_color";
    private View keyLayout;
    private View valueLayout;
    private TextView keyText;
    private TextView valueText;
    private ImageView keyIcon;
    private ImageView valueIcon;
    private LinearLayout itemContainer;
    /**
     * When null, icon taps are ignored by the notify methods.
     */
    private FetchBillItemCallBack callBack;

    /**
     * Applies the key map before the value map; each side catches its own parse errors, so a bad
     * key map does not stop the value map.
     */
    public void bindData(ItemAttribute attribute) {
        applyKeyAttributes(attribute.getKeyMap());
        applyValueAttributes(attribute.getValueMap());
    }

    public interface FetchBillItemCallBack {
        void keyInfoIconClick();

        void valueInfoIconClick();
    }

    public ReviewItemLayout(Context context) {
        super(context);
        inflateLayout(context);
    }

    public ReviewItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public ReviewItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        // attachToRoot is true, so the inflated views become children of this layout and the
        // returned view is this layout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.nu_layout_review_order_item, this, true);
        bindViews(view);
        setupClickListeners();
    }

    private void bindViews(View view) {
        keyLayout = view.findViewById(R.id.item_key);
        // The key and value sublayouts both contain tv_key and img_icon, so each lookup is scoped
        // to its own sublayout to get two distinct pairs.
        keyText = keyLayout.findViewById(R.id.tv_key);
        keyIcon = keyLayout.findViewById(R.id.img_icon);

        valueLayout = view.findViewById(R.id.item_value);
        valueText = valueLayout.findViewById(R.id.tv_key);
        valueIcon = valueLayout.findViewById(R.id.img_icon);
        itemContainer = view.findViewById(R.id.ll_fetch_bill_item);
        ((LinearLayout) valueLayout).setGravity(8388613);
    }

    /**
     * Both listeners route through the notify methods, which check for a callback at tap time
     * rather than at setup.
     */
    private void setupClickListeners() {
        keyIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onKeyIconClick(view);
            }
        });
        valueIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onValueIconClick(view);
            }
        });
    }
    private void onValueIconClick(View view) {
        notifyValueInfoClick();
    }

    private void onKeyIconClick(View view) {
        notifyKeyInfoClick();
    }

    private void setItemBackground(String color) {
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException otherwise; the caller's catch absorbs it.
        itemContainer.setBackgroundColor(Color.parseColor(color));
    }

    public void bindData(String key, String value) {
        keyText.setText(key);
        valueText.setText(value);
    }

    /**
     * The argument is a color resource id, resolved through getResources().getColor, not a packed
     * ARGB value.
     */
    public void setItemKeyTextColor(int color) {
        keyText.setTextColor(getResources().getColor(color));
    }

    private void notifyKeyInfoClick() {
        if (callBack != null) {
            callBack.keyInfoIconClick();
        }
    }

    private void notifyValueInfoClick(){
        if(callBack != null){
            callBack.valueInfoIconClick();
        }
    }

    private void applyKeyAttributes(Map<String, String> map) {
        try {
            // The text is set first and outside any key check, so a map without "text" sets null
            // and a later parse failure still leaves the text applied.
            keyText.setText(map.get("text"));
            if (map.containsKey("font_size")) {
                // setTextSize(float) treats the value as sp. For example "14" gives 14sp, while
                // "abc" throws NumberFormatException, which skips the color and background steps.
                keyText.setTextSize(Float.parseFloat(map.get("font_size")));
            }
            if (map.containsKey("font_color")) {
                keyText.setTextColor(Color.parseColor(map.get("font_color")));
            }
            if (map.containsKey("bg")) {
                setItemBackground(map.get("bg"));
            }
        } catch (Exception e) {
            // Errors are only logged, so a malformed map leaves the row partly styled rather than
            // failing the bind.
            Logger.log(TAG, e);
        }
    }

    /**
     * Same steps as the key side but without the background option.
     */
    private void applyValueAttributes(Map<String, String> map) {
        try {
            valueText.setText(map.get("text"));
            if (map.containsKey("font_size")) {
                valueText.setTextSize(Float.parseFloat(map.get("font_size")));
            }
            if (map.containsKey(KEY_FONT_COLOR)) {
                valueText.setTextColor(Color.parseColor(map.get(KEY_FONT_COLOR)));
            }
        } catch (Exception e) {
            Logger.log(TAG, e);
        }
    }
}
