/*
 * Defines the client and server bindings for a remote service with five unary calls: all available
 * cabs, fare estimates, vendor product availability, vendors and hot-spot zones. Each call has a
 * method descriptor that is created on first use and then cached, under one class-wide lock. The
 * service definition, the three client stub kinds and the abstract server base all get descriptors
 * through these getters, and the private cache fields are read nowhere else. Clients build a stub
 * from a Channel, and each stub call opens a fresh call on that channel with the stub's
 * CallOptions. Servers extend the base class and obtain their binding from bindService, which
 * pairs each descriptor with a MethodHandlers built from the implementation and a numeric method
 * id.
 */
package com.ralnotec.cabs.v1.service;

import com.google.common.util.concurrent.ListenableFuture;
import com.ralnotec.cabs.v1.messages.GetAllAvailableCabsRequest;
import com.ralnotec.cabs.v1.messages.GetAllAvailableCabsResponse;
import com.ralnotec.cabs.v1.messages.GetCabFareEstimatesRequest;
import com.ralnotec.cabs.v1.messages.GetCabFareEstimatesResponse;
import com.ralnotec.cabs.v1.messages.GetCabVendorProductsAvailabilityRequest;
import com.ralnotec.cabs.v1.messages.GetCabVendorProductsAvailabilityResponse;
import com.ralnotec.cabs.v1.messages.GetCabVendorsRequest;
import com.ralnotec.cabs.v1.messages.GetCabVendorsResponse;
import com.ralnotec.cabs.v1.messages.GetHotSpotZonesRequest;
import com.ralnotec.cabs.v1.messages.GetHotSpotZonesResponse;

import io.grpc.Channel;
import io.grpc.ServiceDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractFutureStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;
import io.grpc.MethodDescriptor;

public final class CabsBookingLandingPageServiceGrpc {

  /**
   * Private so the holder cannot be instantiated; everything useful here is static or a nested
   * type.
   */
  private CabsBookingLandingPageServiceGrpc() {}

  /**
   * Only getServiceDescriptor reads this constant. The five descriptor getters repeat the same
   * literal instead, so renaming the service means changing six places in step.
   */
  public static final String SERVICE_NAME = "com.torverio.cabs.v1.CabsBookingLandingPageService";


  /**
   * Holds null until the first call to the getter below. It is volatile so that a thread seeing a
   * non-null value without taking the lock also sees the fully built descriptor.
   */
  private static volatile MethodDescriptor<GetAllAvailableCabsRequest,
      GetAllAvailableCabsResponse> getGetAllAvailableCabsMethod;


  /**
   * Returns the one shared descriptor for the all-available-cabs call, building it at most once.
   * Every stub, bindService and getServiceDescriptor ask for descriptors through getters like this
   * one, so all callers share the same instance.
   */
  public static MethodDescriptor<GetAllAvailableCabsRequest,
      GetAllAvailableCabsResponse> getGetAllAvailableCabsMethod() {
    // The local copy means the volatile field is read only once on the fast path, and the method
    // returns whatever that read saw.
    MethodDescriptor<GetAllAvailableCabsRequest, GetAllAvailableCabsResponse> getGetAllAvailableCabsMethod;
    if ((getGetAllAvailableCabsMethod = CabsBookingLandingPageServiceGrpc.getGetAllAvailableCabsMethod) == null) {
      // Every descriptor getter and getServiceDescriptor lock the same class monitor, so
      // first-time creation of any of them is serialised. Because Java monitors are re-entrant,
      // getServiceDescriptor can call these getters while already holding the lock.
      synchronized (CabsBookingLandingPageServiceGrpc.class) {
        // The second check is what keeps creation to a single build. If threads A and B both see
        // null, A takes the lock and builds the descriptor. B then takes the lock, finds the field
        // set and returns A's instance without building another.
        if ((getGetAllAvailableCabsMethod = CabsBookingLandingPageServiceGrpc.getGetAllAvailableCabsMethod) == null) {
          // The descriptor is assigned to both the field and the local, so the return hands back
          // the new instance without reading the volatile field again. It is marked UNARY. Its
          // name comes from generateFullMethodName, which joins the service and method names with
          // a slash. Request and response marshallers come from ProtoLiteUtils, based on each
          // message's default instance.
          CabsBookingLandingPageServiceGrpc.getGetAllAvailableCabsMethod = getGetAllAvailableCabsMethod = 
              MethodDescriptor.<GetAllAvailableCabsRequest, GetAllAvailableCabsResponse>g()
              .f(MethodDescriptor.MethodType.UNARY)
              .b(MethodDescriptor.generateFullMethodName(
                  "com.torverio.cabs.v1.CabsBookingLandingPageService", "getAllAvailableCabs"))
              .e(true)
              .c(ProtoLiteUtils.marshaller(GetAllAvailableCabsRequest.getDefaultInstance()))
              .d(ProtoLiteUtils.marshaller(GetAllAvailableCabsResponse.getDefaultInstance()))
              .a();
        }
      }
    }
    return getGetAllAvailableCabsMethod;
  }

