/*
 * Client binding for a recharge service with three unary calls: fetching a bill, listing circles,
 * and listing operators. The static getters each build a method descriptor on first use, under the
 * class lock, and cache it in a volatile field. The nested blocking stub passes those descriptors,
 * with its channel and call options, to the gRPC blocking-call helper. Callers create the stub
 * with newStub(channel), then call getBill, listCircles or listOperators.
 */
package recharge.services.grpc;

public final class RechargeClientServiceGrpc {

  /**
   * Only static members and the nested stub; no instances.
   */
  private RechargeClientServiceGrpc() {}

  /**
   * Service prefix for the full method names; the server must use this exact name.
   */
  public static final String SERVICE_NAME = "com.torverio.recharge.v1.RechargeClientService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.torverio.recharge.proto.messages.v1.GetBillRequest,
      com.torverio.recharge.proto.messages.v1.GetBillResponse> getBillMethod;

  /**
   * On first call, builds the GetBill descriptor. Later calls read the volatile field once and
   * return it without locking. Inside the lock the field is re-read, so a thread that waited
   * reuses the descriptor another thread already built.
   */
  public static io.grpc.MethodDescriptor<com.torverio.recharge.proto.messages.v1.GetBillRequest,
      com.torverio.recharge.proto.messages.v1.GetBillResponse> getGetBillMethod() {
    io.grpc.MethodDescriptor<com.torverio.recharge.proto.messages.v1.GetBillRequest, com.torverio.recharge.proto.messages.v1.GetBillResponse> getGetBillMethod;
    if ((getGetBillMethod = RechargeClientServiceGrpc.getBillMethod) == null) {
      synchronized (RechargeClientServiceGrpc.class) {
        if ((getGetBillMethod = RechargeClientServiceGrpc.getBillMethod) == null) {
          // The full name is SERVICE_NAME + "/GetBill", the type is UNARY, and the marshallers
          // encode GetBillRequest and decode GetBillResponse.
          RechargeClientServiceGrpc.getBillMethod = getGetBillMethod =
              io.grpc.MethodDescriptor.<com.torverio.recharge.proto.messages.v1.GetBillRequest, com.torverio.recharge.proto.messages.v1.GetBillResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetBill"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.torverio.recharge.proto.messages.v1.GetBillRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.torverio.recharge.proto.messages.v1.GetBillResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetBillMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.torverio.recharge.proto.messages.v1.ListCirclesRequest,
      com.torverio.recharge.proto.messages.v1.ListCirclesResposne> listCirclesMethod;

  /**
   * Same pattern for ListCircles; all three getters share the RechargeClientServiceGrpc.class
   * monitor.
   */
  public static io.grpc.MethodDescriptor<com.torverio.recharge.proto.messages.v1.ListCirclesRequest,
      com.torverio.recharge.proto.messages.v1.ListCirclesResposne> getListCirclesMethod() {
    io.grpc.MethodDescriptor<com.torverio.recharge.proto.messages.v1.ListCirclesRequest, com.torverio.recharge.proto.messages.v1.ListCirclesResposne> getListCirclesMethod;
    if ((getListCirclesMethod = RechargeClientServiceGrpc.listCirclesMethod) == null) {
      synchronized (RechargeClientServiceGrpc.class) {
        if ((getListCirclesMethod = RechargeClientServiceGrpc.listCirclesMethod) == null) {
          // The response marshaller decodes into the ListCirclesResposne type named in the field's
          // signature; the stub method's return type must name the same class.
          RechargeClientServiceGrpc.listCirclesMethod = getListCirclesMethod =
              io.grpc.MethodDescriptor.<com.torverio.recharge.proto.messages.v1.ListCirclesRequest, com.torverio.recharge.proto.messages.v1.ListCirclesResposne>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ListCircles"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.torverio.recharge.proto.messages.v1.ListCirclesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.torverio.recharge.proto.messages.v1.ListCirclesResposne.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListCirclesMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.torverio.recharge.proto.messages.v1.ListOperatorsRequest,
      com.torverio.recharge.proto.messages.v1.ListOperatorsResposne> listOperatorsMethod;

  /**
   * Lazily builds the ListOperators descriptor in the same way as the two above.
   */
  public static io.grpc.MethodDescriptor<com.torverio.recharge.proto.messages.v1.ListOperatorsRequest,
      com.torverio.recharge.proto.messages.v1.ListOperatorsResposne> getListOperatorsMethod() {
    io.grpc.MethodDescriptor<com.torverio.recharge.proto.messages.v1.ListOperatorsRequest, com.torverio.recharge.proto.messages.v1.ListOperatorsResposne> getListOperatorsMethod;
    if ((getListOperatorsMethod = RechargeClientServiceGrpc.listOperatorsMethod) == null) {
      synchronized (RechargeClientServiceGrpc.class) {
        if ((getListOperatorsMethod = RechargeClientServiceGrpc.listOperatorsMethod) == null) {
          // Published to the volatile field only after build() has finished, so readers never see
          // a half-built descriptor.
          RechargeClientServiceGrpc.listOperatorsMethod = getListOperatorsMethod =
              io.grpc.MethodDescriptor.<com.torverio.recharge.proto.messages.v1.ListOperatorsRequest, com.torverio.recharge.proto.messages.v1.ListOperatorsResposne>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ListOperators"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.torverio.recharge.proto.messages.v1.ListOperatorsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.torverio.recharge.proto.messages.v1.ListOperatorsResposne.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListOperatorsMethod;
  }

  /**
   * Creates a new blocking-style stub that supports unary calls on the service
   */
  public static RechargeClientServiceStub newStub(io.grpc.Channel channel) {
    // The factory receives the channel and default call options and returns the stub; the stub's
    // private constructor is reachable only through it and through build.
    return RechargeClientServiceStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<RechargeClientServiceStub>() {
          @java.lang.Override
          public RechargeClientServiceStub newStub(
              io.grpc.Channel channel,
              io.grpc.CallOptions callOptions) {
            return new RechargeClientServiceStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Blocking stub: each method ties up the calling thread for the full round trip.
   */
  public static final class RechargeClientServiceStub extends io.grpc.stub.AbstractBlockingStub<RechargeClientServiceStub> {
    private RechargeClientServiceStub(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Backs the inherited with... methods, which return a copy with different call options.
     */
    @java.lang.Override
    protected RechargeClientServiceStub build(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new RechargeClientServiceStub(channel, callOptions);
    }

    /**
     * Sends the bill request and waits. Errors are thrown as StatusRuntimeException, and the
     * deadline, if any, comes from the stub's call options.
     */
    public com.torverio.recharge.proto.messages.v1.GetBillResponse getBill(com.torverio.recharge.proto.messages.v1.GetBillRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetBillMethod(), getCallOptions(), request);
    }

    /**
     * Blocking call for the circles list; getListCirclesMethod() builds the descriptor on this
     * call if it was not built before.
     */
    public com.torverio.recharge.proto.messages.v1.ListCirclesResposne listCircles(com.torverio.recharge.proto.messages.v1.ListCirclesRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListCirclesMethod(), getCallOptions(), request);
    }

    /**
     * Blocking call for the operators list, sent with the same channel and call options as the
     * other two methods.
     */
    public com.torverio.recharge.proto.messages.v1.ListOperatorsResposne listOperators(com.torverio.recharge.proto.messages.v1.ListOperatorsRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getListOperatorsMethod(), getCallOptions(), request);
    }
  }
}
