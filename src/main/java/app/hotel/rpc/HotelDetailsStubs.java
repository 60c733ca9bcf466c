/*
 * Wraps a single unary hotel details call in a lazily built, cached method descriptor and a
 * blocking stub that invokes it over a channel. The descriptor is built once under the class lock
 * and published through a volatile field.
 */
package app.hotel.rpc;

import com.torverio.hotels.proto.v1.message.HotelDetailsRequest;
import com.torverio.hotels.proto.v1.message.HotelDetailsResponse;

import io.grpc.Channel;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.MethodDescriptor;

/**
 * <pre>
 * HotelDetailsService stubs.
 * </pre>
 */
public final class HotelDetailsStubs {

  private HotelDetailsStubs() {}

  /**
   * Null until the first call of the getter below, and assigned only once after that.
   */
  private static volatile MethodDescriptor<HotelDetailsRequest,
      HotelDetailsResponse> hotelDetailsDescriptor;

  public static MethodDescriptor<HotelDetailsRequest,
      HotelDetailsResponse> getHotelDetailsDescriptor() {
    // Local copy so only one volatile read is needed when the descriptor is already built.
    MethodDescriptor<HotelDetailsRequest, HotelDetailsResponse> hotelDetailsDescriptor;
    if ((hotelDetailsDescriptor = HotelDetailsStubs.hotelDetailsDescriptor) == null) {
      synchronized (HotelDetailsStubs.class) {
        // The second check inside the lock keeps a thread that waited from building another
        // descriptor.
        if ((hotelDetailsDescriptor = HotelDetailsStubs.hotelDetailsDescriptor) == null) {
          // The full name is the service name, a slash and fetchHotelDetails; the marshallers
          // parse using each message's default instance.
          HotelDetailsStubs.hotelDetailsDescriptor = hotelDetailsDescriptor =
              MethodDescriptor.<HotelDetailsRequest, HotelDetailsResponse>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "com.torverio.hotels.v1.HotelDetailsService", "fetchHotelDetails"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(HotelDetailsRequest.getDefaultInstance()))
                  .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(HotelDetailsResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    return hotelDetailsDescriptor;
  }

  /**
   * Creates a new blocking-style stub for the service
   */
  public static HotelDetailsBlockingStub newStub(Channel channel) {

    // Returns a stub with default call options; set deadlines with the stub's with methods.
    return io.grpc.stub.AbstractBlockingStub.newStub(
        new AbstractStub.StubFactory<HotelDetailsBlockingStub>() {
          @Override
          public HotelDetailsBlockingStub newStub(Channel channel, io.grpc.CallOptions callOptions) {
            return createStub(channel, callOptions);
          }

          public HotelDetailsBlockingStub createStub(Channel channel, io.grpc.CallOptions callOptions) {
            return new HotelDetailsBlockingStub(channel, callOptions);
          }
        },
        channel);
  }

  /**
   * Blocking stub for HotelDetailsService.
   */
  public static final class HotelDetailsBlockingStub extends io.grpc.stub.AbstractBlockingStub<HotelDetailsBlockingStub> {
    /**
     * Only newStub and build construct stubs.
     */
    private HotelDetailsBlockingStub(Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets the base class copy this stub with changed options.
     */
    @Override
    protected HotelDetailsBlockingStub build(Channel channel, io.grpc.CallOptions callOptions) {
      return new HotelDetailsBlockingStub(channel, callOptions);
    }

    /**
     * Blocks until the server replies, and throws a StatusRuntimeException on a non-OK status.
     */
    public HotelDetailsResponse fetchHotelDetails(HotelDetailsRequest request) {
      return ClientCalls.blockingUnaryCall(getChannel(), HotelDetailsStubs.getHotelDetailsDescriptor(), getCallOptions(), request);
    }
  }
}
