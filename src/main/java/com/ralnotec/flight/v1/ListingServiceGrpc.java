/*
 * Describes a gRPC service with three unary calls that all take a FlightsSearchRequest and return
 * a flight listing, a sort/filter response, or its V2 variant, and provides client stubs and a
 * server base class for it. Each method descriptor is built lazily on first use under a
 * double-checked lock on the class and kept in a volatile static field. The stubs, bindService and
 * the service descriptor all fetch descriptors through these getters, so every caller shares one
 * instance. Clients choose async, blocking or future stubs from the factory methods, and server
 * code subclasses the base class and registers it through bindService.
 */
package com.ralnotec.flight.v1;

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

public final class ListingServiceGrpc {

  /**
   * The class only holds static members and nested types, so it is never instantiated.
   */
  private ListingServiceGrpc() {}

  /**
   * Service name used by getServiceDescriptor; the method descriptors repeat the same literal in
   * their full method names, so the two must be changed together.
   */
  public static final String SERVICE_NAME = "com.torverio.flights.v1.ListingService";

  /**
   * Volatile so that a thread reading the field outside the lock sees a fully built descriptor
   * once another thread has published it.
   */
  private static volatile MethodDescriptor<FlightsSearchRequest,
      FlightListingResponse> getGetFlightsSearchListMethod;

