/*
 * Turns androidx application lifecycle callbacks into ApplicationLifecycleEvent values and passes
 * each one to onNext on the subject field.
 */
package com.peltara.commonclient.lifecycle.application.internal;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.peltara.commonclient.lifecycle.event.ApplicationLifecycleEvent;

import subscribe.ops.a;

public class ApplicationLifecycleImpl implements LifecycleObserver {

    private a<ApplicationLifecycleEvent> subject;

    /**
     * Only create, start and stop are handled, mapping to CREATED, STARTED and STOPPED; resume,
     * pause and destroy produce no event.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        subject.onNext(ApplicationLifecycleEvent.of(ApplicationLifecycleEvent.EventType.CREATED));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        subject.onNext(ApplicationLifecycleEvent.of(ApplicationLifecycleEvent.EventType.STARTED));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        subject.onNext(ApplicationLifecycleEvent.of(ApplicationLifecycleEvent.EventType.STOPPED));
    }
}
