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

import j.a.e;
import j.a.h1;
import j.a.i1;
import j.a.t1.a.b;
import j.a.u1.c;
import j.a.u1.g_2;
import j.a.u1.j_2;
import j.a.u1.k_2;
import j.a.w0;

/**
 * Holds the five unary call definitions of this service and factories for the three client stub
 * kinds. It has only static members and nested types, so it is never instantiated.
 */
public final class CabsBookingLandingPageServiceGrpc {

  private CabsBookingLandingPageServiceGrpc() {}

  /**
   * Every per-call definition below repeats this literal instead of using the constant, and
   * getServiceDescriptor groups all five under the constant. If one changes, all six places must
   * change together.
   */
  public static final String SERVICE_NAME = "com.torverio.cabs.v1.CabsBookingLandingPageService";


  /**
   * Left null until first use. It is volatile so a thread that sees it non-null also sees the
   * fully built value assigned under the lock.
   */
  private static volatile w0<GetAllAvailableCabsRequest,
      GetAllAvailableCabsResponse> getGetAllAvailableCabsMethod;


  /**
   * Lazy double-checked build. The first null check avoids the lock on later calls. The second
   * check, under the class lock, stops two racing threads from each building and publishing a
   * value. The local copy lets the method read the volatile field once on the fast path and return
   * that same reference.
   */
  public static w0<GetAllAvailableCabsRequest,
      GetAllAvailableCabsResponse> getGetAllAvailableCabsMethod() {
    w0<GetAllAvailableCabsRequest, GetAllAvailableCabsResponse> getGetAllAvailableCabsMethod;
    if ((getGetAllAvailableCabsMethod = CabsBookingLandingPageServiceGrpc.getGetAllAvailableCabsMethod) == null) {
      synchronized (CabsBookingLandingPageServiceGrpc.class) {
        if ((getGetAllAvailableCabsMethod = CabsBookingLandingPageServiceGrpc.getGetAllAvailableCabsMethod) == null) {
          // The field and the local are assigned in one expression, so the returned value is
          // exactly the one published. The method name string is what ties this definition to the
          // matching call on the other end.
          CabsBookingLandingPageServiceGrpc.getGetAllAvailableCabsMethod = getGetAllAvailableCabsMethod = 
              w0.<GetAllAvailableCabsRequest, GetAllAvailableCabsResponse>g()
              .f(w0.d.UNARY)
              .b(w0.b(
                  "com.torverio.cabs.v1.CabsBookingLandingPageService", "getAllAvailableCabs"))
              .e(true)
              .c(b.b(GetAllAvailableCabsRequest.getDefaultInstance()))
              .d(b.b(GetAllAvailableCabsResponse.getDefaultInstance()))
              .a();
        }
      }
    }
    return getGetAllAvailableCabsMethod;
  }

  /**
   * Same lazy, volatile, double-checked scheme as the getAllAvailableCabs definition, with its own
   * field.
   */
  private static volatile w0<GetCabFareEstimatesRequest,
      GetCabFareEstimatesResponse> getGetCabFareEstimatesMethod;

  public static w0<GetCabFareEstimatesRequest,
      GetCabFareEstimatesResponse> getGetCabFareEstimatesMethod() {
    w0<GetCabFareEstimatesRequest, GetCabFareEstimatesResponse> getGetCabFareEstimatesMethod;
    if ((getGetCabFareEstimatesMethod = CabsBookingLandingPageServiceGrpc.getGetCabFareEstimatesMethod) == null) {
      synchronized (CabsBookingLandingPageServiceGrpc.class) {
        if ((getGetCabFareEstimatesMethod = CabsBookingLandingPageServiceGrpc.getGetCabFareEstimatesMethod) == null) {
          CabsBookingLandingPageServiceGrpc.getGetCabFareEstimatesMethod = getGetCabFareEstimatesMethod = 
              w0.<GetCabFareEstimatesRequest, GetCabFareEstimatesResponse>g()
              .f(w0.d.UNARY)
              .b(w0.b(
                  "com.torverio.cabs.v1.CabsBookingLandingPageService", "getCabFareEstimates"))
              .e(true)
              .c(b.b(GetCabFareEstimatesRequest.getDefaultInstance()))
              .d(b.b(GetCabFareEstimatesResponse.getDefaultInstance()))
              .a();
        }
      }
    }
    return getGetCabFareEstimatesMethod;
  }

