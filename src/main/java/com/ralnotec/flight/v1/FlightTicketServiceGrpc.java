/*
 * Describes a seven-method unary RPC service and provides both sides of it: client stubs that send
 * one request and get one response, and a server base class whose methods are bound to dispatch
 * handlers. Each RPC has a descriptor that is built on first use and then cached; it carries the
 * full method name and protobuf-lite marshallers. Every stub, the server binding and the service
 * descriptor fetch descriptors through these getters, so the process shares one instance per
 * method. On the server, bindService pairs each descriptor with a MethodHandlers object whose
 * integer id selects the override to call.
 */
package com.ralnotec.flight.v1;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

/**
 * Holds only static members and nested types, and the private constructor keeps it from being
 * instantiated, so everything is reached through static getters and factories.
 */
public final class FlightTicketServiceGrpc {

  private FlightTicketServiceGrpc() {}

  /**
   * Every full method name below is built from the same literal as this constant, and
   * getServiceDescriptor registers the methods under it. The two must stay identical, or building
   * the service descriptor fails its name check.
   */
  public static final String SERVICE_NAME = "com.torverio.flights.v1.FlightTicketService";

  /**
   * Cached descriptor for getFlightBookingsData, null until first requested. It is volatile so
   * that a thread that sees it non-null also sees the fully built object.
   */
  private static volatile io.grpc.MethodDescriptor<FlightBookingsRequest,
      FlightBookingsResponse> getGetFlightBookingsDataMethod;

