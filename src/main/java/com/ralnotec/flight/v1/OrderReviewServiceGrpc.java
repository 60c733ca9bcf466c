/*
 * Declares the client and server bindings for a remote service with four single-request,
 * single-response methods: validateFare, confirmBooking, reviewCartDetails and
 * getFlightOrderDetails. Each method gets a MethodDescriptor that is built on first use and cached
 * in a volatile static field. The three client stubs (callback, blocking and ListenableFuture) and
 * the server side all share those descriptors. A server class extends OrderReviewServiceImplBase,
 * overrides the methods it serves and registers the result of bindService(), which routes each
 * method through a MethodHandlers instance keyed by an integer id. getServiceDescriptor gathers
 * all four descriptors under SERVICE_NAME.
 */
package com.ralnotec.flight.v1;

/**
 * Acts only as a holder of static members and nested types, so it is final and cannot be
 * instantiated.
 */
public final class OrderReviewServiceGrpc {

  private OrderReviewServiceGrpc() {}

  /**
   * getServiceDescriptor uses this constant, but the four method builders repeat the same literal
   * instead of referring to it. io.grpc.ServiceDescriptor checks that every method's service
   * prefix equals this name, so a change to one copy alone makes getServiceDescriptor throw when
   * it builds.
   */
  public static final String SERVICE_NAME = "com.torverio.flights.v1.OrderReviewService";

  /**
   * Stays null until getValidateFareMethod() first runs. It is volatile so that a thread which
   * reads a non-null value also sees the fully built descriptor, not a partly built one.
   */
  private static volatile io.grpc.MethodDescriptor<com.ralnotec.flight.v1.ValidateFareRequest,
      com.common.proto.messages.CartReviewResponse> getValidateFareMethod;

