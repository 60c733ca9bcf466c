/*
 * Provides the client stubs and server binding for a single unary gRPC call that takes a
 * FlightDetailsRequest and returns a FlightDetailsResponse. One lazily built method descriptor
 * names the call under SERVICE_NAME and marshals both messages with protobuf-lite, and every stub
 * and the server binding use that same descriptor. Clients choose a stub over a Channel: async
 * with a StreamObserver, blocking, or ListenableFuture. Each stub sends through the shared
 * descriptor with its own CallOptions. On the server, a subclass of DetailsServiceImplBase
 * overrides getFlightDetails, and bindService routes incoming calls through MethodHandlers, by
 * numeric id, to that override.
 */
package com.ralnotec.flight.v1;

import com.google.common.util.concurrent.ListenableFuture;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

public final class DetailsServiceGrpc {

    private DetailsServiceGrpc() {}

    public static final String SERVICE_NAME = "com.torverio.flights.v1.DetailsService";

    // Static method descriptors that strictly reflect the proto.
    private static volatile MethodDescriptor<FlightDetailsRequest,
            FlightDetailsResponse> getGetFlightDetailsMethod;

    public static MethodDescriptor<FlightDetailsRequest,
            FlightDetailsResponse> getGetFlightDetailsMethod() {
        // The volatile field is read once into this local, so the usual path costs a single
        // volatile read. The second check inside the lock stops two threads from both building a
        // descriptor.
        MethodDescriptor<FlightDetailsRequest, FlightDetailsResponse> getGetFlightDetailsMethod;
        if ((getGetFlightDetailsMethod = DetailsServiceGrpc.getGetFlightDetailsMethod) == null) {
            synchronized (DetailsServiceGrpc.class) {
                if ((getGetFlightDetailsMethod = DetailsServiceGrpc.getGetFlightDetailsMethod) == null) {
                    // The full name is SERVICE_NAME and "getFlightDetails" joined with a slash.
                    // Each marshaller is given its message's default instance as the prototype to
                    // parse into. The field is written only with the finished descriptor, so no
                    // thread sees a partial one.
                    DetailsServiceGrpc.getGetFlightDetailsMethod = getGetFlightDetailsMethod =
                            MethodDescriptor.<FlightDetailsRequest, FlightDetailsResponse>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getFlightDetails"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoLiteUtils.marshaller(
                                            FlightDetailsRequest.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoLiteUtils.marshaller(
                                            FlightDetailsResponse.getDefaultInstance()))
                                    .build();
                }
            }
        }
        return getGetFlightDetailsMethod;
    }

    /**
     * Creates a new async stub that supports all call types for the service
     */
    public static DetailsServiceStub newStub(Channel channel) {
        // The factory lets the library create this stub now and build copies of it later when
        // options change.
        return AbstractAsyncStub.newStub(
                new AbstractStub.StubFactory<DetailsServiceStub>() {
                    @Override
                    public DetailsServiceStub newStub(Channel channel, CallOptions callOptions) {
                        return new DetailsServiceStub(channel, callOptions);
                    }
                },
                channel);
    }

    /**
     * Creates a new blocking-style stub that supports unary and streaming output calls on the service
     */
    public static DetailsServiceBlockingStub newBlockingStub(
            Channel channel) {
        return AbstractBlockingStub.newStub(
                new AbstractStub.StubFactory<DetailsServiceBlockingStub>() {
                    @Override
                    public DetailsServiceBlockingStub newStub(
                            Channel channel, CallOptions callOptions) {
                        return new DetailsServiceBlockingStub(channel, callOptions);
                    }
                },
                channel);
    }

    /**
     * Creates a new ListenableFuture-style stub that supports unary calls on the service
     */
    public static DetailsServiceFutureStub newFutureStub(
            Channel channel) {
        return AbstractFutureStub.newStub(
                new AbstractStub.StubFactory<DetailsServiceFutureStub>() {
                    @Override
                    public DetailsServiceFutureStub newStub(Channel channel, CallOptions callOptions) {
                        return new DetailsServiceFutureStub(channel, callOptions);
                    }
                },
                channel);
    }

    /**
     * Subclasses supply the real handler. A subclass that does not override getFlightDetails
     * answers every call with an UNIMPLEMENTED status.
     */
    public static abstract class DetailsServiceImplBase {

        public void getFlightDetails(FlightDetailsRequest request,
                                     StreamObserver<FlightDetailsResponse> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(getGetFlightDetailsMethod(), responseObserver);
        }

        /**
         * This method is final so the routing stays fixed. It wraps this object in MethodHandlers
         * with METHODID_GET_FLIGHT_DETAILS, so calls to the descriptor reach the overridden
         * getFlightDetails.
         */
        public final ServerServiceDefinition bindService() {
            return ServerServiceDefinition.builder(getServiceDescriptor())
                    .addMethod(
                            getGetFlightDetailsMethod(),
                            ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            FlightDetailsRequest,
                                            FlightDetailsResponse>(
                                            this, METHODID_GET_FLIGHT_DETAILS)))
                    .build();
        }
    }

    public static final class DetailsServiceStub extends AbstractAsyncStub<DetailsServiceStub> {
        private DetailsServiceStub(
                Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * The library calls this to get a new stub with changed options, such as a deadline, and
         * leaves the current stub unchanged.
         */
        @Override
        protected DetailsServiceStub build(
                Channel channel, CallOptions callOptions) {
            return new DetailsServiceStub(channel, callOptions);
        }

        public void getFlightDetails(FlightDetailsRequest request,
                                     StreamObserver<FlightDetailsResponse> responseObserver) {
            // The call starts and this method returns at once. The response, or the failure
            // status, arrives later through responseObserver.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetFlightDetailsMethod(), getCallOptions()), request, responseObserver);
        }
    }

    public static final class DetailsServiceBlockingStub extends AbstractBlockingStub<DetailsServiceBlockingStub> {
        private DetailsServiceBlockingStub(
                Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected DetailsServiceBlockingStub build(
                Channel channel, CallOptions callOptions) {
            return new DetailsServiceBlockingStub(channel, callOptions);
        }

        public FlightDetailsResponse getFlightDetails(FlightDetailsRequest request) {
            // Blocks the calling thread until the response arrives. A failed call surfaces as a
            // StatusRuntimeException.
            return ClientCalls.blockingUnaryCall(
                    getChannel(), getGetFlightDetailsMethod(), getCallOptions(), request);
        }
    }

    public static final class DetailsServiceFutureStub extends AbstractFutureStub<DetailsServiceFutureStub> {
        private DetailsServiceFutureStub(
                Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected DetailsServiceFutureStub build(
                Channel channel, CallOptions callOptions) {
            return new DetailsServiceFutureStub(channel, callOptions);
        }

        public ListenableFuture<FlightDetailsResponse> getFlightDetails(
                FlightDetailsRequest request) {
            // The returned future completes with the response or fails with the call's status.
            // Cancelling it cancels the call.
            return ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetFlightDetailsMethod(), getCallOptions()), request);
        }
    }

    /**
     * This id ties bindService to the switch in MethodHandlers.invoke, so both must use the same
     * value.
     */
    private static final int METHODID_GET_FLIGHT_DETAILS = 0;

    /**
     * One handler type implements both the unary and the client-streaming interfaces. Only the
     * unary path maps to a method here.
     */
    private static final class MethodHandlers<Req, Resp> implements
            ServerCalls.UnaryMethod<Req, Resp>,
            ServerCalls.ClientStreamingMethod<Req, Resp> {
        private final DetailsServiceImplBase serviceImpl;
        private final int methodId;

        MethodHandlers(DetailsServiceImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Req request, StreamObserver<Resp> responseObserver) {
            // An id with no case means bindService and this switch disagree, so it fails hard
            // instead of dropping the call.
            switch (methodId) {
                case METHODID_GET_FLIGHT_DETAILS:
                    serviceImpl.getFlightDetails((FlightDetailsRequest) request,
                            (StreamObserver<FlightDetailsResponse>) responseObserver);
                    break;
                default:
                    throw new AssertionError();
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public StreamObserver<Req> invoke(
                StreamObserver<Resp> responseObserver) {
            // No client-streaming method exists, so every id falls to default and throws.
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }

    private static volatile ServiceDescriptor serviceDescriptor;

    /**
     * Uses the same cached, double-checked build as the method descriptor. The result lists the
     * one method, and bindService passes it to the server definition.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (DetailsServiceGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
                            .addMethod(getGetFlightDetailsMethod())
                            .build();
                }
            }
        }
        return result;
    }
}
