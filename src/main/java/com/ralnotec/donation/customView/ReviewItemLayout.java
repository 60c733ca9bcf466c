/*
 * Compound row view that inflates a layout with a key part and a value part, each holding its own
 * text view and info icon. The parts are filled either from two plain strings or from an
 * ItemAttribute's key and value maps. Those maps supply the text, font size and font color, and
 * the key map also supplies the row background color. Taps on either icon go to the
 * FetchBillItemCallBack registered through setItemListener, and with no listener set they do
 * nothing. Every constructor runs init, so the child views exist before any public method is
 * called.
 */
package com.ralnotec.donation.customView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torverio.billpayments.v1.messages.ItemAttribute;
import com.ralnotec.donation.R;
import com.ralnotec.sdk.utilities.Logger;

import h.f.a.a.a;

import java.util.Map;

public class ReviewItemLayout extends LinearLayout {

    /**
     * Map keys read by populateKey and populateValue; KEY_BG is read only from the key map.
     */
    private static final String KEY_BG = "bg";
    public static final String KEY_FONT_COLOR = "font_color";
    private static final String KEY_FONT_SIZE = "font_size";
    private static final String KEY_TEXT = "text";
    private ImageView imgFetchBillKey;
    private ImageView imgFetchBillValue;
    private View itemKey;
    private View itemValue;
    private TextView tvFetchBillKey;
    private TextView tvFetchBillValue;
    private LinearLayout llBaseLayout;
    private static final String TAG = ReviewItemLayout.class.getSimpleName();
    private FetchBillItemCallBack listener;

    public ReviewItemLayout(Context context) {
        super(context);
        init(context);
    }


    public ReviewItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReviewItemLayout(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.nu_layout_review_order_item, this, true);
        initView(view);
        setClickListener();
    }

    private void initView(View view) {
        // itemKey and itemValue hold the same child ids, so each lookup is scoped to its own part;
        // a lookup from the root would return the first match for both.
        itemKey = view.findViewById(R.id.item_key);
        tvFetchBillKey = itemKey.findViewById(R.id.tv_key);
        imgFetchBillKey = itemKey.findViewById(R.id.img_icon);

        itemValue = view.findViewById(R.id.item_value);
        tvFetchBillValue = itemValue.findViewById(R.id.tv_key);
        imgFetchBillValue = itemValue.findViewById(R.id.img_icon);

        llBaseLayout = view.findViewById(R.id.ll_fetch_bill_item);
        // The value text is aligned to the end edge, while the key text keeps whatever gravity the
        // layout gives it.
        tvFetchBillValue.setGravity(Gravity.END);
    }

    private void onKeyInfoIconClick() {
        if (listener != null) {
            listener.keyInfoIconClick();
        }
    }

    private void onValueInfoIconClick() {
        if (listener != null) {
            listener.valueInfoIconClick();
        }
    }

    /**
     * Applies text, then size via Float.parseFloat, then color via Color.parseColor, then
     * background, e.g. {"text":"Amount","font_size":"14","font_color":"#333333","bg":"#FFFFFF"}. A
     * missing or malformed entry throws, the exception is logged, and the steps after it are
     * skipped while earlier ones stay applied.
     */
    private void populateKey(Map<String, String> map) {
        try {
            tvFetchBillKey.setText(map.get(KEY_TEXT));
            tvFetchBillKey.setTextSize(Float.parseFloat(map.get(KEY_FONT_SIZE)));
            tvFetchBillKey.setTextColor(Color.parseColor(map.get(KEY_FONT_COLOR)));
            setItemBackground(map.get(KEY_BG));

        } catch (Exception e) {
            Logger.log(TAG,e);
        }
    }

    /**
     * Same parsing as populateKey but without the background step; a failure is logged and leaves
     * the earlier steps in place.
     */
    private void populateValue(Map<String, String> map) {
        try {
            tvFetchBillValue.setText(map.get(KEY_TEXT));
            tvFetchBillValue.setTextSize(Float.parseFloat(map.get(KEY_FONT_SIZE)));
            tvFetchBillValue.setTextColor(Color.parseColor(map.get(KEY_FONT_COLOR)));

        } catch (Exception e) {
           Logger.log(TAG,e);
        }
    }

    private void setClickListener() {
        // Click handling is wrapped by the click tracking hooks
        imgFetchBillKey.setOnClickListener(view -> {
            a.g(view);
            try {
                onKeyInfoIconClick();
            } finally {
                a.h();
            }
        });

        imgFetchBillValue.setOnClickListener(v -> {
            a.g(v);
            try {
                onValueInfoIconClick();
            } finally {
                a.h();
            }
        });
    }

    /**
     * Color.parseColor throws IllegalArgumentException on an unparsable string; the only caller
     * here runs it inside populateKey's try block.
     */
    private void setItemBackground(String color) {
        llBaseLayout.setBackgroundColor(Color.parseColor(color));
    }

    public void bindData(String key, String value) {
        tvFetchBillKey.setText(key);
        tvFetchBillValue.setText(value);
    }

    /**
     * The key map is applied first, and only that map sets the row background.
     */
    public void bindData(ItemAttribute itemAttribute) {
        populateKey(itemAttribute.getKeyMap());
        populateValue(itemAttribute.getValueMap());
    }

    /**
     * Takes a color resource id, not a color int, and resolves it through getResources().
     */
    public void setItemKeyTextColor(int resourceId) {
        tvFetchBillKey.setTextColor(getResources().getColor(resourceId));
    }

    public void setItemListener(FetchBillItemCallBack listener) {
        this.listener = listener;
    }

    /**
     * Both show methods only make icons visible; nothing in this class hides them again.
     */
    public void showKeyInfoIcon() {
        imgFetchBillKey.setVisibility(VISIBLE);
    }

    public void showValueInfoIcon() {
        imgFetchBillValue.setVisibility(VISIBLE);
    }

    public interface FetchBillItemCallBack {
        void keyInfoIconClick();

        void valueInfoIconClick();
    }

}
