/*
 * Carries the client and server wiring for a booking service whose twenty calls are all unary:
 * lazily built method descriptors, a server base class, three client stubs and a per-call
 * dispatcher. On the server side, bindService wraps a base-class instance in MethodHandlers
 * objects tagged with integer ids, and gRPC hands each incoming call to invoke, which switches on
 * the id to reach the matching override. Overrides that are not replaced answer with UNIMPLEMENTED
 * status. On the client side, each stub method fetches its descriptor from a shared static getter
 * and passes it, with the stub's channel and CallOptions, to the ClientCalls helpers. The
 * descriptors and the service descriptor are shared static state, built at most once under the
 * class monitor and reused by both sides.
 */
package com.ralnotec.cabs.v1.service;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

import com.torverio.proto.message.ResponseStatus;
import com.google.protobuf.Empty;
import com.ralnotec.cabs.v1.messages.AbortUserBookingRequest;
import com.ralnotec.cabs.v1.messages.AbortUserBookingResponse;
import com.ralnotec.cabs.v1.messages.AddFavoriteLocationRequest;
import com.ralnotec.cabs.v1.messages.AddFavoriteLocationResponse;
import com.ralnotec.cabs.v1.messages.CancelBookingRequest;
import com.ralnotec.cabs.v1.messages.CancelBookingResponse;
import com.ralnotec.cabs.v1.messages.CancelBookingScannerRequest;
import com.ralnotec.cabs.v1.messages.CancelBookingScannerResponse;
import com.ralnotec.cabs.v1.messages.CreateUserBookingRequest;
import com.ralnotec.cabs.v1.messages.CreateUserBookingResponse;
import com.ralnotec.cabs.v1.messages.DeleteFavoriteLocationRequest;
import com.ralnotec.cabs.v1.messages.DeleteFavoriteLocationResponse;
import com.ralnotec.cabs.v1.messages.GetBookingCancellationReasonsRequest;
import com.ralnotec.cabs.v1.messages.GetBookingCancellationReasonsResponse;
import com.ralnotec.cabs.v1.messages.GetBookingDetailsRequest;
import com.ralnotec.cabs.v1.messages.GetBookingDetailsResponse;
import com.ralnotec.cabs.v1.messages.GetUserBookingHistoryRequest;
import com.ralnotec.cabs.v1.messages.GetUserBookingHistoryResponse;
import com.ralnotec.cabs.v1.messages.GetUserCurrentBookingResponse;
import com.ralnotec.cabs.v1.messages.GetUserFavoriteLocationsRequest;
import com.ralnotec.cabs.v1.messages.GetUserFavoriteLocationsResponse;
import com.ralnotec.cabs.v1.messages.ScheduleBookingRequest;
import com.ralnotec.cabs.v1.messages.ScheduleBookingResponse;
import com.ralnotec.cabs.v1.messages.SendSosSignalResponse;
import com.ralnotec.cabs.v1.messages.UpdateBookingStatusRequest;
import com.ralnotec.cabs.v1.messages.UpdateUserBookingRequest;
import com.ralnotec.cabs.v1.messages.UpdateUserBookingResponse;

/**
 * Holder class: everything here is static or a nested type, and the private constructor below
 * keeps it from being instantiated.
 */
public final class CabsBookingServiceGrpc {

  /**
   * No instances: callers use the static getters, the newStub, newBlockingStub and newFutureStub
   * factories, and the nested types.
   */
  private CabsBookingServiceGrpc() {}

  /**
   * Fully qualified service name, the first half of every full method name built below (those
   * builders repeat the same text as a literal) and the name getServiceDescriptor registers the
   * method set under.
   */
  public static final String SERVICE_NAME = "com.torverio.cabs.v1.CabsBookingService";

  /**
   * Cached descriptor for getUserCurrentBooking, null until the getter below first runs; volatile
   * so that a thread seeing a non-null reference without the lock also sees the completely built
   * descriptor, which the getter's unlocked first check relies on.
   */
  private static volatile io.grpc.MethodDescriptor<Empty,
      GetUserCurrentBookingResponse> getGetUserCurrentBookingMethod;

