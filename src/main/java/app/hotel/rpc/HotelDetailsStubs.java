package app.hotel.rpc;

import com.torverio.hotels.proto.v1.message.HotelDetailsRequest;
import com.torverio.hotels.proto.v1.message.HotelDetailsResponse;

import j.a.e;
import j.a.u1.d;
import j.a.u1.g_2;
import j.a.w0;

/**
 * <pre>
 * HotelDetailsService stubs.
 * </pre>
 */
public final class HotelDetailsStubs {

  /**
   * Holds only static members and is never instantiated.
   */
  private HotelDetailsStubs() {}

  private static volatile w0<HotelDetailsRequest,
      HotelDetailsResponse> hotelDetailsDescriptor;

  /**
   * This is the double-checked lazy build: an unlocked read, a locked re-check, then one shared
   * instance. The remote method is fetchHotelDetails.
   */
  public static w0<HotelDetailsRequest,
      HotelDetailsResponse> getHotelDetailsDescriptor() {
    w0<HotelDetailsRequest, HotelDetailsResponse> hotelDetailsDescriptor;
    if ((hotelDetailsDescriptor = HotelDetailsStubs.hotelDetailsDescriptor) == null) {
      synchronized (HotelDetailsStubs.class) {
        if ((hotelDetailsDescriptor = HotelDetailsStubs.hotelDetailsDescriptor) == null) {
          HotelDetailsStubs.hotelDetailsDescriptor = hotelDetailsDescriptor =
              w0.<HotelDetailsRequest, HotelDetailsResponse>g()
                  .f(w0.d.UNARY)
                  .b(w0.b(
                      "com.torverio.hotels.v1.HotelDetailsService", "fetchHotelDetails"))
                  .e(true)
                  .c(j.a.t1.a.b.b(HotelDetailsRequest.getDefaultInstance()))
                  .d(j.a.t1.a.b.b(HotelDetailsResponse.getDefaultInstance()))
                  .a();
        }
      }
    }
    return hotelDetailsDescriptor;
  }

  /**
   * Creates a new blocking-style stub for the service
   */
  public static HotelDetailsBlockingStub newStub(e channel) {

    // Both factory methods end in the private constructor.
    return j.a.u1.b.newStub(
        new d.a<HotelDetailsBlockingStub>() {
          @Override
          public HotelDetailsBlockingStub a(e channel, j.a.d callOptions) {
            return createStub(channel, callOptions);
          }

          public HotelDetailsBlockingStub createStub(e channel, j.a.d callOptions) {
            return new HotelDetailsBlockingStub(channel, callOptions);
          }
        },
        channel);
  }

  /**
   * Blocking stub for HotelDetailsService.
   */
  public static final class HotelDetailsBlockingStub extends j.a.u1.b<HotelDetailsBlockingStub> {
    private HotelDetailsBlockingStub(e channel, j.a.d callOptions) {
      super(channel, callOptions);
    }

    /**
     * No extra state exists, so channel and options fully describe a copy.
     */
    @Override
    protected HotelDetailsBlockingStub build(e channel, j.a.d callOptions) {
      return new HotelDetailsBlockingStub(channel, callOptions);
    }

    /**
     * The first call also builds the descriptor under the class lock.
     */
    public HotelDetailsResponse fetchHotelDetails(HotelDetailsRequest request) {
      return g_2.d(getChannel(), HotelDetailsStubs.getHotelDetailsDescriptor(), getCallOptions(), request);
    }
  }
}