  /**
   * Same lazy, volatile, double-checked scheme as the getAllAvailableCabs definition, with its own
   * field.
   */
  private static volatile w0<GetCabVendorProductsAvailabilityRequest,
      GetCabVendorProductsAvailabilityResponse> getGetCabVendorProductsAvailabilityMethod;

  public static w0<GetCabVendorProductsAvailabilityRequest,
      GetCabVendorProductsAvailabilityResponse> getGetCabVendorProductsAvailabilityMethod() {
    w0<GetCabVendorProductsAvailabilityRequest, GetCabVendorProductsAvailabilityResponse> getGetCabVendorProductsAvailabilityMethod;
    if ((getGetCabVendorProductsAvailabilityMethod = CabsBookingLandingPageServiceGrpc.getGetCabVendorProductsAvailabilityMethod) == null) {
      synchronized (CabsBookingLandingPageServiceGrpc.class) {
        if ((getGetCabVendorProductsAvailabilityMethod = CabsBookingLandingPageServiceGrpc.getGetCabVendorProductsAvailabilityMethod) == null) {
          CabsBookingLandingPageServiceGrpc.getGetCabVendorProductsAvailabilityMethod = getGetCabVendorProductsAvailabilityMethod = 
              w0.<GetCabVendorProductsAvailabilityRequest, GetCabVendorProductsAvailabilityResponse>g()
              .f(w0.d.UNARY)
              .b(w0.b(
                  "com.torverio.cabs.v1.CabsBookingLandingPageService", "getCabVendorProductsAvailability"))
              .e(true)
              .c(b.b(GetCabVendorProductsAvailabilityRequest.getDefaultInstance()))
              .d(b.b(GetCabVendorProductsAvailabilityResponse.getDefaultInstance()))
              .a();
        }
      }
    }
    return getGetCabVendorProductsAvailabilityMethod;
  }

  /**
   * Same lazy, volatile, double-checked scheme as the getAllAvailableCabs definition, with its own
   * field.
   */
  private static volatile w0<GetCabVendorsRequest,
      GetCabVendorsResponse> getGetCabVendorsMethod;

  public static w0<GetCabVendorsRequest,
          GetCabVendorsResponse> getGetCabVendorsMethod() {
    w0<GetCabVendorsRequest, GetCabVendorsResponse> getGetCabVendorsMethod;
    if ((getGetCabVendorsMethod = CabsBookingLandingPageServiceGrpc.getGetCabVendorsMethod) == null) {
      synchronized (CabsBookingLandingPageServiceGrpc.class) {
        if ((getGetCabVendorsMethod = CabsBookingLandingPageServiceGrpc.getGetCabVendorsMethod) == null) {
          CabsBookingLandingPageServiceGrpc.getGetCabVendorsMethod = getGetCabVendorsMethod = 
                  w0.<GetCabVendorsRequest, GetCabVendorsResponse>g()
                          .f(w0.d.UNARY)
                          .b(w0.b(
                                  "com.torverio.cabs.v1.CabsBookingLandingPageService", "getCabVendors"))
                          .e(true)
                          .c(b.b(GetCabVendorsRequest.getDefaultInstance()))
                          .d(b.b(GetCabVendorsResponse.getDefaultInstance()))
                          .a();
        }
      }
    }
    return getGetCabVendorsMethod;
  }

  /**
   * Same lazy, volatile, double-checked scheme as the getAllAvailableCabs definition, with its own
   * field.
   */
  private static volatile w0<GetHotSpotZonesRequest,
          GetHotSpotZonesResponse> getGetHotSpotZonesMethod;

