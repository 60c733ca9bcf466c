package app.donation.rpc;

import com.common.proto.messages.CartReviewRequest;
import com.common.proto.messages.CartReviewResponse;
import com.torverio.donation.v1.messages.CartCreationRequest;
import com.torverio.donation.v1.messages.CartCreationResponse;
import com.torverio.donation.v1.messages.CauseDetailsRequest;
import com.torverio.donation.v1.messages.CauseDetailsResponse;
import com.torverio.donation.v1.messages.CreateOrderRequest;
import com.torverio.donation.v1.messages.CreateOrderResponse;
import com.torverio.donation.v1.messages.GlobalSearchRequest;
import com.torverio.donation.v1.messages.GlobalSearchResponse;
import com.torverio.donation.v1.messages.LandingScreenResponse;
import com.torverio.donation.v1.messages.ProgramNgoDetailsRequest;
import com.torverio.donation.v1.messages.ProgramNgoDetailsResponse;
import com.torverio.donation.v1.messages.UserFormRequest;
import com.torverio.donation.v1.messages.UserFromResponse;
import com.google.protobuf.Empty;

import j.a.e;
import j.a.u1.d;
import j.a.u1.g_2;
import j.a.w0;

/**
 * <pre>
 *---------------------------------------
 * DonationService
 * Application: Donation
 *---------------------------------------
 * </pre>
 */
public final class DonationServiceStubs {

  /**
   * Holds only static descriptor getters and the stub factory, so it is never instantiated.
   */
  private DonationServiceStubs() {}

  /**
   * Built lazily by its getter and then reused by every call. It is volatile so that a thread
   * reading it as non-null also sees the fully built value.
   */
  private static volatile w0<Empty,
      LandingScreenResponse> landingScreenDescriptor;

  public static w0<Empty,
      LandingScreenResponse> getLandingScreenDescriptor() {
    // This local copy means the volatile field is read once on the fast path, and the return does
    // not read it a second time.
    w0<Empty, LandingScreenResponse> landingScreenDescriptor;
    // This first check runs without the lock, so once the value is built, later calls never
    // contend for the class lock.
    if ((landingScreenDescriptor = DonationServiceStubs.landingScreenDescriptor) == null) {
      // The lock is the class object, which every getter here shares. First-time builds of
      // different descriptors therefore wait on one another, but only until each one exists.
      synchronized (DonationServiceStubs.class) {
        // This second check runs under the lock. A thread that waited while another built the
        // value reuses that value rather than building a second one.
        if ((landingScreenDescriptor = DonationServiceStubs.landingScreenDescriptor) == null) {
          // The field and the local are assigned in one statement, so this thread returns exactly
          // the instance it published. The remote method is GetLandingScreen; calls are routed by
          // these strings, not by the Java names, and a typo in them is not caught at compile
          // time.
          DonationServiceStubs.landingScreenDescriptor = landingScreenDescriptor =
              w0.<Empty, LandingScreenResponse>g()
              .f(w0.d.UNARY)
              .b(w0.b(
                  "com.torverio.donation.v1.DonationService", "GetLandingScreen"))
              .e(true)
              .c(j.a.t1.a.b.b(Empty.getDefaultInstance()))
              .d(j.a.t1.a.b.b(LandingScreenResponse.getDefaultInstance()))
              .a();
        }
      }
    }
    return landingScreenDescriptor;
  }

  private static volatile w0<ProgramNgoDetailsRequest,
      ProgramNgoDetailsResponse> programNgoListDescriptor;

  public static w0<ProgramNgoDetailsRequest,
      ProgramNgoDetailsResponse> getProgramNgoListDescriptor() {
    w0<ProgramNgoDetailsRequest, ProgramNgoDetailsResponse> programNgoListDescriptor;
    if ((programNgoListDescriptor = DonationServiceStubs.programNgoListDescriptor) == null) {
      synchronized (DonationServiceStubs.class) {
        if ((programNgoListDescriptor = DonationServiceStubs.programNgoListDescriptor) == null) {
          // The remote method is GetProgramNgoList, while the message types are named
          // ProgramNgoDetails. Renaming either side alone still compiles.
          DonationServiceStubs.programNgoListDescriptor = programNgoListDescriptor =
              w0.<ProgramNgoDetailsRequest, ProgramNgoDetailsResponse>g()
              .f(w0.d.UNARY)
              .b(w0.b(
                  "com.torverio.donation.v1.DonationService", "GetProgramNgoList"))
              .e(true)
              .c(j.a.t1.a.b.b(
                  ProgramNgoDetailsRequest.getDefaultInstance()))
              .d(j.a.t1.a.b.b(
                  ProgramNgoDetailsResponse.getDefaultInstance()))
              .a();
        }
      }
    }
    return programNgoListDescriptor;
  }

  private static volatile w0<CauseDetailsRequest,
      CauseDetailsResponse> causeDetailsDescriptor;

