package com.ralnotec.archbase.fragment;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;

import j.d.n_2;
import j.d.t;

/**
 * Interface implemented by fragments that provides their own lifecycle.
 */
public interface FragmentLifecycleProvider {

    /**
     * Returns the fragment's lifecycle.
     *
     * @return the fragment's lifecycle
     */
    @NonNull
    @CheckResult
    n_2<FragmentEvent> lifecycle();

    /**
     * Binds a source to the fragment's lifecycle.
     *
     * @param <T> the value type
     * @return the new transformer instance
     */
    @NonNull
    @CheckResult
    <T> t<? super T, ? extends T> bindToLifecycle();

    /**
     * Binds the source sequence until the given fragment event happens.
     *
     * @param event the fragment event that indicates the end of the sequence.
     * @param <T>   the value type
     * @return the new transformer instance
     */
    @NonNull
    @CheckResult
    <T> t<? super T, ? extends T> bindUntilEvent(@NonNull FragmentEvent event);
}
