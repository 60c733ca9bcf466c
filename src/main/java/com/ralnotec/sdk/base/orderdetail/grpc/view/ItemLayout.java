/*
 * Draws one key/value row of an order detail, styled from the string maps an ItemAttribute
 * carries. Each constructor inflates the row into this view and looks up its key and value halves.
 * bindData(ItemAttribute) passes the key map to populateKey and the value map to populateValue,
 * which set text, size, colour, padding, font and icon. The key side also handles background,
 * underline and special data types. Icon taps go through static helpers to the optional
 * FetchBillItemCallBack set with setItemListener.
 */
package com.ralnotec.sdk.base.orderdetail.grpc.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbetra.commonservice.proto.messages.ItemAttribute;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.orderdetail.grpc.utils.OrderDetailUtils;
import com.ralnotec.sdk.utilities.DateTimeUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import h.f.a.a.a;

import java.util.Map;

public class ItemLayout extends LinearLayout {

    private static final String TAG = ItemLayout.class.getSimpleName();
    private TextView tvFetchBillKey;
    private TextView tvFetchBillValue;
    /**
     * Null until setItemListener is called; until then the icon click handlers do nothing.
     */
    private FetchBillItemCallBack listener;
    private ImageView imgFetchBillKey;
    private ImageView imgFetchBillValue;
    private View bottomLine;
    private LinearLayout llBaseLayout;
    private LinearLayout itemKey;
    private LinearLayout itemValue;

    public ItemLayout(Context context) {
        super(context);
        init(context);
    }

