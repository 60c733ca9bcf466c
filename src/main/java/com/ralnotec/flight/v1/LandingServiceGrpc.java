/*
 * Defines the client and server bindings for a gRPC service with seven unary calls: app config,
 * airport search, nearby airports, popular and suggested cities, web check-in airlines and a fare
 * calendar. Each call's method descriptor is built on first use and cached in a volatile static
 * field, and the service descriptor collects all seven. Clients get a blocking, future or async
 * stub from a Channel, and each stub call passes the matching descriptor and its CallOptions to
 * ClientCalls. On the server, a subclass of the abstract base overrides the calls it serves, and
 * bindService maps each descriptor to a MethodHandlers instance whose integer id routes the
 * decoded request back to that override.
 */
package com.ralnotec.flight.v1;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.Empty;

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

/**
 * Static holder for the descriptors, stub factories and nested stub and base classes; it is never
 * instantiated.
 */
public final class LandingServiceGrpc {

    /**
     * Service name prefix for every method. generateFullMethodName joins it to a method name as
     * "service/method", so getConfig travels as SERVICE_NAME followed by "/getConfig", and client
     * and server must use the same string for calls to match.
     */
    public static final String SERVICE_NAME = "com.torverio.flights.v1.LandingService";
    /**
     * The METHODID constants are the switch keys in MethodHandlers.invoke. Each value must be
     * unique and must equal the literal that bindService passes for the same method, which uses 0
     * through 6 directly rather than these names.
     */
    private static final int METHODID_GET_AIRPORT_SEARCH_RESULTS = 2;
    private static final int METHODID_GET_CONFIG = 0;
    private static final int METHODID_GET_FARE_CALENDAR = 6;
    private static final int METHODID_GET_NEAR_BY_AIRPORT = 1;
    private static final int METHODID_GET_POPULAR_CITIES = 3;
    private static final int METHODID_GET_SUGGESTED_CITIES = 4;
    private static final int METHODID_GET_WEB_CHECK_IN_AIRLINES = 5;
    /**
     * Descriptor caches, null until their getter first runs. They are volatile so that the
     * double-checked locking in each getter shows other threads a fully built descriptor rather
     * than a half-published reference.
     */
    private static volatile MethodDescriptor<AirportSearchRequest, AirportSuggestionsResponse> getGetAirportSearchResultsMethod;
    private static volatile MethodDescriptor<ConfigRequest, ConfigResponse> getGetConfigMethod;
    private static volatile MethodDescriptor<FareCalendarRequest, FareCalendarResponse> getGetFareCalendarMethod;
    private static volatile MethodDescriptor<AirportSuggestionsRequest, NearByAirportResponse> getGetNearByAirportMethod;
    private static volatile MethodDescriptor<AirportSuggestionsRequest, AirportSuggestionsResponse> getGetPopularCitiesMethod;
    private static volatile MethodDescriptor<AirportSuggestionsRequest, AirportSuggestionsResponse> getGetSuggestedCitiesMethod;
    private static volatile MethodDescriptor<Empty, FlightsWebCheckinResponse> getGetWebCheckInAirlinesMethod;
    /**
     * Built once by getServiceDescriptor from all seven method descriptors and shared after that.
     */
    private static volatile ServiceDescriptor serviceDescriptor;

    private LandingServiceGrpc() {
    }

