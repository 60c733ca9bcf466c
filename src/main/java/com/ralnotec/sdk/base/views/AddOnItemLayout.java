/*
 * Renders one add-on row as a key cell and a value cell. Each cell is a sub-layout whose text and
 * icon are found under the same ids (tv_key, img_icon) inside item_key and item_value. bindData
 * reads string-to-string maps from either of two ItemAttribute message types and hands them to
 * populateKey and populateValue. Those methods apply text, fonts, colours, padding, backgrounds
 * and click handling for every key present. Icon and value-URL clicks are subscribed through
 * RxViewUtil, the subscriptions are handed to lifeCycle, and the clicks are reported to the
 * AddOnItemCallBack set by setItemListener, if one is set.
 */
package com.ralnotec.sdk.base.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.torverio.addon.v1.messages.ItemAttribute;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.orderdetail.grpc.utils.OrderDetailUtils;
import com.ralnotec.sdk.base.orderdetail.grpc.view.ItemLayout;
import com.ralnotec.sdk.utilities.DateTimeUtils;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

import j.d.c0.a;

import java.util.Map;

public class AddOnItemLayout extends LinearLayout {
    private static final String TAG = ItemLayout.class.getSimpleName();

    private TextView tvFetchBillKey;
    private TextView tvFetchBillValue;
    private ImageView imgFetchBillKey;
    private ImageView imgFetchBillValue;
    private LinearLayout llBaseLayout;
    private View bottomLine;
    private LinearLayout itemKey;
    private LinearLayout itemValue;
    private AddOnItemCallBack addOnItemCallBack;
    /**
     * Holds the click subscriptions created in setClickListener and populateValue.
     */
    private a lifeCycle;
    private ImageView imgItemValue;

    public interface AddOnItemCallBack {
        void keyInfoIconClick();
        void valueInfoIconClick();
        void onValueClicked(String url);
    }

    public AddOnItemLayout(Context context) {
        super(context);
        init(context);
    }

