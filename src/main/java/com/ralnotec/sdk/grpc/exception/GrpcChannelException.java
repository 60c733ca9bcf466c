package com.ralnotec.sdk.grpc.exception;

/** A gRPC channel was asked for in a way the factory can't build. */
public class GrpcChannelException extends RuntimeException {
    public GrpcChannelException(String message) {
        super(message);
    }
}