  public static w0<CauseDetailsRequest,
      CauseDetailsResponse> getCauseDetailsDescriptor() {
    w0<CauseDetailsRequest, CauseDetailsResponse> causeDetailsDescriptor;
    if ((causeDetailsDescriptor = DonationServiceStubs.causeDetailsDescriptor) == null) {
      synchronized (DonationServiceStubs.class) {
        if ((causeDetailsDescriptor = DonationServiceStubs.causeDetailsDescriptor) == null) {
          DonationServiceStubs.causeDetailsDescriptor = causeDetailsDescriptor =
              w0.<CauseDetailsRequest, CauseDetailsResponse>g()
              .f(w0.d.UNARY)
              .b(w0.b(
                  "com.torverio.donation.v1.DonationService", "GetCauseDetails"))
              .e(true)
              .c(j.a.t1.a.b.b(
                  CauseDetailsRequest.getDefaultInstance()))
              .d(j.a.t1.a.b.b(
                  CauseDetailsResponse.getDefaultInstance()))
              .a();
        }
      }
    }
    return causeDetailsDescriptor;
  }

  private static volatile w0<CartCreationRequest,
      CartCreationResponse> cartCreationDescriptor;

  public static w0<CartCreationRequest,
      CartCreationResponse> getCartCreationDescriptor() {
    w0<CartCreationRequest, CartCreationResponse> cartCreationDescriptor;
    if ((cartCreationDescriptor = DonationServiceStubs.cartCreationDescriptor) == null) {
      synchronized (DonationServiceStubs.class) {
        if ((cartCreationDescriptor = DonationServiceStubs.cartCreationDescriptor) == null) {
          // The remote name CartCreation has no Get prefix, unlike most methods of this service.
          DonationServiceStubs.cartCreationDescriptor = cartCreationDescriptor =
              w0.<CartCreationRequest, CartCreationResponse>g()
              .f(w0.d.UNARY)
              .b(w0.b(
                  "com.torverio.donation.v1.DonationService", "CartCreation"))
              .e(true)
              .c(j.a.t1.a.b.b(
                  CartCreationRequest.getDefaultInstance()))
              .d(j.a.t1.a.b.b(
                  CartCreationResponse.getDefaultInstance()))
              .a();
        }
      }
    }
    return cartCreationDescriptor;
  }

  private static volatile w0<CartReviewRequest,
      CartReviewResponse> cartReviewDescriptor;

  public static w0<CartReviewRequest,
      CartReviewResponse> getCartReviewDescriptor() {
    w0<CartReviewRequest, CartReviewResponse> cartReviewDescriptor;
    if ((cartReviewDescriptor = DonationServiceStubs.cartReviewDescriptor) == null) {
      synchronized (DonationServiceStubs.class) {
        if ((cartReviewDescriptor = DonationServiceStubs.cartReviewDescriptor) == null) {
          // The remote method is GetCartReviewDetails, not the getter's name. Its message types
          // come from the common package and are shared with the hotel booking calls, so a change
          // to them reaches both.
          DonationServiceStubs.cartReviewDescriptor = cartReviewDescriptor =
              w0.<CartReviewRequest, CartReviewResponse>g()
              .f(w0.d.UNARY)
              .b(w0.b(
                  "com.torverio.donation.v1.DonationService", "GetCartReviewDetails"))
              .e(true)
              .c(j.a.t1.a.b.b(
                  CartReviewRequest.getDefaultInstance()))
              .d(j.a.t1.a.b.b(
                  CartReviewResponse.getDefaultInstance()))
              .a();
        }
      }
    }
    return cartReviewDescriptor;
  }

  private static volatile w0<GlobalSearchRequest,
      GlobalSearchResponse> globalSearchDescriptor;

  public static w0<GlobalSearchRequest,
      GlobalSearchResponse> getGlobalSearchDescriptor() {
    w0<GlobalSearchRequest, GlobalSearchResponse> globalSearchDescriptor;
    if ((globalSearchDescriptor = DonationServiceStubs.globalSearchDescriptor) == null) {
      synchronized (DonationServiceStubs.class) {
        if ((globalSearchDescriptor = DonationServiceStubs.globalSearchDescriptor) == null) {
          DonationServiceStubs.globalSearchDescriptor = globalSearchDescriptor =
              w0.<GlobalSearchRequest, GlobalSearchResponse>g()
              .f(w0.d.UNARY)
              .b(w0.b(
                  "com.torverio.donation.v1.DonationService", "GlobalSearch"))
              .e(true)
              .c(j.a.t1.a.b.b(
                  GlobalSearchRequest.getDefaultInstance()))
              .d(j.a.t1.a.b.b(
                  GlobalSearchResponse.getDefaultInstance()))
              .a();
        }
      }
    }
    return globalSearchDescriptor;
  }

  private static volatile w0<UserFormRequest,
      UserFromResponse> userFormDescriptor;

