/*
 * Describes each remote call of the CommonService and exposes all of them through one synchronous
 * client. Each call has a private volatile descriptor field and a public getter that builds the
 * descriptor once. The descriptor's full name is SERVICE_NAME plus the method name, and it pairs
 * lite protobuf marshallers for the request and response types. newBlockingStub wraps a Channel in
 * a CommonServiceBlockingStub, whose methods each fetch their descriptor and pass it, with the
 * stub's channel and call options, to ClientCalls.blockingUnaryCall. Every call here is unary: one
 * request goes out and the calling thread waits for one response or an error. The descriptor
 * getters share one lock, the class object, but take it only while a descriptor is still unbuilt.
 */
package app.torbetra.stubs.placeholder;

import com.torbetra.commonservice.proto.messages.AdMetadataRequest;
import com.torbetra.commonservice.proto.messages.AdMetadataResponse;
import com.torbetra.commonservice.proto.messages.AddOnOperationRequest;
import com.torbetra.commonservice.proto.messages.AddOnOperationResponse;
import com.torbetra.commonservice.proto.messages.AllTransactionRequest;
import com.torbetra.commonservice.proto.messages.AllTransactionResponse;
import com.torbetra.commonservice.proto.messages.ApplyCouponsRequest;
import com.torbetra.commonservice.proto.messages.ApplyCouponsResponse;
import com.torbetra.commonservice.proto.messages.ApplyWalletRequest;
import com.torbetra.commonservice.proto.messages.ApplyWalletResponse;
import com.torbetra.commonservice.proto.messages.AutoCompleteRequest;
import com.torbetra.commonservice.proto.messages.AutoCompleteResponse;
import com.torbetra.commonservice.proto.messages.CategoryListResponse;
import com.torbetra.commonservice.proto.messages.CustomerSupportRequest;
import com.torbetra.commonservice.proto.messages.DirectionsRequest;
import com.torbetra.commonservice.proto.messages.DirectionsResponse;
import com.torbetra.commonservice.proto.messages.GetGridListResponse;
import com.torbetra.commonservice.proto.messages.ListBookingRequest;
import com.torbetra.commonservice.proto.messages.ListCouponsRequest;
import com.torbetra.commonservice.proto.messages.ListCouponsResponse;
import com.torbetra.commonservice.proto.messages.OrderMetadataRequest;
import com.torbetra.commonservice.proto.messages.OrderMetadataResponse;
import com.torbetra.commonservice.proto.messages.OrderStateRequest;
import com.torbetra.commonservice.proto.messages.OrderStateResponse;
import com.torbetra.commonservice.proto.messages.PlaceIdRequest;
import com.torbetra.commonservice.proto.messages.RemoveCouponRequest;
import com.torbetra.commonservice.proto.messages.RemoveCouponResponse;
import com.torbetra.commonservice.proto.messages.ReverseGeolocationRequest;
import com.torbetra.commonservice.proto.messages.UnApplyWalletRequest;
import com.torbetra.commonservice.proto.messages.UnApplyWalletResponse;
import com.torbetra.commonservice.proto.messages.UserWalletRequest;
import com.torbetra.commonservice.proto.messages.UserWalletResponse;
import com.common.master.proto.messages.HamburgerMenuResponse;
import com.common.master.proto.messages.ThirdPartySdkConfigResponse;
import com.common.payment.proto.messages.ChangePaymentModeRequest;
import com.common.payment.proto.messages.ChangePaymentModeResponse;
import com.google.protobuf.Empty;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;

/**
 * Method descriptors and blocking stub for the CommonService gRPC service.
 */
public final class CommonServiceGrpc {

  /**
   * The class holds only static members and the nested stub type, so the private constructor keeps
   * it from being instantiated.
   */
  private CommonServiceGrpc() {}

  /**
   * Prefix for every full method name built below. The server must register its methods under this
   * exact service name, or calls end with an UNIMPLEMENTED status.
   */
  public static final String SERVICE_NAME = "com.torverio.commonservice.v1.CommonService";

  // Method descriptors are created lazily on first use (double-checked locking).
  private static volatile MethodDescriptor<ReverseGeolocationRequest,
      com.torbetra.commonservice.proto.messages.LocationResponse> getAddressMethod;

