package app.hotel.rpc;

import com.common.proto.messages.CartReviewResponse;
import com.torverio.hotels.proto.v1.message.BookingInitiateRequest;
import com.torverio.hotels.proto.v1.message.BookingReviewRequest;
import com.torverio.hotels.proto.v1.message.BookingTypeRequest;
import com.torverio.hotels.proto.v1.message.BookingsListResponse;
import com.torverio.hotels.proto.v1.message.ProvisionalBookingRequest;
import com.torverio.hotels.proto.v1.message.ProvisionalBookingResponse;

import j.a.e;
import j.a.u1.d;
import j.a.u1.g_2;
import j.a.w0;

/**
 * <pre>
 * HotelBooking service stubs.
 * </pre>
 */
public final class HotelBookingStubs {

  /**
   * Holds only static members and is never instantiated.
   */
  private HotelBookingStubs() {}

  /**
   * Both hotelInitiateBooking and bookingReview answer with CartReviewResponse, the same type the
   * donation cart review returns. A change to that message affects all three calls.
   */
  private static volatile w0<BookingInitiateRequest,
      CartReviewResponse> hotelInitiateBookingDescriptor;

  private static volatile w0<ProvisionalBookingRequest,
      ProvisionalBookingResponse> provisionalBookingDescriptor;

  private static volatile w0<BookingTypeRequest,
      BookingsListResponse> fetchBookingsDescriptor;

  private static volatile w0<BookingReviewRequest,
      CartReviewResponse> bookingReviewDescriptor;

  /**
   * This uses the same double-checked pattern as the other getters: an unlocked read, a locked
   * re-check, then one build. The remote name is hotelProvisionalBooking, while the Java method is
   * provisionalBooking.
   */
  public static w0<ProvisionalBookingRequest,
      ProvisionalBookingResponse> getProvisionalBookingDescriptor() {
    w0<ProvisionalBookingRequest, ProvisionalBookingResponse> provisionalBookingDescriptor;
    if ((provisionalBookingDescriptor = HotelBookingStubs.provisionalBookingDescriptor) == null) {
      synchronized (HotelBookingStubs.class) {
        if ((provisionalBookingDescriptor = HotelBookingStubs.provisionalBookingDescriptor) == null) {
          HotelBookingStubs.provisionalBookingDescriptor = provisionalBookingDescriptor =
              w0.<ProvisionalBookingRequest, ProvisionalBookingResponse>g()
                  .f(w0.d.UNARY)
                  .b(w0.b(
                      "com.torverio.hotels.v1.HotelBooking", "hotelProvisionalBooking"))
                  .e(true)
                  .c(j.a.t1.a.b.b(ProvisionalBookingRequest.getDefaultInstance()))
                  .d(j.a.t1.a.b.b(ProvisionalBookingResponse.getDefaultInstance()))
                  .a();
        }
      }
    }
    return provisionalBookingDescriptor;
  }

  /**
   * The service name string is independent of the Java package of the message classes. Moving
   * those classes leaves routing unchanged.
   */
  public static w0<BookingInitiateRequest,
      CartReviewResponse> getHotelInitiateBookingDescriptor() {
    w0<BookingInitiateRequest, CartReviewResponse> hotelInitiateBookingDescriptor;
    if ((hotelInitiateBookingDescriptor = HotelBookingStubs.hotelInitiateBookingDescriptor) == null) {
      synchronized (HotelBookingStubs.class) {
        if ((hotelInitiateBookingDescriptor = HotelBookingStubs.hotelInitiateBookingDescriptor) == null) {
          HotelBookingStubs.hotelInitiateBookingDescriptor = hotelInitiateBookingDescriptor =
              w0.<BookingInitiateRequest, CartReviewResponse>g()
                  .f(w0.d.UNARY)
                  .b(w0.b(
                      "com.torverio.hotels.v1.HotelBooking", "hotelInitiateBooking"))
                  .e(true)
                  .c(j.a.t1.a.b.b(BookingInitiateRequest.getDefaultInstance()))
                  .d(j.a.t1.a.b.b(CartReviewResponse.getDefaultInstance()))
                  .a();
        }
      }
    }
    return hotelInitiateBookingDescriptor;
  }

