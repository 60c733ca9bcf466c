/*
 * Exposes gRPC stream callbacks as an n_2: every onNext, onError and onCompleted is passed to the
 * single b instance. Both getters return subject.hide(); one also composes the IO-to-main
 * transformer from the given scheduler base.
 */
package com.ralnotec.sdk.grpc.util;

import com.ralnotec.rx.RxSchedulersAbstractBase;

import io.grpc.stub.StreamObserver;
import j.d.k0.b;
import j.d.n_2;

public class RxStreamObserver<T> implements StreamObserver<T> {

    private b<T> subject = b.d();

    public  n_2<T> getObservableIoToMain(RxSchedulersAbstractBase rxSchedulersAbstractBase){
        return subject.hide().compose(rxSchedulersAbstractBase.getIOToMainTransformer());
    }


    public n_2<T> getObservalbe(){
        return subject.hide();
    }

    @Override
    public void onCompleted() {
        subject.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        subject.onError(t);
    }

    @Override
    public void onNext(T value) {
        subject.onNext(value);
    }
}
