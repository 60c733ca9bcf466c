package app.hotel.rpc;

import com.torverio.hotels.proto.v1.message.BookingDetailRequest;
import com.torverio.hotels.proto.v1.message.BookingDetailResponse;
import com.torverio.hotels.proto.v1.message.CancelRequest;
import com.torverio.hotels.proto.v1.message.CancelResponse;

import j.a.e;
import j.a.u1.d;
import j.a.u1.g_2;
import j.a.w0;

/**
 * <pre>
 * HotelCancellation service stubs.
 * </pre>
 */
public final class HotelCancellationStubs {

  /**
   * Holds only static members and is never instantiated.
   */
  private HotelCancellationStubs() {}

  /**
   * This is volatile and filled once under the class lock. Until first use it is null.
   */
  private static volatile w0<CancelRequest,
      CancelResponse> cancelBookingDescriptor;

  /**
   * This is checked first without the lock, then again under it, so concurrent first callers share
   * one instance.
   */
  public static w0<CancelRequest,
      CancelResponse> getCancelBookingDescriptor() {
    w0<CancelRequest, CancelResponse> cancelBookingDescriptor;
    if ((cancelBookingDescriptor = HotelCancellationStubs.cancelBookingDescriptor) == null) {
      synchronized (HotelCancellationStubs.class) {
        if ((cancelBookingDescriptor = HotelCancellationStubs.cancelBookingDescriptor) == null) {
          HotelCancellationStubs.cancelBookingDescriptor = cancelBookingDescriptor =
              w0.<CancelRequest, CancelResponse>g()
                  .f(w0.d.UNARY)
                  .b(w0.b(
                      "com.torverio.hotels.v1.HotelCancellation", "cancelBooking"))
                  .e(true)
                  .c(j.a.t1.a.b.b(CancelRequest.getDefaultInstance()))
                  .d(j.a.t1.a.b.b(CancelResponse.getDefaultInstance()))
                  .a();
        }
      }
    }
    return cancelBookingDescriptor;
  }

  private static volatile w0<BookingDetailRequest,
      BookingDetailResponse> bookingDetailDescriptor;

  /**
   * The remote name is getBookingDetail, while the stub method is bookingDetail. Only the string
   * decides routing.
   */
  public static w0<BookingDetailRequest,
      BookingDetailResponse> getBookingDetailDescriptor() {
    w0<BookingDetailRequest, BookingDetailResponse> bookingDetailDescriptor;
    if ((bookingDetailDescriptor = HotelCancellationStubs.bookingDetailDescriptor) == null) {
      synchronized (HotelCancellationStubs.class) {
        if ((bookingDetailDescriptor = HotelCancellationStubs.bookingDetailDescriptor) == null) {
          HotelCancellationStubs.bookingDetailDescriptor = bookingDetailDescriptor =
              w0.<BookingDetailRequest, BookingDetailResponse>g()
                  .f(w0.d.UNARY)
                  .b(w0.b(
                      "com.torverio.hotels.v1.HotelCancellation", "getBookingDetail"))
                  .e(true)
                  .c(j.a.t1.a.b.b(BookingDetailRequest.getDefaultInstance()))
                  .d(j.a.t1.a.b.b(BookingDetailResponse.getDefaultInstance()))
                  .a();
        }
      }
    }
    return bookingDetailDescriptor;
  }

  /**
   * Creates a new blocking-style stub for the service
   */
  public static HotelCancellationBlockingStub newStub(e channel) {

    // The factory always yields a HotelCancellationBlockingStub built by the private constructor.
    return j.a.u1.b.newStub(
        new d.a<HotelCancellationBlockingStub>() {
          @Override
          public HotelCancellationBlockingStub a(e channel, j.a.d callOptions) {
            return createStub(channel, callOptions);
          }

          public HotelCancellationBlockingStub createStub(e channel, j.a.d callOptions) {
            return new HotelCancellationBlockingStub(channel, callOptions);
          }
        },
        channel);
  }

  /**
   * Blocking stub for the HotelCancellation service.
   */
  public static final class HotelCancellationBlockingStub extends j.a.u1.b<HotelCancellationBlockingStub> {
    private HotelCancellationBlockingStub(e channel, j.a.d callOptions) {
      super(channel, callOptions);
    }

    /**
     * The stub carries no fields beyond the channel and call options, so this is a full copy.
     */
    @Override
    protected HotelCancellationBlockingStub build(e channel, j.a.d callOptions) {
      return new HotelCancellationBlockingStub(channel, callOptions);
    }

    /**
     * Uses this instance's channel and call options. The descriptor is built on the first call.
     */
    public CancelResponse cancelBooking(CancelRequest request) {
      return g_2.d(getChannel(), HotelCancellationStubs.getCancelBookingDescriptor(), getCallOptions(), request);
    }

    public BookingDetailResponse bookingDetail(BookingDetailRequest request) {
      return g_2.d(getChannel(), HotelCancellationStubs.getBookingDetailDescriptor(), getCallOptions(), request);
    }
  }
}
