/*
 * Defines two unary gRPC calls on one service, user details lookup and seamless login, and a
 * blocking stub that makes them. Each call has its own lazily built descriptor, cached in a
 * volatile field and guarded by double-checked locking on the class monitor. The stub methods pass
 * the channel and call options held by the stub, plus the descriptor from the matching getter, to
 * ClientCalls.blockingUnaryCall. A caller only needs a Channel: newBlockingStub wraps it, and
 * gRPC's own copy methods rebuild the stub through the build override.
 */
package app.torbetra.grpc;

import com.torbetra.proto.messages.TorbetraIamMessages$UserDetailsResponse;
import com.torbetra.proto.messages.TorbetraIamMessages$SeamlessRequest;
import com.torbetra.proto.messages.TorbetraIamMessages$SeamlessResponse;
import com.torbetra.proto.messages.TorbetraIamMessages$UserDetailsRequest;

import io.grpc.stub.ClientCalls;
import io.grpc.MethodDescriptor;

public final class IamGrpc {
    /**
     * Both fields stay null until their getter first runs; volatile lets the unlocked first read
     * be relied on without taking the lock.
     */
    private static volatile MethodDescriptor<TorbetraIamMessages$UserDetailsRequest, TorbetraIamMessages$UserDetailsResponse> userDetailsMethod;
    private static volatile MethodDescriptor<TorbetraIamMessages$SeamlessRequest, TorbetraIamMessages$SeamlessResponse> seamlessMethod;

    private IamGrpc() {
    }

    public static MethodDescriptor<TorbetraIamMessages$UserDetailsRequest, TorbetraIamMessages$UserDetailsResponse> getUserDetailsMethod() {
        MethodDescriptor result = userDetailsMethod;
        if (result == null) {
            // Both getters lock IamGrpc.class, so the first build of one descriptor waits for a
            // first build of the other already in progress.
            synchronized(IamGrpc.class) {
                // Second check inside the lock keeps a racing thread from building and storing
                // another descriptor after one was already published.
                result = userDetailsMethod;
                if (result == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // generateFullMethodName joins service and method with a slash, giving the
                    // path the server routes on.
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.torverio.iam.v1.TorbetraIamService", "GetUserDetails"));
                    builder.setSampledToLocalTracing(true);
                    // The lite marshaller parses responses and requests by using each message
                    // type's default instance as its prototype.
                    builder.setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(TorbetraIamMessages$UserDetailsRequest.getDefaultInstance()));
                    builder.setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(TorbetraIamMessages$UserDetailsResponse.getDefaultInstance()));
                    result = builder.build();
                    // Assigned only after build() returns, so the volatile write publishes a
                    // finished descriptor.
                    userDetailsMethod = result;
                }
            }
        }

        return result;
    }

    public static MethodDescriptor<TorbetraIamMessages$SeamlessRequest, TorbetraIamMessages$SeamlessResponse> getSeamlessMethod() {
        MethodDescriptor method = seamlessMethod;
        if (method == null) {
            synchronized(IamGrpc.class) {
                method = seamlessMethod;
                if (method == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.torverio.iam.v1.TorbetraIamService", "SeamlessLogin"));
                    builder.setSampledToLocalTracing(true);
                    builder.setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(TorbetraIamMessages$SeamlessRequest.getDefaultInstance()));
                    builder.setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(TorbetraIamMessages$SeamlessResponse.getDefaultInstance()));
                    method = builder.build();
                    seamlessMethod = method;
                }
            }
        }

        return method;
    }

    /**
     * The anonymous factory is how AbstractBlockingStub.newStub constructs the stub, since the
     * constructor is private to this class.
     */
    public static BlockingStub newBlockingStub(io.grpc.Channel channel) {
        return io.grpc.stub.AbstractBlockingStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<BlockingStub>() {
            @Override
            public BlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new BlockingStub(channel, callOptions);
            }
        }, channel);
    }

    public static final class BlockingStub extends io.grpc.stub.AbstractBlockingStub<BlockingStub> {
        private BlockingStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Called by AbstractStub whenever options are changed on a stub, keeping the returned copy
         * a BlockingStub.
         */
        @Override
        protected BlockingStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new BlockingStub(channel, callOptions);
        }

        /**
         * Blocks until the server answers; a non-OK status surfaces as a StatusRuntimeException.
         */
        public TorbetraIamMessages$UserDetailsResponse getUserDetails(TorbetraIamMessages$UserDetailsRequest request) {
            return ClientCalls.blockingUnaryCall(this.getChannel(), IamGrpc.getUserDetailsMethod(), this.getCallOptions(), request);
        }

        /**
         * Issues the SeamlessLogin call on the same channel and options as the other method of
         * this stub.
         */
        public TorbetraIamMessages$SeamlessResponse seamlessLogin(TorbetraIamMessages$SeamlessRequest request) {
            return ClientCalls.blockingUnaryCall(this.getChannel(), IamGrpc.getSeamlessMethod(), this.getCallOptions(), request);
        }
    }
}
