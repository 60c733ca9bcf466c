package app.torbetra.grpc;

import com.torbetra.proto.messages.TorbetraPaymentGatewayMessages$PayloadRequest;
import com.torbetra.proto.messages.TorbetraPaymentGatewayMessages$PayloadResponse;
import com.torbetra.proto.messages.TorbetraPaymentGatewayMessages$PaymentRequest;
import com.torbetra.proto.messages.TorbetraPaymentGatewayMessages$PaymentResponse;

import j.a.u1.g_2;
import j.a.w0;

/**
 * Holds two lazily built descriptors, Payload and Payment, each created at most once and shared by
 * every stub.
 */
public final class PaymentGatewayGrpc {
    private static volatile w0<TorbetraPaymentGatewayMessages$PaymentRequest, TorbetraPaymentGatewayMessages$PaymentResponse> paymentMethod;
    private static volatile w0<TorbetraPaymentGatewayMessages$PayloadRequest, TorbetraPaymentGatewayMessages$PayloadResponse> payloadMethod;

    private PaymentGatewayGrpc() {
    }

    public static w0<TorbetraPaymentGatewayMessages$PayloadRequest, TorbetraPaymentGatewayMessages$PayloadResponse> getPayloadMethod() {
        // Single volatile read on the fast path. A non-null value is final for the life of the
        // class, so it is returned without locking.
        w0 method = payloadMethod;
        if (method == null) {
            synchronized(PaymentGatewayGrpc.class) {
                // Re-check under the lock: another thread may have built and stored the descriptor
                // between the first read and entering the block.
                method = payloadMethod;
                if (method == null) {
                    w0.b builder = w0.g();
                    builder.f(w0.d.UNARY);
                    builder.b(w0.b("com.torverio.paymentgateway.v1.TorbetraPaymentGatewayService", "Payload"));
                    builder.e(true);
                    builder.c(j.a.t1.a.b.b(TorbetraPaymentGatewayMessages$PayloadRequest.getDefaultInstance()));
                    builder.d(j.a.t1.a.b.b(TorbetraPaymentGatewayMessages$PayloadResponse.getDefaultInstance()));
                    method = builder.a();
                    // Stored only after builder.a() completes, so the volatile write publishes a
                    // fully built value.
                    payloadMethod = method;
                }
            }
        }

        return method;
    }

    public static w0<TorbetraPaymentGatewayMessages$PaymentRequest, TorbetraPaymentGatewayMessages$PaymentResponse> getPaymentMethod() {
        // Same pattern as getPayloadMethod and the same PaymentGatewayGrpc.class lock, so first
        // builds of the two never overlap.
        w0 result = paymentMethod;
        if (result == null) {
            synchronized(PaymentGatewayGrpc.class) {
                result = paymentMethod;
                if (result == null) {
                    w0.b builder = w0.g();
                    builder.f(w0.d.UNARY);
                    builder.b(w0.b("com.torverio.paymentgateway.v1.TorbetraPaymentGatewayService", "Payment"));
                    builder.e(true);
                    builder.c(j.a.t1.a.b.b(TorbetraPaymentGatewayMessages$PaymentRequest.getDefaultInstance()));
                    builder.d(j.a.t1.a.b.b(TorbetraPaymentGatewayMessages$PaymentResponse.getDefaultInstance()));
                    result = builder.a();
                    paymentMethod = result;
                }
            }
        }

        return result;
    }

    public static BlockingStub newBlockingStub(j.a.e channel) {
        return j.a.u1.b.newStub(new j.a.u1.d.a<BlockingStub>() {
            @Override
            public BlockingStub a(j.a.e channel, j.a.d callOptions) {
                return new BlockingStub(channel, callOptions);
            }
        }, channel);
    }

    public static final class BlockingStub extends j.a.u1.b<BlockingStub> {
        private BlockingStub(j.a.e channel, j.a.d callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected BlockingStub build(j.a.e channel, j.a.d callOptions) {
            // Returns a fresh stub for the given channel and options; the current stub is not
            // modified.
            return new BlockingStub(channel, callOptions);
        }

        public TorbetraPaymentGatewayMessages$PayloadResponse getPayload(TorbetraPaymentGatewayMessages$PayloadRequest request) {
            return g_2.d(this.getChannel(), PaymentGatewayGrpc.getPayloadMethod(), this.getCallOptions(), request);
        }

        /**
         * Uses the Payment descriptor, not Payload. The two stub methods differ only in which
         * getter they call.
         */
        public TorbetraPaymentGatewayMessages$PaymentResponse getPayment(TorbetraPaymentGatewayMessages$PaymentRequest request) {
            return g_2.d(this.getChannel(), PaymentGatewayGrpc.getPaymentMethod(), this.getCallOptions(), request);
        }
    }
}
