package com.hannesdorfmann.mosby3.mvp.f;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * This callback will be called by {@link f_2} to get the presenter injected. You need to
 * implement this interface in your view.
 *
 * @param <V> The type of the View
 * @param <P> The type of the Presenter/PresenterProvider
 * @see f_2
 * @see h_2
 */
public interface g_2<V extends MvpView, P extends MvpPresenter<V>> {

  /**
   * Creates the presenter instance. Called by {@link f_2} in
   * {@link d#onCreate(android.os.Bundle)}
   */
  P createPresenter();

  /**
   * Set the current Presenter via this callback method. Will be called by {@link f_2}
   */
  void setPresenter(P presenter);

  /**
   * f_2 dereferences this in onStart, onStop and onDestroy, so it must return the presenter passed
   * to setPresenter.
   */
  P getPresenter();

  /**
   * Should return the view implemented itself
   *
   * @return The View
   */
  V getMvpView();
}
