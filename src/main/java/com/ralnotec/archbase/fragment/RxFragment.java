/*
 * Reports each lifecycle step of an androidx fragment to a stream, so that subscriptions can be
 * ended at a chosen step. Each callback pushes its event into lifecycleSubject. Start-side events
 * go after the super call and stop-side ones before it, so a stream bound to PAUSE, STOP,
 * DESTROY_VIEW or DESTROY ends while the fragment is still in that state.
 */
package com.ralnotec.archbase.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import j.d.k0.a;
import j.d.n_2;
import j.d.t;

/** A fragment that tells its lifecycle events, so streams can end with it. */
public abstract class RxFragment extends Fragment implements FragmentLifecycleProvider {

    /**
     * The single source for lifecycle() and both bind methods; only this class pushes events into
     * it.
     */
    private final a<FragmentEvent> lifecycleSubject = a.d();

    @NonNull
    @Override
    public final n_2<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public final <T> t<? super T, ? extends T> bindUntilEvent(@NonNull FragmentEvent event) {
        // The returned function cuts the upstream off with takeUntil once the lifecycle emits the
        // given event; every other event is filtered out.
        return upstream -> n_2.w(upstream.unwrap().takeUntil(lifecycleSubject.unwrap().filter(e -> e == event)));
    }

    @NonNull
    @Override
    public final <T> t<? super T, ? extends T> bindToLifecycle() {
        // Same as bindUntilEvent(DESTROY), so a stream bound while the view exists outlives
        // DESTROY_VIEW.
        return upstream -> n_2.w(upstream.unwrap().takeUntil(lifecycleSubject.unwrap().filter(e -> e == FragmentEvent.DESTROY)));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sent after super, so subscribers hear of CREATE_VIEW once the view is in place.
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
