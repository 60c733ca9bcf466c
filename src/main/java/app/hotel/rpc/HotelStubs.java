package app.hotel.rpc;

import j.a.e;
import j.a.u1.d;

/**
 * <pre>
 * Hotel service stub without any calls.
 * </pre>
 */
public final class HotelStubs {

  /**
   * Creates a new stub
   */
  public static HotelServiceStub newStub(e channel) {

    // There are no descriptors or call methods here. A stub from this factory carries only its
    // channel and call options.
    return j.a.u1.b.newStub(
        new d.a<HotelServiceStub>() {
          @Override
          public HotelServiceStub a(e channel, j.a.d callOptions) {
            return createStub(channel, callOptions);
          }

          public HotelServiceStub createStub(e channel, j.a.d callOptions) {
            return new HotelServiceStub(channel, callOptions);
          }
        },
        channel);
  }

  /**
   * Blocking stub for the hotel service.
   */
  public static final class HotelServiceStub extends j.a.u1.b<HotelServiceStub> {
    private HotelServiceStub(e channel, j.a.d callOptions) {
      super(channel, callOptions);
    }

    /**
     * Has no fields of its own, so the rebuild is complete.
     */
    @Override
    protected HotelServiceStub build(e channel, j.a.d callOptions) {
      return new HotelServiceStub(channel, callOptions);
    }
  }
}
