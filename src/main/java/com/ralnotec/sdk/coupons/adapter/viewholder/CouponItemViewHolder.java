/*
 * Binds one coupon row and turns its taps into events. The constructor looks up the views, shows
 * either the radio button (mode 2) or the copy action, and subscribes the click handlers once into
 * the shared disposables. bindData then swaps in the current item and position, which the handlers
 * read at click time, so a recycled holder reports the item it shows now. Copy and row taps push a
 * CouponSelectionData to selectionSubject, and the terms span pushes one to tncSubject.
 */
package com.ralnotec.sdk.coupons.adapter.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.NucleiApplication;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.coupons.data.BaseCouponItemData;
import com.ralnotec.sdk.coupons.data.CouponItemData;
import com.ralnotec.sdk.coupons.data.CouponSelectionData;
import com.ralnotec.sdk.utilities.CommonUtils;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;
import com.ralnotec.sdk.widget.CustomTypefaceSpan;

import j.d.c0.a;
import j.d.k0.b;

/**
 * A view holder class for setting listing coupon item data
 */
public class CouponItemViewHolder extends CouponsBaseViewHolder {

  private TextView couponCodeTv, descriptionTv, conditionsTv, bountyTv, copyCouponTv;
  private RadioButton radioButton;
  private int position;
  private CouponItemData couponItem;
  private b<CouponSelectionData> selectionSubject;
  private b<CouponSelectionData> tncSubject;
  private a disposables;
  private int mode;
  private LinearLayout bountyProgressLayout;
  private RelativeLayout bountyLayout;

  public CouponItemViewHolder(View itemView, int mode, a disposable, b<CouponSelectionData> selectionSubject,
                              b<CouponSelectionData> tncSubject) {
    super(itemView);
    couponCodeTv = (TextView) itemView.findViewById(R.id.coupon_code_tv);
    descriptionTv = (TextView) itemView.findViewById(R.id.description_coupon_tv);
    conditionsTv = (TextView) itemView.findViewById(R.id.conditions_coupon_tv);
    // Without LinkMovementMethod, the ClickableSpan built for the terms text would not receive
    // taps.
    conditionsTv.setMovementMethod(LinkMovementMethod.getInstance());
    bountyTv = (TextView) itemView.findViewById(R.id.bounty_tv);
    bountyLayout = (RelativeLayout) itemView.findViewById(R.id.bounty_layout);
    copyCouponTv = (TextView) itemView.findViewById(R.id.copy_coupon_tv);
    radioButton = (RadioButton) itemView.findViewById(R.id.radio_btn);
    bountyProgressLayout = (LinearLayout) itemView.findViewById(R.id.bounty_progress_layout);
    if (mode == 2) {
      ViewUtils.setVisible(radioButton);
      ViewUtils.setGone(copyCouponTv);
    } else {
      ViewUtils.setGone(radioButton);
      ViewUtils.setVisible(copyCouponTv);
    }
    this.mode = mode;
    this.disposables = disposable;
    this.selectionSubject = selectionSubject;
    this.tncSubject = tncSubject;
    // Runs after mode is stored, because bindClickListeners reads it to decide on the row-tap
    // subscription; it runs here rather than in bindData, so rebinding a recycled holder adds no
    // new subscriptions.
    bindClickListeners();
  }

  /**
   * Sets the data in the view holder
   */
  @Override
  public void bindData(BaseCouponItemData couponItemData, int position) {
    couponItem = (CouponItemData) couponItemData;
    this.position = position;
    // Reset on every bind, because a recycled holder may still show the previous item's checked
    // state.
    radioButton.setChecked(couponItem.isSelected);
    ViewUtils.setText(descriptionTv, couponItem.description);
    // The label comes first and the code follows; the code part is colored with colorPrimary and
    // set semibold, without a tap span.
    couponCodeTv.setText(buildStyledText(getContext().getString(R.string.nu_coupon_promo_code),
        couponItem.couponCode, AndroidUtilities.getColor(R.attr.colorPrimary, getContext()),
        false, position));
    // Here the conditions text comes first and the T&C string is the styled, tappable tail.
    conditionsTv.setText(buildStyledText(couponItem.conditions, getContext().getString(
        R.string.nu_t_and_c),
        AndroidUtilities.getColor(R.attr.colorAccent, getContext()), true,
        position));
    updateBountyProgress();
  }

  private Context getContext() {
    return itemView.getContext();
  }

