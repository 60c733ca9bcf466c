/*
 * Narrow component view that exposes only the landing presenter, an accessor Graph also declares.
 */
package com.ralnotec.sdk.dagger.component;

import com.ralnotec.sdk.landing.presenter.LandingPresenter;

public interface ModuleComponent {
    LandingPresenter provideLandingPresenter();
}