    public ItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot set to true, the inflated children join this LinearLayout and the
        // returned view is this layout.
        View layout = inflater.inflate(R.layout.nu_layout_item_attributes, this, true);
        initView(layout);
        setClickListener();
    }

    private void initView(View v) {
        itemKey = v.findViewById(R.id.item_key);
        // Lookups are scoped to itemKey because the key and value halves reuse the ids tv_key and
        // img_icon; the same ids below resolve inside itemValue.
        tvFetchBillKey = itemKey.findViewById(R.id.tv_key);
        imgFetchBillKey = itemKey.findViewById(R.id.img_icon);
        itemValue = v.findViewById(R.id.item_value);
        tvFetchBillValue = itemValue.findViewById(R.id.tv_key);
        imgFetchBillValue = itemValue.findViewById(R.id.img_icon);
        llBaseLayout = v.findViewById(R.id.ll_fetch_bill_item);
        bottomLine = v.findViewById(R.id.bottom_line);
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
     * Aligns the key to the start, then applies each attribute found in the map in a fixed order.
     * All parsing shares one try block, so the first bad value stops everything after it. For the
     * map text 'Total', font_color 'blue-ish', bg '#FFFFFF', the text is set, Color.parseColor
     * throws on the colour, and the background is never applied.
     */
    private void populateKey(Map<String, String> attributesMap) {
        itemKey.setVisibility(VISIBLE);
        itemKey.setGravity(Gravity.START);
        tvFetchBillKey.setGravity(Gravity.START);
        tvFetchBillKey.setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
        try {
            if (attributesMap.containsKey("text")) {
                ViewUtils.setText(tvFetchBillKey, attributesMap.get("text"));
            }
            if (attributesMap.containsKey("font_size")) {
                tvFetchBillKey.setTextSize(Float.parseFloat(attributesMap.get("font_size")));
            }
            if (attributesMap.containsKey("font_color")) {
                tvFetchBillKey.setTextColor(Color.parseColor(attributesMap.get("font_color")));
            }
            // Padding is applied only when all four sides are present; each side is parsed as an
            // integer and passed through intToDp.
            if (attributesMap.containsKey("padding_start") && attributesMap.containsKey("padding_top") && attributesMap.containsKey("padding_end") && attributesMap.containsKey("padding_bottom")) {
                itemKey.setPadding(
                        OrderDetailUtils.intToDp(Integer.parseInt(attributesMap.get("padding_start"))),
                        OrderDetailUtils.intToDp(Integer.parseInt(attributesMap.get("padding_top"))),
                        OrderDetailUtils.intToDp(Integer.parseInt(attributesMap.get("padding_end"))),
                        OrderDetailUtils.intToDp(Integer.parseInt(attributesMap.get("padding_bottom"))));
            }
            if (attributesMap.containsKey("bg")) {
                setItemBackgroundColor(attributesMap.get("bg"));
            }
            if (attributesMap.containsKey("underline_color")) {
                setUnderlineColor(attributesMap.get("underline_color"));
            }
            if (attributesMap.containsKey("font_type")) {
                OrderDetailUtils.setFontType(tvFetchBillKey, attributesMap.get("font_type"));
            }
            if (attributesMap.containsKey("icon_id")) {
                OrderDetailUtils.setInfoIconImage(imgFetchBillKey, Integer.parseInt(attributesMap.get("icon_id")));
            }
            // This runs after the plain text step, so 'html' and 'date' overwrite that text with
            // parsed markup or a formatted date read from the same text key.
            if (attributesMap.containsKey("data_type")) {
                switch (attributesMap.get("data_type")) {
                    case "html":
                        tvFetchBillKey.setText(Html.fromHtml(attributesMap.get("text")));
                        break;
                    case "date":
                        ViewUtils.setText(tvFetchBillKey, DateTimeUtils.getFormattedDate(attributesMap.get("text")));
                        break;
                    case "image":
                        // Here font_size is parsed as an integer. A value like '14.5', which
                        // setTextSize accepted above, throws here and is caught below.
                        if (attributesMap.containsKey("bg_image_url") && attributesMap.containsKey("font_size")) {
                            setItemBackgroundImage(attributesMap.get("bg_image_url"), Integer.parseInt(attributesMap.get("font_size")));
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            // Catches NumberFormatException from the number parses and IllegalArgumentException
            // from Color.parseColor; the row keeps whatever was applied before the failure.
            Logger.log(TAG, e);
        }
    }

    /**
     * Same steps as populateKey but aligned to the end. The bg, underline_color and data_type keys
     * are not read here, so the value half only gets text, size, colour, padding, font and icon.
     */
    private void populateValue(Map<String, String> attributesMap) {
        itemValue.setVisibility(VISIBLE);
        itemValue.setGravity(Gravity.END);
        tvFetchBillValue.setGravity(Gravity.END);
        tvFetchBillValue.setTextAlignment(TEXT_ALIGNMENT_VIEW_END);
        try {
            if (attributesMap.containsKey("text")) {
                ViewUtils.setText(tvFetchBillValue, attributesMap.get("text"));
            }
            if (attributesMap.containsKey("font_size")) {
                tvFetchBillValue.setTextSize(Float.parseFloat(attributesMap.get(("font_size"))));
            }
            if (attributesMap.containsKey("font_color")) {
                tvFetchBillValue.setTextColor(Color.parseColor(attributesMap.get("font_color")));
            }

            if (attributesMap.containsKey("padding_start") && attributesMap.containsKey("padding_top") && attributesMap.containsKey("padding_end") && attributesMap.containsKey("padding_bottom")) {
                itemValue.setPadding(
                        OrderDetailUtils.intToDp(Integer.parseInt(attributesMap.get("padding_start"))),
                        OrderDetailUtils.intToDp(Integer.parseInt(attributesMap.get("padding_top"))),
                        OrderDetailUtils.intToDp(Integer.parseInt(attributesMap.get("padding_end"))),
                        OrderDetailUtils.intToDp(Integer.parseInt(attributesMap.get("padding_bottom"))));
            }

            if (attributesMap.containsKey("font_type")) {
                OrderDetailUtils.setFontType(tvFetchBillValue, attributesMap.get("font_type"));
            }

            if (attributesMap.containsKey("icon_id")) {
                OrderDetailUtils.setInfoIconImage(imgFetchBillValue, Integer.parseInt(attributesMap.get("icon_id")));
            }
        } catch (Exception e) {
            Logger.log(TAG, e);
        }
    }

    private void setClickListener() {
        // Each tap goes to a static helper that receives this layout and the tapped view, and the
        // helper forwards it to the listener.
        imgFetchBillKey.setOnClickListener(view -> trackKeyInfoIconClick(ItemLayout.this, view));

        imgFetchBillValue.setOnClickListener(view -> trackValueInfoIconClick(ItemLayout.this, view));
    }

    /**
     * One colour fills the whole row and both halves, so no half shows a different background
     * behind it.
     */
    private void setItemBackgroundColor(String bgColor) {
        llBaseLayout.setBackgroundColor(Color.parseColor(bgColor));
        itemValue.setBackgroundColor(Color.parseColor(bgColor));
        itemKey.setBackgroundColor(Color.parseColor(bgColor));
    }

    private void setItemBackgroundImage(String imageUrl, int fontSize) {
        // Glide loads through the application context, so the request follows the application
        // lifecycle, not this view. The target asks for a square bitmap whose side is fontSize
        // plus DEFAULT_PADDING; a font_size of 14 gives 14 + DEFAULT_PADDING.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(NucleiApplication.getInstanceContext()).asBitmap();
        requestBuilder.load(imageUrl);
        requestBuilder.into(new SimpleTarget<Bitmap>(fontSize + OrderDetailUtils.DEFAULT_PADDING, fontSize + OrderDetailUtils.DEFAULT_PADDING) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                BitmapDrawable ob = new BitmapDrawable(NucleiApplication.getInstanceContext().getResources(), resource);
                // The bitmap becomes the background of the key text view only, not of the whole
                // row.
                tvFetchBillKey.setBackground(ob);
            }
        });
    }

    private void setUnderlineColor(String underlineColor) {
        bottomLine.setBackgroundColor(Color.parseColor(underlineColor));
    }

    /**
     * Sets only the two texts; visibility, alignment and styling stay as they are.
     */
    public void bindData(String key, String value) {
        tvFetchBillKey.setText(key);
        tvFetchBillValue.setText(value);
    }

    public void bindData(ItemAttribute itemAttribute) {
        // Each half is filled only when its map has entries; with an empty map that half keeps its
        // inflated state, including visibility.
        if (itemAttribute.getKeyMapMap() != null && itemAttribute.getKeyMapCount() > 0) {
            populateKey(itemAttribute.getKeyMapMap());
        }
        if (itemAttribute.getValueMapMap() != null && itemAttribute.getValueMapCount() > 0) {
            populateValue(itemAttribute.getValueMapMap());
        }
    }

    public void setItemListener(FetchBillItemCallBack fetchBillItemCallBack) {
        this.listener = fetchBillItemCallBack;
    }

    // Click handling wrapped in the click-tracking enter/exit hooks
    private static void trackKeyInfoIconClick(ItemLayout itemLayout, View view) {
        a.g(view);
        try {
            itemLayout.onKeyInfoIconClick();
        } finally {
            a.h();
        }
    }

    /**
     * Same as the key icon helper; the finally block runs even if the listener throws.
     */
    private static void trackValueInfoIconClick(ItemLayout itemLayout, View view) {
        a.g(view);
        try {
            itemLayout.onValueInfoIconClick();
        } finally {
            a.h();
        }
    }

    /**
     * These two methods are the only code in this class that changes the icons' visibility.
     */
    public void showKeyInfoIcon() {
        imgFetchBillKey.setVisibility(VISIBLE);
    }

    public void showValueInfoIcon() {
        imgFetchBillValue.setVisibility(VISIBLE);
    }

    /**
     * Implemented by whoever owns the row; each method is called when its own info icon is tapped.
     */
    public interface FetchBillItemCallBack {
        void keyInfoIconClick();

        void valueInfoIconClick();
    }

}