  public static MethodDescriptor<FlightsSearchRequest,
      FlightListingResponse> getGetFlightsSearchListMethod() {
    // Local copy, so the volatile field is read only once on the fast path.
    MethodDescriptor<FlightsSearchRequest, FlightListingResponse> getGetFlightsSearchListMethod;
    // Unlocked first check: after initialization, callers return without taking the class lock.
    if ((getGetFlightsSearchListMethod = ListingServiceGrpc.getGetFlightsSearchListMethod) == null) {
      synchronized (ListingServiceGrpc.class) {
        // Second check under the lock: two threads can both see null at the first check, and only
        // the first to enter builds the descriptor while the other reuses it.
        if ((getGetFlightsSearchListMethod = ListingServiceGrpc.getGetFlightsSearchListMethod) == null) {
          // Field and local are assigned together, so the value returned is the one published. The
          // full name joins service and method with a slash, for example
          // "com.torverio.flights.v1.ListingService/getFlightsSearchList", and the server matches
          // incoming calls on that exact string.
          ListingServiceGrpc.getGetFlightsSearchListMethod = getGetFlightsSearchListMethod =
              MethodDescriptor.<FlightsSearchRequest, FlightListingResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.torverio.flights.v1.ListingService", "getFlightsSearchList"))
              .e(true)
              .c(ProtoLiteUtils.marshaller(
                  FlightsSearchRequest.getDefaultInstance()))
              .d(ProtoLiteUtils.marshaller(
                  FlightListingResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetFlightsSearchListMethod;
  }

  private static volatile MethodDescriptor<FlightsSearchRequest,
      FlightListSortFilterResponse> getGetFlightSortFiltersMethod;

  public static MethodDescriptor<FlightsSearchRequest,
      FlightListSortFilterResponse> getGetFlightSortFiltersMethod() {
    // Same lazy pattern as the listing call; the request type is the same, but replies are decoded
    // as FlightListSortFilterResponse.
    MethodDescriptor<FlightsSearchRequest, FlightListSortFilterResponse> getGetFlightSortFiltersMethod;
    if ((getGetFlightSortFiltersMethod = ListingServiceGrpc.getGetFlightSortFiltersMethod) == null) {
      synchronized (ListingServiceGrpc.class) {
        if ((getGetFlightSortFiltersMethod = ListingServiceGrpc.getGetFlightSortFiltersMethod) == null) {
          ListingServiceGrpc.getGetFlightSortFiltersMethod = getGetFlightSortFiltersMethod =
              MethodDescriptor.<FlightsSearchRequest, FlightListSortFilterResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.torverio.flights.v1.ListingService", "getFlightSortFilters"))
              .e(true)
              .c(ProtoLiteUtils.marshaller(
                  FlightsSearchRequest.getDefaultInstance()))
              .d(ProtoLiteUtils.marshaller(
                  FlightListSortFilterResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetFlightSortFiltersMethod;
  }

  private static volatile MethodDescriptor<FlightsSearchRequest,
      FlightListSortFilterResponseV2> getGetFlightSortFiltersV2Method;

  public static MethodDescriptor<FlightsSearchRequest,
      FlightListSortFilterResponseV2> getGetFlightSortFiltersV2Method() {
    // Same pattern again; this descriptor differs from the previous one only in the method name
    // and response type, and clients and server must agree on "getFlightSortFiltersV2".
    MethodDescriptor<FlightsSearchRequest, FlightListSortFilterResponseV2> getGetFlightSortFiltersV2Method;
    if ((getGetFlightSortFiltersV2Method = ListingServiceGrpc.getGetFlightSortFiltersV2Method) == null) {
      synchronized (ListingServiceGrpc.class) {
        if ((getGetFlightSortFiltersV2Method = ListingServiceGrpc.getGetFlightSortFiltersV2Method) == null) {
          ListingServiceGrpc.getGetFlightSortFiltersV2Method = getGetFlightSortFiltersV2Method =
              MethodDescriptor.<FlightsSearchRequest, FlightListSortFilterResponseV2>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.torverio.flights.v1.ListingService", "getFlightSortFiltersV2"))
              .e(true)
              .c(ProtoLiteUtils.marshaller(
                  FlightsSearchRequest.getDefaultInstance()))
              .d(ProtoLiteUtils.marshaller(
                  FlightListSortFilterResponseV2.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetFlightSortFiltersV2Method;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ListingServiceStub newStub(Channel channel) {
    // The anonymous factory lets the library create the stub with its default call options; later
    // copies come from the stub's own build method.
    return AbstractAsyncStub.newStub(
        new AbstractStub.StubFactory<ListingServiceStub>() {
          @java.lang.Override
          public ListingServiceStub newStub(Channel channel, CallOptions callOptions) {
            return new ListingServiceStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ListingServiceBlockingStub newBlockingStub(
      Channel channel) {
    return AbstractBlockingStub.newStub(
        new AbstractStub.StubFactory<ListingServiceBlockingStub>() {
          @java.lang.Override
          public ListingServiceBlockingStub newStub(Channel channel, CallOptions callOptions) {
            return new ListingServiceBlockingStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ListingServiceFutureStub newFutureStub(
      Channel channel) {
    return AbstractFutureStub.newStub(
        new AbstractStub.StubFactory<ListingServiceFutureStub>() {
          @java.lang.Override
          public ListingServiceFutureStub newStub(Channel channel, CallOptions callOptions) {
            return new ListingServiceFutureStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Server code subclasses this and overrides the calls it serves; a call left unoverridden passes
   * its own descriptor and the observer to ServerCalls.b instead of producing a response.
   */
  public static abstract class ListingServiceImplBase {

    public void getFlightsSearchList(FlightsSearchRequest request,
        StreamObserver<FlightListingResponse> responseObserver) {
      ServerCalls.b(getGetFlightsSearchListMethod(), responseObserver);
    }

    public void getFlightSortFilters(FlightsSearchRequest request,
        StreamObserver<FlightListSortFilterResponse> responseObserver) {
      ServerCalls.b(getGetFlightSortFiltersMethod(), responseObserver);
    }

    public void getFlightSortFiltersV2(FlightsSearchRequest request,
        StreamObserver<FlightListSortFilterResponseV2> responseObserver) {
      ServerCalls.b(getGetFlightSortFiltersV2Method(), responseObserver);
    }

    /**
     * Final, so every subclass registers the same three methods; each descriptor is paired with a
     * MethodHandlers that carries this instance and that method's id, and the service descriptor
     * passed in lists exactly these three methods.
     */
    public final ServerServiceDefinition bindService() {
      return ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetFlightsSearchListMethod(),
            ServerCalls.a(
              new MethodHandlers(
                  this, METHODID_GET_FLIGHTS_SEARCH_LIST)))
          .addMethod(
            getGetFlightSortFiltersMethod(),
            ServerCalls.a(
              new MethodHandlers(
                  this, METHODID_GET_FLIGHT_SORT_FILTERS)))
          .addMethod(
            getGetFlightSortFiltersV2Method(),
            ServerCalls.a(
              new MethodHandlers(
                  this, METHODID_GET_FLIGHT_SORT_FILTERS_V2)))
          .build();
    }
  }

  /**
   * Results are delivered to the observer that the caller supplies; the stub itself never blocks.
   */
  public static final class ListingServiceStub extends AbstractAsyncStub<ListingServiceStub> {
    private ListingServiceStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ListingServiceStub build(
        Channel channel, CallOptions callOptions) {
      // Called by the base stub when options such as a deadline change, returning a new stub on
      // the same channel, so the original keeps its old options.
      return new ListingServiceStub(channel, callOptions);
    }

    public void getFlightsSearchList(FlightsSearchRequest request,
        StreamObserver<FlightListingResponse> responseObserver) {
      // Each invocation opens a new ClientCall with the stub's current options; the observer then
      // gets one onNext followed by onCompleted, or a single onError.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetFlightsSearchListMethod(), getCallOptions()), request, responseObserver);
    }

    public void getFlightSortFilters(FlightsSearchRequest request,
        StreamObserver<FlightListSortFilterResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetFlightSortFiltersMethod(), getCallOptions()), request, responseObserver);
    }

    public void getFlightSortFiltersV2(FlightsSearchRequest request,
        StreamObserver<FlightListSortFilterResponseV2> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetFlightSortFiltersV2Method(), getCallOptions()), request, responseObserver);
    }
  }

  public static final class ListingServiceBlockingStub extends AbstractBlockingStub<ListingServiceBlockingStub> {
    private ListingServiceBlockingStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ListingServiceBlockingStub build(
        Channel channel, CallOptions callOptions) {
      return new ListingServiceBlockingStub(channel, callOptions);
    }

    /**
     * Waits on the calling thread until the reply arrives; a failed call is thrown as a
     * StatusRuntimeException instead of returning.
     */
    public FlightListingResponse getFlightsSearchList(FlightsSearchRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetFlightsSearchListMethod(), getCallOptions(), request);
    }

    /**
     * Same blocking behaviour; only the descriptor and the response type differ from the listing
     * call.
     */
    public FlightListSortFilterResponse getFlightSortFilters(FlightsSearchRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetFlightSortFiltersMethod(), getCallOptions(), request);
    }

    public FlightListSortFilterResponseV2 getFlightSortFiltersV2(FlightsSearchRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetFlightSortFiltersV2Method(), getCallOptions(), request);
    }
  }

  public static final class ListingServiceFutureStub extends AbstractFutureStub<ListingServiceFutureStub> {
    private ListingServiceFutureStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ListingServiceFutureStub build(
        Channel channel, CallOptions callOptions) {
      return new ListingServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<FlightListingResponse> getFlightsSearchList(
        FlightsSearchRequest request) {
      // The future completes with the single response or fails with the call's status, and
      // cancelling the future cancels the underlying call.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetFlightsSearchListMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<FlightListSortFilterResponse> getFlightSortFilters(
        FlightsSearchRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetFlightSortFiltersMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<FlightListSortFilterResponseV2> getFlightSortFiltersV2(
        FlightsSearchRequest request) {
      // Like the other future calls, this opens a fresh ClientCall per invocation, so one stub can
      // be reused for concurrent requests.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetFlightSortFiltersV2Method(), getCallOptions()), request);
    }
  }

  /**
   * Ids handed to MethodHandlers in bindService; each value must stay unique, one per method.
   */
  private static final int METHODID_GET_FLIGHTS_SEARCH_LIST = 0;
  private static final int METHODID_GET_FLIGHT_SORT_FILTERS = 1;
  private static final int METHODID_GET_FLIGHT_SORT_FILTERS_V2 = 2;

  // Server-side handler registered for each method id in bindService.
  private static final class MethodHandlers implements
      ServerCalls.b,
      ServerCalls.a {

    MethodHandlers(ListingServiceImplBase serviceImpl, int methodId) {
    }
  }

  /**
   * Lazily built and published the same way as the method descriptors.
   */
  private static volatile ServiceDescriptor serviceDescriptor;

  public static ServiceDescriptor getServiceDescriptor() {
    // Reads the volatile field once; the checks before and inside the lock mirror the method
    // getters.
    ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (ListingServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Built from the method getters, so it holds the same descriptor objects the stubs and
          // bindService use; those getters lock the class again, which is allowed because Java
          // monitors are reentrant.
          serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetFlightsSearchListMethod())
              .addMethod(getGetFlightSortFiltersMethod())
              .addMethod(getGetFlightSortFiltersV2Method())
              .build();
        }
      }
    }
    return result;
  }
}
