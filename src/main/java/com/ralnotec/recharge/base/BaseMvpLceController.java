/*
 * Base for load-content-error controllers with Mosby view state. It adds the same action bar title
 * handling as BaseController: on each attach the title from getTitle is applied, unless some
 * BaseMvpLceController ancestor already returns a non-null title. Subclasses must create the
 * presenter and the view state, and handle both a fresh view state and a restored one.
 */
package com.ralnotec.recharge.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.bluelinelabs.conductor.Controller;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;
import com.ralnotec.archbase.base.MvpLceIdView;
import com.ralnotec.archbase.conductor.MvpLceController;

@Deprecated
public abstract class BaseMvpLceController<V extends MvpLceIdView<M>, P extends MvpPresenter<V>,
        VS extends ViewState<V>, M> extends
        MvpLceController<V, P, VS, M> {

  public static void showToast(Context context, String message) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
  }


  public BaseMvpLceController() {
    super();
  }

  public BaseMvpLceController(Bundle args) {
    super(args);
  }

  protected ActionBar getActionBar() {
    // The cast requires the host activity to implement ActionBarProvider; with no activity
    // attached, null is returned.
    final ActionBarProvider actionBarProvider = (ActionBarProvider) getActivity();
    if (actionBarProvider != null) {
      return actionBarProvider.getSupportActionBar();
    }
    return null;
  }

  /**
   * Returning null means this controller never sets the title and never blocks its descendants
   * from setting theirs.
   */
  protected String getTitle() {
    return null;
  }

  @Override
  public void onAttach(View view) {
    setTitle();
    super.onAttach(view);
  }

  protected void setTitle() {
    // A parent controller that supplies its own title takes precedence
    Controller parentController = getParentController();
    // The check reaches ancestors at any depth. For example, a child whose grandparent returns
    // "Plans" leaves that title in place and skips its own.
    while (parentController != null){
      if(parentController instanceof BaseMvpLceController ) {
          if( ((BaseMvpLceController) parentController).getTitle() != null) {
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

  /**
   * Redeclared abstract so that every concrete subclass must build its own presenter and view
   * state.
   */
  @Override
  public abstract P createPresenter();

  @Override
  public abstract VS createViewState();

  /**
   * Runs when no saved view state exists; the restore case goes to onViewStateInstanceRestored
   * instead.
   */
  @Override
  public abstract void onNewViewStateInstance();

  @Override
  public abstract void onViewStateInstanceRestored(boolean retained);
}