    public AddOnItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddOnItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.nu_addon_item_layout, this, true);
        lifeCycle = new a();
        initView(view);
        setClickListener();
    }

    /**
     * Sends the map's separate "url" entry, not its "text" entry, so the callback gets null when
     * the map has no "url".
     */
    private void handleValueUrlClick(Map map, Object o) throws Exception {
        if (addOnItemCallBack != null) {
            addOnItemCallBack.onValueClicked((String) map.get("url"));
        }
    }

    private void handleKeyIconClick(Object o) throws Exception {
        onKeyInfoIconClick();
    }

    private void handleValueIconClick(Object o) throws Exception {
        onValueInfoIconClick();
    }

    /**
     * The key and value cells share child ids, so each text and icon is looked up inside its own
     * container; a lookup on the root view would find only the first match.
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
        imgItemValue = view.findViewById(R.id.imgAddonItem);
    }

    private void onKeyInfoIconClick() {
        if (addOnItemCallBack != null) {
            addOnItemCallBack.keyInfoIconClick();
        }
    }

    private void onValueInfoIconClick() {
        if (addOnItemCallBack != null) {
            addOnItemCallBack.valueInfoIconClick();
        }
    }

    /**
     * Keys are applied in a fixed order inside a single try block. A malformed value, such as
     * font_size "abc" or an invalid colour, throws and is logged. Everything applied before it
     * stays, and every later key is skipped.
     */
    private void populateKey(Map<String, String> mapData) {
        itemKey.setGravity(Gravity.START);
        tvFetchBillKey.setGravity(Gravity.START);
        tvFetchBillKey.setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
        try {
            if (mapData.containsKey("text")) {
                ViewUtils.setText(tvFetchBillKey, Html.fromHtml(mapData.get("text")).toString());
            }
            if (mapData.containsKey("font_size")) {
                tvFetchBillKey.setTextSize(Float.parseFloat(mapData.get("font_size")));
            }
            if (mapData.containsKey("font_color")) {
                tvFetchBillKey.setTextColor(Color.parseColor(mapData.get("font_color")));
            }
            // Padding is set only when all four sides are present, and each value is converted by
            // OrderDetailUtils.intToDp.
            if (mapData.containsKey("padding_start") &&
                    mapData.containsKey("padding_top") &&
                    mapData.containsKey("padding_end") &&
                    mapData.containsKey("padding_bottom")) {
                itemKey.setPadding(OrderDetailUtils.intToDp(Integer.parseInt(mapData.get("padding_start"))),
                        OrderDetailUtils.intToDp(Integer.parseInt(mapData.get("padding_top"))),
                        OrderDetailUtils.intToDp(Integer.parseInt(mapData.get("padding_end"))),
                        OrderDetailUtils.intToDp(Integer.parseInt(mapData.get("padding_bottom"))));
            }
            if (mapData.containsKey("bg")) {
                setItemBackgroundColor(mapData.get("bg"));
            }
            if (mapData.containsKey("underline_color")) {
                setUnderlineColor(mapData.get("underline_color"));
            }
            // Both spellings are accepted. If both are present, "font_type" is applied last and
            // wins.
            if (mapData.containsKey("font-type")) {
                OrderDetailUtils.setFontType(tvFetchBillKey, mapData.get("font-type"));
            }
            if (mapData.containsKey("font_type")) {
                OrderDetailUtils.setFontType(tvFetchBillKey, mapData.get("font_type"));
            }
            if (mapData.containsKey("icon_id")) {
                OrderDetailUtils.setInfoIconImage(imgFetchBillKey, Integer.parseInt(mapData.get("icon_id")));
            }
            // data_type runs after the plain "text" step and can overwrite it: "date" reformats
            // the raw text through DateTimeUtils, and "html" keeps the styled Spanned text instead
            // of the flattened string.
            if (mapData.containsKey("data_type")) {
                switch (mapData.get("data_type")) {
                    case "date":
                        ViewUtils.setText(tvFetchBillKey, DateTimeUtils.getFormattedDate(mapData.get("text")));
                        break;
                    case "image":
                        // font_size goes through Integer.parseInt here, so a size such as "14.5"
                        // works for setTextSize above but throws at this line. That skips the
                        // image and the is_divider step.
                        if (mapData.containsKey("bg_image_url") && mapData.containsKey("font_size")) {
                            setItemBackgroundImage(mapData.get("bg_image_url"), Integer.parseInt(mapData.get("font_size")));
                        }
                        break;
                    case "html":
                        tvFetchBillKey.setText(Html.fromHtml(mapData.get("text")));
                        break;
                }
            }
            if (mapData.containsKey("is_divider")) {
                // Boolean.valueOf is true only for "true" in any letter case; any other value
                // hides the divider.
                if (Boolean.valueOf(mapData.get("is_divider"))) {
                    ViewUtils.setVisible(bottomLine);
                } else {
                    ViewUtils.setInVisible(bottomLine);
                }
            }
        } catch (Exception e) {
            Logger.log(TAG, e);
        }
    }

    /**
     * Applies the same styling keys as populateKey to the value cell, plus URL-image and is_url
     * handling. The 10-em limit is set on the key text too, but only when a value map is bound.
     */
    private void populateValue(Map<String, String> mapData) {
        itemValue.setGravity(Gravity.END);
        tvFetchBillValue.setGravity(Gravity.END);
        tvFetchBillValue.setTextAlignment(TEXT_ALIGNMENT_VIEW_END);
        tvFetchBillKey.setMaxEms(10);
        tvFetchBillValue.setMaxEms(10);
        try {
            if (mapData.containsKey("text")) {
                // When the text is a valid URL, the value cell becomes an image loaded by Glide
                // and the text view is removed from layout (GONE). Otherwise the image is hidden
                // and the HTML is shown as plain text.
                if (URLUtil.isValidUrl(mapData.get("text"))) {
                    imgItemValue.setVisibility(View.VISIBLE);
                    tvFetchBillValue.setVisibility(View.GONE);
                    Glide.with(getContext()).
                            load(mapData.get("text"))
                            .into(imgItemValue);
                } else {
                    imgItemValue.setVisibility(View.GONE);
                    ViewUtils.setText(tvFetchBillValue, Html.fromHtml(mapData.get("text")).toString());
                }
            }
            if (mapData.containsKey("font_size")) {
                tvFetchBillValue.setTextSize(Float.parseFloat(mapData.get("font_size")));
            }
            if (mapData.containsKey("font_color")) {
                tvFetchBillValue.setTextColor(Color.parseColor(mapData.get("font_color")));
            }
            if (mapData.containsKey("padding_start") &&
                    mapData.containsKey("padding_top") &&
                    mapData.containsKey("padding_end") &&
                    mapData.containsKey("padding_bottom")) {
                itemValue.setPadding(OrderDetailUtils.intToDp(Integer.parseInt(mapData.get("padding_start"))),
                        OrderDetailUtils.intToDp(Integer.parseInt(mapData.get("padding_top"))),
                        OrderDetailUtils.intToDp(Integer.parseInt(mapData.get("padding_end"))),
                        OrderDetailUtils.intToDp(Integer.parseInt(mapData.get("padding_bottom"))));
            }

            if (mapData.containsKey("font-type")) {
                OrderDetailUtils.setFontType(tvFetchBillValue, mapData.get("font-type"));
            }
            if (mapData.containsKey("font_type")) {
                OrderDetailUtils.setFontType(tvFetchBillValue, mapData.get("font_type"));
            }
            if (mapData.containsKey("icon_id")) {
                OrderDetailUtils.setInfoIconImage(imgFetchBillValue, Integer.parseInt(mapData.get("icon_id")));
            }
            // When is_url is "true", the value text takes the theme's primary colour and a ripple
            // background, and its taps open the map's "url" entry. 1000 ms is passed to
            // RxViewUtil.click for this view. Each call with is_url true adds one more
            // subscription.
            if (mapData.containsKey("is_url")) {
                if (Boolean.valueOf(mapData.get("is_url"))) {
                    tvFetchBillValue.setTextColor(AndroidUtilities.getColor(R.attr.colorPrimary, getContext()));
                    setSelectableItemBackground(tvFetchBillValue);
                    lifeCycle.c(RxViewUtil.click(tvFetchBillValue, 1000L).subscribe(o -> handleValueUrlClick(mapData, o)));
                }
            }
        } catch (Exception e) {
            Logger.log(TAG, e);
        }
    }

    /**
     * Runs once from init. The icons start in whatever visibility the layout gives them, and
     * showKeyInfoIcon or showValueInfoIcon makes them visible.
     */
    private void setClickListener() {
        lifeCycle.c(RxViewUtil.click(imgFetchBillKey).subscribe(o -> handleKeyIconClick(o)));
        lifeCycle.c(RxViewUtil.click(imgFetchBillValue).subscribe(o -> handleValueIconClick(o)));
    }

    public void setItemListener(AddOnItemCallBack addOnItemCallBack) {
        this.addOnItemCallBack = addOnItemCallBack;
    }

    private void setItemBackgroundColor(String colorCode) {
        llBaseLayout.setBackgroundColor(Color.parseColor(colorCode));
    }

    /**
     * The bitmap is loaded through the application context, so Glide ties the request to the
     * application rather than to this view. Its target size is DEFAULT_PADDING + textSize pixels
     * on both sides, and it becomes the key text's background, not the row's.
     */
    private void setItemBackgroundImage(String imgUrl, int textSize) {
        RequestBuilder<Bitmap> requestBuilder = Glide.with(NucleiApplication.getInstanceContext()).asBitmap();
        requestBuilder.load(imgUrl);
        requestBuilder.into(new SimpleTarget<Bitmap>(OrderDetailUtils.DEFAULT_PADDING + textSize,
                OrderDetailUtils.DEFAULT_PADDING + textSize) {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                BitmapDrawable drawable = new BitmapDrawable(NucleiApplication.getInstanceContext().getResources(), resource);
                tvFetchBillKey.setBackground(drawable);
            }
        });
    }

    private void setUnderlineColor(String color) {
        bottomLine.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * Each map is passed on only when it has at least one entry. An empty key or value map leaves
     * that cell as it was.
     */
    public void bindData(com.ralnotec.flight.v1.ItemAttribute
                                 fetchItemAttributes) {
        if (fetchItemAttributes.getKeyMapMap() != null && fetchItemAttributes.getKeyMapCount() > 0) {
            populateKey(fetchItemAttributes.getKeyMapMap());
        }
        if (fetchItemAttributes.getValueMapMap() != null && fetchItemAttributes.getValueMapCount() > 0) {
            populateValue(fetchItemAttributes.getValueMapMap());
        }
    }

    public void bindData(ItemAttribute fetchItemAttributes) {
        if (fetchItemAttributes.getKeyMapMap() != null && fetchItemAttributes.getKeyMapCount() > 0) {
            populateKey(fetchItemAttributes.getKeyMapMap());
        }
        if (fetchItemAttributes.getValueMapMap() != null && fetchItemAttributes.getValueMapCount() > 0) {
            populateValue(fetchItemAttributes.getValueMapMap());
        }
    }

    /**
     * Sets raw text only, with no styling, URL handling or HTML parsing.
     */
    public void bindData(String keyData, String valueData) {
        tvFetchBillKey.setText(keyData);
        tvFetchBillValue.setText(valueData);
    }

    /**
     * Resolves the theme's selectableItemBackground attribute to a drawable resource id (the true
     * argument follows references) and uses it as the background.
     */
    private void setSelectableItemBackground(TextView textView) {
        TypedValue outValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        textView.setBackgroundResource(outValue.resourceId);
    }

    public void showValueInfoIcon() {
        imgFetchBillValue.setVisibility(View.VISIBLE);
    }

    public void showKeyInfoIcon() {
        imgFetchBillKey.setVisibility(View.VISIBLE);
    }

}
