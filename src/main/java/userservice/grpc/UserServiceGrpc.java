/*
 * Defines call descriptors and a blocking client stub for a gRPC user service with five unary
 * methods: saving token details, listing traveller profiles, adding or updating a profile, adding
 * a traveller identity and deleting a profile. Each static getter builds its MethodDescriptor on
 * first use, with protobuf-lite marshallers made from the message default instances, and caches it
 * in a volatile field. newBlockingStub wraps a Channel in a UserServiceBlockingStub, whose methods
 * fetch the matching descriptor and make a blocking unary call with the stub's channel and call
 * options.
 */
package userservice.grpc;

import com.torverio.proto.message.ResponseStatus;
import com.torverio.userservices.proto.messages.AccountStatus;
import com.torverio.userservices.proto.messages.DeleteTravellerProfileRequest;
import com.torverio.userservices.proto.messages.GetTravellerProfileListResponse;
import com.torverio.userservices.proto.messages.TokenData;
import com.torverio.userservices.proto.messages.TravellerIdentityRequest;
import com.torverio.userservices.proto.messages.TravellerProfile;
import com.torverio.userservices.proto.messages.TravellerProfileResponse;
import com.google.protobuf.Empty;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;

public final class UserServiceGrpc {
    /**
     * Caches filled on first use, one per RPC; volatile so a descriptor assigned under the class
     * lock is seen fully built by threads that read it without locking.
     */
    private static volatile MethodDescriptor<TokenData, AccountStatus> saveTokenDetailsMethod;
    private static volatile MethodDescriptor<Empty, GetTravellerProfileListResponse> getTravellerProfileListMethod;
    private static volatile MethodDescriptor<TravellerProfile, TravellerProfileResponse> addOrUpdateTravellerProfileMethod;
    private static volatile MethodDescriptor<TravellerIdentityRequest, TravellerProfileResponse> addTravellerIdentityMethod;
    private static volatile MethodDescriptor<DeleteTravellerProfileRequest, ResponseStatus> deleteTravellerProfileMethod;

    private UserServiceGrpc() {
    }

    /**
     * Uses double-checked locking: the volatile field is read once into a local, and only if that
     * is null does the thread lock on the class and check again, so concurrent first callers build
     * one descriptor and later calls take no lock. The other four getters repeat this pattern.
     */
    public static MethodDescriptor<TokenData, AccountStatus> getSaveTokenDetailsMethod() {
        MethodDescriptor<TokenData, AccountStatus> saveTokenDetailsMethod2 = saveTokenDetailsMethod;
        if (saveTokenDetailsMethod2 == null) {
            synchronized (UserServiceGrpc.class) {
                // Re-read inside the lock because another thread may have built and published the
                // descriptor while this one waited.
                saveTokenDetailsMethod2 = saveTokenDetailsMethod;
                if (saveTokenDetailsMethod2 == null) {
                    MethodDescriptor.Builder newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.setType(MethodDescriptor.MethodType.UNARY);
                    // generateFullMethodName joins the service and method names with a slash,
                    // giving the service name followed by /SaveTokenDetails; the server must
                    // expose the same path, or the call fails with an UNIMPLEMENTED status.
                    newBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.torverio.userservice.v1.UserService", "SaveTokenDetails"));
                    // Allows RPCs of this method to be sampled into gRPC's local tracing store.
                    newBuilder.setSampledToLocalTracing(true);
                    // The default instances give ProtoLiteUtils the parser and type for each
                    // message, so the request and response types must match the descriptor's type
                    // parameters.
                    newBuilder.setRequestMarshaller(ProtoLiteUtils.marshaller(TokenData.getDefaultInstance()));
                    newBuilder.setResponseMarshaller(ProtoLiteUtils.marshaller(AccountStatus.getDefaultInstance()));
                    saveTokenDetailsMethod2 = newBuilder.build();
                    // Published to the volatile field only after build, so readers never see a
                    // partly configured descriptor.
                    saveTokenDetailsMethod = saveTokenDetailsMethod2;
                }
            }
        }
        return saveTokenDetailsMethod2;
    }