  /**
   * Cache for the fare-estimates descriptor; it follows the same null-until-first-use and volatile
   * rule as the field above.
   */
  private static volatile MethodDescriptor<GetCabFareEstimatesRequest,
      GetCabFareEstimatesResponse> getGetCabFareEstimatesMethod;

  /**
   * Same double-checked build as the all-available-cabs getter, for method name
   * getCabFareEstimates with its own request and response marshallers.
   */
  public static MethodDescriptor<GetCabFareEstimatesRequest,
      GetCabFareEstimatesResponse> getGetCabFareEstimatesMethod() {
    MethodDescriptor<GetCabFareEstimatesRequest, GetCabFareEstimatesResponse> getGetCabFareEstimatesMethod;
    if ((getGetCabFareEstimatesMethod = CabsBookingLandingPageServiceGrpc.getGetCabFareEstimatesMethod) == null) {
      synchronized (CabsBookingLandingPageServiceGrpc.class) {
        if ((getGetCabFareEstimatesMethod = CabsBookingLandingPageServiceGrpc.getGetCabFareEstimatesMethod) == null) {
          CabsBookingLandingPageServiceGrpc.getGetCabFareEstimatesMethod = getGetCabFareEstimatesMethod = 
              MethodDescriptor.<GetCabFareEstimatesRequest, GetCabFareEstimatesResponse>g()
              .f(MethodDescriptor.MethodType.UNARY)
              .b(MethodDescriptor.generateFullMethodName(
                  "com.torverio.cabs.v1.CabsBookingLandingPageService", "getCabFareEstimates"))
              .e(true)
              .c(ProtoLiteUtils.marshaller(GetCabFareEstimatesRequest.getDefaultInstance()))
              .d(ProtoLiteUtils.marshaller(GetCabFareEstimatesResponse.getDefaultInstance()))
              .a();
        }
      }
    }
    return getGetCabFareEstimatesMethod;
  }

  /**
   * Cache for the vendor-products-availability descriptor, filled by the getter below.
   */
  private static volatile MethodDescriptor<GetCabVendorProductsAvailabilityRequest,
      GetCabVendorProductsAvailabilityResponse> getGetCabVendorProductsAvailabilityMethod;

  /**
   * Same lazy, locked build, for method name getCabVendorProductsAvailability.
   */
  public static MethodDescriptor<GetCabVendorProductsAvailabilityRequest,
      GetCabVendorProductsAvailabilityResponse> getGetCabVendorProductsAvailabilityMethod() {
    MethodDescriptor<GetCabVendorProductsAvailabilityRequest, GetCabVendorProductsAvailabilityResponse> getGetCabVendorProductsAvailabilityMethod;
    if ((getGetCabVendorProductsAvailabilityMethod = CabsBookingLandingPageServiceGrpc.getGetCabVendorProductsAvailabilityMethod) == null) {
      synchronized (CabsBookingLandingPageServiceGrpc.class) {
        if ((getGetCabVendorProductsAvailabilityMethod = CabsBookingLandingPageServiceGrpc.getGetCabVendorProductsAvailabilityMethod) == null) {
          CabsBookingLandingPageServiceGrpc.getGetCabVendorProductsAvailabilityMethod = getGetCabVendorProductsAvailabilityMethod = 
              MethodDescriptor.<GetCabVendorProductsAvailabilityRequest, GetCabVendorProductsAvailabilityResponse>g()
              .f(MethodDescriptor.MethodType.UNARY)
              .b(MethodDescriptor.generateFullMethodName(
                  "com.torverio.cabs.v1.CabsBookingLandingPageService", "getCabVendorProductsAvailability"))
              .e(true)
              .c(ProtoLiteUtils.marshaller(GetCabVendorProductsAvailabilityRequest.getDefaultInstance()))
              .d(ProtoLiteUtils.marshaller(GetCabVendorProductsAvailabilityResponse.getDefaultInstance()))
              .a();
        }
      }
    }
    return getGetCabVendorProductsAvailabilityMethod;
  }

