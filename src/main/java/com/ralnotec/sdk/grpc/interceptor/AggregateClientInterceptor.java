/*
 * Combines several client interceptors into one, so a channel that takes a single interceptor can
 * run a whole list. Each call wraps the incoming channel in one InterceptorChannel layer per
 * interceptor, built from the list in reverse, so the first interceptor in the list is outermost
 * and handles the call first.
 */
package com.ralnotec.sdk.grpc.interceptor;

import com.google.android.gms.common.internal.Preconditions;
import com.google.common.collect.Lists;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.ClientCall;
import io.grpc.ClientInterceptor;
import io.grpc.MethodDescriptor;

import java.util.Arrays;
import java.util.List;

public class AggregateClientInterceptor implements ClientInterceptor {

    private final List<ClientInterceptor> interceptors;

    public AggregateClientInterceptor(ClientInterceptor... interceptors) {
        this(Arrays.asList(Preconditions.checkNotNull(interceptors, "interceptors")));
    }

    public AggregateClientInterceptor(List<ClientInterceptor> interceptors) {
        Preconditions.checkNotNull(interceptors, "interceptors");
        // An empty list is refused with IllegalArgumentException, so every aggregate wraps at
        // least one layer.
        Preconditions.checkArgument(interceptors.size() > 0,
                "AggregateClientInterceptor requires at least one inner ClientInterceptor.");
        this.interceptors = interceptors;
    }

    @Override
    public <ReqT, RespT> ClientCall<ReqT, RespT> interceptCall(
            MethodDescriptor<ReqT, RespT> method, CallOptions callOptions, Channel next) {
        // With the list [A, B], B wraps the original channel first and A wraps that, so newCall
        // reaches A, which passes on to B, then the original channel.
        for (ClientInterceptor interceptor : Lists.reverse(interceptors)) {
            next = new InterceptorChannel(next, interceptor);
        }
        return next.newCall(method, callOptions);
    }

    private static final class InterceptorChannel extends Channel {
        private final Channel nextChannel;
        private final ClientInterceptor interceptor;

        private InterceptorChannel(Channel nextChannel, ClientInterceptor interceptor) {
            this.nextChannel = nextChannel;
            this.interceptor = Preconditions.checkNotNull(interceptor, "interceptor");
        }

        @Override public String authority() {
            return nextChannel.authority();
        }

        @Override
        public <ReqT, RespT> ClientCall<ReqT, RespT> newCall(
                MethodDescriptor<ReqT, RespT> method, CallOptions callOptions) {
            return interceptor.interceptCall(method, callOptions, nextChannel);
        }
    }
}
