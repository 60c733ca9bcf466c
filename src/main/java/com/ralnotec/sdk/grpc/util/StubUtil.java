package com.ralnotec.sdk.grpc.util;

import com.ralnotec.sdk.grpc.GrpcLogger;

import io.grpc.stub.AbstractStub;
import io.grpc.stub.MetadataUtils;
import io.grpc.Metadata;

public class StubUtil {

    public static final String REQUEST_REDIRECT_KEY = "grps-Matches-Key";

    private static void logMessage(String message){
        GrpcLogger.log(StubUtil.class.getSimpleName(), message);
    }

    /**
     * Puts key under REQUEST_REDIRECT_KEY in a fresh Metadata built on each call, and returns whatever
     * MetadataUtils.a gives back.
     */
    public static <T extends AbstractStub<T>> T attachRedirectKeyToStub(T stub, String key){
        logMessage("attachRedirectKeyToStub()");
        Metadata header = new Metadata();
        header.put(Metadata.Key.of(REQUEST_REDIRECT_KEY, Metadata.ASCII_STRING_MARSHALLER), key);
        return MetadataUtils.attachHeaders(stub ,header);
    }
}