  /**
   * Cache for the vendors descriptor, filled by the getter below.
   */
  private static volatile MethodDescriptor<GetCabVendorsRequest,
      GetCabVendorsResponse> getGetCabVendorsMethod;

  /**
   * Same lazy, locked build, for method name getCabVendors.
   */
  public static MethodDescriptor<GetCabVendorsRequest,
          GetCabVendorsResponse> getGetCabVendorsMethod() {
    MethodDescriptor<GetCabVendorsRequest, GetCabVendorsResponse> getGetCabVendorsMethod;
    if ((getGetCabVendorsMethod = CabsBookingLandingPageServiceGrpc.getGetCabVendorsMethod) == null) {
      synchronized (CabsBookingLandingPageServiceGrpc.class) {
        if ((getGetCabVendorsMethod = CabsBookingLandingPageServiceGrpc.getGetCabVendorsMethod) == null) {
          CabsBookingLandingPageServiceGrpc.getGetCabVendorsMethod = getGetCabVendorsMethod = 
                  MethodDescriptor.<GetCabVendorsRequest, GetCabVendorsResponse>g()
                          .f(MethodDescriptor.MethodType.UNARY)
                          .b(MethodDescriptor.generateFullMethodName(
                                  "com.torverio.cabs.v1.CabsBookingLandingPageService", "getCabVendors"))
                          .e(true)
                          .c(ProtoLiteUtils.marshaller(GetCabVendorsRequest.getDefaultInstance()))
                          .d(ProtoLiteUtils.marshaller(GetCabVendorsResponse.getDefaultInstance()))
                          .a();
        }
      }
    }
    return getGetCabVendorsMethod;
  }

  /**
   * Cache for the hot-spot-zones descriptor, filled by the getter below.
   */
  private static volatile MethodDescriptor<GetHotSpotZonesRequest,
          GetHotSpotZonesResponse> getGetHotSpotZonesMethod;

  /**
   * Same lazy, locked build, for method name getHotSpotZones.
   */
  public static MethodDescriptor<GetHotSpotZonesRequest,
          GetHotSpotZonesResponse> getGetHotSpotZonesMethod() {
    MethodDescriptor<GetHotSpotZonesRequest, GetHotSpotZonesResponse> getGetHotSpotZonesMethod;
    if ((getGetHotSpotZonesMethod = CabsBookingLandingPageServiceGrpc.getGetHotSpotZonesMethod) == null) {
      synchronized (CabsBookingLandingPageServiceGrpc.class) {
        if ((getGetHotSpotZonesMethod = CabsBookingLandingPageServiceGrpc.getGetHotSpotZonesMethod) == null) {
          CabsBookingLandingPageServiceGrpc.getGetHotSpotZonesMethod = getGetHotSpotZonesMethod =
                  MethodDescriptor.<GetHotSpotZonesRequest, GetHotSpotZonesResponse>g()
                          .f(MethodDescriptor.MethodType.UNARY)
                          .b(MethodDescriptor.generateFullMethodName(
                                  "com.torverio.cabs.v1.CabsBookingLandingPageService", "getHotSpotZones"))
                          .e(true)
                          .c(ProtoLiteUtils.marshaller(GetHotSpotZonesRequest.getDefaultInstance()))
                          .d(ProtoLiteUtils.marshaller(GetHotSpotZonesResponse.getDefaultInstance()))
                          .a();
        }
      }
    }
    return getGetHotSpotZonesMethod;
  }

  /**
   * Cached service definition; it is null until getServiceDescriptor first runs and is then reused
   * by every caller.
   */
  private static volatile ServerServiceDefinition serviceDescriptor;

