/*
 * Bottom action bar for cart review. It inflates its own layout with a pay button and two
 * alternative amount displays: a detailed one with title, subtitle and optional info icon, and a
 * compact top amount. initData binds the click callbacks once and fills the views; a second
 * initData throws IllegalStateException, so later changes go through updateData, which keeps the
 * callbacks. Which amount layout appears depends on whether amountInfo exists and on
 * enableDetailedView.
 */
package com.ralnotec.sdk.base.cartreviewgrpc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.functions.ViewFunction;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

public class CartReviewBottomBar extends LinearLayout {

    private Button btnPayNow;
    private NuTextView tvTitle;
    private TextView tvTopAmount, tvToptitle;
    private NuTextView tvSubtitle;
    private View layoutAmtInfo;
    private View layoutTopAmtInfo;
    private ImageView ivInfo;

    /**
     * onPayNowClick also records whether initData has run.
     */
    private ViewFunction onPayNowClick;
    private ViewFunction onInfoClick;

    /**
     * Every constructor calls init, so the layout is inflated however the view is created.
     */
    public CartReviewBottomBar(Context context) {
        super(context);
        init(context);
    }

    public CartReviewBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CartReviewBottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Attaches the inflated layout straight into this LinearLayout.
        View view = layoutInflater.inflate(R.layout.layout_bottom_bar_cart_review, this, true);
        initViews(view);
    }

    private void initViews(View view) {
        btnPayNow = view.findViewById(R.id.btn_pay_now);
        layoutAmtInfo = view.findViewById(R.id.layout_amt_info);
        tvTitle = layoutAmtInfo.findViewById(R.id.tv_title);
        ivInfo = layoutAmtInfo.findViewById(R.id.iv_info_icon);
        tvSubtitle = layoutAmtInfo.findViewById(R.id.tv_subtitle);
        layoutTopAmtInfo = view.findViewById(R.id.layout_top_amount_info);
        tvToptitle = layoutTopAmtInfo.findViewById(R.id.tv_top_title);
        tvTopAmount = layoutTopAmtInfo.findViewById(R.id.tv_top_amount);
    }

    public void disablePayNowBtn() {
        btnPayNow.setEnabled(false);
    }

    public void initData(CartReviewBottomBarData data, ViewFunction payNowClick, ViewFunction infoIconClick) {
        if (onPayNowClick == null) {
            onPayNowClick = payNowClick;
            onInfoClick = infoIconClick;
            populateBottomBarData(data);
        } else {
            throwException();
        }
    }

    /**
     * Relies on initData having run, because the pay button listener calls onPayNowClick.
     */
    public void updateData(CartReviewBottomBarData data) {
        populateBottomBarData(data);
    }

    /**
     * This overload leaves onInfoClick null, so the info icon is always hidden.
     */
    public void initData(CartReviewBottomBarData data, ViewFunction payNowClick) {
        if (onPayNowClick == null) {
            onPayNowClick = payNowClick;
            populateBottomBarData(data);
        } else {
            throwException();
        }
    }

    private void populateBottomBarData(CartReviewBottomBarData data) {
        setupPayNowCta(data.ctaText);
        setupAmountInfoLayout(data);
    }

    /**
     * A null amountInfo hides both layouts. Otherwise enableDetailedView chooses the detailed
     * layout over the compact top amount.
     */
    private void setupAmountInfoLayout(CartReviewBottomBarData data) {
        if (data.amountInfo == null) {
            ViewUtils.setVisibility(layoutAmtInfo, GONE);
            ViewUtils.setVisibility(layoutTopAmtInfo, GONE);
        } else if (data.enableDetailedView) {
            ViewUtils.setVisibility(layoutAmtInfo, VISIBLE);
            ViewUtils.setText(tvTitle, data.amountInfo.title);
            ViewUtils.setText(tvSubtitle, data.amountInfo.subTitle);
            setLayoutClickHandling(data.amountInfo.showIcon);
        } else {
            ViewUtils.setVisibility(layoutTopAmtInfo, VISIBLE);
            ViewUtils.setText(tvTopAmount, data.amountInfo.title);
        }
    }

    private void setLayoutClickHandling(boolean showIcon) {
        // The icon and click handling appear only when showIcon is set and an info callback
        // exists.
        if (showIcon) {
            if (onInfoClick != null) {
                ViewUtils.setVisibility(ivInfo, VISIBLE);
                layoutAmtInfo.setOnClickListener(v -> onInfoClick.call());
                return;
            }
        }

        ViewUtils.setVisibility(ivInfo, GONE);
        // Replaces any earlier info listener, so taps do nothing.
        layoutAmtInfo.setOnClickListener(v -> noop());
    }

    private void setupPayNowCta(String ctaText) {
        ViewUtils.setText(btnPayNow, ctaText);
        // The listener is set again on each populate and reads the field at click time.
        btnPayNow.setOnClickListener(v -> onPayNowClick.call());
    }

    private void noop() {

    }

    private void throwException() {
        throw new IllegalStateException("you are not supposed to initialize this component");
    }
}
