/*
 * Client for CreditScoreService over gRPC, with three unary method descriptors and a blocking
 * stub. The descriptors use protobuf-lite marshallers. newBlockingStub wraps a Channel in a stub.
 * Each stub method sends one request and waits on the caller's thread for the single response.
 * Copies made through the stub's inherited with* setters come from build and keep the same
 * descriptors.
 */
package creditscore.grpc;

import com.common.proto.messages.CartReviewRequest;
import com.common.proto.messages.CartReviewResponse;
import com.google.protobuf.MessageLite;
import com.torverio.creditscore.v1.message.CreditScoreMessages$CreateAndPopulateCartRequest;
import com.torverio.creditscore.v1.message.CreditScoreMessages$PaymentRequest;
import com.torverio.creditscore.v1.message.CreditScoreMessages$PaymentResponse;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.ClientCalls;

/**
 * The credit score gRPC service's client holder (its shrunk name): one blocking stub with the three
 * unary calls the cart review makes.
 */
public final class StatementPdfDownloader {
    /**
     * Each full method name is this plus "/" plus the method, e.g.
     * "com.torverio.creditscore.v1.CreditScoreService/RefreshCart".
     */
    private static final String SERVICE = "com.torverio.creditscore.v1.CreditScoreService";

    /**
     * Never instantiated; everything here is static.
     */
    private StatementPdfDownloader() {
    }

    /**
     * The default instances act only as prototypes from which the marshallers serialize requests
     * and parse responses.
     */
    private static <Q extends MessageLite, R extends MessageLite> MethodDescriptor<Q, R> unary(String name, Q request, R response) {
        return MethodDescriptor.<Q, R>newBuilder()
                .setType(MethodDescriptor.MethodType.UNARY)
                .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE, name))
                .setSampledToLocalTracing(true)
                .setRequestMarshaller(ProtoLiteUtils.marshaller(request))
                .setResponseMarshaller(ProtoLiteUtils.marshaller(response))
                .build();
    }

    /**
     * CreateAndPopulateCart answers with the same CartReviewResponse type as RefreshCart.
     */
    public static final MethodDescriptor<CreditScoreMessages$CreateAndPopulateCartRequest, CartReviewResponse> CREATE_AND_POPULATE_CART =
            unary("CreateAndPopulateCart", CreditScoreMessages$CreateAndPopulateCartRequest.getDefaultInstance(), CartReviewResponse.getDefaultInstance());
    public static final MethodDescriptor<CreditScoreMessages$PaymentRequest, CreditScoreMessages$PaymentResponse> PAYMENT_REQUEST =
            unary("PaymentRequest", CreditScoreMessages$PaymentRequest.getDefaultInstance(), CreditScoreMessages$PaymentResponse.getDefaultInstance());
    public static final MethodDescriptor<CartReviewRequest, CartReviewResponse> REFRESH_CART =
            unary("RefreshCart", CartReviewRequest.getDefaultInstance(), CartReviewResponse.getDefaultInstance());

    /**
     * The stub starts with default CallOptions; deadlines and similar options are added on copies.
     */
    public static CreditScoreBlockingStub newBlockingStub(Channel channel) {
        return AbstractBlockingStub.newStub(CreditScoreBlockingStub::new, channel);
    }

    public static final class CreditScoreBlockingStub extends AbstractBlockingStub<CreditScoreBlockingStub> {
        private CreditScoreBlockingStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * AbstractStub calls this whenever a with* setter copies the stub, so it must return this
         * same subclass.
         */
        @Override
        protected CreditScoreBlockingStub build(Channel channel, CallOptions callOptions) {
            return new CreditScoreBlockingStub(channel, callOptions);
        }

        /**
         * Blocks until the server replies; a non-OK status comes back as a StatusRuntimeException
         * thrown by ClientCalls.
         */
        public CartReviewResponse createAndPopulateCart(CreditScoreMessages$CreateAndPopulateCartRequest request) {
            return ClientCalls.blockingUnaryCall(getChannel(), CREATE_AND_POPULATE_CART, getCallOptions(), request);
        }

        public CreditScoreMessages$PaymentResponse paymentRequest(CreditScoreMessages$PaymentRequest request) {
            return ClientCalls.blockingUnaryCall(getChannel(), PAYMENT_REQUEST, getCallOptions(), request);
        }

        public CartReviewResponse refreshCart(CartReviewRequest request) {
            return ClientCalls.blockingUnaryCall(getChannel(), REFRESH_CART, getCallOptions(), request);
        }
    }
}
