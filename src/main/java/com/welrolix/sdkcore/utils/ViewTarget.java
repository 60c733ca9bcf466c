package com.welrolix.sdkcore.utils;

import android.content.Context;
import android.view.View;

/**
 * An interface to represent some view to change it's content according to a result.
 */
public interface ViewTarget {

    View getView();

    Object update(Object t);

    default void clear() {}

    default Context getViewContext() {
        View view = getView();
        return view != null ? view.getContext() : null;
    }

    /**
     * Default implementations shared by {@link ViewTarget} implementers.
     */
    final class DefaultImpls {
        public static Context getContext(ViewTarget viewTarget) {
            android.view.View view = viewTarget.getView();
            return view != null ? view.getContext() : null;
        }

        public static void onRelease(ViewTarget viewTarget) {}
    }
}
