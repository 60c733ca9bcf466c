package com.hannesdorfmann.mosby3.mvp.f;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;

/**
 * This callback will be called by the {@link f_2}. You need to implement
 * this interface in the view. Moreover you need to call the lifecycle methods defined in interface
 * {@link d} in respective method in
 * the view that implements {@link h_2}
 *
 * @param <V> The type of the View
 * @param <P> The type of the Presenter/PresenterProvider
 * @param <VS> The type of the ViewState
 */
public interface h_2<V extends MvpView, P extends MvpPresenter<V>, VS extends ViewState<V>>
    extends g_2<V,P> {

  /**
   * Once the ViewState has been created, via this callback you should assign the ViewState to your
   * view. Will be called by {@link f_2}
   */
  void setViewState(VS viewState);

  /**
   * The current ViewState if it has being assigned once using {@link #setViewState(ViewState)}
   */
  VS getViewState();

  /**
   * Must not return null; f_2 throws a NullPointerException. It is called in onCreate for a fresh
   * start, and again when neither the cache nor the bundle yields a ViewState.
   * setRestoringViewState(true) brackets the apply of the result.
   */
  VS createViewState();

  /**
   * Called when a new ViewState instance is needed
   */
  void onNewViewStateInstance();

  /**
   * Called, when the ViewState has been restored and applied to the View.
   *
   * @param viewState true, if the ViewState instance has been retained by {@link f_2} and the
   * View itself was not recreated; false, if the ViewState has been restored from the bundle.
   */
  void onViewStateInstanceRestored(boolean viewState);

  /**
   * Called by {@link f_2} before and after the ViewState is applied to the View.
   */
  void setRestoringViewState(boolean restoringViewState);
}
