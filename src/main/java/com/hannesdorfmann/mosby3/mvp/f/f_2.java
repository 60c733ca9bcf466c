package com.hannesdorfmann.mosby3.mvp.f;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.hannesdorfmann.mosby3.mvp.viewstate.RestorableViewState;
import com.hannesdorfmann.mosby3.mvp.viewstate.ViewState;

import instance.state.cache.InstanceCache;

import java.util.Objects;
import java.util.UUID;

/**
 * Fragment delegate that creates, keeps and restores the presenter and the ViewState of an MvpView.
 *
 * @param <V> The type of the View
 * @param <P> The type of the Presenter/PresenterProvider
 * @param <VS> The type of the ViewState
 */
public class f_2<V extends MvpView, P extends MvpPresenter<V>, VS extends ViewState<V>> implements
  d<V, P> {

  /**
   * Host fragment; getActivity() on it supplies the key for every InstanceCache entry.
   */
  protected Fragment d;

  /**
   * Set from keepPresenterOnOrientationChange: when true, the presenter and ViewState are cached
   * under h_4 and looked up again after recreation.
   */
  protected final boolean e_3;

  /**
   * Set from keepPresenterOnBackstack; the constructor only allows it together with e_3.
   */
  protected final boolean f;

  /**
   * View id that keys this view's InstanceCache entries. It is written to the bundle on save and
   * read back in onCreate.
   */
  protected String h_4;

  /**
   * Shared by every delegate; when true, the debug message strings below are built.
   */
  public static boolean i;

  private h_2<V, P, VS> a;

  /**
   * True when onStart must apply the ViewState and report onViewStateInstanceRestored instead of
   * onNewViewStateInstance.
   */
  private boolean b_4 = false;
  /**
   * True when the ViewState instance was kept in memory and the view was not rebuilt from a
   * bundle; passed to apply() and onViewStateInstanceRestored().
   */
  private boolean c = false;

  /**
   * True between onViewCreated and onDestroyView; onStart refuses to run without it.
   */
  private boolean g = false;

  /**
   * Creates a new delegate for an given fragment
   *
   * @param callback The MvpDelegate callback. The view/fragment that will use this delegate must
   * implement the {@link h_2} interface
   * @param keepPresenterOnOrientationChange true, if presenter should live and survive on screen
   * orientation changes
   */
  public f_2(Fragment fragment, h_2<V, P, VS> callback,
    boolean keepPresenterOnOrientationChange, boolean keepPresenterOnBackstack) {

    this.a = callback;

    if (callback == null) {
      throw new NullPointerException("MvpDelegateCallback is null!");
    }

    if (fragment == null) {
      throw new NullPointerException("Fragment is null!");
    }

    // Backstack keeping relies on the cache that only orientation keeping fills, so this
    // combination is rejected.
    if (!keepPresenterOnOrientationChange && keepPresenterOnBackstack) {
      throw new IllegalArgumentException(
        "It is not possible to keep the presenter on backstack, but NOT keep presenter through screen orientation changes. "
          + "Keep presenter on backstack also requires keep presenter through screen orientation changes to be enabled");
    }

    this.d = fragment;
    this.a = callback;
    this.e_3 = keepPresenterOnOrientationChange;
    this.f = keepPresenterOnBackstack;
  }

  /**
   * Every call to e() with e_3 set draws a new UUID, which replaces any h_4 read from the bundle.
   * Any ViewState cached afterwards goes under the new id.
   */
  private P e() {
    P presenter = a.createPresenter();
    if (presenter == null) {
      throw new NullPointerException(
        "Presenter returned from createPresenter() is null. Fragment is "
          + d);
    }

    if (e_3) {
      this.h_4 = UUID.randomUUID().toString();
      InstanceCache.putPresenter(g(), h_4, presenter);
    }
    return presenter;
  }

  /**
   * Caches under h_4, so this must run after e() has set the id.
   */
  private VS f() {
    VS viewState = a.createViewState();
    if (viewState == null) {
      throw new NullPointerException("ViewState returned from createViewState() is null. Fragment is " + d);
    }

    if (e_3) {
      InstanceCache.putViewState(g(), h_4, viewState);
    }

    return viewState;
  }

  /**
   * Throws rather than returning null, so cache calls never run against a detached fragment.
   */
  private Activity g() {
    final FragmentActivity activity = d.getActivity();
    if (activity == null) {
      throw new NullPointerException(
        "Activity returned by Fragment.getActivity() is null. Fragment is " + d);
    }
    return activity;
  }

  /**
   * Reuses the presenter cached for h_4 when there is one. Otherwise it creates a new one, which
   * also assigns a fresh h_4.
   */
  private P h() {

    if (e_3) {
      // Check that here is a presenter

      if (h_4 != null) {
        P presenter = (P) InstanceCache.getPresenter(g(),
          h_4);
        if (presenter != null) {

          if (i) {
            String msg = "Reused presenter " + presenter + " for view " + a.getMvpView();
          }

          return presenter;
        }
      }

      // We don't have a presenter for the view id: this should only
      // happen if Android killed our process therefore our cached map might be empty

      P presenter = e();

      if (i) {
        String msg = "No presenter found although view Id was here: " + h_4
          + ". Most likely this was caused by a process death. New Presenter created"
          + presenter + " for view " + a.getMvpView();
      }

      return presenter;
    } else {
      // Keeping presenter is disabled.
      // Here we create a new Presenter instance
      P presenter = e();

      if (i) {
        String msg = "New presenter " + presenter + " for view " + a.getMvpView();
      }

      return presenter;
    }
  }

  /**
   * Lookup order is in-memory cache, then bundle, then a fresh instance. Each outcome sets b_4 and
   * c to match. If h() just made a new presenter, h_4 is new and the cache lookup misses.
   */
  private VS i(Bundle savedState) {
    Objects.requireNonNull(savedState,
      "Bundle is null. This should never be the case"
        + "Please report this issue at https://github.com/example-dev/mosby/issues");

    // From onCreate this holds, because h() runs first and assigns an id when none was read.
    Objects.requireNonNull(h_4,
      "The (internal) Mosby View id is null although bundle is not null. This should never be the case while restoring "
        + "ViewState instance. Please report this issue at https://github.com/example-dev/mosby/issues");

    // Check for a cached ViewState instance that has survived an orientation change
    VS viewState = (VS) InstanceCache.getViewState(d.getActivity(), h_4);

    if (viewState != null) {

      // We have a retained ViewState from a previous orientation change, so we don't need to restore the ViewState from Bundle
      b_4 = true;
      c = true;

      if (i) {
        String msg = "ViewState reused from Mosby internal cache for view: " + a.getMvpView() + " viewState: "
          + viewState;
      }

      return viewState;
    }

    // We need to create the ViewState from scratch
    viewState = a.createViewState();
    if (viewState == null) {
      throw new NullPointerException("ViewState returned from createViewState() is null! MvpView that has returned "
        + "null as ViewState is: " + a.getMvpView());
    }

    // Check for restoring it from bundle?
    if (viewState instanceof RestorableViewState) {

      // A null result means the bundle held no usable state, so the code falls through to the
      // plain new instance.
      VS restoredViewState = (VS) ((RestorableViewState) viewState).restoreInstanceState(savedState);

      if (restoredViewState != null) {
        // Restored it from bundle
        b_4 = true;
        c = false;

        if (e_3) {
          InstanceCache.putViewState(g(), h_4, restoredViewState);
        }

        if (i) {
          String msg = "Recreated ViewState from bundle for view: " + a.getMvpView() + " viewState: "
            + restoredViewState;
        }

        return restoredViewState;
      }
    }

    // Restoring not possible. Use the ViewState without any restoring
    b_4 = false;
    c = false;

    if (e_3) {
      InstanceCache.putViewState(g(), h_4, viewState);
    }

    if (i) {
      String msg = "Created a new ViewState instance for view: " + a.getMvpView() + " viewState: " + viewState;
    }

    return viewState;
  }

  @Override
  public void c(View view, Bundle savedInstanceState) {
    g = true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Restoring is attempted only when a bundle exists and keeping is on. Every other case gets a
    // fresh presenter and ViewState.
    if (savedInstanceState != null && e_3) {
      h_4 = savedInstanceState.getString("com.example.mosby3.fragment.mvp.id");

      if (i) {
        String msg = "MosbyView ID = " + h_4 + " for MvpView: " + a.getMvpView();
      }

      // h() must run before i(): it may replace h_4, and i() looks up the cache by that id.
      P presenter = h();
      a.setPresenter(presenter);
      VS viewState = i(savedInstanceState);
      a.setViewState(viewState);
    } else {
      P presenter = e();
      a.setPresenter(presenter);
      VS viewState = f();
      a.setViewState(viewState);
    }
  }

  @Override
  public void onDestroyView() {
    g = false;
  }

  @Override
  public void d(Bundle savedInstanceState) {
    // Nothing to do here.
  }

  @Override
  public void a(Activity activity) {
    // Nothing to do here.
  }

  @Override
  public void b() {
  }

  @Override
  public void onStart() {

    // A presenter needs a view; onViewCreated must have been forwarded to c().
    if (!g) {
      throw new IllegalStateException("It seems that you are using " + a.getClass().getCanonicalName()
        + " as headless (UI less) fragment (because onViewCreated() has not been called or maybe "
        + "delegation misses that part). Having a Presenter without a View (UI) doesn't make sense. "
        + "Simply use an usual fragment instead of an MvpFragment if you want to use a UI less Fragment");
    }

    if (b_4) {

      VS viewState = a.getViewState();
      V view = a.getMvpView();

      if (viewState == null) {
        throw new NullPointerException("ViewState returned from getViewState() is null! MvpView " + view);
      }

      // Restore UI state from internal cache or from bundle
      a.setRestoringViewState(true);
      viewState.apply(view, c);
      a.setRestoringViewState(false);
    }

    // The presenter is attached only after the restored state is applied, so it sees the view in
    // its final state.
    a.getPresenter().attachView(a.getMvpView());
    if (i) {
      String msg = "View" + a.getMvpView() + " attached to Presenter " + a.getPresenter();
    }

    // Only a bundle-restored instance (c false) is re-cached. A retained one is already in the
    // cache under h_4.
    if (b_4) {
      if (!c && e_3) {

        // storing was only necessary if View has been restored from bundle and was really recreated
        // (not only view state was retained). Otherwise we don't need to do it since we would store the same
        // instance again into our internal cache
        if (h_4 == null) {
          throw new IllegalStateException("The (internal) Mosby View id is null although bundle is not null. "
            + "This should never happen. This seems to be a Mosby internal error. Please report this issue "
            + "at https://github.com/example-dev/mosby/issues");
        }
        InstanceCache.putViewState(d.getActivity(), h_4, a.getViewState());
      }
      a.onViewStateInstanceRestored(c);
    } else {
      // No ViewState to restore
      a.onNewViewStateInstance();
    }
  }

  @Override
  public void onResume() {
    // Nothing to do here
  }

  @Override
  public void onPause() {
    // Nothing to do here
  }

  @Override
  public void onStop() {
    a.getPresenter().detachView();
    if (i) {
      String msg = "detached MvpView from Presenter. MvpView " + a.getMvpView() + "   "
        + "Presenter: " + a.getPresenter();
    }

    // The next onStart on the same instance reapplies the in-memory ViewState when keeping is on,
    // or reports a new one otherwise.
    if (e_3) {
      b_4 = true;
      c = true;
    } else {
      b_4 = false;
      c = false;
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {

    // The id is written when either keep flag is set, so the cache can be found again after
    // recreation.
    if ((e_3 || f) && outState != null) {
      // Needed for later restoring (maybe the process gets killed)
      outState.putString("com.example.mosby3.fragment.mvp.id", h_4);

      if (i) {
        String msg = "Saving MosbyViewId into Bundle. ViewId: " + h_4;
      }
    }

    boolean retainInstance = e.i(g(), d, e_3,
      f);

    VS viewState = a.getViewState();

    if (viewState == null) {
      throw new NullPointerException("ViewState returned from getViewState() is null! The MvpView "
        + "that has returned null in getViewState() is " + a.getMvpView());
    }
    // The ViewState is saved to the bundle only when e.i reports the instance is retained.
    if (retainInstance && viewState instanceof RestorableViewState) {
      ((RestorableViewState) viewState).saveInstanceState(outState);
    }
  }

  @Override
  public void onDestroy() {
    final Activity hostActivity = g();
    boolean retainingInstance = e.i(hostActivity, d,
      e_3, f);

    P presenter = a.getPresenter();

    // Unless the instance is retained, the presenter is destroyed and its cache entries dropped.
    if (!retainingInstance) {
      presenter.destroy();
      if (i) {
        String msg = "Presenter destroyed. MvpView " + a.getMvpView() + "   Presenter: "
          + presenter;
      }
    }

    if (!retainingInstance && h_4 != null) {

      // Remove the cached instances for this view id
      InstanceCache.remove(hostActivity, h_4);
    }
  }
}
