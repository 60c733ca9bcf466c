package com.ralnotec.sdk.grpc;

import com.ralnotec.sdk.utilities.Logger;

/**
 * Logs the SDK's gRPC traffic under the tag of the class that saw it.
 */
public class GrpcLogger {

    public static void log(Object source, String message) {
        Logger.log("grpc " + source.getClass().getSimpleName(), message);
    }

    public static void log(String tag, String message) {
        Logger.log("grpc " + tag, message);
    }
}
