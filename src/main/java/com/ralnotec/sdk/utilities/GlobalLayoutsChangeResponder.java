/*
 * Turns layout passes of an Android View into a stream of its height in pixels. The static factory
 * builds a new responder on each call, which registers a global layout listener on the view. Each
 * layout pass reads the height and feeds positive values into heightSubject. The returned stream
 * passes only the first value in each two-second window and applies the scheduler's IO-to-main
 * transformer.
 */
package com.ralnotec.sdk.utilities;

import android.view.View;

import com.ralnotec.rx.RxSchedulersAbstractBase;
import com.ralnotec.sdk.NucleiApplication;

import j.d.k0.b;
import j.d.n_2;

import java.util.concurrent.TimeUnit;

public class GlobalLayoutsChangeResponder {

    private int mHeightPx;

    private View view;
    private b<Integer> heightSubject;
    private RxSchedulersAbstractBase rxSchedular;

    private GlobalLayoutsChangeResponder(View view) {
        this.view = view;
        this.heightSubject = b.d();
        this.rxSchedular = NucleiApplication.getInstance().getComponent().getRxSchedular();
        subscribeToViewHeightChange();
    }

    private void updateHeight() {
        mHeightPx = this.view.getHeight();
        // Zero heights, as seen before the view is laid out, are not emitted.
        if (mHeightPx > 0) {
            heightSubject.onNext(mHeightPx);
        }
    }

    private n_2<Integer> getHeightObservable() {
        return heightSubject.hide().throttleFirst(2, TimeUnit.SECONDS)
                .compose(rxSchedular.getIOToMainTransformer());
    }

    public static n_2<Integer> getViewHeightChangeObservable(View view) {
        return new GlobalLayoutsChangeResponder(view).getHeightObservable();
    }

    private void subscribeToViewHeightChange() {
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            updateHeight();
        });
    }
}
