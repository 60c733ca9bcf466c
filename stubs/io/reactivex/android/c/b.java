// Stand-in for the app's shrunk copy of RxAndroid's HandlerScheduler; hands on to the served RxAndroid 2.1.1.
package io.reactivex.android.c;

import android.os.Handler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import j.d.v;

/** HandlerScheduler (shrunk name): runs work on the handler's looper. */
final class b extends v {
    b(Handler handler, boolean async) {
        super(AndroidSchedulers.from(handler.getLooper(), async));
    }
}
