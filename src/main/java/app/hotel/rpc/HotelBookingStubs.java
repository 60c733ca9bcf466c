/*
 * Declares four unary calls of a remote hotel booking service and a blocking stub that invokes
 * them. The descriptors are cached in volatile static fields declared together at the top. Getters
 * build them on demand by locking the class object and checking the field again before building,
 * so only one instance per call is ever published. Two of the calls, initiating a booking and
 * reviewing one, return the shared cart review response type, so callers can handle their results
 * the same way.
 */
package app.hotel.rpc;

import com.common.proto.messages.CartReviewResponse;
import com.torverio.hotels.proto.v1.message.BookingInitiateRequest;
import com.torverio.hotels.proto.v1.message.BookingReviewRequest;
import com.torverio.hotels.proto.v1.message.BookingTypeRequest;
import com.torverio.hotels.proto.v1.message.BookingsListResponse;
import com.torverio.hotels.proto.v1.message.ProvisionalBookingRequest;
import com.torverio.hotels.proto.v1.message.ProvisionalBookingResponse;

import io.grpc.Channel;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.MethodDescriptor;

/**
 * <pre>
 * HotelBooking service stubs.
 * </pre>
 */
public final class HotelBookingStubs {

  /**
   * No instances; every entry point is static or in the nested stub.
   */
  private HotelBookingStubs() {}

  /**
   * The four cached descriptors below all start null, and each is assigned once, inside the
   * synchronized block of its own getter.
   */
  private static volatile MethodDescriptor<BookingInitiateRequest,
      CartReviewResponse> hotelInitiateBookingDescriptor;

  private static volatile MethodDescriptor<ProvisionalBookingRequest,
      ProvisionalBookingResponse> provisionalBookingDescriptor;

  private static volatile MethodDescriptor<BookingTypeRequest,
      BookingsListResponse> fetchBookingsDescriptor;

  /**
   * The review descriptor shares its response type with the initiate booking descriptor but has
   * its own request type and wire name.
   */
  private static volatile MethodDescriptor<BookingReviewRequest,
      CartReviewResponse> bookingReviewDescriptor;

