package com.ralnotec.archbase.activity;

import j.d.n_2;
import j.d.t;

/**
 * Provides the activity lifecycle as a stream and transformers bound to it
 */
public interface ActivityLifecycleProvider {

    /**
     * Both bind methods are generic per call, so one provider serves streams of any element type.
     */
    n_2<ActivityEvent> lifecycle();

    <T> t<? super T, ? extends T> bindUntilEvent(ActivityEvent event);

    <T> t<? super T, ? extends T> bindToLifecycle();

}
