/*
 * Base Conductor controller that applies its action bar title on every attach. It takes the title
 * from getTitle, but skips it when any BaseMvpLceController ancestor returns a non-null title.
 */
package com.ralnotec.recharge.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.bluelinelabs.conductor.Controller;

@Deprecated
public abstract class BaseController extends Controller {

  public BaseController() {
    super();
  }

  public BaseController(final Bundle args) {
    super(args);
  }

  protected static void showMessage(final Context context, final String message) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
  }

  protected ActionBar getActionBar() {
    // The cast assumes the host activity implements ActionBarProvider. Returns null while the
    // controller has no activity.
    final ActionBarProvider actionBarProvider = (ActionBarProvider) getActivity();
    if (actionBarProvider != null) {
      return actionBarProvider.getSupportActionBar();
    }
    return null;
  }

  /**
   * The default null leaves the action bar title untouched; a subclass overrides this to supply
   * one.
   */
  protected String getTitle() {
    return null;
  }

  @Override
  public void onAttach(View view) {
    // The title is applied before the superclass attach runs.
    setTitle();
    super.onAttach(view);
  }

  protected void setTitle() {
    // A parent controller that supplies its own title takes precedence
    Controller parentController = getParentController();
    // Every ancestor is walked, but only BaseMvpLceController ancestors are checked, so a titled
    // BaseController parent does not stop this controller from setting its title.
    while (parentController != null) {
      if (parentController instanceof BaseMvpLceController) {
        if (((BaseMvpLceController) parentController).getTitle() != null) {
          return;
        }
      }
      parentController = parentController.getParentController();
    }

    final String title = getTitle();
    final ActionBar actionBar = getActionBar();
    if (title != null && actionBar != null) {
      actionBar.setTitle(title);
    }
  }
}
