/*
 * Provides two unary gRPC calls on one payment gateway service, named Payload and Payment, and a
 * blocking stub that invokes them. Each descriptor is built once, on first request, through
 * double-checked locking on the class monitor and then cached in a volatile field for lock-free
 * reads. Stub methods fetch the descriptor on every call and hand it, with the stub's channel and
 * call options, to ClientCalls.blockingUnaryCall. newBlockingStub is the entry point; gRPC's copy
 * methods create further stubs through the build override.
 */
package app.torbetra.grpc;


import com.torbetra.proto.messages.TorbetraPaymentGatewayMessages;
import io.grpc.stub.ClientCalls;
import io.grpc.MethodDescriptor;

public final class PaymentGatewayGrpc {
    /**
     * Null until the matching getter first runs; volatile so an unlocked read sees either null or
     * a fully built descriptor.
     */
    private static volatile MethodDescriptor<TorbetraPaymentGatewayMessages.PaymentRequest, TorbetraPaymentGatewayMessages.PaymentResponse> paymentMethod;
    private static volatile MethodDescriptor<TorbetraPaymentGatewayMessages.PayloadRequest, TorbetraPaymentGatewayMessages.PayloadResponse> payloadMethod;

    private PaymentGatewayGrpc() {
    }

    public static MethodDescriptor<TorbetraPaymentGatewayMessages.PayloadRequest, TorbetraPaymentGatewayMessages.PayloadResponse> getPayloadMethod() {
        MethodDescriptor method = payloadMethod;
        if (method == null) {
            // Both getters synchronize on PaymentGatewayGrpc.class, so concurrent first builds of
            // the two descriptors run one after the other.
            synchronized(PaymentGatewayGrpc.class) {
                method = payloadMethod;
                // Checked again while holding the lock because another thread may have finished
                // building between the outer check and entering the monitor.
                if (method == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    // The full name is the service and method joined with a slash; the server must
                    // expose exactly this path.
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.torverio.paymentgateway.v1.TorbetraPaymentGatewayService", "Payload"));
                    builder.setSampledToLocalTracing(true);
                    // Lite marshallers use each default instance as the prototype when parsing
                    // bytes into messages.
                    builder.setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(TorbetraPaymentGatewayMessages.PayloadRequest.getDefaultInstance()));
                    builder.setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(TorbetraPaymentGatewayMessages.PayloadResponse.getDefaultInstance()));
                    method = builder.build();
                    // Stored only after builder.build() completes, so the volatile write publishes a
                    // fully built value.
                    payloadMethod = method;
                }
            }
        }

        return method;
    }

    public static MethodDescriptor<TorbetraPaymentGatewayMessages.PaymentRequest, TorbetraPaymentGatewayMessages.PaymentResponse> getPaymentMethod() {
        MethodDescriptor result = paymentMethod;
        if (result == null) {
            synchronized(PaymentGatewayGrpc.class) {
                // Second check under the lock stops a racing thread from building and publishing a
                // duplicate descriptor.
                result = paymentMethod;
                if (result == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("com.torverio.paymentgateway.v1.TorbetraPaymentGatewayService", "Payment"));
                    builder.setSampledToLocalTracing(true);
                    builder.setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(TorbetraPaymentGatewayMessages.PaymentRequest.getDefaultInstance()));
                    builder.setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(TorbetraPaymentGatewayMessages.PaymentResponse.getDefaultInstance()));
                    result = builder.build();
                    paymentMethod = result;
                }
            }
        }

        return result;
    }

    public static BlockingStub newBlockingStub(io.grpc.Channel channel) {
        // The stub's constructor is private, so AbstractBlockingStub.newStub builds it through
        // this anonymous factory.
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
         * AbstractStub calls this to produce copies with new call options, so derived stubs keep
         * this type.
         */
        @Override
        protected BlockingStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new BlockingStub(channel, callOptions);
        }

        /**
         * Despite the get prefix, this sends the Payload call and blocks until a reply or a
         * StatusRuntimeException.
         */
        public TorbetraPaymentGatewayMessages.PayloadResponse getPayload(TorbetraPaymentGatewayMessages.PayloadRequest request) {
            return ClientCalls.blockingUnaryCall(this.getChannel(), PaymentGatewayGrpc.getPayloadMethod(), this.getCallOptions(), request);
        }

        /**
         * Sends the Payment call, blocking the current thread until the server replies.
         */
        public TorbetraPaymentGatewayMessages.PaymentResponse getPayment(TorbetraPaymentGatewayMessages.PaymentRequest request) {
            return ClientCalls.blockingUnaryCall(this.getChannel(), PaymentGatewayGrpc.getPaymentMethod(), this.getCallOptions(), request);
        }
    }
}