    /**
     * The request is google.protobuf.Empty, so this call sends no fields.
     */
    public static MethodDescriptor<Empty, GetTravellerProfileListResponse> getGetTravellerProfileListMethod() {
        MethodDescriptor<Empty, GetTravellerProfileListResponse> getTravellerProfileListMethod2 = getTravellerProfileListMethod;
        if (getTravellerProfileListMethod2 == null) {
            synchronized (UserServiceGrpc.class) {
                getTravellerProfileListMethod2 = getTravellerProfileListMethod;
                if (getTravellerProfileListMethod2 == null) {
                    MethodDescriptor.Builder newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.setType(MethodDescriptor.MethodType.UNARY);
                    newBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.torverio.userservice.v1.UserService", "GetTravellerProfileList"));
                    newBuilder.setSampledToLocalTracing(true);
                    newBuilder.setRequestMarshaller(ProtoLiteUtils.marshaller(Empty.getDefaultInstance()));
                    newBuilder.setResponseMarshaller(ProtoLiteUtils.marshaller(GetTravellerProfileListResponse.getDefaultInstance()));
                    getTravellerProfileListMethod2 = newBuilder.build();
                    getTravellerProfileListMethod = getTravellerProfileListMethod2;
                }
            }
        }
        return getTravellerProfileListMethod2;
    }

    public static MethodDescriptor<TravellerProfile, TravellerProfileResponse> getAddOrUpdateTravellerProfileMethod() {
        MethodDescriptor<TravellerProfile, TravellerProfileResponse> addOrUpdateTravellerProfileMethod2 = addOrUpdateTravellerProfileMethod;
        if (addOrUpdateTravellerProfileMethod2 == null) {
            synchronized (UserServiceGrpc.class) {
                addOrUpdateTravellerProfileMethod2 = addOrUpdateTravellerProfileMethod;
                if (addOrUpdateTravellerProfileMethod2 == null) {
                    MethodDescriptor.Builder newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.setType(MethodDescriptor.MethodType.UNARY);
                    newBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.torverio.userservice.v1.UserService", "AddOrUpdateTravellerProfile"));
                    newBuilder.setSampledToLocalTracing(true);
                    newBuilder.setRequestMarshaller(ProtoLiteUtils.marshaller(TravellerProfile.getDefaultInstance()));
                    newBuilder.setResponseMarshaller(ProtoLiteUtils.marshaller(TravellerProfileResponse.getDefaultInstance()));
                    addOrUpdateTravellerProfileMethod2 = newBuilder.build();
                    addOrUpdateTravellerProfileMethod = addOrUpdateTravellerProfileMethod2;
                }
            }
        }
        return addOrUpdateTravellerProfileMethod2;
    }

    public static MethodDescriptor<TravellerIdentityRequest, TravellerProfileResponse> getAddTravellerIdentityMethod() {
        MethodDescriptor<TravellerIdentityRequest, TravellerProfileResponse> addTravellerIdentityMethod2 = addTravellerIdentityMethod;
        if (addTravellerIdentityMethod2 == null) {
            synchronized (UserServiceGrpc.class) {
                addTravellerIdentityMethod2 = addTravellerIdentityMethod;
                if (addTravellerIdentityMethod2 == null) {
                    MethodDescriptor.Builder newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.setType(MethodDescriptor.MethodType.UNARY);
                    newBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.torverio.userservice.v1.UserService", "AddTravellerIdentity"));
                    newBuilder.setSampledToLocalTracing(true);
                    newBuilder.setRequestMarshaller(ProtoLiteUtils.marshaller(TravellerIdentityRequest.getDefaultInstance()));
                    newBuilder.setResponseMarshaller(ProtoLiteUtils.marshaller(TravellerProfileResponse.getDefaultInstance()));
                    addTravellerIdentityMethod2 = newBuilder.build();
                    addTravellerIdentityMethod = addTravellerIdentityMethod2;
                }
            }
        }
        return addTravellerIdentityMethod2;
    }

