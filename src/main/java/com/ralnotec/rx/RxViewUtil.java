/*
 * Turns RxBinding view events into observables that rate-limit the events and deliver them on the
 * Android main thread. Click and touch streams use throttleFirst: the first event passes and the
 * rest are dropped for a window. Text streams drop their first item and then debounce. Each
 * overload with a delay lets the caller set that window instead of the default.
 */
package com.ralnotec.rx;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.jakewharton.rxbinding2.d.b;
import com.jakewharton.rxbinding2.d.c;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class RxViewUtil {

    /**
     * For example, clicks at 0, 400 and 1200 ms emit at 0 and 1200 ms, because the 400 ms click
     * falls inside the one-second window opened at 0.
     */
    public static Observable<Object> click(View view) {
        return RxView.clicks(view)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The delay here is in milliseconds, unlike the longClick overload, whose delay is in seconds.
     */
    public static Observable<Object> click(View view, long delay) {
        return RxView.clicks(view)
                .throttleFirst(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Subscribing attaches RxBinding's click listener in place of the view's own, and the no-op
     * consumer then swallows each click; the subscription is not returned, so the caller cannot
     * dispose it.
     */
    public static void disableClick(View viewText) {
        RxView.clicks(viewText)
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> { /**do nothing */ });
    }

    public static void disableClick(View viewText, long delay) {
        RxView.clicks(viewText)
                .throttleFirst(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> { /**do nothing */ });
    }


    /**
     * Long clicks are passed on without throttling; use the overload to add a window.
     */
    public static Observable<Object> longClick(View view) {
        return RxView.longClicks(view)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<Object> longClick(View view, int delayInSecond) {
        return RxView.longClicks(view)
                .throttleFirst(delayInSecond, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * debounce emits on RxJava's computation scheduler, so observeOn brings results back to the
     * main thread before views are touched. With the 200 ms window, changes less than 200 ms apart
     * yield only the last one.
     */
    public static Observable<c> textChange(EditText view) {
        return b.a(view)
                .skip(1)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<c> textChange(EditText view, long delay) {
        return b.a(view)
                .skip(1)
                .debounce(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The default touch window is 500 ms, half the default click window.
     */
    public static Observable<MotionEvent> touches(View view) {
        return RxView.touches(view)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<MotionEvent> touches(View view, long delay) {
        return RxView.touches(view)
                .throttleFirst(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }

}