  /**
   * Returns the unary descriptor for GetAddress, which sends a ReverseGeolocationRequest and
   * decodes a LocationResponse. Every call after the first returns the same descriptor object.
   */
  public static MethodDescriptor<ReverseGeolocationRequest,
      com.torbetra.commonservice.proto.messages.LocationResponse> getGetAddressMethod() {
    // Copies the volatile field into a local so the common path reads it only once and returns
    // exactly the value it tested.
    MethodDescriptor<ReverseGeolocationRequest, com.torbetra.commonservice.proto.messages.LocationResponse> getAddressMethod;
    // Fast path: once the descriptor is published, callers return it without taking the lock.
    if ((getAddressMethod = CommonServiceGrpc.getAddressMethod) == null) {
      // Locks the class object, which every descriptor getter here shares, so first-time builds of
      // different descriptors also run one at a time.
      synchronized (CommonServiceGrpc.class) {
        // Second check inside the lock: a thread that waited here finds the descriptor another
        // thread just built and does not build a second one.
        if ((getAddressMethod = CommonServiceGrpc.getAddressMethod) == null) {
          // Stores the built descriptor in the field and the local at once; the volatile write
          // publishes the fully built object to threads on the fast path. The full name becomes
          // SERVICE_NAME, a slash, then GetAddress, and each marshaller uses the message type's
          // default instance to reach its parser.
          CommonServiceGrpc.getAddressMethod = getAddressMethod =
              MethodDescriptor.<ReverseGeolocationRequest, com.torbetra.commonservice.proto.messages.LocationResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetAddress"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(ReverseGeolocationRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(com.torbetra.commonservice.proto.messages.LocationResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Not null here: either the fast path saw a published value, or this thread or an earlier one
    // built it under the lock.
    return getAddressMethod;
  }

  /**
   * Cached descriptor for GetPlaceDetails; null until its getter first runs, then set once and not
   * reassigned.
   */
  private static volatile MethodDescriptor<PlaceIdRequest,
      com.torbetra.commonservice.proto.messages.LocationResponse> getPlaceDetailsMethod;

  /**
   * Builds the GetPlaceDetails descriptor the same lazy way; it takes a PlaceIdRequest but shares
   * the LocationResponse type with GetAddress.
   */
  public static MethodDescriptor<PlaceIdRequest,
      com.torbetra.commonservice.proto.messages.LocationResponse> getGetPlaceDetailsMethod() {
    MethodDescriptor<PlaceIdRequest, com.torbetra.commonservice.proto.messages.LocationResponse> getPlaceDetailsMethod;
    if ((getPlaceDetailsMethod = CommonServiceGrpc.getPlaceDetailsMethod) == null) {
      synchronized (CommonServiceGrpc.class) {
        if ((getPlaceDetailsMethod = CommonServiceGrpc.getPlaceDetailsMethod) == null) {
          // Only the method name and the request marshaller differ from the GetAddress descriptor;
          // the response is parsed with the same LocationResponse parser.
          CommonServiceGrpc.getPlaceDetailsMethod = getPlaceDetailsMethod =
              MethodDescriptor.<PlaceIdRequest, com.torbetra.commonservice.proto.messages.LocationResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetPlaceDetails"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(PlaceIdRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(com.torbetra.commonservice.proto.messages.LocationResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getPlaceDetailsMethod;
  }

  /**
   * Cached descriptor for AutoCompleteAddress, written once under the class lock.
   */
  private static volatile MethodDescriptor<AutoCompleteRequest,
      com.torbetra.commonservice.proto.messages.AutoCompleteResponse> autoCompleteAddressMethod;

  /**
   * Returns the unary descriptor that sends an AutoCompleteRequest and parses an
   * AutoCompleteResponse, building it on the first call.
   */
  public static MethodDescriptor<AutoCompleteRequest,
      com.torbetra.commonservice.proto.messages.AutoCompleteResponse> getAutoCompleteAddressMethod() {
    MethodDescriptor<AutoCompleteRequest, com.torbetra.commonservice.proto.messages.AutoCompleteResponse> autoCompleteAddressMethod;
    if ((autoCompleteAddressMethod = CommonServiceGrpc.autoCompleteAddressMethod) == null) {
      synchronized (CommonServiceGrpc.class) {
        if ((autoCompleteAddressMethod = CommonServiceGrpc.autoCompleteAddressMethod) == null) {
          // The field spells the response type fully qualified and the builder uses the import;
          // both name the same AutoCompleteResponse class, so the generic types match.
          CommonServiceGrpc.autoCompleteAddressMethod = autoCompleteAddressMethod =
              MethodDescriptor.<AutoCompleteRequest, AutoCompleteResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "AutoCompleteAddress"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(AutoCompleteRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(AutoCompleteResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return autoCompleteAddressMethod;
  }

  /**
   * Cached descriptor for GetDirections; the volatile modifier is what makes the unlocked first
   * read safe to rely on.
   */
  private static volatile MethodDescriptor<DirectionsRequest,
      com.torbetra.commonservice.proto.messages.DirectionsResponse> getDirectionsMethod;

  /**
   * Returns the GetDirections descriptor, pairing a DirectionsRequest with a DirectionsResponse.
   */
  public static MethodDescriptor<DirectionsRequest,
      com.torbetra.commonservice.proto.messages.DirectionsResponse> getGetDirectionsMethod() {
    MethodDescriptor<DirectionsRequest, com.torbetra.commonservice.proto.messages.DirectionsResponse> getDirectionsMethod;
    if ((getDirectionsMethod = CommonServiceGrpc.getDirectionsMethod) == null) {
      synchronized (CommonServiceGrpc.class) {
        if ((getDirectionsMethod = CommonServiceGrpc.getDirectionsMethod) == null) {
          // Marks the call as unary and sampled for local tracing, like every descriptor in this
          // class.
          CommonServiceGrpc.getDirectionsMethod = getDirectionsMethod =
              MethodDescriptor.<DirectionsRequest, DirectionsResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetDirections"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(DirectionsRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(DirectionsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDirectionsMethod;
  }

  /**
   * Cached descriptor for GetAllTransaction.
   */
  private static volatile MethodDescriptor<AllTransactionRequest,
      com.torbetra.commonservice.proto.messages.AllTransactionResponse> getAllTransactionMethod;

  /**
   * Returns the GetAllTransaction descriptor, built on first use; its request and response are
   * AllTransactionRequest and AllTransactionResponse.
   */
  public static MethodDescriptor<AllTransactionRequest,
      com.torbetra.commonservice.proto.messages.AllTransactionResponse> getGetAllTransactionMethod() {
    MethodDescriptor<AllTransactionRequest, com.torbetra.commonservice.proto.messages.AllTransactionResponse> getAllTransactionMethod;
    if ((getAllTransactionMethod = CommonServiceGrpc.getAllTransactionMethod) == null) {
      synchronized (CommonServiceGrpc.class) {
        if ((getAllTransactionMethod = CommonServiceGrpc.getAllTransactionMethod) == null) {
          // The full name must match the server's method name exactly, including case, or the
          // server rejects the call as unimplemented.
          CommonServiceGrpc.getAllTransactionMethod = getAllTransactionMethod =
              MethodDescriptor.<AllTransactionRequest, AllTransactionResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetAllTransaction"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(AllTransactionRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(AllTransactionResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getAllTransactionMethod;
  }

  /**
   * Cached descriptor for GetOrderState.
   */
  private static volatile MethodDescriptor<OrderStateRequest,
      com.torbetra.commonservice.proto.messages.OrderStateResponse> getOrderStateMethod;

  /**
   * Returns the GetOrderState descriptor; after the first successful build, calls return without
   * locking.
   */
  public static MethodDescriptor<OrderStateRequest,
      com.torbetra.commonservice.proto.messages.OrderStateResponse> getGetOrderStateMethod() {
    // The local here is named after the getter, not the field, but it still holds the single
    // volatile read used for both the test and the return.
    MethodDescriptor<OrderStateRequest, com.torbetra.commonservice.proto.messages.OrderStateResponse> getGetOrderStateMethod;
    if ((getGetOrderStateMethod = CommonServiceGrpc.getOrderStateMethod) == null) {
      synchronized (CommonServiceGrpc.class) {
        if ((getGetOrderStateMethod = CommonServiceGrpc.getOrderStateMethod) == null) {
          CommonServiceGrpc.getOrderStateMethod = getGetOrderStateMethod =
              MethodDescriptor.<OrderStateRequest, OrderStateResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetOrderState"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(OrderStateRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(OrderStateResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetOrderStateMethod;
  }

  /**
   * Cached descriptor for GetOrderMetadata.
   */
  private static volatile MethodDescriptor<OrderMetadataRequest,
      com.torbetra.commonservice.proto.messages.OrderMetadataResponse> getOrderMetadataMethod;

  /**
   * Returns the GetOrderMetadata descriptor for OrderMetadataRequest to OrderMetadataResponse.
   */
  public static MethodDescriptor<OrderMetadataRequest,
      com.torbetra.commonservice.proto.messages.OrderMetadataResponse> getGetOrderMetadataMethod() {
    MethodDescriptor<OrderMetadataRequest, com.torbetra.commonservice.proto.messages.OrderMetadataResponse> getGetOrderMetadataMethod;
    if ((getGetOrderMetadataMethod = CommonServiceGrpc.getOrderMetadataMethod) == null) {
      synchronized (CommonServiceGrpc.class) {
        if ((getGetOrderMetadataMethod = CommonServiceGrpc.getOrderMetadataMethod) == null) {
          // OrderMetadataRequest is also the request of GetLegacyOrderAttribute; each call has its
          // own descriptor and response marshaller, so one request can be sent to either.
          CommonServiceGrpc.getOrderMetadataMethod = getGetOrderMetadataMethod =
              MethodDescriptor.<OrderMetadataRequest, OrderMetadataResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetOrderMetadata"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(OrderMetadataRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(OrderMetadataResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetOrderMetadataMethod;
  }

  /**
   * Cached descriptor for ListAllBookings, whose response is a generic google.protobuf.Any.
   */
  private static volatile MethodDescriptor<ListBookingRequest,
      com.google.protobuf.Any> listAllBookingsMethod;

  /**
   * Returns the ListAllBookings descriptor; its response marshaller decodes only an Any, not a
   * concrete booking message.
   */
  public static MethodDescriptor<ListBookingRequest,
      com.google.protobuf.Any> getListAllBookingsMethod() {
    MethodDescriptor<ListBookingRequest, com.google.protobuf.Any> getListAllBookingsMethod;
    if ((getListAllBookingsMethod = CommonServiceGrpc.listAllBookingsMethod) == null) {
      synchronized (CommonServiceGrpc.class) {
        if ((getListAllBookingsMethod = CommonServiceGrpc.listAllBookingsMethod) == null) {
          // Parsing into Any keeps just the type URL and the packed bytes, so callers must unpack
          // the result into the concrete message themselves.
          CommonServiceGrpc.listAllBookingsMethod = getListAllBookingsMethod =
              MethodDescriptor.<ListBookingRequest, com.google.protobuf.Any>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ListAllBookings"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(ListBookingRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(com.google.protobuf.Any.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListAllBookingsMethod;
  }

  /**
   * Cached descriptor for ListAllCoupons.
   */
  private static volatile MethodDescriptor<ListCouponsRequest,
      com.torbetra.commonservice.proto.messages.ListCouponsResponse> listAllCouponsMethod;

  /**
   * Returns the ListAllCoupons descriptor for ListCouponsRequest to ListCouponsResponse.
   */
  public static MethodDescriptor<ListCouponsRequest,
      com.torbetra.commonservice.proto.messages.ListCouponsResponse> getListAllCouponsMethod() {
    MethodDescriptor<ListCouponsRequest, com.torbetra.commonservice.proto.messages.ListCouponsResponse> getListAllCouponsMethod;
    if ((getListAllCouponsMethod = CommonServiceGrpc.listAllCouponsMethod) == null) {
      synchronized (CommonServiceGrpc.class) {
        if ((getListAllCouponsMethod = CommonServiceGrpc.listAllCouponsMethod) == null) {
          // Built once; if two threads arrive together, the one that waits on the lock reuses this
          // object on its second check.
          CommonServiceGrpc.listAllCouponsMethod = getListAllCouponsMethod =
              MethodDescriptor.<ListCouponsRequest, ListCouponsResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ListAllCoupons"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(ListCouponsRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(ListCouponsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getListAllCouponsMethod;
  }

  /**
   * Cached descriptor for ApplyCoupon; the request type is ApplyCouponsRequest, plural, while the
   * method name is singular.
   */
  private static volatile MethodDescriptor<ApplyCouponsRequest,
      com.torbetra.commonservice.proto.messages.ApplyCouponsResponse> applyCouponMethod;

  /**
   * Returns the ApplyCoupon descriptor, built on first use.
   */
  public static MethodDescriptor<ApplyCouponsRequest,
      com.torbetra.commonservice.proto.messages.ApplyCouponsResponse> getApplyCouponMethod() {
    MethodDescriptor<ApplyCouponsRequest, com.torbetra.commonservice.proto.messages.ApplyCouponsResponse> getApplyCouponMethod;
    if ((getApplyCouponMethod = CommonServiceGrpc.applyCouponMethod) == null) {
      synchronized (CommonServiceGrpc.class) {
        if ((getApplyCouponMethod = CommonServiceGrpc.applyCouponMethod) == null) {
          // The request and response marshallers come from ApplyCouponsRequest and
          // ApplyCouponsResponse default instances, matching the generic types given to the
          // builder.
          CommonServiceGrpc.applyCouponMethod = getApplyCouponMethod =
              MethodDescriptor.<ApplyCouponsRequest, ApplyCouponsResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ApplyCoupon"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(ApplyCouponsRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(ApplyCouponsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getApplyCouponMethod;
  }

  /**
   * Cached descriptor for RemoveCoupon.
   */
  private static volatile MethodDescriptor<RemoveCouponRequest,
      com.torbetra.commonservice.proto.messages.RemoveCouponResponse> removeCouponMethod;

  /**
   * Returns the RemoveCoupon descriptor for RemoveCouponRequest to RemoveCouponResponse.
   */
  public static MethodDescriptor<RemoveCouponRequest,
      com.torbetra.commonservice.proto.messages.RemoveCouponResponse> getRemoveCouponMethod() {
    MethodDescriptor<RemoveCouponRequest, com.torbetra.commonservice.proto.messages.RemoveCouponResponse> getRemoveCouponMethod;
    if ((getRemoveCouponMethod = CommonServiceGrpc.removeCouponMethod) == null) {
      synchronized (CommonServiceGrpc.class) {
        if ((getRemoveCouponMethod = CommonServiceGrpc.removeCouponMethod) == null) {
          // Same build as the other coupon calls; only the name and message types change.
          CommonServiceGrpc.removeCouponMethod = getRemoveCouponMethod =
              MethodDescriptor.<RemoveCouponRequest, RemoveCouponResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "RemoveCoupon"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(RemoveCouponRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(RemoveCouponResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRemoveCouponMethod;
  }

  /**
   * Cached descriptor for ApplyWallet.
   */
  private static volatile MethodDescriptor<ApplyWalletRequest,
      com.torbetra.commonservice.proto.messages.ApplyWalletResponse> applyWalletMethod;

  /**
   * Returns the ApplyWallet descriptor for ApplyWalletRequest to ApplyWalletResponse.
   */
  public static MethodDescriptor<ApplyWalletRequest,
      com.torbetra.commonservice.proto.messages.ApplyWalletResponse> getApplyWalletMethod() {
    MethodDescriptor<ApplyWalletRequest, com.torbetra.commonservice.proto.messages.ApplyWalletResponse> getApplyWalletMethod;
    if ((getApplyWalletMethod = CommonServiceGrpc.applyWalletMethod) == null) {
      synchronized (CommonServiceGrpc.class) {
        if ((getApplyWalletMethod = CommonServiceGrpc.applyWalletMethod) == null) {
          // The name is joined to SERVICE_NAME here, so changing SERVICE_NAME changes the route of
          // every call, this one included.
          CommonServiceGrpc.applyWalletMethod = getApplyWalletMethod =
              MethodDescriptor.<ApplyWalletRequest, ApplyWalletResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ApplyWallet"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(ApplyWalletRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(ApplyWalletResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getApplyWalletMethod;
  }

  /**
   * Cached descriptor for GetUserWallet.
   */
  private static volatile MethodDescriptor<UserWalletRequest,
      com.torbetra.commonservice.proto.messages.UserWalletResponse> getUserWalletMethod;

  /**
   * Returns the GetUserWallet descriptor for UserWalletRequest to UserWalletResponse.
   */
  public static MethodDescriptor<UserWalletRequest,
      com.torbetra.commonservice.proto.messages.UserWalletResponse> getGetUserWalletMethod() {
    MethodDescriptor<UserWalletRequest, com.torbetra.commonservice.proto.messages.UserWalletResponse> getGetUserWalletMethod;
    if ((getGetUserWalletMethod = CommonServiceGrpc.getUserWalletMethod) == null) {
      synchronized (CommonServiceGrpc.class) {
        if ((getGetUserWalletMethod = CommonServiceGrpc.getUserWalletMethod) == null) {
          // Built and published exactly once per class loader, because the field is static.
          CommonServiceGrpc.getUserWalletMethod = getGetUserWalletMethod =
              MethodDescriptor.<UserWalletRequest, UserWalletResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetUserWallet"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(UserWalletRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(UserWalletResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetUserWalletMethod;
  }

  /**
   * Cached descriptor for UnApplyWallet.
   */
  private static volatile MethodDescriptor<UnApplyWalletRequest,
      com.torbetra.commonservice.proto.messages.UnApplyWalletResponse> unApplyWalletMethod;

  /**
   * Returns the UnApplyWallet descriptor for UnApplyWalletRequest to UnApplyWalletResponse.
   */
  public static MethodDescriptor<UnApplyWalletRequest,
      com.torbetra.commonservice.proto.messages.UnApplyWalletResponse> getUnApplyWalletMethod() {
    MethodDescriptor<UnApplyWalletRequest, com.torbetra.commonservice.proto.messages.UnApplyWalletResponse> getUnApplyWalletMethod;
    if ((getUnApplyWalletMethod = CommonServiceGrpc.unApplyWalletMethod) == null) {
      synchronized (CommonServiceGrpc.class) {
        if ((getUnApplyWalletMethod = CommonServiceGrpc.unApplyWalletMethod) == null) {
          // The wallet calls each get their own descriptor even though they go to the same
          // service; nothing is shared between them but the name prefix and the lock.
          CommonServiceGrpc.unApplyWalletMethod = getUnApplyWalletMethod =
              MethodDescriptor.<UnApplyWalletRequest, UnApplyWalletResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UnApplyWallet"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(UnApplyWalletRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(UnApplyWalletResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUnApplyWalletMethod;
  }

  /**
   * Cached descriptor for GetCategoryList, whose request is google.protobuf.Empty.
   */
  private static volatile MethodDescriptor<Empty,
      com.torbetra.commonservice.proto.messages.CategoryListResponse> getCategoryListMethod;

  /**
   * Returns the GetCategoryList descriptor; the request carries no fields, so callers send an
   * Empty message.
   */
  public static MethodDescriptor<Empty,
      com.torbetra.commonservice.proto.messages.CategoryListResponse> getGetCategoryListMethod() {
    MethodDescriptor<Empty, com.torbetra.commonservice.proto.messages.CategoryListResponse> getGetCategoryListMethod;
    if ((getGetCategoryListMethod = CommonServiceGrpc.getCategoryListMethod) == null) {
      synchronized (CommonServiceGrpc.class) {
        if ((getGetCategoryListMethod = CommonServiceGrpc.getCategoryListMethod) == null) {
          // Empty's marshaller writes a zero-length body, and the server sends back a
          // CategoryListResponse.
          CommonServiceGrpc.getCategoryListMethod = getGetCategoryListMethod =
              MethodDescriptor.<Empty, CategoryListResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetCategoryList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(Empty.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(CategoryListResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetCategoryListMethod;
  }

  /**
   * Cached descriptor for GetGridList, also taking an Empty request.
   */
  private static volatile MethodDescriptor<Empty,
      com.torbetra.commonservice.proto.messages.GetGridListResponse> getGridListMethod;

  /**
   * Returns the GetGridList descriptor for Empty to GetGridListResponse.
   */
  public static MethodDescriptor<Empty,
      com.torbetra.commonservice.proto.messages.GetGridListResponse> getGetGridListMethod() {
    MethodDescriptor<Empty, com.torbetra.commonservice.proto.messages.GetGridListResponse> getGetGridListMethod;
    if ((getGetGridListMethod = CommonServiceGrpc.getGridListMethod) == null) {
      synchronized (CommonServiceGrpc.class) {
        if ((getGetGridListMethod = CommonServiceGrpc.getGridListMethod) == null) {
          // Built like GetCategoryList; only the method name and the response parser differ.
          CommonServiceGrpc.getGridListMethod = getGetGridListMethod =
              MethodDescriptor.<Empty, GetGridListResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetGridList"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(Empty.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(GetGridListResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetGridListMethod;
  }

  /**
   * Cached descriptor for GetPaymentPayloadOnPaymentModeChange, whose messages come from the
   * payment proto package rather than this service's own package.
   */
  private static volatile MethodDescriptor<ChangePaymentModeRequest,
      com.common.payment.proto.messages.ChangePaymentModeResponse> getPaymentPayloadOnPaymentModeChangeMethod;

  /**
   * Returns the descriptor for ChangePaymentModeRequest to ChangePaymentModeResponse, built on
   * first use.
   */
  public static MethodDescriptor<ChangePaymentModeRequest,
      com.common.payment.proto.messages.ChangePaymentModeResponse> getGetPaymentPayloadOnPaymentModeChangeMethod() {
    MethodDescriptor<ChangePaymentModeRequest, com.common.payment.proto.messages.ChangePaymentModeResponse> getGetPaymentPayloadOnPaymentModeChangeMethod;
    if ((getGetPaymentPayloadOnPaymentModeChangeMethod = CommonServiceGrpc.getPaymentPayloadOnPaymentModeChangeMethod) == null) {
      synchronized (CommonServiceGrpc.class) {
        if ((getGetPaymentPayloadOnPaymentModeChangeMethod = CommonServiceGrpc.getPaymentPayloadOnPaymentModeChangeMethod) == null) {
          // The route still uses this service's SERVICE_NAME; the foreign package of the message
          // classes does not affect where the call is sent.
          CommonServiceGrpc.getPaymentPayloadOnPaymentModeChangeMethod = getGetPaymentPayloadOnPaymentModeChangeMethod =
              MethodDescriptor.<ChangePaymentModeRequest, ChangePaymentModeResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetPaymentPayloadOnPaymentModeChange"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(ChangePaymentModeRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(ChangePaymentModeResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetPaymentPayloadOnPaymentModeChangeMethod;
  }

  /**
   * Cached descriptor for RaiseCustomerSupportTicket, whose response is google.protobuf.Empty.
   */
  private static volatile MethodDescriptor<CustomerSupportRequest,
      com.google.protobuf.Empty> raiseCustomerSupportTicketMethod;

  /**
   * Returns the RaiseCustomerSupportTicket descriptor for CustomerSupportRequest to Empty.
   */
  public static MethodDescriptor<CustomerSupportRequest,
      com.google.protobuf.Empty> getRaiseCustomerSupportTicketMethod() {
    MethodDescriptor<CustomerSupportRequest, com.google.protobuf.Empty> getRaiseCustomerSupportTicketMethod;
    if ((getRaiseCustomerSupportTicketMethod = CommonServiceGrpc.raiseCustomerSupportTicketMethod) == null) {
      synchronized (CommonServiceGrpc.class) {
        if ((getRaiseCustomerSupportTicketMethod = CommonServiceGrpc.raiseCustomerSupportTicketMethod) == null) {
          // The response marshaller parses Empty, so a successful call yields no data; only the
          // absence of an error status confirms it.
          CommonServiceGrpc.raiseCustomerSupportTicketMethod = getRaiseCustomerSupportTicketMethod =
              MethodDescriptor.<CustomerSupportRequest, com.google.protobuf.Empty>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "RaiseCustomerSupportTicket"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(CustomerSupportRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(Empty.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRaiseCustomerSupportTicketMethod;
  }

  /**
   * Cached descriptor for GetHamburgerMenu, taking Empty and returning a message from the master
   * proto package.
   */
  private static volatile MethodDescriptor<Empty,
      com.common.master.proto.messages.HamburgerMenuResponse> getHamburgerMenuMethod;

  /**
   * Returns the GetHamburgerMenu descriptor for Empty to HamburgerMenuResponse.
   */
  public static MethodDescriptor<Empty,
      com.common.master.proto.messages.HamburgerMenuResponse> getGetHamburgerMenuMethod() {
    MethodDescriptor<Empty, com.common.master.proto.messages.HamburgerMenuResponse> getGetHamburgerMenuMethod;
    if ((getGetHamburgerMenuMethod = CommonServiceGrpc.getHamburgerMenuMethod) == null) {
      synchronized (CommonServiceGrpc.class) {
        if ((getGetHamburgerMenuMethod = CommonServiceGrpc.getHamburgerMenuMethod) == null) {
          // Built under the shared class lock like the rest; the request body is empty.
          CommonServiceGrpc.getHamburgerMenuMethod = getGetHamburgerMenuMethod =
              MethodDescriptor.<Empty, HamburgerMenuResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetHamburgerMenu"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(Empty.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(HamburgerMenuResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetHamburgerMenuMethod;
  }

  /**
   * Cached descriptor for GetThirdPartySdkConfig.
   */
  private static volatile MethodDescriptor<Empty,
      com.common.master.proto.messages.ThirdPartySdkConfigResponse> getThirdPartySdkConfigMethod;

  /**
   * Returns the GetThirdPartySdkConfig descriptor for Empty to ThirdPartySdkConfigResponse.
   */
  public static MethodDescriptor<Empty,
      com.common.master.proto.messages.ThirdPartySdkConfigResponse> getGetThirdPartySdkConfigMethod() {
    MethodDescriptor<Empty, com.common.master.proto.messages.ThirdPartySdkConfigResponse> getGetThirdPartySdkConfigMethod;
    if ((getGetThirdPartySdkConfigMethod = CommonServiceGrpc.getThirdPartySdkConfigMethod) == null) {
      synchronized (CommonServiceGrpc.class) {
        if ((getGetThirdPartySdkConfigMethod = CommonServiceGrpc.getThirdPartySdkConfigMethod) == null) {
          // Like the other Empty-request calls, the only input the server gets is metadata carried
          // by the channel and call options.
          CommonServiceGrpc.getThirdPartySdkConfigMethod = getGetThirdPartySdkConfigMethod =
              MethodDescriptor.<Empty, ThirdPartySdkConfigResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetThirdPartySdkConfig"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(Empty.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(ThirdPartySdkConfigResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetThirdPartySdkConfigMethod;
  }

  /**
   * Cached descriptor for GetLegacyOrderAttribute, which reuses OrderMetadataRequest but answers
   * with a generic Any.
   */
  private static volatile MethodDescriptor<OrderMetadataRequest,
      com.google.protobuf.Any> getLegacyOrderAttributeMethod;

  /**
   * Returns the GetLegacyOrderAttribute descriptor for OrderMetadataRequest to Any.
   */
  public static MethodDescriptor<OrderMetadataRequest,
      com.google.protobuf.Any> getGetLegacyOrderAttributeMethod() {
    MethodDescriptor<OrderMetadataRequest, com.google.protobuf.Any> getGetLegacyOrderAttributeMethod;
    if ((getGetLegacyOrderAttributeMethod = CommonServiceGrpc.getLegacyOrderAttributeMethod) == null) {
      synchronized (CommonServiceGrpc.class) {
        if ((getGetLegacyOrderAttributeMethod = CommonServiceGrpc.getLegacyOrderAttributeMethod) == null) {
          // The response is decoded as an Any, so the caller must unpack it into whatever concrete
          // message the server packed.
          CommonServiceGrpc.getLegacyOrderAttributeMethod = getGetLegacyOrderAttributeMethod =
              MethodDescriptor.<OrderMetadataRequest, com.google.protobuf.Any>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetLegacyOrderAttribute"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(OrderMetadataRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(com.google.protobuf.Any.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetLegacyOrderAttributeMethod;
  }

  /**
   * Cached descriptor for UseAddOnProduct.
   */
  private static volatile MethodDescriptor<AddOnOperationRequest,
      com.torbetra.commonservice.proto.messages.AddOnOperationResponse> useAddOnProductMethod;

  /**
   * Returns the UseAddOnProduct descriptor for AddOnOperationRequest to AddOnOperationResponse.
   */
  public static MethodDescriptor<AddOnOperationRequest,
      com.torbetra.commonservice.proto.messages.AddOnOperationResponse> getUseAddOnProductMethod() {
    MethodDescriptor<AddOnOperationRequest, com.torbetra.commonservice.proto.messages.AddOnOperationResponse> getUseAddOnProductMethod;
    if ((getUseAddOnProductMethod = CommonServiceGrpc.useAddOnProductMethod) == null) {
      synchronized (CommonServiceGrpc.class) {
        if ((getUseAddOnProductMethod = CommonServiceGrpc.useAddOnProductMethod) == null) {
          // Method name and field name differ only in case; the wire name is the capitalised one
          // passed here.
          CommonServiceGrpc.useAddOnProductMethod = getUseAddOnProductMethod =
              MethodDescriptor.<AddOnOperationRequest, AddOnOperationResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "UseAddOnProduct"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(AddOnOperationRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(AddOnOperationResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUseAddOnProductMethod;
  }

  /**
   * Cached descriptor for GetAdMetadata.
   */
  private static volatile MethodDescriptor<AdMetadataRequest,
      com.torbetra.commonservice.proto.messages.AdMetadataResponse> getAdMetadataMethod;

  /**
   * Returns the GetAdMetadata descriptor for AdMetadataRequest to AdMetadataResponse.
   */
  public static MethodDescriptor<AdMetadataRequest,
      com.torbetra.commonservice.proto.messages.AdMetadataResponse> getGetAdMetadataMethod() {
    MethodDescriptor<AdMetadataRequest, com.torbetra.commonservice.proto.messages.AdMetadataResponse> getGetAdMetadataMethod;
    if ((getGetAdMetadataMethod = CommonServiceGrpc.getAdMetadataMethod) == null) {
      synchronized (CommonServiceGrpc.class) {
        if ((getGetAdMetadataMethod = CommonServiceGrpc.getAdMetadataMethod) == null) {
          // Same lazy, locked, one-time build as every descriptor above.
          CommonServiceGrpc.getAdMetadataMethod = getGetAdMetadataMethod =
              MethodDescriptor.<AdMetadataRequest, AdMetadataResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetAdMetadata"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(AdMetadataRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(AdMetadataResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetAdMetadataMethod;
  }

  /**
   * Creates a new blocking-style stub for the service on the given channel.
   */
  public static CommonServiceBlockingStub newBlockingStub(
      Channel channel) {
    // Hands the library an anonymous factory; the library supplies the CallOptions, starting from
    // the defaults, and marks the stub as blocking before creating it.
    return AbstractBlockingStub.newStub(new AbstractStub.StubFactory<CommonServiceBlockingStub>() {
      @Override
      public CommonServiceBlockingStub newStub(Channel channel, CallOptions callOptions) {
        // The factory may call the private constructor because the stub class is nested in this
        // one.
        return new CommonServiceBlockingStub(channel, callOptions);
      }
    }, channel);
  }

  /**
   * Client whose methods each block the calling thread for one unary round trip. Changing options
   * such as a deadline through the inherited with-methods yields a new stub and leaves this one
   * unchanged.
   */
  public static final class CommonServiceBlockingStub extends AbstractBlockingStub<CommonServiceBlockingStub> {
    /**
     * Private, so stubs come only from newBlockingStub or from build when options change.
     */
    private CommonServiceBlockingStub(Channel channel,
        CallOptions callOptions) {
      // The base class keeps the channel and options and exposes them through getChannel and
      // getCallOptions, which every call method below reads.
      super(channel, callOptions);
    }

    /**
     * Called by the inherited with-methods to copy the stub with new options; it must return this
     * concrete type so chained calls keep the service methods.
     */
    @Override
    protected CommonServiceBlockingStub build(Channel channel,
        CallOptions callOptions) {
      // Returns a new stub each time, so a stub already shared between threads keeps its own
      // options.
      return new CommonServiceBlockingStub(channel, callOptions);
    }

    /**
     * Sends one ReverseGeolocationRequest and waits for the LocationResponse.
     */
    public com.torbetra.commonservice.proto.messages.LocationResponse getAddress(ReverseGeolocationRequest request) {
      // If the server ends the call with a non-OK status, blockingUnaryCall throws a
      // StatusRuntimeException instead of returning.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetAddressMethod(), getCallOptions(), request);
    }

    /**
     * Looks up a place by the id in the PlaceIdRequest and waits for the LocationResponse.
     */
    public com.torbetra.commonservice.proto.messages.LocationResponse getPlaceDetails(PlaceIdRequest request) {
      // Fetching the descriptor here builds it on the first call of any stub, then reuses it.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetPlaceDetailsMethod(), getCallOptions(), request);
    }

    /**
     * Sends an AutoCompleteRequest and blocks until the AutoCompleteResponse arrives.
     */
    public com.torbetra.commonservice.proto.messages.AutoCompleteResponse autoCompleteAddress(AutoCompleteRequest request) {
      // Uses this stub's channel and options, so a deadline set on the stub limits how long this
      // call can block.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getAutoCompleteAddressMethod(), getCallOptions(), request);
    }

    /**
     * Requests directions and waits for the DirectionsResponse.
     */
    public com.torbetra.commonservice.proto.messages.DirectionsResponse getDirections(DirectionsRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetDirectionsMethod(), getCallOptions(), request);
    }

    /**
     * Asks for all transactions matching the request and waits for the AllTransactionResponse.
     */
    public com.torbetra.commonservice.proto.messages.AllTransactionResponse getAllTransaction(AllTransactionRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetAllTransactionMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * get Order State.
     * </pre>
     */
    public com.torbetra.commonservice.proto.messages.OrderStateResponse getOrderState(OrderStateRequest request) {
      // Blocks until the server answers with the order state or the call fails with an exception.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetOrderStateMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * get Order Metadata.
     * </pre>
     */
    public com.torbetra.commonservice.proto.messages.OrderMetadataResponse getOrderMetadata(OrderMetadataRequest request) {
      // Returns the decoded OrderMetadataResponse; GetLegacyOrderAttribute takes the same request
      // type but returns an Any.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetOrderMetadataMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * get all bookings.
     * </pre>
     */
    public com.google.protobuf.Any listAllBookings(ListBookingRequest request) {
      // Returns the raw Any; the caller must unpack it into the expected message type.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getListAllBookingsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * get all coupons.
     * </pre>
     */
    public com.torbetra.commonservice.proto.messages.ListCouponsResponse listAllCoupons(ListCouponsRequest request) {
      // Waits for the ListCouponsResponse for this request.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getListAllCouponsMethod(), getCallOptions(), request);
    }

    /**
     * Sends an ApplyCouponsRequest and returns the server's ApplyCouponsResponse.
     */
    public com.torbetra.commonservice.proto.messages.ApplyCouponsResponse applyCoupon(ApplyCouponsRequest request) {
      // Each call is independent: the stub keeps nothing between calls, so any coupon state lives
      // on the server.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getApplyCouponMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * remove applied coupon.
     * </pre>
     */
    public com.torbetra.commonservice.proto.messages.RemoveCouponResponse removeCoupon(RemoveCouponRequest request) {
      // Returns the RemoveCouponResponse, or throws if the call ends with an error status.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getRemoveCouponMethod(), getCallOptions(), request);
    }

    /**
     * Sends an ApplyWalletRequest and waits for the ApplyWalletResponse.
     */
    public com.torbetra.commonservice.proto.messages.ApplyWalletResponse applyWallet(ApplyWalletRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getApplyWalletMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * get wallet details.
     * </pre>
     */
    public com.torbetra.commonservice.proto.messages.UserWalletResponse getUserWallet(UserWalletRequest request) {
      // Returns the UserWalletResponse for the given request.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetUserWalletMethod(), getCallOptions(), request);
    }

    /**
     * Sends an UnApplyWalletRequest and waits for the UnApplyWalletResponse.
     */
    public com.torbetra.commonservice.proto.messages.UnApplyWalletResponse unApplyWallet(UnApplyWalletRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getUnApplyWalletMethod(), getCallOptions(), request);
    }

    /**
     * Takes an Empty because the call has no input fields; Empty.getDefaultInstance() serves as
     * the request.
     */
    public com.torbetra.commonservice.proto.messages.CategoryListResponse getCategoryList(com.google.protobuf.Empty request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetCategoryListMethod(), getCallOptions(), request);
    }

    /**
     * Like getCategoryList, sends an Empty and returns the decoded GetGridListResponse.
     */
    public com.torbetra.commonservice.proto.messages.GetGridListResponse getGridList(com.google.protobuf.Empty request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetGridListMethod(), getCallOptions(), request);
    }

    /**
     * Sends a ChangePaymentModeRequest and returns the ChangePaymentModeResponse from the payment
     * package.
     */
    public com.common.payment.proto.messages.ChangePaymentModeResponse getPaymentPayloadOnPaymentModeChange(ChangePaymentModeRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetPaymentPayloadOnPaymentModeChangeMethod(), getCallOptions(), request);
    }

    /**
     * A normal return with an Empty body means the call succeeded; failure arrives only as an
     * exception.
     */
    public com.google.protobuf.Empty raiseCustomerSupportTicket(CustomerSupportRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getRaiseCustomerSupportTicketMethod(), getCallOptions(), request);
    }

    /**
     * Sends an Empty and waits for the HamburgerMenuResponse.
     */
    public com.common.master.proto.messages.HamburgerMenuResponse getHamburgerMenu(com.google.protobuf.Empty request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetHamburgerMenuMethod(), getCallOptions(), request);
    }

    /**
     * Sends an Empty and waits for the ThirdPartySdkConfigResponse.
     */
    public com.common.master.proto.messages.ThirdPartySdkConfigResponse getThirdPartySdkConfig(com.google.protobuf.Empty request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetThirdPartySdkConfigMethod(), getCallOptions(), request);
    }

    /**
     * Returns an Any that the caller must unpack; the request is the same OrderMetadataRequest
     * that getOrderMetadata takes.
     */
    public com.google.protobuf.Any getLegacyOrderAttribute(OrderMetadataRequest request) {
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetLegacyOrderAttributeMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Use addOn product.
     * </pre>
     */
    public com.torbetra.commonservice.proto.messages.AddOnOperationResponse useAddOnProduct(AddOnOperationRequest request) {
      // Sends an AddOnOperationRequest and waits for the AddOnOperationResponse.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getUseAddOnProductMethod(), getCallOptions(), request);
    }

    /**
     * Sends an AdMetadataRequest and waits for the AdMetadataResponse.
     */
    public com.torbetra.commonservice.proto.messages.AdMetadataResponse getAdMetadata(AdMetadataRequest request) {
      // Like every method of this stub, it goes through blockingUnaryCall, so the calling thread
      // stays blocked until the response or an error arrives.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getGetAdMetadataMethod(), getCallOptions(), request);
    }
  }
}
