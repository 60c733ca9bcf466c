/*
 * Client-side gRPC bindings for three unary calls that use protobuf lite marshalling. Each call's
 * MethodDescriptor is built lazily, only once, and cached in a volatile static field, so every
 * stub shares the same descriptor. newBlockingStub wraps a Channel in a
 * MasterdataServiceBlockingStub. Each stub method fetches its descriptor and passes it, with the
 * stub's channel and call options, to ClientCalls.blockingUnaryCall, which holds the calling
 * thread until the server replies or the call fails.
 */
package com.torbetra.masterdata.proto;

import com.google.protobuf.Empty;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;

public final class MasterdataServiceGrpc {

  /**
   * The class holds only static members, so the constructor is private and never called.
   */
  private MasterdataServiceGrpc() {}

  // Static method descriptors that strictly reflect the proto.
  private static volatile MethodDescriptor<Empty,
      CountryListResponse> getAllCountriesMethod;

  public static MethodDescriptor<Empty,
      CountryListResponse> getAllCountriesMethod() {
    // The volatile field is copied into a local so that the fast path reads it only once and
    // returns that same value.
    MethodDescriptor<Empty, CountryListResponse> getAllCountriesMethod;
    // The unlocked check avoids taking the class lock on every call once the descriptor exists.
    if ((getAllCountriesMethod = MasterdataServiceGrpc.getAllCountriesMethod) == null) {
      synchronized (MasterdataServiceGrpc.class) {
        // This repeats the check under the lock because another thread may have built the
        // descriptor between the first check and getting the lock; without it, two different
        // descriptors could be built.
        if ((getAllCountriesMethod = MasterdataServiceGrpc.getAllCountriesMethod) == null) {
          // The field and the local are set together so the return sees the new value. The
          // volatile write lets other threads see a fully built descriptor. generateFullMethodName
          // joins the service and method names with a slash, and each marshaller uses its
          // message's default instance to parse incoming bytes.
          MasterdataServiceGrpc.getAllCountriesMethod = getAllCountriesMethod =
              MethodDescriptor.<Empty, CountryListResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.torverio.masterdata.v1.TorbetraMasterdataService", "GetAllCountries"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(Empty.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(CountryListResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getAllCountriesMethod;
  }

  /**
   * This descriptor uses the same lazy, double-checked pattern, here for GetHolidayCalendar.
   */
  private static volatile MethodDescriptor<GetHolidayCalendarRequest,
      GetHolidayCalendarResponse> getHolidayCalendarMethod;

  public static MethodDescriptor<GetHolidayCalendarRequest,
      GetHolidayCalendarResponse> getHolidayCalendarMethod() {
    MethodDescriptor<GetHolidayCalendarRequest, GetHolidayCalendarResponse> getHolidayCalendarMethod;
    if ((getHolidayCalendarMethod = MasterdataServiceGrpc.getHolidayCalendarMethod) == null) {
      synchronized (MasterdataServiceGrpc.class) {
        if ((getHolidayCalendarMethod = MasterdataServiceGrpc.getHolidayCalendarMethod) == null) {
          MasterdataServiceGrpc.getHolidayCalendarMethod = getHolidayCalendarMethod =
              MethodDescriptor.<GetHolidayCalendarRequest, GetHolidayCalendarResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.torverio.masterdata.v1.TorbetraMasterdataService", "GetHolidayCalendar"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(GetHolidayCalendarRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(GetHolidayCalendarResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getHolidayCalendarMethod;
  }

  /**
   * This descriptor also follows that pattern. All three descriptors lock on the same class
   * object, so a first build of one can briefly block the first build of another.
   */
  private static volatile MethodDescriptor<PartnerSdkRequest,
      PartnerSdkResponse> getPartnerSdkAttributesMethod;

  public static MethodDescriptor<PartnerSdkRequest,
      PartnerSdkResponse> getPartnerSdkAttributesMethod() {
    MethodDescriptor<PartnerSdkRequest, PartnerSdkResponse> getPartnerSdkAttributesMethod;
    if ((getPartnerSdkAttributesMethod = MasterdataServiceGrpc.getPartnerSdkAttributesMethod) == null) {
      synchronized (MasterdataServiceGrpc.class) {
        if ((getPartnerSdkAttributesMethod = MasterdataServiceGrpc.getPartnerSdkAttributesMethod) == null) {
          MasterdataServiceGrpc.getPartnerSdkAttributesMethod = getPartnerSdkAttributesMethod =
              MethodDescriptor.<PartnerSdkRequest, PartnerSdkResponse>newBuilder()
              .setType(MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "com.torverio.masterdata.v1.TorbetraMasterdataService", "GetPartnerSdkAttributes"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  ProtoLiteUtils.marshaller(PartnerSdkRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  ProtoLiteUtils.marshaller(PartnerSdkResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getPartnerSdkAttributesMethod;
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static MasterdataServiceBlockingStub newBlockingStub(
      Channel channel) {
    // AbstractBlockingStub.newStub calls this factory with the channel and default call options.
    // The anonymous factory is needed because the stub's constructor is private.
    return AbstractBlockingStub.newStub(new AbstractStub.StubFactory<MasterdataServiceBlockingStub>() {
      @Override
      public MasterdataServiceBlockingStub newStub(Channel channel, CallOptions callOptions) {
        return new MasterdataServiceBlockingStub(channel, callOptions);
      }
    }, channel);
  }

  /**
   * A stub to allow clients to do limited synchronous rpc calls to service TorbetraMasterdataService.
   */
  public static final class MasterdataServiceBlockingStub extends AbstractBlockingStub<MasterdataServiceBlockingStub> {
    /**
     * The constructor is private, so stubs come only from newBlockingStub or from build.
     */
    private MasterdataServiceBlockingStub(
        Channel channel, CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * The base class calls build from its with-methods, such as withDeadline, to return a copy
     * that carries changed CallOptions. The original stub stays as it was.
     */
    @Override
    protected MasterdataServiceBlockingStub build(
        Channel channel, CallOptions callOptions) {
      return new MasterdataServiceBlockingStub(channel, callOptions);
    }

    /**
     * Calls the GetAllCountries rpc.
     */
    public CountryListResponse getAllCountries(Empty request) {
      // This waits for the single response. A failed call is thrown as a StatusRuntimeException
      // rather than returned.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getAllCountriesMethod(), getCallOptions(), request);
    }

    /**
     * Calls the GetHolidayCalendar rpc.
     */
    public GetHolidayCalendarResponse getHolidayCalendar(GetHolidayCalendarRequest request) {
      // This goes through the same blocking path, using the holiday-calendar descriptor.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getHolidayCalendarMethod(), getCallOptions(), request);
    }

    /**
     * Calls the GetPartnerSdkAttributes rpc.
     */
    public PartnerSdkResponse getPartnerSdkAttributes(PartnerSdkRequest request) {
      // This goes through the same blocking path, using the partner SDK attributes descriptor.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getPartnerSdkAttributesMethod(), getCallOptions(), request);
    }
  }
}