    /**
     * Its response is a ResponseStatus rather than a profile response, unlike the two
     * profile-writing methods.
     */
    public static MethodDescriptor<DeleteTravellerProfileRequest, ResponseStatus> getDeleteTravellerProfileMethod() {
        MethodDescriptor<DeleteTravellerProfileRequest, ResponseStatus> deleteTravellerProfileMethod2 = deleteTravellerProfileMethod;
        if (deleteTravellerProfileMethod2 == null) {
            synchronized (UserServiceGrpc.class) {
                deleteTravellerProfileMethod2 = deleteTravellerProfileMethod;
                if (deleteTravellerProfileMethod2 == null) {
                    MethodDescriptor.Builder newBuilder = MethodDescriptor.newBuilder();
                    newBuilder.setType(MethodDescriptor.MethodType.UNARY);
                    newBuilder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.torverio.userservice.v1.UserService", "DeleteTravellerProfile"));
                    newBuilder.setSampledToLocalTracing(true);
                    newBuilder.setRequestMarshaller(ProtoLiteUtils.marshaller(DeleteTravellerProfileRequest.getDefaultInstance()));
                    newBuilder.setResponseMarshaller(ProtoLiteUtils.marshaller(ResponseStatus.getDefaultInstance()));
                    deleteTravellerProfileMethod2 = newBuilder.build();
                    deleteTravellerProfileMethod = deleteTravellerProfileMethod2;
                }
            }
        }
        return deleteTravellerProfileMethod2;
    }

    /**
     * The anonymous factory lets AbstractBlockingStub.newStub create the stub with call options
     * derived from the default set; the stub does not own the channel, so the caller remains
     * responsible for shutting it down.
     */
    public static UserServiceBlockingStub newBlockingStub(Channel channel) {
        return AbstractBlockingStub.newStub(new AbstractStub.StubFactory<UserServiceBlockingStub>() {
            @Override
            public UserServiceBlockingStub newStub(Channel channel, CallOptions callOptions) {
                return new UserServiceBlockingStub(channel, callOptions);
            }
        }, channel);
    }

    /**
     * Stubs are immutable: withDeadlineAfter and similar inherited methods return a new instance
     * through build and leave this one unchanged.
     */
    public static final class UserServiceBlockingStub extends AbstractBlockingStub<UserServiceBlockingStub> {
        private UserServiceBlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Called by the inherited with-methods to copy the stub with new call options; it returns
         * this subclass so those copies keep the service methods.
         */
        @Override
        protected UserServiceBlockingStub build(Channel channel, CallOptions callOptions) {
            return new UserServiceBlockingStub(channel, callOptions);
        }

        /**
         * Blocks the calling thread until the server replies; a non-OK status is thrown as
         * StatusRuntimeException by ClientCalls.
         */
        public AccountStatus saveTokenDetails(TokenData request) {
            return ClientCalls.blockingUnaryCall(getChannel(), UserServiceGrpc.getSaveTokenDetailsMethod(), getCallOptions(), request);
        }

        /**
         * Each stub method fetches its descriptor through the static getter, so the first call of
         * a method also builds and caches that descriptor.
         */
        public GetTravellerProfileListResponse getTravellerProfileList(Empty request) {
            return ClientCalls.blockingUnaryCall(getChannel(), UserServiceGrpc.getGetTravellerProfileListMethod(), getCallOptions(), request);
        }

        public TravellerProfileResponse addOrUpdateTravellerProfile(TravellerProfile request) {
            return ClientCalls.blockingUnaryCall(getChannel(), UserServiceGrpc.getAddOrUpdateTravellerProfileMethod(), getCallOptions(), request);
        }

        public TravellerProfileResponse addTravellerIdentity(TravellerIdentityRequest request) {
            return ClientCalls.blockingUnaryCall(getChannel(), UserServiceGrpc.getAddTravellerIdentityMethod(), getCallOptions(), request);
        }

        public ResponseStatus deleteTravellerProfile(DeleteTravellerProfileRequest request) {
            return ClientCalls.blockingUnaryCall(getChannel(), UserServiceGrpc.getDeleteTravellerProfileMethod(), getCallOptions(), request);
        }
    }
}
