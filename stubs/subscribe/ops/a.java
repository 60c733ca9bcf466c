// Stand-in for the app's shrunk copy of an RxJava subject (subscribe.ops.a): hands each value on to an
// RxJava 2 PublishSubject.
package subscribe.ops;

import io.reactivex.subjects.PublishSubject;

public class a<T> {
    private final PublishSubject<T> subject = PublishSubject.create();

    public void onNext(T value) {
        subject.onNext(value);
    }
}
