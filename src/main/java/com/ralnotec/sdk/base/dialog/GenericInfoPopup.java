/*
 * Basic info popup with a title, body text and one button that dismisses it. Its three strings
 * travel in the fragment arguments and are read back in onViewCreated after the views are bound.
 * The button's click stream is subscribed into the base class's disposable set. It is not
 * dismissible unless a subclass overrides isPopupDismissible.
 */
package com.ralnotec.sdk.base.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.ralnotec.rx.RxViewUtil;
import com.ralnotec.sdk.R;
import com.ralnotec.sdk.views.NuTextView;
import com.ralnotec.sdk.vitallibs.utils.ViewUtils;

public class GenericInfoPopup extends BasePopupDialog {

  private static final String TITLE = "title";
  private static final String BODY = "body";
  private static final String BUTTON = "button";

  protected Button positiveButton;
  protected NuTextView description;
  protected NuTextView popupTitle;

  /**
   * Strings go into the arguments rather than fields so they survive fragment recreation.
   */
  public static GenericInfoPopup newDefaultPopup(String title, String body, String button) {
    GenericInfoPopup infoPopup = new GenericInfoPopup();
    Bundle args = new Bundle();
    args.putString(TITLE, title);
    args.putString(BODY, body);
    args.putString(BUTTON, button);
    infoPopup.setArguments(args);
    return infoPopup;
  }

  @Override
  public int getLayoutId() {
    return R.layout.layout_generic_popup;
  }

  @Override
  public boolean isDismissible() {
    return isPopupDismissible();
  }

  /**
   * Subclasses can override this to react to the button; the default drops the view references and
   * dismisses, allowing state loss.
   */
  protected void onPositiveButtonClick() {
    popupTitle = null;
    description = null;
    positiveButton = null;
    this.dismissAllowingStateLoss();
  }

  private void initView(@NonNull View view) {
    popupTitle = (NuTextView) view.findViewById(R.id.popup_title);
    description = (NuTextView) view.findViewById(R.id.popup_description);
    positiveButton = (Button) view.findViewById(R.id.popup_positive_button);

    // The subscription lives in compositeDisposable, which the base class releases in onDestroy.
    compositeDisposable.add(RxViewUtil.click(positiveButton).subscribe(this::onPositiveClickEvent));
  }

  private void onPositiveClickEvent(Object o) throws Exception {
    onPositiveButtonClick();
  }


  @Override
  public void onViewCreated(View view) {
    initView(view);
    setUpDataInPopup(getArguments().getString(TITLE), getArguments().getString(BODY), getArguments().getString(BUTTON));
  }

  protected void setUpDataInPopup(String title, String body, String button) {

    // Only an empty title changes the title view, by hiding it; body and button text are always
    // written.
    if (title.equals("")) {
      ViewUtils.setVisibility(popupTitle, View.GONE);
    }
    ViewUtils.setText(description, body);
    ViewUtils.setText(positiveButton, button);
  }

  protected boolean isPopupDismissible() {
    return false;
  }
}
