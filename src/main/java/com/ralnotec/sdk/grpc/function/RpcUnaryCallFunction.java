package com.ralnotec.sdk.grpc.function;

/** One blocking unary gRPC call, run when the observable is subscribed. */
public interface RpcUnaryCallFunction<T> {
    T apply() throws Throwable;
}
