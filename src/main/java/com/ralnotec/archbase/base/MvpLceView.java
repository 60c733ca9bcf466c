/*
 * View contract that gives the activity one view for each of its six states.
 */
package com.ralnotec.archbase.base;

import android.view.View;

public interface MvpLceView<T> extends BaseMvpLceView<T> {
    View getLoadingView();
    View getNoContentView();
    View getContentView();
    View getErrorView();
    View getCacheContentView();
    View getNetworkErrorView();
}
