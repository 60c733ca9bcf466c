/*
 * Describes a gRPC service of six unary calls and lets clients call it and servers serve it. Each
 * call has a method descriptor that pairs its full name with protobuf-lite marshallers for its
 * request and response. The descriptor is built on first use and cached in a static volatile field
 * under the class lock. Clients use one of three stub kinds: async with StreamObserver callbacks,
 * blocking, or ListenableFuture. All three create calls on a Channel with these same descriptors.
 * A server subclasses TransactionsServiceImplBase, and its bindService ties each descriptor to a
 * MethodHandlers whose integer id sends the call back to the matching override.
 */
package com.ralnotec.flight.v1;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;

/**
 * Only a holder for static descriptors, factories and nested types. The private constructor below
 * means it is never instantiated; everything is reached statically.
 */
public final class TransactionsServiceGrpc {

  private TransactionsServiceGrpc() {}

  /**
   * Service name that the server registers and clients address. It uses the package
   * "com.torverio.flights.v1", not this Java package. Changing it breaks calls with peers that
   * still use the old name.
   */
  public static final String SERVICE_NAME = "com.torverio.flights.v1.TransactionsService";

  /**
   * Stays null until the getter below first runs. It must be volatile for the double-checked
   * locking: a thread that sees a non-null value must also see the fully built descriptor, not a
   * half-published one.
   */
  private static volatile io.grpc.MethodDescriptor<com.common.proto.messages.CategoryAllOrderDetailsRequest,
      com.common.proto.messages.CategoryAllOrderDetailsResponse> getGetAllOrderDetailsMethod;