  /**
   * A BookingTypeRequest yields a BookingsListResponse, and the remote name matches the Java
   * method fetchBookings exactly.
   */
  public static w0<BookingTypeRequest,
      BookingsListResponse> getFetchBookingsDescriptor() {
    w0<BookingTypeRequest, BookingsListResponse> fetchBookingsDescriptor;
    if ((fetchBookingsDescriptor = HotelBookingStubs.fetchBookingsDescriptor) == null) {
      synchronized (HotelBookingStubs.class) {
        if ((fetchBookingsDescriptor = HotelBookingStubs.fetchBookingsDescriptor) == null) {
          HotelBookingStubs.fetchBookingsDescriptor = fetchBookingsDescriptor =
              w0.<BookingTypeRequest, BookingsListResponse>g()
                  .f(w0.d.UNARY)
                  .b(w0.b(
                      "com.torverio.hotels.v1.HotelBooking", "fetchBookings"))
                  .e(true)
                  .c(j.a.t1.a.b.b(BookingTypeRequest.getDefaultInstance()))
                  .d(j.a.t1.a.b.b(BookingsListResponse.getDefaultInstance()))
                  .a();
        }
      }
    }
    return fetchBookingsDescriptor;
  }

  /**
   * The request type is BookingReviewRequest, but the response reuses the common
   * CartReviewResponse.
   */
  public static w0<BookingReviewRequest,
      CartReviewResponse> getBookingReviewDescriptor() {
    w0<BookingReviewRequest, CartReviewResponse> bookingReviewDescriptor;
    if ((bookingReviewDescriptor = HotelBookingStubs.bookingReviewDescriptor) == null) {
      synchronized (HotelBookingStubs.class) {
        if ((bookingReviewDescriptor = HotelBookingStubs.bookingReviewDescriptor) == null) {
          HotelBookingStubs.bookingReviewDescriptor = bookingReviewDescriptor =
              w0.<BookingReviewRequest, CartReviewResponse>g()
                  .f(w0.d.UNARY)
                  .b(w0.b(
                      "com.torverio.hotels.v1.HotelBooking", "bookingReview"))
                  .e(true)
                  .c(j.a.t1.a.b.b(BookingReviewRequest.getDefaultInstance()))
                  .d(j.a.t1.a.b.b(CartReviewResponse.getDefaultInstance()))
                  .a();
        }
      }
    }
    return bookingReviewDescriptor;
  }

  /**
   * Creates a new blocking-style stub for the service
   */
  public static HotelBookingBlockingStub newStub(e channel) {

    // Both factory methods end in the private constructor, the only route to a stub from outside
    // this class.
    return j.a.u1.b.newStub(
        new d.a<HotelBookingBlockingStub>() {
          @Override
          public HotelBookingBlockingStub a(e channel, j.a.d callOptions) {
            return createStub(channel, callOptions);
          }

          public HotelBookingBlockingStub createStub(e channel, j.a.d callOptions) {
            return new HotelBookingBlockingStub(channel, callOptions);
          }
        },
        channel);
  }

  /**
   * Blocking stub for the HotelBooking service.
   */
  public static final class HotelBookingBlockingStub extends j.a.u1.b<HotelBookingBlockingStub> {
    private HotelBookingBlockingStub(e channel, j.a.d callOptions) {
      super(channel, callOptions);
    }

    /**
     * No extra state exists, so channel and call options fully describe a copy.
     */
    @Override
    protected HotelBookingBlockingStub build(e channel, j.a.d callOptions) {
      return new HotelBookingBlockingStub(channel, callOptions);
    }

    /**
     * Each call passes this instance's channel and options along with the lazily built descriptor.
     * The first use of a method pays for that build under the class lock.
     */
    public CartReviewResponse hotelInitiateBooking(BookingInitiateRequest request) {
      return g_2.d(getChannel(), HotelBookingStubs.getHotelInitiateBookingDescriptor(), getCallOptions(), request);
    }

    public ProvisionalBookingResponse provisionalBooking(ProvisionalBookingRequest request) {
      return g_2.d(getChannel(), HotelBookingStubs.getProvisionalBookingDescriptor(), getCallOptions(), request);
    }

    public BookingsListResponse fetchBookings(BookingTypeRequest request) {
      return g_2.d(getChannel(), HotelBookingStubs.getFetchBookingsDescriptor(), getCallOptions(), request);
    }

    public CartReviewResponse bookingReview(BookingReviewRequest request) {
      return g_2.d(getChannel(), HotelBookingStubs.getBookingReviewDescriptor(), getCallOptions(), request);
    }
  }
}
