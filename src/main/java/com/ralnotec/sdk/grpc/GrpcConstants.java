package com.ralnotec.sdk.grpc;

/**
 * Settings shared by the SDK's gRPC calls.
 */
public class GrpcConstants {
    /**
     * Every call is given up after this many seconds.
     */
    public static final long DEADLINE_RPC_IN_SEC = 30;
}
