package com.ralnotec.archbase.base;

/**
 * Lce view that identifies its state views by id
 */

public interface MvpLceIdView<T> extends BaseMvpLceView<T> {
    /**
     * Gives view ids. Unlike MvpLceView, there is no cached content id.
     */
    int getLoadingViewId();
    int getNoContentViewId();
    int getContentViewId();
    int getErrorViewId();
    int getNetworkErrorViewId();
}
