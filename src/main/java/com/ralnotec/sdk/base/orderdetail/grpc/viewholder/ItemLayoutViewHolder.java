/*
 * Binds one order-detail row, made of a left-aligned key cell and a right-aligned value cell, from
 * string maps whose keys ("text", "font_size", "font_color", padding, "data_type" and others)
 * style each cell. The constructor looks up the child views and wires the two info icons, so a
 * holder is ready as soon as it is built. Callers then use either bindData overload and may attach
 * a listener whose calls are forwarded from icon taps. Styling failures are logged, not thrown, so
 * a bad map leaves the row partly styled.
 */
package com.ralnotec.sdk.base.orderdetail.grpc.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbetra.commonservice.proto.messages.ItemAttribute;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.orderdetail.grpc.utils.OrderDetailUtils;
import com.ralnotec.sdk.base.orderdetail.grpc.view.ItemLayout;
import com.ralnotec.sdk.utilities.DateTimeUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.BasicUtils;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import java.util.Map;

public class ItemLayoutViewHolder {
    private static final String TAG = ItemLayout.class.getSimpleName();
    /**
     * The key and value cells come from the same inner layout, so both text views and both icons
     * are found by the same ids inside different parents.
     */
    private LinearLayout itemKey;
    private LinearLayout itemValue;
    private TextView tvFetchBillKey;
    private TextView tvFetchBillValue;
    private ImageView imgFetchBillKey;
    private ImageView imgFetchBillValue;
    private View bottomLine;
    private LinearLayout llBaseLayout;
    private View parentView;

    /**
     * May stay null; the click handlers check before calling it, so icon taps before
     * setItemListener are ignored.
     */
    private ItemLayout.FetchBillItemCallBack listener;

    public ItemLayoutViewHolder(View view) {
        this.parentView = view;
        init(NucleiApplication.getInstanceContext());
    }

    private void init(Context context) {
        initView(parentView);
        setClickListener();
    }

