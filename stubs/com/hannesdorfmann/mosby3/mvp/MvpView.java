// Stand-in for Mosby 3.1.1's mvp-common MvpView (served as com.hannesdorfmann.mosby3:mvp-common:3.1.1, not yet on the
// build's class path; the lead may add that jar and drop this file).
package com.hannesdorfmann.mosby3.mvp;

/** The view of an MVP triple. */
public interface MvpView {
}