  /**
   * Provisional booking descriptor. The wire method is hotelProvisionalBooking, not the stub's
   * provisionalBooking, and the server routes on that string.
   */
  public static MethodDescriptor<ProvisionalBookingRequest,
      ProvisionalBookingResponse> getProvisionalBookingDescriptor() {
    // Local copy so the volatile field is read only once when it is already set.
    MethodDescriptor<ProvisionalBookingRequest, ProvisionalBookingResponse> provisionalBookingDescriptor;
    if ((provisionalBookingDescriptor = HotelBookingStubs.provisionalBookingDescriptor) == null) {
      // Threads that raced past the first null check wait here, and the first one to enter builds.
      synchronized (HotelBookingStubs.class) {
        // The recheck stops later threads from building and publishing a second descriptor.
        if ((provisionalBookingDescriptor = HotelBookingStubs.provisionalBookingDescriptor) == null) {
          // The field and the local get the same object. The lite protobuf marshallers parse
          // messages using the default instance as prototype.
          HotelBookingStubs.provisionalBookingDescriptor = provisionalBookingDescriptor =
              MethodDescriptor.<ProvisionalBookingRequest, ProvisionalBookingResponse>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "com.torverio.hotels.v1.HotelBooking", "hotelProvisionalBooking"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(ProvisionalBookingRequest.getDefaultInstance()))
                  .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(ProvisionalBookingResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    return provisionalBookingDescriptor;
  }

  /**
   * The initiate booking call is sent as hotelInitiateBooking and answers with the shared cart
   * review response.
   */
  public static MethodDescriptor<BookingInitiateRequest,
      CartReviewResponse> getHotelInitiateBookingDescriptor() {
    MethodDescriptor<BookingInitiateRequest, CartReviewResponse> hotelInitiateBookingDescriptor;
    if ((hotelInitiateBookingDescriptor = HotelBookingStubs.hotelInitiateBookingDescriptor) == null) {
      synchronized (HotelBookingStubs.class) {
        if ((hotelInitiateBookingDescriptor = HotelBookingStubs.hotelInitiateBookingDescriptor) == null) {
          HotelBookingStubs.hotelInitiateBookingDescriptor = hotelInitiateBookingDescriptor =
              MethodDescriptor.<BookingInitiateRequest, CartReviewResponse>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "com.torverio.hotels.v1.HotelBooking", "hotelInitiateBooking"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(BookingInitiateRequest.getDefaultInstance()))
                  .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(CartReviewResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    return hotelInitiateBookingDescriptor;
  }

  /**
   * Descriptor for the fetch bookings call, sent as fetchBookings with a booking type request.
   */
  public static MethodDescriptor<BookingTypeRequest,
      BookingsListResponse> getFetchBookingsDescriptor() {
    MethodDescriptor<BookingTypeRequest, BookingsListResponse> fetchBookingsDescriptor;
    if ((fetchBookingsDescriptor = HotelBookingStubs.fetchBookingsDescriptor) == null) {
      synchronized (HotelBookingStubs.class) {
        if ((fetchBookingsDescriptor = HotelBookingStubs.fetchBookingsDescriptor) == null) {
          HotelBookingStubs.fetchBookingsDescriptor = fetchBookingsDescriptor =
              MethodDescriptor.<BookingTypeRequest, BookingsListResponse>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "com.torverio.hotels.v1.HotelBooking", "fetchBookings"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(BookingTypeRequest.getDefaultInstance()))
                  .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(BookingsListResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    return fetchBookingsDescriptor;
  }

  public static MethodDescriptor<BookingReviewRequest,
      CartReviewResponse> getBookingReviewDescriptor() {
    MethodDescriptor<BookingReviewRequest, CartReviewResponse> bookingReviewDescriptor;
    if ((bookingReviewDescriptor = HotelBookingStubs.bookingReviewDescriptor) == null) {
      synchronized (HotelBookingStubs.class) {
        if ((bookingReviewDescriptor = HotelBookingStubs.bookingReviewDescriptor) == null) {
          HotelBookingStubs.bookingReviewDescriptor = bookingReviewDescriptor =
              MethodDescriptor.<BookingReviewRequest, CartReviewResponse>newBuilder()
                  .setType(MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(MethodDescriptor.generateFullMethodName(
                      "com.torverio.hotels.v1.HotelBooking", "bookingReview"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(BookingReviewRequest.getDefaultInstance()))
                  .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(CartReviewResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    return bookingReviewDescriptor;
  }

  /**
   * Creates a new blocking-style stub for the service
   */
  public static HotelBookingBlockingStub newStub(Channel channel) {

    // The helper supplies default call options to the factory; add deadlines or other options with
    // the returned stub's with methods.
    return io.grpc.stub.AbstractBlockingStub.newStub(
        new AbstractStub.StubFactory<HotelBookingBlockingStub>() {
          // Delegates to createStub so both factory methods build the same stub.
          @Override
          public HotelBookingBlockingStub newStub(Channel channel, io.grpc.CallOptions callOptions) {
            return createStub(channel, callOptions);
          }

          public HotelBookingBlockingStub createStub(Channel channel, io.grpc.CallOptions callOptions) {
            return new HotelBookingBlockingStub(channel, callOptions);
          }
        },
        channel);
  }

  /**
   * Blocking stub for the HotelBooking service.
   */
  public static final class HotelBookingBlockingStub extends io.grpc.stub.AbstractBlockingStub<HotelBookingBlockingStub> {
    /**
     * Only newStub and build construct stubs; the channel and options live in the base class.
     */
    private HotelBookingBlockingStub(Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * The base class uses this to produce copies when options change, keeping the concrete type.
     */
    @Override
    protected HotelBookingBlockingStub build(Channel channel, io.grpc.CallOptions callOptions) {
      return new HotelBookingBlockingStub(channel, callOptions);
    }

    /**
     * Blocks until the server answers; a non-OK status surfaces as a StatusRuntimeException
     * instead of a response.
     */
    public CartReviewResponse hotelInitiateBooking(BookingInitiateRequest request) {
      return ClientCalls.blockingUnaryCall(getChannel(), HotelBookingStubs.getHotelInitiateBookingDescriptor(), getCallOptions(), request);
    }

    /**
     * Calls the descriptor getter on every invocation; after the first build it only reads the
     * cached field.
     */
    public ProvisionalBookingResponse provisionalBooking(ProvisionalBookingRequest request) {
      return ClientCalls.blockingUnaryCall(getChannel(), HotelBookingStubs.getProvisionalBookingDescriptor(), getCallOptions(), request);
    }

    public BookingsListResponse fetchBookings(BookingTypeRequest request) {
      return ClientCalls.blockingUnaryCall(getChannel(), HotelBookingStubs.getFetchBookingsDescriptor(), getCallOptions(), request);
    }

    /**
     * Review shares its response type with hotelInitiateBooking, so the same code can process
     * results from both.
     */
    public CartReviewResponse bookingReview(BookingReviewRequest request) {
      return ClientCalls.blockingUnaryCall(getChannel(), HotelBookingStubs.getBookingReviewDescriptor(), getCallOptions(), request);
    }
  }
}