  /**
   * Returns the single shared descriptor for this call, building it on first use with
   * double-checked locking. Stubs, the base class, bindService and getServiceDescriptor all reach
   * it through this getter, so none of them observes the field while it is still null.
   */
  public static io.grpc.MethodDescriptor<Empty,
      GetUserCurrentBookingResponse> getGetUserCurrentBookingMethod() {
    // The local holds one read of the volatile field, so the fast path costs a single volatile
    // read and the value checked is the value returned.
    io.grpc.MethodDescriptor<Empty, GetUserCurrentBookingResponse> getGetUserCurrentBookingMethod;
    // Fast path: once the descriptor exists it is returned without taking the lock.
    if ((getGetUserCurrentBookingMethod = CabsBookingServiceGrpc.getGetUserCurrentBookingMethod) == null) {
      // Same monitor as every other descriptor getter and getServiceDescriptor, so threads racing
      // on first use build at most one descriptor per call.
      synchronized (CabsBookingServiceGrpc.class) {
        // Second check under the lock: another thread may have finished building between the first
        // check and acquiring the monitor; skipping it would build a second descriptor and hand
        // different instances to different callers.
        if ((getGetUserCurrentBookingMethod = CabsBookingServiceGrpc.getGetUserCurrentBookingMethod) == null) {
          // UNARY means one request message and one response message per call. The full name is
          // the service name, a slash and getUserCurrentBooking, for example SERVICE_NAME +
          // "/getUserCurrentBooking". The request type is protobuf Empty, so the caller sends no
          // fields. Each marshaller takes a message's default instance as the prototype that
          // incoming bytes are parsed into. The chained assignment stores the result in both the
          // field and the local.
          CabsBookingServiceGrpc.getGetUserCurrentBookingMethod = getGetUserCurrentBookingMethod =
              io.grpc.MethodDescriptor.<Empty, GetUserCurrentBookingResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.cabs.v1.CabsBookingService", "getUserCurrentBooking"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetUserCurrentBookingResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    // Non-null on both paths: the local was either read as non-null or just assigned the built
    // descriptor.
    return getGetUserCurrentBookingMethod;
  }

  /**
   * Cached descriptor for createUserBooking, filled lazily by the getter below on the same locking
   * pattern as getUserCurrentBooking.
   */
  private static volatile io.grpc.MethodDescriptor<CreateUserBookingRequest,
      CreateUserBookingResponse> getCreateUserBookingMethod;

  /**
   * Shared descriptor pairing CreateUserBookingRequest with CreateUserBookingResponse; the three
   * stubs' createUserBooking methods, the base-class default and bindService all use this one
   * object.
   */
  public static io.grpc.MethodDescriptor<CreateUserBookingRequest,
      CreateUserBookingResponse> getCreateUserBookingMethod() {
    io.grpc.MethodDescriptor<CreateUserBookingRequest, CreateUserBookingResponse> getCreateUserBookingMethod;
    if ((getCreateUserBookingMethod = CabsBookingServiceGrpc.getCreateUserBookingMethod) == null) {
      synchronized (CabsBookingServiceGrpc.class) {
        if ((getCreateUserBookingMethod = CabsBookingServiceGrpc.getCreateUserBookingMethod) == null) {
          // The wire name becomes the service name plus /createUserBooking. The server matches
          // incoming calls against this string rather than the Java method name, so changing the
          // literal changes which peers can reach the call.
          CabsBookingServiceGrpc.getCreateUserBookingMethod = getCreateUserBookingMethod =
              io.grpc.MethodDescriptor.<CreateUserBookingRequest, CreateUserBookingResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.cabs.v1.CabsBookingService", "createUserBooking"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CreateUserBookingRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CreateUserBookingResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCreateUserBookingMethod;
  }

  /**
   * Cached descriptor for abortUserBooking; null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<AbortUserBookingRequest,
      AbortUserBookingResponse> getAbortUserBookingMethod;

  /**
   * Double-checked lazy getter for the abortUserBooking descriptor, built once and shared across
   * threads.
   */
  public static io.grpc.MethodDescriptor<AbortUserBookingRequest,
      AbortUserBookingResponse> getAbortUserBookingMethod() {
    io.grpc.MethodDescriptor<AbortUserBookingRequest, AbortUserBookingResponse> getAbortUserBookingMethod;
    if ((getAbortUserBookingMethod = CabsBookingServiceGrpc.getAbortUserBookingMethod) == null) {
      synchronized (CabsBookingServiceGrpc.class) {
        if ((getAbortUserBookingMethod = CabsBookingServiceGrpc.getAbortUserBookingMethod) == null) {
          // Distinct request and response messages for this call. setSampledToLocalTracing(true)
          // marks the method for local tracing sampling, as on the other calls here.
          CabsBookingServiceGrpc.getAbortUserBookingMethod = getAbortUserBookingMethod =
              io.grpc.MethodDescriptor.<AbortUserBookingRequest, AbortUserBookingResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.cabs.v1.CabsBookingService", "abortUserBooking"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  AbortUserBookingRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  AbortUserBookingResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getAbortUserBookingMethod;
  }

  /**
   * Cached descriptor for updateUserBooking; null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<UpdateUserBookingRequest,
      UpdateUserBookingResponse> getUpdateUserBookingMethod;

  /**
   * Lazy getter for the updateUserBooking descriptor; after the first call it returns the same
   * instance without locking.
   */
  public static io.grpc.MethodDescriptor<UpdateUserBookingRequest,
      UpdateUserBookingResponse> getUpdateUserBookingMethod() {
    io.grpc.MethodDescriptor<UpdateUserBookingRequest, UpdateUserBookingResponse> getUpdateUserBookingMethod;
    if ((getUpdateUserBookingMethod = CabsBookingServiceGrpc.getUpdateUserBookingMethod) == null) {
      synchronized (CabsBookingServiceGrpc.class) {
        if ((getUpdateUserBookingMethod = CabsBookingServiceGrpc.getUpdateUserBookingMethod) == null) {
          // Builds the unary descriptor for updateUserBooking with marshallers for
          // UpdateUserBookingRequest and UpdateUserBookingResponse.
          CabsBookingServiceGrpc.getUpdateUserBookingMethod = getUpdateUserBookingMethod =
              io.grpc.MethodDescriptor.<UpdateUserBookingRequest, UpdateUserBookingResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.cabs.v1.CabsBookingService", "updateUserBooking"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UpdateUserBookingRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UpdateUserBookingResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateUserBookingMethod;
  }

  /**
   * Cached descriptor for getBookingCancellationReasons; null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<GetBookingCancellationReasonsRequest,
      GetBookingCancellationReasonsResponse> getGetBookingCancellationReasonsMethod;

  /**
   * Lazy getter for the getBookingCancellationReasons descriptor, on the same double-checked
   * pattern as the getters above.
   */
  public static io.grpc.MethodDescriptor<GetBookingCancellationReasonsRequest,
      GetBookingCancellationReasonsResponse> getGetBookingCancellationReasonsMethod() {
    io.grpc.MethodDescriptor<GetBookingCancellationReasonsRequest, GetBookingCancellationReasonsResponse> getGetBookingCancellationReasonsMethod;
    if ((getGetBookingCancellationReasonsMethod = CabsBookingServiceGrpc.getGetBookingCancellationReasonsMethod) == null) {
      synchronized (CabsBookingServiceGrpc.class) {
        if ((getGetBookingCancellationReasonsMethod = CabsBookingServiceGrpc.getGetBookingCancellationReasonsMethod) == null) {
          // Builds the unary descriptor named getBookingCancellationReasons; its request and
          // response are dedicated messages, unlike the calls further down that reuse other calls'
          // types.
          CabsBookingServiceGrpc.getGetBookingCancellationReasonsMethod = getGetBookingCancellationReasonsMethod =
              io.grpc.MethodDescriptor.<GetBookingCancellationReasonsRequest, GetBookingCancellationReasonsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.cabs.v1.CabsBookingService", "getBookingCancellationReasons"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetBookingCancellationReasonsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetBookingCancellationReasonsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetBookingCancellationReasonsMethod;
  }

  /**
   * Cached descriptor for cancelBooking; null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<CancelBookingRequest,
      CancelBookingResponse> getCancelBookingMethod;

  /**
   * Lazy getter for the cancelBooking descriptor; the scanner cancellation further down has its
   * own, separate descriptor and message types.
   */
  public static io.grpc.MethodDescriptor<CancelBookingRequest,
      CancelBookingResponse> getCancelBookingMethod() {
    io.grpc.MethodDescriptor<CancelBookingRequest, CancelBookingResponse> getCancelBookingMethod;
    if ((getCancelBookingMethod = CabsBookingServiceGrpc.getCancelBookingMethod) == null) {
      synchronized (CabsBookingServiceGrpc.class) {
        if ((getCancelBookingMethod = CabsBookingServiceGrpc.getCancelBookingMethod) == null) {
          // Builds the unary descriptor named cancelBooking with CancelBookingRequest and
          // CancelBookingResponse marshallers.
          CabsBookingServiceGrpc.getCancelBookingMethod = getCancelBookingMethod =
              io.grpc.MethodDescriptor.<CancelBookingRequest, CancelBookingResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.cabs.v1.CabsBookingService", "cancelBooking"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CancelBookingRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CancelBookingResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCancelBookingMethod;
  }

  /**
   * Cached descriptor for getBookingDetails; null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<GetBookingDetailsRequest,
      GetBookingDetailsResponse> getGetBookingDetailsMethod;

  /**
   * Lazy getter for the getBookingDetails descriptor.
   */
  public static io.grpc.MethodDescriptor<GetBookingDetailsRequest,
      GetBookingDetailsResponse> getGetBookingDetailsMethod() {
    io.grpc.MethodDescriptor<GetBookingDetailsRequest, GetBookingDetailsResponse> getGetBookingDetailsMethod;
    if ((getGetBookingDetailsMethod = CabsBookingServiceGrpc.getGetBookingDetailsMethod) == null) {
      synchronized (CabsBookingServiceGrpc.class) {
        if ((getGetBookingDetailsMethod = CabsBookingServiceGrpc.getGetBookingDetailsMethod) == null) {
          // GetBookingDetailsRequest is also the request type of sendSosSignal below, so the two
          // calls share a request message and are told apart only by their full method names.
          CabsBookingServiceGrpc.getGetBookingDetailsMethod = getGetBookingDetailsMethod =
              io.grpc.MethodDescriptor.<GetBookingDetailsRequest, GetBookingDetailsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.cabs.v1.CabsBookingService", "getBookingDetails"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetBookingDetailsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetBookingDetailsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetBookingDetailsMethod;
  }

  /**
   * Cached descriptor for scheduleBooking; null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<ScheduleBookingRequest,
      ScheduleBookingResponse> getScheduleBookingMethod;

  /**
   * Lazy getter for the scheduleBooking descriptor.
   */
  public static io.grpc.MethodDescriptor<ScheduleBookingRequest,
      ScheduleBookingResponse> getScheduleBookingMethod() {
    io.grpc.MethodDescriptor<ScheduleBookingRequest, ScheduleBookingResponse> getScheduleBookingMethod;
    if ((getScheduleBookingMethod = CabsBookingServiceGrpc.getScheduleBookingMethod) == null) {
      synchronized (CabsBookingServiceGrpc.class) {
        if ((getScheduleBookingMethod = CabsBookingServiceGrpc.getScheduleBookingMethod) == null) {
          // ScheduleBookingResponse is the response type of four calls: this one,
          // getUserBookingScanner, createBookingScanner and getUserScheduledBooking. Each call
          // builds its own marshaller from the same default instance.
          CabsBookingServiceGrpc.getScheduleBookingMethod = getScheduleBookingMethod =
              io.grpc.MethodDescriptor.<ScheduleBookingRequest, ScheduleBookingResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.cabs.v1.CabsBookingService", "scheduleBooking"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ScheduleBookingRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ScheduleBookingResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getScheduleBookingMethod;
  }

  /**
   * Cached descriptor for getUserRecentLocations; null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<Empty,
      GetUserFavoriteLocationsResponse> getGetUserRecentLocationsMethod;

  /**
   * Lazy getter for the getUserRecentLocations descriptor. Its type parameters are Empty and
   * GetUserFavoriteLocationsResponse, so callers declare those types.
   */
  public static io.grpc.MethodDescriptor<Empty,
      GetUserFavoriteLocationsResponse> getGetUserRecentLocationsMethod() {
    io.grpc.MethodDescriptor<Empty, GetUserFavoriteLocationsResponse> getGetUserRecentLocationsMethod;
    if ((getGetUserRecentLocationsMethod = CabsBookingServiceGrpc.getGetUserRecentLocationsMethod) == null) {
      synchronized (CabsBookingServiceGrpc.class) {
        if ((getGetUserRecentLocationsMethod = CabsBookingServiceGrpc.getGetUserRecentLocationsMethod) == null) {
          // Takes Empty and answers with GetUserFavoriteLocationsResponse, the same response
          // message as getUserFavoriteLocations; on the wire the two differ only by the method
          // name getUserRecentLocations.
          CabsBookingServiceGrpc.getGetUserRecentLocationsMethod = getGetUserRecentLocationsMethod =
              io.grpc.MethodDescriptor.<Empty, GetUserFavoriteLocationsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.cabs.v1.CabsBookingService", "getUserRecentLocations"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetUserFavoriteLocationsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetUserRecentLocationsMethod;
  }

  /**
   * Cached descriptor for getUserBookingHistory; null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<GetUserBookingHistoryRequest,
      GetUserBookingHistoryResponse> getGetUserBookingHistoryMethod;

  /**
   * Lazy getter for the getUserBookingHistory descriptor.
   */
  public static io.grpc.MethodDescriptor<GetUserBookingHistoryRequest,
      GetUserBookingHistoryResponse> getGetUserBookingHistoryMethod() {
    io.grpc.MethodDescriptor<GetUserBookingHistoryRequest, GetUserBookingHistoryResponse> getGetUserBookingHistoryMethod;
    if ((getGetUserBookingHistoryMethod = CabsBookingServiceGrpc.getGetUserBookingHistoryMethod) == null) {
      synchronized (CabsBookingServiceGrpc.class) {
        if ((getGetUserBookingHistoryMethod = CabsBookingServiceGrpc.getGetUserBookingHistoryMethod) == null) {
          // Builds the unary descriptor named getUserBookingHistory with its dedicated request and
          // response marshallers.
          CabsBookingServiceGrpc.getGetUserBookingHistoryMethod = getGetUserBookingHistoryMethod =
              io.grpc.MethodDescriptor.<GetUserBookingHistoryRequest, GetUserBookingHistoryResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.cabs.v1.CabsBookingService", "getUserBookingHistory"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetUserBookingHistoryRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetUserBookingHistoryResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetUserBookingHistoryMethod;
  }

  /**
   * Cached descriptor for getUserBookingScanner; null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<Empty,
      ScheduleBookingResponse> getGetUserBookingScannerMethod;

  /**
   * Lazy getter for the getUserBookingScanner descriptor, typed Empty to ScheduleBookingResponse.
   */
  public static io.grpc.MethodDescriptor<Empty,
      ScheduleBookingResponse> getGetUserBookingScannerMethod() {
    io.grpc.MethodDescriptor<Empty, ScheduleBookingResponse> getGetUserBookingScannerMethod;
    if ((getGetUserBookingScannerMethod = CabsBookingServiceGrpc.getGetUserBookingScannerMethod) == null) {
      synchronized (CabsBookingServiceGrpc.class) {
        if ((getGetUserBookingScannerMethod = CabsBookingServiceGrpc.getGetUserBookingScannerMethod) == null) {
          // The request carries no fields (Empty), and the reply reuses ScheduleBookingResponse;
          // the full name ends in /getUserBookingScanner.
          CabsBookingServiceGrpc.getGetUserBookingScannerMethod = getGetUserBookingScannerMethod =
              io.grpc.MethodDescriptor.<Empty, ScheduleBookingResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.cabs.v1.CabsBookingService", "getUserBookingScanner"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ScheduleBookingResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetUserBookingScannerMethod;
  }

  /**
   * Cached descriptor for createBookingScanner; null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<ScheduleBookingRequest,
      ScheduleBookingResponse> getCreateBookingScannerMethod;

  /**
   * Lazy getter for the createBookingScanner descriptor.
   */
  public static io.grpc.MethodDescriptor<ScheduleBookingRequest,
      ScheduleBookingResponse> getCreateBookingScannerMethod() {
    io.grpc.MethodDescriptor<ScheduleBookingRequest, ScheduleBookingResponse> getCreateBookingScannerMethod;
    if ((getCreateBookingScannerMethod = CabsBookingServiceGrpc.getCreateBookingScannerMethod) == null) {
      synchronized (CabsBookingServiceGrpc.class) {
        if ((getCreateBookingScannerMethod = CabsBookingServiceGrpc.getCreateBookingScannerMethod) == null) {
          // Shares both its request and response types with scheduleBooking; only the full method
          // name createBookingScanner distinguishes the two calls to the server.
          CabsBookingServiceGrpc.getCreateBookingScannerMethod = getCreateBookingScannerMethod =
              io.grpc.MethodDescriptor.<ScheduleBookingRequest, ScheduleBookingResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.cabs.v1.CabsBookingService", "createBookingScanner"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ScheduleBookingRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ScheduleBookingResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCreateBookingScannerMethod;
  }

  /**
   * Cached descriptor for cancelBookingScanner; null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<CancelBookingScannerRequest,
      CancelBookingScannerResponse> getCancelBookingScannerMethod;

  /**
   * Lazy getter for the cancelBookingScanner descriptor.
   */
  public static io.grpc.MethodDescriptor<CancelBookingScannerRequest,
      CancelBookingScannerResponse> getCancelBookingScannerMethod() {
    io.grpc.MethodDescriptor<CancelBookingScannerRequest, CancelBookingScannerResponse> getCancelBookingScannerMethod;
    if ((getCancelBookingScannerMethod = CabsBookingServiceGrpc.getCancelBookingScannerMethod) == null) {
      synchronized (CabsBookingServiceGrpc.class) {
        if ((getCancelBookingScannerMethod = CabsBookingServiceGrpc.getCancelBookingScannerMethod) == null) {
          // Builds the unary descriptor named cancelBookingScanner with
          // CancelBookingScannerRequest and CancelBookingScannerResponse marshallers.
          CabsBookingServiceGrpc.getCancelBookingScannerMethod = getCancelBookingScannerMethod =
              io.grpc.MethodDescriptor.<CancelBookingScannerRequest, CancelBookingScannerResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.cabs.v1.CabsBookingService", "cancelBookingScanner"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CancelBookingScannerRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  CancelBookingScannerResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCancelBookingScannerMethod;
  }

  /**
   * Cached descriptor for getUserScheduledBooking; null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<Empty,
      ScheduleBookingResponse> getGetUserScheduledBookingMethod;

  /**
   * Lazy getter for the getUserScheduledBooking descriptor, typed Empty to ScheduleBookingResponse
   * like getUserBookingScanner.
   */
  public static io.grpc.MethodDescriptor<Empty,
      ScheduleBookingResponse> getGetUserScheduledBookingMethod() {
    io.grpc.MethodDescriptor<Empty, ScheduleBookingResponse> getGetUserScheduledBookingMethod;
    if ((getGetUserScheduledBookingMethod = CabsBookingServiceGrpc.getGetUserScheduledBookingMethod) == null) {
      synchronized (CabsBookingServiceGrpc.class) {
        if ((getGetUserScheduledBookingMethod = CabsBookingServiceGrpc.getGetUserScheduledBookingMethod) == null) {
          // Same request and response types as getUserBookingScanner; the name
          // getUserScheduledBooking is what routes it to a different override on the server.
          CabsBookingServiceGrpc.getGetUserScheduledBookingMethod = getGetUserScheduledBookingMethod =
              io.grpc.MethodDescriptor.<Empty, ScheduleBookingResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.cabs.v1.CabsBookingService", "getUserScheduledBooking"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  Empty.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ScheduleBookingResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetUserScheduledBookingMethod;
  }

  /**
   * Cached descriptor for updateFavoriteLocation; null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<AddFavoriteLocationRequest,
      AddFavoriteLocationResponse> getUpdateFavoriteLocationMethod;

  /**
   * Lazy getter for the updateFavoriteLocation descriptor, typed with the AddFavoriteLocation
   * request and response messages.
   */
  public static io.grpc.MethodDescriptor<AddFavoriteLocationRequest,
      AddFavoriteLocationResponse> getUpdateFavoriteLocationMethod() {
    io.grpc.MethodDescriptor<AddFavoriteLocationRequest, AddFavoriteLocationResponse> getUpdateFavoriteLocationMethod;
    if ((getUpdateFavoriteLocationMethod = CabsBookingServiceGrpc.getUpdateFavoriteLocationMethod) == null) {
      synchronized (CabsBookingServiceGrpc.class) {
        if ((getUpdateFavoriteLocationMethod = CabsBookingServiceGrpc.getUpdateFavoriteLocationMethod) == null) {
          // Uses the AddFavoriteLocationRequest and AddFavoriteLocationResponse pair, the same
          // pair as addFavoriteLocation below; the full name ending /updateFavoriteLocation
          // separates them.
          CabsBookingServiceGrpc.getUpdateFavoriteLocationMethod = getUpdateFavoriteLocationMethod =
              io.grpc.MethodDescriptor.<AddFavoriteLocationRequest, AddFavoriteLocationResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.cabs.v1.CabsBookingService", "updateFavoriteLocation"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  AddFavoriteLocationRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  AddFavoriteLocationResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateFavoriteLocationMethod;
  }

  /**
   * Cached descriptor for addFavoriteLocation; null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<AddFavoriteLocationRequest,
      AddFavoriteLocationResponse> getAddFavoriteLocationMethod;

  /**
   * Lazy getter for the addFavoriteLocation descriptor.
   */
  public static io.grpc.MethodDescriptor<AddFavoriteLocationRequest,
      AddFavoriteLocationResponse> getAddFavoriteLocationMethod() {
    io.grpc.MethodDescriptor<AddFavoriteLocationRequest, AddFavoriteLocationResponse> getAddFavoriteLocationMethod;
    if ((getAddFavoriteLocationMethod = CabsBookingServiceGrpc.getAddFavoriteLocationMethod) == null) {
      synchronized (CabsBookingServiceGrpc.class) {
        if ((getAddFavoriteLocationMethod = CabsBookingServiceGrpc.getAddFavoriteLocationMethod) == null) {
          // Builds the unary descriptor named addFavoriteLocation over the same message pair as
          // updateFavoriteLocation.
          CabsBookingServiceGrpc.getAddFavoriteLocationMethod = getAddFavoriteLocationMethod =
              io.grpc.MethodDescriptor.<AddFavoriteLocationRequest, AddFavoriteLocationResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.cabs.v1.CabsBookingService", "addFavoriteLocation"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  AddFavoriteLocationRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  AddFavoriteLocationResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getAddFavoriteLocationMethod;
  }

  /**
   * Cached descriptor for getUserFavoriteLocations; null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<GetUserFavoriteLocationsRequest,
      GetUserFavoriteLocationsResponse> getGetUserFavoriteLocationsMethod;

  /**
   * Lazy getter for the getUserFavoriteLocations descriptor.
   */
  public static io.grpc.MethodDescriptor<GetUserFavoriteLocationsRequest,
      GetUserFavoriteLocationsResponse> getGetUserFavoriteLocationsMethod() {
    io.grpc.MethodDescriptor<GetUserFavoriteLocationsRequest, GetUserFavoriteLocationsResponse> getGetUserFavoriteLocationsMethod;
    if ((getGetUserFavoriteLocationsMethod = CabsBookingServiceGrpc.getGetUserFavoriteLocationsMethod) == null) {
      synchronized (CabsBookingServiceGrpc.class) {
        if ((getGetUserFavoriteLocationsMethod = CabsBookingServiceGrpc.getGetUserFavoriteLocationsMethod) == null) {
          // Unlike getUserRecentLocations, this call takes a dedicated
          // GetUserFavoriteLocationsRequest, though both answer with
          // GetUserFavoriteLocationsResponse.
          CabsBookingServiceGrpc.getGetUserFavoriteLocationsMethod = getGetUserFavoriteLocationsMethod =
              io.grpc.MethodDescriptor.<GetUserFavoriteLocationsRequest, GetUserFavoriteLocationsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.cabs.v1.CabsBookingService", "getUserFavoriteLocations"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetUserFavoriteLocationsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetUserFavoriteLocationsResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getGetUserFavoriteLocationsMethod;
  }

  /**
   * Cached descriptor for deleteFavoriteLocation; null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<DeleteFavoriteLocationRequest,
      DeleteFavoriteLocationResponse> getDeleteFavoriteLocationMethod;

  /**
   * Lazy getter for the deleteFavoriteLocation descriptor.
   */
  public static io.grpc.MethodDescriptor<DeleteFavoriteLocationRequest,
      DeleteFavoriteLocationResponse> getDeleteFavoriteLocationMethod() {
    io.grpc.MethodDescriptor<DeleteFavoriteLocationRequest, DeleteFavoriteLocationResponse> getDeleteFavoriteLocationMethod;
    if ((getDeleteFavoriteLocationMethod = CabsBookingServiceGrpc.getDeleteFavoriteLocationMethod) == null) {
      synchronized (CabsBookingServiceGrpc.class) {
        if ((getDeleteFavoriteLocationMethod = CabsBookingServiceGrpc.getDeleteFavoriteLocationMethod) == null) {
          // Builds the unary descriptor named deleteFavoriteLocation with its dedicated request
          // and response marshallers.
          CabsBookingServiceGrpc.getDeleteFavoriteLocationMethod = getDeleteFavoriteLocationMethod =
              io.grpc.MethodDescriptor.<DeleteFavoriteLocationRequest, DeleteFavoriteLocationResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.cabs.v1.CabsBookingService", "deleteFavoriteLocation"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  DeleteFavoriteLocationRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  DeleteFavoriteLocationResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getDeleteFavoriteLocationMethod;
  }

  /**
   * Cached descriptor for sendSosSignal; null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<GetBookingDetailsRequest,
      SendSosSignalResponse> getSendSosSignalMethod;

  /**
   * Lazy getter for the sendSosSignal descriptor, typed GetBookingDetailsRequest to
   * SendSosSignalResponse.
   */
  public static io.grpc.MethodDescriptor<GetBookingDetailsRequest,
      SendSosSignalResponse> getSendSosSignalMethod() {
    io.grpc.MethodDescriptor<GetBookingDetailsRequest, SendSosSignalResponse> getSendSosSignalMethod;
    if ((getSendSosSignalMethod = CabsBookingServiceGrpc.getSendSosSignalMethod) == null) {
      synchronized (CabsBookingServiceGrpc.class) {
        if ((getSendSosSignalMethod = CabsBookingServiceGrpc.getSendSosSignalMethod) == null) {
          // The request marshaller parses GetBookingDetailsRequest, the same message
          // getBookingDetails takes, while the response is the dedicated SendSosSignalResponse.
          CabsBookingServiceGrpc.getSendSosSignalMethod = getSendSosSignalMethod =
              io.grpc.MethodDescriptor.<GetBookingDetailsRequest, SendSosSignalResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.cabs.v1.CabsBookingService", "sendSosSignal"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  GetBookingDetailsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  SendSosSignalResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getSendSosSignalMethod;
  }

  /**
   * Cached descriptor for updateBookingStatus; null until first requested.
   */
  private static volatile io.grpc.MethodDescriptor<UpdateBookingStatusRequest,
      ResponseStatus> getUpdateBookingStatusMethod;

  /**
   * Lazy getter for the updateBookingStatus descriptor, the one call whose response type comes
   * from a separate shared message package rather than this service's messages.
   */
  public static io.grpc.MethodDescriptor<UpdateBookingStatusRequest,
      ResponseStatus> getUpdateBookingStatusMethod() {
    io.grpc.MethodDescriptor<UpdateBookingStatusRequest, ResponseStatus> getUpdateBookingStatusMethod;
    if ((getUpdateBookingStatusMethod = CabsBookingServiceGrpc.getUpdateBookingStatusMethod) == null) {
      synchronized (CabsBookingServiceGrpc.class) {
        if ((getUpdateBookingStatusMethod = CabsBookingServiceGrpc.getUpdateBookingStatusMethod) == null) {
          // The response marshaller is built from ResponseStatus's default instance, so the reply
          // is parsed as that general status message instead of a call-specific response.
          CabsBookingServiceGrpc.getUpdateBookingStatusMethod = getUpdateBookingStatusMethod =
              io.grpc.MethodDescriptor.<UpdateBookingStatusRequest, ResponseStatus>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.torverio.cabs.v1.CabsBookingService", "updateBookingStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  UpdateBookingStatusRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  ResponseStatus.getDefaultInstance()))
              .build();
        }
      }
    }
    return getUpdateBookingStatusMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static CabsBookingServiceStub newStub(io.grpc.Channel channel) {
    // The anonymous factory is how AbstractStub obtains the first stub while the stub's
    // constructor stays private.
    io.grpc.stub.AbstractStub.StubFactory<CabsBookingServiceStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CabsBookingServiceStub>() {
        // Called by AbstractStub with the channel and the call options it chose.
        @java.lang.Override
        public CabsBookingServiceStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          // Wraps the pair in a new async stub; copies made later with the with-methods go through
          // build instead.
          return new CabsBookingServiceStub(channel, callOptions);
        }
      };
    // Creates the stub with default CallOptions; deadlines, executors or credentials are added
    // afterwards with the with-methods, each returning a new stub.
    return CabsBookingServiceStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static CabsBookingServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Factory for the blocking variant, built the same way as the async one.
    io.grpc.stub.AbstractStub.StubFactory<CabsBookingServiceBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CabsBookingServiceBlockingStub>() {
        // Called by AbstractStub with the channel and the initial call options.
        @java.lang.Override
        public CabsBookingServiceBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          // Uses the blocking stub's private constructor.
          return new CabsBookingServiceBlockingStub(channel, callOptions);
        }
      };
    // Blocking stub with default CallOptions; without a deadline added through withDeadlineAfter,
    // a blocking call can wait indefinitely for the server.
    return CabsBookingServiceBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static CabsBookingServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Factory for the future variant, built the same way as the other two.
    io.grpc.stub.AbstractStub.StubFactory<CabsBookingServiceFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<CabsBookingServiceFutureStub>() {
        // Called by AbstractStub with the channel and the initial call options.
        @java.lang.Override
        public CabsBookingServiceFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          // Uses the future stub's private constructor.
          return new CabsBookingServiceFutureStub(channel, callOptions);
        }
      };
    // Future stub with default CallOptions; its methods return immediately with a
    // ListenableFuture.
    return CabsBookingServiceFutureStub.newStub(factory, channel);
  }

  /**
   * Server base class: subclass it and override the calls to serve. The bodies here close the call
   * with UNIMPLEMENTED status and ignore the request. An override must finish each call through
   * the observer exactly once, either onNext followed by onCompleted, or onError.
   */
  public static abstract class CabsBookingServiceImplBase {

    /**
     * <pre>
     * Get current active booking for a given user
     * </pre>
     */
    public void getUserCurrentBooking(Empty request,
        io.grpc.stub.StreamObserver<GetUserCurrentBookingResponse> responseObserver) {
      // Default reply: ends the call with UNIMPLEMENTED through responseObserver; the Empty
      // request has nothing to read.
      asyncUnimplementedUnaryCall(getGetUserCurrentBookingMethod(), responseObserver);
    }

    /**
     * <pre>
     * Creates a new booking for User
     * </pre>
     */
    public void createUserBooking(CreateUserBookingRequest request,
        io.grpc.stub.StreamObserver<CreateUserBookingResponse> responseObserver) {
      // Default reply for createUserBooking: UNIMPLEMENTED status, nothing sent with onNext, the
      // request left unread.
      asyncUnimplementedUnaryCall(getCreateUserBookingMethod(), responseObserver);
    }

    /**
     * <pre>
     * Abort the given booking
     * </pre>
     */
    public void abortUserBooking(AbortUserBookingRequest request,
        io.grpc.stub.StreamObserver<AbortUserBookingResponse> responseObserver) {
      // Default for abortUserBooking; an override replaces this with its own
      // AbortUserBookingResponse or an error status.
      asyncUnimplementedUnaryCall(getAbortUserBookingMethod(), responseObserver);
    }

    /**
     * <pre>
     * Update the current users booking
     * </pre>
     */
    public void updateUserBooking(UpdateUserBookingRequest request,
        io.grpc.stub.StreamObserver<UpdateUserBookingResponse> responseObserver) {
      // Default for updateUserBooking: the client sees UNIMPLEMENTED until a subclass overrides
      // it.
      asyncUnimplementedUnaryCall(getUpdateUserBookingMethod(), responseObserver);
    }

    /**
     * <pre>
     * Get the booking cancellation reasons
     * </pre>
     */
    public void getBookingCancellationReasons(GetBookingCancellationReasonsRequest request,
        io.grpc.stub.StreamObserver<GetBookingCancellationReasonsResponse> responseObserver) {
      // Default for getBookingCancellationReasons; the descriptor passed supplies the method name
      // carried in the UNIMPLEMENTED status description.
      asyncUnimplementedUnaryCall(getGetBookingCancellationReasonsMethod(), responseObserver);
    }

    /**
     * <pre>
     * Cancel the given booking
     * </pre>
     */
    public void cancelBooking(CancelBookingRequest request,
        io.grpc.stub.StreamObserver<CancelBookingResponse> responseObserver) {
      // Default for cancelBooking: UNIMPLEMENTED, separate from cancelBookingScanner, which has
      // its own default.
      asyncUnimplementedUnaryCall(getCancelBookingMethod(), responseObserver);
    }

    /**
     * <pre>
     * Returns booking details
     * </pre>
     */
    public void getBookingDetails(GetBookingDetailsRequest request,
        io.grpc.stub.StreamObserver<GetBookingDetailsResponse> responseObserver) {
      // Default for getBookingDetails; an override answers with a GetBookingDetailsResponse
      // through onNext and then onCompleted.
      asyncUnimplementedUnaryCall(getGetBookingDetailsMethod(), responseObserver);
    }

    /**
     * <pre>
     * Schedule booking
     * </pre>
     */
    public void scheduleBooking(ScheduleBookingRequest request,
        io.grpc.stub.StreamObserver<ScheduleBookingResponse> responseObserver) {
      // Default for scheduleBooking: UNIMPLEMENTED status sent through the observer.
      asyncUnimplementedUnaryCall(getScheduleBookingMethod(), responseObserver);
    }

    /**
     * <pre>
     * Get recent locations for the given user
     * </pre>
     */
    public void getUserRecentLocations(Empty request,
        io.grpc.stub.StreamObserver<GetUserFavoriteLocationsResponse> responseObserver) {
      // Default for getUserRecentLocations: the client, which expects a
      // GetUserFavoriteLocationsResponse, gets UNIMPLEMENTED instead.
      asyncUnimplementedUnaryCall(getGetUserRecentLocationsMethod(), responseObserver);
    }

    /**
     * <pre>
     * Get previous bookings for the given user
     * </pre>
     */
    public void getUserBookingHistory(GetUserBookingHistoryRequest request,
        io.grpc.stub.StreamObserver<GetUserBookingHistoryResponse> responseObserver) {
      // Default for getUserBookingHistory: UNIMPLEMENTED until overridden.
      asyncUnimplementedUnaryCall(getGetUserBookingHistoryMethod(), responseObserver);
    }

    /**
     * <pre>
     * Get the user's scanner booking
     * </pre>
     */
    public void getUserBookingScanner(Empty request,
        io.grpc.stub.StreamObserver<ScheduleBookingResponse> responseObserver) {
      // Default for getUserBookingScanner; the reply type is ScheduleBookingResponse, shared with
      // three other calls.
      asyncUnimplementedUnaryCall(getGetUserBookingScannerMethod(), responseObserver);
    }

    /**
     * <pre>
     * Create a new scanner booking
     * </pre>
     */
    public void createBookingScanner(ScheduleBookingRequest request,
        io.grpc.stub.StreamObserver<ScheduleBookingResponse> responseObserver) {
      // Default for createBookingScanner. Although its types match scheduleBooking, it is a
      // separate override with its own handler id.
      asyncUnimplementedUnaryCall(getCreateBookingScannerMethod(), responseObserver);
    }

    /**
     * <pre>
     * Cancel a scanner booking
     * </pre>
     */
    public void cancelBookingScanner(CancelBookingScannerRequest request,
        io.grpc.stub.StreamObserver<CancelBookingScannerResponse> responseObserver) {
      // Default for cancelBookingScanner: UNIMPLEMENTED status.
      asyncUnimplementedUnaryCall(getCancelBookingScannerMethod(), responseObserver);
    }

    /**
     * <pre>
     * Get the current scheduled booking
     * </pre>
     */
    public void getUserScheduledBooking(Empty request,
        io.grpc.stub.StreamObserver<ScheduleBookingResponse> responseObserver) {
      // Default for getUserScheduledBooking: UNIMPLEMENTED, with the Empty request ignored.
      asyncUnimplementedUnaryCall(getGetUserScheduledBookingMethod(), responseObserver);
    }

    /**
     * <pre>
     * Update the current users favorite location
     * </pre>
     */
    public void updateFavoriteLocation(AddFavoriteLocationRequest request,
        io.grpc.stub.StreamObserver<AddFavoriteLocationResponse> responseObserver) {
      // Default for updateFavoriteLocation; it is dispatched separately from addFavoriteLocation
      // despite the shared message types.
      asyncUnimplementedUnaryCall(getUpdateFavoriteLocationMethod(), responseObserver);
    }

    /**
     * <pre>
     * Create a new favorite location
     * </pre>
     */
    public void addFavoriteLocation(AddFavoriteLocationRequest request,
        io.grpc.stub.StreamObserver<AddFavoriteLocationResponse> responseObserver) {
      // Default for addFavoriteLocation: UNIMPLEMENTED until overridden.
      asyncUnimplementedUnaryCall(getAddFavoriteLocationMethod(), responseObserver);
    }

    /**
     * <pre>
     * Get the user's favorite locations
     * </pre>
     */
    public void getUserFavoriteLocations(GetUserFavoriteLocationsRequest request,
        io.grpc.stub.StreamObserver<GetUserFavoriteLocationsResponse> responseObserver) {
      // Default for getUserFavoriteLocations: UNIMPLEMENTED status.
      asyncUnimplementedUnaryCall(getGetUserFavoriteLocationsMethod(), responseObserver);
    }

    /**
     * <pre>
     * Delete an existing favorite location
     * </pre>
     */
    public void deleteFavoriteLocation(DeleteFavoriteLocationRequest request,
        io.grpc.stub.StreamObserver<DeleteFavoriteLocationResponse> responseObserver) {
      // Default for deleteFavoriteLocation: UNIMPLEMENTED status.
      asyncUnimplementedUnaryCall(getDeleteFavoriteLocationMethod(), responseObserver);
    }

    /**
     * <pre>
     * Send an SOS signal
     * </pre>
     */
    public void sendSosSignal(GetBookingDetailsRequest request,
        io.grpc.stub.StreamObserver<SendSosSignalResponse> responseObserver) {
      // Default for sendSosSignal; the request arrives as a GetBookingDetailsRequest.
      asyncUnimplementedUnaryCall(getSendSosSignalMethod(), responseObserver);
    }

    /**
     * <pre>
     * Service call for changing a bookings status
     * </pre>
     */
    public void updateBookingStatus(UpdateBookingStatusRequest request,
        io.grpc.stub.StreamObserver<ResponseStatus> responseObserver) {
      // Default for updateBookingStatus; an override replies with a ResponseStatus message.
      asyncUnimplementedUnaryCall(getUpdateBookingStatusMethod(), responseObserver);
    }

    /**
     * Builds the routing table for this instance. It is final, so subclasses change behaviour only
     * by overriding the call methods, never the method-to-handler mapping.
     */
    public final io.grpc.ServerServiceDefinition bindService() {
      // Registers twenty methods. Each pairs a shared descriptor with an asyncUnaryCall handler
      // wrapping a MethodHandlers that holds this instance and a method id. The id must be the one
      // whose case in invoke calls the matching override: for example METHODID_CANCEL_BOOKING (5)
      // makes invoke call cancelBooking. The registration order differs from the id order, which
      // is harmless because dispatch is by id. When built, the definition is checked against
      // getServiceDescriptor, so a descriptor without a handler, or a handler without a descriptor
      // entry, raises an exception.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetUserCurrentBookingMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Empty,
                GetUserCurrentBookingResponse>(
                  this, METHODID_GET_USER_CURRENT_BOOKING)))
          .addMethod(
            getCreateUserBookingMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                CreateUserBookingRequest,
                CreateUserBookingResponse>(
                  this, METHODID_CREATE_USER_BOOKING)))
          .addMethod(
            getAbortUserBookingMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                AbortUserBookingRequest,
                AbortUserBookingResponse>(
                  this, METHODID_ABORT_USER_BOOKING)))
          .addMethod(
            getUpdateUserBookingMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                UpdateUserBookingRequest,
                UpdateUserBookingResponse>(
                  this, METHODID_UPDATE_USER_BOOKING)))
          .addMethod(
            getGetBookingCancellationReasonsMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                GetBookingCancellationReasonsRequest,
                GetBookingCancellationReasonsResponse>(
                  this, METHODID_GET_BOOKING_CANCELLATION_REASONS)))
          .addMethod(
            getCancelBookingMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                CancelBookingRequest,
                CancelBookingResponse>(
                  this, METHODID_CANCEL_BOOKING)))
          .addMethod(
            getGetBookingDetailsMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                GetBookingDetailsRequest,
                GetBookingDetailsResponse>(
                  this, METHODID_GET_BOOKING_DETAILS)))
          .addMethod(
            getScheduleBookingMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                ScheduleBookingRequest,
                ScheduleBookingResponse>(
                  this, METHODID_SCHEDULE_BOOKING)))
          .addMethod(
            getGetUserScheduledBookingMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Empty,
                ScheduleBookingResponse>(
                  this, METHODID_GET_USER_SCHEDULED_BOOKING)))
          .addMethod(
            getCreateBookingScannerMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                ScheduleBookingRequest,
                ScheduleBookingResponse>(
                  this, METHODID_CREATE_BOOKING_SCANNER)))
          .addMethod(
            getGetUserBookingScannerMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Empty,
                ScheduleBookingResponse>(
                  this, METHODID_GET_USER_BOOKING_SCANNER)))
          .addMethod(
            getCancelBookingScannerMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                CancelBookingScannerRequest,
                CancelBookingScannerResponse>(
                  this, METHODID_CANCEL_BOOKING_SCANNER)))
          .addMethod(
            getUpdateBookingStatusMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                UpdateBookingStatusRequest,
                ResponseStatus>(
                  this, METHODID_UPDATE_BOOKING_STATUS)))
          .addMethod(
            getGetUserBookingHistoryMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                GetUserBookingHistoryRequest,
                GetUserBookingHistoryResponse>(
                  this, METHODID_GET_USER_BOOKING_HISTORY)))
          .addMethod(
            getGetUserFavoriteLocationsMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                GetUserFavoriteLocationsRequest,
                GetUserFavoriteLocationsResponse>(
                  this, METHODID_GET_USER_FAVORITE_LOCATIONS)))
          .addMethod(
            getAddFavoriteLocationMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                AddFavoriteLocationRequest,
                AddFavoriteLocationResponse>(
                  this, METHODID_ADD_FAVORITE_LOCATION)))
          .addMethod(
            getUpdateFavoriteLocationMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                AddFavoriteLocationRequest,
                AddFavoriteLocationResponse>(
                  this, METHODID_UPDATE_FAVORITE_LOCATION)))
          .addMethod(
            getGetUserRecentLocationsMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Empty,
                GetUserFavoriteLocationsResponse>(
                  this, METHODID_GET_USER_RECENT_LOCATIONS)))
          .addMethod(
            getDeleteFavoriteLocationMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                DeleteFavoriteLocationRequest,
                DeleteFavoriteLocationResponse>(
                  this, METHODID_DELETE_FAVORITE_LOCATION)))
          .addMethod(
            getSendSosSignalMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                GetBookingDetailsRequest,
                SendSosSignalResponse>(
                  this, METHODID_SEND_SOS_SIGNAL)))
          .build();
    }
  }

  /**
   * Async client stub: each call returns at once, and the outcome arrives later on the caller's
   * StreamObserver.
   */
  public static final class CabsBookingServiceStub extends io.grpc.stub.AbstractAsyncStub<CabsBookingServiceStub> {
    /**
     * Private, so instances come only from newStub or from build when options change.
     */
    private CabsBookingServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // AbstractAsyncStub keeps the channel and options returned by getChannel and getCallOptions.
      super(channel, callOptions);
    }

    /**
     * Called by the with-methods of AbstractStub to make a copy carrying new CallOptions; the
     * original stub is not changed.
     */
    @java.lang.Override
    protected CabsBookingServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Same channel, new options; the stub type is preserved so chained with-calls keep returning
      // this class.
      return new CabsBookingServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * Get current active booking for a given user
     * </pre>
     */
    public void getUserCurrentBooking(Empty request,
        io.grpc.stub.StreamObserver<GetUserCurrentBookingResponse> responseObserver) {
      // Starts a fresh ClientCall with this stub's options, sends the request and half-closes.
      // onNext, then onCompleted or onError, are delivered to responseObserver, possibly on
      // another thread.
      asyncUnaryCall(
          getChannel().newCall(getGetUserCurrentBookingMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Creates a new booking for User
     * </pre>
     */
    public void createUserBooking(CreateUserBookingRequest request,
        io.grpc.stub.StreamObserver<CreateUserBookingResponse> responseObserver) {
      // Non-blocking createUserBooking: the return happens before the server answers, and failures
      // arrive through onError with the call's status.
      asyncUnaryCall(
          getChannel().newCall(getCreateUserBookingMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Abort the given booking
     * </pre>
     */
    public void abortUserBooking(AbortUserBookingRequest request,
        io.grpc.stub.StreamObserver<AbortUserBookingResponse> responseObserver) {
      // Non-blocking abortUserBooking on a new ClientCall; each invocation opens its own call,
      // even when reusing the same stub.
      asyncUnaryCall(
          getChannel().newCall(getAbortUserBookingMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Update the current users booking
     * </pre>
     */
    public void updateUserBooking(UpdateUserBookingRequest request,
        io.grpc.stub.StreamObserver<UpdateUserBookingResponse> responseObserver) {
      // Non-blocking updateUserBooking; the deadline, if any, comes from this stub's CallOptions.
      asyncUnaryCall(
          getChannel().newCall(getUpdateUserBookingMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Get the booking cancellation reasons
     * </pre>
     */
    public void getBookingCancellationReasons(GetBookingCancellationReasonsRequest request,
        io.grpc.stub.StreamObserver<GetBookingCancellationReasonsResponse> responseObserver) {
      // Non-blocking getBookingCancellationReasons; the reply arrives as a single onNext followed
      // by onCompleted.
      asyncUnaryCall(
          getChannel().newCall(getGetBookingCancellationReasonsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Cancel the given booking
     * </pre>
     */
    public void cancelBooking(CancelBookingRequest request,
        io.grpc.stub.StreamObserver<CancelBookingResponse> responseObserver) {
      // Non-blocking cancelBooking through the shared cancelBooking descriptor.
      asyncUnaryCall(
          getChannel().newCall(getCancelBookingMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Returns booking details
     * </pre>
     */
    public void getBookingDetails(GetBookingDetailsRequest request,
        io.grpc.stub.StreamObserver<GetBookingDetailsResponse> responseObserver) {
      // Non-blocking getBookingDetails; the observer's methods may run on a transport or executor
      // thread rather than the caller's.
      asyncUnaryCall(
          getChannel().newCall(getGetBookingDetailsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Schedule booking
     * </pre>
     */
    public void scheduleBooking(ScheduleBookingRequest request,
        io.grpc.stub.StreamObserver<ScheduleBookingResponse> responseObserver) {
      // Non-blocking scheduleBooking.
      asyncUnaryCall(
          getChannel().newCall(getScheduleBookingMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Get recent locations for the given user
     * </pre>
     */
    public void getUserRecentLocations(Empty request,
        io.grpc.stub.StreamObserver<GetUserFavoriteLocationsResponse> responseObserver) {
      // Non-blocking getUserRecentLocations; the Empty request still has to be supplied, for
      // example Empty.getDefaultInstance().
      asyncUnaryCall(
          getChannel().newCall(getGetUserRecentLocationsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Get previous bookings for the given user
     * </pre>
     */
    public void getUserBookingHistory(GetUserBookingHistoryRequest request,
        io.grpc.stub.StreamObserver<GetUserBookingHistoryResponse> responseObserver) {
      // Non-blocking getUserBookingHistory.
      asyncUnaryCall(
          getChannel().newCall(getGetUserBookingHistoryMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Get the user's scanner booking
     * </pre>
     */
    public void getUserBookingScanner(Empty request,
        io.grpc.stub.StreamObserver<ScheduleBookingResponse> responseObserver) {
      // Non-blocking getUserBookingScanner with an Empty request.
      asyncUnaryCall(
          getChannel().newCall(getGetUserBookingScannerMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Create a new scanner booking
     * </pre>
     */
    public void createBookingScanner(ScheduleBookingRequest request,
        io.grpc.stub.StreamObserver<ScheduleBookingResponse> responseObserver) {
      // Non-blocking createBookingScanner; it sends the same request type as scheduleBooking but
      // to the createBookingScanner method name.
      asyncUnaryCall(
          getChannel().newCall(getCreateBookingScannerMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Cancel a scanner booking
     * </pre>
     */
    public void cancelBookingScanner(CancelBookingScannerRequest request,
        io.grpc.stub.StreamObserver<CancelBookingScannerResponse> responseObserver) {
      // Non-blocking cancelBookingScanner.
      asyncUnaryCall(
          getChannel().newCall(getCancelBookingScannerMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Get the current scheduled booking
     * </pre>
     */
    public void getUserScheduledBooking(Empty request,
        io.grpc.stub.StreamObserver<ScheduleBookingResponse> responseObserver) {
      // Non-blocking getUserScheduledBooking with an Empty request.
      asyncUnaryCall(
          getChannel().newCall(getGetUserScheduledBookingMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Update the current users favorite location
     * </pre>
     */
    public void updateFavoriteLocation(AddFavoriteLocationRequest request,
        io.grpc.stub.StreamObserver<AddFavoriteLocationResponse> responseObserver) {
      // Non-blocking updateFavoriteLocation, routed by its own descriptor even though its messages
      // match addFavoriteLocation.
      asyncUnaryCall(
          getChannel().newCall(getUpdateFavoriteLocationMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Create a new favorite location
     * </pre>
     */
    public void addFavoriteLocation(AddFavoriteLocationRequest request,
        io.grpc.stub.StreamObserver<AddFavoriteLocationResponse> responseObserver) {
      // Non-blocking addFavoriteLocation.
      asyncUnaryCall(
          getChannel().newCall(getAddFavoriteLocationMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Get the user's favorite locations
     * </pre>
     */
    public void getUserFavoriteLocations(GetUserFavoriteLocationsRequest request,
        io.grpc.stub.StreamObserver<GetUserFavoriteLocationsResponse> responseObserver) {
      // Non-blocking getUserFavoriteLocations.
      asyncUnaryCall(
          getChannel().newCall(getGetUserFavoriteLocationsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Delete an existing favorite location
     * </pre>
     */
    public void deleteFavoriteLocation(DeleteFavoriteLocationRequest request,
        io.grpc.stub.StreamObserver<DeleteFavoriteLocationResponse> responseObserver) {
      // Non-blocking deleteFavoriteLocation.
      asyncUnaryCall(
          getChannel().newCall(getDeleteFavoriteLocationMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Send an SOS signal
     * </pre>
     */
    public void sendSosSignal(GetBookingDetailsRequest request,
        io.grpc.stub.StreamObserver<SendSosSignalResponse> responseObserver) {
      // Non-blocking sendSosSignal; the request is a GetBookingDetailsRequest.
      asyncUnaryCall(
          getChannel().newCall(getSendSosSignalMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Service call for changing a bookings status
     * </pre>
     */
    public void updateBookingStatus(UpdateBookingStatusRequest request,
        io.grpc.stub.StreamObserver<ResponseStatus> responseObserver) {
      // Non-blocking updateBookingStatus; success delivers a ResponseStatus message to onNext.
      asyncUnaryCall(
          getChannel().newCall(getUpdateBookingStatusMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub: each call holds the calling thread until the single response arrives and
   * returns it, or throws StatusRuntimeException when the call ends with a non-OK status.
   */
  public static final class CabsBookingServiceBlockingStub extends io.grpc.stub.AbstractBlockingStub<CabsBookingServiceBlockingStub> {
    /**
     * Private, so instances come only from newBlockingStub or from build.
     */
    private CabsBookingServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // The superclass keeps the channel and options used by every call below.
      super(channel, callOptions);
    }

    /**
     * Copy-on-change: the with-methods use this to return a new blocking stub carrying the updated
     * options.
     */
    @java.lang.Override
    protected CabsBookingServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Keeps the channel and substitutes the new CallOptions.
      return new CabsBookingServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * Get current active booking for a given user
     * </pre>
     */
    public GetUserCurrentBookingResponse getUserCurrentBooking(Empty request) {
      // Waits for the server's GetUserCurrentBookingResponse; an error status surfaces as a
      // StatusRuntimeException.
      return blockingUnaryCall(
          getChannel(), getGetUserCurrentBookingMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Creates a new booking for User
     * </pre>
     */
    public CreateUserBookingResponse createUserBooking(CreateUserBookingRequest request) {
      // Blocks until createUserBooking returns or fails; set a deadline on the stub to bound the
      // wait.
      return blockingUnaryCall(
          getChannel(), getCreateUserBookingMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Abort the given booking
     * </pre>
     */
    public AbortUserBookingResponse abortUserBooking(AbortUserBookingRequest request) {
      // Blocks for abortUserBooking's response on the calling thread.
      return blockingUnaryCall(
          getChannel(), getAbortUserBookingMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Update the current users booking
     * </pre>
     */
    public UpdateUserBookingResponse updateUserBooking(UpdateUserBookingRequest request) {
      // Blocks for updateUserBooking's response.
      return blockingUnaryCall(
          getChannel(), getUpdateUserBookingMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Get the booking cancellation reasons
     * </pre>
     */
    public GetBookingCancellationReasonsResponse getBookingCancellationReasons(GetBookingCancellationReasonsRequest request) {
      // Blocks for getBookingCancellationReasons's response.
      return blockingUnaryCall(
          getChannel(), getGetBookingCancellationReasonsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Cancel the given booking
     * </pre>
     */
    public CancelBookingResponse cancelBooking(CancelBookingRequest request) {
      // Blocks for cancelBooking's response; the call opens and closes within this method.
      return blockingUnaryCall(
          getChannel(), getCancelBookingMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Returns booking details
     * </pre>
     */
    public GetBookingDetailsResponse getBookingDetails(GetBookingDetailsRequest request) {
      // Blocks for getBookingDetails's response.
      return blockingUnaryCall(
          getChannel(), getGetBookingDetailsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Schedule booking
     * </pre>
     */
    public ScheduleBookingResponse scheduleBooking(ScheduleBookingRequest request) {
      // Blocks for scheduleBooking's response.
      return blockingUnaryCall(
          getChannel(), getScheduleBookingMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Get recent locations for the given user
     * </pre>
     */
    public GetUserFavoriteLocationsResponse getUserRecentLocations(Empty request) {
      // Blocks for getUserRecentLocations and returns a GetUserFavoriteLocationsResponse.
      return blockingUnaryCall(
          getChannel(), getGetUserRecentLocationsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Get previous bookings for the given user
     * </pre>
     */
    public GetUserBookingHistoryResponse getUserBookingHistory(GetUserBookingHistoryRequest request) {
      // Blocks for getUserBookingHistory's response.
      return blockingUnaryCall(
          getChannel(), getGetUserBookingHistoryMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Get the user's scanner booking
     * </pre>
     */
    public ScheduleBookingResponse getUserBookingScanner(Empty request) {
      // Blocks for getUserBookingScanner and returns a ScheduleBookingResponse.
      return blockingUnaryCall(
          getChannel(), getGetUserBookingScannerMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Create a new scanner booking
     * </pre>
     */
    public ScheduleBookingResponse createBookingScanner(ScheduleBookingRequest request) {
      // Blocks for createBookingScanner's ScheduleBookingResponse.
      return blockingUnaryCall(
          getChannel(), getCreateBookingScannerMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Cancel a scanner booking
     * </pre>
     */
    public CancelBookingScannerResponse cancelBookingScanner(CancelBookingScannerRequest request) {
      // Blocks for cancelBookingScanner's response.
      return blockingUnaryCall(
          getChannel(), getCancelBookingScannerMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Get the current scheduled booking
     * </pre>
     */
    public ScheduleBookingResponse getUserScheduledBooking(Empty request) {
      // Blocks for getUserScheduledBooking's ScheduleBookingResponse.
      return blockingUnaryCall(
          getChannel(), getGetUserScheduledBookingMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Update the current users favorite location
     * </pre>
     */
    public AddFavoriteLocationResponse updateFavoriteLocation(AddFavoriteLocationRequest request) {
      // Blocks for updateFavoriteLocation and returns an AddFavoriteLocationResponse.
      return blockingUnaryCall(
          getChannel(), getUpdateFavoriteLocationMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Create a new favorite location
     * </pre>
     */
    public AddFavoriteLocationResponse addFavoriteLocation(AddFavoriteLocationRequest request) {
      // Blocks for addFavoriteLocation's response.
      return blockingUnaryCall(
          getChannel(), getAddFavoriteLocationMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Get the user's favorite locations
     * </pre>
     */
    public GetUserFavoriteLocationsResponse getUserFavoriteLocations(GetUserFavoriteLocationsRequest request) {
      // Blocks for getUserFavoriteLocations's response.
      return blockingUnaryCall(
          getChannel(), getGetUserFavoriteLocationsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Delete an existing favorite location
     * </pre>
     */
    public DeleteFavoriteLocationResponse deleteFavoriteLocation(DeleteFavoriteLocationRequest request) {
      // Blocks for deleteFavoriteLocation's response.
      return blockingUnaryCall(
          getChannel(), getDeleteFavoriteLocationMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Send an SOS signal
     * </pre>
     */
    public SendSosSignalResponse sendSosSignal(GetBookingDetailsRequest request) {
      // Blocks for sendSosSignal's SendSosSignalResponse.
      return blockingUnaryCall(
          getChannel(), getSendSosSignalMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Service call for changing a bookings status
     * </pre>
     */
    public ResponseStatus updateBookingStatus(UpdateBookingStatusRequest request) {
      // Blocks for updateBookingStatus and returns the server's ResponseStatus message; a failed
      // RPC throws rather than returning a status object.
      return blockingUnaryCall(
          getChannel(), getUpdateBookingStatusMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future client stub: each call returns a Guava ListenableFuture at once. The future completes
   * with the response, or fails with StatusRuntimeException for a non-OK status, and cancelling it
   * cancels the underlying call.
   */
  public static final class CabsBookingServiceFutureStub extends io.grpc.stub.AbstractFutureStub<CabsBookingServiceFutureStub> {
    /**
     * Private, so instances come only from newFutureStub or from build.
     */
    private CabsBookingServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // The superclass keeps the channel and options for the calls below.
      super(channel, callOptions);
    }

    /**
     * Used by the with-methods to produce a copy with changed CallOptions.
     */
    @java.lang.Override
    protected CabsBookingServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Same channel, new options, same stub type.
      return new CabsBookingServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * Get current active booking for a given user
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<GetUserCurrentBookingResponse> getUserCurrentBooking(
        Empty request) {
      // Starts the call immediately; get on the returned future blocks, while a listener runs when
      // the response or error arrives.
      return futureUnaryCall(
          getChannel().newCall(getGetUserCurrentBookingMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Creates a new booking for User
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<CreateUserBookingResponse> createUserBooking(
        CreateUserBookingRequest request) {
      // Future for createUserBooking; cancelling it before completion cancels the RPC.
      return futureUnaryCall(
          getChannel().newCall(getCreateUserBookingMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Abort the given booking
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<AbortUserBookingResponse> abortUserBooking(
        AbortUserBookingRequest request) {
      // Future for abortUserBooking.
      return futureUnaryCall(
          getChannel().newCall(getAbortUserBookingMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Update the current users booking
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<UpdateUserBookingResponse> updateUserBooking(
        UpdateUserBookingRequest request) {
      // Future for updateUserBooking.
      return futureUnaryCall(
          getChannel().newCall(getUpdateUserBookingMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Get the booking cancellation reasons
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<GetBookingCancellationReasonsResponse> getBookingCancellationReasons(
        GetBookingCancellationReasonsRequest request) {
      // Future for getBookingCancellationReasons.
      return futureUnaryCall(
          getChannel().newCall(getGetBookingCancellationReasonsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Cancel the given booking
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<CancelBookingResponse> cancelBooking(
        CancelBookingRequest request) {
      // Future for cancelBooking.
      return futureUnaryCall(
          getChannel().newCall(getCancelBookingMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Returns booking details
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<GetBookingDetailsResponse> getBookingDetails(
        GetBookingDetailsRequest request) {
      // Future for getBookingDetails.
      return futureUnaryCall(
          getChannel().newCall(getGetBookingDetailsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Schedule booking
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<ScheduleBookingResponse> scheduleBooking(
        ScheduleBookingRequest request) {
      // Future for scheduleBooking.
      return futureUnaryCall(
          getChannel().newCall(getScheduleBookingMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Get recent locations for the given user
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<GetUserFavoriteLocationsResponse> getUserRecentLocations(
        Empty request) {
      // Future for getUserRecentLocations, completing with a GetUserFavoriteLocationsResponse.
      return futureUnaryCall(
          getChannel().newCall(getGetUserRecentLocationsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Get previous bookings for the given user
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<GetUserBookingHistoryResponse> getUserBookingHistory(
        GetUserBookingHistoryRequest request) {
      // Future for getUserBookingHistory.
      return futureUnaryCall(
          getChannel().newCall(getGetUserBookingHistoryMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Get the user's scanner booking
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<ScheduleBookingResponse> getUserBookingScanner(
        Empty request) {
      // Future for getUserBookingScanner.
      return futureUnaryCall(
          getChannel().newCall(getGetUserBookingScannerMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Create a new scanner booking
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<ScheduleBookingResponse> createBookingScanner(
        ScheduleBookingRequest request) {
      // Future for createBookingScanner.
      return futureUnaryCall(
          getChannel().newCall(getCreateBookingScannerMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Cancel a scanner booking
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<CancelBookingScannerResponse> cancelBookingScanner(
        CancelBookingScannerRequest request) {
      // Future for cancelBookingScanner.
      return futureUnaryCall(
          getChannel().newCall(getCancelBookingScannerMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Get the current scheduled booking
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<ScheduleBookingResponse> getUserScheduledBooking(
        Empty request) {
      // Future for getUserScheduledBooking.
      return futureUnaryCall(
          getChannel().newCall(getGetUserScheduledBookingMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Update the current users favorite location
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<AddFavoriteLocationResponse> updateFavoriteLocation(
        AddFavoriteLocationRequest request) {
      // Future for updateFavoriteLocation.
      return futureUnaryCall(
          getChannel().newCall(getUpdateFavoriteLocationMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Create a new favorite location
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<AddFavoriteLocationResponse> addFavoriteLocation(
        AddFavoriteLocationRequest request) {
      // Future for addFavoriteLocation.
      return futureUnaryCall(
          getChannel().newCall(getAddFavoriteLocationMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Get the user's favorite locations
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<GetUserFavoriteLocationsResponse> getUserFavoriteLocations(
        GetUserFavoriteLocationsRequest request) {
      // Future for getUserFavoriteLocations.
      return futureUnaryCall(
          getChannel().newCall(getGetUserFavoriteLocationsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Delete an existing favorite location
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<DeleteFavoriteLocationResponse> deleteFavoriteLocation(
        DeleteFavoriteLocationRequest request) {
      // Future for deleteFavoriteLocation.
      return futureUnaryCall(
          getChannel().newCall(getDeleteFavoriteLocationMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Send an SOS signal
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<SendSosSignalResponse> sendSosSignal(
        GetBookingDetailsRequest request) {
      // Future for sendSosSignal.
      return futureUnaryCall(
          getChannel().newCall(getSendSosSignalMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Service call for changing a bookings status
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<ResponseStatus> updateBookingStatus(
        UpdateBookingStatusRequest request) {
      // Future for updateBookingStatus, completing with a ResponseStatus message.
      return futureUnaryCall(
          getChannel().newCall(getUpdateBookingStatusMethod(), getCallOptions()), request);
    }
  }

  /**
   * Handler ids 0 to 19, one per call. They only need to be distinct and to agree between the
   * value passed in bindService and the case label in invoke; they are never sent over the wire.
   */
  private static final int METHODID_GET_USER_CURRENT_BOOKING = 0;
  private static final int METHODID_CREATE_USER_BOOKING = 1;
  private static final int METHODID_ABORT_USER_BOOKING = 2;
  private static final int METHODID_UPDATE_USER_BOOKING = 3;
  private static final int METHODID_GET_BOOKING_CANCELLATION_REASONS = 4;
  private static final int METHODID_CANCEL_BOOKING = 5;
  private static final int METHODID_GET_BOOKING_DETAILS = 6;
  private static final int METHODID_SCHEDULE_BOOKING = 7;
  private static final int METHODID_GET_USER_SCHEDULED_BOOKING = 8;
  private static final int METHODID_CREATE_BOOKING_SCANNER = 9;
  private static final int METHODID_GET_USER_BOOKING_SCANNER = 10;
  private static final int METHODID_CANCEL_BOOKING_SCANNER = 11;
  /**
   * Id 12 sits among the scanner ids here, while updateBookingStatus comes last in the descriptor
   * getters and near the end of the switch; the position does not matter because lookup is by
   * value.
   */
  private static final int METHODID_UPDATE_BOOKING_STATUS = 12;
  private static final int METHODID_GET_USER_BOOKING_HISTORY = 13;
  private static final int METHODID_GET_USER_FAVORITE_LOCATIONS = 14;
  private static final int METHODID_ADD_FAVORITE_LOCATION = 15;
  private static final int METHODID_UPDATE_FAVORITE_LOCATION = 16;
  private static final int METHODID_GET_USER_RECENT_LOCATIONS = 17;
  private static final int METHODID_DELETE_FAVORITE_LOCATION = 18;
  /**
   * Highest id, 19; a new call would take the next free value and need a matching case in invoke.
   */
  private static final int METHODID_SEND_SOS_SIGNAL = 19;

  // Dispatches a server call to the implementation method selected by its method id.
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Base-class instance whose overrides receive the calls routed through this handler.
     */
    private final CabsBookingServiceImplBase serviceImpl;
    /**
     * Fixed at construction; selects which override invoke calls.
     */
    private final int methodId;

    /**
     * One handler object is created per registered method in bindService, all sharing the same
     * serviceImpl.
     */
    MethodHandlers(CabsBookingServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary entry point that gRPC calls with the parsed request. The casts are unchecked but hold
     * because bindService pairs each id with the descriptor of the same request and response
     * types.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Dispatch by id. For example, a handler built with METHODID_SEND_SOS_SIGNAL (19) casts the
      // request to GetBookingDetailsRequest and calls sendSosSignal.
      switch (methodId) {
        case METHODID_GET_USER_CURRENT_BOOKING:
          serviceImpl.getUserCurrentBooking((Empty) request,
              (io.grpc.stub.StreamObserver<GetUserCurrentBookingResponse>) responseObserver);
          break;
        case METHODID_CREATE_USER_BOOKING:
          serviceImpl.createUserBooking((CreateUserBookingRequest) request,
              (io.grpc.stub.StreamObserver<CreateUserBookingResponse>) responseObserver);
          break;
        case METHODID_ABORT_USER_BOOKING:
          serviceImpl.abortUserBooking((AbortUserBookingRequest) request,
              (io.grpc.stub.StreamObserver<AbortUserBookingResponse>) responseObserver);
          break;
        case METHODID_UPDATE_USER_BOOKING:
          serviceImpl.updateUserBooking((UpdateUserBookingRequest) request,
              (io.grpc.stub.StreamObserver<UpdateUserBookingResponse>) responseObserver);
          break;
        case METHODID_GET_BOOKING_CANCELLATION_REASONS:
          serviceImpl.getBookingCancellationReasons((GetBookingCancellationReasonsRequest) request,
              (io.grpc.stub.StreamObserver<GetBookingCancellationReasonsResponse>) responseObserver);
          break;
        case METHODID_CANCEL_BOOKING:
          serviceImpl.cancelBooking((CancelBookingRequest) request,
              (io.grpc.stub.StreamObserver<CancelBookingResponse>) responseObserver);
          break;
        case METHODID_GET_BOOKING_DETAILS:
          serviceImpl.getBookingDetails((GetBookingDetailsRequest) request,
              (io.grpc.stub.StreamObserver<GetBookingDetailsResponse>) responseObserver);
          break;
        case METHODID_SCHEDULE_BOOKING:
          serviceImpl.scheduleBooking((ScheduleBookingRequest) request,
              (io.grpc.stub.StreamObserver<ScheduleBookingResponse>) responseObserver);
          break;
        // The case order follows the method declarations rather than the numeric ids (17 appears
        // before 13 here); a switch on constants is unaffected by the order.
        case METHODID_GET_USER_RECENT_LOCATIONS:
          serviceImpl.getUserRecentLocations((Empty) request,
              (io.grpc.stub.StreamObserver<GetUserFavoriteLocationsResponse>) responseObserver);
          break;
        case METHODID_GET_USER_BOOKING_HISTORY:
          serviceImpl.getUserBookingHistory((GetUserBookingHistoryRequest) request,
              (io.grpc.stub.StreamObserver<GetUserBookingHistoryResponse>) responseObserver);
          break;
        case METHODID_GET_USER_BOOKING_SCANNER:
          serviceImpl.getUserBookingScanner((Empty) request,
              (io.grpc.stub.StreamObserver<ScheduleBookingResponse>) responseObserver);
          break;
        case METHODID_CREATE_BOOKING_SCANNER:
          serviceImpl.createBookingScanner((ScheduleBookingRequest) request,
              (io.grpc.stub.StreamObserver<ScheduleBookingResponse>) responseObserver);
          break;
        case METHODID_CANCEL_BOOKING_SCANNER:
          serviceImpl.cancelBookingScanner((CancelBookingScannerRequest) request,
              (io.grpc.stub.StreamObserver<CancelBookingScannerResponse>) responseObserver);
          break;
        case METHODID_GET_USER_SCHEDULED_BOOKING:
          serviceImpl.getUserScheduledBooking((Empty) request,
              (io.grpc.stub.StreamObserver<ScheduleBookingResponse>) responseObserver);
          break;
        case METHODID_UPDATE_FAVORITE_LOCATION:
          serviceImpl.updateFavoriteLocation((AddFavoriteLocationRequest) request,
              (io.grpc.stub.StreamObserver<AddFavoriteLocationResponse>) responseObserver);
          break;
        case METHODID_ADD_FAVORITE_LOCATION:
          serviceImpl.addFavoriteLocation((AddFavoriteLocationRequest) request,
              (io.grpc.stub.StreamObserver<AddFavoriteLocationResponse>) responseObserver);
          break;
        case METHODID_GET_USER_FAVORITE_LOCATIONS:
          serviceImpl.getUserFavoriteLocations((GetUserFavoriteLocationsRequest) request,
              (io.grpc.stub.StreamObserver<GetUserFavoriteLocationsResponse>) responseObserver);
          break;
        case METHODID_DELETE_FAVORITE_LOCATION:
          serviceImpl.deleteFavoriteLocation((DeleteFavoriteLocationRequest) request,
              (io.grpc.stub.StreamObserver<DeleteFavoriteLocationResponse>) responseObserver);
          break;
        case METHODID_SEND_SOS_SIGNAL:
          serviceImpl.sendSosSignal((GetBookingDetailsRequest) request,
              (io.grpc.stub.StreamObserver<SendSosSignalResponse>) responseObserver);
          break;
        case METHODID_UPDATE_BOOKING_STATUS:
          serviceImpl.updateBookingStatus((UpdateBookingStatusRequest) request,
              (io.grpc.stub.StreamObserver<ResponseStatus>) responseObserver);
          break;
        // Reached only for an id without a case; bindService passes listed ids, so this signals a
        // mismatch between the constants and the switch.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Streaming entry point demanded by the BidiStreamingMethod interface. No call in this service
     * streams, so the switch has no cases and any invocation throws AssertionError.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Cached service descriptor, null until getServiceDescriptor first runs; volatile for the same
   * publication reason as the method descriptor fields.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns the one shared ServiceDescriptor listing all twenty method descriptors. bindService
   * calls it, so the server definition is validated against this method set.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // A single volatile read into a local: the fast path takes no lock once the descriptor exists.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Same class monitor as the method getters; the getters called inside re-enter it, which
      // Java's intrinsic locks allow from the thread already holding them.
      synchronized (CabsBookingServiceGrpc.class) {
        // Re-read under the lock, because another thread may have built the descriptor while this
        // one waited.
        result = serviceDescriptor;
        if (result == null) {
          // Builds the descriptor from SERVICE_NAME and the twenty method descriptors.
          // ServiceDescriptor rejects a method whose full name belongs to a different service, and
          // it rejects duplicate names, so the service literal in each method getter has to match
          // SERVICE_NAME.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .addMethod(getGetUserCurrentBookingMethod())
              .addMethod(getCreateUserBookingMethod())
              .addMethod(getAbortUserBookingMethod())
              .addMethod(getUpdateUserBookingMethod())
              .addMethod(getGetBookingCancellationReasonsMethod())
              .addMethod(getCancelBookingMethod())
              .addMethod(getGetBookingDetailsMethod())
              .addMethod(getScheduleBookingMethod())
              .addMethod(getGetUserScheduledBookingMethod())
              .addMethod(getCreateBookingScannerMethod())
              .addMethod(getGetUserBookingScannerMethod())
              .addMethod(getCancelBookingScannerMethod())
              .addMethod(getUpdateBookingStatusMethod())
              .addMethod(getGetUserBookingHistoryMethod())
              .addMethod(getGetUserFavoriteLocationsMethod())
              .addMethod(getAddFavoriteLocationMethod())
              .addMethod(getUpdateFavoriteLocationMethod())
              .addMethod(getGetUserRecentLocationsMethod())
              .addMethod(getDeleteFavoriteLocationMethod())
              .addMethod(getSendSosSignalMethod())
              .build();
        }
      }
    }
    // Non-null here: either read as already built or assigned just above.
    return result;
  }
}
