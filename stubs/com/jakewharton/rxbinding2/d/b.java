// Stand-in for the app's shrunk copy of RxBinding 2 (com.jakewharton.rxbinding2.widget.RxTextView);
// hands on to the served rxbinding 2.2.0.
package com.jakewharton.rxbinding2.d;

import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;

/** RxTextView (shrunk name). */
public final class b {
    private b() { }

    /** afterTextChangeEvents */
    public static Observable<c> a(TextView view) {
        return RxTextView.afterTextChangeEvents(view).map(c::new);
    }
}