  /**
   * Uses double-checked locking, so every call after the first returns the same descriptor
   * instance without taking a lock.
   */
  public static io.grpc.MethodDescriptor<com.ralnotec.flight.v1.ValidateFareRequest,
      com.common.proto.messages.CartReviewResponse> getValidateFareMethod() {
    // This local copy means the volatile field is read only once on the fast path, and the method
    // returns the value it actually checked.
    io.grpc.MethodDescriptor<com.ralnotec.flight.v1.ValidateFareRequest, com.common.proto.messages.CartReviewResponse> getValidateFareMethod;
    // Fast path: after the first build, the method returns here without taking any lock.
    if ((getValidateFareMethod = OrderReviewServiceGrpc.getValidateFareMethod) == null) {
      // Every descriptor getter and getServiceDescriptor lock the same class monitor, so only one
      // lazy build of any kind runs at a time.
      synchronized (OrderReviewServiceGrpc.class) {
        // Checks again under the lock because another thread may have built and stored the
        // descriptor after the first check. Without this second check, two different descriptor
        // objects could be published.
        if ((getValidateFareMethod = OrderReviewServiceGrpc.getValidateFareMethod) == null) {
          // The full name becomes "com.torverio.flights.v1.OrderReviewService/validateFare". Calls
          // are routed by this string, not by the Java package, so it must match the name the
          // server registers exactly.
          OrderReviewServiceGrpc.getValidateFareMethod = getValidateFareMethod = 
              io.grpc.MethodDescriptor.<com.ralnotec.flight.v1.ValidateFareRequest, com.common.proto.messages.CartReviewResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "com.torverio.flights.v1.OrderReviewService", "validateFare"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.ralnotec.flight.v1.ValidateFareRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.common.proto.messages.CartReviewResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local copy, which is non-null on every path: it was either read as non-null or
    // assigned just before.
    return getValidateFareMethod;
  }

  /**
   * Holds the confirmBooking descriptor. Its request type, FlightsReviewOrderRequest, is also used
   * by reviewCartDetails and getFlightOrderDetails; only the response type differs between them.
   */
  private static volatile io.grpc.MethodDescriptor<com.ralnotec.flight.v1.FlightsReviewOrderRequest,
      com.ralnotec.flight.v1.ConfirmBookingResponse> getConfirmBookingMethod;

  public static io.grpc.MethodDescriptor<com.ralnotec.flight.v1.FlightsReviewOrderRequest,
      com.ralnotec.flight.v1.ConfirmBookingResponse> getConfirmBookingMethod() {
    io.grpc.MethodDescriptor<com.ralnotec.flight.v1.FlightsReviewOrderRequest, com.ralnotec.flight.v1.ConfirmBookingResponse> getConfirmBookingMethod;
    if ((getConfirmBookingMethod = OrderReviewServiceGrpc.getConfirmBookingMethod) == null) {
      synchronized (OrderReviewServiceGrpc.class) {
        if ((getConfirmBookingMethod = OrderReviewServiceGrpc.getConfirmBookingMethod) == null) {
          // ProtoLiteUtils.marshaller uses the given default instance as its prototype for parsing
          // bytes. The request and response default instances must therefore be exactly the types
          // in this descriptor's generic parameters, or the bytes would be decoded as the wrong
          // message.
          OrderReviewServiceGrpc.getConfirmBookingMethod = getConfirmBookingMethod = 
              io.grpc.MethodDescriptor.<com.ralnotec.flight.v1.FlightsReviewOrderRequest, com.ralnotec.flight.v1.ConfirmBookingResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "com.torverio.flights.v1.OrderReviewService", "confirmBooking"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.ralnotec.flight.v1.FlightsReviewOrderRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.ralnotec.flight.v1.ConfirmBookingResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getConfirmBookingMethod;
  }

  /**
   * Holds the reviewCartDetails descriptor. It takes the same request type as confirmBooking but
   * returns CartReviewResponse, the same response type as validateFare.
   */
  private static volatile io.grpc.MethodDescriptor<com.ralnotec.flight.v1.FlightsReviewOrderRequest,
      com.common.proto.messages.CartReviewResponse> getReviewCartDetailsMethod;

  public static io.grpc.MethodDescriptor<com.ralnotec.flight.v1.FlightsReviewOrderRequest,
      com.common.proto.messages.CartReviewResponse> getReviewCartDetailsMethod() {
    io.grpc.MethodDescriptor<com.ralnotec.flight.v1.FlightsReviewOrderRequest, com.common.proto.messages.CartReviewResponse> getReviewCartDetailsMethod;
    if ((getReviewCartDetailsMethod = OrderReviewServiceGrpc.getReviewCartDetailsMethod) == null) {
      synchronized (OrderReviewServiceGrpc.class) {
        if ((getReviewCartDetailsMethod = OrderReviewServiceGrpc.getReviewCartDetailsMethod) == null) {
          // The type arguments given here must match the casts in MethodHandlers.invoke for
          // METHODID_REVIEW_CART_DETAILS, because the server hands the decoded request straight to
          // that cast.
          OrderReviewServiceGrpc.getReviewCartDetailsMethod = getReviewCartDetailsMethod = 
              io.grpc.MethodDescriptor.<com.ralnotec.flight.v1.FlightsReviewOrderRequest, com.common.proto.messages.CartReviewResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "com.torverio.flights.v1.OrderReviewService", "reviewCartDetails"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.ralnotec.flight.v1.FlightsReviewOrderRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.common.proto.messages.CartReviewResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getReviewCartDetailsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.ralnotec.flight.v1.FlightsReviewOrderRequest,
      com.ralnotec.flight.v1.FlightOrderDetailsResponse> getGetFlightOrderDetailsMethod;

  /**
   * The Java accessor is named getGetFlightOrderDetailsMethod because the remote method name
   * itself begins with "get". The wire name stays "getFlightOrderDetails".
   */
  public static io.grpc.MethodDescriptor<com.ralnotec.flight.v1.FlightsReviewOrderRequest,
      com.ralnotec.flight.v1.FlightOrderDetailsResponse> getGetFlightOrderDetailsMethod() {
    io.grpc.MethodDescriptor<com.ralnotec.flight.v1.FlightsReviewOrderRequest, com.ralnotec.flight.v1.FlightOrderDetailsResponse> getGetFlightOrderDetailsMethod;
    if ((getGetFlightOrderDetailsMethod = OrderReviewServiceGrpc.getGetFlightOrderDetailsMethod) == null) {
      synchronized (OrderReviewServiceGrpc.class) {
        if ((getGetFlightOrderDetailsMethod = OrderReviewServiceGrpc.getGetFlightOrderDetailsMethod) == null) {
          OrderReviewServiceGrpc.getGetFlightOrderDetailsMethod = getGetFlightOrderDetailsMethod = 
              io.grpc.MethodDescriptor.<com.ralnotec.flight.v1.FlightsReviewOrderRequest, com.ralnotec.flight.v1.FlightOrderDetailsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "com.torverio.flights.v1.OrderReviewService", "getFlightOrderDetails"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.ralnotec.flight.v1.FlightsReviewOrderRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.ralnotec.flight.v1.FlightOrderDetailsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetFlightOrderDetailsMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static OrderReviewServiceStub newStub(io.grpc.Channel channel) {
    // The stub constructors are private, so the library can create a stub only through this
    // anonymous factory. The library supplies the CallOptions that are passed in.
    return io.grpc.stub.AbstractAsyncStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<OrderReviewServiceStub>() {
          @java.lang.Override
          public OrderReviewServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new OrderReviewServiceStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static OrderReviewServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Calls on the stub returned here block the calling thread until the server replies or the
    // call fails.
    return io.grpc.stub.AbstractBlockingStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<OrderReviewServiceBlockingStub>() {
          @java.lang.Override
          public OrderReviewServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new OrderReviewServiceBlockingStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static OrderReviewServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Calls on the stub returned here return at once with a ListenableFuture that later holds the
    // response or the failure.
    return io.grpc.stub.AbstractFutureStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<OrderReviewServiceFutureStub>() {
          @java.lang.Override
          public OrderReviewServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new OrderReviewServiceFutureStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Each method body below rejects its call by default. A subclass overrides only the methods it
   * serves, and the others answer clients with an UNIMPLEMENTED status.
   */
  public static abstract class OrderReviewServiceImplBase {

    public void validateFare(com.ralnotec.flight.v1.ValidateFareRequest request,
        io.grpc.stub.StreamObserver<com.common.proto.messages.CartReviewResponse> responseObserver) {
      // Completes the call through responseObserver with an UNIMPLEMENTED status instead of
      // throwing. Binding therefore still succeeds, and only calls to this method fail.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getValidateFareMethod(), responseObserver);
    }

    public void confirmBooking(com.ralnotec.flight.v1.FlightsReviewOrderRequest request,
        io.grpc.stub.StreamObserver<com.ralnotec.flight.v1.ConfirmBookingResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getConfirmBookingMethod(), responseObserver);
    }

    public void reviewCartDetails(com.ralnotec.flight.v1.FlightsReviewOrderRequest request,
        io.grpc.stub.StreamObserver<com.common.proto.messages.CartReviewResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getReviewCartDetailsMethod(), responseObserver);
    }

    public void getFlightOrderDetails(com.ralnotec.flight.v1.FlightsReviewOrderRequest request,
        io.grpc.stub.StreamObserver<com.ralnotec.flight.v1.FlightOrderDetailsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetFlightOrderDetailsMethod(), responseObserver);
    }

    /**
     * Pairs each descriptor with a handler bound to this instance. The id given to MethodHandlers
     * must belong to the same method as the descriptor. For example, pairing
     * getValidateFareMethod() with METHODID_CONFIRM_BOOKING would cast a ValidateFareRequest to
     * FlightsReviewOrderRequest and throw ClassCastException at call time.
     */
    public final io.grpc.ServerServiceDefinition bindService() {
      // Starts from getServiceDescriptor(). The definition builder checks that the added methods
      // match that descriptor's methods, so adding a method to one and not the other fails when
      // build() runs.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getValidateFareMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.ralnotec.flight.v1.ValidateFareRequest,
                com.common.proto.messages.CartReviewResponse>(
                  this, METHODID_VALIDATE_FARE)))
          .addMethod(
            getConfirmBookingMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.ralnotec.flight.v1.FlightsReviewOrderRequest,
                com.ralnotec.flight.v1.ConfirmBookingResponse>(
                  this, METHODID_CONFIRM_BOOKING)))
          .addMethod(
            getReviewCartDetailsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.ralnotec.flight.v1.FlightsReviewOrderRequest,
                com.common.proto.messages.CartReviewResponse>(
                  this, METHODID_REVIEW_CART_DETAILS)))
          .addMethod(
            getGetFlightOrderDetailsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                com.ralnotec.flight.v1.FlightsReviewOrderRequest,
                com.ralnotec.flight.v1.FlightOrderDetailsResponse>(
                  this, METHODID_GET_FLIGHT_ORDER_DETAILS)))
          .build();
    }
  }

  /**
   * Stubs are immutable. Calls such as withDeadline return a new stub, created through build(),
   * and leave this one unchanged.
   */
  public static final class OrderReviewServiceStub extends io.grpc.stub.AbstractAsyncStub<OrderReviewServiceStub> {
    private OrderReviewServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected OrderReviewServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // AbstractStub calls this to copy the stub with changed options. It must return this exact
      // subclass so that the chained with... calls keep its method set.
      return new OrderReviewServiceStub(channel, callOptions);
    }

    public void validateFare(com.ralnotec.flight.v1.ValidateFareRequest request,
        io.grpc.stub.StreamObserver<com.common.proto.messages.CartReviewResponse> responseObserver) {
      // Creates a fresh ClientCall with the current options for each invocation and returns at
      // once. The single response, or the error status, is later delivered to responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getValidateFareMethod(), getCallOptions()), request, responseObserver);
    }

    public void confirmBooking(com.ralnotec.flight.v1.FlightsReviewOrderRequest request,
        io.grpc.stub.StreamObserver<com.ralnotec.flight.v1.ConfirmBookingResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getConfirmBookingMethod(), getCallOptions()), request, responseObserver);
    }

    public void reviewCartDetails(com.ralnotec.flight.v1.FlightsReviewOrderRequest request,
        io.grpc.stub.StreamObserver<com.common.proto.messages.CartReviewResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getReviewCartDetailsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getFlightOrderDetails(com.ralnotec.flight.v1.FlightsReviewOrderRequest request,
        io.grpc.stub.StreamObserver<com.ralnotec.flight.v1.FlightOrderDetailsResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetFlightOrderDetailsMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Each method waits for the single reply and returns it. A non-OK status reaches the caller as a
   * StatusRuntimeException.
   */
  public static final class OrderReviewServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<OrderReviewServiceBlockingStub> {
    private OrderReviewServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected OrderReviewServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new OrderReviewServiceBlockingStub(channel, callOptions);
    }

    public com.common.proto.messages.CartReviewResponse validateFare(com.ralnotec.flight.v1.ValidateFareRequest request) {
      // Passes the channel rather than a prebuilt call, because blockingUnaryCall creates the call
      // itself and runs it to completion on the calling thread.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getValidateFareMethod(), getCallOptions(), request);
    }

    public com.ralnotec.flight.v1.ConfirmBookingResponse confirmBooking(com.ralnotec.flight.v1.FlightsReviewOrderRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getConfirmBookingMethod(), getCallOptions(), request);
    }

    public com.common.proto.messages.CartReviewResponse reviewCartDetails(com.ralnotec.flight.v1.FlightsReviewOrderRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getReviewCartDetailsMethod(), getCallOptions(), request);
    }

    public com.ralnotec.flight.v1.FlightOrderDetailsResponse getFlightOrderDetails(com.ralnotec.flight.v1.FlightsReviewOrderRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetFlightOrderDetailsMethod(), getCallOptions(), request);
    }
  }

  /**
   * Each method returns a future that completes with the response or fails with the call's status.
   * Cancelling the future cancels the underlying call.
   */
  public static final class OrderReviewServiceFutureStub extends io.grpc.stub.AbstractFutureStub<OrderReviewServiceFutureStub> {
    private OrderReviewServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected OrderReviewServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new OrderReviewServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.common.proto.messages.CartReviewResponse> validateFare(
        com.ralnotec.flight.v1.ValidateFareRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getValidateFareMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.ralnotec.flight.v1.ConfirmBookingResponse> confirmBooking(
        com.ralnotec.flight.v1.FlightsReviewOrderRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getConfirmBookingMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.common.proto.messages.CartReviewResponse> reviewCartDetails(
        com.ralnotec.flight.v1.FlightsReviewOrderRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getReviewCartDetailsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.ralnotec.flight.v1.FlightOrderDetailsResponse> getFlightOrderDetails(
        com.ralnotec.flight.v1.FlightsReviewOrderRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetFlightOrderDetailsMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids serve only as keys for the switch in MethodHandlers and are never sent on the wire.
   * They must stay distinct, and each must be passed in bindService together with its own method's
   * descriptor.
   */
  private static final int METHODID_VALIDATE_FARE = 0;
  private static final int METHODID_CONFIRM_BOOKING = 1;
  private static final int METHODID_REVIEW_CART_DETAILS = 2;
  private static final int METHODID_GET_FLIGHT_ORDER_DETAILS = 3;

  // Dispatches an incoming server call to the service method selected by methodId
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The user's service object that receives every dispatched call. One MethodHandlers instance
     * is created for each registered method, and all of them share this object.
     */
    private final OrderReviewServiceImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(OrderReviewServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Selects a method by the id fixed at construction. The unchecked casts are valid only
      // because bindService pairs each id with the descriptor whose types match that case.
      switch (methodId) {
        case METHODID_VALIDATE_FARE:
          serviceImpl.validateFare((com.ralnotec.flight.v1.ValidateFareRequest) request,
              (io.grpc.stub.StreamObserver<com.common.proto.messages.CartReviewResponse>) responseObserver);
          break;
        case METHODID_CONFIRM_BOOKING:
          serviceImpl.confirmBooking((com.ralnotec.flight.v1.FlightsReviewOrderRequest) request,
              (io.grpc.stub.StreamObserver<com.ralnotec.flight.v1.ConfirmBookingResponse>) responseObserver);
          break;
        case METHODID_REVIEW_CART_DETAILS:
          serviceImpl.reviewCartDetails((com.ralnotec.flight.v1.FlightsReviewOrderRequest) request,
              (io.grpc.stub.StreamObserver<com.common.proto.messages.CartReviewResponse>) responseObserver);
          break;
        case METHODID_GET_FLIGHT_ORDER_DETAILS:
          serviceImpl.getFlightOrderDetails((com.ralnotec.flight.v1.FlightsReviewOrderRequest) request,
              (io.grpc.stub.StreamObserver<com.ralnotec.flight.v1.FlightOrderDetailsResponse>) responseObserver);
          break;
        default:
          // Reached only if methodId is not one of the four ids above, which bindService never
          // passes.
          throw new AssertionError();
      }
    }

    /**
     * Overload for streaming calls. Since every method here is unary, the switch has no cases, and
     * any call to it throws AssertionError.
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
   * Cached ServiceDescriptor, built lazily and published through a volatile field, in the same way
   * as the method descriptors.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Uses the same double-checked locking as the method getters and returns one shared descriptor
   * for the whole process.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (OrderReviewServiceGrpc.class) {
        // Reads the field again under the lock so that a descriptor built by another thread in the
        // meantime is reused, not replaced.
        result = serviceDescriptor;
        if (result == null) {
          // Calls the four method getters while still holding the class monitor. Those getters
          // lock the same monitor, and Java monitors are reentrant, so this does not deadlock.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getValidateFareMethod())
              .addMethod(getConfirmBookingMethod())
              .addMethod(getReviewCartDetailsMethod())
              .addMethod(getGetFlightOrderDetailsMethod())
              .build();
        }
      }
    }
    // Returns the local copy, which is non-null on every path.
    return result;
  }
}
