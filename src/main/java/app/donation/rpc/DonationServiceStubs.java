/*
 * Describes eight unary calls of a remote donation service as gRPC method descriptors and exposes
 * them through a blocking client stub. Each descriptor sits in its own volatile static field and
 * is built lazily the first time its getter runs, using double-checked locking on the class object
 * so that concurrent first callers end up sharing one instance. The nested blocking stub pairs
 * each call method with its descriptor getter and sends the request over the channel and call
 * options it was created with. Callers get a stub from newStub with a channel, and the calls need
 * no particular order.
 */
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

import io.grpc.Channel;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.MethodDescriptor;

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
   * The private constructor keeps this holder from being instantiated; everything it offers is
   * static or lives in the nested stub.
   */
  private DonationServiceStubs() {}

  /**
   * Holds the cached landing screen descriptor, which is null until the first getter call and
   * never reassigned after that. It is volatile so a thread that sees a non-null reference also
   * sees the fully built descriptor behind it.
   */
  private static volatile MethodDescriptor<Empty,
      LandingScreenResponse> landingScreenDescriptor;

  /**
   * Returns the descriptor for the landing screen call, whose request is the empty protobuf
   * message, so callers send an Empty with nothing to fill in. Every getter in this class repeats
   * the same lazy pattern described below.
   */
  public static MethodDescriptor<Empty,
      LandingScreenResponse> getLandingScreenDescriptor() {
    // The local shadows the field so the volatile field is read only once on the fast path instead
    // of twice.
    MethodDescriptor<Empty, LandingScreenResponse> landingScreenDescriptor;
    // Fast path: once the descriptor exists, this unsynchronized read is all a caller pays.
    if ((landingScreenDescriptor = DonationServiceStubs.landingScreenDescriptor) == null) {
      // Every getter here locks the same class object, so first-time construction of different
      // descriptors is serialized, but that happens at most once per descriptor.
      synchronized (DonationServiceStubs.class) {
        // Second check under the lock: a thread that waited while another built the descriptor
        // finds it set here and skips building a duplicate.
        if ((landingScreenDescriptor = DonationServiceStubs.landingScreenDescriptor) == null) {
          // Assigns the field and the local together. The full name joins service and method with
          // a slash, giving the service name followed by /GetLandingScreen, and the server must
          // expose exactly that name. Both marshallers use the message's default instance as the
          // parsing prototype, and the call is flagged as sampled for local tracing.
          DonationServiceStubs.landingScreenDescriptor = landingScreenDescriptor =
              MethodDescriptor.<Empty, LandingScreenResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.torverio.donation.v1.DonationService", "GetLandingScreen"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(LandingScreenResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Returns the local rather than rereading the field, so the value handed back is the one
    // checked or built above.
    return landingScreenDescriptor;
  }

  /**
   * Cached descriptor for the program NGO list call; it is null until first use.
   */
  private static volatile MethodDescriptor<ProgramNgoDetailsRequest,
      ProgramNgoDetailsResponse> programNgoListDescriptor;

  /**
   * The wire method is GetProgramNgoList while the stub method is programNgoList. Renaming the
   * Java side leaves calls unchanged, but changing the string here does not.
   */
  public static MethodDescriptor<ProgramNgoDetailsRequest,
      ProgramNgoDetailsResponse> getProgramNgoListDescriptor() {
    MethodDescriptor<ProgramNgoDetailsRequest, ProgramNgoDetailsResponse> programNgoListDescriptor;
    if ((programNgoListDescriptor = DonationServiceStubs.programNgoListDescriptor) == null) {
      synchronized (DonationServiceStubs.class) {
        if ((programNgoListDescriptor = DonationServiceStubs.programNgoListDescriptor) == null) {
          DonationServiceStubs.programNgoListDescriptor = programNgoListDescriptor =
              MethodDescriptor.<ProgramNgoDetailsRequest, ProgramNgoDetailsResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.torverio.donation.v1.DonationService", "GetProgramNgoList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ProgramNgoDetailsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ProgramNgoDetailsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return programNgoListDescriptor;
  }

  private static volatile MethodDescriptor<CauseDetailsRequest,
      CauseDetailsResponse> causeDetailsDescriptor;

  /**
   * Same double-checked construction as the landing screen getter, here for the call sent as
   * GetCauseDetails.
   */
  public static MethodDescriptor<CauseDetailsRequest,
      CauseDetailsResponse> getCauseDetailsDescriptor() {
    MethodDescriptor<CauseDetailsRequest, CauseDetailsResponse> causeDetailsDescriptor;
    if ((causeDetailsDescriptor = DonationServiceStubs.causeDetailsDescriptor) == null) {
      synchronized (DonationServiceStubs.class) {
        if ((causeDetailsDescriptor = DonationServiceStubs.causeDetailsDescriptor) == null) {
          DonationServiceStubs.causeDetailsDescriptor = causeDetailsDescriptor =
              MethodDescriptor.<CauseDetailsRequest, CauseDetailsResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.torverio.donation.v1.DonationService", "GetCauseDetails"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CauseDetailsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CauseDetailsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return causeDetailsDescriptor;
  }

  private static volatile MethodDescriptor<CartCreationRequest,
      CartCreationResponse> cartCreationDescriptor;

  /**
   * Cart creation descriptor; unlike most calls here, its wire name CartCreation has no Get
   * prefix.
   */
  public static MethodDescriptor<CartCreationRequest,
      CartCreationResponse> getCartCreationDescriptor() {
    MethodDescriptor<CartCreationRequest, CartCreationResponse> cartCreationDescriptor;
    if ((cartCreationDescriptor = DonationServiceStubs.cartCreationDescriptor) == null) {
      synchronized (DonationServiceStubs.class) {
        if ((cartCreationDescriptor = DonationServiceStubs.cartCreationDescriptor) == null) {
          DonationServiceStubs.cartCreationDescriptor = cartCreationDescriptor =
              MethodDescriptor.<CartCreationRequest, CartCreationResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.torverio.donation.v1.DonationService", "CartCreation"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CartCreationRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CartCreationResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return cartCreationDescriptor;
  }

  private static volatile MethodDescriptor<CartReviewRequest,
      CartReviewResponse> cartReviewDescriptor;

  /**
   * The cart review call is sent as GetCartReviewDetails. Its request and response types come from
   * the shared message package rather than the donation one, and the hotel booking stubs use the
   * same response type.
   */
  public static MethodDescriptor<CartReviewRequest,
      CartReviewResponse> getCartReviewDescriptor() {
    MethodDescriptor<CartReviewRequest, CartReviewResponse> cartReviewDescriptor;
    if ((cartReviewDescriptor = DonationServiceStubs.cartReviewDescriptor) == null) {
      synchronized (DonationServiceStubs.class) {
        if ((cartReviewDescriptor = DonationServiceStubs.cartReviewDescriptor) == null) {
          DonationServiceStubs.cartReviewDescriptor = cartReviewDescriptor =
              MethodDescriptor.<CartReviewRequest, CartReviewResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.torverio.donation.v1.DonationService", "GetCartReviewDetails"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CartReviewRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CartReviewResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return cartReviewDescriptor;
  }

  private static volatile MethodDescriptor<GlobalSearchRequest,
      GlobalSearchResponse> globalSearchDescriptor;

  /**
   * Global search descriptor, built on the first call to this getter or to the stub's globalSearch
   * method.
   */
  public static MethodDescriptor<GlobalSearchRequest,
      GlobalSearchResponse> getGlobalSearchDescriptor() {
    MethodDescriptor<GlobalSearchRequest, GlobalSearchResponse> globalSearchDescriptor;
    if ((globalSearchDescriptor = DonationServiceStubs.globalSearchDescriptor) == null) {
      synchronized (DonationServiceStubs.class) {
        if ((globalSearchDescriptor = DonationServiceStubs.globalSearchDescriptor) == null) {
          DonationServiceStubs.globalSearchDescriptor = globalSearchDescriptor =
              MethodDescriptor.<GlobalSearchRequest, GlobalSearchResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.torverio.donation.v1.DonationService", "GlobalSearch"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GlobalSearchRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GlobalSearchResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return globalSearchDescriptor;
  }

  private static volatile MethodDescriptor<UserFormRequest,
      UserFromResponse> userFormDescriptor;

  /**
   * User form descriptor, sent as GetUserForm.
   */
  public static MethodDescriptor<UserFormRequest,
      UserFromResponse> getUserFormDescriptor() {
    MethodDescriptor<UserFormRequest, UserFromResponse> userFormDescriptor;
    if ((userFormDescriptor = DonationServiceStubs.userFormDescriptor) == null) {
      synchronized (DonationServiceStubs.class) {
        if ((userFormDescriptor = DonationServiceStubs.userFormDescriptor) == null) {
          DonationServiceStubs.userFormDescriptor = userFormDescriptor =
              MethodDescriptor.<UserFormRequest, UserFromResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.torverio.donation.v1.DonationService", "GetUserForm"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UserFormRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UserFromResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return userFormDescriptor;
  }

  private static volatile MethodDescriptor<CreateOrderRequest,
      CreateOrderResponse> createOrderDescriptor;

  /**
   * Create order descriptor, sent as CreateOrder; like the others it is unary, with one request
   * and one response per call.
   */
  public static MethodDescriptor<CreateOrderRequest,
      CreateOrderResponse> getCreateOrderDescriptor() {
    MethodDescriptor<CreateOrderRequest, CreateOrderResponse> createOrderDescriptor;
    if ((createOrderDescriptor = DonationServiceStubs.createOrderDescriptor) == null) {
      synchronized (DonationServiceStubs.class) {
        if ((createOrderDescriptor = DonationServiceStubs.createOrderDescriptor) == null) {
          DonationServiceStubs.createOrderDescriptor = createOrderDescriptor =
              MethodDescriptor.<CreateOrderRequest, CreateOrderResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.torverio.donation.v1.DonationService", "CreateOrder"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CreateOrderRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CreateOrderResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return createOrderDescriptor;
  }

  /**
   * Creates a new blocking-style stub for the service
   */
  public static DonationServiceBlockingStub newStub(Channel channel) {

    // Builds a stub through the library helper, which asks the factory below for an instance with
    // default call options. Deadlines, metadata and executors are then added with the stub's with
    // methods, each of which returns a new stub.
    return io.grpc.stub.AbstractBlockingStub.newStub(
        new AbstractStub.StubFactory<DonationServiceBlockingStub>() {
          // The factory's required method just forwards to createStub, so both construction paths
          // create the same stub type.
          @Override
          public DonationServiceBlockingStub newStub(Channel channel, io.grpc.CallOptions callOptions) {
            return createStub(channel, callOptions);
          }

          public DonationServiceBlockingStub createStub(Channel channel, io.grpc.CallOptions callOptions) {
            return new DonationServiceBlockingStub(channel, callOptions);
          }
        },
        channel);
  }

  /**
   * Blocking stub for DonationService.
   */
  public static final class DonationServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<DonationServiceBlockingStub> {
    /**
     * Private, so stubs come only from newStub or from build. The base class keeps the channel and
     * call options, which are read back through getChannel and getCallOptions.
     */
    private DonationServiceBlockingStub(Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * The base class calls build whenever a with method derives a copy with changed options.
     * Returning this concrete type keeps the copy usable for the call methods below.
     */
    @Override
    protected DonationServiceBlockingStub build(Channel channel, io.grpc.CallOptions callOptions) {
      return new DonationServiceBlockingStub(channel, callOptions);
    }

    /**
     * Each call method blocks the calling thread until the server replies. It returns the decoded
     * response, or throws a StatusRuntimeException when the call ends with a non-OK status.
     */
    public CartCreationResponse cartCreation(CartCreationRequest request) {
      return ClientCalls.blockingUnaryCall(getChannel(), DonationServiceStubs.getCartCreationDescriptor(), getCallOptions(), request);
    }

    /**
     * Order creation uses the stub's channel and call options, so a deadline set with
     * withDeadlineAfter applies to this call.
     */
    public CreateOrderResponse createOrder(CreateOrderRequest request) {
      return ClientCalls.blockingUnaryCall(getChannel(), DonationServiceStubs.getCreateOrderDescriptor(), getCallOptions(), request);
    }

    /**
     * Calls GetCartReviewDetails on the server, despite the shorter Java name.
     */
    public CartReviewResponse cartReview(CartReviewRequest request) {
      return ClientCalls.blockingUnaryCall(getChannel(), DonationServiceStubs.getCartReviewDescriptor(), getCallOptions(), request);
    }

    public CauseDetailsResponse causeDetails(CauseDetailsRequest request) {
      return ClientCalls.blockingUnaryCall(getChannel(), DonationServiceStubs.getCauseDetailsDescriptor(), getCallOptions(), request);
    }

    /**
     * The landing screen call takes an Empty request, so there is nothing to set before calling.
     */
    public LandingScreenResponse landingScreen(Empty request) {
      return ClientCalls.blockingUnaryCall(getChannel(), DonationServiceStubs.getLandingScreenDescriptor(), getCallOptions(), request);
    }

    /**
     * Resolves its descriptor on every call; after the first build that is a single volatile read.
     */
    public ProgramNgoDetailsResponse programNgoList(ProgramNgoDetailsRequest request) {
      return ClientCalls.blockingUnaryCall(getChannel(), DonationServiceStubs.getProgramNgoListDescriptor(), getCallOptions(), request);
    }

    public UserFromResponse userForm(UserFormRequest request) {
      return ClientCalls.blockingUnaryCall(getChannel(), DonationServiceStubs.getUserFormDescriptor(), getCallOptions(), request);
    }

    /**
     * Sent as GlobalSearch over the same channel and options as every other call on this stub.
     */
    public GlobalSearchResponse globalSearch(GlobalSearchRequest request) {
      return ClientCalls.blockingUnaryCall(getChannel(), DonationServiceStubs.getGlobalSearchDescriptor(), getCallOptions(), request);
    }
  }
}
