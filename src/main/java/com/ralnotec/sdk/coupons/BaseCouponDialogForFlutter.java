/*
 * Base for framework dialog fragments in the coupon flow. Subclasses choose a window animation
 * through getDialogStyle, which onStart applies. The window gets a transparent background once the
 * view exists. The toolbar's navigation button dismisses the dialog, and showProgressDialog and
 * hideProgressDialog toggle a progress overlay.
 */
package com.ralnotec.sdk.coupons;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.ralnotec.sdk.R;
import com.ralnotec.sdk.base.views.NucleiDialog;

public abstract class BaseCouponDialogForFlutter extends android.app.DialogFragment {

  protected NucleiDialog progressDialog;

  /**
   * -1 means no custom animation, and onStart then skips setWindowAnimations; override this with a
   * style resource to animate the window.
   */
  protected int getDialogStyle() {
    return -1;
  }

  protected void initializeToolbar(Toolbar toolbar, String title, int iconRes) {
    toolbar.setTitle(title);
    toolbar.setNavigationIcon(iconRes);
    toolbar.setNavigationOnClickListener(view -> dismissDialog(view));

  }

  private void dismissDialog(View view) {
    getDialog().dismiss();
  }

  protected String getScreenName() {
    return this.getClass().getSimpleName() + getScreenPostfix();
  }

  protected String getScreenPostfix() {
    return "";
  }

  protected void showProgressDialog() {
    // A new overlay is built only when none exists or the last one is no longer shown, so repeated
    // calls while loading do not stack a second overlay.
    if (progressDialog == null || !progressDialog.isShown()) {
      progressDialog = NucleiDialog.create(getView());
      progressDialog.progressBar.setNoLoaderImage();
      progressDialog.show();
    }
  }

  protected void hideProgressDialog() {
    if (progressDialog != null && progressDialog.isShown()) {
      progressDialog.dismiss();
    }
  }


  @Override
  public void onStart() {
    super.onStart();
    int style = getDialogStyle();
    if (style != -1) {
      getDialog().getWindow().setWindowAnimations(style);
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Dialog dialog = getDialog();
    dialog.getWindow().setBackgroundDrawableResource(R.drawable.nu_transparent);
  }
}