  /**
   * Binds click listeners for the view
   */
  private void bindClickListeners() {
    disposables.c(RxViewUtil.click(copyCouponTv).subscribe(o -> onCopyCouponClicked(o)));
    disposables.c(RxViewUtil.click(copyCouponTv).subscribe(o -> onCopyCodeClicked(o)));
    // Whole-row taps select a coupon only in checkout mode, which is when the radio button is
    // shown.
    if (mode == 2) {
      disposables.c(RxViewUtil.click(itemView).subscribe(o -> onItemSelected(o)));
    }
  }

  private void onItemSelected(Object o) throws Exception {
    //model to store the data about selected coupon
    CouponSelectionData data = new CouponSelectionData(couponItem, position, false);
    selectionSubject.onNext(data);
  }


  private SpannableStringBuilder buildStyledText(String suffix, String primaryText, int color,
                                                 boolean isUnderlined, int position) {
    String textToBeShown = primaryText;
    if (!TextUtils.isEmpty(suffix)) {
      textToBeShown = suffix + " " + primaryText;
    }
    // The text is suffix, a space, then primaryText, and the spans run from suffix.length() to the
    // end, so they start at the space. For suffix "Code:" and primaryText "SAVE10", the text is
    // "Code: SAVE10" and the spans cover indices 5 to 12, that is " SAVE10". With an empty suffix
    // the offset is 0 and the whole text is styled.
    int offset = suffix.length();
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(textToBeShown);
    ForegroundColorSpan styleSpan = new ForegroundColorSpan(color);
    spannableStringBuilder.setSpan(new CustomTypefaceSpan("", NucleiApplication.SEMIBOLD), offset,
        textToBeShown.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    if (isUnderlined) {
      // isUnderlined only decides whether this tap span is attached; updateDrawState turns the
      // underline off, so the link shows only through its color.
      ClickableSpan span = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
          //model to store the data about tnc view clicked
          CouponSelectionData data = new CouponSelectionData(couponItem, position, false);
          tncSubject.onNext(data);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
          super.updateDrawState(ds);
          ds.setUnderlineText(false);
        }
      };
      spannableStringBuilder.setSpan(span, offset, textToBeShown.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
    spannableStringBuilder.setSpan(styleSpan, offset, textToBeShown.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    return spannableStringBuilder;
  }

  /**
   * Sets the bounty progress layout with dots
   */
  private void updateBountyProgress() {
    // Dots are drawn only for a positive maxCount with usedCount not above it; otherwise the whole
    // bounty block is hidden.
    if (couponItem.maxCount > 0 && (couponItem.usedCount <= couponItem.maxCount)) {
      // Cleared first because a recycled holder still holds the dots of the item it showed before.
      bountyProgressLayout.removeAllViews();
      for (int i = 1; i <= couponItem.maxCount; i++) {
        //Create a dot and set its color
        ImageView imageView = new ImageView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
            (ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 5dp right margin spaces the dots apart.
        params.setMargins(0, 0, CommonUtils.getDpInPixels(getContext(), 5), 0);
        imageView.setLayoutParams(params);
        // The first usedCount dots are green and the rest gray, so maxCount 3 with usedCount 1
        // gives green, gray, gray.
        if (i <= couponItem.usedCount) {
          imageView.setBackgroundResource(R.drawable.nu_green_circle_10dp);
        } else {
          imageView.setBackgroundResource(R.drawable.nu_gray_circle_10dp);
        }
        bountyProgressLayout.addView(imageView);
      }
      ViewUtils.setText(bountyTv, couponItem.bountyText, View.GONE);
      ViewUtils.setVisible(bountyLayout);
    } else {
      ViewUtils.setGone(bountyLayout);
    }
  }

  private void onCopyCouponClicked(Object o) throws Exception {
    //copy coupon to the clipboard
    CommonUtils.copyToClipBoard(getContext(), couponItem.couponCode);
    NucleiApplication.getInstance().showToast(getContext().getString(R.string.nu_coupon_copy_message, couponItem.couponCode));
    CouponSelectionData data = new CouponSelectionData(couponItem, position, true);
    selectionSubject.onNext(data);
  }

  private void onCopyCodeClicked(Object o) throws Exception {
    CommonUtils.copyToClipBoard(getContext(), couponItem.couponCode);
    NucleiApplication.getInstance().showToast(getContext().getString(R.string.nu_coupon_copy_message, couponItem.couponCode));
    CouponSelectionData data = new CouponSelectionData(couponItem, position, true);
    selectionSubject.onNext(data);
  }

}