  public static w0<GetHotSpotZonesRequest,
          GetHotSpotZonesResponse> getGetHotSpotZonesMethod() {
    w0<GetHotSpotZonesRequest, GetHotSpotZonesResponse> getGetHotSpotZonesMethod;
    if ((getGetHotSpotZonesMethod = CabsBookingLandingPageServiceGrpc.getGetHotSpotZonesMethod) == null) {
      synchronized (CabsBookingLandingPageServiceGrpc.class) {
        if ((getGetHotSpotZonesMethod = CabsBookingLandingPageServiceGrpc.getGetHotSpotZonesMethod) == null) {
          CabsBookingLandingPageServiceGrpc.getGetHotSpotZonesMethod = getGetHotSpotZonesMethod =
                  w0.<GetHotSpotZonesRequest, GetHotSpotZonesResponse>g()
                          .f(w0.d.UNARY)
                          .b(w0.b(
                                  "com.torverio.cabs.v1.CabsBookingLandingPageService", "getHotSpotZones"))
                          .e(true)
                          .c(b.b(GetHotSpotZonesRequest.getDefaultInstance()))
                          .d(b.b(GetHotSpotZonesResponse.getDefaultInstance()))
                          .a();
        }
      }
    }
    return getGetHotSpotZonesMethod;
  }

  /**
   * Built once on first request from all five call definitions, using the same double-checked
   * pattern and lock as the getters.
   */
  private static volatile i1 serviceDescriptor;