    /**
     * Child lookups are scoped to itemKey or itemValue, because each contains its own tv_key and
     * img_icon.
     */
    private void initView(View view) {
        itemKey = view.findViewById(R.id.item_key);
        tvFetchBillKey = itemKey.findViewById(R.id.tv_key);
        imgFetchBillKey = itemKey.findViewById(R.id.img_icon);
        itemValue = view.findViewById(R.id.item_value);
        tvFetchBillValue = itemValue.findViewById(R.id.tv_key);
        imgFetchBillValue = itemValue.findViewById(R.id.img_icon);
        llBaseLayout = view.findViewById(R.id.ll_fetch_bill_item);
        bottomLine = view.findViewById(R.id.bottom_line);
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
     * Steps run in a fixed order inside one try block. A parse failure (for example "font_size" =
     * "12px" or an invalid "font_color") throws, skips every later step and is only logged.
     */
    private void populateKey(Map<String, String> keyMap) {
        ViewUtils.setVisible(itemKey);
        itemKey.setGravity(Gravity.START);
        tvFetchBillKey.setGravity(Gravity.START);
        // Gravity and alignment are reset on every bind, so the key cell is start-aligned whatever
        // was applied before.
        tvFetchBillKey.setTextAlignment(TextView.TEXT_ALIGNMENT_VIEW_START);

        try {
            if (keyMap.containsKey("text")) {
                // The "bbpsImage" marker, compared case-insensitively, hides the whole row
                // container instead of showing text. Any other text makes the container visible
                // again.
                if (keyMap.get("text").equalsIgnoreCase("bbpsImage")) {
                    llBaseLayout.setVisibility(View.GONE);
                } else {
                    llBaseLayout.setVisibility(View.VISIBLE);
                    ViewUtils.setText(tvFetchBillKey, keyMap.get("text"));
                }
            }

            if (keyMap.containsKey("font_size")) {
                tvFetchBillKey.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(keyMap.get("font_size")));
            }

            if (keyMap.containsKey("font_color")) {
                tvFetchBillKey.setTextColor(Color.parseColor(keyMap.get("font_color")));
            }

            // Padding is applied only when all four sides are present. Each side is converted
            // through OrderDetailUtils.intToDp, so a partial set leaves the padding unchanged.
            if (keyMap.containsKey("padding_start") && keyMap.containsKey("padding_top") &&
                    keyMap.containsKey("padding_end") && keyMap.containsKey("padding_bottom")) {
                itemKey.setPadding(OrderDetailUtils.intToDp(Integer.parseInt(keyMap.get("padding_start"))),
                        OrderDetailUtils.intToDp(Integer.parseInt(keyMap.get("padding_top"))),
                        OrderDetailUtils.intToDp(Integer.parseInt(keyMap.get("padding_end"))),
                        OrderDetailUtils.intToDp(Integer.parseInt(keyMap.get("padding_bottom"))));
            }

            // The background colour goes to the container and to both cells, not just the key
            // cell.
            if (keyMap.containsKey("bg")) {
                setItemBackgroundColor(keyMap.get("bg"));
            }

            if (keyMap.containsKey("underline_color")) {
                setUnderlineColor(keyMap.get("underline_color"));
            }

            if (keyMap.containsKey("font_type")) {
                OrderDetailUtils.setFontType(tvFetchBillKey, keyMap.get("font_type"));
            }

            if (keyMap.containsKey("icon_id")) {
                OrderDetailUtils.setInfoIconImage(imgFetchBillKey, Integer.parseInt(keyMap.get("icon_id")));
            }
            // The data type is handled last so it can replace the raw text set earlier. For
            // example, "date" reformats "text" through DateTimeUtils, and "html" renders it as
            // markup.
            if (keyMap.containsKey("data_type")) {
                switch (keyMap.get("data_type")) {
                    case "date":
                        ViewUtils.setText(tvFetchBillKey, DateTimeUtils.getFormattedDate(keyMap.get("text")));
                        break;
                    case "image":
                        // The bitmap size is taken from "font_size", so both keys must be present.
                        // With "font_size" = "14", the target is DEFAULT_PADDING + 14 pixels on
                        // each side.
                        if (keyMap.containsKey("bg_image_url") && keyMap.containsKey("font_size")) {
                            setItemBackgroundImage(keyMap.get("bg_image_url"), Integer.parseInt(keyMap.get("font_size")));
                        }
                        break;
                    case "html":
                        tvFetchBillKey.setText(Html.fromHtml(keyMap.get("text")));
                        break;
                    default:
                }
            }
        } catch (Exception e) {
            Logger.log(TAG, e);
        }
    }

