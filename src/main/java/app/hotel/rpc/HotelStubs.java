/*
 * Provides a blocking stub type for a hotel service that has no call methods, so it only holds a
 * channel and call options.
 */
package app.hotel.rpc;

import io.grpc.Channel;
import io.grpc.stub.AbstractStub;

/**
 * <pre>
 * Hotel service stub without any calls.
 * </pre>
 */
public final class HotelStubs {

  /**
   * Creates a new stub
   */
  public static HotelServiceStub newStub(Channel channel) {

    // Creates the stub through the factory below, with the library's default call options.
    return io.grpc.stub.AbstractBlockingStub.newStub(
        new AbstractStub.StubFactory<HotelServiceStub>() {
          @Override
          public HotelServiceStub newStub(Channel channel, io.grpc.CallOptions callOptions) {
            return createStub(channel, callOptions);
          }

          public HotelServiceStub createStub(Channel channel, io.grpc.CallOptions callOptions) {
            return new HotelServiceStub(channel, callOptions);
          }
        },
        channel);
  }

  /**
   * Blocking stub for the hotel service.
   */
  public static final class HotelServiceStub extends io.grpc.stub.AbstractBlockingStub<HotelServiceStub> {
    /**
     * Private; instances are created only through newStub and build.
     */
    private HotelServiceStub(Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets with methods return copies of this same type.
     */
    @Override
    protected HotelServiceStub build(Channel channel, io.grpc.CallOptions callOptions) {
      return new HotelServiceStub(channel, callOptions);
    }
  }
}