    /**
     * Double-checked lazy initialisation: the fast path reads the volatile field once, and only
     * when it is null does the thread lock the class object and check again, because another
     * thread may have built the descriptor while this one waited. Every getter and
     * getServiceDescriptor share this one lock, and Java monitors are reentrant, so
     * getServiceDescriptor can call these getters while already holding it.
     */
    public static MethodDescriptor<AirportSearchRequest, AirportSuggestionsResponse> getGetAirportSearchResultsMethod() {
        MethodDescriptor<AirportSearchRequest, AirportSuggestionsResponse> getAirportSearchResultsMethod = getGetAirportSearchResultsMethod;
        if (getAirportSearchResultsMethod == null) {
            synchronized (LandingServiceGrpc.class) {
                if (getGetAirportSearchResultsMethod == null) {
                    MethodDescriptor<AirportSearchRequest, AirportSuggestionsResponse> method;
                    MethodDescriptor.Builder<AirportSearchRequest, AirportSuggestionsResponse> b1 = MethodDescriptor.newBuilder();
                    // Unary means one request and one response; this matches the asyncUnaryCall
                    // handlers registered in bindService and the unary ClientCalls helpers used by
                    // every stub.
                    b1.setType(MethodDescriptor.MethodType.UNARY);
                    b1.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getAirportSearchResults"));
                    // Allows gRPC to sample RPCs of this method into its local tracing store.
                    b1.setSampledToLocalTracing(true);
                    // The protobuf-lite marshallers parse and serialize using the message's
                    // default instance; these types must match the builder's generic parameters,
                    // or decoding yields the wrong class and the casts in MethodHandlers.invoke
                    // fail.
                    b1.setRequestMarshaller(ProtoLiteUtils.marshaller(AirportSearchRequest.getDefaultInstance()));
                    b1.setResponseMarshaller(ProtoLiteUtils.marshaller(AirportSuggestionsResponse.getDefaultInstance()));
                    method = b1.build();
                    getGetAirportSearchResultsMethod = method;
                }
            }
        }
        // Reads the volatile field again instead of the local, so a thread that built the
        // descriptor under the lock returns the new value and not the stale null it saw first.
        return getGetAirportSearchResultsMethod;
    }

    /**
     * Same lazy pattern for the configuration call, which takes a ConfigRequest and returns a
     * ConfigResponse.
     */
    public static MethodDescriptor<ConfigRequest, ConfigResponse> getGetConfigMethod() {
        MethodDescriptor<ConfigRequest, ConfigResponse> getConfigMethod = getGetConfigMethod;
        if (getConfigMethod == null) {
            synchronized (LandingServiceGrpc.class) {
                if (getGetConfigMethod == null) {
                    MethodDescriptor<ConfigRequest, ConfigResponse> method;
                    MethodDescriptor.Builder<ConfigRequest, ConfigResponse> b1 = MethodDescriptor.newBuilder();
                    b1.setType(MethodDescriptor.MethodType.UNARY);
                    b1.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getConfig"));
                    b1.setSampledToLocalTracing(true);
                    b1.setRequestMarshaller(ProtoLiteUtils.marshaller(ConfigRequest.getDefaultInstance()));
                    b1.setResponseMarshaller(ProtoLiteUtils.marshaller(ConfigResponse.getDefaultInstance()));
                    method = b1.build();
                    getGetConfigMethod = method;
                }
            }
        }
        return getGetConfigMethod;
    }

    /**
     * Same lazy pattern for the fare calendar call; its method id is 6, the last one bindService
     * registers.
     */
    public static MethodDescriptor<FareCalendarRequest, FareCalendarResponse> getGetFareCalendarMethod() {
        MethodDescriptor<FareCalendarRequest, FareCalendarResponse> getFareCalendarMethod = getGetFareCalendarMethod;
        if (getFareCalendarMethod == null) {
            synchronized (LandingServiceGrpc.class) {
                if (getGetFareCalendarMethod == null) {
                    MethodDescriptor<FareCalendarRequest, FareCalendarResponse> method;
                    MethodDescriptor.Builder<FareCalendarRequest, FareCalendarResponse> b1 = MethodDescriptor.newBuilder();
                    b1.setType(MethodDescriptor.MethodType.UNARY);
                    b1.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getFareCalendar"));
                    b1.setSampledToLocalTracing(true);
                    b1.setRequestMarshaller(ProtoLiteUtils.marshaller(FareCalendarRequest.getDefaultInstance()));
                    b1.setResponseMarshaller(ProtoLiteUtils.marshaller(FareCalendarResponse.getDefaultInstance()));
                    method = b1.build();
                    getGetFareCalendarMethod = method;
                }
            }
        }
        return getGetFareCalendarMethod;
    }

