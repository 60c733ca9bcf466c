/*
 * Client binding for a remote service with three unary calls, each sending one request message and
 * getting one response message back. Each call's descriptor is built on first request and then
 * kept in a static volatile field. Each stub method fetches its descriptor through the getter and
 * passes it, with the stub's channel and call options, to the gRPC blocking-call helper. Callers
 * obtain a stub from newStub(channel) and then invoke fetchConfig, fetchPopularDestination or
 * fetchSuggestedLocation, each of which blocks until the server answers.
 */
package app.hotel.rpc;

public final class HotelLandingGrpc {

  /**
   * Private so the class is never instantiated; it only carries static members and the nested
   * stub.
   */
  private HotelLandingGrpc() {}

  /**
   * Prefix of every full method name below; the server must register exactly this service name or
   * no handler matches the calls.
   */
  public static final String SERVICE_NAME = "com.torverio.hotels.v1.HotelLanding";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.torverio.hotels.proto.v1.message.HotelsConfigRequest,
      com.torverio.hotels.proto.v1.message.HotelsConfigResponse> fetchConfigMethod;

  /**
   * Double-checked locking. The first read skips the lock once the field is set. The second read,
   * inside the lock, makes a thread that lost the race reuse the stored descriptor instead of
   * building a second one.
   */
  public static io.grpc.MethodDescriptor<com.torverio.hotels.proto.v1.message.HotelsConfigRequest,
      com.torverio.hotels.proto.v1.message.HotelsConfigResponse> getFetchConfigMethod() {
    // Local copy, so the volatile field is read once on the fast path and the method returns the
    // value it just checked or built.
    io.grpc.MethodDescriptor<com.torverio.hotels.proto.v1.message.HotelsConfigRequest, com.torverio.hotels.proto.v1.message.HotelsConfigResponse> getFetchConfigMethod;
    if ((getFetchConfigMethod = HotelLandingGrpc.fetchConfigMethod) == null) {
      // All three getters lock the same class monitor, so the first build of one descriptor
      // briefly holds up the first build of the others.
      synchronized (HotelLandingGrpc.class) {
        if ((getFetchConfigMethod = HotelLandingGrpc.fetchConfigMethod) == null) {
          // The field is written only after build() returns, and the volatile write lets a thread
          // that later reads it as non-null see the finished descriptor. The full name is
          // SERVICE_NAME + "/fetchConfig", and each marshaller parses incoming bytes using the
          // default instance of its message type.
          HotelLandingGrpc.fetchConfigMethod = getFetchConfigMethod =
              io.grpc.MethodDescriptor.<com.torverio.hotels.proto.v1.message.HotelsConfigRequest, com.torverio.hotels.proto.v1.message.HotelsConfigResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "fetchConfig"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.torverio.hotels.proto.v1.message.HotelsConfigRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.torverio.hotels.proto.v1.message.HotelsConfigResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getFetchConfigMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.torverio.hotels.proto.v1.message.HotelEmptyRequest,
      com.torverio.hotels.proto.v1.message.PopularDestination> fetchPopularDestinationMethod;

  /**
   * Same lazy, locked build, for a call whose request is HotelEmptyRequest and whose reply is one
   * PopularDestination message.
   */
  public static io.grpc.MethodDescriptor<com.torverio.hotels.proto.v1.message.HotelEmptyRequest,
      com.torverio.hotels.proto.v1.message.PopularDestination> getFetchPopularDestinationMethod() {
    io.grpc.MethodDescriptor<com.torverio.hotels.proto.v1.message.HotelEmptyRequest, com.torverio.hotels.proto.v1.message.PopularDestination> getFetchPopularDestinationMethod;
    if ((getFetchPopularDestinationMethod = HotelLandingGrpc.fetchPopularDestinationMethod) == null) {
      synchronized (HotelLandingGrpc.class) {
        if ((getFetchPopularDestinationMethod = HotelLandingGrpc.fetchPopularDestinationMethod) == null) {
          // The wire name is SERVICE_NAME + "/fetchPopularDestination"; editing the literal
          // changes which server method is called.
          HotelLandingGrpc.fetchPopularDestinationMethod = getFetchPopularDestinationMethod =
              io.grpc.MethodDescriptor.<com.torverio.hotels.proto.v1.message.HotelEmptyRequest, com.torverio.hotels.proto.v1.message.PopularDestination>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "fetchPopularDestination"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.torverio.hotels.proto.v1.message.HotelEmptyRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.torverio.hotels.proto.v1.message.PopularDestination.getDefaultInstance()))
              .build();
        }
      }
    }
    return getFetchPopularDestinationMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.torverio.hotels.proto.v1.message.SuggestedLocationRequest,
      com.torverio.hotels.proto.v1.message.SuggestedLocationResponse> fetchSuggestedLocationMethod;

  /**
   * Builds and caches the fetchSuggestedLocation descriptor on first use, in the same way as the
   * two getters above.
   */
  public static io.grpc.MethodDescriptor<com.torverio.hotels.proto.v1.message.SuggestedLocationRequest,
      com.torverio.hotels.proto.v1.message.SuggestedLocationResponse> getFetchSuggestedLocationMethod() {
    io.grpc.MethodDescriptor<com.torverio.hotels.proto.v1.message.SuggestedLocationRequest, com.torverio.hotels.proto.v1.message.SuggestedLocationResponse> getFetchSuggestedLocationMethod;
    if ((getFetchSuggestedLocationMethod = HotelLandingGrpc.fetchSuggestedLocationMethod) == null) {
      synchronized (HotelLandingGrpc.class) {
        if ((getFetchSuggestedLocationMethod = HotelLandingGrpc.fetchSuggestedLocationMethod) == null) {
          HotelLandingGrpc.fetchSuggestedLocationMethod = getFetchSuggestedLocationMethod =
              io.grpc.MethodDescriptor.<com.torverio.hotels.proto.v1.message.SuggestedLocationRequest, com.torverio.hotels.proto.v1.message.SuggestedLocationResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "fetchSuggestedLocation"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.torverio.hotels.proto.v1.message.SuggestedLocationRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.torverio.hotels.proto.v1.message.SuggestedLocationResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getFetchSuggestedLocationMethod;
  }

  /**
   * Creates a new blocking-style stub that supports unary calls on the service
   */
  public static HotelLandingStub newStub(io.grpc.Channel channel) {
    // AbstractStub.newStub hands the channel and default call options to this factory; the factory
    // is needed because the stub's constructor is private.
    return HotelLandingStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<HotelLandingStub>() {
          @java.lang.Override
          public HotelLandingStub newStub(
              io.grpc.Channel channel,
              io.grpc.CallOptions callOptions) {
            return new HotelLandingStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Blocking-style stub for unary calls on the service
   */
  public static final class HotelLandingStub extends io.grpc.stub.AbstractBlockingStub<HotelLandingStub> {
    /**
     * Private, so stubs come only from newStub or from copies made through build.
     */
    private HotelLandingStub(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by inherited methods such as withDeadlineAfter to return a copy with changed call
     * options; the stub it is called on keeps its own options.
     */
    @java.lang.Override
    protected HotelLandingStub build(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new HotelLandingStub(channel, callOptions);
    }

    /**
     * Sends one HotelsConfigRequest and blocks the calling thread until the reply arrives. A
     * non-OK status is thrown as StatusRuntimeException. Options come from getCallOptions(), so a
     * stub without a deadline can wait indefinitely.
     */
    public com.torverio.hotels.proto.v1.message.HotelsConfigResponse fetchConfig(com.torverio.hotels.proto.v1.message.HotelsConfigRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFetchConfigMethod(), getCallOptions(), request);
    }

    /**
     * Same blocking round trip, for the popular-destination call.
     */
    public com.torverio.hotels.proto.v1.message.PopularDestination fetchPopularDestination(com.torverio.hotels.proto.v1.message.HotelEmptyRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFetchPopularDestinationMethod(), getCallOptions(), request);
    }

    /**
     * Same blocking round trip; if this is the first use, the getter builds the descriptor here.
     */
    public com.torverio.hotels.proto.v1.message.SuggestedLocationResponse fetchSuggestedLocation(com.torverio.hotels.proto.v1.message.SuggestedLocationRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFetchSuggestedLocationMethod(), getCallOptions(), request);
    }
  }
}
