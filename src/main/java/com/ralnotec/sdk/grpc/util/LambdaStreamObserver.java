/*
 * Forwards each StreamObserver event straight to the lambda stored for it, and keeps no state
 * beyond the three fields. The shorter constructors fill in defaults. Completion becomes
 * Runnables.doNothing(). When only onNext is given, errors are wrapped in
 * OnErrorNotImplementedException and thrown from onError, so an unhandled stream failure surfaces
 * instead of being dropped.
 */
package com.ralnotec.sdk.grpc.util;

import com.google.common.util.concurrent.Runnables;

import io.grpc.stub.StreamObserver;

import java.util.function.Consumer;

/**
 * Adapts plain lambdas to StreamObserver. Each action must be non-null, or the matching event throws
 * NullPointerException.
 */
public class LambdaStreamObserver<T> implements StreamObserver<T> {

    private Consumer<T> onNextAction;
    private Consumer<Throwable> onErrorAction;
    private Runnable onCompleteAction;


    public LambdaStreamObserver(Consumer<T> onNext, Consumer<Throwable> onError, Runnable onComplete) {
        onNextAction = onNext;
        onErrorAction = onError;
        onCompleteAction = onComplete;
    }

    @Override
    public void onCompleted() {
        onCompleteAction.run();
    }

    @Override
    public void onError(Throwable t) {
        onErrorAction.accept(t);
    }

    @Override
    public void onNext(T value) {
        onNextAction.accept(value);
    }

    public LambdaStreamObserver(Consumer<T> onNext, Consumer<Throwable> onError) {
        this(onNext, onError, Runnables.doNothing());
    }

    public LambdaStreamObserver(Consumer<T> onNext) {
        this(onNext, e -> rethrowUnhandledError(e), Runnables.doNothing());
    }


    private static void rethrowUnhandledError(Throwable throwable) {
        throw new OnErrorNotImplementedException(throwable);
    }


    /**
     * Only rethrowUnhandledError can create it, because the constructor is private; the cause's
     * message is reused and the cause is kept, so getCause() returns the original error.
     */
    public static final class OnErrorNotImplementedException extends RuntimeException {

        private OnErrorNotImplementedException(Throwable e) {
            super(e.getMessage(), e);
        }
    }


}
