/*
 * Defines two unary calls of a remote hotel cancellation service, one sent as cancelBooking and
 * one as getBookingDetail, and a blocking stub to invoke them. Each call's descriptor is created
 * lazily on first use under the class lock, with a recheck. It is stored in a volatile field so
 * other threads see it complete. A stub obtained from newStub sends each request on its channel
 * and waits for the answer.
 */
package app.hotel.rpc;

import com.torverio.hotels.proto.v1.message.BookingDetailRequest;
import com.torverio.hotels.proto.v1.message.BookingDetailResponse;
import com.torverio.hotels.proto.v1.message.CancelRequest;
import com.torverio.hotels.proto.v1.message.CancelResponse;

import io.grpc.Channel;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.MethodDescriptor;

/**
 * <pre>
 * HotelCancellation service stubs.
 * </pre>
 */
public final class HotelCancellationStubs {

  /**
   * Not instantiable; stubs come from newStub.
   */
  private HotelCancellationStubs() {}

  /**
   * Cached cancel descriptor, null until getCancelBookingDescriptor first runs.
   */
  private static volatile MethodDescriptor<CancelRequest,
      CancelResponse> cancelBookingDescriptor;

  public static MethodDescriptor<CancelRequest,
      CancelResponse> getCancelBookingDescriptor() {
    // Reads the volatile field once into the local for the unlocked check.
    MethodDescriptor<CancelRequest, CancelResponse> cancelBookingDescriptor;
    if ((cancelBookingDescriptor = HotelCancellationStubs.cancelBookingDescriptor) == null) {
      // Both getters share this class lock, so concurrent first calls for the two descriptors take
      // turns.
      synchronized (HotelCancellationStubs.class) {
        // Rechecked under the lock so only one descriptor is ever stored.
        if ((cancelBookingDescriptor = HotelCancellationStubs.cancelBookingDescriptor) == null) {
          // The full method name resolves to the service name, a slash and cancelBooking, and the
          // server must expose exactly that name.
          HotelCancellationStubs.cancelBookingDescriptor = cancelBookingDescriptor =
              MethodDescriptor.<CancelRequest, CancelResponse>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "com.torverio.hotels.v1.HotelCancellation", "cancelBooking"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(CancelRequest.getDefaultInstance()))
                  .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(CancelResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    return cancelBookingDescriptor;
  }

  private static volatile MethodDescriptor<BookingDetailRequest,
      BookingDetailResponse> bookingDetailDescriptor;

  /**
   * The details call goes out as getBookingDetail, while the stub method is named bookingDetail.
   */
  public static MethodDescriptor<BookingDetailRequest,
      BookingDetailResponse> getBookingDetailDescriptor() {
    MethodDescriptor<BookingDetailRequest, BookingDetailResponse> bookingDetailDescriptor;
    if ((bookingDetailDescriptor = HotelCancellationStubs.bookingDetailDescriptor) == null) {
      synchronized (HotelCancellationStubs.class) {
        if ((bookingDetailDescriptor = HotelCancellationStubs.bookingDetailDescriptor) == null) {
          HotelCancellationStubs.bookingDetailDescriptor = bookingDetailDescriptor =
              MethodDescriptor.<BookingDetailRequest, BookingDetailResponse>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "com.torverio.hotels.v1.HotelCancellation", "getBookingDetail"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(BookingDetailRequest.getDefaultInstance()))
                  .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(BookingDetailResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    return bookingDetailDescriptor;
  }

  /**
   * Creates a new blocking-style stub for the service
   */
  public static HotelCancellationBlockingStub newStub(Channel channel) {

    // The library helper gives new stubs default call options.
    return io.grpc.stub.AbstractBlockingStub.newStub(
        new AbstractStub.StubFactory<HotelCancellationBlockingStub>() {
          @Override
          public HotelCancellationBlockingStub newStub(Channel channel, io.grpc.CallOptions callOptions) {
            return createStub(channel, callOptions);
          }

          public HotelCancellationBlockingStub createStub(Channel channel, io.grpc.CallOptions callOptions) {
            return new HotelCancellationBlockingStub(channel, callOptions);
          }
        },
        channel);
  }

  /**
   * Blocking stub for the HotelCancellation service.
   */
  public static final class HotelCancellationBlockingStub extends io.grpc.stub.AbstractBlockingStub<HotelCancellationBlockingStub> {
    /**
     * Private constructor; instances come from newStub, or from build when options change.
     */
    private HotelCancellationBlockingStub(Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a stub of this concrete type, so copies made by with methods still expose
     * cancelBooking and bookingDetail.
     */
    @Override
    protected HotelCancellationBlockingStub build(Channel channel, io.grpc.CallOptions callOptions) {
      return new HotelCancellationBlockingStub(channel, callOptions);
    }

    /**
     * Blocks the calling thread until the reply arrives; failures arrive as a
     * StatusRuntimeException.
     */
    public CancelResponse cancelBooking(CancelRequest request) {
      return ClientCalls.blockingUnaryCall(getChannel(), HotelCancellationStubs.getCancelBookingDescriptor(), getCallOptions(), request);
    }

    public BookingDetailResponse bookingDetail(BookingDetailRequest request) {
      return ClientCalls.blockingUnaryCall(getChannel(), HotelCancellationStubs.getBookingDetailDescriptor(), getCallOptions(), request);
    }
  }
}
