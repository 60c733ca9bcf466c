/*
 * Gives every client call a deadline of GrpcConstants.DEADLINE_RPC_IN_SEC seconds, counted from
 * when interceptCall runs, logs the resulting call options and method name, and creates the call
 * on the next channel with them.
 */
package com.ralnotec.sdk.grpc.interceptor;

import com.ralnotec.sdk.grpc.GrpcConstants;
import com.ralnotec.sdk.grpc.GrpcLogger;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.MethodDescriptor;

import java.util.concurrent.TimeUnit;

public class DeadlineInterceptor implements ClientInterceptor {

    private void log(String message){
        GrpcLogger.log(this,message);
    }
    /**
     * Intercepts all the entry  of the call. Adds a deadline of
     * {@link GrpcConstants#DEADLINE_RPC_IN_SEC} seconds to each call.
     */
    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(MethodDescriptor<ReqT, RespT> method, CallOptions callOptions, Channel channel) {
        // withDeadlineAfter returns a new CallOptions rather than changing the given one, and
        // replaces any deadline already set in it.
        CallOptions callOptionsWithDeadline =
                callOptions.withDeadlineAfter(GrpcConstants.DEADLINE_RPC_IN_SEC, TimeUnit.SECONDS);
        log(String.format( "DEADLINE DURATION set to : %d sec, UPDATED CallOptions: %s, METHOD NAME: %s",GrpcConstants.DEADLINE_RPC_IN_SEC, callOptionsWithDeadline, method.getFullMethodName()));
        ClientCall<ReqT, RespT> call = channel.newCall(method, callOptionsWithDeadline);
        return call;
    }
}
