/*
 * Builds and caches the gRPC descriptor for one unary call and exposes a blocking client stub that
 * issues it. The descriptor is created lazily on first use with double-checked locking on the
 * class monitor, so concurrent callers share one instance, and every stub call fetches it through
 * the getter. Requests use the protobuf well-known Empty type and responses a separately declared
 * Empty message type.
 */
package app.torbetra.grpc;

import com.google.protobuf.Empty;

import io.grpc.stub.ClientCalls;
import io.grpc.MethodDescriptor;

public final class IamExternalGrpc {
    /**
     * Null until getUpdateFcmTokenMethod first runs; volatile so its lock-free read sees either
     * null or the complete descriptor.
     */
    private static volatile MethodDescriptor<Empty, com.torverio.proto.message.Empty> updateFcmTokenMethod;

    private IamExternalGrpc() {
    }

    public static MethodDescriptor<Empty, com.torverio.proto.message.Empty> getUpdateFcmTokenMethod() {
        MethodDescriptor result = updateFcmTokenMethod;
        if (result == null) {
            synchronized(IamExternalGrpc.class) {
                // Read again under the lock because another thread may have stored the descriptor
                // after the unlocked check; without this a second descriptor could replace the
                // first.
                result = updateFcmTokenMethod;
                if (result == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.torverio.iam.v1.TorbetraIamExternalService", "UpdateFcmToken"));
                    builder.setSampledToLocalTracing(true);
                    builder.setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Empty.getDefaultInstance()));
                    builder.setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(com.torverio.proto.message.Empty.getDefaultInstance()));
                    result = builder.build();
                    // Written only after builder.build() returns, so readers of the volatile field see
                    // the finished value.
                    updateFcmTokenMethod = result;
                }
            }
        }

        return result;
    }

    public static IamExternalGrpc.BlockingStub newBlockingStub(io.grpc.Channel channel) {
        return io.grpc.stub.AbstractBlockingStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<IamExternalGrpc.BlockingStub>() {
            @Override
            public IamExternalGrpc.BlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new IamExternalGrpc.BlockingStub(channel, callOptions);
            }
        }, channel);
    }

    public static final class BlockingStub extends io.grpc.stub.AbstractBlockingStub<IamExternalGrpc.BlockingStub> {
        private BlockingStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * AbstractStub calls this when deriving a copy with changed call options, such as a
         * deadline, so copies stay BlockingStub.
         */
        @Override
        protected IamExternalGrpc.BlockingStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new IamExternalGrpc.BlockingStub(channel, callOptions);
        }

        /**
         * Blocks the caller until the reply arrives; a failed call is thrown from ClientCalls as a
         * StatusRuntimeException.
         */
        public com.torverio.proto.message.Empty updateFcmToken(Empty request) {
            return ClientCalls.blockingUnaryCall(this.getChannel(), IamExternalGrpc.getUpdateFcmTokenMethod(), this.getCallOptions(), request);
        }
    }
}