    /**
     * Mirrors populateKey for the end-aligned value cell, with the same fixed order and single try
     * block. Background and underline keys are not read here.
     */
    private void populateValue(Map<String, String> valueMap) {

        ViewUtils.setVisible(itemValue);
        itemValue.setGravity(Gravity.END);
        tvFetchBillValue.setGravity(Gravity.END);
        tvFetchBillValue.setTextAlignment(TextView.TEXT_ALIGNMENT_TEXT_END);

        try {
            if (valueMap.containsKey("text")) {
                // Unlike the key's exact match, this tests for a substring, and it hides only the
                // value text view, not the row.
                if (valueMap.get("text").contains("BBPS_Logo")) {
                    tvFetchBillValue.setVisibility(View.GONE);
                } else {
                    ViewUtils.setText(tvFetchBillValue, valueMap.get("text"));
                }
            }

            if (valueMap.containsKey("font_size")) {
                tvFetchBillValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, Integer.parseInt(valueMap.get("font_size")));
            }

            if (valueMap.containsKey("font_color")) {
                tvFetchBillValue.setTextColor(Color.parseColor(valueMap.get("font_color")));
            }

            if (valueMap.containsKey("padding_start") && valueMap.containsKey("padding_top") &&
                    valueMap.containsKey("padding_end") && valueMap.containsKey("padding_bottom")) {
                itemValue.setPadding(OrderDetailUtils.intToDp(Integer.parseInt(valueMap.get("padding_start"))),
                        OrderDetailUtils.intToDp(Integer.parseInt(valueMap.get("padding_top"))),
                        OrderDetailUtils.intToDp(Integer.parseInt(valueMap.get("padding_end"))),
                        OrderDetailUtils.intToDp(Integer.parseInt(valueMap.get("padding_bottom"))));
            }

            if (valueMap.containsKey("font_type")) {
                OrderDetailUtils.setFontType(tvFetchBillValue, valueMap.get("font_type"));
            }

            if (valueMap.containsKey("icon_id")) {
                OrderDetailUtils.setInfoIconImage(imgFetchBillValue, Integer.parseInt(valueMap.get("icon_id")));
            }

            if (valueMap.containsKey("data_type")) {
                switch (valueMap.get("data_type")) {
                    case "date":
                        ViewUtils.setText(tvFetchBillValue, DateTimeUtils.getFormattedDate(valueMap.get("text")));
                        break;
                    case "image":
                        break;
                    default:
                }
            }

        } catch (Exception e) {
            Logger.log(TAG, e);
        }
    }

    private void setClickListener() {
        imgFetchBillKey.setOnClickListener(view -> onKeyInfoIconClick());

        imgFetchBillValue.setOnClickListener(view -> onValueInfoIconClick());
    }

    /**
     * Color.parseColor throws on an unparseable string. When called from populateKey, that aborts
     * the remaining styling.
     */
    private void setItemBackgroundColor(String color) {
        llBaseLayout.setBackgroundColor(Color.parseColor(color));
        itemKey.setBackgroundColor(Color.parseColor(color));
        itemValue.setBackgroundColor(Color.parseColor(color));
    }

    // Loads the image as a bitmap sized from the font size and uses it as the key text's background.
    private void setItemBackgroundImage(String url, int fontSize) {

        RequestBuilder<Bitmap> requestBuilder = Glide.with(NucleiApplication.getInstanceContext()).asBitmap();
        requestBuilder.load(url);
        // Glide delivers the bitmap later on the callback. Until then, the key text keeps its
        // previous background.
        requestBuilder.into(new SimpleTarget<Bitmap>(OrderDetailUtils.DEFAULT_PADDING + fontSize, OrderDetailUtils.DEFAULT_PADDING + fontSize) {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                BitmapDrawable icon = new BitmapDrawable(NucleiApplication.getInstanceContext().getResources(), resource);
                tvFetchBillKey.setBackground(icon);
            }
        });
    }

    private void setUnderlineColor(String color) {
        bottomLine.setBackgroundColor(Color.parseColor(color));
    }

    public interface FetchBillItemCallBack {
        void keyInfoIconClick();

        void valueInfoIconClick();
    }

    /**
     * Sets both texts directly, without touching visibility, alignment or styling, unlike the
     * map-based overload.
     */
    public void bindData(String keyName, String keyValue) {
        tvFetchBillKey.setText(keyName);
        tvFetchBillValue.setText(keyValue);
    }

    /**
     * The listener is replaced, not added, so only the latest one receives icon taps.
     */
    public void setItemListener(ItemLayout.FetchBillItemCallBack listener) {
        this.listener = listener;
    }

    /**
     * Icons are only ever made visible here. Nothing in this class hides them again, so a reused
     * holder keeps a shown icon.
     */
    public void showKeyInfoIcon() {
        imgFetchBillKey.setVisibility(View.VISIBLE);
    }

    public void showValueInfoIcon() {
        imgFetchBillValue.setVisibility(View.VISIBLE);
    }


    /**
     * Each side is populated only when its map is non-empty. An empty key or value map leaves that
     * cell exactly as it was, including its visibility.
     */
    public void bindData(ItemAttribute itemAttribute) {
        if (!BasicUtils.isNullOrEmpty(itemAttribute.getKeyMapMap())) {
            populateKey(itemAttribute.getKeyMapMap());
        }
        if (!BasicUtils.isNullOrEmpty(itemAttribute.getValueMapMap())) {
            populateValue(itemAttribute.getValueMapMap());
        }
    }

}