    /**
     * Takes the same AirportSuggestionsRequest as the popular and suggested cities calls but
     * answers with a NearByAirportResponse instead of an AirportSuggestionsResponse.
     */
    public static MethodDescriptor<AirportSuggestionsRequest, NearByAirportResponse> getGetNearByAirportMethod() {
        MethodDescriptor<AirportSuggestionsRequest, NearByAirportResponse> getNearByAirportMethod = getGetNearByAirportMethod;
        if (getNearByAirportMethod == null) {
            synchronized (LandingServiceGrpc.class) {
                if (getGetNearByAirportMethod == null) {
                    MethodDescriptor<AirportSuggestionsRequest, NearByAirportResponse> method;
                    MethodDescriptor.Builder<AirportSuggestionsRequest, NearByAirportResponse> b1 = MethodDescriptor.newBuilder();
                    b1.setType(MethodDescriptor.MethodType.UNARY);
                    b1.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getNearByAirport"));
                    b1.setSampledToLocalTracing(true);
                    b1.setRequestMarshaller(ProtoLiteUtils.marshaller(AirportSuggestionsRequest.getDefaultInstance()));
                    b1.setResponseMarshaller(ProtoLiteUtils.marshaller(NearByAirportResponse.getDefaultInstance()));
                    method = b1.build();
                    getGetNearByAirportMethod = method;
                }
            }
        }
        return getGetNearByAirportMethod;
    }

    /**
     * Popular cities and suggested cities share both request and response types, so only the full
     * method name tells their descriptors apart on the wire.
     */
    public static MethodDescriptor<AirportSuggestionsRequest, AirportSuggestionsResponse> getGetPopularCitiesMethod() {
        MethodDescriptor<AirportSuggestionsRequest, AirportSuggestionsResponse> getPopularCitiesMethod = getGetPopularCitiesMethod;
        if (getPopularCitiesMethod == null) {
            synchronized (LandingServiceGrpc.class) {
                if (getGetPopularCitiesMethod == null) {
                    MethodDescriptor<AirportSuggestionsRequest, AirportSuggestionsResponse> method;
                    MethodDescriptor.Builder<AirportSuggestionsRequest, AirportSuggestionsResponse> b1 = MethodDescriptor.newBuilder();
                    b1.setType(MethodDescriptor.MethodType.UNARY);
                    b1.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getPopularCities"));
                    b1.setSampledToLocalTracing(true);
                    b1.setRequestMarshaller(ProtoLiteUtils.marshaller(AirportSuggestionsRequest.getDefaultInstance()));
                    b1.setResponseMarshaller(ProtoLiteUtils.marshaller(AirportSuggestionsResponse.getDefaultInstance()));
                    method = b1.build();
                    getGetPopularCitiesMethod = method;
                }
            }
        }
        return getGetPopularCitiesMethod;
    }

    /**
     * Same lazy pattern as popular cities; swapping the two method names would silently route each
     * client call to the other server handler.
     */
    public static MethodDescriptor<AirportSuggestionsRequest, AirportSuggestionsResponse> getGetSuggestedCitiesMethod() {
        MethodDescriptor<AirportSuggestionsRequest, AirportSuggestionsResponse> getSuggestedCitiesMethod = getGetSuggestedCitiesMethod;
        if (getSuggestedCitiesMethod == null) {
            synchronized (LandingServiceGrpc.class) {
                if (getGetSuggestedCitiesMethod == null) {
                    MethodDescriptor<AirportSuggestionsRequest, AirportSuggestionsResponse> method;
                    MethodDescriptor.Builder<AirportSuggestionsRequest, AirportSuggestionsResponse> b1 = MethodDescriptor.newBuilder();
                    b1.setType(MethodDescriptor.MethodType.UNARY);
                    b1.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getSuggestedCities"));
                    b1.setSampledToLocalTracing(true);
                    b1.setRequestMarshaller(ProtoLiteUtils.marshaller(AirportSuggestionsRequest.getDefaultInstance()));
                    b1.setResponseMarshaller(ProtoLiteUtils.marshaller(AirportSuggestionsResponse.getDefaultInstance()));
                    method = b1.build();
                    getGetSuggestedCitiesMethod = method;
                }
            }
        }
        return getGetSuggestedCitiesMethod;
    }

