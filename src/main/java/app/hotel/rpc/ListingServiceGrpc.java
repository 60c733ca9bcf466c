/*
 * Client binding for a listing service whose three unary calls all take the same
 * HotelListingRequest and return filters, a search list, or sort options. Because the request type
 * is shared, only the method name in each descriptor tells the calls apart on the wire.
 * Descriptors are built lazily under the class lock and cached in volatile fields. The nested
 * blocking stub passes them to the gRPC blocking-call helper with its channel and call options.
 */
package app.hotel.rpc;

public final class ListingServiceGrpc {

  /**
   * Never instantiated; all members are static or nested.
   */
  private ListingServiceGrpc() {}

  /**
   * Joined with each method name as "service/method" to form the path the server dispatches on.
   */
  public static final String SERVICE_NAME = "com.torverio.hotels.v1.ListingService";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<com.torverio.hotels.proto.v1.message.HotelListingRequest,
      com.torverio.hotels.proto.v1.message.HotelFiltersResponse> fetchHotelFiltersMethod;

  /**
   * On first call, builds the fetchHotelFilters descriptor and stores it. Later calls return the
   * stored descriptor without taking the lock. The re-check inside the synchronized block stops
   * two racing threads from each storing a descriptor.
   */
  public static io.grpc.MethodDescriptor<com.torverio.hotels.proto.v1.message.HotelListingRequest,
      com.torverio.hotels.proto.v1.message.HotelFiltersResponse> getFetchHotelFiltersMethod() {
    io.grpc.MethodDescriptor<com.torverio.hotels.proto.v1.message.HotelListingRequest, com.torverio.hotels.proto.v1.message.HotelFiltersResponse> getFetchHotelFiltersMethod;
    if ((getFetchHotelFiltersMethod = ListingServiceGrpc.fetchHotelFiltersMethod) == null) {
      synchronized (ListingServiceGrpc.class) {
        if ((getFetchHotelFiltersMethod = ListingServiceGrpc.fetchHotelFiltersMethod) == null) {
          // Stored only once fully built; the volatile field makes the finished object visible to
          // threads that read it as non-null.
          ListingServiceGrpc.fetchHotelFiltersMethod = getFetchHotelFiltersMethod =
              io.grpc.MethodDescriptor.<com.torverio.hotels.proto.v1.message.HotelListingRequest, com.torverio.hotels.proto.v1.message.HotelFiltersResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "fetchHotelFilters"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.torverio.hotels.proto.v1.message.HotelListingRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.torverio.hotels.proto.v1.message.HotelFiltersResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getFetchHotelFiltersMethod;
  }

  /**
   * Shares its request type with the other two descriptors, so a call sent under the wrong
   * descriptor still serializes without error but reaches a different server method.
   */
  private static volatile io.grpc.MethodDescriptor<com.torverio.hotels.proto.v1.message.HotelListingRequest,
      com.torverio.hotels.proto.v1.message.HotelListingResponse> fetchHotelSearchListMethod;

  /**
   * Same lazy build, for fetchHotelSearchList, which returns HotelListingResponse.
   */
  public static io.grpc.MethodDescriptor<com.torverio.hotels.proto.v1.message.HotelListingRequest,
      com.torverio.hotels.proto.v1.message.HotelListingResponse> getFetchHotelSearchListMethod() {
    io.grpc.MethodDescriptor<com.torverio.hotels.proto.v1.message.HotelListingRequest, com.torverio.hotels.proto.v1.message.HotelListingResponse> getFetchHotelSearchListMethod;
    if ((getFetchHotelSearchListMethod = ListingServiceGrpc.fetchHotelSearchListMethod) == null) {
      synchronized (ListingServiceGrpc.class) {
        if ((getFetchHotelSearchListMethod = ListingServiceGrpc.fetchHotelSearchListMethod) == null) {
          // The full name ends in "/fetchHotelSearchList"; the string must match the server's
          // method name exactly, including case.
          ListingServiceGrpc.fetchHotelSearchListMethod = getFetchHotelSearchListMethod =
              io.grpc.MethodDescriptor.<com.torverio.hotels.proto.v1.message.HotelListingRequest, com.torverio.hotels.proto.v1.message.HotelListingResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "fetchHotelSearchList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.torverio.hotels.proto.v1.message.HotelListingRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.torverio.hotels.proto.v1.message.HotelListingResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getFetchHotelSearchListMethod;
  }

  private static volatile io.grpc.MethodDescriptor<com.torverio.hotels.proto.v1.message.HotelListingRequest,
      com.torverio.hotels.proto.v1.message.HotelSortingResponse> fetchHotelSortOptionsMethod;

  /**
   * Lazily builds the fetchHotelSortOptions descriptor, using the same class-monitor lock as the
   * other getters here.
   */
  public static io.grpc.MethodDescriptor<com.torverio.hotels.proto.v1.message.HotelListingRequest,
      com.torverio.hotels.proto.v1.message.HotelSortingResponse> getFetchHotelSortOptionsMethod() {
    io.grpc.MethodDescriptor<com.torverio.hotels.proto.v1.message.HotelListingRequest, com.torverio.hotels.proto.v1.message.HotelSortingResponse> getFetchHotelSortOptionsMethod;
    if ((getFetchHotelSortOptionsMethod = ListingServiceGrpc.fetchHotelSortOptionsMethod) == null) {
      synchronized (ListingServiceGrpc.class) {
        if ((getFetchHotelSortOptionsMethod = ListingServiceGrpc.fetchHotelSortOptionsMethod) == null) {
          // Request marshaller is the same HotelListingRequest type as above; the response is
          // decoded as HotelSortingResponse.
          ListingServiceGrpc.fetchHotelSortOptionsMethod = getFetchHotelSortOptionsMethod =
              io.grpc.MethodDescriptor.<com.torverio.hotels.proto.v1.message.HotelListingRequest, com.torverio.hotels.proto.v1.message.HotelSortingResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "fetchHotelSortOptions"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.torverio.hotels.proto.v1.message.HotelListingRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  com.torverio.hotels.proto.v1.message.HotelSortingResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getFetchHotelSortOptionsMethod;
  }

  /**
   * Creates a new blocking-style stub that supports unary calls on the service
   */
  public static ListingServiceStub newStub(io.grpc.Channel channel) {
    // The factory supplies the stub with default call options; callers adjust deadlines and
    // similar settings later through the stub's with... methods.
    return ListingServiceStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<ListingServiceStub>() {
          @java.lang.Override
          public ListingServiceStub newStub(
              io.grpc.Channel channel,
              io.grpc.CallOptions callOptions) {
            return new ListingServiceStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Blocking stub: each method holds the calling thread until the server replies or the call
   * fails.
   */
  public static final class ListingServiceStub extends io.grpc.stub.AbstractBlockingStub<ListingServiceStub> {
    private ListingServiceStub(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets the inherited with... methods create a modified copy, since only this class can call
     * its private constructor.
     */
    @java.lang.Override
    protected ListingServiceStub build(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ListingServiceStub(channel, callOptions);
    }

    /**
     * Passes the request unchanged to blockingUnaryCall; a failed call surfaces as
     * StatusRuntimeException rather than a null result.
     */
    public com.torverio.hotels.proto.v1.message.HotelFiltersResponse fetchHotelFilters(com.torverio.hotels.proto.v1.message.HotelListingRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFetchHotelFiltersMethod(), getCallOptions(), request);
    }

    /**
     * The same request object can be reused here and in the other two calls, since all three take
     * HotelListingRequest.
     */
    public com.torverio.hotels.proto.v1.message.HotelListingResponse fetchHotelSearchList(com.torverio.hotels.proto.v1.message.HotelListingRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFetchHotelSearchListMethod(), getCallOptions(), request);
    }

    /**
     * Blocks for the sort-options reply, using whatever deadline the stub's call options carry.
     */
    public com.torverio.hotels.proto.v1.message.HotelSortingResponse fetchHotelSortOptions(com.torverio.hotels.proto.v1.message.HotelListingRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getFetchHotelSortOptionsMethod(), getCallOptions(), request);
    }
  }
}