  public static w0<UserFormRequest,
      UserFromResponse> getUserFormDescriptor() {
    w0<UserFormRequest, UserFromResponse> userFormDescriptor;
    if ((userFormDescriptor = DonationServiceStubs.userFormDescriptor) == null) {
      synchronized (DonationServiceStubs.class) {
        if ((userFormDescriptor = DonationServiceStubs.userFormDescriptor) == null) {
          // The response type is spelled UserFromResponse, while the remote method is GetUserForm.
          DonationServiceStubs.userFormDescriptor = userFormDescriptor =
              w0.<UserFormRequest, UserFromResponse>g()
              .f(w0.d.UNARY)
              .b(w0.b(
                  "com.torverio.donation.v1.DonationService", "GetUserForm"))
              .e(true)
              .c(j.a.t1.a.b.b(
                  UserFormRequest.getDefaultInstance()))
              .d(j.a.t1.a.b.b(
                  UserFromResponse.getDefaultInstance()))
              .a();
        }
      }
    }
    return userFormDescriptor;
  }

  private static volatile w0<CreateOrderRequest,
      CreateOrderResponse> createOrderDescriptor;

  public static w0<CreateOrderRequest,
      CreateOrderResponse> getCreateOrderDescriptor() {
    w0<CreateOrderRequest, CreateOrderResponse> createOrderDescriptor;
    if ((createOrderDescriptor = DonationServiceStubs.createOrderDescriptor) == null) {
      synchronized (DonationServiceStubs.class) {
        if ((createOrderDescriptor = DonationServiceStubs.createOrderDescriptor) == null) {
          DonationServiceStubs.createOrderDescriptor = createOrderDescriptor =
              w0.<CreateOrderRequest, CreateOrderResponse>g()
              .f(w0.d.UNARY)
              .b(w0.b(
                  "com.torverio.donation.v1.DonationService", "CreateOrder"))
              .e(true)
              .c(j.a.t1.a.b.b(
                  CreateOrderRequest.getDefaultInstance()))
              .d(j.a.t1.a.b.b(
                  CreateOrderResponse.getDefaultInstance()))
              .a();
        }
      }
    }
    return createOrderDescriptor;
  }

  /**
   * Creates a new blocking-style stub for the service
   */
  public static DonationServiceBlockingStub newStub(e channel) {

    // Both factory methods end in the private constructor, so outside this class the only way to
    // obtain a stub is through here.
    return j.a.u1.b.newStub(
        new d.a<DonationServiceBlockingStub>() {
          @Override
          public DonationServiceBlockingStub a(e channel, j.a.d callOptions) {
            return createStub(channel, callOptions);
          }

          public DonationServiceBlockingStub createStub(e channel, j.a.d callOptions) {
            return new DonationServiceBlockingStub(channel, callOptions);
          }
        },
        channel);
  }

  /**
   * Blocking stub for DonationService.
   */
  public static final class DonationServiceBlockingStub extends j.a.u1.b<DonationServiceBlockingStub> {
    /**
     * This is private so that stubs come only from newStub or build.
     */
    private DonationServiceBlockingStub(e channel, j.a.d callOptions) {
      super(channel, callOptions);
    }

    /**
     * The stub has no fields of its own, so building from a channel and call options is a complete
     * copy.
     */
    @Override
    protected DonationServiceBlockingStub build(e channel, j.a.d callOptions) {
      return new DonationServiceBlockingStub(channel, callOptions);
    }

    /**
     * Every call uses this instance's channel and call options. The first call of each method also
     * builds its descriptor under the class lock.
     */
    public CartCreationResponse cartCreation(CartCreationRequest request) {
      return g_2.d(getChannel(), DonationServiceStubs.getCartCreationDescriptor(), getCallOptions(), request);
    }

    public CreateOrderResponse createOrder(CreateOrderRequest request) {
      return g_2.d(getChannel(), DonationServiceStubs.getCreateOrderDescriptor(), getCallOptions(), request);
    }

    public CartReviewResponse cartReview(CartReviewRequest request) {
      return g_2.d(getChannel(), DonationServiceStubs.getCartReviewDescriptor(), getCallOptions(), request);
    }

    public CauseDetailsResponse causeDetails(CauseDetailsRequest request) {
      return g_2.d(getChannel(), DonationServiceStubs.getCauseDetailsDescriptor(), getCallOptions(), request);
    }

    /**
     * The request has no fields, so any Empty message serves.
     */
    public LandingScreenResponse landingScreen(Empty request) {
      return g_2.d(getChannel(), DonationServiceStubs.getLandingScreenDescriptor(), getCallOptions(), request);
    }

    public ProgramNgoDetailsResponse programNgoList(ProgramNgoDetailsRequest request) {
      return g_2.d(getChannel(), DonationServiceStubs.getProgramNgoListDescriptor(), getCallOptions(), request);
    }

    public UserFromResponse userForm(UserFormRequest request) {
      return g_2.d(getChannel(), DonationServiceStubs.getUserFormDescriptor(), getCallOptions(), request);
    }

    public GlobalSearchResponse globalSearch(GlobalSearchRequest request) {
      return g_2.d(getChannel(), DonationServiceStubs.getGlobalSearchDescriptor(), getCallOptions(), request);
    }
  }
}
