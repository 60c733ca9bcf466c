/*
 * Shows one add-on: a list of AddOnItemLayout rows, a checkbox with a title, and a subtitle in
 * which the word "terms" and everything after it is a tappable link. setAddonItem stores the item
 * and listener and then builds the view. Checkbox clicks report the new checked state with the
 * item. Link taps go through publishSubject, throttled to one per second, before reaching
 * onTermAndConditionUrlClicked. The listener is called without a null check, so setAddonItem must
 * run before the user can interact.
 */
package com.ralnotec.sdk.base.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.torverio.addon.v1.messages.AddOnItem;
import com.torverio.addon.v1.messages.ItemAttribute;
import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.utilities.Logger;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.AndroidUtilities;

import j.d.c0.a;
import j.d.k0.b;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddOnLayout extends LinearLayout {

    public interface AddOnUrlClickListener {
        void onTermAndConditionUrlClicked(String url);

        void isAddonChecked(boolean isApplySelected, AddOnItem addOnItem);
    }

    private static final String TAG = AddOnLayout.class.getSimpleName();
    private NuTextView txtCheckBoxTitle;
    private NuTextView txtCheckBoxSubTitle;
    private LinearLayout addOnView;
    private CheckBox checkBox;
    private a disposable;
    private a lifeCycle;
    /**
     * Carries link taps from the ClickableSpan to the throttled subscription set up in
     * initPublishSubject.
     */
    private b<String> publishSubject;
    private AddOnItem addOnItem;

    private AddOnUrlClickListener listener;

    public AddOnLayout(Context context) {
        super(context);
        init(context);
    }

    public AddOnLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddOnLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        disposable = new a();
        lifeCycle = new a();
        View view = LayoutInflater.from(context).inflate(R.layout.nu_addon_layout, this, true);
        initView(view);
        initPublishSubject();
        addListener(view);
    }

    /**
     * isChecked is read after the click has toggled the box, so it is the new state.
     */
    private void handleCheckBoxClick(Object o) throws Exception {
        // callback method to client --> pass the checkbox isChecked value
        handleAddOnClick(checkBox.isChecked());
    }

    private void addListener(View view) {
        disposable.c(RxViewUtil.click(checkBox).subscribe(o -> handleCheckBoxClick(o), throwable -> Logger.log(TAG, "wallet click " + throwable.getMessage())));
    }

    /**
     * Adds one new row per attribute to addOnView without removing existing rows, so a second
     * setAddonItem call adds to the list already there.
     */
    private void createItemList(List<ItemAttribute> itemAttributeList) {
        for (ItemAttribute itemAttribute : itemAttributeList) {
            AddOnItemLayout addOnItemLayout = new AddOnItemLayout(getContext());
            addOnItemLayout.bindData(itemAttribute);
            addOnView.addView(addOnItemLayout);
        }
    }

    private void handleTermsUrlClick(String url) throws Exception {
        // call back to client with url
        listener.onTermAndConditionUrlClicked(url);
    }

    private void handleAddOnClick(boolean isChecked) {
        listener.isAddonChecked(isChecked, addOnItem);
    }

    /**
     * throttleFirst over one second lets the first tap through and drops further taps in the same
     * second, so a double tap opens the URL once.
     */
    private void initPublishSubject() {
        publishSubject = b.d();
        lifeCycle.c(this.publishSubject.throttleFirst(1, TimeUnit.SECONDS).subscribe(url -> handleTermsUrlClick(url), throwable -> Logger.log(TAG, throwable.getMessage())));
    }

    private void initView(View view) {
        addOnView = view.findViewById(R.id.linearAddonListInfo);
        checkBox = view.findViewById(R.id.apply_addon_cb);
        txtCheckBoxTitle = view.findViewById(R.id.addon_label_tv_title);
        txtCheckBoxSubTitle = view.findViewById(R.id.addon_label_tv_subtitle);
    }

    /**
     * Sets the box to the opposite of the argument: passing true, the state just reported, sets it
     * back to unchecked.
     */
    public void backToPreviousCheckBoxState(boolean isChecked) {
        checkBox.setChecked(!isChecked);
    }

    // Populate the whole Add On data to view
    private void populateData(AddOnItem addOnItem) {
        createItemList(addOnItem.getItemList());
        txtCheckBoxTitle.setText(addOnItem.getTermsAndCondition().getTitle());
        SpannableString termsAndConditionLink = new SpannableString(addOnItem.getTermsAndCondition().getSubtitle());
        termsAndConditionLink.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                publishSubject.onNext(addOnItem.getTermsAndCondition().getTermsAndConditionUrl());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in the theme's primary colour and turns off the default link
                // underline.
                super.updateDrawState(ds);
                ds.setColor(AndroidUtilities.getColor(R.attr.colorPrimary, getContext()));
                ds.setUnderlineText(false);
            }
        }, addOnItem.getTermsAndCondition().getSubtitle().indexOf("terms"), addOnItem.getTermsAndCondition().
                getSubtitle().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtCheckBoxSubTitle.setText(termsAndConditionLink);
        // Without LinkMovementMethod, taps would not reach the ClickableSpan.
        txtCheckBoxSubTitle.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setAddonItem(AddOnItem addOnItem, AddOnUrlClickListener listener) {
        this.addOnItem = addOnItem;
        this.listener = listener;
        populateData(addOnItem);
    }
}
