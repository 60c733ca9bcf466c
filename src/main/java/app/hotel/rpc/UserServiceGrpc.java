/*
 * Client binding for a user service with two unary calls: one sends a traveller profile to add or
 * update, the other takes a protobuf Empty and returns the profile list. Each descriptor is built
 * on first request, kept in a static volatile field, and read by the matching blocking stub
 * method. Start with newStub(channel) before calling either method.
 */
package app.hotel.rpc;

public final class UserServiceGrpc {

  private UserServiceGrpc() {}

  /**
   * The wire method names below are capitalized, so the full paths read SERVICE_NAME +
   * "/AddOrUpdateTravellerProfile" and SERVICE_NAME + "/GetTravellerProfileList".
   */
  public static final String SERVICE_NAME = "com.torverio.hotels.v1.UserService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.torverio.hotels.proto.v1.message.TravellerProfile,
      com.torverio.hotels.proto.v1.message.TravellerProfileResponse> addOrUpdateTravellerProfileMethod;

  /**
   * Builds the descriptor once under the class lock, re-checking the field inside the lock, then
   * returns the cached value on every later call.
   */
  public static io.grpc.MethodDescriptor<com.torverio.hotels.proto.v1.message.TravellerProfile,
      com.torverio.hotels.proto.v1.message.TravellerProfileResponse> getAddOrUpdateTravellerProfileMethod() {
    io.grpc.MethodDescriptor<com.torverio.hotels.proto.v1.message.TravellerProfile, com.torverio.hotels.proto.v1.message.TravellerProfileResponse> getAddOrUpdateTravellerProfileMethod;
    if ((getAddOrUpdateTravellerProfileMethod = UserServiceGrpc.addOrUpdateTravellerProfileMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getAddOrUpdateTravellerProfileMethod = UserServiceGrpc.addOrUpdateTravellerProfileMethod) == null) {
          // The request marshaller uses TravellerProfile itself, so the whole profile message is
          // the request body.
          UserServiceGrpc.addOrUpdateTravellerProfileMethod = getAddOrUpdateTravellerProfileMethod =
              io.grpc.MethodDescriptor.<com.torverio.hotels.proto.v1.message.TravellerProfile, com.torverio.hotels.proto.v1.message.TravellerProfileResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "AddOrUpdateTravellerProfile"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.torverio.hotels.proto.v1.message.TravellerProfile.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.torverio.hotels.proto.v1.message.TravellerProfileResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getAddOrUpdateTravellerProfileMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.torverio.hotels.proto.v1.message.GetTravellerProfileListResponse> getTravellerProfileListMethod;

  /**
   * Same lazy build for the list call; its request type is the well-known protobuf Empty.
   */
  public static io.grpc.MethodDescriptor<com.google.protobuf.Empty,
      com.torverio.hotels.proto.v1.message.GetTravellerProfileListResponse> getGetTravellerProfileListMethod() {
    io.grpc.MethodDescriptor<com.google.protobuf.Empty, com.torverio.hotels.proto.v1.message.GetTravellerProfileListResponse> getGetTravellerProfileListMethod;
    if ((getGetTravellerProfileListMethod = UserServiceGrpc.getTravellerProfileListMethod) == null) {
      synchronized (UserServiceGrpc.class) {
        if ((getGetTravellerProfileListMethod = UserServiceGrpc.getTravellerProfileListMethod) == null) {
          // Empty's default instance serves as the parsing prototype, so requests carry no fields.
          UserServiceGrpc.getTravellerProfileListMethod = getGetTravellerProfileListMethod =
              io.grpc.MethodDescriptor.<com.google.protobuf.Empty, com.torverio.hotels.proto.v1.message.GetTravellerProfileListResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetTravellerProfileList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.torverio.hotels.proto.v1.message.GetTravellerProfileListResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetTravellerProfileListMethod;
  }

  /**
   * Creates a new blocking-style stub that supports unary calls on the service
   */
  public static UserServiceStub newStub(io.grpc.Channel channel) {
    // Wraps the channel in a stub with default call options, using an anonymous factory because
    // the stub constructor is private.
    return UserServiceStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<UserServiceStub>() {
          @java.lang.Override
          public UserServiceStub newStub(
              io.grpc.Channel channel,
              io.grpc.CallOptions callOptions) {
            return new UserServiceStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Each method sends one request and blocks until the reply or an error status arrives.
   */
  public static final class UserServiceStub extends io.grpc.stub.AbstractBlockingStub<UserServiceStub> {
    private UserServiceStub(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a copy with new call options for the inherited with... methods; the stub it is
     * called on keeps its own options.
     */
    @java.lang.Override
    protected UserServiceStub build(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new UserServiceStub(channel, callOptions);
    }

    /**
     * Sends the profile and returns the server's response; a non-OK status arrives as
     * StatusRuntimeException.
     */
    public com.torverio.hotels.proto.v1.message.TravellerProfileResponse addOrUpdateTravellerProfile(com.torverio.hotels.proto.v1.message.TravellerProfile request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getAddOrUpdateTravellerProfileMethod(), getCallOptions(), request);
    }

    /**
     * Callers pass Empty.getDefaultInstance() here; the call then blocks until the list arrives.
     */
    public com.torverio.hotels.proto.v1.message.GetTravellerProfileListResponse getTravellerProfileList(com.google.protobuf.Empty request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetTravellerProfileListMethod(), getCallOptions(), request);
    }
  }
}