  /**
   * Uses the same double-checked pattern as the descriptor getters, with result as the single read
   * of the volatile field.
   */
  public static ServerServiceDefinition getServiceDescriptor() {
    ServerServiceDefinition result = serviceDescriptor;
    if (result == null) {
      synchronized (CabsBookingLandingPageServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // All five descriptor getters are called while this thread holds the class lock, so
          // building the definition also forces every descriptor into existence. The chain lists
          // them as all-cabs, vendors, hot spots, availability and fares, the same order
          // bindService uses.
          serviceDescriptor = result = ServerServiceDefinition.c(SERVICE_NAME)
              .f(getGetAllAvailableCabsMethod())
            .f(getGetCabVendorsMethod())
            .f(getGetHotSpotZonesMethod())
              .f(getGetCabVendorProductsAvailabilityMethod())
              .f(getGetCabFareEstimatesMethod())
              .g();
        }
      }
    }
    return result;
  }

  /**
   * gRPC's AbstractAsyncStub.newStub calls the factory below with the channel and default call
   * options, giving a stub whose calls report results through StreamObservers.
   */
  public static CabsBookingLandingPageServiceStub newStub(Channel channel) {
    return io.grpc.stub.AbstractAsyncStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<CabsBookingLandingPageServiceStub>() {
          @Override
          public CabsBookingLandingPageServiceStub newStub(Channel channel,
              io.grpc.CallOptions callOptions) {
            return new CabsBookingLandingPageServiceStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Builds a stub whose calls block the calling thread until the single response arrives.
   */
  public static CabsBookingLandingPageServiceBlockingStub newBlockingStub(
      Channel channel) {
    return io.grpc.stub.AbstractBlockingStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<CabsBookingLandingPageServiceBlockingStub>() {
          @Override
          public CabsBookingLandingPageServiceBlockingStub newStub(Channel channel,
              io.grpc.CallOptions callOptions) {
            return new CabsBookingLandingPageServiceBlockingStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Builds a stub whose calls return a ListenableFuture instead of blocking or taking an observer.
   */
  public static CabsBookingLandingPageServiceFutureStub newFutureStub(
      Channel channel) {
    return AbstractFutureStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<CabsBookingLandingPageServiceFutureStub>() {
          @Override
          public CabsBookingLandingPageServiceFutureStub newStub(Channel channel,
              io.grpc.CallOptions callOptions) {
            return new CabsBookingLandingPageServiceFutureStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Server-side base. A subclass overrides each call it serves; a call left alone falls back to
   * the default body, which passes only the descriptor and observer to ServerCalls.b and ignores
   * the request.
   */
  public static abstract class CabsBookingLandingPageServiceImplBase {

    public void getAllAvailableCabs(GetAllAvailableCabsRequest request,
        StreamObserver<GetAllAvailableCabsResponse> responseObserver) {
      ServerCalls.b(getGetAllAvailableCabsMethod(), responseObserver);
    }

    public void getCabFareEstimates(GetCabFareEstimatesRequest request,
        StreamObserver<GetCabFareEstimatesResponse> responseObserver) {
      ServerCalls.b(getGetCabFareEstimatesMethod(), responseObserver);
    }

    public void getCabVendorProductsAvailability(GetCabVendorProductsAvailabilityRequest request,
        StreamObserver<GetCabVendorProductsAvailabilityResponse> responseObserver) {
      ServerCalls.b(getGetCabVendorProductsAvailabilityMethod(), responseObserver);
    }

    public void getCabVendors(GetCabVendorsRequest request,
                              StreamObserver<GetCabVendorsResponse> responseObserver) {
      ServerCalls.b(getGetCabVendorsMethod(), responseObserver);
    }

    public void getHotSpotZones(GetHotSpotZonesRequest request,
                               StreamObserver<GetHotSpotZonesResponse> responseObserver) {
      ServerCalls.b(getGetHotSpotZonesMethod(), responseObserver);
    }


    /**
     * Final, so subclasses cannot alter the binding. To add a call you need a descriptor getter,
     * an id constant, an entry in getServiceDescriptor and an entry here. Each entry pairs a
     * descriptor with a MethodHandlers carrying this instance and that call's id.
     */
    public final ServiceDescriptor bindService() {
      return ServiceDescriptor.a(getServiceDescriptor())
          .a(
            getGetAllAvailableCabsMethod(),
            ServerCalls.a(new MethodHandlers<
              GetAllAvailableCabsRequest,
              GetAllAvailableCabsResponse>(
                this, METHODID_GET_ALL_AVAILABLE_CABS)))
          .a(
            getGetCabVendorsMethod(),
            ServerCalls.a(new MethodHandlers<
                      GetCabVendorsRequest,
                      GetCabVendorsResponse>(
                    this, METHODID_GET_CAB_VENDORS)))
          .a(
            getGetHotSpotZonesMethod(),
            ServerCalls.a(new MethodHandlers<
                      GetHotSpotZonesRequest,
                      GetHotSpotZonesResponse>(
                              this, METHODID_GET_HOT_SPOT_ZONES)))
          .a(
                  getGetCabVendorProductsAvailabilityMethod(),
                  ServerCalls.a(new MethodHandlers<
                          GetCabVendorProductsAvailabilityRequest,
                          GetCabVendorProductsAvailabilityResponse>(
                          this, METHODID_GET_CAB_VENDOR_PRODUCTS_AVAILABILITY)))
          .a(
                  getGetCabFareEstimatesMethod(),
                  ServerCalls.a(new MethodHandlers<
                          GetCabFareEstimatesRequest,
                          GetCabFareEstimatesResponse>(
                          this, METHODID_GET_CAB_FARE_ESTIMATES)))
          .c();
    }
  }

  /**
   * Async client; its constructor is private, so instances come only from newStub or from build.
   */
  public static final class CabsBookingLandingPageServiceStub extends io.grpc.stub.AbstractAsyncStub<CabsBookingLandingPageServiceStub> {
    private CabsBookingLandingPageServiceStub(
        Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * gRPC's AbstractStub calls this when a with-style method such as withDeadline derives a copy
     * with changed options; returning this concrete type keeps the derived stub's methods
     * available.
     */
    @Override
    protected CabsBookingLandingPageServiceStub build(
        Channel channel, io.grpc.CallOptions callOptions) {
      return new CabsBookingLandingPageServiceStub(channel, callOptions);
    }

    /**
     * asyncUnaryCall starts the call and returns at once. The single response, or the failure
     * status, is delivered to responseObserver. Each invocation opens a new ClientCall from this
     * stub's channel and current options.
     */
    public void getAllAvailableCabs(GetAllAvailableCabsRequest request,
        StreamObserver<GetAllAvailableCabsResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetAllAvailableCabsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Same non-blocking pattern for the vendors call.
     */
    public void getCabVendors(GetCabVendorsRequest request, StreamObserver<GetCabVendorsResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
              getChannel().newCall(getGetCabVendorsMethod(), getCallOptions()), request, responseObserver);
    }


    /**
     * Same non-blocking pattern for the hot-spot-zones call.
     */
    public void getHotSpotZones(GetHotSpotZonesRequest request, StreamObserver<GetHotSpotZonesResponse> responseObserver) {
      ClientCalls.asyncUnaryCall(
              getChannel().newCall(getGetHotSpotZonesMethod(), getCallOptions()), request, responseObserver);
    }

      /**
       * Same non-blocking pattern for the vendor-products-availability call.
       */
      public void getCabVendorProductsAvailability(GetCabVendorProductsAvailabilityRequest request, StreamObserver<GetCabVendorProductsAvailabilityResponse> responseObserver) {
        ClientCalls.asyncUnaryCall(
                getChannel().newCall(getGetCabVendorProductsAvailabilityMethod(), getCallOptions()), request, responseObserver);
      }

        /**
         * Same non-blocking pattern for the fare-estimates call.
         */
        public void getCabFareEstimates(GetCabFareEstimatesRequest request, StreamObserver<GetCabFareEstimatesResponse> responseObserver) {
          ClientCalls.asyncUnaryCall(
                  getChannel().newCall(getGetCabFareEstimatesMethod(), getCallOptions()), request, responseObserver);
        }

  }

  /**
   * Blocking client, built only through newBlockingStub or build.
   */
  public static final class CabsBookingLandingPageServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<CabsBookingLandingPageServiceBlockingStub> {
    private CabsBookingLandingPageServiceBlockingStub(
        Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Recreates this stub type with new options, as the async stub's build does.
     */
    @Override
    protected CabsBookingLandingPageServiceBlockingStub build(
        Channel channel, io.grpc.CallOptions callOptions) {
      return new CabsBookingLandingPageServiceBlockingStub(channel, callOptions);
    }

    /**
     * blockingUnaryCall creates the call itself from the channel, descriptor and options, then
     * waits on this thread. A non-OK status surfaces as a StatusRuntimeException rather than a
     * return value.
     */
    public GetAllAvailableCabsResponse getAllAvailableCabs(GetAllAvailableCabsRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetAllAvailableCabsMethod(), getCallOptions(), request);
    }

    /**
     * Blocking hot-spot-zones call with the same wait-and-throw behaviour.
     */
    public GetHotSpotZonesResponse getHotSpotZones(GetHotSpotZonesRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetHotSpotZonesMethod(), getCallOptions(), request);
    }

    /**
     * Blocking vendors call with the same wait-and-throw behaviour.
     */
    public GetCabVendorsResponse getCabVendors(GetCabVendorsRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetCabVendorsMethod(), getCallOptions(), request);
    }

    /**
     * Blocking vendor-products-availability call with the same wait-and-throw behaviour.
     */
    public GetCabVendorProductsAvailabilityResponse getCabVendorProductsAvailability(GetCabVendorProductsAvailabilityRequest request) {
      return ClientCalls.blockingUnaryCall(
              getChannel(), getGetCabVendorProductsAvailabilityMethod(), getCallOptions(), request);
    }

    /**
     * Blocking fare-estimates call with the same wait-and-throw behaviour.
     */
    public GetCabFareEstimatesResponse getCabFareEstimates(GetCabFareEstimatesRequest request) {
      return ClientCalls.blockingUnaryCall(
              getChannel(), getGetCabFareEstimatesMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future-based client, built only through newFutureStub or build.
   */
  public static final class CabsBookingLandingPageServiceFutureStub extends AbstractFutureStub<CabsBookingLandingPageServiceFutureStub> {
    private CabsBookingLandingPageServiceFutureStub(
        Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Recreates this stub type with new options, as the other stubs' build methods do.
     */
    @Override
    protected CabsBookingLandingPageServiceFutureStub build(
        Channel channel, io.grpc.CallOptions callOptions) {
      return new CabsBookingLandingPageServiceFutureStub(channel, callOptions);
    }


    /**
     * futureUnaryCall starts the call and returns immediately. The future completes with the
     * single response or fails with the call's error, and cancelling it cancels the underlying
     * call.
     */
    public ListenableFuture<GetAllAvailableCabsResponse> getAllAvailableCabs(
        GetAllAvailableCabsRequest request) {
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetAllAvailableCabsMethod(), getCallOptions()), request);
    }


    /**
     * Future-returning hot-spot-zones call.
     */
    public ListenableFuture<GetHotSpotZonesResponse> getHotSpotZones(
                             GetHotSpotZonesRequest request) {
      return ClientCalls.futureUnaryCall(
              getChannel().newCall(getGetHotSpotZonesMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning vendors call.
     */
    public ListenableFuture<GetCabVendorsResponse> getCabVendors(
                                   GetCabVendorsRequest request) {
      return ClientCalls.futureUnaryCall(
              getChannel().newCall(getGetCabVendorsMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning vendor-products-availability call.
     */
    public ListenableFuture<GetCabVendorProductsAvailabilityResponse> getCabVendorProductsAvailability(
            GetCabVendorProductsAvailabilityRequest request) {
      return ClientCalls.futureUnaryCall(
              getChannel().newCall(getGetCabVendorProductsAvailabilityMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning fare-estimates call.
     */
    public ListenableFuture<GetCabFareEstimatesResponse> getCabFareEstimates(
            GetCabFareEstimatesRequest request) {
      return ClientCalls.futureUnaryCall(
              getChannel().newCall(getGetCabFareEstimatesMethod(), getCallOptions()), request);
    }
  }

  /**
   * One distinct id, 0 to 4, per call. Each id is handed to MethodHandlers in bindService next to
   * that call's descriptor, so any new id must differ from these five.
   */
  private static final int METHODID_GET_ALL_AVAILABLE_CABS = 0;
  private static final int METHODID_GET_CAB_VENDORS = 1;
  private static final int METHODID_GET_HOT_SPOT_ZONES = 2;

  private static final int METHODID_GET_CAB_VENDOR_PRODUCTS_AVAILABILITY = 3;
  private static final int METHODID_GET_CAB_FARE_ESTIMATES = 4;

  /**
   * One instance is created per call in bindService, typed by that call's request and response
   * messages.
   */
  private static final class MethodHandlers<Req, Resp> implements
      ServerCalls.b<Req, Resp>,
      ServerCalls.a<Req, Resp> {
    /**
     * Receives the implementing service object and the call's METHODID constant from bindService.
     */
    MethodHandlers(CabsBookingLandingPageServiceImplBase serviceImpl, int methodId) {
    }
  }

}
