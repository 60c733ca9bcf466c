// Stand-in for Mosby 3.1.1's mvp-common MvpPresenter (served as com.hannesdorfmann.mosby3:mvp-common:3.1.1, not yet on
// the build's class path; the lead may add that jar and drop this file).
package com.hannesdorfmann.mosby3.mvp;

/** The presenter of an MVP triple. */
public interface MvpPresenter<V extends MvpView> {
    void attachView(V view);

    @Deprecated
    void detachView(boolean retainInstance);

    void detachView();

    void destroy();
}
