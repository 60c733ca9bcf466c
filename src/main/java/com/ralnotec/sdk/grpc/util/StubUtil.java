package com.ralnotec.sdk.grpc.util;

import com.ralnotec.sdk.grpc.GrpcLogger;

import j.a.u1.d;
import j.a.u1.i_2;
import j.a.v0;

public class StubUtil {

    public static final String REQUEST_REDIRECT_KEY = "grps-Matches-Key";

    private static void logMessage(String message){
        GrpcLogger.log(StubUtil.class.getSimpleName(), message);
    }

    /**
     * Puts key under REQUEST_REDIRECT_KEY in a fresh v0 built on each call, and returns whatever
     * i_2.a gives back.
     */
    public static <T extends d<T>> T attachRedirectKeyToStub(T stub, String key){
        logMessage("attachRedirectKeyToStub()");
        v0 header = new v0();
        header.n(v0.f_2.e(REQUEST_REDIRECT_KEY, v0.c), key);
        return i_2.a(stub ,header);
    }
}