  /**
   * Returns the GetAllOrderDetails descriptor. The first call builds it under the class lock, and
   * every later call returns the cached instance from the volatile field without locking. Stubs,
   * bindService and getServiceDescriptor all call this getter, so they share one descriptor
   * object.
   */
  public static io.grpc.MethodDescriptor<com.common.proto.messages.CategoryAllOrderDetailsRequest,
      com.common.proto.messages.CategoryAllOrderDetailsResponse> getGetAllOrderDetailsMethod() {
    // The local copy lets the fast path read the volatile field only once and return that value. A
    // second read could in principle observe a different write.
    io.grpc.MethodDescriptor<com.common.proto.messages.CategoryAllOrderDetailsRequest, com.common.proto.messages.CategoryAllOrderDetailsResponse> getGetAllOrderDetailsMethod;
    // This first check runs without the lock, so once the descriptor exists, callers never contend
    // on the class monitor.
    if ((getGetAllOrderDetailsMethod = TransactionsServiceGrpc.getGetAllOrderDetailsMethod) == null) {
      synchronized (TransactionsServiceGrpc.class) {
        // The check is repeated inside the lock because another thread may have built and stored
        // the descriptor while this one waited. Without it, two threads could each build and hand
        // out a different descriptor instance.
        if ((getGetAllOrderDetailsMethod = TransactionsServiceGrpc.getGetAllOrderDetailsMethod) == null) {
          // The service part of this full name must equal SERVICE_NAME, because
          // getServiceDescriptor adds this descriptor under SERVICE_NAME and gRPC rejects a method
          // whose service name differs. Here the result is
          // "com.torverio.flights.v1.TransactionsService/GetAllOrderDetails". Client and server
          // match on that string, so the Java package name plays no part in it.
          TransactionsServiceGrpc.getGetAllOrderDetailsMethod = getGetAllOrderDetailsMethod = 
              io.grpc.MethodDescriptor.<com.common.proto.messages.CategoryAllOrderDetailsRequest, com.common.proto.messages.CategoryAllOrderDetailsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.flights.v1.TransactionsService", "GetAllOrderDetails"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.common.proto.messages.CategoryAllOrderDetailsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.common.proto.messages.CategoryAllOrderDetailsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local copy, which is non-null on every path: either read from the field or just
    // built.
    return getGetAllOrderDetailsMethod;
  }

  /**
   * Cache for the GetOrderCategoryDataDetails descriptor, with the same null-until-first-use rule
   * and the same reason for volatile as the field above.
   */
  private static volatile io.grpc.MethodDescriptor<com.common.proto.messages.CategoryDataRequestMessage,
      com.common.proto.messages.CategoryDataResponseMessage> getGetOrderCategoryDataDetailsMethod;

  /**
   * Same lazily built, double-checked descriptor as above, for
   * "com.torverio.flights.v1.TransactionsService/GetOrderCategoryDataDetails".
   */
  public static io.grpc.MethodDescriptor<com.common.proto.messages.CategoryDataRequestMessage,
      com.common.proto.messages.CategoryDataResponseMessage> getGetOrderCategoryDataDetailsMethod() {
    io.grpc.MethodDescriptor<com.common.proto.messages.CategoryDataRequestMessage, com.common.proto.messages.CategoryDataResponseMessage> getGetOrderCategoryDataDetailsMethod;
    if ((getGetOrderCategoryDataDetailsMethod = TransactionsServiceGrpc.getGetOrderCategoryDataDetailsMethod) == null) {
      synchronized (TransactionsServiceGrpc.class) {
        if ((getGetOrderCategoryDataDetailsMethod = TransactionsServiceGrpc.getGetOrderCategoryDataDetailsMethod) == null) {
          // The chained assignment stores the new descriptor in both the shared field and the
          // local in one statement, so the value returned is exactly the one published. UNARY
          // means one request message and one response message per call, which is what
          // asyncUnaryCall, blockingUnaryCall and futureUnaryCall expect.
          TransactionsServiceGrpc.getGetOrderCategoryDataDetailsMethod = getGetOrderCategoryDataDetailsMethod = 
              io.grpc.MethodDescriptor.<com.common.proto.messages.CategoryDataRequestMessage, com.common.proto.messages.CategoryDataResponseMessage>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.flights.v1.TransactionsService", "GetOrderCategoryDataDetails"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.common.proto.messages.CategoryDataRequestMessage.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.common.proto.messages.CategoryDataResponseMessage.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetOrderCategoryDataDetailsMethod;
  }

  /**
   * Cache for the ListAllCoupons descriptor. It is null until getListAllCouponsMethod first runs
   * and never changes after it is set.
   */
  private static volatile io.grpc.MethodDescriptor<com.common.proto.messages.CategoryListCouponsRequest,
      com.common.proto.messages.CategoryListCouponsResponse> getListAllCouponsMethod;

  /**
   * Same lazily built, double-checked descriptor as above, for
   * "com.torverio.flights.v1.TransactionsService/ListAllCoupons".
   */
  public static io.grpc.MethodDescriptor<com.common.proto.messages.CategoryListCouponsRequest,
      com.common.proto.messages.CategoryListCouponsResponse> getListAllCouponsMethod() {
    io.grpc.MethodDescriptor<com.common.proto.messages.CategoryListCouponsRequest, com.common.proto.messages.CategoryListCouponsResponse> getListAllCouponsMethod;
    if ((getListAllCouponsMethod = TransactionsServiceGrpc.getListAllCouponsMethod) == null) {
      synchronized (TransactionsServiceGrpc.class) {
        if ((getListAllCouponsMethod = TransactionsServiceGrpc.getListAllCouponsMethod) == null) {
          // setSampledToLocalTracing(true) asks gRPC's local tracing to sample calls of this
          // method. It does not change what goes on the wire.
          TransactionsServiceGrpc.getListAllCouponsMethod = getListAllCouponsMethod = 
              io.grpc.MethodDescriptor.<com.common.proto.messages.CategoryListCouponsRequest, com.common.proto.messages.CategoryListCouponsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.flights.v1.TransactionsService", "ListAllCoupons"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.common.proto.messages.CategoryListCouponsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.common.proto.messages.CategoryListCouponsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListAllCouponsMethod;
  }

  /**
   * Cache for the ApplyCoupon descriptor, built lazily like the others.
   */
  private static volatile io.grpc.MethodDescriptor<com.common.proto.messages.CategoryApplyCouponsRequest,
      com.common.proto.messages.CategoryApplyCouponsResponse> getApplyCouponMethod;

  /**
   * Same lazily built, double-checked descriptor as above, for
   * "com.torverio.flights.v1.TransactionsService/ApplyCoupon".
   */
  public static io.grpc.MethodDescriptor<com.common.proto.messages.CategoryApplyCouponsRequest,
      com.common.proto.messages.CategoryApplyCouponsResponse> getApplyCouponMethod() {
    io.grpc.MethodDescriptor<com.common.proto.messages.CategoryApplyCouponsRequest, com.common.proto.messages.CategoryApplyCouponsResponse> getApplyCouponMethod;
    if ((getApplyCouponMethod = TransactionsServiceGrpc.getApplyCouponMethod) == null) {
      synchronized (TransactionsServiceGrpc.class) {
        if ((getApplyCouponMethod = TransactionsServiceGrpc.getApplyCouponMethod) == null) {
          // ProtoLiteUtils.marshaller takes the message's default instance as a prototype and uses
          // it to parse incoming bytes into that message type. If the wrong type is passed here,
          // requests or responses would parse as a different message.
          TransactionsServiceGrpc.getApplyCouponMethod = getApplyCouponMethod = 
              io.grpc.MethodDescriptor.<com.common.proto.messages.CategoryApplyCouponsRequest, com.common.proto.messages.CategoryApplyCouponsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.flights.v1.TransactionsService", "ApplyCoupon"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.common.proto.messages.CategoryApplyCouponsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.common.proto.messages.CategoryApplyCouponsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getApplyCouponMethod;
  }

  /**
   * Cache for the GetDeepLink descriptor, built lazily like the others.
   */
  private static volatile io.grpc.MethodDescriptor<com.common.proto.messages.DeepLinkRequest,
      com.common.proto.messages.DeepLinkResponse> getGetDeepLinkMethod;

  /**
   * Same lazily built, double-checked descriptor as above, for
   * "com.torverio.flights.v1.TransactionsService/GetDeepLink".
   */
  public static io.grpc.MethodDescriptor<com.common.proto.messages.DeepLinkRequest,
      com.common.proto.messages.DeepLinkResponse> getGetDeepLinkMethod() {
    io.grpc.MethodDescriptor<com.common.proto.messages.DeepLinkRequest, com.common.proto.messages.DeepLinkResponse> getGetDeepLinkMethod;
    if ((getGetDeepLinkMethod = TransactionsServiceGrpc.getGetDeepLinkMethod) == null) {
      synchronized (TransactionsServiceGrpc.class) {
        if ((getGetDeepLinkMethod = TransactionsServiceGrpc.getGetDeepLinkMethod) == null) {
          // If the method name string below changes, peers still using the old name can no longer
          // reach this call. The server would answer them as an unknown method.
          TransactionsServiceGrpc.getGetDeepLinkMethod = getGetDeepLinkMethod = 
              io.grpc.MethodDescriptor.<com.common.proto.messages.DeepLinkRequest, com.common.proto.messages.DeepLinkResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.flights.v1.TransactionsService", "GetDeepLink"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.common.proto.messages.DeepLinkRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.common.proto.messages.DeepLinkResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetDeepLinkMethod;
  }

  /**
   * Cache for the UseAddOnProduct descriptor, built lazily like the others.
   */
  private static volatile io.grpc.MethodDescriptor<com.common.proto.messages.AddOnOperationRequest,
      com.common.proto.messages.AddOnOperationResponse> getUseAddOnProductMethod;

  /**
   * Same lazily built, double-checked descriptor as above, for
   * "com.torverio.flights.v1.TransactionsService/UseAddOnProduct".
   */
  public static io.grpc.MethodDescriptor<com.common.proto.messages.AddOnOperationRequest,
      com.common.proto.messages.AddOnOperationResponse> getUseAddOnProductMethod() {
    io.grpc.MethodDescriptor<com.common.proto.messages.AddOnOperationRequest, com.common.proto.messages.AddOnOperationResponse> getUseAddOnProductMethod;
    if ((getUseAddOnProductMethod = TransactionsServiceGrpc.getUseAddOnProductMethod) == null) {
      synchronized (TransactionsServiceGrpc.class) {
        if ((getUseAddOnProductMethod = TransactionsServiceGrpc.getUseAddOnProductMethod) == null) {
          // The UseAddOnProduct descriptor is built once here. Its request and response types are
          // the add-on operation messages, and the same types appear in the matching stub methods
          // and the MethodHandlers cast.
          TransactionsServiceGrpc.getUseAddOnProductMethod = getUseAddOnProductMethod = 
              io.grpc.MethodDescriptor.<com.common.proto.messages.AddOnOperationRequest, com.common.proto.messages.AddOnOperationResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.flights.v1.TransactionsService", "UseAddOnProduct"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.common.proto.messages.AddOnOperationRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.common.proto.messages.AddOnOperationResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUseAddOnProductMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static TransactionsServiceStub newStub(io.grpc.Channel channel) {
    // The factory lets the stub base class create a stub with default CallOptions from the channel
    // alone. Every stub made here shares the given channel and owns no connection of its own.
    return io.grpc.stub.AbstractAsyncStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<TransactionsServiceStub>() {
          // Also used by the base class to make copies when options such as deadlines are changed
          // on an existing stub.
          @java.lang.Override
          public TransactionsServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new TransactionsServiceStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static TransactionsServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Same construction pattern as newStub, producing the blocking stub. Each call on it holds the
    // calling thread until the response or an error arrives.
    return io.grpc.stub.AbstractBlockingStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<TransactionsServiceBlockingStub>() {
          @java.lang.Override
          public TransactionsServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new TransactionsServiceBlockingStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static TransactionsServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Same construction pattern, producing the future stub. Each call on it returns at once with a
    // ListenableFuture for the single response.
    return io.grpc.stub.AbstractFutureStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<TransactionsServiceFutureStub>() {
          @java.lang.Override
          public TransactionsServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new TransactionsServiceFutureStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Server-side base: each method in this class replies to the caller with status UNIMPLEMENTED,
   * so a subclass overrides only the calls it serves. The unimplemented calls still bind and
   * answer with that status instead of failing at startup.
   */
  public static abstract class TransactionsServiceImplBase {

    public void getAllOrderDetails(com.common.proto.messages.CategoryAllOrderDetailsRequest request,
        io.grpc.stub.StreamObserver<com.common.proto.messages.CategoryAllOrderDetailsResponse> responseObserver) {
      // The call ends through the observer with UNIMPLEMENTED, naming this method's full name. No
      // response message is sent.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetAllOrderDetailsMethod(), responseObserver);
    }

    public void getOrderCategoryDataDetails(com.common.proto.messages.CategoryDataRequestMessage request,
        io.grpc.stub.StreamObserver<com.common.proto.messages.CategoryDataResponseMessage> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetOrderCategoryDataDetailsMethod(), responseObserver);
    }

    public void listAllCoupons(com.common.proto.messages.CategoryListCouponsRequest request,
        io.grpc.stub.StreamObserver<com.common.proto.messages.CategoryListCouponsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getListAllCouponsMethod(), responseObserver);
    }

    public void applyCoupon(com.common.proto.messages.CategoryApplyCouponsRequest request,
        io.grpc.stub.StreamObserver<com.common.proto.messages.CategoryApplyCouponsResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getApplyCouponMethod(), responseObserver);
    }

    public void getDeepLink(com.common.proto.messages.DeepLinkRequest request,
        io.grpc.stub.StreamObserver<com.common.proto.messages.DeepLinkResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetDeepLinkMethod(), responseObserver);
    }

    public void useAddOnProduct(com.common.proto.messages.AddOnOperationRequest request,
        io.grpc.stub.StreamObserver<com.common.proto.messages.AddOnOperationResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUseAddOnProductMethod(), responseObserver);
    }

    /**
     * Final so that every subclass registers all six methods the same way. Registering the
     * implementation object with a server goes through this definition.
     */
    public final io.grpc.ServerServiceDefinition bindService() {
      // The definition is built on the service descriptor, so each method listed there must be
      // added exactly once. Dropping an addMethod here makes build fail because the descriptor has
      // a method with no handler. Each MethodHandlers carries the id that invoke later switches
      // on, so an id must match the descriptor it is paired with.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetAllOrderDetailsMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.common.proto.messages.CategoryAllOrderDetailsRequest,
                com.common.proto.messages.CategoryAllOrderDetailsResponse>(
                  this, METHODID_GET_ALL_ORDER_DETAILS)))
          .addMethod(
            getGetOrderCategoryDataDetailsMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.common.proto.messages.CategoryDataRequestMessage,
                com.common.proto.messages.CategoryDataResponseMessage>(
                  this, METHODID_GET_ORDER_CATEGORY_DATA_DETAILS)))
          .addMethod(
            getListAllCouponsMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.common.proto.messages.CategoryListCouponsRequest,
                com.common.proto.messages.CategoryListCouponsResponse>(
                  this, METHODID_LIST_ALL_COUPONS)))
          .addMethod(
            getApplyCouponMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.common.proto.messages.CategoryApplyCouponsRequest,
                com.common.proto.messages.CategoryApplyCouponsResponse>(
                  this, METHODID_APPLY_COUPON)))
          .addMethod(
            getGetDeepLinkMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.common.proto.messages.DeepLinkRequest,
                com.common.proto.messages.DeepLinkResponse>(
                  this, METHODID_GET_DEEP_LINK)))
          .addMethod(
            getUseAddOnProductMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.common.proto.messages.AddOnOperationRequest,
                com.common.proto.messages.AddOnOperationResponse>(
                  this, METHODID_USE_ADD_ON_PRODUCT)))
          .build();
    }
  }

  /**
   * Async client stub. Each method returns as soon as the call starts, and the response, the error
   * or the completion is delivered to the given StreamObserver, possibly on another thread.
   */
  public static final class TransactionsServiceStub extends io.grpc.stub.AbstractAsyncStub<TransactionsServiceStub> {
    private TransactionsServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Called by the stub base class whenever a with-style option change produces a new stub,
     * passing along the same channel and the changed CallOptions. The original stub stays as it
     * was.
     */
    @java.lang.Override
    protected TransactionsServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new TransactionsServiceStub(channel, callOptions);
    }

    public void getAllOrderDetails(com.common.proto.messages.CategoryAllOrderDetailsRequest request,
        io.grpc.stub.StreamObserver<com.common.proto.messages.CategoryAllOrderDetailsResponse> responseObserver) {
      // Each invocation creates a fresh ClientCall with this stub's options, such as its deadline,
      // so one stub object can serve many concurrent calls.
      asyncUnaryCall(
          getChannel().newCall(getGetAllOrderDetailsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getOrderCategoryDataDetails(com.common.proto.messages.CategoryDataRequestMessage request,
        io.grpc.stub.StreamObserver<com.common.proto.messages.CategoryDataResponseMessage> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetOrderCategoryDataDetailsMethod(), getCallOptions()), request, responseObserver);
    }

    public void listAllCoupons(com.common.proto.messages.CategoryListCouponsRequest request,
        io.grpc.stub.StreamObserver<com.common.proto.messages.CategoryListCouponsResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getListAllCouponsMethod(), getCallOptions()), request, responseObserver);
    }

    public void applyCoupon(com.common.proto.messages.CategoryApplyCouponsRequest request,
        io.grpc.stub.StreamObserver<com.common.proto.messages.CategoryApplyCouponsResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getApplyCouponMethod(), getCallOptions()), request, responseObserver);
    }

    public void getDeepLink(com.common.proto.messages.DeepLinkRequest request,
        io.grpc.stub.StreamObserver<com.common.proto.messages.DeepLinkResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetDeepLinkMethod(), getCallOptions()), request, responseObserver);
    }

    public void useAddOnProduct(com.common.proto.messages.AddOnOperationRequest request,
        io.grpc.stub.StreamObserver<com.common.proto.messages.AddOnOperationResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getUseAddOnProductMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub. Each method waits for the single response and returns it, and a failed
   * call surfaces as a StatusRuntimeException thrown to the caller.
   */
  public static final class TransactionsServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<TransactionsServiceBlockingStub> {
    private TransactionsServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Same copy-on-option-change hook as in the async stub.
     */
    @java.lang.Override
    protected TransactionsServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new TransactionsServiceBlockingStub(channel, callOptions);
    }

    public com.common.proto.messages.CategoryAllOrderDetailsResponse getAllOrderDetails(com.common.proto.messages.CategoryAllOrderDetailsRequest request) {
      // blockingUnaryCall takes the channel itself rather than a ClientCall and starts the call
      // internally, then waits for it.
      return blockingUnaryCall(
          getChannel(), getGetAllOrderDetailsMethod(), getCallOptions(), request);
    }

    public com.common.proto.messages.CategoryDataResponseMessage getOrderCategoryDataDetails(com.common.proto.messages.CategoryDataRequestMessage request) {
      return blockingUnaryCall(
          getChannel(), getGetOrderCategoryDataDetailsMethod(), getCallOptions(), request);
    }

    public com.common.proto.messages.CategoryListCouponsResponse listAllCoupons(com.common.proto.messages.CategoryListCouponsRequest request) {
      return blockingUnaryCall(
          getChannel(), getListAllCouponsMethod(), getCallOptions(), request);
    }

    public com.common.proto.messages.CategoryApplyCouponsResponse applyCoupon(com.common.proto.messages.CategoryApplyCouponsRequest request) {
      return blockingUnaryCall(
          getChannel(), getApplyCouponMethod(), getCallOptions(), request);
    }

    public com.common.proto.messages.DeepLinkResponse getDeepLink(com.common.proto.messages.DeepLinkRequest request) {
      return blockingUnaryCall(
          getChannel(), getGetDeepLinkMethod(), getCallOptions(), request);
    }

    public com.common.proto.messages.AddOnOperationResponse useAddOnProduct(com.common.proto.messages.AddOnOperationRequest request) {
      return blockingUnaryCall(
          getChannel(), getUseAddOnProductMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future-based client stub. Each method returns a ListenableFuture that completes with the
   * response, or fails with the call's status as an exception.
   */
  public static final class TransactionsServiceFutureStub extends io.grpc.stub.AbstractFutureStub<TransactionsServiceFutureStub> {
    private TransactionsServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Same copy-on-option-change hook as in the other stubs.
     */
    @java.lang.Override
    protected TransactionsServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new TransactionsServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.common.proto.messages.CategoryAllOrderDetailsResponse> getAllOrderDetails(
        com.common.proto.messages.CategoryAllOrderDetailsRequest request) {
      // The ClientCall is started immediately. Cancelling the returned future cancels the call.
      return futureUnaryCall(
          getChannel().newCall(getGetAllOrderDetailsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.common.proto.messages.CategoryDataResponseMessage> getOrderCategoryDataDetails(
        com.common.proto.messages.CategoryDataRequestMessage request) {
      return futureUnaryCall(
          getChannel().newCall(getGetOrderCategoryDataDetailsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.common.proto.messages.CategoryListCouponsResponse> listAllCoupons(
        com.common.proto.messages.CategoryListCouponsRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getListAllCouponsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.common.proto.messages.CategoryApplyCouponsResponse> applyCoupon(
        com.common.proto.messages.CategoryApplyCouponsRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getApplyCouponMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.common.proto.messages.DeepLinkResponse> getDeepLink(
        com.common.proto.messages.DeepLinkRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getGetDeepLinkMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.common.proto.messages.AddOnOperationResponse> useAddOnProduct(
        com.common.proto.messages.AddOnOperationRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getUseAddOnProductMethod(), getCallOptions()), request);
    }
  }

  /**
   * Ids 0 through 5 tie each bindService registration to a case in MethodHandlers.invoke. They
   * must stay distinct, and each needs a matching case there.
   */
  private static final int METHODID_GET_ALL_ORDER_DETAILS = 0;
  private static final int METHODID_GET_ORDER_CATEGORY_DATA_DETAILS = 1;
  private static final int METHODID_LIST_ALL_COUPONS = 2;
  private static final int METHODID_APPLY_COUPON = 3;
  private static final int METHODID_GET_DEEP_LINK = 4;
  /**
   * Adding a method means adding an id here, a case in invoke, an addMethod in bindService and an
   * addMethod in getServiceDescriptor.
   */
  private static final int METHODID_USE_ADD_ON_PRODUCT = 5;

  // Dispatches incoming calls to the service implementation by method id.
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The subclass instance that bindService passed in, whose overrides receive the dispatched
     * calls.
     */
    private final TransactionsServiceImplBase serviceImpl;
    /**
     * One of the METHODID constants, fixed at construction, that selects which override invoke
     * calls.
     */
    private final int methodId;

    /**
     * bindService creates one handler per method, each with the same serviceImpl and its own id.
     */
    MethodHandlers(TransactionsServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The casts below are unchecked but hold, because bindService pairs each id with the
     * descriptor whose request marshaller parses exactly the cast request type. For example, id 3
     * arrives with a CategoryApplyCouponsRequest and goes to applyCoupon.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_GET_ALL_ORDER_DETAILS:
          serviceImpl.getAllOrderDetails((com.common.proto.messages.CategoryAllOrderDetailsRequest) request,
              (io.grpc.stub.StreamObserver<com.common.proto.messages.CategoryAllOrderDetailsResponse>) responseObserver);
          break;
        case METHODID_GET_ORDER_CATEGORY_DATA_DETAILS:
          serviceImpl.getOrderCategoryDataDetails((com.common.proto.messages.CategoryDataRequestMessage) request,
              (io.grpc.stub.StreamObserver<com.common.proto.messages.CategoryDataResponseMessage>) responseObserver);
          break;
        case METHODID_LIST_ALL_COUPONS:
          serviceImpl.listAllCoupons((com.common.proto.messages.CategoryListCouponsRequest) request,
              (io.grpc.stub.StreamObserver<com.common.proto.messages.CategoryListCouponsResponse>) responseObserver);
          break;
        case METHODID_APPLY_COUPON:
          serviceImpl.applyCoupon((com.common.proto.messages.CategoryApplyCouponsRequest) request,
              (io.grpc.stub.StreamObserver<com.common.proto.messages.CategoryApplyCouponsResponse>) responseObserver);
          break;
        case METHODID_GET_DEEP_LINK:
          serviceImpl.getDeepLink((com.common.proto.messages.DeepLinkRequest) request,
              (io.grpc.stub.StreamObserver<com.common.proto.messages.DeepLinkResponse>) responseObserver);
          break;
        case METHODID_USE_ADD_ON_PRODUCT:
          serviceImpl.useAddOnProduct((com.common.proto.messages.AddOnOperationRequest) request,
              (io.grpc.stub.StreamObserver<com.common.proto.messages.AddOnOperationResponse>) responseObserver);
          break;
        // Reached only for an id that has no case. Every id bindService uses has a case, so this
        // path signals a mismatch between the ids and the switch.
        default:
          throw new AssertionError();
      }
    }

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
   * Holds the service descriptor once built. It is volatile for the same double-checked reason as
   * the method descriptor fields.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns the descriptor listing all six methods under SERVICE_NAME, building it once.
   * bindService depends on it, and it can also be read directly.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (TransactionsServiceGrpc.class) {
        // The field is re-read under the lock because another thread may have finished the build
        // while this one waited.
        result = serviceDescriptor;
        if (result == null) {
          // Calls each method-descriptor getter while holding the class lock. Those getters lock
          // the same class monitor, and Java monitors are reentrant, so this nesting cannot
          // deadlock. The build therefore uses the same cached descriptor objects as the stubs.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetAllOrderDetailsMethod())
              .addMethod(getGetOrderCategoryDataDetailsMethod())
              .addMethod(getListAllCouponsMethod())
              .addMethod(getApplyCouponMethod())
              .addMethod(getGetDeepLinkMethod())
              .addMethod(getUseAddOnProductMethod())
              .build();
        }
      }
    }
    return result;
  }
}