  /**
   * A call added to this service must also be added here. The getters run while this thread
   * already holds the class lock, and Java locks are reentrant, so there is no deadlock.
   */
  public static i1 getServiceDescriptor() {
    i1 result = serviceDescriptor;
    if (result == null) {
      synchronized (CabsBookingLandingPageServiceGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          serviceDescriptor = result = i1.c(SERVICE_NAME)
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
   * Each factory passes an anonymous builder, because the stub constructors are private and only
   * this class can create stubs. The builder's channel parameter shadows the outer one. The stub
   * is built from whatever channel and options the builder is given.
   */
  public static CabsBookingLandingPageServiceStub newStub(e channel) {
    return j.a.u1.a.newStub(
        new j.a.u1.d.a<CabsBookingLandingPageServiceStub>() {
          @Override
          public CabsBookingLandingPageServiceStub a(e channel,
              j.a.d callOptions) {
            return new CabsBookingLandingPageServiceStub(channel, callOptions);
          }
        }, channel);
  }

  public static CabsBookingLandingPageServiceBlockingStub newBlockingStub(
      e channel) {
    return j.a.u1.b.newStub(
        new j.a.u1.d.a<CabsBookingLandingPageServiceBlockingStub>() {
          @Override
          public CabsBookingLandingPageServiceBlockingStub a(e channel,
              j.a.d callOptions) {
            return new CabsBookingLandingPageServiceBlockingStub(channel, callOptions);
          }
        }, channel);
  }

  public static CabsBookingLandingPageServiceFutureStub newFutureStub(
      e channel) {
    return c.newStub(
        new j.a.u1.d.a<CabsBookingLandingPageServiceFutureStub>() {
          @Override
          public CabsBookingLandingPageServiceFutureStub a(e channel,
              j.a.d callOptions) {
            return new CabsBookingLandingPageServiceFutureStub(channel, callOptions);
          }
        }, channel);
  }

  /**
   * Subclasses override the calls they serve. The base versions ignore the request and only pass
   * the call's definition and the observer on. A call that is never overridden still has a defined
   * path.
   */
  public static abstract class CabsBookingLandingPageServiceImplBase {

    public void getAllAvailableCabs(GetAllAvailableCabsRequest request,
        k_2<GetAllAvailableCabsResponse> responseObserver) {
      j_2.b(getGetAllAvailableCabsMethod(), responseObserver);
    }

    public void getCabFareEstimates(GetCabFareEstimatesRequest request,
        k_2<GetCabFareEstimatesResponse> responseObserver) {
      j_2.b(getGetCabFareEstimatesMethod(), responseObserver);
    }

    public void getCabVendorProductsAvailability(GetCabVendorProductsAvailabilityRequest request,
        k_2<GetCabVendorProductsAvailabilityResponse> responseObserver) {
      j_2.b(getGetCabVendorProductsAvailabilityMethod(), responseObserver);
    }

    public void getCabVendors(GetCabVendorsRequest request,
                              k_2<GetCabVendorsResponse> responseObserver) {
      j_2.b(getGetCabVendorsMethod(), responseObserver);
    }

    public void getHotSpotZones(GetHotSpotZonesRequest request,
                               k_2<GetHotSpotZonesResponse> responseObserver) {
      j_2.b(getGetHotSpotZonesMethod(), responseObserver);
    }


    /**
     * This method is final, so every subclass registers the same five calls. Each definition is
     * paired with its own METHODID. Swapping two ids would send requests for one call to the
     * handler for another.
     */
    public final h1 bindService() {
      return h1.a(getServiceDescriptor())
          .a(
            getGetAllAvailableCabsMethod(),
            j_2.a(new MethodHandlers<
              GetAllAvailableCabsRequest,
              GetAllAvailableCabsResponse>(
                this, METHODID_GET_ALL_AVAILABLE_CABS)))
          .a(
            getGetCabVendorsMethod(),
            j_2.a(new MethodHandlers<
                      GetCabVendorsRequest,
                      GetCabVendorsResponse>(
                    this, METHODID_GET_CAB_VENDORS)))
          .a(
            getGetHotSpotZonesMethod(),
            j_2.a(new MethodHandlers<
                      GetHotSpotZonesRequest,
                      GetHotSpotZonesResponse>(
                              this, METHODID_GET_HOT_SPOT_ZONES)))
          .a(
                  getGetCabVendorProductsAvailabilityMethod(),
                  j_2.a(new MethodHandlers<
                          GetCabVendorProductsAvailabilityRequest,
                          GetCabVendorProductsAvailabilityResponse>(
                          this, METHODID_GET_CAB_VENDOR_PRODUCTS_AVAILABILITY)))
          .a(
                  getGetCabFareEstimatesMethod(),
                  j_2.a(new MethodHandlers<
                          GetCabFareEstimatesRequest,
                          GetCabFareEstimatesResponse>(
                          this, METHODID_GET_CAB_FARE_ESTIMATES)))
          .c();
    }
  }

  /**
   * Callback-style client. Each call returns at once, and results go to the supplied observer.
   */
  public static final class CabsBookingLandingPageServiceStub extends j.a.u1.a<CabsBookingLandingPageServiceStub> {
    private CabsBookingLandingPageServiceStub(
        e channel, j.a.d callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a new stub of the same type, so changing the channel or options yields a copy with
     * the right concrete class.
     */
    @Override
    protected CabsBookingLandingPageServiceStub build(
        e channel, j.a.d callOptions) {
      return new CabsBookingLandingPageServiceStub(channel, callOptions);
    }

    /**
     * Options are read on each call, so the options of this stub instance at call time are the
     * ones applied.
     */
    public void getAllAvailableCabs(GetAllAvailableCabsRequest request,
        k_2<GetAllAvailableCabsResponse> responseObserver) {
      g_2.a(
          getChannel().h(getGetAllAvailableCabsMethod(), getCallOptions()), request, responseObserver);
    }

    public void getCabVendors(GetCabVendorsRequest request, k_2<GetCabVendorsResponse> responseObserver) {
      g_2.a(
              getChannel().h(getGetCabVendorsMethod(), getCallOptions()), request, responseObserver);
    }


    public void getHotSpotZones(GetHotSpotZonesRequest request, k_2<GetHotSpotZonesResponse> responseObserver) {
      g_2.a(
              getChannel().h(getGetHotSpotZonesMethod(), getCallOptions()), request, responseObserver);
    }

      public void getCabVendorProductsAvailability(GetCabVendorProductsAvailabilityRequest request, k_2<GetCabVendorProductsAvailabilityResponse> responseObserver) {
        g_2.a(
                getChannel().h(getGetCabVendorProductsAvailabilityMethod(), getCallOptions()), request, responseObserver);
      }

        public void getCabFareEstimates(GetCabFareEstimatesRequest request, k_2<GetCabFareEstimatesResponse> responseObserver) {
          g_2.a(
                  getChannel().h(getGetCabFareEstimatesMethod(), getCallOptions()), request, responseObserver);
        }

  }

  /**
   * Client whose calls return the response value itself rather than going through an observer or a
   * future.
   */
  public static final class CabsBookingLandingPageServiceBlockingStub extends j.a.u1.b<CabsBookingLandingPageServiceBlockingStub> {
    private CabsBookingLandingPageServiceBlockingStub(
        e channel, j.a.d callOptions) {
      super(channel, callOptions);
    }

    /**
     * Same copy-on-change rule as the callback stub's build.
     */
    @Override
    protected CabsBookingLandingPageServiceBlockingStub build(
        e channel, j.a.d callOptions) {
      return new CabsBookingLandingPageServiceBlockingStub(channel, callOptions);
    }

    public GetAllAvailableCabsResponse getAllAvailableCabs(GetAllAvailableCabsRequest request) {
      return g_2.d(
          getChannel(), getGetAllAvailableCabsMethod(), getCallOptions(), request);
    }

    public GetHotSpotZonesResponse getHotSpotZones(GetHotSpotZonesRequest request) {
      return g_2.d(
          getChannel(), getGetHotSpotZonesMethod(), getCallOptions(), request);
    }

    public GetCabVendorsResponse getCabVendors(GetCabVendorsRequest request) {
      return g_2.d(
          getChannel(), getGetCabVendorsMethod(), getCallOptions(), request);
    }

    public GetCabVendorProductsAvailabilityResponse getCabVendorProductsAvailability(GetCabVendorProductsAvailabilityRequest request) {
      return g_2.d(
              getChannel(), getGetCabVendorProductsAvailabilityMethod(), getCallOptions(), request);
    }

    public GetCabFareEstimatesResponse getCabFareEstimates(GetCabFareEstimatesRequest request) {
      return g_2.d(
              getChannel(), getGetCabFareEstimatesMethod(), getCallOptions(), request);
    }
  }

  /**
   * Client whose calls return a Guava ListenableFuture, so a caller can attach listeners instead
   * of waiting.
   */
  public static final class CabsBookingLandingPageServiceFutureStub extends c<CabsBookingLandingPageServiceFutureStub> {
    private CabsBookingLandingPageServiceFutureStub(
        e channel, j.a.d callOptions) {
      super(channel, callOptions);
    }

    /**
     * Same copy-on-change rule as the callback stub's build.
     */
    @Override
    protected CabsBookingLandingPageServiceFutureStub build(
        e channel, j.a.d callOptions) {
      return new CabsBookingLandingPageServiceFutureStub(channel, callOptions);
    }


    public ListenableFuture<GetAllAvailableCabsResponse> getAllAvailableCabs(
        GetAllAvailableCabsRequest request) {
      return g_2.f(
          getChannel().h(getGetAllAvailableCabsMethod(), getCallOptions()), request);
    }


    public ListenableFuture<GetHotSpotZonesResponse> getHotSpotZones(
                             GetHotSpotZonesRequest request) {
      return g_2.f(
              getChannel().h(getGetHotSpotZonesMethod(), getCallOptions()), request);
    }

    public ListenableFuture<GetCabVendorsResponse> getCabVendors(
                                   GetCabVendorsRequest request) {
      return g_2.f(
              getChannel().h(getGetCabVendorsMethod(), getCallOptions()), request);
    }

    public ListenableFuture<GetCabVendorProductsAvailabilityResponse> getCabVendorProductsAvailability(
            GetCabVendorProductsAvailabilityRequest request) {
      return g_2.f(
              getChannel().h(getGetCabVendorProductsAvailabilityMethod(), getCallOptions()), request);
    }

    public ListenableFuture<GetCabFareEstimatesResponse> getCabFareEstimates(
            GetCabFareEstimatesRequest request) {
      return g_2.f(
              getChannel().h(getGetCabFareEstimatesMethod(), getCallOptions()), request);
    }
  }

  /**
   * Ids must stay distinct, because bindService uses them to tell the five handlers apart. A new
   * call needs an unused value, here 5 or higher, plus entries in getServiceDescriptor,
   * bindService and all three stubs.
   */
  private static final int METHODID_GET_ALL_AVAILABLE_CABS = 0;
  private static final int METHODID_GET_CAB_VENDORS = 1;
  private static final int METHODID_GET_HOT_SPOT_ZONES = 2;

  private static final int METHODID_GET_CAB_VENDOR_PRODUCTS_AVAILABILITY = 3;
  private static final int METHODID_GET_CAB_FARE_ESTIMATES = 4;

  private static final class MethodHandlers<Req, Resp> implements
      j_2.b<Req, Resp>,
      j_2.a<Req, Resp> {
    MethodHandlers(CabsBookingLandingPageServiceImplBase serviceImpl, int methodId) {
    }
  }

}