    /**
     * The request is protobuf Empty, so this call carries no input fields and the server only
     * sends back the response.
     */
    public static MethodDescriptor<Empty, FlightsWebCheckinResponse> getGetWebCheckInAirlinesMethod() {
        MethodDescriptor<Empty, FlightsWebCheckinResponse> getWebCheckInAirlinesMethod = getGetWebCheckInAirlinesMethod;
        if (getWebCheckInAirlinesMethod == null) {
            synchronized (LandingServiceGrpc.class) {
                if (getGetWebCheckInAirlinesMethod == null) {
                    MethodDescriptor<Empty, FlightsWebCheckinResponse> method;
                    MethodDescriptor.Builder<Empty, FlightsWebCheckinResponse> b1 = MethodDescriptor.newBuilder();
                    b1.setType(MethodDescriptor.MethodType.UNARY);
                    // The name string is the wire name for this call, so changing it breaks
                    // compatibility with peers that still use the old name.
                    b1.setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "getWebCheckInAirlines"));
                    b1.setSampledToLocalTracing(true);
                    b1.setRequestMarshaller(ProtoLiteUtils.marshaller(Empty.getDefaultInstance()));
                    b1.setResponseMarshaller(ProtoLiteUtils.marshaller(FlightsWebCheckinResponse.getDefaultInstance()));
                    method = b1.build();
                    getGetWebCheckInAirlinesMethod = method;
                }
            }
        }
        return getGetWebCheckInAirlinesMethod;
    }

    /**
     * Unlike the method getters, this keeps the value in a local and re-reads the field inside the
     * lock, so after initialisation the fast path costs one volatile read and returns without
     * reading again.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (LandingServiceGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    // The builder's name must match the prefix inside every added method's full
                    // name. Each getter called below may build its own descriptor while this
                    // thread already holds the class lock.
                    ServiceDescriptor.Builder newBuilder = ServiceDescriptor.newBuilder(SERVICE_NAME);
                    newBuilder.addMethod(getGetConfigMethod());
                    newBuilder.addMethod(getGetNearByAirportMethod());
                    newBuilder.addMethod(getGetAirportSearchResultsMethod());
                    newBuilder.addMethod(getGetPopularCitiesMethod());
                    newBuilder.addMethod(getGetSuggestedCitiesMethod());
                    newBuilder.addMethod(getGetWebCheckInAirlinesMethod());
                    newBuilder.addMethod(getGetFareCalendarMethod());
                    // The service descriptor is assigned to the shared field only after build has
                    // finished, so other threads never see a partly populated descriptor.
                    ServiceDescriptor result2 = newBuilder.build();
                    result = result2;
                    serviceDescriptor = result2;
                }
            }
        }
        return result;
    }

    /**
     * The anonymous factory lets the gRPC base class construct the stub. The with-style methods
     * inherited from AbstractStub use build to make copies that share the channel but carry new
     * CallOptions such as a deadline.
     */
    public static LandingServiceBlockingStub newBlockingStub(Channel channel) {
        return AbstractBlockingStub.newStub(new AbstractStub.StubFactory<LandingServiceBlockingStub>() {
            @Override
            public LandingServiceBlockingStub newStub(Channel channel, CallOptions callOptions) {
                return new LandingServiceBlockingStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Same factory approach for the future stub, whose calls return a ListenableFuture instead of
     * blocking the calling thread.
     */
    public static LandingServiceFutureStub newFutureStub(Channel channel) {
        return AbstractFutureStub.newStub(new AbstractStub.StubFactory<LandingServiceFutureStub>() {
            @Override
            public LandingServiceFutureStub newStub(Channel channel, CallOptions callOptions) {
                return new LandingServiceFutureStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Same factory approach for the async stub, which hands each response to a caller-supplied
     * StreamObserver.
     */
    public static LandingServiceStub newStub(Channel channel) {
        return AbstractAsyncStub.newStub(new AbstractStub.StubFactory<LandingServiceStub>() {
            @Override
            public LandingServiceStub newStub(Channel channel, CallOptions callOptions) {
                return new LandingServiceStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Server-side adapter: one instance per method, each bound to the service implementation and
     * the id that picks which override runs.
     */
    private static final class MethodHandlers implements ServerCalls.UnaryMethod, ServerCalls.ServerStreamingMethod {
        private final LandingServiceImplBase serviceImpl;
        /**
         * Fixed at construction and matched against the METHODID constants in invoke; it never
         * changes afterwards.
         */
        private final int methodId;

        private MethodHandlers(LandingServiceImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        // Routes an incoming call to the service method selected by methodId.
        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Object request, StreamObserver responseObserver) {
            // Each case casts the decoded request and the observer to the types that method's
            // descriptor declares. For example, id 2 casts to AirportSearchRequest and an observer
            // of AirportSuggestionsResponse before calling getAirportSearchResults.
            switch (methodId) {
                case METHODID_GET_CONFIG:
                    serviceImpl.getConfig((ConfigRequest) request, (StreamObserver<ConfigResponse>) responseObserver);
                    break;
                case METHODID_GET_NEAR_BY_AIRPORT:
                    serviceImpl.getNearByAirport((AirportSuggestionsRequest) request, (StreamObserver<NearByAirportResponse>) responseObserver);
                    break;
                case METHODID_GET_AIRPORT_SEARCH_RESULTS:
                    serviceImpl.getAirportSearchResults((AirportSearchRequest) request, (StreamObserver<AirportSuggestionsResponse>) responseObserver);
                    break;
                case METHODID_GET_POPULAR_CITIES:
                    serviceImpl.getPopularCities((AirportSuggestionsRequest) request, (StreamObserver<AirportSuggestionsResponse>) responseObserver);
                    break;
                case METHODID_GET_SUGGESTED_CITIES:
                    serviceImpl.getSuggestedCities((AirportSuggestionsRequest) request, (StreamObserver<AirportSuggestionsResponse>) responseObserver);
                    break;
                case METHODID_GET_WEB_CHECK_IN_AIRLINES:
                    serviceImpl.getWebCheckInAirlines((Empty) request, (StreamObserver<FlightsWebCheckinResponse>) responseObserver);
                    break;
                case METHODID_GET_FARE_CALENDAR:
                    serviceImpl.getFareCalendar((FareCalendarRequest) request, (StreamObserver<FareCalendarResponse>) responseObserver);
                    break;
                // Only ids 0 through 6 are created, in bindService, so this branch runs only if a
                // handler was built with an id that has no case.
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * Blocking client: each call waits on the calling thread until the server replies. A failed
     * call raises a StatusRuntimeException instead of returning a response.
     */
    public static final class LandingServiceBlockingStub extends AbstractBlockingStub<LandingServiceBlockingStub> {
        private LandingServiceBlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Called by the inherited with-style methods to build a copy of this stub with changed
         * call options; the channel is shared, not copied.
         */
        @Override
        protected LandingServiceBlockingStub build(Channel channel, CallOptions callOptions) {
            return new LandingServiceBlockingStub(channel, callOptions);
        }

        /**
         * Looks up the cached descriptor, building it on first use, and sends the request with
         * this stub's channel and options; the other blocking methods differ only in descriptor
         * and types.
         */
        public AirportSuggestionsResponse getAirportSearchResults(AirportSearchRequest request) {
            return ClientCalls.blockingUnaryCall(getChannel(), LandingServiceGrpc.getGetAirportSearchResultsMethod(), getCallOptions(), request);
        }

        public ConfigResponse getConfig(ConfigRequest request) {
            return ClientCalls.blockingUnaryCall(getChannel(), LandingServiceGrpc.getGetConfigMethod(), getCallOptions(), request);
        }

        public FareCalendarResponse getFareCalendar(FareCalendarRequest request) {
            return ClientCalls.blockingUnaryCall(getChannel(), LandingServiceGrpc.getGetFareCalendarMethod(), getCallOptions(), request);
        }

        public NearByAirportResponse getNearByAirport(AirportSuggestionsRequest request) {
            return ClientCalls.blockingUnaryCall(getChannel(), LandingServiceGrpc.getGetNearByAirportMethod(), getCallOptions(), request);
        }

        public AirportSuggestionsResponse getPopularCities(AirportSuggestionsRequest request) {
            return ClientCalls.blockingUnaryCall(getChannel(), LandingServiceGrpc.getGetPopularCitiesMethod(), getCallOptions(), request);
        }

        public AirportSuggestionsResponse getSuggestedCities(AirportSuggestionsRequest request) {
            return ClientCalls.blockingUnaryCall(getChannel(), LandingServiceGrpc.getGetSuggestedCitiesMethod(), getCallOptions(), request);
        }

        /**
         * The caller must still pass an Empty instance, such as Empty.getDefaultInstance(), since
         * the descriptor's request marshaller expects that message type.
         */
        public FlightsWebCheckinResponse getWebCheckInAirlines(Empty request) {
            return ClientCalls.blockingUnaryCall(getChannel(), LandingServiceGrpc.getGetWebCheckInAirlinesMethod(), getCallOptions(), request);
        }
    }

    /**
     * Future client: each method opens a new ClientCall on the channel and returns at once. The
     * future completes with the single response, or fails with the call's error status.
     */
    public static final class LandingServiceFutureStub extends AbstractFutureStub<LandingServiceFutureStub> {
        private LandingServiceFutureStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Like the blocking stub's build, this keeps the channel and swaps only the options when
         * making copies.
         */
        @Override
        protected LandingServiceFutureStub build(Channel channel, CallOptions callOptions) {
            return new LandingServiceFutureStub(channel, callOptions);
        }

        /**
         * futureUnaryCall sends the request and half-closes the call immediately; the returned
         * future is the only handle for the result or for cancellation.
         */
        public ListenableFuture<AirportSuggestionsResponse> getAirportSearchResults(AirportSearchRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(LandingServiceGrpc.getGetAirportSearchResultsMethod(), getCallOptions()), request);
        }

        public ListenableFuture<ConfigResponse> getConfig(ConfigRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(LandingServiceGrpc.getGetConfigMethod(), getCallOptions()), request);
        }

        public ListenableFuture<FareCalendarResponse> getFareCalendar(FareCalendarRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(LandingServiceGrpc.getGetFareCalendarMethod(), getCallOptions()), request);
        }

        public ListenableFuture<NearByAirportResponse> getNearByAirport(AirportSuggestionsRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(LandingServiceGrpc.getGetNearByAirportMethod(), getCallOptions()), request);
        }

        public ListenableFuture<AirportSuggestionsResponse> getPopularCities(AirportSuggestionsRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(LandingServiceGrpc.getGetPopularCitiesMethod(), getCallOptions()), request);
        }

        public ListenableFuture<AirportSuggestionsResponse> getSuggestedCities(AirportSuggestionsRequest request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(LandingServiceGrpc.getGetSuggestedCitiesMethod(), getCallOptions()), request);
        }

        public ListenableFuture<FlightsWebCheckinResponse> getWebCheckInAirlines(Empty request) {
            return ClientCalls.futureUnaryCall(getChannel().newCall(LandingServiceGrpc.getGetWebCheckInAirlinesMethod(), getCallOptions()), request);
        }
    }

    /**
     * Async client: each method starts the call and returns at once. The observer then gets onNext
     * with the response and onCompleted, or onError if the call fails.
     */
    public static final class LandingServiceStub extends AbstractAsyncStub<LandingServiceStub> {
        private LandingServiceStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Copies made through build keep the channel, so those copies reuse it rather than opening
         * a new connection.
         */
        @Override
        protected LandingServiceStub build(Channel channel, CallOptions callOptions) {
            return new LandingServiceStub(channel, callOptions);
        }

        /**
         * The observer's callbacks run on gRPC's executor, not on the calling thread, so any state
         * they touch needs its own synchronisation.
         */
        public void getAirportSearchResults(AirportSearchRequest request, StreamObserver<AirportSuggestionsResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(LandingServiceGrpc.getGetAirportSearchResultsMethod(), getCallOptions()), request, responseObserver);
        }

        public void getConfig(ConfigRequest request, StreamObserver<ConfigResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(LandingServiceGrpc.getGetConfigMethod(), getCallOptions()), request, responseObserver);
        }

        public void getFareCalendar(FareCalendarRequest request, StreamObserver<FareCalendarResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(LandingServiceGrpc.getGetFareCalendarMethod(), getCallOptions()), request, responseObserver);
        }

        public void getNearByAirport(AirportSuggestionsRequest request, StreamObserver<NearByAirportResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(LandingServiceGrpc.getGetNearByAirportMethod(), getCallOptions()), request, responseObserver);
        }

        public void getPopularCities(AirportSuggestionsRequest request, StreamObserver<AirportSuggestionsResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(LandingServiceGrpc.getGetPopularCitiesMethod(), getCallOptions()), request, responseObserver);
        }

        public void getSuggestedCities(AirportSuggestionsRequest request, StreamObserver<AirportSuggestionsResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(LandingServiceGrpc.getGetSuggestedCitiesMethod(), getCallOptions()), request, responseObserver);
        }

        public void getWebCheckInAirlines(Empty request, StreamObserver<FlightsWebCheckinResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(LandingServiceGrpc.getGetWebCheckInAirlinesMethod(), getCallOptions()), request, responseObserver);
        }
    }

    /**
     * Server base class. Each default method answers the client with an UNIMPLEMENTED status, so a
     * subclass overrides only the calls it serves and the rest fail cleanly instead of hanging.
     */
    public static abstract class LandingServiceImplBase {
        /**
         * An override must finish the call through the observer, by onNext then onCompleted or by
         * onError; otherwise the client waits until its deadline.
         */
        public void getAirportSearchResults(AirportSearchRequest request, StreamObserver<AirportSuggestionsResponse> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(LandingServiceGrpc.getGetAirportSearchResultsMethod(), responseObserver);
        }

        public void getConfig(ConfigRequest request, StreamObserver<ConfigResponse> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(LandingServiceGrpc.getGetConfigMethod(), responseObserver);
        }

        public void getFareCalendar(FareCalendarRequest request, StreamObserver<FareCalendarResponse> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(LandingServiceGrpc.getGetFareCalendarMethod(), responseObserver);
        }

        public void getNearByAirport(AirportSuggestionsRequest request, StreamObserver<NearByAirportResponse> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(LandingServiceGrpc.getGetNearByAirportMethod(), responseObserver);
        }

        public void getPopularCities(AirportSuggestionsRequest request, StreamObserver<AirportSuggestionsResponse> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(LandingServiceGrpc.getGetPopularCitiesMethod(), responseObserver);
        }

        public void getSuggestedCities(AirportSuggestionsRequest request, StreamObserver<AirportSuggestionsResponse> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(LandingServiceGrpc.getGetSuggestedCitiesMethod(), responseObserver);
        }

        public void getWebCheckInAirlines(Empty request, StreamObserver<FlightsWebCheckinResponse> responseObserver) {
            ServerCalls.asyncUnimplementedUnaryCall(LandingServiceGrpc.getGetWebCheckInAirlinesMethod(), responseObserver);
        }

        /**
         * Final so routing stays fixed. It pairs every descriptor with a unary handler carrying a
         * literal id, and that id must equal the METHODID constant for the same method or requests
         * reach the wrong override.
         */
        public final ServerServiceDefinition bindService() {
            ServerServiceDefinition.Builder builder = ServerServiceDefinition.builder(LandingServiceGrpc.getServiceDescriptor());
            // Here 0 equals METHODID_GET_CONFIG and 1 equals METHODID_GET_NEAR_BY_AIRPORT; the
            // lines below continue up to 6, which is METHODID_GET_FARE_CALENDAR.
            builder.addMethod(LandingServiceGrpc.getGetConfigMethod(), ServerCalls.asyncUnaryCall(new MethodHandlers(this, 0)));
            builder.addMethod(LandingServiceGrpc.getGetNearByAirportMethod(), ServerCalls.asyncUnaryCall(new MethodHandlers(this, 1)));
            builder.addMethod(LandingServiceGrpc.getGetAirportSearchResultsMethod(), ServerCalls.asyncUnaryCall(new MethodHandlers(this, 2)));
            builder.addMethod(LandingServiceGrpc.getGetPopularCitiesMethod(), ServerCalls.asyncUnaryCall(new MethodHandlers(this, 3)));
            builder.addMethod(LandingServiceGrpc.getGetSuggestedCitiesMethod(), ServerCalls.asyncUnaryCall(new MethodHandlers(this, 4)));
            builder.addMethod(LandingServiceGrpc.getGetWebCheckInAirlinesMethod(), ServerCalls.asyncUnaryCall(new MethodHandlers(this, 5)));
            builder.addMethod(LandingServiceGrpc.getGetFareCalendarMethod(), ServerCalls.asyncUnaryCall(new MethodHandlers(this, 6)));
            // The resulting definition is what a gRPC server registers; calling bindService again
            // builds new handlers bound to the same implementation.
            return builder.build();
        }
    }
}
