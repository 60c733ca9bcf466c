/*
 * Supplies HelpCategoryPresenter instances; each get() builds a new presenter. create() returns
 * one shared factory, built lazily on first use through the holder class.
 */
package com.ralnotec.sdk.helpsupport.category;

import javax.inject.Provider;

public final class HelpCategoryPresenter_Factory implements Provider<HelpCategoryPresenter> {
    @Override
    public HelpCategoryPresenter get() {
        return newInstance();
    }

    private static final class InstanceHolder {
        private static final HelpCategoryPresenter_Factory INSTANCE = new HelpCategoryPresenter_Factory();
    }

    public static HelpCategoryPresenter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static HelpCategoryPresenter newInstance() {
        return new HelpCategoryPresenter();
    }
}
