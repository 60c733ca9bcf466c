/*
 * Base DialogFragment for titleless popups whose layout, content and dismissibility come from
 * subclasses. onCreateDialog creates the CompositeDisposable before the view hooks run, and
 * onDestroy releases it. onViewCreated stores the root view so find and setListener work, calls
 * the subclass hook, and applies isDismissible to both cancel paths. isShowing is a flag set by
 * showDialog and cleared by the two dismiss methods, not read from the dialog.
 */
package com.ralnotec.sdk.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.ralnotec.sdk.provider.RxUtil;
import com.ralnotec.sdk.utilities.Logger;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePopupDialog extends DialogFragment {

  protected CompositeDisposable compositeDisposable;
  private View dialogView;
  private boolean isShowing;

  /**
   * Both dismiss paths clear the flag and end in dismissAllowingStateLoss, so dismissing after the
   * activity has saved its state does not throw.
   */
  @Override
  public void dismiss() {
    isShowing = false;
    super.dismissAllowingStateLoss();
  }


  @Override
  public void dismissAllowingStateLoss() {
    isShowing = false;
    super.dismissAllowingStateLoss();
  }

  protected abstract boolean isDismissible();

  /**
   * Only valid after onViewCreated has stored dialogView; the cast is unchecked, so a wrong T
   * fails with ClassCastException where the result is used.
   */
  protected <T> T find(int viewId) {
    return (T) dialogView.findViewById(viewId);
  }

  protected void showToast(int resId) {
    Toast.makeText(getContext(), getString(resId), Toast.LENGTH_SHORT).show();
  }

  protected void setListener(int id, View.OnClickListener listener) {
    dialogView.findViewById(id).setOnClickListener(listener);
  }

  public boolean isShowing() {
    return isShowing;
  }

  @Override
  @NonNull
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // hide to default title for Dialog
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    compositeDisposable = new CompositeDisposable();
    return dialog;
  }

  @Override

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    dialogView = inflater.inflate(getLayoutId(), container);
    return dialogView;
  }

  @Override
  public void onDestroy() {
    RxUtil.onLifeCycleUnsubscribe(compositeDisposable);
    super.onDestroy();
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.dialogView = view;
    // The subclass hook runs after dialogView is set and before cancelability is applied.
    onViewCreated(view);
    getDialog().setCanceledOnTouchOutside(isDismissible());
    setCancelable(isDismissible());
  }

  protected abstract void onViewCreated(View view);

  protected abstract int getLayoutId();

  public void showDialog(Activity context) {
    if (context instanceof AppCompatActivity) {
      // super.getClass() is still the runtime class, so the tag is, for example, GenericInfoPopup;
      // the flag is set right after show, whose commit is asynchronous.
      show(((AppCompatActivity) context).getSupportFragmentManager(), super.getClass().getSimpleName());
      isShowing = true;
    } else {
      Logger.logException(new IllegalArgumentException("dialog should be attached to AppCompatActivity"));
    }
  }
}