  /**
   * Returns the shared descriptor, building it on first use. Its callers include every stub
   * variant, the server's bindService and getServiceDescriptor.
   */
  public static io.grpc.MethodDescriptor<FlightBookingsRequest,
      FlightBookingsResponse> getGetFlightBookingsDataMethod() {
    // With this local copy the fast path reads the volatile field only once, and the method
    // returns that value even if another thread writes the field in between.
    io.grpc.MethodDescriptor<FlightBookingsRequest, FlightBookingsResponse> getGetFlightBookingsDataMethod;
    // The first check runs without the lock, so once the descriptor exists callers return without
    // synchronizing.
    if ((getGetFlightBookingsDataMethod = FlightTicketServiceGrpc.getGetFlightBookingsDataMethod) == null) {
      synchronized (FlightTicketServiceGrpc.class) {
        // The second check runs under the class lock. A thread that waited while another built the
        // descriptor picks up that instance instead of building a second, so all callers share
        // one.
        if ((getGetFlightBookingsDataMethod = FlightTicketServiceGrpc.getGetFlightBookingsDataMethod) == null) {
          // The field is written only after build() completes, so no reader sees a half-made
          // descriptor. The full name has the form service/method, UNARY means one request and one
          // response, and each marshaller parses wire bytes using the default instance as its
          // prototype.
          FlightTicketServiceGrpc.getGetFlightBookingsDataMethod = getGetFlightBookingsDataMethod = 
              io.grpc.MethodDescriptor.<FlightBookingsRequest, FlightBookingsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.flights.v1.FlightTicketService", "getFlightBookingsData"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  FlightBookingsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  FlightBookingsResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    return getGetFlightBookingsDataMethod;
  }

  /**
   * Same lazy double-checked pattern for getETicket. The other descriptor getters below repeat it,
   * changing only the message types and the method name.
   */
  private static volatile io.grpc.MethodDescriptor<FlightETicketRequest,
      FlightETicketResponse> getGetETicketMethod;

  public static io.grpc.MethodDescriptor<FlightETicketRequest,
      FlightETicketResponse> getGetETicketMethod() {
    io.grpc.MethodDescriptor<FlightETicketRequest, FlightETicketResponse> getGetETicketMethod;
    if ((getGetETicketMethod = FlightTicketServiceGrpc.getGetETicketMethod) == null) {
      synchronized (FlightTicketServiceGrpc.class) {
        if ((getGetETicketMethod = FlightTicketServiceGrpc.getGetETicketMethod) == null) {
          FlightTicketServiceGrpc.getGetETicketMethod = getGetETicketMethod = 
              io.grpc.MethodDescriptor.<FlightETicketRequest, FlightETicketResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.flights.v1.FlightTicketService", "getETicket"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  FlightETicketRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  FlightETicketResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    return getGetETicketMethod;
  }

  /**
   * The passenger-details, refund-details and cancel-data methods all take
   * FlightTicketCancelRequest but return different types. Each therefore keeps its own descriptor
   * and response marshaller.
   */
  private static volatile io.grpc.MethodDescriptor<FlightTicketCancelRequest,
      FlightsCancelPassengerDetailsResponse> getGetFlightsCancelPassengerDetailsMethod;

  public static io.grpc.MethodDescriptor<FlightTicketCancelRequest,
      FlightsCancelPassengerDetailsResponse> getGetFlightsCancelPassengerDetailsMethod() {
    io.grpc.MethodDescriptor<FlightTicketCancelRequest, FlightsCancelPassengerDetailsResponse> getGetFlightsCancelPassengerDetailsMethod;
    if ((getGetFlightsCancelPassengerDetailsMethod = FlightTicketServiceGrpc.getGetFlightsCancelPassengerDetailsMethod) == null) {
      synchronized (FlightTicketServiceGrpc.class) {
        if ((getGetFlightsCancelPassengerDetailsMethod = FlightTicketServiceGrpc.getGetFlightsCancelPassengerDetailsMethod) == null) {
          FlightTicketServiceGrpc.getGetFlightsCancelPassengerDetailsMethod = getGetFlightsCancelPassengerDetailsMethod = 
              io.grpc.MethodDescriptor.<FlightTicketCancelRequest, FlightsCancelPassengerDetailsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.flights.v1.FlightTicketService", "getFlightsCancelPassengerDetails"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  FlightTicketCancelRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  FlightsCancelPassengerDetailsResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    return getGetFlightsCancelPassengerDetailsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<FlightTicketCancelRequest,
      CancelReasonsAndRefundResponse> getGetCancelReasonsAndRefundDetailsMethod;

  public static io.grpc.MethodDescriptor<FlightTicketCancelRequest,
      CancelReasonsAndRefundResponse> getGetCancelReasonsAndRefundDetailsMethod() {
    io.grpc.MethodDescriptor<FlightTicketCancelRequest, CancelReasonsAndRefundResponse> getGetCancelReasonsAndRefundDetailsMethod;
    if ((getGetCancelReasonsAndRefundDetailsMethod = FlightTicketServiceGrpc.getGetCancelReasonsAndRefundDetailsMethod) == null) {
      synchronized (FlightTicketServiceGrpc.class) {
        if ((getGetCancelReasonsAndRefundDetailsMethod = FlightTicketServiceGrpc.getGetCancelReasonsAndRefundDetailsMethod) == null) {
          FlightTicketServiceGrpc.getGetCancelReasonsAndRefundDetailsMethod = getGetCancelReasonsAndRefundDetailsMethod = 
              io.grpc.MethodDescriptor.<FlightTicketCancelRequest, CancelReasonsAndRefundResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.flights.v1.FlightTicketService", "getCancelReasonsAndRefundDetails"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  FlightTicketCancelRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CancelReasonsAndRefundResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    return getGetCancelReasonsAndRefundDetailsMethod;
  }

  /**
   * cancelFlightTicket and getTicketCancelStatus both answer with CancelTicketStatusResponse while
   * taking different request types.
   */
  private static volatile io.grpc.MethodDescriptor<CancelTicketRequest,
      CancelTicketStatusResponse> getCancelFlightTicketMethod;

  public static io.grpc.MethodDescriptor<CancelTicketRequest,
      CancelTicketStatusResponse> getCancelFlightTicketMethod() {
    io.grpc.MethodDescriptor<CancelTicketRequest, CancelTicketStatusResponse> getCancelFlightTicketMethod;
    if ((getCancelFlightTicketMethod = FlightTicketServiceGrpc.getCancelFlightTicketMethod) == null) {
      synchronized (FlightTicketServiceGrpc.class) {
        if ((getCancelFlightTicketMethod = FlightTicketServiceGrpc.getCancelFlightTicketMethod) == null) {
          FlightTicketServiceGrpc.getCancelFlightTicketMethod = getCancelFlightTicketMethod = 
              io.grpc.MethodDescriptor.<CancelTicketRequest, CancelTicketStatusResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.flights.v1.FlightTicketService", "cancelFlightTicket"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CancelTicketRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CancelTicketStatusResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    return getCancelFlightTicketMethod;
  }

  private static volatile io.grpc.MethodDescriptor<CancelStatusRequest,
      CancelTicketStatusResponse> getGetTicketCancelStatusMethod;

  public static io.grpc.MethodDescriptor<CancelStatusRequest,
      CancelTicketStatusResponse> getGetTicketCancelStatusMethod() {
    io.grpc.MethodDescriptor<CancelStatusRequest, CancelTicketStatusResponse> getGetTicketCancelStatusMethod;
    if ((getGetTicketCancelStatusMethod = FlightTicketServiceGrpc.getGetTicketCancelStatusMethod) == null) {
      synchronized (FlightTicketServiceGrpc.class) {
        if ((getGetTicketCancelStatusMethod = FlightTicketServiceGrpc.getGetTicketCancelStatusMethod) == null) {
          FlightTicketServiceGrpc.getGetTicketCancelStatusMethod = getGetTicketCancelStatusMethod = 
              io.grpc.MethodDescriptor.<CancelStatusRequest, CancelTicketStatusResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.flights.v1.FlightTicketService", "getTicketCancelStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CancelStatusRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CancelTicketStatusResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    return getGetTicketCancelStatusMethod;
  }

  private static volatile io.grpc.MethodDescriptor<FlightTicketCancelRequest,
      FlightsTicketCancelResponse> getGetTicketCancelDataMethod;

  public static io.grpc.MethodDescriptor<FlightTicketCancelRequest,
      FlightsTicketCancelResponse> getGetTicketCancelDataMethod() {
    io.grpc.MethodDescriptor<FlightTicketCancelRequest, FlightsTicketCancelResponse> getGetTicketCancelDataMethod;
    if ((getGetTicketCancelDataMethod = FlightTicketServiceGrpc.getGetTicketCancelDataMethod) == null) {
      synchronized (FlightTicketServiceGrpc.class) {
        if ((getGetTicketCancelDataMethod = FlightTicketServiceGrpc.getGetTicketCancelDataMethod) == null) {
          FlightTicketServiceGrpc.getGetTicketCancelDataMethod = getGetTicketCancelDataMethod = 
              io.grpc.MethodDescriptor.<FlightTicketCancelRequest, FlightsTicketCancelResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.flights.v1.FlightTicketService", "getTicketCancelData"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  FlightTicketCancelRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  FlightsTicketCancelResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    return getGetTicketCancelDataMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static FlightTicketServiceStub newStub(io.grpc.Channel channel) {
    // The factory lets the base class build the first stub with call options derived from the
    // defaults, and later copies when options change; only the channel comes from the caller.
    return io.grpc.stub.AbstractAsyncStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<FlightTicketServiceStub>() {
          @java.lang.Override
          public FlightTicketServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new FlightTicketServiceStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static FlightTicketServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Built the same way as newStub, but this stub's calls hold the calling thread until the
    // response or an error arrives.
    return io.grpc.stub.AbstractBlockingStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<FlightTicketServiceBlockingStub>() {
          @java.lang.Override
          public FlightTicketServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new FlightTicketServiceBlockingStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static FlightTicketServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Built the same way again; this stub's calls return a ListenableFuture at once instead of
    // blocking or taking an observer.
    return io.grpc.stub.AbstractFutureStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<FlightTicketServiceFutureStub>() {
          @java.lang.Override
          public FlightTicketServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new FlightTicketServiceFutureStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * A service implementation extends this class and overrides the RPCs it supports. Any RPC left
   * as is answers the client with an UNIMPLEMENTED status through asyncUnimplementedUnaryCall.
   */
  public static abstract class FlightTicketServiceImplBase {

    /**
     * The request is ignored here. An override must finish the exchange through responseObserver,
     * normally with one onNext followed by onCompleted, or with onError.
     */
    public void getFlightBookingsData(FlightBookingsRequest request,
        io.grpc.stub.StreamObserver<FlightBookingsResponse> responseObserver) {
      // The descriptor is passed so the error status can name the full method that has no
      // implementation.
      asyncUnimplementedUnaryCall(getGetFlightBookingsDataMethod(), responseObserver);
    }

    public void getETicket(FlightETicketRequest request,
        io.grpc.stub.StreamObserver<FlightETicketResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getGetETicketMethod(), responseObserver);
    }

    public void getFlightsCancelPassengerDetails(FlightTicketCancelRequest request,
        io.grpc.stub.StreamObserver<FlightsCancelPassengerDetailsResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getGetFlightsCancelPassengerDetailsMethod(), responseObserver);
    }

    public void getCancelReasonsAndRefundDetails(FlightTicketCancelRequest request,
        io.grpc.stub.StreamObserver<CancelReasonsAndRefundResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getGetCancelReasonsAndRefundDetailsMethod(), responseObserver);
    }

    public void cancelFlightTicket(CancelTicketRequest request,
        io.grpc.stub.StreamObserver<CancelTicketStatusResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getCancelFlightTicketMethod(), responseObserver);
    }

    public void getTicketCancelStatus(CancelStatusRequest request,
        io.grpc.stub.StreamObserver<CancelTicketStatusResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getGetTicketCancelStatusMethod(), responseObserver);
    }

    public void getTicketCancelData(FlightTicketCancelRequest request,
        io.grpc.stub.StreamObserver<FlightsTicketCancelResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getGetTicketCancelDataMethod(), responseObserver);
    }

    /**
     * Registers every RPC with a handler wrapped around this instance; because the method is
     * final, subclasses change behaviour only by overriding the RPC methods. build() checks that
     * the methods added match those in getServiceDescriptor, so a new RPC needs an entry here, in
     * the descriptor and in the dispatch switch.
     */
    public final io.grpc.ServerServiceDefinition bindService() {
      // Each descriptor must be paired with the METHODID whose cast types match it. The handler
      // casts by id, so a mismatched id would throw ClassCastException when a call arrives.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetFlightBookingsDataMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                FlightBookingsRequest,
                FlightBookingsResponse>(
                  this, METHODID_GET_FLIGHT_BOOKINGS_DATA)))
          .addMethod(
            getGetETicketMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                FlightETicketRequest,
                FlightETicketResponse>(
                  this, METHODID_GET_ETICKET)))
          .addMethod(
            getGetFlightsCancelPassengerDetailsMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                FlightTicketCancelRequest,
                FlightsCancelPassengerDetailsResponse>(
                  this, METHODID_GET_FLIGHTS_CANCEL_PASSENGER_DETAILS)))
          .addMethod(
            getGetCancelReasonsAndRefundDetailsMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                FlightTicketCancelRequest,
                CancelReasonsAndRefundResponse>(
                  this, METHODID_GET_CANCEL_REASONS_AND_REFUND_DETAILS)))
          .addMethod(
            getCancelFlightTicketMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                CancelTicketRequest,
                CancelTicketStatusResponse>(
                  this, METHODID_CANCEL_FLIGHT_TICKET)))
          .addMethod(
            getGetTicketCancelStatusMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                CancelStatusRequest,
                CancelTicketStatusResponse>(
                  this, METHODID_GET_TICKET_CANCEL_STATUS)))
          .addMethod(
            getGetTicketCancelDataMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                FlightTicketCancelRequest,
                FlightsTicketCancelResponse>(
                  this, METHODID_GET_TICKET_CANCEL_DATA)))
          .build();
    }
  }

  /**
   * Asynchronous client: each method returns at once, and the single response or the error is
   * delivered later to the supplied StreamObserver.
   */
  public static final class FlightTicketServiceStub extends io.grpc.stub.AbstractAsyncStub<FlightTicketServiceStub> {
    /**
     * Private, so instances come only from newStub or from build when a with-method copies this
     * stub.
     */
    private FlightTicketServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by the base class's with-methods, such as those setting a deadline or interceptors,
     * to make a new stub carrying the changed options. The original stub is not changed.
     */
    @java.lang.Override
    protected FlightTicketServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new FlightTicketServiceStub(channel, callOptions);
    }

    public void getFlightBookingsData(FlightBookingsRequest request,
        io.grpc.stub.StreamObserver<FlightBookingsResponse> responseObserver) {
      // Creates a new ClientCall for each invocation using this stub's current options, so options
      // belong to the stub and not to the channel.
      asyncUnaryCall(
          getChannel().newCall(getGetFlightBookingsDataMethod(), getCallOptions()), request, responseObserver);
    }

    public void getETicket(FlightETicketRequest request,
        io.grpc.stub.StreamObserver<FlightETicketResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetETicketMethod(), getCallOptions()), request, responseObserver);
    }

    public void getFlightsCancelPassengerDetails(FlightTicketCancelRequest request,
        io.grpc.stub.StreamObserver<FlightsCancelPassengerDetailsResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetFlightsCancelPassengerDetailsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getCancelReasonsAndRefundDetails(FlightTicketCancelRequest request,
        io.grpc.stub.StreamObserver<CancelReasonsAndRefundResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetCancelReasonsAndRefundDetailsMethod(), getCallOptions()), request, responseObserver);
    }

    public void cancelFlightTicket(CancelTicketRequest request,
        io.grpc.stub.StreamObserver<CancelTicketStatusResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getCancelFlightTicketMethod(), getCallOptions()), request, responseObserver);
    }

    public void getTicketCancelStatus(CancelStatusRequest request,
        io.grpc.stub.StreamObserver<CancelTicketStatusResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetTicketCancelStatusMethod(), getCallOptions()), request, responseObserver);
    }

    public void getTicketCancelData(FlightTicketCancelRequest request,
        io.grpc.stub.StreamObserver<FlightsTicketCancelResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetTicketCancelDataMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Synchronous client: each method waits for the single response and returns it, or throws
   * StatusRuntimeException when the call ends with a non-OK status.
   */
  public static final class FlightTicketServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<FlightTicketServiceBlockingStub> {
    private FlightTicketServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected FlightTicketServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new FlightTicketServiceBlockingStub(channel, callOptions);
    }

    /**
     * For example, if the server leaves getFlightBookingsData un-overridden, this throws
     * StatusRuntimeException with code UNIMPLEMENTED.
     */
    public FlightBookingsResponse getFlightBookingsData(FlightBookingsRequest request) {
      // Channel, descriptor and options are passed separately because blockingUnaryCall creates
      // the call itself and waits for its result.
      return blockingUnaryCall(
          getChannel(), getGetFlightBookingsDataMethod(), getCallOptions(), request);
    }

    public FlightETicketResponse getETicket(FlightETicketRequest request) {
      return blockingUnaryCall(
          getChannel(), getGetETicketMethod(), getCallOptions(), request);
    }

    public FlightsCancelPassengerDetailsResponse getFlightsCancelPassengerDetails(FlightTicketCancelRequest request) {
      return blockingUnaryCall(
          getChannel(), getGetFlightsCancelPassengerDetailsMethod(), getCallOptions(), request);
    }

    public CancelReasonsAndRefundResponse getCancelReasonsAndRefundDetails(FlightTicketCancelRequest request) {
      return blockingUnaryCall(
          getChannel(), getGetCancelReasonsAndRefundDetailsMethod(), getCallOptions(), request);
    }

    public CancelTicketStatusResponse cancelFlightTicket(CancelTicketRequest request) {
      return blockingUnaryCall(
          getChannel(), getCancelFlightTicketMethod(), getCallOptions(), request);
    }

    public CancelTicketStatusResponse getTicketCancelStatus(CancelStatusRequest request) {
      return blockingUnaryCall(
          getChannel(), getGetTicketCancelStatusMethod(), getCallOptions(), request);
    }

    public FlightsTicketCancelResponse getTicketCancelData(FlightTicketCancelRequest request) {
      return blockingUnaryCall(
          getChannel(), getGetTicketCancelDataMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future client: each method starts the call and returns a ListenableFuture that completes with
   * the response, or fails with an exception carrying the call's status.
   */
  public static final class FlightTicketServiceFutureStub extends io.grpc.stub.AbstractFutureStub<FlightTicketServiceFutureStub> {
    private FlightTicketServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected FlightTicketServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new FlightTicketServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<FlightBookingsResponse> getFlightBookingsData(
        FlightBookingsRequest request) {
      // Cancelling the returned future also cancels the underlying call.
      return futureUnaryCall(
          getChannel().newCall(getGetFlightBookingsDataMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<FlightETicketResponse> getETicket(
        FlightETicketRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getGetETicketMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<FlightsCancelPassengerDetailsResponse> getFlightsCancelPassengerDetails(
        FlightTicketCancelRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getGetFlightsCancelPassengerDetailsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<CancelReasonsAndRefundResponse> getCancelReasonsAndRefundDetails(
        FlightTicketCancelRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getGetCancelReasonsAndRefundDetailsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<CancelTicketStatusResponse> cancelFlightTicket(
        CancelTicketRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getCancelFlightTicketMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<CancelTicketStatusResponse> getTicketCancelStatus(
        CancelStatusRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getGetTicketCancelStatusMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<FlightsTicketCancelResponse> getTicketCancelData(
        FlightTicketCancelRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getGetTicketCancelDataMethod(), getCallOptions()), request);
    }
  }

  /**
   * Dispatch ids shared by bindService and MethodHandlers. Each must be unique and must have a
   * case in the unary invoke, or calls to that method end in AssertionError.
   */
  private static final int METHODID_GET_FLIGHT_BOOKINGS_DATA = 0;
  private static final int METHODID_GET_ETICKET = 1;
  private static final int METHODID_GET_FLIGHTS_CANCEL_PASSENGER_DETAILS = 2;
  private static final int METHODID_GET_CANCEL_REASONS_AND_REFUND_DETAILS = 3;
  private static final int METHODID_CANCEL_FLIGHT_TICKET = 4;
  private static final int METHODID_GET_TICKET_CANCEL_STATUS = 5;
  private static final int METHODID_GET_TICKET_CANCEL_DATA = 6;

  // Dispatches an incoming call to the service method selected by methodId.
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The implementation instance bindService was called on. All seven handlers hold this same
     * object, so calls to different methods reach one instance.
     */
    private final FlightTicketServiceImplBase serviceImpl;
    /**
     * Fixed at construction; it selects the switch case for every call this handler serves.
     */
    private final int methodId;

    MethodHandlers(FlightTicketServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Runs once for each incoming unary call, after the descriptor's marshaller has parsed the
     * request message.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The casts are unchecked, so they rely on bindService having paired this id with the
      // descriptor of matching types. For example, id 4 expects a CancelTicketRequest and an
      // observer of CancelTicketStatusResponse, the types of getCancelFlightTicketMethod.
      switch (methodId) {
        case METHODID_GET_FLIGHT_BOOKINGS_DATA:
          serviceImpl.getFlightBookingsData((FlightBookingsRequest) request,
              (io.grpc.stub.StreamObserver<FlightBookingsResponse>) responseObserver);
          break;
        case METHODID_GET_ETICKET:
          serviceImpl.getETicket((FlightETicketRequest) request,
              (io.grpc.stub.StreamObserver<FlightETicketResponse>) responseObserver);
          break;
        case METHODID_GET_FLIGHTS_CANCEL_PASSENGER_DETAILS:
          serviceImpl.getFlightsCancelPassengerDetails((FlightTicketCancelRequest) request,
              (io.grpc.stub.StreamObserver<FlightsCancelPassengerDetailsResponse>) responseObserver);
          break;
        case METHODID_GET_CANCEL_REASONS_AND_REFUND_DETAILS:
          serviceImpl.getCancelReasonsAndRefundDetails((FlightTicketCancelRequest) request,
              (io.grpc.stub.StreamObserver<CancelReasonsAndRefundResponse>) responseObserver);
          break;
        case METHODID_CANCEL_FLIGHT_TICKET:
          serviceImpl.cancelFlightTicket((CancelTicketRequest) request,
              (io.grpc.stub.StreamObserver<CancelTicketStatusResponse>) responseObserver);
          break;
        case METHODID_GET_TICKET_CANCEL_STATUS:
          serviceImpl.getTicketCancelStatus((CancelStatusRequest) request,
              (io.grpc.stub.StreamObserver<CancelTicketStatusResponse>) responseObserver);
          break;
        case METHODID_GET_TICKET_CANCEL_DATA:
          serviceImpl.getTicketCancelData((FlightTicketCancelRequest) request,
              (io.grpc.stub.StreamObserver<FlightsTicketCancelResponse>) responseObserver);
          break;
        default:
          // Reached only when a handler was built with an id outside the seven constants.
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point required by BidiStreamingMethod. bindService wraps every handler with
     * asyncUnaryCall, which uses the unary invoke above, and any id reaching this switch falls to
     * the default.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Built on the first call to getServiceDescriptor and then cached; it is volatile for the same
   * reason as the method descriptor fields.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Same double-checked pattern as the descriptor getters, with result as the single volatile
    // read on the fast path.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // The method getters called while building take this same class lock. Java monitors are
      // reentrant, so this thread's nested acquire does not deadlock.
      synchronized (FlightTicketServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Lists all seven methods under SERVICE_NAME. The builder rejects a method whose service
          // part differs from SERVICE_NAME, and a repeated method name, and bindService later
          // requires handlers for exactly these methods.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetFlightBookingsDataMethod())
              .addMethod(getGetETicketMethod())
              .addMethod(getGetFlightsCancelPassengerDetailsMethod())
              .addMethod(getGetCancelReasonsAndRefundDetailsMethod())
              .addMethod(getCancelFlightTicketMethod())
              .addMethod(getGetTicketCancelStatusMethod())
              .addMethod(getGetTicketCancelDataMethod())
              .build();
        }
      }
    }
    return result;
  }
}
